package e.b.a.n.f;

import com.badlogic.gdx.assets.loaders.I18NBundleLoader;

import java.util.Locale;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class f_2 {
    public static class a extends I18NBundleLoader.I18NBundleParameter {
        public a(Locale locale, String encoding) {
            super(locale, encoding);
        }
    }
}
