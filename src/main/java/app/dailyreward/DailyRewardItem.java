package app.dailyreward;

import com.velsavan.zenlatec.config.dailyReward.DailyRewardCfR;

import e.b.a.r.b_2;
import e.b.a.v.a.h.a;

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
        bulb.setScale(0.6f);

        rewardLabel.X0(frame.n0());
        rewardLabel.l(b_2.e);
        rewardLabel.i1(1);

        dayLabel.X0(frame.n0());
        dayLabel.l(b_2.e);
        dayLabel.i1(1);
        dayLabel.k1(0.85f);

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
        frame.Q(a.e(0.2f));
        bulb.Q(a.e(0.2f));
        tick.Q(a.e(0.2f));
        dayLabel.Q(a.e(0.2f));
        rewardLabel.Q(a.e(0.2f));
    }

    /**
     * Fades out all sub-actors of this item.
     */
    public void fadeOut() {
        frame.Q(a.c(0.4f));
        bulb.Q(a.c(0.4f));
        tick.Q(a.c(0.4f));
        dayLabel.Q(a.c(0.4f));
        rewardLabel.Q(a.c(0.4f));
    }

    /**
     * Resets all sub-actor alpha to zero without animation.
     */
    public void resetAlpha() {
        frame.Q(a.e(0));
        bulb.Q(a.e(0));
        tick.Q(a.e(0));
        dayLabel.Q(a.e(0));
        rewardLabel.Q(a.e(0));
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
        this.dayLabel.n1("Day " + dailyReward.getId());
        this.rewardLabel.n1("+" + dailyReward.getAmount());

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
        tick.W0(dailyReward.getId() < GameProgress.getInstance().getCurrentDailyReward());
        rewardLabel.W0(!tick.v0());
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
        frame.M0(x, y);

        // Z0 after centering replaces the vertical position, so only the horizontal centering is
        // kept.
        ActorUtils.centerOn(bulb, frame);
        bulb.Z0(y + frame.d0() * 0.46f);

        rewardLabel.M0(x, y + frame.d0() * 0.125f);
        dayLabel.M0(x, y - dayLabel.d0());

        ActorUtils.centerOn(tick, frame);
        tick.Z0(y + frame.d0() * 0.125f);
    }

}
