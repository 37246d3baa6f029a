package app.dialog.transition;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.dialog.DialogBase;
import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.util.Callback;
import e.b.a.t.e_2;
import e.b.a.v.a.h.a;
import e.b.a.v.a.h.k_2;

public class ShowHideTransition extends Transition {
	public k_2 openActions;
	public k_2 closeActions;
	public DialogBase dialog;
	public Callback callback;

	/**
	 * openActions start panel and backdrop at minus the screen height with Touchable.disabled,
	 * apply a.i toward (0, 0) with 0.4, and only then pass Touchable.enabled. closeActions disable
	 * touch first and end with the stored callback.
	 */
	public ShowHideTransition(final DialogBase dialog) {
		this.dialog = dialog;
		this.openActions = new k_2();
		dialog.getMask().Q(a.e(0.0F));
		this.openActions.g(new RunnableAction(new Callback() {
			public void invoke() {
				dialog.getPanel().Z0(ScreenMetrics.getHeight() * -1.0F);
				dialog.getBackdrop().Z0(ScreenMetrics.getHeight() * -1.0F);
				dialog.getPanel().V0(Touchable.disabled);
				dialog.getBackdrop().V0(Touchable.disabled);
				dialog.getMask().Q(a.e(0.0F));
				dialog.getMask().Q(a.c(0.3F));
			}
		}, 0.2F));
		this.openActions.g(new RunnableAction(new Callback() {
			public void invoke() {
				dialog.getPanel().Q(a.i(0.0F, 0.0F, 0.4F, e_2.O));
				dialog.getBackdrop().Q(a.i(0.0F, 0.0F, 0.4F, e_2.O));
			}
		}, 0.4F));
		this.openActions.g(new RunnableAction(new Callback() {
			public void invoke() {
				dialog.getPanel().V0(Touchable.enabled);
				dialog.getBackdrop().V0(Touchable.enabled);
			}
		}, 0.0F));
		this.closeActions = new k_2();
		this.closeActions.g(new RunnableAction(new Callback() {
			public void invoke() {
				dialog.getPanel().V0(Touchable.disabled);
				dialog.getBackdrop().V0(Touchable.disabled);
				dialog.getPanel()
						.Q(a.i(0.0F, ScreenMetrics.getHeight() * -1.0F, 0.4F, e_2.N));
				dialog.getBackdrop()
						.Q(a.i(0.0F, ScreenMetrics.getHeight() * -1.0F, 0.4F, e_2.N));
			}
		}, 0.3F));
		this.closeActions.g(new RunnableAction(new Callback() {
			public void invoke() {
				dialog.getMask().Q(a.e(0.2F));
			}
		}, 0.2F));
		// Reads the field when it runs, so only the callback from the latest open() is invoked.
		this.closeActions.g(new RunnableAction(new Callback() {
			public void invoke() {
				if (ShowHideTransition.this.callback != null) {
					ShowHideTransition.this.callback.invoke();
				}

			}
		}, 0.0F));
	}

	/**
	 * Plays closeActions. DialogManager.hideWith reaches this through openWith, and showWith calls
	 * close(), which plays openActions.
	 */
	@Override
	public void open(Callback callback) {
		this.callback = callback;
		this.closeActions.c();
		this.dialog.getPanel().Q(this.closeActions);
	}

	@Override
	public void close() {
		this.openActions.c();
		this.dialog.getPanel().Q(this.openActions);
	}
}
