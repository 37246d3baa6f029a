/*
 * Plays the level screen's enter and exit animations as two action sequences run on the view's
 * background actor. Opening hides the back button at scale zero, fades the list out instantly and
 * parks the title at x -200. It then fades the list in while jumping it to scrollOffset, slides
 * the title back, scales the button in, and last re-enables touch. Closing pushes the title past
 * the right edge, fades the list, shrinks the button, then calls onFinish if set.
 */
package app.sylavio.levelchoose;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.util.Callback;
import app.view.effect.Effect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class LevelChooseTransition extends Effect {

    /**
     * Set by LevelChooseView.onShow. It is read when the open sequence's second step runs, not at
     * construction, so each show can scroll to a different row.
     */
    public float scrollOffset;
    public LevelChooseView view;

    public LevelChooseTransition(final LevelChooseView view) {
        this.view = view;

        // Taken once: the title's resting X, which the first open step overwrites.
        final float titleX = view.layout.titleLabel.getX();

        openAction = new SequenceAction();

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.backButton.setScale(0);
                view.layout.scrollList.addAction(Actions.fadeOut(0));
                view.layout.titleLabel.setX(-200);
            }
        }, 0.2F));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.scrollList.addAction(Actions.fadeIn(0.6F, Interpolation.slowFast));
                // Jumps the list to the row near the player's current level while it is still
                // faint.
                view.layout.scrollList.setScrollY(scrollOffset);
            }
        }, 0.3F));
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.titleLabel.addAction(Actions.moveTo(titleX, view.layout.titleLabel.getY(), 0.35F, Interpolation.swingOut));
                view.layout.backButton.addAction(Actions.scaleTo(1, 1, 0.4F, Interpolation.swingOut));
            }
        }, 0.4F));
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.backButton.setTouchable(Touchable.enabled);
                view.layout.scrollList.setTouchable(Touchable.enabled);
            }
        }, 0.1F));

        closeAction = new SequenceAction();

        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // 1.5 times the screen width puts the title well beyond the right edge whatever
                // its width.
                view.layout.titleLabel.addAction(Actions.moveTo(ScreenMetrics.getWidth() * 1.5F, view.layout.titleLabel.getY(), 0.35F, Interpolation.swingIn));
                view.layout.scrollList.addAction(Actions.fadeOut(0.4F, Interpolation.slowFast));
                view.layout.backButton.addAction(Actions.scaleTo(0, 0, 0.4F, Interpolation.swingIn));
            }
        }, 0.5F));
        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {

                if (onFinish != null) {
                    onFinish.invoke();
                }
            }
        }, 0.1F));
    }

    public void setScrollOffset(float scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    @Override
    public void playClose() {
        view.layout.backButton.setTouchable(Touchable.disabled);
        view.layout.scrollList.setTouchable(Touchable.disabled);
        // Reset so the same sequence can run again on every close; a finished SequenceAction would
        // not replay.
        closeAction.restart();
        view.getBack().addAction(closeAction);
    }

    @Override
    public void playOpen() {
        view.layout.backButton.setTouchable(Touchable.disabled);
        view.layout.scrollList.setTouchable(Touchable.disabled);
        // Touch is disabled until the last open step, so taps cannot reach the list mid-animation.
        openAction.restart();
        view.getBack().addAction(openAction);
    }
}
