package app.ui.home;

import com.velsavan.zenlatec.config.game.GameCfR;

import e.b.a.t.f_2;
import e.b.a.v.a.e_2;
import e.b.a.v.a.i.k_2;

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
    public e_2 scrollContent;
    public k_2 scrollPane;
    public CallbackWidget settingsButton;
    public RegionWidget panel;
    public RegionWidget bulbIcon;
    public OutlinedLabel amountLabel;
    public CallbackWidget dailyButton;
    public EffectWidget logo;
    public ArrayList<StageButton> stageButtons = new ArrayList<>();


    /**
     * Widgets placed relative to others need those others positioned first: bulbIcon and
     * amountLabel use panel, and dailyButton uses settingsButton.
     */
    public HomeLayout(ViewBase view) {
        FlowMapEffect flowMapEffect = new FlowMapEffect();
        ActorUtils.centerHorizontally(logo = new EffectWidget("avatar/logo"));
        logo.Z0(ScreenMetrics.getHeight() * 0.625f);
        logo.setEffect(flowMapEffect);
        settingsButton = new CallbackWidget("ui/btnSetting");
        bulbIcon = new RegionWidget("ui/bulbOn");
        panel = new RegionWidget("ui/panel1");
        // Placeholder text; HomeView replaces it with the real booster amount.
        amountLabel = new OutlinedLabel("22");
        settingsButton.Y0(65);
        settingsButton.Z0(ScreenMetrics.getHeight() - settingsButton.d0() - 80);

        panel.Y0(ScreenMetrics.getWidth() - panel.n0() - 55);
        panel.Z0(ScreenMetrics.getHeight() - panel.d0() - 105);
        bulbIcon.Y0(panel.o0() - 50);
        bulbIcon.Z0(panel.q0() + 5);
        amountLabel.X0(panel.n0() * 0.7f);
        amountLabel.i1(1);
        amountLabel.H0(panel.d0());
        amountLabel.Z0(panel.q0());
        amountLabel.Y0(panel.o0() + amountLabel.n0() * 0.4f);
        amountLabel.k1(1.1f);

        // One 500-unit row per two stages
        scrollContent = new e_2();
        scrollContent.T0(ScreenMetrics.getWidth(), 500 * f_2.c(ConfigRepository.getInstance().gameCf.records.size() * 0.5f));
        scrollPane = new k_2(scrollContent);
        // The scroll pane's height is the screen height times 0.6, minus the top inset.
        scrollPane.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight() * 0.6f - ScreenMetrics.getTopInset());
        scrollPane.Z0(ScreenMetrics.getTopInset() * 1.1f);

        // Records are added in list order, but each button's position comes from its id.
        for (GameCfR record : ConfigRepository.getInstance().gameCf.records) {
            StageButton stageButton = new StageButton(record, scrollContent);
            stageButtons.add(stageButton);
        }
        dailyButton = new CallbackWidget("ui/btnDaily");
        dailyButton.setScale(0.7f);
        ActorUtils.centerOrigin(dailyButton);
        ActorUtils.alignCenterY(dailyButton, settingsButton);
        // Sits 30 units to the right of settingsButton, so that button has to be placed before
        // this line.
        dailyButton.Y0(settingsButton.o0() + settingsButton.n0() + 30);
        view.addActor(settingsButton);
        view.addActor(panel);
        view.addActor(bulbIcon);
        view.addActor(amountLabel);
        view.addActor(logo);
        view.addActor(scrollPane);
        view.addActor(dailyButton);


        ActorUtils.centerOrigin(logo);
        ActorUtils.centerOrigin(settingsButton);

    }

}
