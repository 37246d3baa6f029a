/*
 * Builds two reusable scene2d action sequences for the level-choose header. The open sequence
 * hides the back button, title, level label and scroll list, fades and scales them back in, and
 * then re-enables touch. The close sequence shrinks and fades them out, then calls onFinish.
 * playOpen and playClose disable touch, restart the stored sequence and attach it to the view's
 * back actor, so each sequence is reused rather than rebuilt. setScrollOffset must run before the
 * open sequence's second step, because that step reads the offset.
 */
package app.match.level.choose;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.util.Callback;
import app.view.effect.Effect;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import app.screen.action.RunnableAction;

public class LevelChooseAnimator extends Effect {

    // ===============================
    // Fields
    // ===============================

    public LevelChooseView view;

    /**
     * Horizontal scroll position that the open sequence's second step applies to the list; it
     * stays 0 until setScrollOffset is called, which LevelChooseView.onShow does on each show.
     */
    public float scrollOffset;

    public LevelChooseAnimator(LevelChooseView view) {
        this.view = view;

        openAction = new SequenceAction();

        // 1. Prepare state
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Zero scales and zero-duration fades put every header actor into a hidden
                // starting state, so the reveal step animates from nothing wherever a previous
                // sequence left them.
                view.header.backButton.setScale(0f);
                view.header.levelScroll.addAction(Actions.fadeOut(0f));
                view.header.levelNumberLabel.addAction(Actions.fadeOut(0f));
                view.header.titleImage.setScale(0f);
            }
        }, 0.2f));

        // 2. Show list
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.header.levelScroll.addAction(Actions.fadeIn(0.6f, Interpolation.slowFast));
                // The list is positioned only as it starts to fade in, using whatever offset was
                // stored last.
                view.header.levelScroll.setScrollX(scrollOffset);
            }
        }, 0.3f));

        // 3. Reveal labels & buttons
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.header.levelNumberLabel.addAction(Actions.fadeIn(0.5f));
                // swingOut overshoots scale 1 before settling; the centered origins set in
                // LevelChooseHeader make the title and button grow from their middles.
                view.header.titleImage.addAction(Actions.scaleTo(1f, 1f, 0.4f, Interpolation.swingOut));
                view.header.backButton.addAction(Actions.scaleTo(1f, 1f, 0.4f, Interpolation.swingOut));
            }
        }, 0.4f));

        // 4. Enable interactions
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Touch returns only in this last step, after playOpen disabled it, so taps during
                // the reveal are ignored.
                view.header.backButton.setTouchable(Touchable.enabled);
                view.header.levelScroll.setTouchable(Touchable.enabled);
            }
        }, 0.1f));

        // ------------------------------------
        // CLOSE SEQUENCE
        // ------------------------------------

        closeAction = new SequenceAction();

        // 1. Hide labels and scroll
        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.header.levelNumberLabel.addAction(Actions.fadeOut(0.4f));
                // swingIn dips slightly before shrinking to zero, mirroring the swingOut pop used
                // when opening.
                view.header.titleImage.addAction(Actions.scaleTo(0f, 0f, 0.3f, Interpolation.swingIn));
                view.header.levelScroll.addAction(Actions.fadeOut(0.4f, Interpolation.slowFast));
                view.header.backButton.addAction(Actions.scaleTo(0f, 0f, 0.4f, Interpolation.swingIn));
            }
        }, 0.5f));

        // 2. Invoke close callback
        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // onFinish is optional, and a null value is skipped.
                if (onFinish != null) {
                    onFinish.invoke();
                }
            }
        }, 0.1f));
    }

    @Override
    public void playClose() {
        // The button and list lose touch before the close runs, so the back button cannot fire
        // twice; the close sequence never re-enables touch, and only a later playOpen does.
        view.header.backButton.setTouchable(Touchable.disabled);
        view.header.levelScroll.setTouchable(Touchable.disabled);

        // restart resets the sequence index and its child actions, so the same SequenceAction can
        // play again; without it a finished sequence would end at once when added.
        closeAction.restart();
        view.getBack().addAction(closeAction);
    }

    @Override
    public void playOpen() {
        // Touch stays off until the open sequence's final step turns it back on.
        view.header.backButton.setTouchable(Touchable.disabled);
        view.header.levelScroll.setTouchable(Touchable.disabled);

        openAction.restart();
        view.getBack().addAction(openAction);
    }

    public void setScrollOffset(float scrollOffset) {
        this.scrollOffset = scrollOffset;
    }
}
