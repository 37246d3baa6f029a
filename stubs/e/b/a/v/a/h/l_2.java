package e.b.a.v.a.h;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import e.b.a.v.a.b_2;

/*
 * Alias of libGDX 1.11.0's TemporalAction under its obfuscated name. Subclasses override g (begin)
 * and k (update) and read the target through b.
 */
public abstract class l_2 extends TemporalAction {
    /** the target, as the Actor alias; set when the action begins */
    public b_2 b;

    public l_2() {
    }

    public l_2(float duration) {
        super(duration);
    }

    @Override
    protected void begin() {
        b = target instanceof b_2 ? (b_2) target : null;
        g();
    }

    @Override
    protected void update(float percent) {
        k(percent);
    }

    /** begin */
    public void g() {
    }

    /** update */
    public abstract void k(float percent);

    /** setDuration */
    public void i(float duration) {
        setDuration(duration);
    }

    /** setInterpolation */
    public void j(Interpolation interpolation) {
        setInterpolation(interpolation);
    }
}
