/*
 * Static hub whose dispatch invokes each listener held by the shared bus. Pooled dialogs subscribe
 * here to be released.
 */
package app.popup.pool;

import app.util.EventBus;

public class DialogHub {

	public static EventBus<DialogHub.Listener> listeners = new EventBus();

	static public void dispatch () {
		for (DialogHub.Listener listener : listeners.getAll()) {
			listener.invoke();
		}
	}

	static public interface Listener {

		void invoke ();
	}
}
