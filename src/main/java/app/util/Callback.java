/*
 * Single no-argument hook used for completion and deferred steps throughout.
 */
package app.util;

public interface Callback {
	void invoke();
}
