/*
 * Builds up to three pooled sprites for a cell on one group: an overlay square for the kind, a
 * pipe piece for the type and a star when the cell is powered. drawCell releases the previous set
 * and rebuilds them. redraw only restyles the existing pipe sprite, which is how a highlight
 * change swaps in the Fill regions. The draw helpers place the pipe relative to the overlay, so
 * drawCell must have created overlaySprite first.
 */
package app.plumber.game.board;

import app.popup.pool.DialogPool;
import app.popup.pool.PooledDialog;
import app.util.ActorUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

public class PipeDecorator {

    public Group stage;
    public PooledDialog overlaySprite;
    public PooledDialog pipeSprite;
    public PooledDialog starSprite;


    public PipeDecorator(Group stage) {
        this.stage = stage;
    }

    /**
     * Each sprite goes back to the pool once and its field is nulled, so a second call does
     * nothing.
     */
    public void clearSprites() {
        if (overlaySprite != null) {
            overlaySprite.onReleased();
        }
        if (starSprite != null) {
            starSprite.onReleased();
        }
        if (pipeSprite != null) {
            pipeSprite.onReleased();
        }
        overlaySprite = null;
        starSprite = null;
        pipeSprite = null;
    }

    /**
     * Each draw helper returns unless the type matches, so only the one picked by drawPipe's
     * switch changes the sprite.
     */
    public final void drawCorner(CellState state) {
        if (state.getType() != 4) {
            return;
        }
        if (state.isHighlighted()) {
            pipeSprite.setRegionNamed("pipe/cornerFill");
        } else {
            pipeSprite.setRegionNamed("pipe/corner");
        }
        pipeSprite.setWidth(pipeSprite.getWidth() * state.getScale());
        pipeSprite.setHeight(pipeSprite.getHeight() * state.getScale());
        // The pipe's top-right corner meets the overlay's, and the origin lands on the overlay
        // centre: an overlay 64 wide and a pipe 40 wide give an origin of 40 - 32 = 8 from the
        // pipe's left edge, which is 24 + 8 = 32 across the cell.
        pipeSprite.setX(overlaySprite.getX() + overlaySprite.getWidth() - pipeSprite.getWidth());
        pipeSprite.setY(overlaySprite.getY() + overlaySprite.getHeight() - pipeSprite.getHeight());
        pipeSprite.setOriginX(pipeSprite.getWidth() - overlaySprite.getWidth() * 0.5f);
        pipeSprite.setOriginY(pipeSprite.getHeight() - overlaySprite.getHeight() * 0.5f);
    }

    public final void drawHead(CellState state) {
        if (state.getType() != 1) {
            return;
        }
        if (state.isHighlighted()) {
            pipeSprite.setRegionNamed("pipe/headFill");
        } else {
            pipeSprite.setRegionNamed("pipe/head");
        }
        pipeSprite.setWidth(pipeSprite.getWidth() * state.getScale());
        pipeSprite.setHeight(pipeSprite.getHeight() * state.getScale());
        // Head and tail sit centred across the cell with their top edge on the cell's top edge.
        // Rotating about an origin half a cell below that edge turns them around the cell centre.
        ActorUtils.alignCenterX(pipeSprite, overlaySprite);
        pipeSprite.setY(overlaySprite.getY() + overlaySprite.getHeight() - pipeSprite.getHeight());
        pipeSprite.setOriginX(pipeSprite.getWidth() * 0.5f);
        pipeSprite.setOriginY(pipeSprite.getHeight() - overlaySprite.getHeight() * 0.5f);
    }

    public final void drawLong(CellState state) {
        if (state.getType() != 3) {
            return;
        }
        if (state.isHighlighted()) {
            pipeSprite.setRegionNamed("pipe/longFill");
        } else {
            pipeSprite.setRegionNamed("pipe/long");
        }
        pipeSprite.setWidth(pipeSprite.getWidth() * state.getScale());
        pipeSprite.setHeight(pipeSprite.getHeight() * state.getScale());
        // The straight piece is centred, so its own centre is the cell centre and serves as the
        // pivot.
        ActorUtils.centerOn(pipeSprite, overlaySprite);
        ActorUtils.centerOrigin(pipeSprite);
    }

    public final void drawTail(CellState state) {
        if (state.getType() != 2) {
            return;
        }
        if (state.isHighlighted()) {
            pipeSprite.setRegionNamed("pipe/tailFill");
        } else {
            pipeSprite.setRegionNamed("pipe/tail");
        }
        pipeSprite.setWidth(pipeSprite.getWidth() * state.getScale());
        pipeSprite.setHeight(pipeSprite.getHeight() * state.getScale());
        ActorUtils.alignCenterX(pipeSprite, overlaySprite);
        pipeSprite.setY(overlaySprite.getY() + overlaySprite.getHeight() - pipeSprite.getHeight());
        pipeSprite.setOriginX(pipeSprite.getWidth() * 0.5f);
        pipeSprite.setOriginY(pipeSprite.getHeight() - overlaySprite.getHeight() * 0.5f);
    }

    public final void drawPipe(CellState state) {
        if (state.getType() == 0) {
            // CLEAR hides the sprite without releasing it, and the WHITE set below undoes that
            // when the type is set again.
            pipeSprite.setColor(Color.CLEAR);
            return;
        }
        pipeSprite.setColor(Color.WHITE);
        switch (state.getType()) {
            case 1:
                drawHead(state);
                break;
            case 2:
                drawTail(state);
                break;
            case 3:
                drawLong(state);
                break;
            case 4:
                drawCorner(state);
                break;
        }
        // Rotation is applied after the helper has set the origin, so the turn uses the pivot just
        // computed.
        pipeSprite.setRotation(state.getAngle());
    }

    public void drawCell(PipeCell cell, CellState state) {
        clearSprites();

        // Kinds other than 1 and 2 still get a sized, placed overlay, but no region is set for
        // them here.
        if (state.getKind() != 0) {
            overlaySprite = DialogPool.getInstance().obtain();
            switch (state.getKind()) {
                case 1:
                    overlaySprite.setRegionNamed("pipe/cellMove");
                    break;
                case 2:
                    overlaySprite.setRegionNamed("pipe/cellLock");
                    break;
            }
            overlaySprite.setSize(state.getSize(), state.getSize());
            overlaySprite.setPosition(state.getOffsetX() + cell.getCol() * state.getSize(), state.getOffsetY() + cell.getRow() * state.getSize());
            // Origin 0,0, since this class never rotates the overlay.
            overlaySprite.setOrigin(0, 0);
            stage.addActor(overlaySprite);
        }

        if (state.getType() != 0) {
            pipeSprite = DialogPool.getInstance().obtain();
            stage.addActor(pipeSprite);
            drawPipe(state);
        }

        if (state.isPowered()) {
            starSprite = DialogPool.getInstance().obtain();
            starSprite.setRegionNamed("ui/pipeTabStar");
            // For example, offset 0, col 2, size 64 and getWidth() 20 give 0 + 128 + 32 - 10 = 150.
            starSprite.setPosition(state.getOffsetX() + cell.getCol() * state.getSize() + state.getSize() * 0.5f - starSprite.getWidth() * 0.5f, state.getOffsetY() + cell.getRow() * state.getSize() + state.getSize() * 0.5f - starSprite.getHeight() * 0.5f);
            starSprite.setOrigin(0, 0);
            stage.addActor(starSprite);
        }
    }

    public void redraw(CellState state) {
        drawPipe(state);
    }
}
