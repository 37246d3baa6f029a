/*
 * Holds listeners in a plain list plus a name-keyed map; getAll hands out only the plain list.
 */
package app.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventBus<T> {
	public Map<String, T> namedListeners = new HashMap();
	public List<T> listeners = new ArrayList();

	public EventBus() {
	}

	public void add(T item) {
		this.listeners.add(item);
	}

	public List<T> getAll() {
		if (!this.namedListeners.isEmpty()) {
			System.out.println("Has Named Event");
		}

		return this.listeners;
	}

	public void clear() {
		this.namedListeners.clear();
		this.listeners.clear();
	}

	public void remove(T listener) {
		if (this.namedListeners.containsValue(listener)) {
			// Removes only the first map entry holding that value, and the list is untouched in
			// this branch.
			this.namedListeners.values().remove(listener);
		} else {
			this.listeners.remove(listener);
		}

	}
}
