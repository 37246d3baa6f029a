package e.b.a.v.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/*
 * Alias of libGDX 1.11.0's Actor under its obfuscated name. It is an interface, implemented by the
 * aliases of Actor's subclasses and by the project's widgets, so that all of them can be used as
 * one type; each member hands on to the real Actor member of this.
 */
public interface b_2 {
    private Actor actor() {
        return (Actor) this;
    }

    /** act */
    default void P(float delta) {
        actor().act(delta);
    }

    /** addAction */
    default void Q(Action action) {
        actor().addAction(action);
    }

    /** addListener */
    default boolean S(EventListener listener) {
        return actor().addListener(listener);
    }

    /** clear */
    default void T() {
        actor().clear();
    }

    /** clearActions */
    default void U() {
        actor().clearActions();
    }

    /** setColor */
    default void J(float r, float g, float b, float a) {
        actor().setColor(r, g, b, a);
    }

    /** setColor */
    default void l(Color color) {
        actor().setColor(color);
    }

    /** getColor, as a copy that setColor (l) hands back */
    default e.b.a.r.b_2 M() {
        return new e.b.a.r.b_2(actor().getColor());
    }

    /** getHeight */
    default float d0() {
        return actor().getHeight();
    }

    /** getOriginX */
    default float f0() {
        return actor().getOriginX();
    }

    /** getOriginY */
    default float g0() {
        return actor().getOriginY();
    }

    /** getRotation */
    default float i0() {
        return actor().getRotation();
    }

    /** getScaleX */
    default float j0() {
        return actor().getScaleX();
    }

    /** getWidth */
    default float n0() {
        return actor().getWidth();
    }

    /** getX */
    default float o0() {
        return actor().getX();
    }

    /** getY */
    default float q0() {
        return actor().getY();
    }

    /** getZIndex */
    default int s0() {
        return actor().getZIndex();
    }

    /** isVisible */
    default boolean v0() {
        return actor().isVisible();
    }

    /** remove */
    default boolean A0() {
        return actor().remove();
    }

    /** setHeight */
    default void H0(float height) {
        actor().setHeight(height);
    }

    /** setOrigin */
    default void I0(float originX, float originY) {
        actor().setOrigin(originX, originY);
    }

    /** setOriginX */
    default void J0(float originX) {
        actor().setOriginX(originX);
    }

    /** setOriginY */
    default void K0(float originY) {
        actor().setOriginY(originY);
    }

    /** setPosition */
    default void M0(float x, float y) {
        actor().setPosition(x, y);
    }

    /** setRotation */
    default void O0(float degrees) {
        actor().setRotation(degrees);
    }

    /** setScale */
    default void P0(float scaleXY) {
        actor().setScale(scaleXY);
    }

    /** setScale */
    default void Q0(float scaleX, float scaleY) {
        actor().setScale(scaleX, scaleY);
    }

    /** setScaleX */
    default void R0(float scaleX) {
        actor().setScaleX(scaleX);
    }

    /** setScaleY */
    default void S0(float scaleY) {
        actor().setScaleY(scaleY);
    }

    /** setSize */
    default void T0(float width, float height) {
        actor().setSize(width, height);
    }

    /** setTouchable */
    default void V0(Touchable touchable) {
        actor().setTouchable(touchable);
    }

    /** setVisible */
    default void W0(boolean visible) {
        actor().setVisible(visible);
    }

    /** setWidth */
    default void X0(float width) {
        actor().setWidth(width);
    }

    /** setX */
    default void Y0(float x) {
        actor().setX(x);
    }

    /** setY */
    default void Z0(float y) {
        actor().setY(y);
    }

    /** setZIndex */
    default boolean a1(int index) {
        return actor().setZIndex(index);
    }
}
