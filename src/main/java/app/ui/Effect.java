package app.ui;

import e.b.a.r.b_2;
import e.b.a.r.n.m;
import e.b.a.r.p.o;

/**
 * A shader that an EffectWidget draws its region through. Before each draw the widget sets
 * region, color and elapsed; apply then sets the shader's uniforms.
 */
public abstract class Effect {
    public m region;
    public b_2 color = new b_2(b_2.a);
    /** Seconds the widget has been acting. */
    public float elapsed;

    public abstract void apply();

    public abstract o getShader();

    public void setColor(b_2 color) {
        this.color = color;
    }
}
