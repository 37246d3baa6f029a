/*
 * A square tile in the SolmeVel paged level list. The constructor takes a background, a number
 * label, a tick and a lock from the dialog pools and adds them to the list. bindItem compares the
 * bound level's id with the player's current level to pick which icon shows and whether the tile
 * takes taps. onPlaced positions the widgets inside the page's box, and setVisible toggles all
 * four together. Tapping the background sends the bound level's id to the list's
 * screenContext.selectLevel.
 */
package com.velsavan.zenlatec.game.match.view.chooseLevel;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.velsavan.zenlatec.game.match.config.level.SolmeVel_LevelCfR;

import app.match.level.choose.LevelItem;
import app.match.level.choose.LevelScrollList;
import app.solmevel.progress.LevelProgress;
import app.popup.pool.DialogPool;
import app.popup.smallpool.SmallDialogPool;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import app.util.Callback;
import ui.paging.Page;
import ui.paging.PagedList;
import ui.paging.PageItem;
import com.badlogic.gdx.graphics.Color;

public class SolmeVelLevelScrollItem extends Page {

  /**
   * Shared by all items, and each constructor overwrites it with its own height, which is half the
   * screen width (a 720-wide screen gives 360).
   */
  public static float itemHeight;
  
  // ============================================================================
  // Variable (properties)
  // ============================================================================
  public SolmeVel_LevelCfR levelConfig;

  public CallbackWidget background;
  public OutlinedLabel numberLabel;
  public RegionWidget tickImage;
  public RegionWidget lockImage;

  
  // ============================================================================
  // Constructor
  // ============================================================================
  
  public SolmeVelLevelScrollItem(final PagedList pagedList) {
    super(pagedList);
    // The cast runs at construction, so the list passed in must be a LevelScrollList or this
    // constructor throws.
    final LevelScrollList list = (LevelScrollList) pagedList;
    
    // Create widgets
    setWidth(ScreenMetrics.getWidth() * 0.5f);
    setHeight(getWidth());
    background = DialogPool.getInstance().obtainEnabled();
    background.setRegionNamed("solmeVel/levelOn");

    numberLabel = SmallDialogPool.getInstance().obtain();
    numberLabel.setText("1");

    tickImage = DialogPool.getInstance().obtain();
    tickImage.setRegionNamed("ui/tick");

    lockImage = DialogPool.getInstance().obtain();
    lockImage.setRegionNamed("ui/icLock");

    // Set properties
    numberLabel.setOutlineColor(Color.BLACK);
    numberLabel.setFontStyle(1);
    numberLabel.setFontScale(1.5f);
    // The label gets the lock icon's size, so centering either of them on the background lands
    // them on the same box.
    numberLabel.setSize(lockImage.getWidth(), lockImage.getHeight());
    
    // Add actors
    pagedList.addActor(background);
    pagedList.addActor(numberLabel);
    pagedList.addActor(tickImage);
    pagedList.addActor(lockImage);

    // Assign listeners
    background.setCallback(new Callback() {
      @Override
      public void invoke() {
        // levelConfig stays null until the first bindItem, so a tap on an unbound tile does
        // nothing.
        if (getLevel(SolmeVelLevelScrollItem.this) == null || list == null) return;
        list.screenContext.selectLevel(getLevel(SolmeVelLevelScrollItem.this).getId());
      }
    });


    itemHeight = getHeight();
  }

  /**
   * Returns null before the item's first bindItem.
   */
  public static SolmeVel_LevelCfR getLevel(SolmeVelLevelScrollItem item) {
    return item.levelConfig;
  }
  

  // ============================================================================
  // Overriding Methods
  // ============================================================================

  @Override
  public void bindItem(final PageItem item) {
    final LevelItem levelItem = (LevelItem) item;
    levelConfig = levelItem.levelConfig;
    int currentLevel = LevelProgress.getInstance().getCurrentLevel();

    // Pages are reused for other levels, so each bind first undoes the hiding and disabling left
    // by the previous bind.
    tickImage.setVisible(true);
    lockImage.setVisible(true);
    numberLabel.setVisible(true);

    background.setRegionNamed("solmeVel/levelOn");
    background.setTouchable(Touchable.enabled);

    // Exactly one of the three icons is left visible. With current level 5: id 7 shows only the
    // lock on the levelOff art and ignores taps, id 5 shows only its number, and id 3 shows only
    // the tick.
    if (levelConfig.getId() > currentLevel) {
      numberLabel.setVisible(false);
      tickImage.setVisible(false);

      background.setRegionNamed("solmeVel/levelOff");
      // A locked tile takes no taps.
      background.setTouchable(Touchable.disabled);
    } else if (levelConfig.getId() == currentLevel) {
      tickImage.setVisible(false);
      lockImage.setVisible(false);
    } else {
      numberLabel.setVisible(false);
      lockImage.setVisible(false);
    }
    // The text is set in every branch, even when the label is hidden.
    numberLabel.setText(levelConfig.getId());
  }  

  @Override
  public void onPlaced() {
    // Place card first
    background.setPosition(getX() + getWidth() * 0.5f - background.getWidth() * 0.5f, getY() + getHeight() * 0.5f - background.getHeight() * 0.5f);
    
    // Place number, lock & tick on top of card
    ActorUtils.centerOn(numberLabel, background);
    // The three shifts net out to 0.1 of the background's width to the left and 0.1 of its height
    // down. On a 200x200 background that is 20 left and 20 down from center.
    numberLabel.setY(numberLabel.getY() + (background.getHeight() * (0.05f)));
    numberLabel.setX(numberLabel.getX() - (background.getWidth() * (0.1f)));
    numberLabel.setY(numberLabel.getY() - (background.getHeight() * (0.15f)));

    ActorUtils.alignCenterX(lockImage, background);
    lockImage.setY(background.getY() - lockImage.getHeight() * 0.4f);

    ActorUtils.alignCenterX(tickImage, background);
    lockImage.setY(tickImage.getY() - tickImage.getHeight() * 0.4f);

    // These two run after the lock and tick offsets above, so the final tick and lock positions
    // come from centerOn against the label.
    ActorUtils.centerOn(tickImage, numberLabel);
    // Tick and lock share the label's center, and bindItem shows only one of them at a time.
    ActorUtils.centerOn(lockImage, numberLabel);
  }

  @Override
  public void setVisible(final boolean visible) {
    // Passing true shows the tick, the lock and the number together, undoing bindItem's choice, so
    // the right icon shows only if bindItem runs after this call.
    background.setVisible(visible);
    numberLabel.setVisible(visible);
    tickImage.setVisible(visible);
    lockImage.setVisible(visible);
  }

}
