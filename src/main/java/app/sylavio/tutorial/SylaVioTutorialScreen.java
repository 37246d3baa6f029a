package app.sylavio.tutorial;

import com.dalsaro.core.ui.view.ViewIndex;

import app.screen.action.RunnableAction;
import app.screen2.GameStage;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.view.ViewManager;
import app.util.Callback;
import app.audio.AudioManager;
import e.b.a.v.a.h.k_2;

/**
 * Tutorial screen that plays a scripted hand demo over a two-row cell grid. Every widget it
 * touches lives in layout.
 */
public class SylaVioTutorialScreen extends ViewBase {

    public TutorialLayout layout;
    public k_2 sequence;

    public SylaVioTutorialScreen(GameStage stage) { super(stage); }

    @Override
    public ViewIndex getViewIndex() { return ViewIndex.LINE_CONNECT_TUTORIAL; }

    @Override
    public void onEnter() { layout.backgroundHome.U(); }

    /**
     * The whole sequence is handed to backgroundHome here. HandTutorialPanel also calls this from
     * the last step of its openAction, not only the view system.
     */
    @Override
    public void onHide() { layout.backgroundHome.Q(e.b.a.v.a.h.a.j(-1, sequence)); }

    @Override
    public void onShow(ViewArgs args) {
        // Widgets, steps and callbacks are built only on the first show. Later shows reuse the
        // same layout and sequence, so args are never read.
        if (layout == null) {
            layout = new TutorialLayout(this);
            sequence = new k_2();

        // places the hand left of the top left cell and hides the lines
            sequence.g(new RunnableAction(new Callback() {
                @Override
                public void invoke() {
                    // Worked example: cellTopLeft.o0() of 200 and handImage.n0() of 60 put the
                    // hand at 140, one hand n0 short of the cell.
                    layout.handImage.Y0(layout.cellTopLeft.o0() - layout.handImage.n0());
                    layout.handImage.Z0(layout.cellTopLeft.q0());
                    layout.handImage.P0(0);
                    layout.lineLeft.Q(e.b.a.v.a.h.a.e(0));
                    layout.connectorTopLeft.Q(e.b.a.v.a.h.a.e(0));
                    layout.connectorTopRight.Q(e.b.a.v.a.h.a.e(0));
                    layout.connectorBottomLeft.Q(e.b.a.v.a.h.a.e(0));
                    layout.connectorBottomRight.Q(e.b.a.v.a.h.a.e(0));
                    layout.lineRight.Q(e.b.a.v.a.h.a.e(0));
                }
            }, 1f));

        // scales the hand in
            sequence.g(new RunnableAction(new Callback() {
                @Override
                public void invoke() { layout.handImage.Q(e.b.a.v.a.h.a.n(1f, 1f, 0.5f, e.b.a.t.e_2.O)); }
            }, 0.5f));

        // pause
            sequence.g(new RunnableAction(new Callback() {
                @Override
                public void invoke() {

                }
            }, 1f));

        // hand moves to top left
            sequence.g(new RunnableAction(new Callback() {
                // alignActionTo also passes 0.25f. Keep it and each move step's 0.25f together
                // when retuning the pace.
                @Override
                public void invoke() { layout.handImage.Q(alignActionTo(layout.cellTopLeft)); }
            }, 0.25f));

        // hand moves to bottom left

            sequence.g(new RunnableAction(new Callback() {
                @Override
                public void invoke() { layout.handImage.Q(alignActionTo(layout.cellBottomLeft)); }
            }, 0.25f));

        //hand moves to bottom center
            sequence.g(new RunnableAction(new Callback() {
                @Override
                public void invoke() { layout.handImage.Q(alignActionTo(layout.cellBottomCenter)); }
            }, 0.25f));

        //hand moves to top center
            sequence.g(new RunnableAction(new Callback() {
                @Override
                public void invoke() { layout.handImage.Q(alignActionTo(layout.cellTopCenter)); }
            }, 0.25f));

        //hand moves to top right
            sequence.g(new RunnableAction(new Callback() {
                @Override
                public void invoke() { layout.handImage.Q(alignActionTo(layout.cellTopRight)); }
            }, 0.25f));

        //hand moves to bottom right
            sequence.g(new RunnableAction(new Callback() {
                @Override
                public void invoke() { layout.handImage.Q(alignActionTo(layout.cellBottomRight)); }
            }, 0.25f));

        //hand disappears
            sequence.g(new RunnableAction(new Callback() {
                @Override
                public void invoke() { layout.handImage.Q(e.b.a.v.a.h.a.n(0f, 0f, 0.5f, e.b.a.t.e_2.N)); }
            }, 0.5f));

        //lines and connectors appear
            sequence.g(new RunnableAction(new Callback() {
                @Override
                public void invoke() {
                    // The step values across the sequence add up to 1 + 0.5 + 1 + 6 × 0.25 + 0.5 +
                    // 2 = 6.5.
                    layout.lineLeft.Q(e.b.a.v.a.h.a.c(0.4f));
                    layout.connectorTopLeft.Q(e.b.a.v.a.h.a.c(0.4f));
                    layout.connectorTopRight.Q(e.b.a.v.a.h.a.c(0.4f));
                    layout.connectorBottomLeft.Q(e.b.a.v.a.h.a.c(0.4f));
                    layout.connectorBottomRight.Q(e.b.a.v.a.h.a.c(0.4f));
                    layout.lineRight.Q(e.b.a.v.a.h.a.c(0.4f));

                }
            }, 2));

            layout.backButton.setCallback(new Callback() {
                @Override
                public void invoke() {
                    // The close sound is started before ViewManager is asked for the game view.
                    AudioManager.instance.playSound("audio/uiClose.mp3");
                    ViewManager.getInstance().show(ViewIndex.LINE_CONNECT_GAME);
                }
            });

            // This must come after layout is assigned, because the HandTutorialPanel constructor
            // and its actions read screen.layout.
            effect = new HandTutorialPanel(this);

        }
    }

    /**
     * Target for a hand move: target.o0() plus half its n0, minus the full hand n0. q0 and d0 are
     * combined the same way. With o0 100, n0 80 and a hand n0 of 40, the result is 100 + 40 − 40 =
     * 100.
     */
    public final com.badlogic.gdx.scenes.scene2d.Action alignActionTo(e.b.a.v.a.b_2 target) {
        return e.b.a.v.a.h.a.h(target.o0() + (target.n0() * 0.5f) - layout.handImage.n0(),
                target.q0() + (target.d0() * 0.5f) - layout.handImage.d0(), 0.25f);
    }
}
