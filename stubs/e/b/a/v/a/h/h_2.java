package e.b.a.v.a.h;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class h_2 extends RepeatAction {
    /** setAction, here given the action as the ParallelAction alias */
    public void h(f_2 action) {
        setAction((Action) action);
    }

    /** setCount */
    public void i(int count) {
        setCount(count);
    }
}
