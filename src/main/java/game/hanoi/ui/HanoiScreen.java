/*
 * Connects the HUD to the game's event channels. Move count and time updates rewrite the labels,
 * the buttons dispatch replay and home events, and START or COMPLETE statuses play banner
 * sequences. The complete sequence ends by opening the result dialog with the ResultData received
 * with COMPLETE. Each sequence makes the full-screen background touchable at its start to block
 * input and releases it at its end.
 */
package game.hanoi.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.commonEvent.GameStatus;

import app.audio.AudioManager;
import app.events3.ActionEvents;
import app.events3.FloatEvents;
import app.events3.GameStatusEvents;
import app.events3.IntEvents;
import app.events3.PlainEvents;
import app.ui.dialog.result.ResultData;
import app.screen.action.ActionFactory;
import app.screen.action.RunnableAction;
import app.asset.LocaleAssets;
import app.screen2.GameStage;
import app.dialog.DialogManager;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.util.Callback;
import app.util.MathUtil;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class HanoiScreen extends ViewBase {
    /**
     * Field initialisers run after super(stage), so the HUD adds its widgets to a view that is
     * already built.
     */
    public HanoiHud hud = new HanoiHud(this);
    public SequenceAction startAnimation;
    public SequenceAction completeAnimation;
    public ResultData result = new ResultData();

    public HanoiScreen(GameStage stage) {
        super(stage);

        startAnimation = new SequenceAction();
        startAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Blocks touches beneath the banner while it animates; the last step releases it.
                hud.background.setTouchable(Touchable.enabled);
                // Hides the banner before it scales up.
                hud.bannerLabel.setFontScale(0f);
            }
        }, 1.5f));

        startAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/start.mp3");
                // Scales the banner to 2.2 with an overshoot; the next step shrinks it back to 0.
                hud.bannerLabel.addAction(ActionFactory.create(2.2f, 2.2f, 0.5f, Interpolation.swingOut));
            }
        }, 1.5F));

        startAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                hud.bannerLabel.addAction(ActionFactory.create(0f, 0f, 0.4f, Interpolation.swingIn));
            }
        }, 0.5F));

        startAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                hud.background.setTouchable(Touchable.disabled);
            }
        }, 0.1f));

        // Same shape as startAnimation, with a different sound and a final step that opens the
        // result dialog.
        completeAnimation = new SequenceAction();
        completeAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                hud.background.setTouchable(Touchable.enabled);
                hud.bannerLabel.setFontScale(0);
            }
        }, 0.5F));

        completeAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/get.mp3");
                hud.bannerLabel.addAction(ActionFactory.create(2.2f, 2.2f, 0.5f, Interpolation.swingOut));
            }
        }, 1.5f));

        completeAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                hud.bannerLabel.addAction(ActionFactory.create(0, 0, 0.4F, Interpolation.swingIn));
            }
        }, 0.5F));

        completeAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                hud.background.setTouchable(Touchable.disabled);
                // Uses the result that the COMPLETE listener stored before it restarted this
                // sequence.
                DialogManager.getInstance().showWith(DialogIndex.RESULT, result);
            }
        }, 0.1F));

        // Receives the move count, which is 0 on a new level.
        IntEvents.listeners.add(new IntEvents.Listener() {
            @Override
            public void invoke(int value) {
                hud.moveLabel.setText(value);
            }
        });

        FloatEvents.listeners.add(new FloatEvents.Listener() {
            @Override
            public void invoke(float value) {
                // Whole seconds only, so 65.7 becomes 65 before formatting.
                int seconds = MathUtils.floor(value);
                hud.timerLabel.setText(MathUtil.formatTime(seconds));
            }
        });

        hud.replayButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/btnClick.mp3");
                // Replay and home only dispatch events; the restart and menu actions run in
                // whatever listens on those channels.
                ActionEvents.dispatch();
            }
        });

        hud.homeButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/btnClick.mp3");
                PlainEvents.dispatch();
            }
        });

        GameStatusEvents.listeners.add(new GameStatusEvents.Listener() {
            @Override
            public void invoke(GameStatus status, ResultData result) {
                switch (status) {
                    case START:
                        hud.bannerLabel.setText(LocaleAssets.getBundle().get("txtStart"));
                        // restart resets the sequence so it can run again each time a level
                        // starts.
                        startAnimation.restart();
                        hud.bannerLabel.addAction(startAnimation);
                        break;
                    case COMPLETE:
                        hud.bannerLabel.setText(LocaleAssets.getBundle().get("txtComplete"));
                        // The parameter shadows the field, hence the qualified name.
                        HanoiScreen.this.result = result;
                        completeAnimation.restart();
                        hud.bannerLabel.addAction(HanoiScreen.this.completeAnimation);
                        break;
                    default:

                        break;
                }

            }
        });
    }

    @Override
    public ViewIndex getViewIndex() {
        return ViewIndex.HANOI_TOWER_GAME;
    }

    @Override
    public void onShow(ViewArgs args) {

    }
}
