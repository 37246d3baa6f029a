package app.shader;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

import e.b.a.r.b_2;
import e.b.a.r.p.o;

import app.asset.ShaderAssets;
import app.asset.TextureAssets;
import app.ui.Effect;

public class FlowMapEffect extends Effect {
    private o shader;
    private Texture flowMap;

    /**
     * Defaults for the flow animation. HomeStage overrides speed and frame.
     */
    private float strength = 1.0f;
    private float speed = 4.0f;
    private float frame = 4.0f;
    private float flowMapScale = 0.5f;
    private float offset = 1.0f;
    private float normalStrength = 0.01f;

    public FlowMapEffect() {
        shader = ShaderAssets.getShader("shader/default/default");
        flowMap = TextureAssets.findTexture("images/flowMap.png").f();
    }

    @Override
    public void apply() {
        // Without a flow map or region, nothing is bound and no uniforms are uploaded for this
        // draw.
        if (flowMap == null) return;
        if (region == null) return;

        // The unit numbers here must match the sampler uniforms below: u_texture reads unit 0 and
        // u_flowMap reads unit 1.
        flowMap.bind(1);
        region.f().bind(0);

        shader.g0("u_texture", 0);
        shader.g0("u_flowMap", 1);

        // elapsed comes from Effect and drives the flow animation over time.
        shader.d0("u_time", elapsed);
        shader.d0("u_strength", strength);
        shader.d0("u_speed", speed);
        shader.d0("u_frame", frame);
        shader.e0("u_flowMapScale", flowMapScale, flowMapScale);
        shader.d0("u_offset", offset);
        shader.d0("u_normalStrength", normalStrength);
        shader.f0("u_color", color.r, ((Color) color).g, color.b, ((Color) color).a);

        // Only the pair from c() and b() is sent, each divided by texture width or height. For
        // example, 256 in a 1024-wide texture gives 0.25.
        float u = region.c() * 1.f / region.f().getWidth();
        float v = region.b() * 1.f / region.f().getHeight();
        shader.e0("u_region", u, v);
    }

    @Override
    public o getShader() {
        return shader;
    }

    @Override
    public void setColor(b_2 color) {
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
