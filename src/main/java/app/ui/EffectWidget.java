/*
 * Draws the widget's region through its Effect's shader. act adds each frame's delta to the
 * effect's elapsed time. draw hands the effect the region and tint, swaps the batch shader, draws,
 * and puts the old shader back. With no effect or no region it falls back to RegionWidget's plain
 * drawing.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * A RegionWidget that draws its region through an Effect's shader, when it has one.
 */
public class EffectWidget extends RegionWidget {
    public Effect effect;
    /**
     * Reused on every draw; setColor stores this object itself, so the effect's color holds the
     * latest draw's values.
     */
    private final Color tint = new Color(Color.WHITE);

    public EffectWidget(String regionName) {
        super(regionName);
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (effect != null) effect.elapsed += delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (effect == null || region == null) {
            super.draw(batch, parentAlpha);
            return;
        }
        Color color = getColor();
        effect.region = region;
        tint.set(color.r, color.g, color.b, color.a * parentAlpha);
        effect.setColor(tint);
        ShaderProgram previous = batch.getShader();
        batch.setShader(effect.getShader());
        effect.apply();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        // Restoring the earlier shader keeps later actors from drawing through this effect.
        batch.setShader(previous);
    }
}
