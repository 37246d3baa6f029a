package e.b.a.r.n;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class e_2 extends NinePatch {
    public e_2(TextureRegion region, int left, int right, int top, int bottom) {
        super(region, left, right, top, bottom);
    }
}
