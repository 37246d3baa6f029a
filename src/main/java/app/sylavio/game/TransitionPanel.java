package app.sylavio.game;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.view.effect.Effect;
import app.util.Callback;
import e.b.a.t.e_2;
import e.b.a.v.a.h.k_2;

public class TransitionPanel extends Effect {

    public SylaVioGameScreen screen;

    /**
     * Both groups are built once here and reused on every transition, so each play method calls
     * c() on the shared instance before attaching it again.
     */
    public TransitionPanel(SylaVioGameScreen screen) {
        this.screen = screen;
        openAction = new k_2();
        // This first step gives every widget the same 0 value before any later step animates it,
        // so each show starts from one known state.
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.ui.replayButton.P0(0);
                screen.ui.hintButton.P0(0);
                screen.ui.panelImage.Q(e.b.a.v.a.h.a.e(0));
                screen.ui.panelTitle.Q(e.b.a.v.a.h.a.e(0));
                screen.ui.ruleButton.P0(0);
                screen.ui.settingButton.P0(0);
                screen.ui.pipePanel.P0(0);
                screen.ui.timeLabel.Q(e.b.a.v.a.h.a.e(0));
                screen.ui.moveLabel.Q(e.b.a.v.a.h.a.e(0));
            }
        }, 0.2f));
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.ui.pipePanel.Q(e.b.a.v.a.h.a.n(1, 1, 0.4f, e.b.a.t.e_2.O));
            }
        }, 0.2f));
        // Buttons and the pipe panel get n(1, 1, 0.4f, O) while the labels, panel image and title
        // get c(...). The hide group uses n(0, 0, 0.4f, N) and e(...) as the counterparts.
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.ui.timeLabel.Q(e.b.a.v.a.h.a.c(0.3f));
                screen.ui.moveLabel.Q(e.b.a.v.a.h.a.c(0.3f));
                screen.ui.settingButton.Q(e.b.a.v.a.h.a.n(1, 1, 0.4f, e.b.a.t.e_2.O));
                screen.ui.hintButton.Q(e.b.a.v.a.h.a.n(1, 1, 0.4f, e.b.a.t.e_2.O));
                screen.ui.panelImage.Q(e.b.a.v.a.h.a.c(0.4f));
                screen.ui.panelTitle.Q(e.b.a.v.a.h.a.c(0.4f));
                screen.ui.replayButton.Q(e.b.a.v.a.h.a.n(1, 1, 0.4f, e.b.a.t.e_2.O));
                screen.ui.ruleButton.Q(e.b.a.v.a.h.a.n(1, 1, 0.4f, e.b.a.t.e_2.O));
            }
        }, 0.5f));
        // This is the only place the four buttons become touchable again. After playOpen they stay
        // untouchable until a playClose has run through this last step.
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.ui.settingButton.V0(Touchable.enabled);
                screen.ui.ruleButton.V0(Touchable.enabled);
                screen.ui.hintButton.V0(Touchable.enabled);
                screen.ui.replayButton.V0(Touchable.enabled);
            }
        }, 0.1f));

        closeAction = new k_2();
        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.ui.replayButton.Q(e.b.a.v.a.h.a.n(0, 0, 0.4f, e_2.N));
                screen.ui.hintButton.Q(e.b.a.v.a.h.a.n(0, 0, 0.4f, e_2.N));
                screen.ui.panelImage.Q(e.b.a.v.a.h.a.e(0.4f));
                screen.ui.panelTitle.Q(e.b.a.v.a.h.a.e(0.4f));
                screen.ui.ruleButton.Q(e.b.a.v.a.h.a.n(0, 0, 0.4f, e_2.N));
                screen.ui.settingButton.Q(e.b.a.v.a.h.a.n(0, 0, 0.4f, e_2.N));
                screen.ui.pipePanel.Q(e.b.a.v.a.h.a.n(0, 0, 0.4f, e.b.a.t.e_2.N));
                screen.ui.timeLabel.Q(e.b.a.v.a.h.a.e(0.2f));
                screen.ui.moveLabel.Q(e.b.a.v.a.h.a.e(0.2f));
            }
        }, 0.5f));
        // The callback is optional, so when it is null the hide group ends without notifying
        // anyone.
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
        screen.ui.settingButton.V0(Touchable.disabled);
        screen.ui.ruleButton.V0(Touchable.disabled);
        screen.ui.hintButton.V0(Touchable.disabled);
        screen.ui.replayButton.V0(Touchable.disabled);
        closeAction.c();
        screen.getFront().Q(closeAction);
    }

    @Override
    public void playClose() {
        screen.ui.settingButton.V0(Touchable.disabled);
        screen.ui.ruleButton.V0(Touchable.disabled);
        screen.ui.hintButton.V0(Touchable.disabled);
        screen.ui.replayButton.V0(Touchable.disabled);
        openAction.c();
        screen.getFront().Q(openAction);
    }

}
