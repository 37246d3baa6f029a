/*
 * Per-frame callback that a PooledDialog calls from onTick with the frame delta.
 */
package app.popup.pool;

public interface Updater {

	public void update (float delta);
}
