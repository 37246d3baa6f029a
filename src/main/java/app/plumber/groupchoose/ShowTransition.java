/*
 * Open and close animations for the group-choice screen, built once as two reusable
 * SequenceActions that run on the screen's back actor. Opening hides the pane and icon by scale
 * and slides the logo off the left edge. It then grows the pane, brings the logo back, grows the
 * icon and finally re-enables touch. Closing slides the logo off the right and shrinks the other
 * two before calling onFinish. Both play methods disable touch first so nothing can be tapped
 * mid-animation.
 */
package app.plumber.groupchoose;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.util.Callback;
import app.view.effect.Effect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class ShowTransition extends Effect{
    public GroupChooseScreen screen;

    public ShowTransition(final GroupChooseScreen screen) {
        this.screen = screen;
        // The X is captured here because the first open step moves the logo off-screen; the third
        // step returns it to this laid-out X.
        final float logoX = screen.content.logo.getX();
        openAction = new SequenceAction();
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // These setScale(0) calls pair with the scaleTo(1,1,...) actions queued in the later steps.
                screen.content.homeIcon.setScale(0);
                screen.content.scrollPane.setScale(0);
                //kéo logo ra khỏi màn hình
                screen.content.logo.setX(-screen.content.logo.getWidth());
            }
        },0.2f));


        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.content.scrollPane.addAction(
                        Actions.scaleTo(1,1,0.4f,Interpolation.swingOut));
            }
        },0.3f));



        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.content.logo.addAction(
                        Actions.moveTo(logoX, screen.content.logo.getY(), 0.35f, Interpolation.swingOut));
                screen.content.homeIcon.addAction(
                        Actions.scaleTo(1,1,0.4f,Interpolation.swingOut));
            }
        },0.4f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Touch comes back only here, after playOpen turned it off.
                screen.content.homeIcon.setTouchable(Touchable.enabled);
                screen.content.scrollPane.setTouchable(Touchable.enabled);

            }
        },0.1f));

        closeAction = new SequenceAction();
        // The logo goes past the right edge by the screen width plus getWidth(), while the pane and icon
        // get scaleTo(0,0,...).
        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.content.logo.addAction(Actions.moveTo(ScreenMetrics.getWidth() + screen.content.logo.getWidth(),
                        screen.content.logo.getY(), 0.35f, Interpolation.swingIn));
                screen.content.scrollPane.addAction(
                        Actions.scaleTo(0,0,0.3f,Interpolation.swingIn));
                // The icon shrinks over 0.4 while the pane takes 0.3, so the icon finishes last.
                screen.content.homeIcon.addAction(Actions.scaleTo(0,0,0.4f, Interpolation.swingIn));
            }
        },0.5f));

        // onFinish is optional. It runs only after the steps above have run.
        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                if (onFinish != null)
                    onFinish.invoke();
            }
        },0.1f));
    }

    @Override
    public void playClose () {
        screen.content.homeIcon.setTouchable(Touchable.disabled);
        screen.content.scrollPane.setTouchable(Touchable.disabled);

        // restart resets the sequence and its steps so a reused action plays from its first step
        // again; without it the finished sequence would not replay them.
        closeAction.restart();
        screen.getBack().addAction(closeAction);
    }

    @Override
    public void playOpen () {
        screen.content.homeIcon.setTouchable(Touchable.disabled);
        screen.content.scrollPane.setTouchable(Touchable.disabled);

        // This is the same reset as in playClose, so the screen can be opened repeatedly.
        openAction.restart();
        screen.getBack().addAction(openAction);
    }
}
