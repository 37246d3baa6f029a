/*
 * Holds one board square's grid position, style colour, hint colour and flow state, and hands
 * every redraw to its CellView. setStyle builds the images and applyStyle then pins the background
 * to the hint colour. setFlowState redraws this cell and its predecessor in the given path.
 */
package app.sylavio.cell;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 逻辑数据与显示视图的桥梁
 * - clear()/setFlowState()/setStyle()/applyStyle() 等方法直接操作内部数据后调用 view 的刷新接口
 * - 不直接对 Actor 做定位/数组管理 - 这些逻辑放在 CellView 中
 */
public class Cell {

    public CellView view;
    public int column;
    public int row;
    public int colorId;
    /**
     * Colour id of the line through the cell, 0 for none; CellView uses it both as the background
     * id and to pick the segment region.
     */
    public int flowState;
    public int hintColorId;

    public Cell(int column, int row, Group boardGroup) {
        this.column = column;
        this.row = row;
        this.view = new CellView(boardGroup);
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public int getColorId() {
        return colorId;
    }

    public int getFlowState() {
        return flowState;
    }

    public void refreshView(CellPath path) {
        view.updateFrom(this, path);
    }

    public boolean hasColor() {
        return colorId != 0;
    }

    /**
     * Only orthogonal neighbours pass: (2,3) and (3,4) give dx 1 and dy 1, so false, while (2,3)
     * and (3,3) give true. The same cell also gives true, since dx and dy are both 0.
     */
    public boolean isAdjacentTo(Cell other) {
        int dx = Math.abs(other.getColumn() - column);
        int dy = Math.abs(other.getRow() - row);
        if (dy > 1) return false;
        if (dx > 1) return false;
        if (dx > 0 && dy > 0) return false;
        return true;
    }

    public void clear() {
        this.flowState = 0;
        this.colorId = 0;
        this.hintColorId = 0;
        // CellView 内部解除 override/背景并复位
        view.reset();
    }

    public void unlink() {
        setFlowState(0, null);
    }

    public void setFlowState(int stateId, CellPath path) {
        flowState = stateId;
        refreshView(path);
        if (path == null)
            return;
        // The predecessor's segment depends on its next neighbour, which is this cell, so it is
        // redrawn too. For the first cell in the path the index is -1 and nothing more happens.
        int index = path.indexOfCell(this) - 1;
        if (index >= 0)
            path.getCell(index).refreshView(path);
    }

    public void setStyle(int colorId, int hintColorId, float cellSize, float offsetX, float offsetY) {
        // buildView resets the view first, which drops any override, so applyStyle has to be
        // called again after each setStyle.
        this.colorId = colorId;
        this.hintColorId = hintColorId;
        // CellView 按颜色构建节点，包含背景、连线、头部
        view.buildView(colorId, column, row, cellSize, offsetX, offsetY);
    }

    /**
     * The override is set before drawing. From then on every setCellBackground call shows the hint colour,
     * whatever value is passed, until clear() resets the view.
     */
    public void applyStyle() {
        view.setOverride(hintColorId);
        view.setCellBackground(hintColorId);
    }
}
