package e.b.a.v.a.h;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class k_2 extends SequenceAction implements f_2 {
    /** restart */
    public void c() {
        restart();
    }
}
