package e.b.a.v.a.i;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import e.b.a.v.a.b_2;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class g_2 extends Label implements b_2 {
    public g_2(CharSequence text, LabelStyle style) {
        super(text, style);
    }

    /** LabelStyle */
    public static class a extends LabelStyle {
        public a(BitmapFont font, Color fontColor) {
            super(font, fontColor);
        }
    }

    /** getFontScaleX */
    public float f1() {
        return getFontScaleX();
    }

    /** getFontScaleY */
    public float g1() {
        return getFontScaleY();
    }

    /** setAlignment */
    public void i1(int alignment) {
        setAlignment(alignment);
    }

    /** setFontScale */
    public void k1(float fontScale) {
        setFontScale(fontScale);
    }

    /** setFontScale */
    public void l1(float fontScaleX, float fontScaleY) {
        setFontScale(fontScaleX, fontScaleY);
    }

    /** setText */
    public void n1(CharSequence newText) {
        setText(newText);
    }

    /** setText */
    public boolean o1(int value) {
        return setText(value);
    }

    /** setWrap */
    public void p1(boolean wrap) {
        setWrap(wrap);
    }
}
