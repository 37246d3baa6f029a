package app.dalnetix.view;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.util.Callback;
import app.view.effect.Effect;
import e.b.a.t.e_2;
import e.b.a.v.a.h.a;
import e.b.a.v.a.h.k_2;

public class DalneTixTransition extends Effect {

  public DalneTixTransition(final DalneTixScreen screen) {
    this.screen = screen;
    openAction = new k_2();
    openAction.g(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        screen.widgets.replayButton.P0(0);
        screen.widgets.hintButton.P0(0);
        screen.widgets.panelImage.Q(a.e(0.0f));
        screen.widgets.boosterLabel.Q(a.e(0.0f));
        screen.widgets.ruleButton.P0(0);
        screen.widgets.settingButton.P0(0);
        screen.widgets.panel.P0(0);
        screen.widgets.timeLabel.Q(a.e(0.0f));
        screen.widgets.moveLabel.Q(a.e(0.0f));
      }
    }, 0.2f));
    openAction.g(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        screen.widgets.panel.Q(a.n(1, 1, 0.4f, e_2.O));
      }
    }, 0.2f));
    openAction.g(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        screen.widgets.timeLabel.Q(a.c(0.3f));
        screen.widgets.moveLabel.Q(a.c(0.3f));
        screen.widgets.settingButton.Q(a.n(1, 1, 0.4f, e_2.O));
        screen.widgets.hintButton.Q(a.n(1, 1, 0.4f, e_2.O));
        screen.widgets.panelImage.Q(a.c(0.4f));
        screen.widgets.boosterLabel.Q(a.c(0.4f));
        screen.widgets.replayButton.Q(a.n(1, 1, 0.4f, e_2.O));
        screen.widgets.ruleButton.Q(a.n(1, 1, 0.4f, e_2.O));
      }
    }, 0.5f));
    openAction.g(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        screen.widgets.settingButton.V0(Touchable.enabled);
        screen.widgets.ruleButton.V0(Touchable.enabled);
        screen.widgets.hintButton.V0(Touchable.enabled);
        screen.widgets.replayButton.V0(Touchable.enabled);
      }
    }, 0.1f));
    closeAction = new k_2();
    closeAction.g(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        screen.widgets.replayButton.Q(a.n(0.0f, 0.0f, 0.4f, e_2.N));
        screen.widgets.hintButton.Q(a.n(0.0f, 0.0f, 0.4f, e_2.N));
        screen.widgets.panelImage.Q(a.e(0.4f));
        screen.widgets.boosterLabel.Q(a.e(0.4f));
        screen.widgets.ruleButton.Q(a.n(0.0f, 0.0f, 0.4f, e_2.N));
        screen.widgets.settingButton.Q(a.n(0.0f, 0.0f, 0.4f, e_2.N));
        screen.widgets.panel.Q(a.n(0.0f, 0.0f, 0.4f, e_2.N));
        screen.widgets.timeLabel.Q(a.e(0.2f));
        screen.widgets.moveLabel.Q(a.e(0.2f));
      }
    }, 0.5f));
    closeAction.g(new RunnableAction(new Callback() {
      @Override
      public void invoke() {
        if (onFinish != null) {
          onFinish.invoke();
        }
      }
    }, 0.1f));
  }

  @Override
  public void playOpen() {
    screen.widgets.settingButton.V0(Touchable.disabled);
    screen.widgets.ruleButton.V0(Touchable.disabled);
    screen.widgets.hintButton.V0(Touchable.disabled);
    screen.widgets.replayButton.V0(Touchable.disabled);
    closeAction.c();
    screen.getFront().Q(closeAction);
  }

  @Override
  public void playClose() {
    screen.widgets.settingButton.V0(Touchable.disabled);
    screen.widgets.ruleButton.V0(Touchable.disabled);
    screen.widgets.hintButton.V0(Touchable.disabled);
    screen.widgets.replayButton.V0(Touchable.disabled);
    openAction.c();
    screen.getFront().Q(openAction);
  }

  public DalneTixScreen screen;
}
