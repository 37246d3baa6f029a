/*
 * Asset bundle contract: load runs when a screen shows, unload when it pauses.
 */
package app.screen.base;

public abstract class ScreenAssets {

	abstract public void load ();

	abstract public void unload ();
}
