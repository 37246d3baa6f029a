/*
 * Base for shader effects: EffectWidget fills region, color and elapsed before each draw and puts
 * getShader on the batch, then calls apply so the subclass can pass those fields on as uniforms.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * A shader that an EffectWidget draws its region through. Before each draw the widget sets
 * region, color and elapsed; apply then sets the shader's uniforms.
 */
public abstract class Effect {
    public TextureRegion region;
    public Color color = new Color(Color.WHITE);
    /** Seconds the widget has been acting. */
    public float elapsed;

    public abstract void apply();

    public abstract ShaderProgram getShader();

    public void setColor(Color color) {
        this.color = color;
    }
}
