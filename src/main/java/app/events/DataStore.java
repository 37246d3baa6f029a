/*
 * Keeps one object of type T for a screen and mirrors it to the platform preferences after every
 * change. load restores it from a Base64 string of its Java serialization or falls back to
 * onCreate, and save writes it back and flushes. get and put walk public fields by a
 * slash-separated path, and only put also notifies the hub's listeners for that exact path. The
 * Hashtable helpers save too, but notify no one.
 */
package app.events;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Hashtable;

/**
 * A saved object: data is kept serialized in the app's preferences under the store's name. It is
 * loaded when an EventHub registers the store, or built by onCreate on the first run. Values are
 * reached by a path of field names ("game/boosterAmount") or as entries of the Hashtables that
 * data holds ("groupTable", keyed by KeyUtils.keyFor(id)).
 */
public abstract class DataStore<T> {
    /**
     * Preferences key of the serialized data. Values from preferences() share the same file, so
     * none of them may use this key.
     */
    private static final String SAVED = "data";

    public T data;
    public final String name;
    public final Class<T> type;
    /** The hub that registered this store; its listeners hear of each put. */
    EventHub<?> hub;

    public DataStore(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    /** Builds the first-run data and saves it. */
    public abstract void onCreate();

    /** Runs after saved data has been read back. */
    public void onLoad() {
    }

    /** The store's preferences file, for single values kept beside data. */
    public Values preferences() {
        // Each call wraps the preferences file named after the store; putInt flushes at once, so
        // each value is written out as soon as it is set.
        return new Values(Gdx.app.getPreferences(name));
    }

    public static class Values {
        private final Preferences preferences;

        Values(Preferences preferences) {
            this.preferences = preferences;
        }

        public int getInt(String key) {
            return preferences.getInteger(key);
        }

        public void putInt(String key, int value) {
            preferences.putInteger(key, value);
            preferences.flush();
        }
    }

    /** Reads the saved data; without any, or when it no longer reads, builds it anew. */
    public void load() {
        // The null default tells a missing entry apart from any stored string.
        String saved = Gdx.app.getPreferences(name).getString(SAVED, null);
        if (saved != null) {
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64Coder.decode(saved)))) {
                // type.cast throws ClassCastException when the saved object is of another class.
                // That case, like a stream that no longer deserializes, falls through to onCreate.
                data = type.cast(in.readObject());
                // onLoad runs only after a successful read, never after onCreate.
                onLoad();
                return;
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                Gdx.app.error("DataStore", "cannot read " + name + ", starting anew", e);
            }
        }
        onCreate();
    }

    public void save() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Serialization finishes before the preferences are touched, so a failure here leaves the
        // previously saved string in place.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(data);
        } catch (IOException e) {
            throw new IllegalStateException("cannot save " + name, e);
        }
        Preferences preferences = Gdx.app.getPreferences(name);
        preferences.putString(SAVED, new String(Base64Coder.encode(bytes.toByteArray())));
        preferences.flush();
    }

    /** The value at a path of field names, e.g. "game/boosterAmount". */
    public Object get(String path) {
        Object owner = data;
        // Each step reads a public field of the previous value: "game/boosterAmount" reads
        // data.game, then its boosterAmount. A null value along the way throws
        // NullPointerException.
        for (String name : path.split("/")) owner = read(owner, name);
        return owner;
    }

    /** Sets the value at a path, saves, and tells the hub's listeners of that path. */
    public void put(String path, Object value) {
        int last = path.lastIndexOf('/');
        // For "game/boosterAmount", last is 4, the owner is get("game") and the field set is
        // boosterAmount. A path without a slash sets a field of data itself.
        Object owner = last < 0 ? data : get(path.substring(0, last));
        try {
            field(owner, path.substring(last + 1)).set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(path, e);
        }
        save();
        // Only listeners subscribed to this exact path hear the value; a listener on "game" is not
        // told when "game/boosterAmount" changes.
        if (hub != null) hub.dispatch(path, value);
    }

    /** The entry for an id in an Integer-keyed table at a path. */
    public Object getAt(String path, int id) {
        // Looks up with the boxed Integer id, whereas getEntry uses the String key from KeyUtils.
        // A table must be read with the pair of methods that matches how its keys were stored.
        return ((Hashtable<?, ?>) get(path)).get(id);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void putAt(String path, int id, Object value) {
        ((Hashtable) get(path)).put(id, value);
        // Saves but, unlike put, tells no listener.
        save();
    }

    /** The entry for an id in one of data's tables. */
    public Object getEntry(String table, int id) {
        return getTable(table).get(KeyUtils.keyFor(id));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void putEntry(String table, String key, Object value) {
        ((Hashtable) getTable(table)).put(key, value);
        save();
    }

    public Hashtable<?, ?> getTable(String table) {
        return (Hashtable<?, ?>) get(table);
    }

    public void setTable(String table, Hashtable<?, ?> values) {
        try {
            field(data, table).set(data, values);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(table, e);
        }
        save();
    }

    private static Object read(Object owner, String name) {
        try {
            return field(owner, name).get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    private static Field field(Object owner, String name) {
        try {
            // getField sees public fields only, including inherited ones, so every field named on
            // a path must be public.
            return owner.getClass().getField(name);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("no field " + name + " in " + owner.getClass().getName(), e);
        }
    }
}
