/*
 * Slide-in and slide-out animation for a DialogBase, built once in the constructor as two scene2d
 * SequenceActions that run on the dialog's panel. open replays the first sequence, which drops
 * panel and backdrop below the screen, fades the mask in and moves both groups up to y 0. close
 * stores the callback and replays the second, which moves them back below the screen, fades the
 * mask out and then runs the callback.
 */
package app.dialog.transition;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.dialog.DialogBase;
import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.util.Callback;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class ShowHideTransition extends Transition {
	public SequenceAction openActions;
	public SequenceAction closeActions;
	public DialogBase dialog;
	public Callback callback;

	/**
	 * openActions start panel and backdrop at minus the screen height with Touchable.disabled,
	 * apply Actions.moveTo toward (0, 0) with 0.4, and only then pass Touchable.enabled. closeActions disable
	 * touch first and end with the stored callback.
	 */
	public ShowHideTransition(final DialogBase dialog) {
		this.dialog = dialog;
		this.openActions = new SequenceAction();
		// Starts the mask fully transparent before the first open.
		dialog.getMask().addAction(Actions.fadeOut(0.0F));
		this.openActions.addAction(new RunnableAction(new Callback() {
			public void invoke() {
				// Resetting y on every open means the slide starts below the screen whatever
				// position a previous run left.
				dialog.getPanel().setY(ScreenMetrics.getHeight() * -1.0F);
				dialog.getBackdrop().setY(ScreenMetrics.getHeight() * -1.0F);
				dialog.getPanel().setTouchable(Touchable.disabled);
				dialog.getBackdrop().setTouchable(Touchable.disabled);
				// The instant fadeOut before the 0.3 second fadeIn makes every open fade up from
				// zero alpha.
				dialog.getMask().addAction(Actions.fadeOut(0.0F));
				dialog.getMask().addAction(Actions.fadeIn(0.3F));
			}
		}, 0.2F));
		this.openActions.addAction(new RunnableAction(new Callback() {
			public void invoke() {
				// swingOut overshoots the target slightly before settling at 0, 0.
				dialog.getPanel().addAction(Actions.moveTo(0.0F, 0.0F, 0.4F, Interpolation.swingOut));
				dialog.getBackdrop().addAction(Actions.moveTo(0.0F, 0.0F, 0.4F, Interpolation.swingOut));
			}
		}, 0.4F));
		this.openActions.addAction(new RunnableAction(new Callback() {
			public void invoke() {
				dialog.getPanel().setTouchable(Touchable.enabled);
				dialog.getBackdrop().setTouchable(Touchable.enabled);
			}
		}, 0.0F));
		this.closeActions = new SequenceAction();
		this.closeActions.addAction(new RunnableAction(new Callback() {
			public void invoke() {
				dialog.getPanel().setTouchable(Touchable.disabled);
				dialog.getBackdrop().setTouchable(Touchable.disabled);
				dialog.getPanel()
						.addAction(Actions.moveTo(0.0F, ScreenMetrics.getHeight() * -1.0F, 0.4F, Interpolation.swingIn));
				dialog.getBackdrop()
						.addAction(Actions.moveTo(0.0F, ScreenMetrics.getHeight() * -1.0F, 0.4F, Interpolation.swingIn));
			}
		}, 0.3F));
		this.closeActions.addAction(new RunnableAction(new Callback() {
			public void invoke() {
				dialog.getMask().addAction(Actions.fadeOut(0.2F));
			}
		}, 0.2F));
		this.closeActions.addAction(new RunnableAction(new Callback() {
			public void invoke() {
				// callback is the one passed to the latest close call; when it is null nothing
				// runs.
				if (ShowHideTransition.this.callback != null) {
					ShowHideTransition.this.callback.invoke();
				}

			}
		}, 0.0F));
	}

	/**
	 * Plays closeActions. DialogManager.hideWith reaches this through closeWith, and showWith calls
	 * open(), which plays openActions.
	 */
	@Override
	public void close(Callback callback) {
		this.callback = callback;
		// restart resets the sequence so the same instance can play again after a finished run has
		// been removed from the panel.
		this.closeActions.restart();
		this.dialog.getPanel().addAction(this.closeActions);
	}

	@Override
	public void open() {
		this.openActions.restart();
		this.dialog.getPanel().addAction(this.openActions);
	}
}
