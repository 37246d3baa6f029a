/*
 * Fades the tutorial screen's back and front layers in when opening and out when closing, each as
 * a reusable SequenceAction run on the back layer. The open sequence ends by enabling the back
 * button and starting the screen's animation through onShown. The close sequence ends by calling
 * onFinish and then onHidden.
 */
package app.ui.pipetutorial;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import app.screen.action.RunnableAction;
import app.util.Callback;
import app.view.effect.Effect;

public class PipeTutorialTransition extends Effect {
	public PipeTutorialScreen screen;

	public PipeTutorialTransition(final PipeTutorialScreen screen) {
		this.screen = screen;
		// The screen must have built its layout before this constructor runs, or ui is null here.
		final PipeTutorialLayout ui = screen.ui;

		openAction = new SequenceAction();

		openAction.addAction(new RunnableAction(new Callback() {
			@Override
			public void invoke() {
				// An instant fade to zero alpha, so the fade-in below always starts from fully
				// transparent.
				screen.getBack().addAction(Actions.fadeOut(0));
				screen.getFront().addAction(Actions.fadeOut(0));
			}
		}, 0));
		openAction.addAction(new RunnableAction(new Callback() {
			@Override
			public void invoke() {
				screen.getBack().addAction(Actions.fadeIn(.5f));
				screen.getFront().addAction(Actions.fadeIn(.5f));
			}
		}, .5f));
		openAction.addAction(new RunnableAction(new Callback() {
			@Override
			public void invoke() {
				// Only this last openAction step turns the back button back on. Both play
				// methods turn it off first, so it ignores taps during the fade.
				ui.backButton.setTouchable(Touchable.enabled);
				screen.onShown();
			}
		}, .1f));

		closeAction = new SequenceAction();
		closeAction.addAction(new RunnableAction(new Callback() {
			@Override
			public void invoke() {
				screen.getBack().addAction(Actions.fadeOut(.5f));
				screen.getFront().addAction(Actions.fadeOut(.5f));
			}
		}, .5f));
		closeAction.addAction(new RunnableAction(new Callback() {
			@Override
			public void invoke() {
				// onFinish may be unset; the check keeps this step from failing.
				if (onFinish != null)
					onFinish.invoke();
				screen.onHidden();
			}
		}, .1f));
	}

	@Override
	public void playClose() {
		screen.ui.backButton.setTouchable(Touchable.disabled);
		// restart rewinds the shared sequence so it can run again after an earlier play.
		closeAction.restart();
		screen.getBack().addAction(closeAction);
	}

	@Override
	public void playOpen() {
		screen.ui.backButton.setTouchable(Touchable.disabled);
		openAction.restart();
		screen.getBack().addAction(openAction);
	}
}
