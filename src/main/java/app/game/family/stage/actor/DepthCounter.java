package app.game.family.stage.actor;

import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import zenlatec.element.BoardElement;
import app.game.family.stage.FamilyAssets;
import app.game.family.stage.FamilyStage;
import e.b.a.r.b_2;
import e.b.a.v.a.e_2;

// Description: Clock icon and score label for the family level.
public class DepthCounter extends BoardElement {

    public RegionWidget clockImage;
    public OutlinedLabel scoreLabel;
    public FamilyStage screen;

    public DepthCounter(FamilyStage screen) {
        super();
        this.screen = screen;
        clockImage = new RegionWidget(FamilyAssets.clockIcon);
        clockImage.setScale(1.2f);
        // Literal start text. The first onUpdate replaces it with the real score, which starts at
        // 0.
        scoreLabel = new OutlinedLabel("30m");
        scoreLabel.i1(1);
        scoreLabel.l(b_2.e);
        setActive(true);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Reads next's score every update, so the label follows each addScore call.
        scoreLabel.setText(screen.getQuiz().getNext().getScore() + "m");
    }

    @Override
    public void addToGroup(e_2 group) {
        group.d1(clockImage);
        group.d1(scoreLabel);
    }

    @Override
    public void setPosition(float x, float y) {
        // x is the clock's horizontal centre: the clock is shifted left by half its width, and the
        // label is placed beside it.
        clockImage.M0(x - clockImage.n0() * 0.5f, y);
        ActorUtils.placeBeside(scoreLabel, clockImage);
        scoreLabel.Z0(clockImage.q0() + clockImage.d0() * 0.25f);
    }

    @Override
    public float getWidth() {
        // Reports only the clock's width. FamilyStage uses this to place the counter.
        return clockImage.n0();
    }

    /**
     * Nothing to reset. The label is rebuilt from the score on the next update.
     */
    @Override
    public void reset() {

    }
}
