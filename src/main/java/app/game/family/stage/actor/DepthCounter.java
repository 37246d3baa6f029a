/*
 * Shows a clock icon beside a label giving the next state's score followed by "m". The label
 * starts as "30m" and is rewritten on every onUpdate, so a fresh score of 0 shows "0m" after the
 * first update. setPosition centres the icon on the given x and places the label beside it.
 */
package app.game.family.stage.actor;

import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import zenlatec.element.BoardElement;
import app.game.family.stage.FamilyAssets;
import app.game.family.stage.FamilyStage;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

// Description: Clock icon and score label for the family level.
public class DepthCounter extends BoardElement {

    public RegionWidget clockImage;
    public OutlinedLabel scoreLabel;
    public FamilyStage screen;

    public DepthCounter(FamilyStage screen) {
        super();
        this.screen = screen;
        clockImage = new RegionWidget(FamilyAssets.clockIcon);
        clockImage.setRegionScale(1.2f);
        scoreLabel = new OutlinedLabel("30m");
        scoreLabel.setAlignment(1);
        scoreLabel.setColor(Color.BLACK);
        setActive(true);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // The score is read from the quiz's next state on each update, so the label follows
        // additions made by onStepAdvanced.
        scoreLabel.setText(screen.getQuiz().getNext().getScore() + "m");
    }

    @Override
    public void addToGroup(Group group) {
        group.addActor(clockImage);
        group.addActor(scoreLabel);
    }

    @Override
    public void setPosition(float x, float y) {
        // x is the icon's centre, not its left edge. The label is placed beside the icon, then
        // raised a quarter of the icon's height above the icon's bottom.
        clockImage.setPosition(x - clockImage.getWidth() * 0.5f, y);
        ActorUtils.placeBeside(scoreLabel, clockImage);
        scoreLabel.setY(clockImage.getY() + clockImage.getHeight() * 0.25f);
    }

    @Override
    public float getWidth() {
        // Only the icon's width counts; FamilyStage uses it to keep the counter near the right
        // edge.
        return clockImage.getWidth();
    }

    @Override
    public void reset() {

    }
}
