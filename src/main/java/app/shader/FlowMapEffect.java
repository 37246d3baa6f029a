/*
 * Shader effect that animates a textured region with a flow-map texture. On each apply it binds
 * the flow map to texture unit 1 and the region's texture to unit 0. It then uploads the timing,
 * distortion, tint and region-size uniforms. Callers such as the home background tune speed, frame
 * and the other parameters through the setters.
 */
package app.shader;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import app.asset.ShaderAssets;
import app.asset.TextureAssets;
import app.ui.Effect;

public class FlowMapEffect extends Effect {
    private ShaderProgram shader;
    private Texture flowMap;

    private float strength = 1.0f;
    private float speed = 4.0f;
    private float frame = 4.0f;
    private float flowMapScale = 0.5f;
    private float offset = 1.0f;
    private float normalStrength = 0.01f;

    public FlowMapEffect() {
        shader = ShaderAssets.getShader("shader/default/default");
        flowMap = TextureAssets.findTexture("images/flowMap.png").getTexture();
    }

    @Override
    public void apply() {
        // If either texture is missing the method returns before setting any uniform, so the
        // shader keeps its previous values.
        if (flowMap == null) return;
        if (region == null) return;

        // Binding unit 0 last leaves it as the active texture unit for whatever draws next.
        flowMap.bind(1);
        region.getTexture().bind(0);

        shader.setUniformi("u_texture", 0);
        shader.setUniformi("u_flowMap", 1);

        shader.setUniformf("u_time", elapsed);
        shader.setUniformf("u_strength", strength);
        shader.setUniformf("u_speed", speed);
        shader.setUniformf("u_frame", frame);
        // The single scale value is sent as both components of a two-component uniform.
        shader.setUniformf("u_flowMapScale", flowMapScale, flowMapScale);
        shader.setUniformf("u_offset", offset);
        shader.setUniformf("u_normalStrength", normalStrength);
        shader.setUniformf("u_color", color.r, color.g, color.b, color.a);

        // This is the fraction of the texture that the region covers. For example, a 512×256
        // region in a 1024×1024 texture gives (0.5, 0.25).
        float u = region.getRegionWidth() * 1.f / region.getTexture().getWidth();
        float v = region.getRegionHeight() * 1.f / region.getTexture().getHeight();
        shader.setUniformf("u_region", u, v);
    }

    @Override
    public ShaderProgram getShader() {
        return shader;
    }

    @Override
    public void setColor(Color color) {
        // The Color object is stored by reference, so later changes to it appear on the next
        // apply.
        this.color = color;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setFrame(float frame) {
        this.frame = frame;
    }

    public void setFlowMapScale(float flowMapScale) {
        this.flowMapScale = flowMapScale;
    }

}
