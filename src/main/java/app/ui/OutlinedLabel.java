/*
 * Draws a Label in the shared font style, with an optional outline. The outline draws the text's
 * cached glyphs eight times in the outline colour, each copy shifted by outlineWidth toward one
 * neighbour direction, and the normal text is then drawn over them. setOutline turns the outline
 * on; setFontStyle switches it on or off without touching colour or width.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.FontAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A label in the game's font that can draw its text with an outline around it. It takes no taps,
 * so a label over a button leaves the tap to the button.
 */
public class OutlinedLabel extends Label {
    /**
     * Eight x,y unit pairs, for the four sides and four diagonals; with width 2 the copies sit at
     * offsets such as (2,0) and (2,2).
     */
    private static final float[] DIRECTIONS = {1, 0, 1, 1, 0, 1, -1, 1, -1, 0, -1, -1, 0, -1, 1, -1};

    private final Color outlineColor = new Color(Color.BLACK);
    private final Color drawColor = new Color();
    private float outlineWidth = 2;
    private boolean outlined;

    public OutlinedLabel(CharSequence text) {
        super(text, FontAssets.style);
        setTouchable(Touchable.disabled);
    }

    public void setOutline(Color color, float width) {
        outlineColor.set(color);
        outlineWidth = width;
        outlined = true;
    }

    public void setOutlineColor(Color color) {
        outlineColor.set(color);
    }

    /** 0 draws the text plain, 1 with its outline. */
    public void setFontStyle(int style) {
        outlined = style == 1;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // A label grown from font scale 0 (the start and complete titles) shows nothing until it
        // grows; libGDX's font refuses a 0 scale, so it is not laid out then.
        if (getFontScaleX() == 0 || getFontScaleY() == 0) return;
        if (outlined && outlineWidth > 0) {
            // Lays the cache out for the current text before its glyphs are drawn.
            validate();
            BitmapFontCache cache = getBitmapFontCache();
            drawColor.set(outlineColor);
            // The outline fades with the label: outline alpha 1, label alpha 0.5 and parentAlpha
            // 0.5 give 0.25.
            drawColor.a *= getColor().a * parentAlpha;
            cache.tint(drawColor);
            for (int i = 0; i < DIRECTIONS.length; i += 2) {
                cache.setPosition(getX() + DIRECTIONS[i] * outlineWidth, getY() + DIRECTIONS[i + 1] * outlineWidth);
                cache.draw(batch);
            }
        }
        // Drawn last, so the text lies on top of the eight outline copies.
        super.draw(batch, parentAlpha);
    }
}
