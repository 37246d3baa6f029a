package app.view.effect;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import app.util.Callback;

public abstract class Effect {
	public Callback onFinish;
	public SequenceAction openAction;
	public SequenceAction closeAction;

	public Effect() {
	}

	/**
	 * onFinish is stored before playClose so the close sequence can reach it.
	 */
	public void playWith(Callback callback) {
		this.onFinish = callback;
		this.playClose();
	}

	public abstract void playClose();

	public abstract void playOpen();
}
