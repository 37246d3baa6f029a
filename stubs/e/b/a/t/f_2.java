package e.b.a.t;

import com.badlogic.gdx.math.MathUtils;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public final class f_2 {
    /** ceil */
    public static int c(float value) {
        return MathUtils.ceil(value);
    }

    /** ceilPositive */
    public static int d(float value) {
        return MathUtils.ceilPositive(value);
    }

    /** clamp */
    public static float e(float value, float min, float max) {
        return MathUtils.clamp(value, min, max);
    }

    /** clamp */
    public static int f(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }

    /** floor */
    public static int i(float value) {
        return MathUtils.floor(value);
    }

    /** lerp */
    public static float o(float fromValue, float toValue, float progress) {
        return MathUtils.lerp(fromValue, toValue, progress);
    }

    /** random */
    public static float s(float start, float end) {
        return MathUtils.random(start, end);
    }
}
