/*
 * Animates the font scale of an OutlinedLabel from its value at start to a target set with l. The
 * field names say position, but scale is what changes, and other actors are left alone.
 */
package app.screen.action;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.ui.OutlinedLabel;

public class PositionAction extends TemporalAction {

    public boolean valid = false;
    public float startX, startY;
    public float endX, endY;

    public void l(float endX, float endY) {
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public void begin() {
        Actor actor = target;
        // Checked once per run, so update does nothing for any other kind of actor.
        valid = actor instanceof OutlinedLabel;
        if (!valid) return;
        Label label = (OutlinedLabel) actor;
        startX = label.getFontScaleX();
        startY = label.getFontScaleY();
    }

    @Override
    public void update(float percent) {
        if (!valid) return;
        float x, y;

        // The end points are set exactly rather than computed, so percent 1 gives endX with no
        // float drift.
        if (percent == 0) {
            x = startX;
            y = startY;
        } else if (percent == 1) {
            x = endX;
            y = endY;
        } else {
            // e.g. start 1, end 2 and percent 0.25 give 1.25.
            x = startX + (endX - startX) * percent;
            y = startY + (endY - startY) * percent;
        }

        ((OutlinedLabel) target).setFontScale(x, y);

    }

}
