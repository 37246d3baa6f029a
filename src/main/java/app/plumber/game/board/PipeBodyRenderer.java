/*
 * Places one tinted pipe-body sprite for a cell on its own layer. drawPipe takes a sprite from the
 * shared DialogPool, sets its region, size and pivot from the type and rotation in hintCode, adds
 * it and hides it. show and hide only toggle visibility, and dispose returns the sprite to the
 * pool.
 */
package app.plumber.game.board;

import app.popup.pool.DialogPool;
import app.popup.pool.PooledDialog;
import app.util.ActorUtils;
import app.util.MathUtil;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Draws the pipe body from hintCode on its own layer, tinted, and left hidden until show().
 */
public class PipeBodyRenderer {
    public static Color tint = new Color(0.19607843f, 0.8039216f, 0.19607843f, 0.5f);// lime green, half transparent
    public Group stage;
    public PooledDialog sprite;

    public PipeBodyRenderer(Group stage) {
        this.stage = stage;
    }

    public void hide() {
        if (sprite != null) {
            sprite.setVisible(false);
        }
    }

    public void show() {
        if (sprite != null) {
            sprite.setVisible(true);
        }
    }

    public void dispose() {
        if (sprite != null) {
            sprite.onReleased();
        }
        sprite = null;
    }

    public void drawPipe(int hintCode, CellState state, float x, float y) {
        int pipeType = MathUtil.tensDigit(hintCode);
        // Type 0 means no pipe, so no sprite is obtained and any earlier sprite reference is kept.
        if (pipeType == 0) {
            return;
        }
        sprite = DialogPool.getInstance().obtain();
        int pipeRotation = MathUtil.hundredsDigit(hintCode);
        switch (pipeType) {
            case 3:
                sprite.setRegionNamed("pipe/long");
                sprite.setWidth(sprite.getWidth() * state.getScale());
                sprite.setHeight(sprite.getHeight() * state.getScale());
                sprite.setPosition(x + state.getSize() * 0.5f - sprite.getWidth() * 0.5f, y + state.getSize() * 0.5f - sprite.getHeight() * 0.5f);
                ActorUtils.centerOrigin(sprite);
                break;
            case 4:
                sprite.setRegionNamed("pipe/corner");
                sprite.setWidth(sprite.getWidth() * state.getScale());
                sprite.setHeight(sprite.getHeight() * state.getScale());
                // The sprite's far edge sits on the cell's far edge: x + size - getWidth().
                sprite.setX(x + state.getSize() - sprite.getWidth());
                sprite.setY(y + state.getSize() - sprite.getHeight());
                // Origin is measured from the sprite's own corner, so width minus half the cell
                // puts the pivot on the cell centre: size 64 and width 40 put the sprite at x + 24
                // and the pivot at x + 24 + 8 = x + 32.
                sprite.setOriginX(sprite.getWidth() - state.getSize() * 0.5f);
                sprite.setOriginY(sprite.getHeight() - state.getSize() * 0.5f);
                break;
        }

        // Uses the same quarter-turn steps as CellState.getAngle, read from hintCode rather than
        // state.
        sprite.setRotation(pipeRotation * -90f);
        sprite.setColor(tint);
        stage.addActor(sprite);
        // Hidden at creation, so the body stays invisible until PipeCell.show calls show().
        hide();
    }
}
