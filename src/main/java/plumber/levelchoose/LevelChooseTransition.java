/*
 * Plays the level-choose screen's enter and exit animations as two SequenceActions built once and
 * run on the screen's back actor. Open hides the back button and the list, and parks the title at
 * x = −200. It then fades the list in while setting its scroll to offsetY, slides the title back
 * to its laid-out X, grows the button, and finally re-enables input. Close slides the title off to
 * the right, fades and shrinks the rest, then calls onFinish.
 */
package plumber.levelchoose;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.util.Callback;
import app.view.effect.Effect;

public class LevelChooseTransition extends Effect {
    public LevelChooseScreen screen;

    public LevelChooseTransition(final LevelChooseScreen screen) {
        this.screen = screen;

        // The laid-out X is captured once here, because the open sequence moves the title away and
        // must return it to this X.
        final float titleX = screen.layout.titleLabel.getX();

        openAction = new SequenceAction();

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.backButton.setScale(0);
                screen.layout.levelScroll.addAction(Actions.fadeOut(0));
                screen.layout.titleLabel.setX(-200);
            }
        }, 0.2f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.levelScroll.addAction(Actions.fadeIn(0.6f, Interpolation.slowFast));
                // offsetY is read when this step runs, not when the sequence is built, so the
                // value the screen set in onShow is used.
                screen.layout.levelScroll.setScrollY(offsetY);
            }
        }, 0.3f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // getY is read at run time and nothing here changes it, so only X moves.
                screen.layout.titleLabel.addAction(Actions.moveTo(titleX, screen.layout.titleLabel.getY(), 0.35f, Interpolation.swingOut));
                screen.layout.backButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
            }
        }, 0.4f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.backButton.setTouchable(Touchable.enabled);
                screen.layout.levelScroll.setTouchable(Touchable.enabled);
            }
        }, 0.1f));

        closeAction = new SequenceAction();

        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // 1.5 × width puts the title past the right edge of the screen.
                screen.layout.titleLabel.addAction(Actions.moveTo(ScreenMetrics.getWidth() * 1.5f, screen.layout.titleLabel.getY(), 0.35f, Interpolation.swingIn));
                screen.layout.levelScroll.addAction(Actions.fadeOut(0.4f, Interpolation.slowFast));
                screen.layout.backButton.addAction(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn));
            }
        }, 0.5f));

        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // onFinish comes from Effect and may be unset, hence the null check.
                if (onFinish != null) {
                    onFinish.invoke();
                }
            }
        }, 0.1f));

    }

    @Override
    public void playClose() {
        // Input is disabled before either sequence starts; only the last open step re-enables it.
        screen.layout.backButton.setTouchable(Touchable.disabled);
        screen.layout.levelScroll.setTouchable(Touchable.disabled);

        closeAction.restart();
        screen.getBack().addAction(closeAction);
    }

    @Override
    public void playOpen() {
        screen.layout.backButton.setTouchable(Touchable.disabled);
        screen.layout.levelScroll.setTouchable(Touchable.disabled);

        openAction.restart();
        screen.getBack().addAction(openAction);
    }

    /**
     * Stays 0 until setOffset is called.
     */
    public float offsetY;

    public void setOffset(float offsetY) {
        this.offsetY = offsetY;
    }

}
