/*
 * Couples one DataStore to path-keyed channels of listeners. register links the store back to this
 * hub before loading it. Listeners subscribe by path and hear either the value of a single put or,
 * on refresh, the current value of every subscribed path.
 */
package app.events;

import java.util.Hashtable;

import app.util.Callback;

/**
 * Holds a store and tells listeners when the value at a path of it changes.
 */
public class EventHub<T extends DataStore<?>> {
    public T store;

    private final Hashtable<String, ObjectChannel> channels = new Hashtable<>();

    /** Takes the store and loads it (or builds its defaults); then runs onLoaded, if given. */
    public void register(T store, Callback onLoaded) {
        this.store = store;
        // Set before load, so any put made while loading or afterwards reaches this hub's
        // listeners.
        store.hub = this;
        store.load();
        if (onLoaded != null) onLoaded.invoke();
    }

    /** Saves the store and tells every listener the current value of its path. */
    public void refresh() {
        store.save();
        for (String path : channels.keySet()) {
            // Each path is read again from the store, so a listener gets the value as it is now,
            // even for paths no put has touched.
            channels.get(path).dispatch(store.get(path));
        }
    }

    public void subscribe(String path, ObjectChannel.Listener listener) {
        ObjectChannel channel = channels.get(path);
        // The first subscriber to a path creates its channel; later subscribers join it in
        // subscription order.
        if (channel == null) {
            channel = new ObjectChannel();
            channels.put(path, channel);
        }
        channel.add(listener);
    }

    void dispatch(String path, Object value) {
        ObjectChannel channel = channels.get(path);
        if (channel != null) channel.dispatch(value);
    }
}
