/*
 * Lazily created singleton stack of reusable PooledDialog widgets, prefilled with 100
 * non-touchable ones. obtain pops one and marks it obtained; if the stack is empty, it first
 * creates a new one. release pushes a dialog back.
 */
package app.popup.pool;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.Stack;

public class DialogPool {

	public static DialogPool instance;

	public final int size = 100;
	public Stack<PooledDialog> pool = new Stack();

	public DialogPool () {
		// Pre-fill the pool with non-touchable dialogs
		for (int i = 0; i < size; i++) {
			PooledDialog dialog = new PooledDialog("ui/dialogDummy");
			dialog.setTouchable(Touchable.disabled);
			pool.push(dialog);
		}
	}

	static public DialogPool getInstance () {
		if (instance == null) {
			instance = new DialogPool();
		}
		return instance;
	}

	public PooledDialog obtain () {
		// Creating one before popping keeps pop from throwing on an empty stack.
		if (!hasIdle()) {
			PooledDialog dialog = new PooledDialog("ui/dialogDummy");
			dialog.setTouchable(Touchable.disabled);
			pool.push(dialog);
		}
		PooledDialog dialog = pool.pop();
		dialog.onObtained();
		return dialog;
	}

	public PooledDialog obtainEnabled () {
		PooledDialog dialog = obtain();
		dialog.setTouchable(Touchable.enabled);
		return dialog;
	}

	public void flush () {

	}

	public final boolean hasIdle () {
		return !pool.isEmpty();
	}

	public void release (PooledDialog dialog) {
		// Keeps a dialog from sitting in the stack twice, which would hand it to two owners. This
		// is a linear scan of the stack.
		if (pool.contains(dialog)) {
			return;
		}
		pool.push(dialog);
	}
}
