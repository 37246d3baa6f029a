package plumber.game;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import e.b.a.t.e_2;
import e.b.a.v.a.h.a;
import e.b.a.v.a.h.k_2;

import app.screen.action.RunnableAction;
import app.util.Callback;
import app.view.effect.Effect;

/**
 * Game screen effect; openAction and closeAction are built once here and reused on every play.
 */
public class PlumberGameTransition extends Effect {
    public PlumberGameScreen screen;

    public PlumberGameTransition(final PlumberGameScreen screen) {
        this.screen = screen;

        openAction = new k_2();

        // Sets every animated widget to the 0 value later steps move away from, so each replay
        // starts from the same state.
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.replayButton.P0(0);
                screen.layout.hintButton.P0(0);
                screen.layout.infoPanel.Q(a.e(0));
                screen.layout.boosterLabel.Q(a.e(0));
                screen.layout.ruleButton.P0(0);
                screen.layout.settingButton.P0(0);
                screen.layout.pipePanel.P0(0);
                screen.layout.timeLabel.Q(a.e(0));
                screen.layout.moveLabel.Q(a.e(0));
            }
        }, 0.2f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.pipePanel.Q(a.n(1, 1, 0.4f, e_2.O));
            }
        }, 0.2f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.timeLabel.Q(a.c(0.3f));
                screen.layout.moveLabel.Q(a.c(0.3f));
                screen.layout.settingButton.Q(a.n(1, 1, 0.4f, e_2.O));
                screen.layout.hintButton.Q(a.n(1, 1, 0.4f, e_2.O));
                screen.layout.infoPanel.Q(a.c(0.4f));
                screen.layout.boosterLabel.Q(a.c(0.4f));
                screen.layout.replayButton.Q(a.n(1, 1, 0.4f, e_2.O));
                screen.layout.ruleButton.Q(a.n(1, 1, 0.4f, e_2.O));
            }
        }, 0.5f));

        // Only this last step restores input, and only for these four buttons; homeButton's
        // touchability is never changed here.
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.settingButton.V0(Touchable.enabled);
                screen.layout.ruleButton.V0(Touchable.enabled);
                screen.layout.hintButton.V0(Touchable.enabled);
                screen.layout.replayButton.V0(Touchable.enabled);
            }
        }, 0.1f));

        closeAction = new k_2();

        // No step here re-enables the buttons; only openAction's last step does.
        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.replayButton.Q(a.n(0, 0, 0.4f, e_2.N));
                screen.layout.hintButton.Q(a.n(0, 0, 0.4f, e_2.N));
                screen.layout.infoPanel.Q(a.e(0.4f));
                screen.layout.boosterLabel.Q(a.e(0.4f));
                screen.layout.ruleButton.Q(a.n(0, 0, 0.4f, e_2.N));
                screen.layout.settingButton.Q(a.n(0, 0, 0.4f, e_2.N));
                screen.layout.pipePanel.Q(a.n(0, 0, 0.4f, e_2.N));
                screen.layout.timeLabel.Q(a.e(0.2f));
                screen.layout.moveLabel.Q(a.e(0.2f));
            }
        }, 0.5f));

        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // onFinish is optional; without it the sequence ends silently.
                if (onFinish != null) {
                    onFinish.invoke();
                }
            }
        }, 0.1f));
    }

    @Override
    public void playOpen() {
        // Disabled before the sequence starts so taps cannot reach the buttons mid-animation.
        screen.layout.settingButton.V0(Touchable.disabled);
        screen.layout.ruleButton.V0(Touchable.disabled);
        screen.layout.hintButton.V0(Touchable.disabled);
        screen.layout.replayButton.V0(Touchable.disabled);

        closeAction.c();
        screen.getFront().Q(closeAction);
    }

    @Override
    public void playClose() {
        screen.layout.settingButton.V0(Touchable.disabled);
        screen.layout.ruleButton.V0(Touchable.disabled);
        screen.layout.hintButton.V0(Touchable.disabled);
        screen.layout.replayButton.V0(Touchable.disabled);

        openAction.c();
        screen.getFront().Q(openAction);
    }

}
