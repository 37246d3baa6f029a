package e.b.a.t;

import com.badlogic.gdx.math.Interpolation;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class e_2 extends Interpolation {
    /** linear, slowFast, fastSlow, swingIn, swingOut, bounceOut */
    public static final e_2 a = new e_2(Interpolation.linear);
    public static final e_2 h = new e_2(Interpolation.slowFast);
    public static final e_2 j = new e_2(Interpolation.fastSlow);
    public static final e_2 N = new e_2(Interpolation.swingIn);
    public static final e_2 O = new e_2(Interpolation.swingOut);
    public static final e_2 R = new e_2(Interpolation.bounceOut);

    private final Interpolation real;

    public e_2(Interpolation real) {
        this.real = real;
    }

    @Override
    public float apply(float a) {
        return real.apply(a);
    }

    /** apply(start, end, a) */
    public float b(float start, float end, float a) {
        return apply(start, end, a);
    }
}
