/*
 * A level tile for the pipe level chooser. The constructor pulls a background, a number label and
 * a star from the pools and adds them to the list. bindItem numbers the level within its group and
 * compares its id with the group's current id from PipeGroupStore to set the star, the tint and
 * touchability. onPlaced centers the card in the page and hangs the star off its bottom edge.
 * Tapping a bound, unlocked tile calls the pane owner's selectLevel and plays a sound.
 */
package com.velsavan.zenlatec.game.pipe.view.levelChoose;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.velsavan.zenlatec.game.pipe.config.level.PipeLevelCfR;

import app.audio.AudioManager;
import app.config.ConfigRepository;
import app.pipe.ui.level.LevelItem;
import app.pipe.ui.level.LevelScrollPane;
import app.popup.pool.DialogPool;
import app.popup.smallpool.SmallDialogPool;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import app.util.Callback;
import pipe.group.PipeGroupStore;
import ui.paging.Page;
import ui.paging.PageItem;
import ui.paging.PagedList;
import com.badlogic.gdx.graphics.Color;

public class PipeLevelChooseScrollItem extends Page {

	// ============================================================================
	// Variable (properties)
	// ============================================================================

	public CallbackWidget background;
	public OutlinedLabel levelNumberLabel;
	public RegionWidget starImage;
	public PipeLevelCfR level;

	// ============================================================================
	// Constructor
	// ============================================================================

	public PipeLevelChooseScrollItem(final PagedList pagedList) {
		super(pagedList);
		// Create widgets
		background = DialogPool.getInstance().obtainEnabled();
		background.setRegionNamed("pipe/level");

		levelNumberLabel = SmallDialogPool.getInstance().obtain();
		levelNumberLabel.setFontStyle(1);
		levelNumberLabel.setOutlineColor(Color.BLACK);
		levelNumberLabel.setFontScale(1.25f);

		starImage = DialogPool.getInstance().obtain();
		starImage.setRegionNamed("ui/pipeTabStar");
		starImage.setSize(starImage.getWidth() * 0.8f, starImage.getHeight() * 0.8f);

		// Set properties
		setWidth(ScreenMetrics.getWidth() * 0.9f * (1f / 4f));
		setHeight(400);
		background.setSize(181.90001f, 181.90001f);

		// Add actors
		pagedList.addActor(background);
		pagedList.addActor(levelNumberLabel);
		pagedList.addActor(starImage);

		// Assign listeners
		background.setCallback(new Callback() {
			@Override
			public void invoke() {
				// level is null until bindItem runs, so taps before that do nothing.
				if (level != null) {
					((LevelScrollPane) pagedList).owner.selectLevel(level.getId());
					AudioManager.instance.playSound("audio/uiOpen.mp3");
				}
			}
		});
	}
	@Override
	public void bindItem(PageItem item)
	{
		LevelItem levelItem = (LevelItem) item;
		level = levelItem.level;

		// Shows the level's place within its group, not its id: the third level of a group reads 3
		// whatever its id.
		levelNumberLabel.setText(ConfigRepository.getInstance().pipeLevelCf.getLevelNumber(levelItem.level));

		int currentId = PipeGroupStore.getInstance().getCurrentId(level.getGroup());

		// With current id 12: id 10 shows the star and is white and tappable, id 12 is white and
		// tappable with no star, and id 14 is gray and ignores taps.
		starImage.setVisible(((level.getId()<currentId)));
		if (level.getId() <= currentId)
		{
			// Level is unlocked
			background.setColor(Color.WHITE);
			background.setTouchable(Touchable.enabled);
		} else
		{
			background.setColor(Color.GRAY);
			background.setTouchable(Touchable.disabled);
		}
	}


	@Override
	public void onPlaced() {
		// Place card first
		background.setPosition(getX() + getWidth() * 0.5f - background.getWidth() * 0.5f,
				getY() + getHeight() * 0.5f - background.getHeight() * 0.5f);

		// Place number & star on top of card
		ActorUtils.centerOn(levelNumberLabel, background);
		// A small lift of 1% of the card height, about 1.8 on the 181.9 card.
		levelNumberLabel.setY(levelNumberLabel.getY() + (background.getHeight()
				* (0.01f)));
		ActorUtils.alignCenterX(starImage, background);
		// The star's bottom 40% hangs below the card and its upper 60% overlaps the card's bottom
		// edge.
		starImage.setY(background.getY() - starImage.getHeight()*0.4f);
	}

	@Override
	public void setVisible(final boolean visible) {
		// Passing true also shows the star on levels where bindItem hid it.
		background.setVisible(visible);
		levelNumberLabel.setVisible(visible);
		starImage.setVisible(visible);
	}
}
