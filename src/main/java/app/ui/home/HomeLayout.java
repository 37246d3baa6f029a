/*
 * Builds the home screen's actors, places them from ScreenMetrics sizes and adds them to the given
 * view. Top-left holds the settings button with the daily button to its right; top-right holds the
 * booster panel, with an icon and a count label laid over it. Below the logo, a scroll pane holds
 * one StageButton per game record, and its content height comes from the record count. The fields
 * are public so HomeView can attach callbacks and HomeTransition can animate them after
 * construction.
 */
package app.ui.home;

import com.velsavan.zenlatec.config.game.GameCfR;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import app.config.ConfigRepository;
import app.screen2.ScreenMetrics;
import app.shader.FlowMapEffect;
import app.ui.CallbackWidget;
import app.ui.EffectWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import app.view.ViewBase;

import java.util.ArrayList;

/**
 * Home screen widgets: logo, settings and daily buttons, booster counter
 * and a scroll pane holding one button per stage.
 */
public class HomeLayout {
    public Group scrollContent;
    public ScrollPane scrollPane;
    public CallbackWidget settingsButton;
    public RegionWidget panel;
    public RegionWidget bulbIcon;
    public OutlinedLabel amountLabel;
    public CallbackWidget dailyButton;
    public EffectWidget logo;
    public ArrayList<StageButton> stageButtons = new ArrayList<>();


    public HomeLayout(ViewBase view) {
        FlowMapEffect flowMapEffect = new FlowMapEffect();
        ActorUtils.centerHorizontally(logo = new EffectWidget("avatar/logo"));
        logo.setY(ScreenMetrics.getHeight() * 0.625f);
        logo.setEffect(flowMapEffect);
        settingsButton = new CallbackWidget("ui/btnSetting");
        bulbIcon = new RegionWidget("ui/bulbOn");
        panel = new RegionWidget("ui/panel1");
        amountLabel = new OutlinedLabel("22");
        settingsButton.setX(65);
        // The settings button's top edge sits 80 units below the top of the screen.
        settingsButton.setY(ScreenMetrics.getHeight() - settingsButton.getHeight() - 80);

        // The panel's right edge is 55 in from the screen's right edge and its top is 105 below
        // the top; the bulb and label below are placed relative to it.
        panel.setX(ScreenMetrics.getWidth() - panel.getWidth() - 55);
        panel.setY(ScreenMetrics.getHeight() - panel.getHeight() - 105);
        bulbIcon.setX(panel.getX() - 50);
        bulbIcon.setY(panel.getY() + 5);
        amountLabel.setWidth(panel.getWidth() * 0.7f);
        amountLabel.setAlignment(1);
        amountLabel.setHeight(panel.getHeight());
        amountLabel.setY(panel.getY());
        // The label is 0.7 of the panel width and starts 0.4 of its own width in, so it spans 0.28
        // to 0.98 of the panel; for a 200-wide panel that is 56 to 196.
        amountLabel.setX(panel.getX() + amountLabel.getWidth() * 0.4f);
        amountLabel.setFontScale(1.1f);

        // One 500-unit row per two stages
        scrollContent = new Group();
        // With 5 records, ceil(2.5) gives 3 rows and a height of 1500. StageButton computes row
        // positions with the same formula, so the two must change together.
        scrollContent.setSize(ScreenMetrics.getWidth(), 500 * MathUtils.ceil(ConfigRepository.getInstance().gameCf.records.size() * 0.5f));
        scrollPane = new ScrollPane(scrollContent);
        // The pane's bottom is at 1.1 insets and its top at 0.6 of the screen height plus 0.1
        // inset, just under the logo at 0.625.
        scrollPane.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight() * 0.6f - ScreenMetrics.getTopInset());
        scrollPane.setY(ScreenMetrics.getTopInset() * 1.1f);

        for (GameCfR record : ConfigRepository.getInstance().gameCf.records) {
            StageButton stageButton = new StageButton(record, scrollContent);
            stageButtons.add(stageButton);
        }
        dailyButton = new CallbackWidget("ui/btnDaily");
        dailyButton.setRegionScale(0.7f);
        ActorUtils.centerOrigin(dailyButton);
        ActorUtils.alignCenterY(dailyButton, settingsButton);
        dailyButton.setX(settingsButton.getX() + settingsButton.getWidth() + 30);
        // Children draw in the order they are added, so the daily button, added last, draws over
        // the rest.
        view.addActor(settingsButton);
        view.addActor(panel);
        view.addActor(bulbIcon);
        view.addActor(amountLabel);
        view.addActor(logo);
        view.addActor(scrollPane);
        view.addActor(dailyButton);


        // Centred origins make the transition's scale-from-zero grow the logo and button from
        // their middles.
        ActorUtils.centerOrigin(logo);
        ActorUtils.centerOrigin(settingsButton);

    }

}
