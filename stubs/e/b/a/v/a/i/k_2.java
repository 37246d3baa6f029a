package e.b.a.v.a.i;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import e.b.a.v.a.b_2;

/*
 * Alias of libGDX 1.11.0's ScrollPane under its obfuscated name. act, setHeight and setSize run
 * through P, H0 and T0, which subclasses override.
 */
public class k_2 extends ScrollPane implements b_2 {
    public k_2(b_2 widget) {
        super((Actor) widget);
    }

    @Override
    public void act(float delta) {
        P(delta);
    }

    @Override
    public void P(float delta) {
        super.act(delta);
    }

    @Override
    public void setHeight(float height) {
        H0(height);
    }

    @Override
    public void H0(float height) {
        super.setHeight(height);
    }

    @Override
    public void setSize(float width, float height) {
        T0(width, height);
    }

    @Override
    public void T0(float width, float height) {
        super.setSize(width, height);
    }

    /** getActor */
    public b_2 F1() {
        return (b_2) getActor();
    }

    /** getScrollY */
    public float L1() {
        return getScrollY();
    }

    /** scrollY */
    public void P1(float pixelsY) {
        scrollY(pixelsY);
    }

    /** setActor */
    public void Q1(b_2 actor) {
        setActor((Actor) actor);
    }

    /** setScrollY */
    public void U1(float pixels) {
        setScrollY(pixels);
    }
}
