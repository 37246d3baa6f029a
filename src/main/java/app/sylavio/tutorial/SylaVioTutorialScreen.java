/*
 * Runs an animated tutorial that loops while the view is shown: a hand pops up beside a grid of
 * two rows of three cells, moves through them and shrinks away, and then the lines and connectors
 * fade in. onShow builds the TutorialLayout, the looping SequenceAction, the back button's
 * callback and the HandTutorialPanel effect only on the first call, since layout stays set
 * afterwards. onShown starts the loop on layout.backgroundHome and onHidden stops it, and
 * HandTutorialPanel calls both at the end of its open and close sequences. alignActionTo turns a
 * cell into a move target for the hand.
 */
package app.sylavio.tutorial;

import com.dalsaro.core.ui.view.ViewIndex;

import app.screen.action.RunnableAction;
import app.screen2.GameStage;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.view.ViewManager;
import app.util.Callback;
import app.audio.AudioManager;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class SylaVioTutorialScreen extends ViewBase {

    public TutorialLayout layout;
    public SequenceAction sequence;

    public SylaVioTutorialScreen(GameStage stage) { super(stage); }

    @Override
    public ViewIndex getViewIndex() { return ViewIndex.LINE_CONNECT_TUTORIAL; }

    /**
     * clearActions drops every action on backgroundHome, which stops the loop. On the next pass
     * after onShown, the first step of the sequence resets the hand's position and scale and the
     * lines' alpha.
     */
    @Override
    public void onHidden() { layout.backgroundHome.clearActions(); }

    /**
     * repeat(-1, ...) runs the sequence without end; it is attached to backgroundHome, but its
     * callbacks act on the hand, lines and connectors.
     */
    @Override
    public void onShown() { layout.backgroundHome.addAction(Actions.repeat(-1, sequence)); }

    @Override
    public void onShow(ViewArgs args) {
        if (layout == null) {
            layout = new TutorialLayout(this);
            sequence = new SequenceAction();

        // places the hand left of the top left cell and hides the lines
            sequence.addAction(new RunnableAction(new Callback() {
                @Override
                public void invoke() {
                    // Worked example: cellTopLeft.getX() of 200 and handImage.getWidth() of 60 put the
                    // hand at 140, one hand getWidth short of the cell.
                    layout.handImage.setX(layout.cellTopLeft.getX() - layout.handImage.getWidth());
                    layout.handImage.setY(layout.cellTopLeft.getY());
                    // Scale 0 hides the hand until the scale-in step, and scene2d scales it about
                    // the origin that TutorialLayout sets with centerOrigin.
                    layout.handImage.setScale(0);
                    layout.lineLeft.addAction(Actions.fadeOut(0));
                    layout.connectorTopLeft.addAction(Actions.fadeOut(0));
                    layout.connectorTopRight.addAction(Actions.fadeOut(0));
                    layout.connectorBottomLeft.addAction(Actions.fadeOut(0));
                    layout.connectorBottomRight.addAction(Actions.fadeOut(0));
                    layout.lineRight.addAction(Actions.fadeOut(0));
                }
            }, 1f));

        // scales the hand in
            sequence.addAction(new RunnableAction(new Callback() {
                @Override
                public void invoke() { layout.handImage.addAction(Actions.scaleTo(1f, 1f, 0.5f, Interpolation.swingOut)); }
            }, 0.5f));

        // pause
            sequence.addAction(new RunnableAction(new Callback() {
                @Override
                public void invoke() {

                }
            }, 1f));

        // hand moves to top left
            sequence.addAction(new RunnableAction(new Callback() {
                // The six moves go top left, bottom left, bottom center, top center, top right,
                // bottom right, a path through both rows that ends at the corner of the grid
                // opposite its start.
                @Override
                public void invoke() { layout.handImage.addAction(alignActionTo(layout.cellTopLeft)); }
            }, 0.25f));

        // hand moves to bottom left

            sequence.addAction(new RunnableAction(new Callback() {
                @Override
                public void invoke() { layout.handImage.addAction(alignActionTo(layout.cellBottomLeft)); }
            }, 0.25f));

        //hand moves to bottom center
            sequence.addAction(new RunnableAction(new Callback() {
                @Override
                public void invoke() { layout.handImage.addAction(alignActionTo(layout.cellBottomCenter)); }
            }, 0.25f));

        //hand moves to top center
            sequence.addAction(new RunnableAction(new Callback() {
                @Override
                public void invoke() { layout.handImage.addAction(alignActionTo(layout.cellTopCenter)); }
            }, 0.25f));

        //hand moves to top right
            sequence.addAction(new RunnableAction(new Callback() {
                @Override
                public void invoke() { layout.handImage.addAction(alignActionTo(layout.cellTopRight)); }
            }, 0.25f));

        //hand moves to bottom right
            sequence.addAction(new RunnableAction(new Callback() {
                @Override
                public void invoke() { layout.handImage.addAction(alignActionTo(layout.cellBottomRight)); }
            }, 0.25f));

        //hand disappears
            sequence.addAction(new RunnableAction(new Callback() {
                @Override
                public void invoke() { layout.handImage.addAction(Actions.scaleTo(0f, 0f, 0.5f, Interpolation.swingIn)); }
            }, 0.5f));

        //lines and connectors appear
            sequence.addAction(new RunnableAction(new Callback() {
                // This step is paired with 2, the largest value in the sequence. The next pass of
                // the loop opens with the step that fades these same pieces out again.
                @Override
                public void invoke() {
                    layout.lineLeft.addAction(Actions.fadeIn(0.4f));
                    layout.connectorTopLeft.addAction(Actions.fadeIn(0.4f));
                    layout.connectorTopRight.addAction(Actions.fadeIn(0.4f));
                    layout.connectorBottomLeft.addAction(Actions.fadeIn(0.4f));
                    layout.connectorBottomRight.addAction(Actions.fadeIn(0.4f));
                    layout.lineRight.addAction(Actions.fadeIn(0.4f));

                }
            }, 2));

            layout.backButton.setCallback(new Callback() {
                @Override
                public void invoke() {
                    AudioManager.instance.playSound("audio/uiClose.mp3");
                    ViewManager.getInstance().show(ViewIndex.LINE_CONNECT_GAME);
                }
            });

            // effect is not declared in this class; it receives the panel that fades this view's
            // layers and that later calls onShown and onHidden.
            effect = new HandTutorialPanel(this);

        }
    }

    /**
     * Target for a hand move: target.getX() plus half its getWidth, minus the full hand getWidth. getY and getHeight are
     * combined the same way. With getX 100, getWidth 80 and a hand getWidth of 40, the result is 100 + 40 − 40 =
     * 100.
     */
    public final com.badlogic.gdx.scenes.scene2d.Action alignActionTo(Actor target) {
        // Because the full hand size is subtracted, the hand's top-right corner lands on the
        // target's centre: with the Javadoc's numbers the hand spans 100 to 140, and 140 is the
        // cell's centre. Positions are read when the action is built, on each pass of the loop,
        // and layout must already exist.
        return Actions.moveTo(target.getX() + (target.getWidth() * 0.5f) - layout.handImage.getWidth(),
                target.getY() + (target.getHeight() * 0.5f) - layout.handImage.getHeight(), 0.25f);
    }
}
