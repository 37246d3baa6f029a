/*
 * Drives the group screen's open and close transitions as two reusable action sequences built once
 * in the constructor. Opening hides the home button and scroll pane by scale and moves the logo
 * off the left edge. It then grows the pane, slides the logo back, grows the button and re-enables
 * touch. Closing shrinks both widgets, slides the logo past the right edge and then calls onFinish
 * if one is set. Both play methods disable touch first and run the chosen sequence on the actor
 * returned by getBack().
 */
package app.pipe.ui.group;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.view.effect.Effect;
import app.util.Callback;

public class GroupTabAnimator extends Effect {

    public GroupChooseScreen screen;

    public GroupTabAnimator(GroupChooseScreen screen) {
        this.screen = screen;
        // Captured once, so GroupTabList must already have set the logo's resting x when this
        // constructor runs.
        float logoX = screen.tabList.logo.getX();
        openAction = new SequenceAction();
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Scaling runs around the origins that GroupTabList centered on these widgets.
                screen.tabList.homeButton.setScale(0);
                screen.tabList.scrollPane.setScale(0);
                // The logo is moved to minus its own getWidth() here, and a later step returns it to
                // logoX.
                screen.tabList.logo.setX(-screen.tabList.logo.getWidth());
            }

        }, 0.2f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.tabList.scrollPane.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
            }

        }, 0.3f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.tabList.logo.addAction(Actions.moveTo(logoX, screen.tabList.logo.getY(), 0.35f, Interpolation.swingOut));
                screen.tabList.homeButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
            }

        }, 0.4f));

        // This step is the only place touch is turned back on after playOpen or playClose disabled
        // it. After a close, touch stays off until the next open reaches this step.
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.tabList.homeButton.setTouchable(Touchable.enabled);
                screen.tabList.scrollPane.setTouchable(Touchable.enabled);
            }

        }, 0.1f));

        closeAction = new SequenceAction();
        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // The target x is the screen width plus the logo width, which puts the logo fully
                // past the right edge.
                screen.tabList.logo.addAction(Actions.moveTo(ScreenMetrics.getWidth() + screen.tabList.logo.getWidth(), screen.tabList.logo.getY(), 0.35f, Interpolation.swingIn));
                screen.tabList.scrollPane.addAction(Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn));
                screen.tabList.homeButton.addAction(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn));
            }

        }, 0.5f));


        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Runs after the exit animations have been queued. If onFinish is null, nothing is
                // notified.
                if (onFinish != null) {
                    onFinish.invoke();
                }
            }

        }, 0.1f));

    }

    @Override
    public void playClose() {
        screen.tabList.homeButton.setTouchable(Touchable.disabled);
        screen.tabList.scrollPane.setTouchable(Touchable.disabled);
        // restart lets the same sequence object play again after an earlier run.
        closeAction.restart();
        screen.getBack().addAction(closeAction);
    }

    @Override
    public void playOpen() {
        screen.tabList.homeButton.setTouchable(Touchable.disabled);
        screen.tabList.scrollPane.setTouchable(Touchable.disabled);
        openAction.restart();
        screen.getBack().addAction(openAction);
    }
}
