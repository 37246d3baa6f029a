package e.b.a.r;

import com.badlogic.gdx.graphics.Color;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class b_2 extends Color {
    /** WHITE, GRAY, DARK_GRAY, BLACK, CLEAR. They hide Color's a and g: read r, g, b, a through a Color. */
    public static final b_2 a = new b_2(Color.WHITE);
    public static final b_2 c = new b_2(Color.GRAY);
    public static final b_2 d = new b_2(Color.DARK_GRAY);
    public static final b_2 e = new b_2(Color.BLACK);
    public static final b_2 g = new b_2(Color.CLEAR);

    public b_2(float r, float g, float b, float a) {
        super(r, g, b, a);
    }

    public b_2(Color color) {
        super(color);
    }
}
