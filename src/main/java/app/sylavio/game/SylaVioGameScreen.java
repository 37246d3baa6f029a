/*
 * The game view wires the HUD built by GameUi to global events and to its buttons. Static listener
 * lists feed move counts and elapsed time into the labels. Game status events run one of two
 * reused SequenceActions on the start label: a START banner, or a COMPLETE banner that ends by
 * opening the result dialog. Button callbacks play sounds and dispatch events or open views and
 * dialogs. onShow resets the labels, and TransitionPanel, stored as the view's effect, animates
 * the HUD in and out.
 */
package app.sylavio.game;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.commonEvent.GameStatus;

import app.screen.action.ActionFactory;
import app.screen.action.RunnableAction;
import app.asset.LocaleAssets;
import app.screen2.GameStage;
import app.dialog.DialogManager;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.view.ViewManager;
import app.util.Analytics;
import app.util.Callback;
import app.util.MathUtil;
import app.audio.AudioManager;
import app.progress.GameProgress;
import app.events3.ActionEvents;
import app.events3.FloatEvents;
import app.events3.GameStatusEvents;
import app.events3.IntEvents;
import app.events3.PlainEvents;
import app.events3.SignalEvents;
import app.ui.dialog.result.ResultData;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class SylaVioGameScreen extends ViewBase {

    public GameUi ui;
    /**
     * Replaced by the data of each COMPLETE event and handed to the result dialog in the last step
     * of completeSequence.
     */
    public ResultData result;
    public SequenceAction startSequence;
    public SequenceAction completeSequence;

    public SylaVioGameScreen(GameStage parent) {
        super(parent);
        this.ui = new GameUi(this);
        this.result = new ResultData();
        IntEvents.listeners.add(new IntEvents.Listener() {
            @Override
            public void invoke(int value) {
                // The localized "txtMove" pattern is filled with the count carried by the event.
                ui.moveLabel.setText(LocaleAssets.getBundle().format("txtMove", value));
            }
        });
        FloatEvents.listeners.add(new FloatEvents.Listener() {
            @Override
            public void invoke(float value) {
                // Seconds are floored to a whole number before formatting, for example 65.7
                // becomes 65.
                ui.timeLabel.setText(LocaleAssets.getBundle().format("txtTime", MathUtil.formatTime(MathUtils.floor(value))));
            }
        });

        this.startSequence = new SequenceAction();
        this.startSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // The transparent full-screen image takes input while the banner plays, and the
                // label's font scale is set to 0 before it is animated.
                ui.dummyImage.setTouchable(Touchable.enabled);
                ui.startLabel.setFontScale(0);
            }
        }, 1.5f));
        this.startSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/start.mp3");
                // ActionFactory.create gets 2.2, 2.2, 0.5 and swingOut here, and 0, 0, 0.4 and
                // swingIn in the next step; completeSequence uses the same pair.
                ui.startLabel.addAction(ActionFactory.create(2.2f, 2.2f, 0.5f, Interpolation.swingOut));
            }
        }, 1.5f));
        this.startSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                ui.startLabel.addAction(ActionFactory.create(0, 0, 0.4f, Interpolation.swingIn));
            }
        }, 0.5f));
        this.startSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Last step: input is released back to the board and buttons.
                ui.dummyImage.setTouchable(Touchable.disabled);
            }
        }, 0.1f));

        // Mirrors startSequence, except that the first step is 0.5 instead of 1.5, it plays a
        // different sound, and the last step also opens the result dialog.
        this.completeSequence = new SequenceAction();
        this.completeSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                ui.dummyImage.setTouchable(Touchable.enabled);
                ui.startLabel.setFontScale(0);
            }
        }, 0.5f));
        this.completeSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/get.mp3");
                ui.startLabel.addAction(ActionFactory.create(2.2f, 2.2f, 0.5f, Interpolation.swingOut));
            }
        }, 1.5f));
        this.completeSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                ui.startLabel.addAction(ActionFactory.create(0, 0, 0.4f, Interpolation.swingIn));
            }
        }, 0.5f));
        this.completeSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                ui.dummyImage.setTouchable(Touchable.disabled);
                // Reads the result field when this step runs, which the COMPLETE handler assigned
                // before restarting the sequence.
                DialogManager.getInstance().showWith(DialogIndex.RESULT, result);
            }
        }, 0.1f));

        GameStatusEvents.listeners.add(new GameStatusEvents.Listener() {
            @Override
            public void invoke(GameStatus type, ResultData data) {
                // Only START and COMPLETE are handled; every other status leaves the label
                // untouched.
                switch (type) {
                    case START: {
                        ui.startLabel.setText(LocaleAssets.getBundle().get("txtStart"));
                        // Both sequences are single instances, so restart runs before each
                        // addAction to begin again from the first step after an earlier run.
                        startSequence.restart();
                        ui.startLabel.addAction(startSequence);
                        break;
                    }
                    case COMPLETE: {
                        ui.startLabel.setText(LocaleAssets.getBundle().get("txtComplete"));
                        // Stored before the sequence restarts, so the final dialog step sees this
                        // event's data.
                        result = data;
                        completeSequence.restart();
                        ui.startLabel.addAction(completeSequence);
                        break;
                    }
                }
            }
        });
        this.ui.replayButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                ActionEvents.dispatch();
                AudioManager.instance.playSound("audio/btnClick.mp3");
            }
        });
        this.ui.homeButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                PlainEvents.dispatch();
                AudioManager.instance.playSound("audio/uiClose.mp3");
                Analytics.showFullscreen();
            }
        });
        this.ui.hintButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/btnClick.mp3");
                // refreshScore runs after the dispatch, so the title shows the booster amount as
                // it stands once dispatch returns.
                SignalEvents.dispatch();
                refreshScore();
            }
        });
        this.ui.ruleButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/uiOpen.mp3");
                ViewManager.getInstance().show(ViewIndex.LINE_CONNECT_TUTORIAL);
            }
        });
        this.ui.settingButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/uiOpen.mp3");
                DialogManager.getInstance().show(DialogIndex.SETTING);
            }
        });
        // TransitionPanel reads screen.ui inside its callbacks, so it is created after ui has been
        // assigned above.
        this.effect = new TransitionPanel(this);
    }

    @Override
    public ViewIndex getViewIndex() {
        return ViewIndex.LINE_CONNECT_GAME;
    }

    @Override
    public void onShow(ViewArgs args) {
        // Each show resets the move count to 0 and the time to formatTime(0), whatever the
        // previous game left.
        this.ui.moveLabel.setText(LocaleAssets.getBundle().format("txtMove", 0));
        this.ui.timeLabel.setText(LocaleAssets.getBundle().format("txtTime", MathUtil.formatTime(0)));
        this.refreshScore();
    }

    public void refreshScore() {
        // panelTitle shows the booster amount from GameProgress; it is called from onShow and
        // after each hint press.
        this.ui.panelTitle.setText(GameProgress.getInstance().getBoosterAmount());
    }

}
