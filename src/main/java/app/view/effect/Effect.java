package app.view.effect;

import e.b.a.v.a.h.k_2;
import app.util.Callback;

public abstract class Effect {
	public Callback onFinish;
	public k_2 openAction;
	public k_2 closeAction;

	public Effect() {
	}

	/**
	 * onFinish is stored before playOpen so the open sequence can reach it.
	 */
	public void playWith(Callback callback) {
		this.onFinish = callback;
		this.playOpen();
	}

	public abstract void playOpen();

	public abstract void playClose();
}
