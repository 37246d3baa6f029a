package app.shader;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import app.asset.ShaderAssets;
import app.ui.Effect;

/**
 * Effect that draws a widget fill up to a given fraction using the FillAmountX shader.
 */
public class FillAmountEffect extends Effect {

    private ShaderProgram shader;

    /**
     * Used until setFillAmount is called. No clamping is done here; the value goes straight to the
     * shader.
     */
    private float fillAmount = 0.5f;

    /**
     * Creates the fill-amount effect.
     */
    public FillAmountEffect() {
        this.shader = ShaderAssets.getShader("shader/fillAmountX/fillAmountX");
    }

    /**
     * Uploads fill-amount and UV region uniforms.
     */
    @Override
    public void apply() {
        // Uploaded on every apply, so a new fill amount shows on the next draw.
        shader.setUniformf("u_fillAmount", fillAmount);

        // Texture size in pixels, used to turn the region's pixel edges into 0–1 coordinates. For
        // example, 128 in a 512-wide atlas gives 0.25.
        float atlasWidth = region.getTexture().getWidth();
        float atlasHeight = region.getTexture().getHeight();

        // Normalize the region values based on the atlas size
        float u = region.getRegionX() * 1.f / atlasWidth;
        float v = region.getRegionY() * 1.f / atlasHeight;
        float u2 = region.getRegionWidth() * 1.f / atlasWidth;
        float v2 = region.getRegionHeight() * 1.f / atlasHeight;

        shader.setUniformf("u_region", u, v, u2, v2);  // Pass the UV mapping to the shader

    }

    /**
     * Returns the FillAmountX shader program.
     *
     * @return the fill-amount shader
     */
    @Override
    public ShaderProgram getShader() {
        return shader;
    }

    /**
     * Sets the fill fraction (0 = empty, 1 = full) for the next frame.
     *
     * @param fillAmount normalised fill fraction
     */
    public void setFillAmount(float fillAmount) {
        this.fillAmount = fillAmount;
    }
}
