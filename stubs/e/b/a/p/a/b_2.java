package e.b.a.p.a;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class b_2 extends AndroidApplicationConfiguration {
}
