/*
 * Holds the decoded display state of one board cell. setFromCode reads kind, type, rotation and
 * the powered flag from a single packed int through the MathUtil digit helpers, then picks the
 * neighbour rule from the type. reset returns the fields to empty and restores the default rule.
 */
package app.plumber.game.board;

import app.plumber.neighbor.NeighborRule;
import app.plumber.neighbor.PipeStyles;
import app.util.MathUtil;

public class CellState {
    public int code;
    public int kind;
    public int type;
    public int rotation;
    public boolean powered;
    public boolean highlighted;
    public NeighborRule style;
    public float scale;
    public float size;
    public float offsetX;
    public float offsetY;

    /**
     * scale is not cleared here, so it keeps its last value until the next setFromCode.
     */
    public void reset(){
        style = PipeStyles.DEFAULT;
        code = 0;
        size = 0;
        offsetX = 0;
        offsetY = 0;
        kind = 0;
        type = 0;
        rotation = 0;
        powered = false;
        highlighted = false;
    }
    public void setFromCode(int code, float scale, float size, float offsetX, float offsetY) {
        this.code = code;
        this.scale = scale;
        this.size = size;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.kind = MathUtil.onesDigit(code);
        this.type = MathUtil.tensDigit(code);
        this.rotation = MathUtil.hundredsDigit(code);
        this.powered = MathUtil.thousandsDigit(code) != 0;
        // style depends on type, so type must be decoded before this line.
        this.style = PipeStyles.forType(type);
    }

    /**
     * Each rotation step is a clockwise quarter turn in scene2d's counter-clockwise angle system,
     * so rotation 1 gives -90 and 3 gives -270.
     */
    public float getAngle() {
        return rotation * -90f;
    }

    //getters
    public NeighborRule getStyle() {
        return style;
    }
    public float getSize() {
        return size;
    }
    public int getType() {
        return type;
    }
    public int getRotation() {
        return rotation;
    }
    public float getScale() {
        return scale;
    }
    public float getOffsetX() {
        return offsetX;
    }
    public float getOffsetY() {
        return offsetY;
    }
    public int getKind() {
        return kind;
    }
    public boolean isHighlighted() {
        return highlighted;
    }
    public boolean isPowered() {
        return powered;
    }

    public void setHighlighted(boolean value) {
        highlighted = value;
    }
}
