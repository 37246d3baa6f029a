/*
 * Creates and lays out the level-choose header: a back button, title image and level label taken
 * from dialog pools, plus a level scroll list built with 12 rows and 2 columns. Positions build on
 * one another in order: the title is centered vertically on the back button, the label is sized to
 * and centered on the title, and the list's height stops at the title's center. Origins are
 * centered so LevelChooseAnimator can scale these actors about their middles. All four actors are
 * added to the given view.
 */
package app.match.level.choose;

import com.badlogic.gdx.utils.Align;
import com.velsavan.zenlatec.game.match.view.chooseLevel.SolmeVelLevelScrollItem;

import app.asset.LocaleAssets;
import app.solmevel.SolmeVelScreen;
import app.popup.pool.DialogPool;
import app.popup.smallpool.SmallDialogPool;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import app.view.ViewBase;

import com.badlogic.gdx.graphics.Color;

public class LevelChooseHeader {

    public CallbackWidget backButton;
    public OutlinedLabel levelNumberLabel;
    public RegionWidget titleImage;
    public LevelScrollList levelScroll;

    public LevelChooseHeader(ViewBase view, SolmeVelScreen screenContext) {

        // Back Button

        backButton = DialogPool.getInstance().obtainEnabled();
        backButton.setRegionNamed("ui/icBack");
        backButton.setX(65f);
        // With scene2d's y-up coordinates, the button's top edge sits 40 units below the screen
        // top and its left edge 65 units from the left.
        backButton.setY(ScreenMetrics.getHeight() - backButton.getHeight() - 40f);
        ActorUtils.centerOrigin(backButton);

        // Level label

        levelNumberLabel = SmallDialogPool.getInstance().obtain();
        // Placeholder text, replaced by the localized "txtLevel" string once the label has been
        // sized and centered.
        levelNumberLabel.setText("1");

        // Title Image

        titleImage = DialogPool.getInstance().obtain();
        titleImage.setRegionNamed("ui/tittleSmall");
        titleImage.setRegionScale(0.6f);
        // Subtracting half the title height lines up the title's center y with the back button's
        // center y.
        titleImage.setY(backButton.getCenterY() - titleImage.getHeight() * 0.5f);
        ActorUtils.centerHorizontally(titleImage);

        levelNumberLabel.setAlignment(Align.center);
        // The label matches the title's width and uses centered alignment, so its text is centered
        // over the title.
        levelNumberLabel.setWidth(titleImage.getWidth());
        ActorUtils.centerOn(levelNumberLabel, titleImage);
        levelNumberLabel.setColor(Color.BLACK);
        levelNumberLabel.setText(LocaleAssets.getBundle().get("txtLevel"));

        ActorUtils.centerOrigin(titleImage);

        // Scroll List

        levelScroll = new LevelScrollList(SolmeVelLevelScrollItem.class, 12, 2,
                screenContext);
        // Height simplifies to titleCenterY - 1.1 * topInset; with y set to 1.1 * topInset, the
        // list runs from there up to the title's center. Example: height 1920, inset 100, title
        // center 1800 gives height 1690, from y 110 to y 1800.
        levelScroll.setSize(ScreenMetrics.getWidth(),
                ScreenMetrics.getHeight() - (ScreenMetrics.getTopInset() * 1.1f)
                        - (ScreenMetrics.getHeight() - titleImage.getCenterY()));
        ActorUtils.centerHorizontally(levelScroll);
        levelScroll.setY(ScreenMetrics.getTopInset() * 1.1f);
        ActorUtils.centerOrigin(levelScroll);

        // Adds

        view.addActor(backButton);
        view.addActor(titleImage);
        view.addActor(levelScroll);
        view.addActor(levelNumberLabel);
    }

}
