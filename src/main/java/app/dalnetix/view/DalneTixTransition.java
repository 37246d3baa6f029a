/*
 * Animates the game screen's widgets in and out as its view transition. The constructor builds two
 * reusable SequenceActions from timed callback steps. playOpen and playClose disable the four
 * buttons, restart the matching sequence and run it on the screen's back actor, while each step
 * adds its own scale or fade actions to the widgets. The open sequence re-enables the buttons at
 * its end; the close sequence leaves them disabled and calls onFinish.
 */
package app.dalnetix.view;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.util.Callback;
import app.view.effect.Effect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class DalneTixTransition extends Effect {

  public DalneTixTransition(final DalneTixScreen screen) {
    this.screen = screen;
    // The first step puts every widget in its hidden state, scale 0 or a zero-length fade-out, so
    // later steps always animate from the same start, even when reopened after a close.
    openAction = new SequenceAction();
    openAction.addAction(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        screen.widgets.replayButton.setScale(0);
        screen.widgets.hintButton.setScale(0);
        screen.widgets.panelImage.addAction(Actions.fadeOut(0.0f));
        screen.widgets.boosterLabel.addAction(Actions.fadeOut(0.0f));
        screen.widgets.ruleButton.setScale(0);
        screen.widgets.settingButton.setScale(0);
        screen.widgets.panel.setScale(0);
        screen.widgets.timeLabel.addAction(Actions.fadeOut(0.0f));
        screen.widgets.moveLabel.addAction(Actions.fadeOut(0.0f));
      }
    }, 0.2f));
    openAction.addAction(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        // The panel grows on its own first; labels and buttons follow in the next step, after the
        // panel has started to grow.
        screen.widgets.panel.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
      }
    }, 0.2f));
    openAction.addAction(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        screen.widgets.timeLabel.addAction(Actions.fadeIn(0.3f));
        screen.widgets.moveLabel.addAction(Actions.fadeIn(0.3f));
        screen.widgets.settingButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
        screen.widgets.hintButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
        screen.widgets.panelImage.addAction(Actions.fadeIn(0.4f));
        screen.widgets.boosterLabel.addAction(Actions.fadeIn(0.4f));
        screen.widgets.replayButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
        screen.widgets.ruleButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
      }
    }, 0.5f));
    openAction.addAction(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        // Buttons become touchable only here, after the scale-up step, so taps cannot land during
        // the open animation.
        screen.widgets.settingButton.setTouchable(Touchable.enabled);
        screen.widgets.ruleButton.setTouchable(Touchable.enabled);
        screen.widgets.hintButton.setTouchable(Touchable.enabled);
        screen.widgets.replayButton.setTouchable(Touchable.enabled);
      }
    }, 0.1f));
    closeAction = new SequenceAction();
    // Everything shrinks or fades in a single step; the time and move labels use 0.2 instead of
    // 0.4, so they vanish first.
    closeAction.addAction(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        screen.widgets.replayButton.addAction(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn));
        screen.widgets.hintButton.addAction(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn));
        screen.widgets.panelImage.addAction(Actions.fadeOut(0.4f));
        screen.widgets.boosterLabel.addAction(Actions.fadeOut(0.4f));
        screen.widgets.ruleButton.addAction(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn));
        screen.widgets.settingButton.addAction(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn));
        screen.widgets.panel.addAction(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn));
        screen.widgets.timeLabel.addAction(Actions.fadeOut(0.2f));
        screen.widgets.moveLabel.addAction(Actions.fadeOut(0.2f));
      }
    }, 0.5f));
    closeAction.addAction(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        // onFinish is optional; with null the sequence simply ends.
        if (onFinish != null) {
          onFinish.invoke();
        }
      }
    }, 0.1f));
  }

  @Override
  public void playClose() {
    // Buttons are locked before the sequence starts so no tap arrives mid-animation; closeAction
    // never unlocks them, which is left to the end of the next open run.
    screen.widgets.settingButton.setTouchable(Touchable.disabled);
    screen.widgets.ruleButton.setTouchable(Touchable.disabled);
    screen.widgets.hintButton.setTouchable(Touchable.disabled);
    screen.widgets.replayButton.setTouchable(Touchable.disabled);
    // restart rewinds the sequence after an earlier run; hosting it on the back actor keeps it
    // apart from the actions it adds to the widgets.
    closeAction.restart();
    screen.getBack().addAction(closeAction);
  }

  @Override
  public void playOpen() {
    screen.widgets.settingButton.setTouchable(Touchable.disabled);
    screen.widgets.ruleButton.setTouchable(Touchable.disabled);
    screen.widgets.hintButton.setTouchable(Touchable.disabled);
    screen.widgets.replayButton.setTouchable(Touchable.disabled);
    openAction.restart();
    // Same order as playClose: lock the buttons, rewind, then attach.
    screen.getBack().addAction(openAction);
  }

  /**
   * Set in the constructor and read by both play methods and every step callback.
   */
  public DalneTixScreen screen;
}
