package app.ui.pipetutorial;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import e.b.a.v.a.h.a;
import e.b.a.v.a.h.k_2;
import app.screen.action.RunnableAction;
import app.util.Callback;
import app.view.effect.Effect;

public class PipeTutorialTransition extends Effect {
	public PipeTutorialScreen screen;

	public PipeTutorialTransition(final PipeTutorialScreen screen) {
		this.screen = screen;
		// Captured once here, so screen.ui must already be set when this runs.
		final PipeTutorialLayout ui = screen.ui;

		openAction = new k_2();

		openAction.g(new RunnableAction(new Callback() {
			@Override
			public void invoke() {
				screen.getFront().Q(a.e(0));
				screen.getBack().Q(a.e(0));
			}
		}, 0));
		openAction.g(new RunnableAction(new Callback() {
			@Override
			public void invoke() {
				screen.getFront().Q(a.c(.5f));
				screen.getBack().Q(a.c(.5f));
			}
		}, .5f));
		openAction.g(new RunnableAction(new Callback() {
			@Override
			public void invoke() {
				// Only this last openAction step turns the back button back on. Both play
				// methods turn it off first, so it ignores taps during the fade.
				ui.backButton.V0(Touchable.enabled);
				screen.onHide();
			}
		}, .1f));

		closeAction = new k_2();
		closeAction.g(new RunnableAction(new Callback() {
			@Override
			public void invoke() {
				screen.getFront().Q(a.e(.5f));
				screen.getBack().Q(a.e(.5f));
			}
		}, .5f));
		closeAction.g(new RunnableAction(new Callback() {
			@Override
			public void invoke() {
				// onFinish may be unset; the check keeps this step from failing.
				if (onFinish != null)
					onFinish.invoke();
				screen.onEnter();
			}
		}, .1f));
	}

	@Override
	public void playOpen() {
		screen.ui.backButton.V0(Touchable.disabled);
		closeAction.c();
		screen.getFront().Q(closeAction);
	}

	@Override
	public void playClose() {
		screen.ui.backButton.V0(Touchable.disabled);
		openAction.c();
		screen.getFront().Q(openAction);
	}
}
