#ifdef GL_ES
precision mediump float;
#endif
// Draws the region only left of u_fillAmount (0 = empty, 1 = full) of its width.
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform float u_fillAmount;
uniform vec4 u_region; // x, y, width, height of the region in texture units

void main() {
    vec2 local = (v_texCoords - u_region.xy) / u_region.zw;
    vec4 c = v_color * texture2D(u_texture, v_texCoords);
    c.a *= step(local.x, u_fillAmount) * step(0.0, local.y);
    gl_FragColor = c;
}
