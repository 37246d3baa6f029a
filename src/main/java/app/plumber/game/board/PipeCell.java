/*
 * Joins one grid position to its decoded CellState, a PipeDecorator drawing on the main group and
 * a PipeBodyRenderer drawing on a separate layer. setPipe decodes code into the state, redraws the
 * decorator sprites and then lays out the body from hintCode. reset releases the sprites of both.
 */
package app.plumber.game.board;

import com.badlogic.gdx.scenes.scene2d.Group;

public class PipeCell {

    public int hintCode;
    public CellState state;
    public PipeDecorator sprites;
    public PipeBodyRenderer renderer;
    public Group stage;
    public int col;
    public int row;

    public PipeCell(int col, int row, Group stage, Group renderLayer) {
        this.col = col;
        this.row = row;
        this.stage = stage;
        state = new CellState();
        sprites = new PipeDecorator(stage);
        renderer = new PipeBodyRenderer(renderLayer);
    }

    public int getCol() {
        return col;
    }

    public int getRow() {
        return row;
    }

    public CellState getState() {
        return state;
    }

    /**
     * The new state is drawn by the decorator only, and the body sprite keeps its earlier layout.
     */
    public void setState(CellState newState) {
        state = newState;
        sprites.drawCell(this, newState);
    }

    public PipeCell[] findRoute(PlumberBoard board) {
        return state.getStyle().neighbors(this, board);
    }

// methods
    public void hide() {
        renderer.hide();
    }

    public void reset() {
    //cell ba cubiin state uudiig arilgana
        state.reset();
        sprites.clearSprites();
        renderer.dispose();
    }

    public void updateHighlight(boolean highlighted) {
        // An empty cell has no pipe sprite for redraw to change, since drawCell only obtains one
        // for a nonzero type.
        if (state.getType() == 0) {
            return;
        }
        state.setHighlighted(highlighted);
        sprites.redraw(state);
    }

    /**
     * code drives the shown state and hintCode drives the body sprite, so the two can differ.
     */
    public void setPipe(int code, int hintCode, float scale, float size, float offsetX, float offsetY) {
        //cell ba pipin information ogok 
        //sprite iginii udirdlaga
        //render hiagch ruu state bolon sprite yvuulna
        this.hintCode = hintCode;
        state.setFromCode(code, scale, size, offsetX, offsetY);
        sprites.drawCell(this, state);
        layout();

    }

    public void layout() {
        // The cell origin is size times grid index plus offset: size 64, col 3 and offsetX 10 give
        // 202.
        float x = state.getSize() * col + state.getOffsetX();
        float y = state.getSize() * row + state.getOffsetY();
        renderer.drawPipe(hintCode, state, x, y);
    }

    public void show() {
        renderer.show();
    }
}
