/*
 * Static hub whose dispatch invokes each listener held by its shared bus. BaseScreen calls it when
 * a screen pauses.
 */
package app.popup.smallpool;

import app.util.EventBus;

public class SmallDialogHub {

	public static EventBus<SmallDialogHub.Listener> listeners = new EventBus();

	static public void dispatch () {
		for (SmallDialogHub.Listener listener : listeners.getAll()) {
			listener.invoke();
		}
	}

	static public interface Listener {

		void invoke ();
	}
}
