/*
 * Lazily created singleton stack of reusable PlainDialog labels, prefilled with 20 non-touchable
 * empty ones. obtain pops one and never returns null. It offers no release method.
 */
package app.popup.smallpool;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.Stack;

public class SmallDialogPool {

	public static SmallDialogPool instance;

	public final int size = 20;
	public Stack<PlainDialog> pool = new Stack();

	public SmallDialogPool () {
		// Pre-fill the pool with non-touchable labels
		for (int i = 0; i < size; i++) {
			PlainDialog dialog = new PlainDialog("");
			dialog.setTouchable(Touchable.disabled);
			pool.push(dialog);
		}
	}

	static public SmallDialogPool getInstance () {
		if (instance == null) {
			instance = new SmallDialogPool();
		}
		return instance;
	}

	public PlainDialog obtain () {
		// Creating one before popping keeps pop from throwing EmptyStackException on an empty
		// stack.
		if (!hasIdle()) {
			PlainDialog dialog = new PlainDialog("");
			dialog.setTouchable(Touchable.disabled);
			pool.push(dialog);
		}
		return pool.pop();
	}

	public void flush () {

	}

	public final boolean hasIdle () {
		return !pool.isEmpty();
	}
}
