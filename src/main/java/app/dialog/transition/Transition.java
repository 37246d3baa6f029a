/*
 * Abstract open and close animations that a DialogBase plays through its transition field.
 */
package app.dialog.transition;

import app.util.Callback;

public abstract class Transition {
	public Transition() {
	}

	public abstract void close(Callback callback);

	public abstract void open();
}
