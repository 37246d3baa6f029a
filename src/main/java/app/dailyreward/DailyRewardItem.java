package app.dailyreward;

import com.velsavan.zenlatec.config.dailyReward.DailyRewardCfR;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.progress.GameProgress;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import app.view.ViewBase;

/**
 * A single daily-reward slot showing the day number, reward amount, frame state, and claimed tick.
 */
public class DailyRewardItem {

    private RegionWidget frame = new RegionWidget("ui/dailyFrame1");
    private RegionWidget bulb = new RegionWidget("ui/bulbOff");
    private RegionWidget tick = new RegionWidget("ui/tick");
    /**
     * Initial texts are overwritten by setReward.
     */
    private OutlinedLabel dayLabel = new OutlinedLabel("Day 12");
    private OutlinedLabel rewardLabel = new OutlinedLabel("+2");

    private DailyRewardCfR dailyReward;

    /**
     * Creates a daily reward item and registers all sub-actors with the given view.
     *
     * @param view the daily-reward view to add actors into
     */
    public DailyRewardItem(ViewBase view) {
        bulb.setRegionScale(0.6f);

        rewardLabel.setWidth(frame.getWidth());
        rewardLabel.setColor(Color.BLACK);
        rewardLabel.setAlignment(1);

        dayLabel.setWidth(frame.getWidth());
        dayLabel.setColor(Color.BLACK);
        dayLabel.setAlignment(1);
        dayLabel.setFontScale(0.85f);

        view.addActor(frame);
        view.addActor(bulb);
        view.addActor(tick);
        view.addActor(dayLabel);
        view.addActor(rewardLabel);
    }

    /**
     * Fades in all sub-actors of this item.
     */
    public void fadeIn() {
        frame.addAction(Actions.fadeOut(0.2f));
        bulb.addAction(Actions.fadeOut(0.2f));
        tick.addAction(Actions.fadeOut(0.2f));
        dayLabel.addAction(Actions.fadeOut(0.2f));
        rewardLabel.addAction(Actions.fadeOut(0.2f));
    }

    /**
     * Fades out all sub-actors of this item.
     */
    public void fadeOut() {
        frame.addAction(Actions.fadeIn(0.4f));
        bulb.addAction(Actions.fadeIn(0.4f));
        tick.addAction(Actions.fadeIn(0.4f));
        dayLabel.addAction(Actions.fadeIn(0.4f));
        rewardLabel.addAction(Actions.fadeIn(0.4f));
    }

    /**
     * Resets all sub-actor alpha to zero without animation.
     */
    public void resetAlpha() {
        frame.addAction(Actions.fadeOut(0));
        bulb.addAction(Actions.fadeOut(0));
        tick.addAction(Actions.fadeOut(0));
        dayLabel.addAction(Actions.fadeOut(0));
        rewardLabel.addAction(Actions.fadeOut(0));
    }

    /**
     * Refreshes the displayed state from the currently assigned reward.
     */
    public void refresh() {
        // Requires setReward to have been called once. With no reward assigned, getId throws a
        // NullPointerException.
        setReward(dailyReward);
    }

    /**
     * Assigns a reward config record and updates all labels and frame state.
     *
     * @param dailyReward the daily reward config record
     */
    public void setReward(DailyRewardCfR dailyReward) {
        this.dailyReward = dailyReward;
        this.dayLabel.setText("Day " + dailyReward.getId());
        this.rewardLabel.setText("+" + dailyReward.getAmount());

        // Days below the current index get the past frame. The current day gets the highlight
        // frame below, but only until today's login is recorded. Example: current 3 and not logged
        // in gives days 1–2 frame3, day 3 frame2, and day 4 onward frame1.
        if (dailyReward.getId() < GameProgress.getInstance().getCurrentDailyReward()) {
            frame.setRegionNamed("ui/dailyFrame3");
        }
        else {
            frame.setRegionNamed("ui/dailyFrame1");
        }

        // Checked after the first branch so the highlight overrides frame1 for today's unclaimed
        // day.
        if (!GameProgress.getInstance().isLoginToday() && dailyReward.getId() == GameProgress.getInstance().getCurrentDailyReward()) {
            frame.setRegionNamed("ui/dailyFrame2");
        }

        // Tick visibility is set first because the reward label reads it on the next line. Claimed
        // days show the tick instead of the amount.
        tick.setVisible(dailyReward.getId() < GameProgress.getInstance().getCurrentDailyReward());
        rewardLabel.setVisible(!tick.isVisible());
    }

    /**
     * Positions the item frame and all child actors at the given screen coordinates.
     *
     * @param x the left-edge x position
     * @param y the bottom-edge y position
     */
    public void layout(float x, float y) {
        // y is the frame's bottom edge. With a 200-high frame, the bulb sits at y+92, the reward
        // label and tick at y+25, and the day label just below the frame.
        frame.setPosition(x, y);

        // setY after centering replaces the vertical position, so only the horizontal centering is
        // kept.
        ActorUtils.centerOn(bulb, frame);
        bulb.setY(y + frame.getHeight() * 0.46f);

        rewardLabel.setPosition(x, y + frame.getHeight() * 0.125f);
        dayLabel.setPosition(x, y - dayLabel.getHeight());

        ActorUtils.centerOn(tick, frame);
        tick.setY(y + frame.getHeight() * 0.125f);
    }

}
