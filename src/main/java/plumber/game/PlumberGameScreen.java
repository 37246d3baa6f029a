/*
 * Runs the game screen. It builds the layout, listens on global event channels and wires the
 * buttons. Move-count and time events rewrite two labels. START and COMPLETE status events set the
 * center label's text and play one of two reusable action sequences on it. COMPLETE also stores
 * the result, so the last step of its sequence can open the result dialog with it. Buttons
 * dispatch events, open dialogs or views, and play sounds; the hint button and onShow both refresh
 * the booster count.
 */
package plumber.game;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.commonEvent.GameStatus;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import app.asset.LocaleAssets;
import app.audio.AudioManager;
import app.dialog.DialogManager;
import app.events3.ActionEvents;
import app.events3.FloatEvents;
import app.events3.GameStatusEvents;
import app.events3.IntEvents;
import app.events3.PlainEvents;
import app.events3.SignalEvents;
import app.progress.GameProgress;
import app.screen.action.ActionFactory;
import app.screen.action.RunnableAction;
import app.screen2.GameStage;
import app.ui.dialog.result.ResultData;
import app.util.Analytics;
import app.util.Callback;
import app.util.MathUtil;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.view.ViewManager;

public class PlumberGameScreen extends ViewBase {
    public PlumberGameLayout layout;

    public PlumberGameScreen(GameStage stage) {
        super(stage);

        // The layout is built first because every listener and the transition below read its
        // fields.
        layout = new PlumberGameLayout(this);


        // The listener is added to a static list each time a screen is constructed; the int
        // payload is the move count put into txtMove.
        IntEvents.listeners.add(new IntEvents.Listener() {
            @Override
            public void invoke(int payload) {
                layout.moveLabel.setText(LocaleAssets.getBundle().format("txtMove", payload));
            }
        });

        FloatEvents.listeners.add(new FloatEvents.Listener() {
            @Override
            public void invoke(float payload) {
                // The float payload is floored to whole seconds before formatting, e.g. 65.8
                // becomes 65.
                layout.timeLabel.setText(LocaleAssets.getBundle().format("txtTime", MathUtil.formatTime(MathUtils.floor(payload))));
            }
        });


        // The sequence is built once and reused on each START event. Its steps run in order, and
        // input stays blocked from the first step until the last.
        startAnimation = new SequenceAction();

        startAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // The overlay starts catching touches, and font scale 0 hides the label before the
                // next step's action.
                layout.dummyOverlay.setTouchable(Touchable.enabled);
                layout.startLabel.setFontScale(0);
            }
        }, 1.5f));
        startAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/start.mp3");
                layout.startLabel.addAction(ActionFactory.create(2.2f, 2.2f, 0.5f, Interpolation.swingOut));
            }
        }, 1.5f));
        startAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                layout.startLabel.addAction(ActionFactory.create(0, 0, 0.4f, Interpolation.swingIn));
            }
        }, 0.5f));
        startAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Input is released only here, after the label's closing action has been queued.
                layout.dummyOverlay.setTouchable(Touchable.disabled);
            }
        }, 0.1f));

        // Same shape as startAnimation, but with a shorter first step and a different sound, and
        // it ends by opening the result dialog.
        completeAnimation = new SequenceAction();
        completeAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                layout.dummyOverlay.setTouchable(Touchable.enabled);
                layout.startLabel.setFontScale(0);
            }
        }, 0.5f));
        completeAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/get.mp3");
                layout.startLabel.addAction(ActionFactory.create(2.2f, 2.2f, 0.5f, Interpolation.swingOut));
            }
        }, 1.5f));
        completeAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                layout.startLabel.addAction(ActionFactory.create(0, 0, 0.4f, Interpolation.swingIn));
            }
        }, 0.5f));
        completeAnimation.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                layout.dummyOverlay.setTouchable(Touchable.disabled);
                // result is the field set by the COMPLETE branch before this sequence was
                // restarted.
                DialogManager.getInstance().showWith(DialogIndex.RESULT, result);
            }
        }, 0.1f));

        GameStatusEvents.listeners.add(new GameStatusEvents.Listener() {
            @Override
            public void invoke(GameStatus status, ResultData result) {
                switch (status) {
                    case START:
                        layout.startLabel.setText(LocaleAssets.getBundle().get("txtStart"));
                        // restart rewinds the shared SequenceAction, so one that already finished
                        // can play again from its first step.
                        startAnimation.restart();
                        layout.startLabel.addAction(startAnimation);
                        break;
                    case COMPLETE:
                        layout.startLabel.setText(LocaleAssets.getBundle().get("txtComplete"));
                        // The qualified name is needed because the result parameter hides the
                        // field of the same name.
                        PlumberGameScreen.this.result = result;
                        completeAnimation.restart();
                        layout.startLabel.addAction(completeAnimation);
                        break;
                    // Any other status leaves the label and animations untouched.
                    default:
                        break;
                }
            }
        });

        layout.replayButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                ActionEvents.dispatch();
                AudioManager.instance.playSound("audio/btnClick.mp3");
            }
        });

        layout.homeButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                PlainEvents.dispatch();
                AudioManager.instance.playSound("audio/uiOpen.mp3");
                Analytics.showFullscreen();
            }
        });

        layout.hintButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                SignalEvents.dispatch();
                AudioManager.instance.playSound("audio/btnClick.mp3");
                // The booster count is re-read from GameProgress after the hint event is
                // dispatched.
                refreshStats();
            }
        });

        layout.settingButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                DialogManager.getInstance().show(DialogIndex.SETTING);
                AudioManager.instance.playSound("audio/uiOpen.mp3");
            }
        });

        layout.ruleButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                // Unlike settings, the rules open a separate view rather than a dialog.
                ViewManager.getInstance().show(ViewIndex.PLUMBER_TUTORIAL);
                AudioManager.instance.playSound("audio/uiOpen.mp3");

            }
        });

        // effect is inherited from ViewBase. The transition's constructor reads layout, so it is
        // created last.
        effect = new PlumberGameTransition(this);
    }

    /**
     * These fields are declared below the constructor, but their initializers run before the
     * constructor body. result therefore holds an empty ResultData until the first COMPLETE event.
     */
    public SequenceAction startAnimation;
    public SequenceAction completeAnimation;
    public ResultData result = new ResultData();

    @Override
    public ViewIndex getViewIndex() {
        return ViewIndex.PLUMBER_GAME;
    }

    @Override
    public void onShow(ViewArgs args) {
        // Each time the view is shown, the booster count is refreshed.
        refreshStats();
    }

    public void refreshStats() {
        int boosterAmount = GameProgress.getInstance().getBoosterAmount();
        layout.boosterLabel.setText(boosterAmount);
    }
}
