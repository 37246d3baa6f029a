/*
 * Draws one level cell in the paged level-choice list: a tappable frame, the level number and
 * three stars. The constructor takes widgets from pools and adds them to the list itself, not to
 * this page, so the page's bounds only mark a slot that onPlaced positions them in, and setVisible
 * forwards to each widget. bindItem fills the cell from a LevelItem and saved progress, greying
 * and disabling it when its record id is past the group's current level id. Tapping an enabled
 * cell passes the record id to the list's manager and plays a sound.
 */
package com.velsavan.zenlatec.game.plumber.view.chooseLevel;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.velsavan.zenlatec.game.plumber.config.level.PlumberLevelCfR;
import com.velsavan.zenlatec.game.plumber.data.schema.PlumberLevelData;

import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import ui.paging.Page;
import ui.paging.PageItem;
import ui.paging.PagedList;
import app.util.ActorUtils;
import app.util.Callback;
import app.audio.AudioManager;
import game.plumber.progress.ProgressStore;
import plumber.levelchoose.LevelItem;
import plumber.levelchoose.LevelScrollList;
import app.popup.smallpool.SmallDialogPool;
import app.popup.pool.DialogPool;
import com.badlogic.gdx.graphics.Color;

public class PlumberLevelChooseScrollItem extends Page {

    public CallbackWidget levelFrame;
    public OutlinedLabel levelNumberLabel;
    public RegionWidget starOne, starTwo, starThree;
    public PlumberLevelCfR levelRecord;

    public PlumberLevelChooseScrollItem(final PagedList list) {
        super(list);

        levelFrame = DialogPool.getInstance().obtainEnabled();
        levelFrame.setRegionNamed("pipe/level");

        levelNumberLabel = SmallDialogPool.getInstance().obtain();
        levelNumberLabel.setAlignment(1);
        levelNumberLabel.setColor(Color.BLACK);
        levelNumberLabel.setFontScale(1.25f);

        starOne = DialogPool.getInstance().obtain();
        starOne.setRegionNamed("ui/starOff");
        // Each star is cut to a quarter of its region size; onPlaced spaces the stars by these
        // scaled widths.
        starOne.setSize(starOne.getWidth() * 0.25f, starOne.getHeight() * 0.25f);

        starTwo = DialogPool.getInstance().obtain();
        starTwo.setRegionNamed("ui/starOff");
        starTwo.setSize(starTwo.getWidth() * 0.25f, starTwo.getHeight() * 0.25f);

        starThree = DialogPool.getInstance().obtain();
        starThree.setRegionNamed("ui/starOff");
        starThree.setSize(starThree.getWidth() * 0.25f, starThree.getHeight() * 0.25f);

        // Slot width is a quarter of 90% of the screen width, e.g. a 720-wide screen gives 720 *
        // 0.9 * 0.25 = 162.
        this.setWidth(ScreenMetrics.getWidth() * 0.9f * 0.25f);
        this.setHeight(400);

        // onPlaced centres the frame in the slot from this size, so it must be set before
        // placement.
        levelFrame.setSize(181.90001f, 181.90001f);

        list.addActor(levelFrame);
        list.addActor(levelNumberLabel);
        list.addActor(starOne);
        list.addActor(starTwo);
        list.addActor(starThree);

        // Taps before bindItem do nothing because levelRecord is still null. onLevelSelected gets the
        // record id, not the number shown on the cell.
        levelFrame.setCallback(new Callback() {

            @Override
            public void invoke() {
                if (levelRecord != null) {
                    ((LevelScrollList) list).manager.onLevelSelected(levelRecord.getId());
                    AudioManager.instance.playSound("audio/uiOpen.mp3");
                }
            }
        });
    }

    @Override
    public void bindItem(PageItem item) {
        LevelItem levelItem = (LevelItem) item;
        this.levelRecord = levelItem.level;
        levelNumberLabel.setText(levelItem.index);
        // Unlocking below compares record ids against this value for the level's own group.
        int currentId = ProgressStore.getInstance().getCurrentLevelId(levelRecord.getGroup());
        PlumberLevelData data = ProgressStore.getInstance().getLevelData((levelRecord.getId()));
        // Stars are hidden first so a reused cell that showed a rated level keeps no old stars
        // when the newly bound level has no saved data.
        starOne.setVisible(false);
        starTwo.setVisible(false);
        starThree.setVisible(false);
        // Each star lights when star reaches its rank; e.g. star 2 lights the first two and leaves
        // the third off.
        if (data != null) {
            starOne.setVisible(true);
            starTwo.setVisible(true);
            starThree.setVisible(true);
            if (data.star >= 1)
                starOne.setRegionByName("ui/starOn");
            else
                starOne.setRegionByName("ui/starOff");
            if (data.star >= 2)
                starTwo.setRegionByName("ui/starOn");
            else
                starTwo.setRegionByName("ui/starOff");
            if (data.star >= 3)
                starThree.setRegionByName("ui/starOn");
            else
                starThree.setRegionByName("ui/starOff");

        }
        // Compares record ids, not the number on the cell; e.g. currentId 12 enables every record
        // with id 12 or lower in this group.
        if (levelRecord.getId() <= currentId) {
            this.levelFrame.setColor(Color.WHITE);
            this.levelFrame.setTouchable(Touchable.enabled);
        } else {
            this.levelFrame.setColor(Color.GRAY);
            this.levelFrame.setTouchable(Touchable.disabled);
        }
    }

    @Override
    public void onPlaced() {

        // Centres the frame in the slot; with slot width 162 and height 400, x = getX() + 81 -
        // 90.95 and y = getY() + 200 - 90.95, so the frame slightly overhangs the slot sideways.
        this.levelFrame.setPosition(this.getX() + this.getWidth() * 0.5f - levelFrame.getWidth() * 0.5f, this.getY() + this.getHeight() * 0.5f - levelFrame.getHeight() * 0.5f);

        ActorUtils.centerOn(levelNumberLabel, levelFrame);
        // Nudges the number up by 1% of the frame height, about 1.8 units.
        levelNumberLabel.setY(levelNumberLabel.getY() + levelFrame.getHeight() * 0.01f);

        ActorUtils.alignCenterX(starTwo, levelFrame);
        // The middle star's bottom sits 0.4 of its height below the frame, so its upper 60%
        // overlaps the frame's bottom edge.
        starTwo.setY(this.levelFrame.getY() - starTwo.getHeight() * 0.4f);
        starOne.setY(starTwo.getY());
        // Side stars sit 1.1 star widths from the middle one, leaving a gap of a tenth of a width.
        starOne.setX(starTwo.getX() - starOne.getWidth() * 1.1f);
        starThree.setY(starTwo.getY());
        starThree.setX(starTwo.getX() + starThree.getWidth() * 1.1f);
    }

    @Override
    public void setVisible(boolean visible) {
        this.levelFrame.setVisible(visible);
        this.levelNumberLabel.setVisible(visible);
        this.starOne.setVisible(visible);
        this.starTwo.setVisible(visible);
        this.starThree.setVisible(visible);
    }

}
