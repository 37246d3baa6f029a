/*
 * Full-screen nine-patch shade whose alpha is eased toward 0 or 0.6 on each update, depending on
 * expanded. progress holds the current alpha and is written into backgroundColor, which is then
 * applied to the widget. setExpanded and reset only change the target; the fade itself runs in
 * onUpdate.
 */
package game.ui.crew;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.TextureAssets;
import app.screen2.ScreenMetrics;
import app.ui.RegionWidget;
import app.update.UpdateRegistry;
import app.util.MathUtil;
import zenlatec.element.BoardElement;
import com.badlogic.gdx.scenes.scene2d.Group;

public class DummyPanel extends BoardElement {

    public RegionWidget dummyWidget;
    public float        progress;
    public boolean      expanded = true;

    /**
     * Alpha aimed for while collapsed; the step given to approach each update is scaledDelta times
     * animSpeed, so 2 × scaledDelta.
     */
    public final float targetProgress = 0.6f;
    public final float animSpeed      = 2f;

    /**
     * The same Color object is changed and reapplied on each update; it starts at alpha 0,
     * matching progress.
     */
    public Color backgroundColor = new Color(0.047058824f, 0.078431375f, 0.27058825f, 0.f);

    public DummyPanel() {
        dummyWidget = new RegionWidget(TextureAssets.getNinePatch("ui/dialogDummy"));
        dummyWidget.setSize(
                ScreenMetrics.getWidth(),
                ScreenMetrics.getHeight());
        // The shade only shows the night: taps go through to the animals below it.
        dummyWidget.setTouchable(Touchable.disabled);

        this.setActive(true);

        // Overrides the true initializer, so a new panel starts collapsed and fades in from
        // progress 0 toward targetProgress.
        expanded = false;
    }

    @Override
    public void onUpdate() {
        // Fade the overlay out while expanded, otherwise towards its target alpha
        if (expanded)
            progress = MathUtil.approach(progress, 0, UpdateRegistry.scaledDelta * animSpeed);
        else
            progress = MathUtil.approach(progress, targetProgress, UpdateRegistry.scaledDelta * animSpeed);

        backgroundColor.a = progress;
        dummyWidget.setColor(backgroundColor);
    }

    @Override
    public void addToGroup(Group group) {
        group.addActor(dummyWidget);
    }

    @Override
    public void reset() {
        // Sets expanded rather than clearing it, so after a reset the shade fades back to alpha 0.
        this.expanded = true;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public float getWidth() {
        return dummyWidget.getWidth();
    }

}
