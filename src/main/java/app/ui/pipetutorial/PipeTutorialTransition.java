package app.ui.pipetutorial;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import e.b.a.v.a.h.a;
import e.b.a.v.a.h.k_2;
import app.screen.action.RunnableAction;
import app.util.Callback;
import app.view.effect.Effect;

public class PipeTutorialTransition extends Effect {
	public PipeTutorialScreen screen;

	public PipeTutorialTransition(final PipeTutorialScreen _screen) {
		screen = _screen;
		// Captured once here, so screen.ui must already be set when this runs.
		final PipeTutorialLayout ui = screen.ui;

		enterSequence = new k_2();

		enterSequence.g(new RunnableAction(new Callback() {
			@Override
			public void invoke() {
				screen.getFront().Q(a.e(0));
				screen.getBack().Q(a.e(0));
			}
		}, 0));
		enterSequence.g(new RunnableAction(new Callback() {
			@Override
			public void invoke() {
				screen.getFront().Q(a.c(.5f));
				screen.getBack().Q(a.c(.5f));
			}
		}, .5f));
		enterSequence.g(new RunnableAction(new Callback() {
			@Override
			public void invoke() {
				// Only this last enterSequence step turns the back button back on. Both play
				// methods turn it off first, so it ignores taps during the fade.
				ui.backButton.V0(Touchable.enabled);
				screen.onHide();
			}
		}, .1f));

		exitSequence = new k_2();
		exitSequence.g(new RunnableAction(new Callback() {
			@Override
			public void invoke() {
				screen.getFront().Q(a.e(.5f));
				screen.getBack().Q(a.e(.5f));
			}
		}, .5f));
		exitSequence.g(new RunnableAction(new Callback() {
			@Override
			public void invoke() {
				// callback may be unset; the check keeps this step from failing.
				if (callback != null)
					callback.invoke();
				screen.onEnter();
			}
		}, .1f));
	}

	@Override
	public void playOpen() {
		screen.ui.backButton.V0(Touchable.disabled);
		exitSequence.c();
		screen.getFront().Q(exitSequence);
	}

	@Override
	public void playClose() {
		screen.ui.backButton.V0(Touchable.disabled);
		enterSequence.c();
		screen.getFront().Q(enterSequence);
	}
}
