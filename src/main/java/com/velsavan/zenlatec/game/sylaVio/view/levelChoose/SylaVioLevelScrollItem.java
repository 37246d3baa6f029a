/*
 * Shows one level as a page in a paged level list: a pooled button with a centered number label
 * and a star beneath it. The three widgets are added to the list rather than the page, so this
 * class positions and shows them itself. bindItem fills them from a LevelItem and locks levels
 * past the group's current id, onPlaced lays them out from the page bounds, and a tap on a bound,
 * unlocked level passes its id to the list's listener and plays a sound.
 */
package com.velsavan.zenlatec.game.sylaVio.view.levelChoose;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.velsavan.zenlatec.game.sylaVio.config.level.SylaVioLevelCfR;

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
import app.config.ConfigRepository;
import app.sylavio.group.GroupDataStore;
import app.sylavio.levelchoose.LevelItem;
import app.sylavio.levelchoose.LevelScrollList;
import app.popup.smallpool.SmallDialogPool;
import app.popup.pool.DialogPool;

public class SylaVioLevelScrollItem extends Page {
	public SylaVioLevelCfR level;
	public CallbackWidget button = DialogPool.getInstance().obtainEnabled();
	public OutlinedLabel numberLabel;
	public RegionWidget star;

	/**
	 * list must be a LevelScrollList, because the button callback casts it to reach its listener.
	 */
	public SylaVioLevelScrollItem(final PagedList list) {
		super(list);
		numberLabel = SmallDialogPool.getInstance().obtain();
		numberLabel.setAlignment(Align.center);
		numberLabel.setColor(Color.BLACK);
		numberLabel.setFontScale(1.5f);
		star = DialogPool.getInstance().obtain();
		star.setRegionNamed("ui/pipeTabStar");
		star.setSize(star.getWidth() * 0.8f, star.getHeight() * 0.8f);

		// A quarter of 90% of the screen width, so on a 1080-wide screen each item is 243 wide.
		this.setWidth(ScreenMetrics.getWidth() * 0.9f * 0.25f);
		this.setHeight(400);
		button.setSize(181.90001f, 181.90001f);

		list.addActor(button);
		list.addActor(numberLabel);
		list.addActor(star);

		button.setCallback(new Callback() {
			@Override
			public void invoke() {
				// level stays null until bindItem runs, so a tap before binding does nothing.
				if (level != null) {
					((LevelScrollList) list).listener.selectLevel(level.getId());
					AudioManager.instance.playSound("audio/uiOpen.mp3");
				}
			}
		});
	}

	@Override
	public void bindItem(PageItem item) {
		// Requires a LevelItem; for level id 25 in a group whose start id is 21, the label below
		// shows 25 - 21 + 1 = 5.
		level = ((LevelItem) item).level;
		// number shown is the position of the level inside its group, starting at 1
		numberLabel.setText(level.getId()
				- ConfigRepository.getInstance().sylaVioLevelCf.getGroupStartLevelId(level.getGroup()) + 1);

		// With current id 7, level 6 is starred and enabled, level 7 is enabled with no star, and
		// level 8 is gray and ignores touches.
		int currentId = GroupDataStore.getInstance().getCurrentId(level.getGroup());
		star.setVisible(level.getId() < currentId);
		if (level.getId() <= currentId) {
			button.setTouchable(Touchable.enabled);
			button.setColor(Color.WHITE);
		} else {
			button.setTouchable(Touchable.disabled);
			button.setColor(Color.GRAY);
		}

		// Cycles the button image by id modulo 6, so id 13 gives remainder 1 and uses rH.
		switch (level.getId() % 6) {
			case 0:
				button.setRegionByName("sylaVio/pH");
				break;
			case 1:
				button.setRegionByName("sylaVio/rH");
				break;
			case 2:
				button.setRegionByName("sylaVio/bH");
				break;
			case 3:
				button.setRegionByName("sylaVio/yH");
				break;
			case 4:
				button.setRegionByName("sylaVio/gH");
				break;
			case 5:
				button.setRegionByName("sylaVio/oH");
				break;
			case 6:
				button.setRegionByName("sylaVio/vH");
				break;
			case 7:
				button.setRegionByName("sylaVio/skyH");
				break;
			case 8:
				button.setRegionByName("sylaVio/wH");
				break;
		}
	}

	@Override
	public void onPlaced() {
		// Centers the button in the page; a page at x 100 with width 243 puts the 181.9-wide
		// button at 100 + 121.5 - 90.95 = 130.55.
		button.setPosition(getX() + getWidth() * .5f - button.getWidth() * .5f, getY() + getHeight() * .5f - button.getHeight() * .5f);
		ActorUtils.centerOn(numberLabel, button);
		// After centering, the label moves up by 5% of the button height, about 9.1 for a 181.9
		// button.
		numberLabel.setY(numberLabel.getY() + button.getHeight() * 0.05f);

		ActorUtils.alignCenterX(star, button);
		// The star's bottom sits 40% of its own height below the button's bottom edge, so the rest
		// overlaps the button.
		star.setY(button.getY() - star.getHeight() * 0.4f);
	}

	@Override
	public void setVisible(boolean visible) {
		button.setVisible(visible);
		numberLabel.setVisible(visible);
		star.setVisible(visible);
	}
}
