/*
 * Drives the heads-up layer of a puzzle game view: listeners on static event lists rewrite the
 * move and time labels, and game status events play a banner sequence on the status label. Buttons
 * dispatch events, open the settings dialog or the tutorial view, and play sounds. Two reusable
 * SequenceActions share the touch blocker and the status label, so each run must be restarted
 * before it is attached again. A COMPLETE status stores its ResultData in the result field, and
 * the last step of the complete sequence hands that field to the result dialog.
 */
package app.dalnetix.view;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.commonEvent.GameStatus;

import app.asset.LocaleAssets;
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
import app.dialog.DialogManager;
import app.ui.dialog.result.ResultData;
import app.audio.AudioManager;
import app.util.Analytics;
import app.util.Callback;
import app.util.MathUtil;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.view.ViewManager;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class DalneTixScreen extends ViewBase {

  /**
   * Field initializers run before the constructor body, so widgets is already set when the
   * listeners and callbacks below are built against it.
   */
  public DalneTixWidgets widgets = new DalneTixWidgets(this);
  /**
   * Replaced on each COMPLETE status and read only when the last step of completeAnimation runs.
   */
  public ResultData result = new ResultData();

  public DalneTixScreen(GameStage stage) {
    super(stage);
    // Listeners are added to static lists at construction, and none of them checks whether this
    // view is showing before touching its labels.
    IntEvents.listeners.add(new IntEvents.Listener() {
      @Override
      public void invoke(int moveCount) {
        widgets.moveLabel.setText(LocaleAssets.getBundle().format("txtMove", moveCount));
      }
    });
    FloatEvents.listeners.add(new FloatEvents.Listener() {
      @Override
      public void invoke(float seconds) {
        // The seconds are floored before formatting, so 65.9 and 65.1 both become 65 and the text
        // stays the same until the next whole second.
        widgets.timeLabel.setText(LocaleAssets.getBundle().format("txtTime", MathUtil.formatTime(MathUtils.floor(seconds))));
      }
    });
    // The touch blocker is enabled in the first step and disabled only in the last, so input is
    // held for the whole banner.
    showAnimation = new SequenceAction();
    showAnimation.addAction(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        widgets.touchBlocker.setTouchable(Touchable.enabled);
        // Zero font scale hides the new text until the next step adds its action to the label.
        widgets.statusLabel.setFontScale(0);
      }
    }, 1.5f));
    showAnimation.addAction(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        AudioManager.instance.playSound("audio/start.mp3");
        widgets.statusLabel.addAction(ActionFactory.create(2.2f, 2.2f, 0.5f, Interpolation.swingOut));
      }
    }, 1.5f));
    showAnimation.addAction(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        widgets.statusLabel.addAction(ActionFactory.create(0, 0, 0.4f, Interpolation.swingIn));
      }
    }, 0.5f));
    showAnimation.addAction(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        widgets.touchBlocker.setTouchable(Touchable.disabled);
      }
    }, 0.1f));
    // Same shape as showAnimation, but its final step releases the blocker and then opens the
    // result dialog, so the dialog appears only after the banner ends.
    completeAnimation = new SequenceAction();
    completeAnimation.addAction(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        widgets.touchBlocker.setTouchable(Touchable.enabled);
        widgets.statusLabel.setFontScale(0);
      }
    }, 0.5f));
    completeAnimation.addAction(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        AudioManager.instance.playSound("audio/get.mp3");
        widgets.statusLabel.addAction(ActionFactory.create(2.2f, 2.2f, 0.5f, Interpolation.swingOut));
      }
    }, 1.5f));
    completeAnimation.addAction(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        widgets.statusLabel.addAction(ActionFactory.create(0, 0, 0.4f, Interpolation.swingIn));
      }
    }, 0.5f));
    completeAnimation.addAction(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        widgets.touchBlocker.setTouchable(Touchable.disabled);
        // Reads the field when the step runs, so the value stored by the COMPLETE case below is
        // the one the dialog gets.
        DialogManager.getInstance().showWith(DialogIndex.RESULT, result);
      }
    }, 0.1f));
    GameStatusEvents.listeners.add(new GameStatusEvents.Listener() {
      @Override
      public void invoke(GameStatus status, ResultData result) {
        switch (status) {
          case START:
            widgets.statusLabel.setText(LocaleAssets.getBundle().get("txtStart"));
            // restart rewinds a finished SequenceAction to its first step; without it, attaching
            // it again would end at once and the banner would not replay.
            showAnimation.restart();
            widgets.statusLabel.addAction(showAnimation);
            break;
          case COMPLETE:
            widgets.statusLabel.setText(LocaleAssets.getBundle().get("txtComplete"));
            // The listener parameter shadows the field, so the qualified name is needed; storing
            // it before the sequence starts ensures the last step sees this game's result.
            DalneTixScreen.this.result = result;
            completeAnimation.restart();
            widgets.statusLabel.addAction(completeAnimation);
            break;
          default:
            break;
        }
      }
    });
    widgets.replayButton.setCallback(new Callback() {
      @Override
      public void invoke() {
        ActionEvents.dispatch();
        AudioManager.instance.playSound("audio/btnClick.mp3");
      }
    });
    widgets.homeButton.setCallback(new Callback() {
      @Override
      public void invoke() {
        PlainEvents.dispatch();
        AudioManager.instance.playSound("audio/uiClose.mp3");
        Analytics.showFullscreen();
      }
    });
    widgets.hintButton.setCallback(new Callback() {
      @Override
      public void invoke() {
        SignalEvents.dispatch();
        AudioManager.instance.playSound("audio/btnClick.mp3");
        // The amount is reread after dispatching, so a change made by a listener that runs
        // synchronously shows at once.
        updateBoosterLabel();
      }
    });
    widgets.settingButton.setCallback(new Callback() {
      @Override
      public void invoke() {
        DialogManager.getInstance().show(DialogIndex.SETTING);
        AudioManager.instance.playSound("audio/uiOpen.mp3");
      }
    });
    widgets.ruleButton.setCallback(new Callback() {
      @Override
      public void invoke() {
        ViewManager.getInstance().show(ViewIndex.PIPE_TUTORIAL);
        AudioManager.instance.playSound("audio/uiOpen.mp3");
      }
    });
    // Built last, after widgets and the button callbacks are set, and kept in the inherited effect
    // field.
    effect = new DalneTixTransition(this);
  }

  @Override
  public ViewIndex getViewIndex() {
    return ViewIndex.PIPE_GAME;
  }

  @Override
  public void onShow(ViewArgs args) {
    // Refreshes the count on every show, not only after a hint press.
    updateBoosterLabel();
  }

  public void updateBoosterLabel() {
    widgets.boosterLabel.setText(GameProgress.getInstance().getBoosterAmount());
  }
  /**
   * Declared after the constructor but assigned there, which Java allows for fields.
   */
  public SequenceAction showAnimation;
  public SequenceAction completeAnimation;
}
