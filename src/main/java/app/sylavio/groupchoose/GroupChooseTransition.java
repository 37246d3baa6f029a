/*
 * Plays the group screen's enter and exit animations as two reusable action sequences run on the
 * view's background actor. Opening hides the home button and scroll pane at scale zero and parks
 * the logo off the left edge. It then scales the pane in, slides the logo back, scales the button
 * in, and finally re-enables touch. Closing slides the logo off the right edge while shrinking the
 * other two, then calls onFinish if one is set. Both play methods disable touch first; only the
 * open sequence turns it back on.
 */
package app.sylavio.groupchoose;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.util.Callback;
import app.view.effect.Effect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class GroupChooseTransition extends Effect {
    public GroupChooseView view;

    public GroupChooseTransition(GroupChooseView view) {
        this.view = view;

        // Captured once here because the first open step moves the logo off screen. This is the
        // resting position laid out by GroupChooseContent, so the view must build its content
        // before creating this transition.
        float baseX = view.content.logo.getX();

        openAction = new SequenceAction();

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.content.homeButton.setScale(0);
                view.content.scrollPane.setScale(0);
                // Parks the logo at minus its own getWidth() so it can slide in from the left to baseX.
                view.content.logo.setX(-view.content.logo.getWidth());
            }
        }, 0.2F));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.content.scrollPane.addAction(Actions.scaleTo(1, 1, 0.4F, Interpolation.swingOut));
            }
        }, 0.3F));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.content.logo.addAction(Actions.moveTo(baseX, view.content.logo.getY(), 0.35F, Interpolation.swingOut));
                view.content.homeButton.addAction(Actions.scaleTo(1, 1, 0.4F, Interpolation.swingOut));
            }
        }, 0.4F));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.content.homeButton.setTouchable(Touchable.enabled);
                view.content.scrollPane.setTouchable(Touchable.enabled);
            }
        }, 0.1F));

        closeAction = new SequenceAction();

        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // The target X is the screen width plus the logo's width, so the logo ends fully
                // past the right edge.
                view.content.logo.addAction(Actions.moveTo(ScreenMetrics.getWidth() + view.content.logo.getWidth(), view.content.logo.getY(), 0.35F, Interpolation.swingIn));
                view.content.scrollPane.addAction(Actions.scaleTo(0, 0, 0.3F, Interpolation.swingIn));
                view.content.homeButton.addAction(Actions.scaleTo(0, 0, 0.4F, Interpolation.swingIn));
            }
        }, 0.5F));
        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {

                // onFinish may be unset, in which case closing just ends after the animations
                // start.
                if (onFinish != null) {
                    onFinish.invoke();
                }
            }
        }, 0.1F));
    }

    @Override
    public void playClose() {

        view.content.homeButton.setTouchable(Touchable.disabled);
        view.content.scrollPane.setTouchable(Touchable.disabled);
        // A finished SequenceAction does nothing when added again, so it is reset before each
        // replay.
        closeAction.restart();
        view.getBack().addAction(closeAction);
    }

    @Override
    public void playOpen() {

        view.content.homeButton.setTouchable(Touchable.disabled);
        view.content.scrollPane.setTouchable(Touchable.disabled);
        // Reset for the same reason as in playClose, so every show replays the full entrance.
        openAction.restart();
        view.getBack().addAction(openAction);
    }
}
