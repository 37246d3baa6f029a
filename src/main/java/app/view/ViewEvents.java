/*
 * Static listener list told about each view that ViewManager.showView has shown, calling every
 * listener from listeners.getAll in insertion order.
 */
package app.view;

import com.dalsaro.core.ui.view.ViewIndex;

import app.util.EventBus;

import java.util.Iterator;

public class ViewEvents {
	public static EventBus<ViewEvents.ViewListener> listeners = new EventBus();

	public static void notifyViewShown(ViewIndex index) {
		Iterator<ViewEvents.ViewListener> iterator = listeners.getAll().iterator();

		while (iterator.hasNext()) {
			ViewEvents.ViewListener listener = iterator.next();
			listener.onViewShown(index);
		}

	}

	public interface ViewListener {
		void onViewShown(ViewIndex index);
	}
}
