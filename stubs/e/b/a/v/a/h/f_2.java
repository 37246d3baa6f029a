package e.b.a.v.a.h;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;

/*
 * Alias of libGDX 1.11.0's ParallelAction under its obfuscated name. It is an interface so that the
 * SequenceAction alias (k_2), which must extend the real SequenceAction, is one too.
 */
public interface f_2 {
    /** addAction */
    default void g(Action action) {
        ((ParallelAction) this).addAction(action);
    }
}
