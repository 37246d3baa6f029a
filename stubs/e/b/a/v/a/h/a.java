package e.b.a.v.a.h;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

/* Alias of libGDX 1.11.0's Actions (the static action factory) under its obfuscated name; hands on to it. */
public final class a {
    /** action */
    public static <T extends Action> T a(Class<T> type) {
        return Actions.action(type);
    }

    /** fadeIn */
    public static AlphaAction c(float duration) {
        return Actions.fadeIn(duration);
    }

    /** fadeIn */
    public static AlphaAction d(float duration, Interpolation interpolation) {
        return Actions.fadeIn(duration, interpolation);
    }

    /** fadeOut */
    public static AlphaAction e(float duration) {
        return Actions.fadeOut(duration);
    }

    /** fadeOut */
    public static AlphaAction f(float duration, Interpolation interpolation) {
        return Actions.fadeOut(duration, interpolation);
    }

    /** moveBy */
    public static MoveByAction g(float amountX, float amountY, float duration, Interpolation interpolation) {
        return Actions.moveBy(amountX, amountY, duration, interpolation);
    }

    /** moveTo */
    public static MoveToAction h(float x, float y, float duration) {
        return Actions.moveTo(x, y, duration);
    }

    /** moveTo */
    public static MoveToAction i(float x, float y, float duration, Interpolation interpolation) {
        return Actions.moveTo(x, y, duration, interpolation);
    }

    /** repeat */
    public static RepeatAction j(int count, Action repeatedAction) {
        return Actions.repeat(count, repeatedAction);
    }

    /** rotateBy */
    public static RotateByAction k(float rotationAmount, float duration) {
        return Actions.rotateBy(rotationAmount, duration);
    }

    /** scaleTo */
    public static ScaleToAction m(float x, float y) {
        return Actions.scaleTo(x, y);
    }

    /** scaleTo */
    public static ScaleToAction n(float x, float y, float duration, Interpolation interpolation) {
        return Actions.scaleTo(x, y, duration, interpolation);
    }
}
