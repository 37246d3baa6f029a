/*
 * Lets an object join the UpdateRegistry tick: setActive stores the flag the registry checks and
 * adds or removes this object, and attach just deactivates it.
 */
package app.update;

/**
 * Something that runs onUpdate once a frame while it is active. setActive(true) enters it in the
 * UpdateRegistry tick and setActive(false) takes it out.
 */
public abstract class Activatable {
    /**
     * Package-private so UpdateRegistry can read it.
     */
    boolean active;

    public void setActive(boolean active) {
        this.active = active;
        if (active) UpdateRegistry.register(this);
        else UpdateRegistry.unregister(this);
    }

    public void onUpdate() {
    }

    /**
     * Called when whatever holds this is torn down: it stops being updated. Overrides that hold
     * parts of their own pass it on to them.
     */
    public void attach() {
        setActive(false);
    }
}
