/*
 * Builds and places the widgets of a match-game view inside the given parent: four callback
 * buttons, two panels with booster and move labels, a tilted match image, a hint panel with a
 * wrapping label, a title label and a full-screen backdrop. Buttons and images come from
 * DialogPool and labels from SmallDialogPool. They stay in public fields so the owning view can
 * attach callbacks, change text and run actions. All layout happens once in the constructor, and
 * the order of steps matters because many positions are read from widgets placed earlier.
 */
package app.match.view;

import app.screen2.ScreenMetrics;
import app.view.ViewBase;
import app.util.ActorUtils;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.popup.pool.DialogPool;
import app.popup.smallpool.SmallDialogPool;
import com.badlogic.gdx.graphics.Color;

public class GameLayout {
    public GameLayout(ViewBase parent) {
        // The four buttons are obtained with obtainEnabled and typed as CallbackWidget, while
        // plain images and panels use obtain.
        replayButton = DialogPool.getInstance().obtainEnabled();
        replayButton.setRegionNamed("ui/icReplay");

        hintOnButton = DialogPool.getInstance().obtainEnabled();
        hintOnButton.setRegionNamed("ui/bulbOn");
        
        ruleButton = DialogPool.getInstance().obtainEnabled();
        ruleButton.setRegionNamed("ui/icRule");

        homeButton = DialogPool.getInstance().obtainEnabled();
        homeButton.setRegionNamed("ui/icHome");

        parent.addActor(replayButton);
        parent.addActor(hintOnButton);
        parent.addActor(ruleButton);
        parent.addActor(homeButton);

        // Horizontal margin is 5% of the screen width and the Y is the top inset scaled by 1.1;
        // with width 720 and inset 40 this gives x 36 and y 44.
        replayButton.setX(ScreenMetrics.getWidth() * 0.05f);
        replayButton.setY(ScreenMetrics.getTopInset() * 1.1f);

        // The offset uses hintOnButton's getWidth, not ruleButton's. replayButton is placed first
        // because both buttons are aligned to it here.
        ruleButton.setX(ScreenMetrics.getWidth() * 0.95f - hintOnButton.getWidth());
        ActorUtils.alignCenterY(ruleButton, replayButton);
        ActorUtils.alignCenterY(hintOnButton, replayButton);

        // Only the X is centered here, so hintOnButton keeps the Y it just got from replayButton
        // and sits between the replay and rule buttons.
        ActorUtils.centerHorizontally(hintOnButton);

        topPanel = DialogPool.getInstance().obtain();
        topPanel.setRegionNamed("ui/panel1");

        // With width 720 and a panel getWidth of 200, this gives 720 - 200 - 55 = 465.
        topPanel.setX(ScreenMetrics.getWidth() - topPanel.getWidth() - 55);
        // This leaves 50 units between the panel's top edge and the screen height.
        topPanel.setY(ScreenMetrics.getHeight() - topPanel.getHeight() - 50);

        hintOffIcon = DialogPool.getInstance().obtain();
        hintOffIcon.setRegionNamed("ui/bulbOff");

        // Reads topPanel's final X and Y, so topPanel must be placed first; the icon sits 50 units
        // left of the panel and 5 above its bottom.
        hintOffIcon.setX(topPanel.getX() - 50);
        hintOffIcon.setY(topPanel.getY() + 5);

        boosterLabel = SmallDialogPool.getInstance().obtain();
        // Placeholder text only; GameScreen replaces it with the booster amount in onShow and
        // updateBoosters.
        boosterLabel.setText("22");

        // The label gets topPanel's full size so that, once centered on the panel, its text sits
        // within the panel's bounds.
        boosterLabel.setHeight(topPanel.getHeight());
        boosterLabel.setWidth(topPanel.getWidth());
        boosterLabel.setAlignment(1);
        boosterLabel.setFontScale(1.1f);
        boosterLabel.setAlignment(1);

        ActorUtils.centerOn(boosterLabel, topPanel);

        parent.addActor(topPanel);
        parent.addActor(hintOffIcon);
        parent.addActor(boosterLabel);

        // No text is set here; GameScreen writes the start or complete text into it before running
        // a title sequence.
        titleLabel = SmallDialogPool.getInstance().obtain();

        titleLabel.setAlignment(1);
        titleLabel.setColor(0.5372549f, 0.92156863f, 0.20784314f, 1);
        titleLabel.setFontScale(2.25f);
        titleLabel.setOutline(Color.BLACK, 6.0f);

        ActorUtils.centerOrigin(titleLabel);
        ActorUtils.centerOnScreen(titleLabel);

        // Backdrop spans the whole screen and is colored CLEAR, so it is invisible; GameScreen
        // switches its touchable flag on and off around the title sequences.
        backdrop = DialogPool.getInstance().obtain();
        backdrop.setRegionNamed("ui/dummy");
        backdrop.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());

        backdrop.setColor(Color.CLEAR);

        parent.addActor(titleLabel);
        // Backdrop is added after the four buttons, the top panel and its label, and the title
        // label, but before the moves and hint widgets that follow.
        parent.addActor(backdrop);

        // Must come after hintOffIcon is placed. movesPanel then reads homeButton's getY.
        homeButton.setX(ScreenMetrics.getWidth() * 0.05f);
        homeButton.setY(hintOffIcon.getY());

        movesPanel = DialogPool.getInstance().obtain();
        movesPanel.setRegionNamed("ui/panel1");

        // movesPanel shares homeButton's Y; its X waits until matchImage exists, because the X
        // formula needs the image width.
        movesPanel.setY(homeButton.getY());
        
        movesLabel = SmallDialogPool.getInstance().obtain();
        movesLabel.setText("1/1");

        movesLabel.setAlignment(1);
        movesLabel.setFontScale(1.3f);
        // Only the size is set now; the label is centered on movesPanel after the panel gets its
        // final X.
        movesLabel.setSize(movesPanel.getWidth(), movesPanel.getHeight());

        matchImage = DialogPool.getInstance().obtain();
        matchImage.setRegionNamed("solmeVel/match");

        ActorUtils.centerOrigin(matchImage);

        matchImage.setRotation(45);
        // Rotation is 45 degrees and the region is drawn at half scale.
        matchImage.setRegionScale(0.5f);

        // Horizontal position is half the screen width; with width 720 this is 360.
        matchImage.setX(ScreenMetrics.getWidth() * 0.5f);
        // Reads movesPanel's getY, so movesPanel.setY must be set before this.
        matchImage.setY(movesPanel.getY() + matchImage.getWidth() * 0.5f);

        // Needs matchImage's getWidth, so matchImage is built first. With width 720, panel getWidth 150 and
        // match getWidth 40, this gives 360 - 150 + 10 = 220.
        movesPanel.setX((ScreenMetrics.getWidth() * 0.5f) - movesPanel.getWidth() + (matchImage.getWidth() * 0.25f));

        // Must follow movesPanel.setX; centering earlier would use the panel's unset X.
        ActorUtils.centerOn(movesLabel, movesPanel);

        parent.addActor(movesPanel);
        parent.addActor(movesLabel);
        parent.addActor(matchImage);

        hintPanel = DialogPool.getInstance().obtain();
        hintPanel.setRegionNamed("ui/pipePanel");
        
        ActorUtils.centerHorizontally(hintPanel);

        // With a panel getHeight of 80, this gives homeButton.getY() - 88.
        hintPanel.setY(homeButton.getY() - hintPanel.getHeight() * 1.1f);

        parent.addActor(hintPanel);

        // Sized from hintPanel: with a 600 by 80 panel this gives 570 by 76, and wrapping keeps
        // long hints inside that width.
        hintLabel = SmallDialogPool.getInstance().obtain();
        hintLabel.setAlignment(1);
        hintLabel.setColor(Color.BLACK);
        hintLabel.setFontScale(0.9f);
        hintLabel.setWidth(hintPanel.getWidth() * 0.95f);
        hintLabel.setHeight(hintPanel.getHeight() * 0.9f);
        hintLabel.setWrap(true);
        
        // hintPanel already has its X and Y, so the label lands inside the panel's final place.
        ActorUtils.centerOn(hintLabel, hintPanel);

        parent.addActor(hintLabel);
    }

    public RegionWidget hintOffIcon;

    public OutlinedLabel hintLabel;

    public OutlinedLabel titleLabel;

    public OutlinedLabel movesLabel;

    public OutlinedLabel boosterLabel;

    public RegionWidget matchImage;

    public RegionWidget movesPanel;

    public RegionWidget hintPanel;

    public RegionWidget topPanel;

    /**
     * Full-screen, invisible widget whose touchable flag GameScreen toggles.
     */
    public RegionWidget backdrop;

    public CallbackWidget homeButton;

    public CallbackWidget ruleButton;

    public CallbackWidget hintOnButton;

    public CallbackWidget replayButton;
}
