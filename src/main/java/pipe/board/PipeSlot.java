/*
 * One grid square: it owns a pooled background image and up to two PipeCell pieces built from a
 * level code. The board calls build when a level is set up, animateTurn on each tap and applyHint
 * for hints. Both build and the board's clearing go through clearCells, which returns the pooled
 * image and releases the cells.
 */
package pipe.board;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

import app.audio.AudioManager;
import app.popup.pool.DialogPool;
import app.popup.pool.PooledDialog;
import app.util.MathUtil;

public class PipeSlot {
    public PipeBoard board;
    public int col;
    public int row;
    public ArrayList<PipeCell> cells;
    public int hintCode;
    public boolean locked;
    public PooledDialog image;
    public Group boardRoot;

    public PipeSlot(int col, int row, Group boardRoot, PipeBoard board) {
        this.board = board;
        this.col = col;
        this.row = row;
        this.boardRoot = boardRoot;
        cells = new ArrayList<PipeCell>();
    }

    public int getCol() {
        return col;
    }

    public int getRow() {
        return row;
    }

    public PipeBoard getBoard() {
        return board;
    }

    public ArrayList<PipeCell> getCells() {
        return cells;
    }

    /**
     * Returns the pooled image and releases every piece so the slot can be built again. It also
     * clears locked so the slot can turn again.
     */
    public void clearCells() {
        if (image != null) image.onReleased();
        image = null;

        for (PipeCell cell : cells) {
            cell.release();
        }

        cells.clear();
        locked = false;
    }

    public void animateTurn() {
        // A slot already set by applyHint() no longer turns on tap.
        if (locked) return;
        for (PipeCell cell : cells) {
            cell.rotateStep();
            cell.animate();
        }
        AudioManager.instance.playSound("audio/pipeTurn.mp3");
    }

    public void build(int code, int hint, float sizeRatio, float size, float offsetX, float offsetY) {
        clearCells();
        // Keeps the hint code, not the layout code. applyHint() reads its hundreds digit as the
        // solved rotation.
        this.hintCode = hint;

        image = DialogPool.getInstance().obtain();
        image.setRegionNamed("pipe/cell");
        image.setSize(size, size);
        // Offset by the touch area's corner; e.g. size 150 puts column 2 at offsetX + 300.
        image.setPosition(offsetX + col * size, offsetY + row * size); // position
        image.setOrigin(0, 0f);

        boardRoot.addActor(image);

        // From the thousands digit down: extra arc, rotation, flow value, pipe type. For 3120 this
        // gives an arc at rotation (1 + 1) % 4 = 2 and then a cell at rotation 1, both of type 0.
        int value = MathUtil.thousandsDigit(code);
        int directionCode = MathUtil.hundredsDigit(code);
        int flowValue = MathUtil.tensDigit(code);
        int pipeType = MathUtil.onesDigit(code);

        // A thousands digit of 3 or 4 adds a first cell turned one or two steps past the rotation
        // digit; other values add none.
        if (value == 3) {
            int arcRotation = (directionCode + 1) % 4;
            PipeCell arc = new PipeCell(value, pipeType, arcRotation, sizeRatio, this, image, boardRoot);
            cells.add(arc);
        } else if (value == 4) {
            int arcRotation = (directionCode + 2) % 4;
            PipeCell arc = new PipeCell(value, pipeType, arcRotation, sizeRatio, this, image, boardRoot);
            cells.add(arc);
        }

        // This cell is added only when the tens digit is non-zero, so a slot can end up with no
        // cells.
        if (flowValue > 0) {
            PipeCell flowCell = new PipeCell(flowValue, pipeType, directionCode, sizeRatio, this, image, boardRoot);
            cells.add(flowCell);
        }
    }

    public void applyHint() {
        if (cells.isEmpty()) return;
        if (locked) return;

        locked = true;

        // The hundreds digit of the hint code is the solved rotation of the first cell.
        int directionCode = MathUtil.hundredsDigit(hintCode);

        PipeCell mainCell = cells.get(0);
        mainCell.setRotation(directionCode);
        mainCell.animate();

        // Sources and sinks stop here, so they are locked but not greyed.
        if (mainCell.getType() == 1 || mainCell.getType() == 2) return;

        // The second cell gets the hint rotation +1 when its type is 3, +2 when 4, else as is;
        // setRotation folds it, e.g. 3 + 2 = 5 becomes 1.
        if (cells.size() >= 2) {
            PipeCell secondaryCell = cells.get(1);
            if (secondaryCell.getType() == 3) {
                directionCode = directionCode + 1;
            } else if (secondaryCell.getType() == 4) {
                directionCode = directionCode + 2;
            }

            cells.get(1).setRotation(directionCode);
            cells.get(1).animate();
        }

        // The grey tint marks a slot locked by a hint.
        image.setColor(Color.GRAY);
    }

}
