package e.b.a.v.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class e_2 extends Group implements b_2 {
    /** addActor */
    public void d1(b_2 actor) {
        addActor((Actor) actor);
    }

    /** clearChildren */
    public void h1() {
        clearChildren();
    }

    /** getChildren, typed as the Actor alias */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SnapshotArray<b_2> n1() {
        return (SnapshotArray) getChildren();
    }

    /** setTransform */
    public void v1(boolean transform) {
        setTransform(transform);
    }
}
