/*
 * Creates one stage's tile inside the scroll content: a clickable image placed in a two-column
 * grid by the record id, an optional title image and a coming-soon label centred on the image. A
 * tap disables the image, asks ScreenRouter to switch to the record's screen and plays a sound.
 * refreshState, run by HomeView on each show, greys out and locks tiles whose status is 0 and
 * restores all others.
 */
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

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

public class StageButton {
    public GameCfR config;
    public RegionWidget titleImage;

    public CallbackWidget image;
    public OutlinedLabel comingSoonLabel;
    public StageButton(GameCfR config, Group parent){
        this.config = config;
        parent.addActor(image = new CallbackWidget(config.getImg()));
        // Two buttons per row, rows counted down from the top of the scroll content
        image.setX((config.getId() - 1) % 2 * ScreenMetrics.getWidth() * 0.5f + ScreenMetrics.getWidth() * 0.25f - image.getWidth() * 0.5f);
        // With 5 records there are 3 rows: id 1 gives row 3-0-1=2 and centre y 1250, and id 5
        // gives row 0 and centre y 250. Ids are expected to run from 1 to the record count.
        image.setY(500 * (MathUtils.ceil(ConfigRepository.getInstance().gameCf.records.size() * 0.5f) - MathUtils.floor((config.getId() - 1) * 0.5f) - 1) + 250 - image.getHeight() * 0.5f);
        image.setCallback(new Callback() {
            @Override
            public void invoke() {
                // Blocks repeat taps while the screen changes; refreshState enables it again on
                // the next show.
                image.setTouchable(Touchable.disabled);
                ScreenRouter.getInstance().changeScreen(config.getScreenId());
                AudioManager.instance.playSound("audio/uiOpen.mp3");

            }
        });
        // Without a title string or its texture, titleImage stays null, so refreshState checks for
        // null before using it.
        if(config.getTittle() != null && TextureAssets.findTexture(config.getTittle()) != null){
            parent.addActor(titleImage = new RegionWidget(config.getTittle()));
            ActorUtils.alignCenterX(titleImage, image);
            // The title's vertical centre sits on the image's bottom edge.
            titleImage.setY(image.getY() - titleImage.getHeight() * 0.5f);
        }

        // Starts visible; refreshState decides its visibility before the tile is shown.
        comingSoonLabel = new LocalizedLabel("txtComingSoon");
        comingSoonLabel.setAlignment(1);
        comingSoonLabel.setOutline(Color.BLACK, 4f);
        parent.addActor(comingSoonLabel);
        ActorUtils.centerOn(comingSoonLabel, image);
    }

    public void refreshState() {
        // Status 0: stage not available yet
        if(config.getStatus() == 0){
            comingSoonLabel.setVisible(true);
            image.setTouchable(Touchable.disabled);
            image.setColor(Color.DARK_GRAY);
            if(titleImage != null)
                titleImage.setColor(Color.DARK_GRAY);
        }else {
            comingSoonLabel.setVisible(false);
            image.setTouchable(Touchable.enabled);
            image.setColor(Color.WHITE);
            if(titleImage != null)
                titleImage.setColor(Color.WHITE);
        }
    }
}
