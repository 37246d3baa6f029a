/*
 * Draws one cell with up to three pooled images added to the board group: frame for the
 * background, baseImage for the line or corner segment and headImage for a coloured head.
 * buildView obtains and places them, updateLines picks the segment from the directions to the
 * previous and next cells in the path, and reset releases them. setCellBackground, the corner and
 * line setters and updateLines all dereference frame or baseImage, so buildView has to run before
 * them and again after any reset. An override set through setOverride lasts until reset.
 */
package app.sylavio.cell;

import com.velsavan.zenlatec.game.sylaVio.logic.SylaVioDir;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import app.popup.pool.DialogPool;
import app.popup.pool.PooledDialog;
import app.asset.TextureAssets;
import app.util.ActorUtils;

/**
 * 单元格里的图像（背景、连线、头部）
 * - 不应直接更新逻辑数组（cell 的 colorId/flowState）；而是由 controller 或 manager 根据输入修改数据，然后调用 view.updateFrom(cell)
 * - 提供 reset(), buildView(), setOverride(), updateFrom() 等方法
 */
public class CellView {

    /**
     * Background sized to the whole cell; the line and corner setters take their target size from
     * it.
     */
    public PooledDialog frame;
    /**
     * Null whenever buildView got colorId 0.
     */
    public PooledDialog headImage;
    /**
     * Set only by setOverride and cleared only by reset.
     */
    public boolean overrideActive;
    public int overrideColorId;
    /**
     * Line or corner segment; made transparent with Color.CLEAR when the cell has nothing to
     * connect.
     */
    public PooledDialog baseImage;
    public Group boardGroup;

    public CellView(Group boardGroup) {
        this.boardGroup = boardGroup;
    }

    /**
     * Only records the colour; nothing repaints until setCellBackground runs, which applyStyle
     * calls right after.
     */
    public void setOverride(int colorId) {
        overrideActive = true;
        overrideColorId = colorId;
    }

    /**
     * Returns the side of source on which target lies, with a smaller row counted as DOWN: source
     * (3,5) and target (3,4) give dx 0 and dy 1, so DOWN. Columns are tested first, so a diagonal
     * pair reports LEFT or RIGHT, and equal positions give NONE.
     */
    public final SylaVioDir fromPointToPoint(Cell source, Cell target) {
        int dx = source.getColumn() - target.getColumn();
        int dy = source.getRow() - target.getRow();

        if (dx > 0) {
            return SylaVioDir.LEFT;
        } else if (dx < 0) {
            return SylaVioDir.RIGHT;
        } else if (dy > 0) {
            return SylaVioDir.DOWN;
        } else if (dy < 0) {
            return SylaVioDir.UP;
        } else {
            return SylaVioDir.NONE;
        }
    }

    /**
     * Background and segment both come from updateLines, driven by the cell's current flowState.
     */
    public void updateFrom(Cell data, CellPath path) {
        updateLines(data, path);
    }

    /**
     * Hands each existing image back through onReleased and nulls the references so later calls
     * cannot touch released images. It also drops the override, so the override has to be set
     * again after each rebuild.
     */
    public void reset() {
        if (headImage != null)
            headImage.onReleased();
        if (baseImage != null)
            baseImage.onReleased();
        if (frame != null)
            frame.onReleased();
        headImage = null;
        baseImage = null;
        frame = null;
        overrideActive = false;
        overrideColorId = 0;
    }

    /**
     * Ids 1 to 11 pick the colour. Any other value keeps the previous region but still rescales.
     * Both values are scaled by frame.getHeight() / baseImage.getHeight(): with 80 and 40 the ratio is 2, so setHeight
     * gets 80 and setWidth gets twice baseImage.getWidth(). baseImage.getHeight() must not be zero.
     */
    public final void setDownCorner(int colorId) {
        switch (colorId) {
            case 1:
                baseImage.setRegionNamed("sylaVio/rCD");
                break;
            case 2:
                baseImage.setRegionNamed("sylaVio/bCD");
                break;
            case 3:
                baseImage.setRegionNamed("sylaVio/yCD");
                break;
            case 4:
                baseImage.setRegionNamed("sylaVio/gCD");
                break;
            case 5:
                baseImage.setRegionNamed("sylaVio/oCD");
                break;
            case 6:
                baseImage.setRegionNamed("sylaVio/pCD");
                break;
            case 7:
                baseImage.setRegionNamed("sylaVio/vCD");
                break;
            case 8:
                baseImage.setRegionNamed("sylaVio/skyCD");
                break;
            case 9:
                baseImage.setRegionNamed("sylaVio/wCD");
                break;
            case 10:
                baseImage.setRegionNamed("sylaVio/limeCD");
                break;
            case 11:
                baseImage.setRegionNamed("sylaVio/cyanCD");
                break;
        }

        float scale = frame.getHeight() / baseImage.getHeight();
        baseImage.setHeight(baseImage.getHeight() * scale);
        baseImage.setWidth(baseImage.getWidth() * scale);
    }

    /**
     * This uses the same colour range and scaling as setDownCorner, with the up-corner regions.
     */
    public final void setUpCorner(int colorId) {
        switch (colorId) {
            case 1:
                baseImage.setRegionNamed("sylaVio/rCU");
                break;
            case 2:
                baseImage.setRegionNamed("sylaVio/bCU");
                break;
            case 3:
                baseImage.setRegionNamed("sylaVio/yCU");
                break;
            case 4:
                baseImage.setRegionNamed("sylaVio/gCU");
                break;
            case 5:
                baseImage.setRegionNamed("sylaVio/oCU");
                break;
            case 6:
                baseImage.setRegionNamed("sylaVio/pCU");
                break;
            case 7:
                baseImage.setRegionNamed("sylaVio/vCU");
                break;
            case 8:
                baseImage.setRegionNamed("sylaVio/skyCU");
                break;
            case 9:
                baseImage.setRegionNamed("sylaVio/wCU");
                break;
            case 10:
                baseImage.setRegionNamed("sylaVio/limeCU");
                break;
            case 11:
                baseImage.setRegionNamed("sylaVio/cyanCU");
                break;
        }

        float scale = frame.getHeight() / baseImage.getHeight();
        baseImage.setHeight(baseImage.getHeight() * scale);
        baseImage.setWidth(baseImage.getWidth() * scale);
    }

    /**
     * An active override replaces the passed id, so after applyStyle() the cell keeps its style
     * background whatever flow state is drawn. Values outside 0 to 11 leave frame unchanged. frame
     * must already exist, so buildView has to run first.
     */
    public void setCellBackground(int colorId) {
        if (overrideActive) {
            colorId = overrideColorId;
        }

        switch (colorId) {
            case 0:
                frame.setRegionByName("sylaVio/cellDefault");
                break;
            case 1:
                frame.setRegionByName("sylaVio/cellR");
                break;
            case 2:
                frame.setRegionByName("sylaVio/cellB");
                break;
            case 3:
                frame.setRegionByName("sylaVio/cellY");
                break;
            case 4:
                frame.setRegionByName("sylaVio/cellG");
                break;
            case 5:
                frame.setRegionByName("sylaVio/cellO");
                break;
            case 6:
                frame.setRegionByName("sylaVio/cellP");
                break;
            case 7:
                frame.setRegionByName("sylaVio/cellV");
                break;
            case 8:
                frame.setRegionByName("sylaVio/cellSky");
                break;
            case 9:
                frame.setRegionByName("sylaVio/cellW");
                break;
            case 10:
                frame.setRegionByName("sylaVio/cellLime");
                break;
            case 11:
                frame.setRegionByName("sylaVio/cellCyan");
                break;
        }
    }

    /**
     * Ids outside 1 to 11 leave img untouched.
     */
    public final void setHeadSprite(PooledDialog img, int colorId) {
        switch (colorId) {
            case 1:
                img.setRegionAndSize(TextureAssets.findTexture("sylaVio/rH"));
                break;
            case 2:
                img.setRegionAndSize(TextureAssets.findTexture("sylaVio/bH"));
                break;
            case 3:
                img.setRegionAndSize(TextureAssets.findTexture("sylaVio/yH"));
                break;
            case 4:
                img.setRegionAndSize(TextureAssets.findTexture("sylaVio/gH"));
                break;
            case 5:
                img.setRegionAndSize(TextureAssets.findTexture("sylaVio/oH"));
                break;
            case 6:
                img.setRegionAndSize(TextureAssets.findTexture("sylaVio/pH"));
                break;
            case 7:
                img.setRegionAndSize(TextureAssets.findTexture("sylaVio/vH"));
                break;
            case 8:
                img.setRegionAndSize(TextureAssets.findTexture("sylaVio/skyH"));
                break;
            case 9:
                img.setRegionAndSize(TextureAssets.findTexture("sylaVio/wH"));
                break;
            case 10:
                img.setRegionAndSize(TextureAssets.findTexture("sylaVio/limeH"));
                break;
            case 11:
                img.setRegionAndSize(TextureAssets.findTexture("sylaVio/cyanH"));
                break;
        }
    }

    /**
     * The ratio is frame.getWidth() / baseImage.getWidth() and is applied to getHeight. For example, with 80 and 20,
     * a getHeight of 10 becomes 40, and setWidth takes frame.getWidth() directly.
     */
    public final void setHorizontalLine(int colorId) {
        switch (colorId) {
            case 1:
                baseImage.setRegionNamed("sylaVio/rLH");
                break;
            case 2:
                baseImage.setRegionNamed("sylaVio/bLH");
                break;
            case 3:
                baseImage.setRegionNamed("sylaVio/yLH");
                break;
            case 4:
                baseImage.setRegionNamed("sylaVio/gLH");
                break;
            case 5:
                baseImage.setRegionNamed("sylaVio/oLH");
                break;
            case 6:
                baseImage.setRegionNamed("sylaVio/pLH");
                break;
            case 7:
                baseImage.setRegionNamed("sylaVio/vLH");
                break;
            case 8:
                baseImage.setRegionNamed("sylaVio/skyLH");
                break;
            case 9:
                baseImage.setRegionNamed("sylaVio/wLH");
                break;
            case 10:
                baseImage.setRegionNamed("sylaVio/limeLH");
                break;
            case 11:
                baseImage.setRegionNamed("sylaVio/cyanLH");
                break;
        }

        float scale = frame.getWidth() / baseImage.getWidth();
        baseImage.setWidth(frame.getWidth());
        baseImage.setHeight(baseImage.getHeight() * scale);
    }

    /**
     * This mirrors setHorizontalLine on the other axis: setHeight takes frame.getHeight() directly, and setWidth is
     * scaled by frame.getHeight() / baseImage.getHeight().
     */
    public final void setVerticalLine(int colorId) {
        switch (colorId) {
            case 1:
                baseImage.setRegionNamed("sylaVio/rLV");
                break;
            case 2:
                baseImage.setRegionNamed("sylaVio/bLV");
                break;
            case 3:
                baseImage.setRegionNamed("sylaVio/yLV");
                break;
            case 4:
                baseImage.setRegionNamed("sylaVio/gLV");
                break;
            case 5:
                baseImage.setRegionNamed("sylaVio/oLV");
                break;
            case 6:
                baseImage.setRegionNamed("sylaVio/pLV");
                break;
            case 7:
                baseImage.setRegionNamed("sylaVio/vLV");
                break;
            case 8:
                baseImage.setRegionNamed("sylaVio/skyLV");
                break;
            case 9:
                baseImage.setRegionNamed("sylaVio/wLV");
                break;
            case 10:
                baseImage.setRegionNamed("sylaVio/limeLV");
                break;
            case 11:
                baseImage.setRegionNamed("sylaVio/cyanLV");
                break;
        }

        float scale = frame.getHeight() / baseImage.getHeight();
        baseImage.setHeight(frame.getHeight());
        baseImage.setWidth(baseImage.getWidth() * scale);
    }

    /**
     * previousDirection and nextDirection point from this cell toward its neighbours in the path,
     * and the pair picks region, mirror and placement.
     */
    public final void updateLines(Cell data, CellPath path) {
        // An empty state or a missing path shows the background for flowState, which is the
        // default for 0 unless an override is active, and hides the segment.
        if (data.getFlowState() == 0 || path == null) {
            setCellBackground(data.getFlowState());
            // CLEAR hides the segment without releasing it, so a later redraw can show it again.
            baseImage.setColor(Color.CLEAR);
            return;
        }

        SylaVioDir nullDirection = SylaVioDir.NONE;
        SylaVioDir nextDirection = nullDirection;
        SylaVioDir previousDirection = nullDirection;
        // Neighbours exist only inside 0 to size - 1: at index 0 previousDirection stays NONE, and
        // at index 2 of a 3-cell path nextIndex 3 fails the size test, so nextDirection stays
        // NONE.
        int currentIndex = path.indexOfCell(data);
        int nextIndex = currentIndex + 1;
        int previousIndex = currentIndex - 1;

        if (nextIndex < path.size())
            nextDirection = fromPointToPoint(data, path.getCell(nextIndex));
        if (previousIndex >= 0)
            previousDirection = fromPointToPoint(data, path.getCell(previousIndex));

        // A path holding only this cell gives two NONE directions, so the background keeps
        // whatever was drawn before and only the segment is hidden below.
        if (nextDirection != nullDirection || previousDirection != nullDirection)
            setCellBackground(data.getFlowState());

        if (nextDirection == nullDirection && previousDirection == nullDirection) {
            baseImage.setColor(Color.CLEAR);
            return;
        }

        // 按前后方向选择直线或拐角贴图，并用缩放翻转方向
        baseImage.setColor(Color.WHITE);
        // Scale goes back to 1 on each redraw because a flip from an earlier call would otherwise
        // stay on the same image.
        baseImage.setScaleX(1);
        baseImage.setScaleY(1);
        // Example: previous LEFT and next DOWN select the down corner and set scaleX -1 to mirror
        // it, while previous RIGHT and next DOWN use the same corner unmirrored.
        switch (previousDirection) {
            case UP:
                switch (nextDirection) {
                    case NONE:
                        setVerticalLine(data.getFlowState());
                        break;
                    case DOWN:
                        setVerticalLine(data.getFlowState());
                        break;
                    case LEFT:
                        setUpCorner(data.getFlowState());
                        baseImage.setScaleX(-1);
                        break;
                    case RIGHT:
                        setUpCorner(data.getFlowState());
                }
                break;
            case DOWN:
                switch (nextDirection) {
                    // A path ending here after arriving from below uses the vertical line with
                    // scaleY -1, so on a coloured cell the half-length stub points down from the
                    // centre.
                    case NONE:
                        setVerticalLine(data.getFlowState());
                        baseImage.setScaleY(-1);
                        break;
                    case UP:
                        setVerticalLine(data.getFlowState());
                        break;
                    case LEFT:
                        setDownCorner(data.getFlowState());
                        baseImage.setScaleX(-1);
                        break;
                    case RIGHT:
                        setDownCorner(data.getFlowState());
                }
                break;
            case LEFT:
                switch (nextDirection) {
                    case NONE:
                        setHorizontalLine(data.getFlowState());
                        baseImage.setScaleX(-1);
                        break;
                    case UP:
                        setUpCorner(data.getFlowState());
                        baseImage.setScaleX(-1);
                        break;
                    case DOWN:
                        setDownCorner(data.getFlowState());
                        baseImage.setScaleX(-1);
                        break;
                    case RIGHT:
                        setHorizontalLine(data.getFlowState());
                }
                break;
            case RIGHT:
                switch (nextDirection) {
                    case NONE:
                        setHorizontalLine(data.getFlowState());
                        break;
                    case UP:
                        setUpCorner(data.getFlowState());
                        break;
                    case LEFT:
                        setHorizontalLine(data.getFlowState());
                        break;
                    case DOWN:
                        setDownCorner(data.getFlowState());
                }
                break;
            case NONE:
                // Start of the path: only the direction to the next cell counts, with the same
                // flips as the matching end-of-path cases above.
                switch (nextDirection) {
                    case DOWN:
                        setVerticalLine(data.getFlowState());
                        baseImage.setScaleY(-1);
                        break;
                    case LEFT:
                        setHorizontalLine(data.getFlowState());
                        baseImage.setScaleX(-1);
                        break;
                    case RIGHT:
                        setHorizontalLine(data.getFlowState());
                        break;
                    case UP:
                        setVerticalLine(data.getFlowState());
                }
        }

        // Coloured cells, which also got a head sprite in buildView, are placed from the frame
        // centre: with frame.getX() 100 and frame.getWidth() 80, setX becomes 100 + 40 = 140. Among the
        // regions set here, only the horizontal line names (ending in LH) contain a capital H.
        if (data.hasColor()) {
            if (baseImage.getRegionName().contains("H")) {
                // Halving the width leaves a stub from the centre to the edge. Origin X 0 sits on
                // that centre point, so scaleX -1 swings the stub onto the left half.
                baseImage.setWidth(baseImage.getWidth() * 0.5F);
                baseImage.setOriginY(baseImage.getHeight() * 0.5F);
                baseImage.setOriginX(0);
                baseImage.setX(frame.getX() + frame.getWidth() * 0.5F);
                // The stub is centred vertically: frame.getY() 60, frame.getHeight() 80 and a stub
                // height of 10 give 60 + 40 - 5 = 95.
                baseImage.setY(frame.getY() + frame.getHeight() * 0.5F - baseImage.getHeight() * 0.5F);
            } else {
                // Other regions halve setHeight instead. setY takes the frame centre on that axis:
                // frame.getY() 60 with frame.getHeight() 80 gives 100.
                baseImage.setHeight(frame.getHeight() * 0.5F);
                // Origin Y 0 at the frame centre lets scaleY -1 turn the upward stub into a
                // downward one, and setX centres it horizontally.
                baseImage.setOriginX(baseImage.getWidth() * 0.5F);
                baseImage.setOriginY(0);
                baseImage.setX(frame.getX() + frame.getWidth() * 0.5F - baseImage.getWidth() * 0.5F);
                baseImage.setY(frame.getY() + frame.getHeight() * 0.5F);
            }
        } else {
            // Cells with colorId 0 keep the full-length segment. Its origin and position are set
            // relative to frame through ActorUtils, and scaling, flips included, acts around that
            // origin.
            ActorUtils.centerOrigin(baseImage);
            ActorUtils.centerOn(baseImage, frame);
        }
    }

    public void buildView(int colorId, int column, int row, float cellSize, float offsetX, float offsetY) {
        // The previous images go back through onReleased before new ones are obtained. The
        // override is dropped too, so applyStyle has to follow each build.
        reset();

        // 单元格背景框架的绘制
        frame = DialogPool.getInstance().obtain();
        frame.setSize(cellSize, cellSize);
        // Grid to board coordinates: column 2, row 1, cellSize 80 and offsets 20 and 10 give (180,
        // 90).
        frame.setPosition(offsetX + column * cellSize, offsetY + row * cellSize);
        frame.setOrigin(0, 0);

        // 连线图像
        baseImage = DialogPool.getInstance().obtain();
        baseImage.setRegionNamed("sylaVio/cellDefault");
        // Zero size keeps the placeholder region invisible right after building.
        baseImage.setSize(0, 0);

        if (colorId != 0) {
            // 色块头部绘制
            headImage = DialogPool.getInstance().obtain();
            setHeadSprite(headImage, colorId);

            // Centred in the cell: 260 + 40 minus half of a headImage.getWidth() of 50 gives 275.
            headImage.setX(offsetX + column * cellSize + cellSize * 0.5f - headImage.getWidth() * 0.5f);
            // Same centring on the y axis: offsetY 10, row 1, cellSize 80 and a head height of 50
            // give 10 + 80 + 40 - 25 = 105.
            headImage.setY(offsetY + row * cellSize + cellSize * 0.5f - headImage.getHeight() * 0.5f);
        } else {
            headImage = null;
        }

        // A scene2d group draws children in insertion order, so the head sits over the segment and
        // the segment over the background.
        boardGroup.addActor(frame);
        boardGroup.addActor(baseImage);
        if (headImage != null) {
            boardGroup.addActor(headImage);
        }
        //格子的背景样式渲染
        setCellBackground(0);
    }
}
