package app.screen.action;

import e.b.a.v.a.h.l_2;
import e.b.a.v.a.i.g_2;

import app.ui.OutlinedLabel;

public class PositionAction extends l_2 {

    public boolean valid = false;
    public float startX, startY;
    public float endX, endY;

    public void l(float endX, float endY) {
        this.endX = endX;
        this.endY = endY;
    }

    /**
     * The start position is read when g() runs, not at creation. Actors other than OutlinedLabel
     * leave valid false, and k then does nothing.
     */
    @Override
    public void g() {
        e.b.a.v.a.b_2 actor = b;
        valid = actor instanceof OutlinedLabel;
        if (!valid) return;
        g_2 label = (OutlinedLabel) actor;
        startX = label.f1();
        startY = label.g1();
    }

    @Override
    public void k(float percent) {
        if (!valid) return;
        float x, y;

        // Exact endpoints avoid float rounding at 0 and 1. For example, start 10, end 30 and
        // percent 0.25 give 15.
        if (percent == 0) {
            x = startX;
            y = startY;
        } else if (percent == 1) {
            x = endX;
            y = endY;
        } else {
            x = startX + (endX - startX) * percent;
            y = startY + (endY - startY) * percent;
        }

        ((OutlinedLabel) b).l1(x, y);

    }

}
