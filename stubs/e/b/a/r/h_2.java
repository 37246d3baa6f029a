package e.b.a.r;

import com.badlogic.gdx.graphics.OrthographicCamera;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class h_2 extends OrthographicCamera {
}
