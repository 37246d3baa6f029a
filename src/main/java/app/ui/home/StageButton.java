package app.ui.home;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.velsavan.zenlatec.config.game.GameCfR;

import app.asset.TextureAssets;
import app.audio.AudioManager;
import app.config.ConfigRepository;
import app.navigation.ScreenRouter;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.LocalizedLabel;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import app.util.Callback;

import e.b.a.r.b_2;
import e.b.a.t.f_2;
import e.b.a.v.a.e_2;

/**
 * One button per stage record, placed in a two-column grid inside the scroll content it is given.
 */
public class StageButton {
    public GameCfR config;
    public RegionWidget titleImage;

    public CallbackWidget image;
    public OutlinedLabel comingSoonLabel;
    public StageButton(GameCfR config, e_2 parent){
        this.config = config;
        parent.d1(image = new CallbackWidget(config.getImg()));
        // Two buttons per row, rows counted down from the top of the scroll content
        image.Y0((config.getId() - 1) % 2 * ScreenMetrics.getWidth() * 0.5f + ScreenMetrics.getWidth() * 0.25f - image.n0() * 0.5f);
        // Ids 1 and 2 share a row, and the +250 centres the button in its 500-unit row. The row
        // count must match the height HomeLayout gives scrollContent.
        image.Z0(500 * (f_2.c(ConfigRepository.getInstance().gameCf.records.size() * 0.5f) - f_2.i((config.getId() - 1) * 0.5f) - 1) + 250 - image.d0() * 0.5f);
        image.setCallback(new Callback() {
            @Override
            public void invoke() {
                // Blocks repeated taps while the screen changes; refreshState enables touch again
                // the next time the home view is shown.
                image.V0(Touchable.disabled);
                ScreenRouter.getInstance().changeScreen(config.getScreenId());
                AudioManager.instance.playSound("audio/uiOpen.mp3");

            }
        });
        // Without a title string or its texture, titleImage stays null, so refreshState checks for
        // null before using it.
        if(config.getTittle() != null && TextureAssets.findTexture(config.getTittle()) != null){
            parent.d1(titleImage = new RegionWidget(config.getTittle()));
            ActorUtils.alignCenterX(titleImage, image);
            titleImage.Z0(image.q0() - titleImage.d0() * 0.5f);
        }

        comingSoonLabel = new LocalizedLabel("txtComingSoon");
        comingSoonLabel.i1(1);
        comingSoonLabel.setOutline(b_2.e, 4f);
        parent.d1(comingSoonLabel);
        ActorUtils.centerOn(comingSoonLabel, image);
    }

    /**
     * Runs on every home onShow, so status changes made elsewhere appear when the player returns.
     * Any status other than 0 enables the button.
     */
    public void refreshState() {
        // Status 0: stage not available yet
        if(config.getStatus() == 0){
            comingSoonLabel.W0(true);
            image.V0(Touchable.disabled);
            image.l(b_2.d);
            if(titleImage != null)
                titleImage.l(b_2.d);
        }else {
            comingSoonLabel.W0(false);
            image.V0(Touchable.enabled);
            image.l(b_2.a);
            if(titleImage != null)
                titleImage.l(b_2.a);
        }
    }
}
