/*
 * View for the match-stick game that wraps a GameLayout, connects its four buttons to sounds,
 * global event dispatches and a notify dialog, and animates the title label when the game status
 * changes. The hint, home and replay buttons dispatch SignalEvents, PlainEvents and ActionEvents.
 * The rule button opens a notify dialog whose text comes from SolmeVelManager. A GameStatusEvents
 * listener set up in the constructor writes the title text and restarts startSequence on START, or
 * completeSequence on COMPLETE. The complete sequence ends by showing the result dialog with the
 * data kept in resultInfo. Public setters refresh the booster, progress and hint labels.
 */
package app.match.view;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.commonEvent.GameStatus;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import app.screen.action.ActionFactory;
import app.screen.action.RunnableAction;
import app.asset.LocaleAssets;
import app.screen2.GameStage;
import app.dialog.DialogManager;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.util.Analytics;
import app.util.Callback;
import app.audio.AudioManager;
import app.progress.GameProgress;
import app.ui.dialog.notify.NotifyData;
import app.ui.dialog.result.ResultData;
import app.events3.ActionEvents;
import app.events3.GameStatusEvents;
import app.events3.PlainEvents;
import app.events3.SignalEvents;
import app.match.stick.level.SolmeVelManager;

public class GameScreen extends ViewBase {
    public GameLayout layout;

    public GameScreen(GameStage stage) {
        super(stage);
        layout = new GameLayout(this);

        layout.hintOnButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/btnClick.mp3");

                // A SignalEvents listener in SolmeVelScreen spends one booster when the amount is
                // above zero. updateBoosters runs after this dispatch so the label reads the amount
                // afterwards.
                SignalEvents.dispatch();

                updateBoosters();
            }
        });

        layout.homeButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                // Analytics.showFullscreen is called before the click sound and the dispatch.
                Analytics.showFullscreen();
                AudioManager.instance.playSound("audio/btnClick.mp3");

                // SolmeVelScreen answers PlainEvents by going back to the level list.
                PlainEvents.dispatch();
            }
        });

        layout.replayButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/btnClick.mp3");

                // Listeners on ActionEvents do the actual replay; in PipeScreen, for example,
                // onReplay calls retry on the board.
                ActionEvents.dispatch();
            }
        });

        layout.ruleButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                // NotifyData is created on the first press and then reused for later presses.
                if (notifyData == null) {
                    notifyData = new NotifyData();
                }

                // The message is rebuilt on every press, so the dialog shows the text at the time
                // of the press, not when notifyData was created.
                notifyData.message = SolmeVelManager.instance.buildHintText();

                DialogManager.getInstance().showWith(DialogIndex.NOTIFY, notifyData);
            }
        });

        // ------- START SEQUENCE -------

        startSequence = new SequenceAction();

        startSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // The backdrop becomes touchable in the first step and is released only in the
                // last step, so it is touchable only while the sequence runs.
                layout.backdrop.setTouchable(Touchable.enabled);
                // A font scale of zero hides the title before the next step scales it up.
                layout.titleLabel.setFontScale(0);
            }
        }, 1.5f));

        startSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/start.mp3");

                layout.titleLabel.addAction(ActionFactory.create(2.2f, 2.2f, 0.5f, Interpolation.swingOut));
            }
        }, 1.5f));

        startSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                layout.titleLabel.addAction(ActionFactory.create(0, 0, 0.4f, Interpolation.swingIn));
            }
        }, 0.5f));

        startSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                layout.backdrop.setTouchable(Touchable.disabled);
            }
        }, 0.1f));

        // ------- COMPLETE SEQUENCE -------

        completeSequence = new SequenceAction();

        completeSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                layout.backdrop.setTouchable(Touchable.enabled);
                layout.titleLabel.setFontScale(0);
            }
        }, 0.5f));

        completeSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/get.mp3");

                layout.titleLabel.addAction(ActionFactory.create(2.2f, 2.2f, 0.5f, Interpolation.swingOut));
            }
        }, 1.5f));

        completeSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                layout.titleLabel.addAction(ActionFactory.create(0, 0, 0.4f, Interpolation.swingIn));
            }
        }, 0.5f));

        completeSequence.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                layout.backdrop.setTouchable(Touchable.disabled);

                // resultInfo was stored by the COMPLETE case before this sequence was restarted,
                // so it holds that event's data.
                DialogManager.getInstance().showWith(DialogIndex.RESULT, resultInfo);
            }
        }, 0.1f));

        // ------- LISTEN TO GAME STATE -------

        GameStatusEvents.listeners.add(new GameStatusEvents.Listener() {
            @Override
            public void invoke(GameStatus status, ResultData data) {
                switch (status) {
                    case START:
                        layout.titleLabel.setText(LocaleAssets.getBundle().get("txtStart"));

                        // A SequenceAction that has already finished does nothing when added
                        // again, so restart rewinds it to its first step before each reuse.
                        startSequence.restart();

                        layout.titleLabel.addAction(startSequence);

                        break;

                    case COMPLETE:
                        layout.titleLabel.setText(LocaleAssets.getBundle().get("txtComplete"));

                        // Must be set before the sequence runs, because its last step passes this
                        // value to the RESULT dialog; statuses other than START and COMPLETE
                        // change nothing.
                        resultInfo = data;

                        completeSequence.restart();

                        layout.titleLabel.addAction(completeSequence);

                        break;
                }
            }
        });
    }

    @Override
    public ViewIndex getViewIndex() {
        return ViewIndex.MATCH_STICK_GAME;
    }

    @Override
    public void onShow(ViewArgs args) {
        // Same refresh as updateBoosters, done each time the view is shown.
        layout.boosterLabel.setText(GameProgress.getInstance().getBoosterAmount());
    }

    public void updateBoosters() {
        layout.boosterLabel.setText(GameProgress.getInstance().getBoosterAmount());
    }

    /**
     * Writes "current/target"; for example setProgress(3, 5) shows "3/5".
     */
    public void setProgress(int current, int target) {
        layout.movesLabel.setText(current + "/" + target);
    }

    public void setHint(String hint) {
        layout.hintLabel.setText(hint);
    }
    
    /**
     * Filled only by the COMPLETE case and read by the last step of completeSequence.
     */
    public ResultData resultInfo;

    public NotifyData notifyData;

    public SequenceAction startSequence;

    public SequenceAction completeSequence;
}
