package e.b.a.r.n;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class m extends TextureRegion {
    public m(Texture texture) {
        super(texture);
    }

    public m(TextureRegion region) {
        super(region);
    }

    /** getRegionHeight */
    public int b() {
        return getRegionHeight();
    }

    /** getRegionWidth */
    public int c() {
        return getRegionWidth();
    }

    /** getRegionX */
    public int d() {
        return getRegionX();
    }

    /** getRegionY */
    public int e() {
        return getRegionY();
    }

    /** getTexture */
    public Texture f() {
        return getTexture();
    }
}
