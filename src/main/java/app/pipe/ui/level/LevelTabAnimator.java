/*
 * Runs the level view's open and close transitions as two reusable sequences built once. Opening
 * scales the back button to zero, hides the list at once and moves the title to x -200. It then
 * fades the list in while jumping to the stored scroll offset, slides the title back, grows the
 * button and re-enables touch. Closing slides the title to 1.5 screen widths, fades the list,
 * shrinks the button and then calls onFinish if one is set.
 */
package app.pipe.ui.level;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.view.effect.Effect;
import app.util.Callback;

public class LevelTabAnimator extends Effect {

    public LevelChooseScreen screen;
    /**
     * Set by LevelChooseScreen.onShow and read only when the second open step runs. A value set
     * after that step has no effect on the current opening.
     */
    public float scrollOffset;

    public LevelTabAnimator(LevelChooseScreen screen) {
        this.screen = screen;
        // Captured once as the title's resting x, which the third open step moves it back to.
        float titleX = screen.layout.titleLabel.getX();
        openAction = new SequenceAction();
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.backButton.setScale(0);
                // A zero-duration fade hides the list immediately instead of animating it.
                screen.layout.scrollPane.addAction(Actions.fadeOut(0));
                screen.layout.titleLabel.setX(-200);
            }

        }, 0.2f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.scrollPane.addAction(Actions.fadeIn(0.6f, Interpolation.slowFast));
                // Reads the field when the step runs, not when the constructor runs.
                screen.layout.scrollPane.setScrollY(scrollOffset);
            }

        }, 0.3f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.titleLabel.addAction(Actions.moveTo(titleX, screen.layout.titleLabel.getY(), 0.35f, Interpolation.swingOut));
                screen.layout.backButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
            }

        }, 0.4f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Only this step restores touch after either play method disabled it. After a
                // close, touch stays off until the next open finishes.
                screen.layout.backButton.setTouchable(Touchable.enabled);
                screen.layout.scrollPane.setTouchable(Touchable.enabled);
            }

        }, 0.1f));

        closeAction = new SequenceAction();
        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.titleLabel.addAction(Actions.moveTo(ScreenMetrics.getWidth() * 1.5f, screen.layout.titleLabel.getY(), 0.35f, Interpolation.swingIn));
                screen.layout.scrollPane.addAction(Actions.fadeOut(0.4f, Interpolation.slowFast));
                screen.layout.backButton.addAction(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn));
            }

        }, 0.5f));


        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                if (onFinish != null) {
                    onFinish.invoke();
                }
            }

        }, 0.1f));

    }

    @Override
    public void playClose() {
        screen.layout.backButton.setTouchable(Touchable.disabled);
        screen.layout.scrollPane.setTouchable(Touchable.disabled);
        // restart allows the same sequence to be reused across plays.
        closeAction.restart();
        screen.getBack().addAction(closeAction);
    }

    @Override
    public void playOpen() {
        screen.layout.backButton.setTouchable(Touchable.disabled);
        screen.layout.scrollPane.setTouchable(Touchable.disabled);
        openAction.restart();
        screen.getBack().addAction(openAction);
    }

    public void setScrollOffset(float scrollOffset) {
        this.scrollOffset = scrollOffset;
    }
}
