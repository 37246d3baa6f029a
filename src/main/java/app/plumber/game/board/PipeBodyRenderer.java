package app.plumber.game.board;

import app.popup.pool.DialogPool;
import app.popup.pool.PooledDialog;
import app.util.ActorUtils;
import app.util.MathUtil;

import e.b.a.r.b_2;
import e.b.a.v.a.e_2;

/**
 * Draws the pipe body from hintCode on its own layer, tinted, and left hidden until show().
 */
public class PipeBodyRenderer {
    public static b_2 tint = new b_2(0.19607843f, 0.8039216f, 0.19607843f, 0.5f);// lime green, half transparent
    public e_2 stage;
    public PooledDialog sprite;

    public PipeBodyRenderer(e_2 stage) {
        this.stage = stage;
    }

    public void hide() {
        if (sprite != null) {
            sprite.W0(false);
        }
    }

    public void show() {
        if (sprite != null) {
            sprite.W0(true);
        }
    }

    /**
     * The field is nulled, so hide, show and dispose do nothing afterwards.
     */
    public void dispose() {
        if (sprite != null) {
            sprite.onReleased();
        }
        sprite = null;
    }

    /**
     * Type 0 draws nothing and keeps any earlier sprite. Only types 3 and 4 set an image here.
     */
    public void drawPipe(int hintCode, CellState state, float x, float y) {
        int pipeType = MathUtil.tensDigit(hintCode);
        if (pipeType == 0) {
            return;
        }
        // This overwrites the field. reset() frees the previous sprite through dispose() first.
        sprite = DialogPool.getInstance().obtain();
        int pipeRotation = MathUtil.hundredsDigit(hintCode);
        switch (pipeType) {
            case 3:
                sprite.setRegionNamed("pipe/long");
                sprite.X0(sprite.n0() * state.getScale());
                sprite.H0(sprite.d0() * state.getScale());
                sprite.M0(x + state.getSize() * 0.5f - sprite.n0() * 0.5f, y + state.getSize() * 0.5f - sprite.d0() * 0.5f);
                ActorUtils.centerOrigin(sprite);
                break;
            case 4:
                sprite.setRegionNamed("pipe/corner");
                sprite.X0(sprite.n0() * state.getScale());
                sprite.H0(sprite.d0() * state.getScale());
                // The sprite's far edge sits on the cell's far edge: x + size - n0().
                sprite.Y0(x + state.getSize() - sprite.n0());
                sprite.Z0(y + state.getSize() - sprite.d0());
                sprite.J0(sprite.n0() - state.getSize() * 0.5f);
                sprite.K0(sprite.d0() - state.getSize() * 0.5f);
                break;
        }

        // Uses the same quarter-turn steps as CellState.getAngle, read from hintCode rather than
        // state.
        sprite.O0(pipeRotation * -90f);
        sprite.l(tint);
        stage.d1(sprite);
        // The sprite is added hidden, and show() reveals it.
        hide();
    }
}
