/*
 * Shows the end-of-level result. onShow stops the music and reads a ResultData to pick the title,
 * star images and which of replay or back is visible, and it stores the callbacks. It then
 * restarts a shared action sequence on the panel that pops the three stars in with confetti and
 * sounds. Each button calls Analytics.showFullscreen, plays a sound, hides the RESULT dialog and
 * then runs its stored callback, so the callback runs after the hide request. The star flags
 * written in onShow are read later by the sequence steps. closeWith restarts the music that onShow
 * stopped.
 */
package app.ui.dialog.result;

import com.dalsaro.core.ui.dialog.DialogIndex;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import app.asset.LocaleAssets;
import app.audio.AudioManager;
import app.dialog.DialogArgs;
import app.dialog.DialogBase;
import app.dialog.DialogManager;
import app.dialog.transition.ShowHideTransition;
import app.screen.action.RunnableAction;
import app.screen2.GameStage;
import app.util.ActorUtils;
import app.util.Analytics;
import app.util.Callback;

public class ResultDialog extends DialogBase {
    /**
     * A single SequenceAction built once in the constructor and reused on every show. onShow
     * restarts it before adding it to the panel again.
     */
    public SequenceAction actionSequence;
    public ResultLayout layout;
    public Callback onReplay;
    public Callback onNext;
    public Callback onHome;
    /**
     * These flags are set in onShow and read by the sequence steps when they fire. A true flag
     * makes that star's pop-in play the star sound.
     */
    public boolean star1Earned;
    public boolean star2Earned;
    public boolean star3Earned;

    public ResultDialog(GameStage stage) {
        super(stage);
        actionSequence = new SequenceAction();

        layout = new ResultLayout(this);

        transition = new ShowHideTransition(this);

        layout.homeButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                Analytics.showFullscreen();
                AudioManager.instance.playSound("audio/uiClose.mp3");
                DialogManager.getInstance().hide(getIndex());
                // If onHome is null, the button only hides the dialog.
                if (onHome != null) onHome.invoke();
            }
        });

        layout.replayButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                Analytics.showFullscreen();
                AudioManager.instance.playSound("audio/uiClose.mp3");
                DialogManager.getInstance().hide(getIndex());
                if (onReplay != null) onReplay.invoke();
            }
        });

        // onShow makes this button visible only when hideReplay is true. It runs onNext and falls
        // back to onHome when onNext is null, so with both null it only hides.
        layout.backButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                Analytics.showFullscreen();
                AudioManager.instance.playSound("audio/btnClick.mp3");
                DialogManager.getInstance().hide(getIndex());
                if (onNext != null) {
                    onNext.invoke();
                } else {
                    if (onHome != null) onHome.invoke();
                }
            }
        });

        // initial pause, then the stars pop in one after another
        actionSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
            }
        }, 1));
        // The first star step also starts both confetti effects and the finish sound whatever the
        // result, so even on LOSE these play while only the star sound is skipped.
        actionSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // The star scales from the 0 that onShow set up to full size over 0.5 seconds with
                // a swingOut ease, about the origin centred in onShow.
                layout.star1.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut));
                if (star1Earned)
                    AudioManager.instance.playSound("audio/star.mp3");
                layout.confettiLeft.start();
                layout.confettiRight.start();
                AudioManager.instance.playSound("audio/finish.mp3");
            }
        }, 0.2f));

        actionSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // On WIN_1_START only star1Earned is true, so this step pops the lit star2 in
                // without a star sound.
                layout.star2.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut));
                if (star2Earned)
                    AudioManager.instance.playSound("audio/star.mp3");
            }
        }, 0.2f));

        actionSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                layout.star3.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut));
                if (star3Earned)
                    AudioManager.instance.playSound("audio/star.mp3");
            }
        }, 0.2f));
    }

    @Override
    public DialogIndex getIndex() {
        return DialogIndex.RESULT;
    }

    @Override
    public void closeWith(Callback callback) {
        // Every close through closeWith restarts the music before the base close runs, whatever
        // the result was.
        AudioManager.instance.restartMusic();
        super.closeWith(callback);
    }

    @Override
    public void onShow(DialogArgs args) {
        AudioManager.instance.stopMusic();
        // Requires a ResultData. A null args throws NullPointerException on data.hideReplay.
        ResultData data = (ResultData) args;
        // The layout centres back on replay, so hideReplay picks which one shows: true shows back,
        // false shows replay.
        layout.replayButton.setVisible(!data.hideReplay);
        layout.backButton.setVisible(data.hideReplay);
        // The callbacks are copied from data on every show, so a null in data clears one stored by
        // a previous show.
        onNext = data.onNext;
        onHome = data.onHome;
        onReplay = data.onReplay;
        layout.levelLabel.setText(data.levelName);
        // Colours and flags are reset first because WIN_1_START sets star1 and star3 to
        // Color.CLEAR. Without the reset, a later show would keep them invisible.
        layout.star1.setColor(Color.WHITE);
        layout.star2.setColor(Color.WHITE);
        layout.star3.setColor(Color.WHITE);
        star1Earned = false;
        star2Earned = false;
        star3Earned = false;

        // A null data.result throws NullPointerException at this switch.
        switch (data.result) {
            case LOSE:
                layout.titleImage.setRegionNamed("ui/tittleFail");
                layout.titleLabel.setText(LocaleAssets.getBundle().get("txtLose"));

                layout.star1.setRegionNamed("ui/starOff");
                layout.star2.setRegionNamed("ui/starOff");
                layout.star3.setRegionNamed("ui/starOff");
                break;

            case WIN:
                AudioManager.instance.playSound("audio/win.mp3");
                layout.titleImage.setRegionNamed("ui/tittleWin");
                layout.titleLabel.setText(LocaleAssets.getBundle().get("txtWin"));

                // With starCount 2, star1 and star2 get starOn and star3 gets starOff, and two
                // star sounds play later. A starCount of 0 or below leaves all three off.
                if (data.starCount >= 1)
                    layout.star1.setRegionNamed("ui/starOn");
                else layout.star1.setRegionNamed("ui/starOff");

                if (data.starCount >= 2) {
                    layout.star2.setRegionNamed("ui/starOn");
                } else layout.star2.setRegionNamed("ui/starOff");

                if (data.starCount >= 3) {
                    layout.star3.setRegionNamed("ui/starOn");
                } else layout.star3.setRegionNamed("ui/starOff");

                // The flags follow the same thresholds as the images above, so each lit star plays
                // a sound and each unlit one stays silent.
                star1Earned = (data.starCount >= 1);
                star2Earned = (data.starCount >= 2);
                star3Earned = (data.starCount >= 3);
                break;

            // Only star1Earned is set, so a single star sound plays. The lit image goes on star2,
            // while star1 and star3 get Color.CLEAR instead of an image.
            case WIN_1_START:
                star1Earned = true;
                AudioManager.instance.playSound("audio/win.mp3");
                layout.titleImage.setRegionNamed("ui/tittleWin");
                layout.titleLabel.setText(LocaleAssets.getBundle().get("txtWin"));

                layout.star1.setColor(Color.CLEAR);
                layout.star2.setRegionNamed("ui/starOn");
                layout.star3.setColor(Color.CLEAR);
                break;
        }

        // Origins are recentred after any image change above, then every star gets setScale(0) before
        // the sequence runs.
        ActorUtils.centerOrigin(layout.star1);
        ActorUtils.centerOrigin(layout.star2);
        ActorUtils.centerOrigin(layout.star3);
        layout.star1.setScale(0);
        layout.star2.setScale(0);
        layout.star3.setScale(0);

        // restart resets the reused sequence so its steps run again from the first on each show.
        actionSequence.restart();
        getPanel().addAction(actionSequence);
    }
}
