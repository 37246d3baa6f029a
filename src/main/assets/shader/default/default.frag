#ifdef GL_ES
#ifdef GL_FRAGMENT_PRECISION_HIGH
precision highp float;
#else
precision mediump float;
#endif
#endif
// Flow-map distortion: the flow map (rg, 0.5 = still) shifts the texture coordinates, in two
// phases that cross-fade so the motion loops.
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform sampler2D u_flowMap;
uniform float u_time;
uniform float u_strength;
uniform float u_speed;
uniform float u_frame;
uniform vec2 u_flowMapScale;
uniform float u_offset;
uniform float u_normalStrength;
uniform vec4 u_color;
uniform vec2 u_region; // region size in texture units

void main() {
    vec2 flowUv = fract(v_texCoords / u_region * u_flowMapScale);
    vec2 flow = (texture2D(u_flowMap, flowUv).rg * 2.0 - 1.0) * u_strength * u_normalStrength * u_region;
    float t = u_time * u_speed / max(u_frame, 0.001);
    float phase0 = fract(t);
    float phase1 = fract(t + 0.5 * u_offset);
    float blend = abs(1.0 - 2.0 * phase0);
    vec4 c0 = texture2D(u_texture, v_texCoords + flow * phase0);
    vec4 c1 = texture2D(u_texture, v_texCoords + flow * phase1);
    gl_FragColor = v_color * u_color * mix(c0, c1, blend);
}
