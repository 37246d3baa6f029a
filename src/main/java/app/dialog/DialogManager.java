/*
 * A lazily created shared instance maps dialog indexes to registered dialogs and lists the open
 * ones. showWith runs onShow, activates the dialog and starts its transition. hideWith closes
 * through the transition and only afterwards deactivates the dialog and drops its index.
 */
package app.dialog;

import com.dalsaro.core.ui.dialog.DialogIndex;

import app.util.Callback;

import java.util.ArrayList;
import java.util.HashMap;

public class DialogManager {
	public HashMap<DialogIndex, DialogBase> dialogs = new HashMap();
	public ArrayList<DialogIndex> openDialogs = new ArrayList();
	public static DialogManager instance;

	public static DialogManager getInstance() {
		if (instance == null) {
			instance = new DialogManager();
		}

		return instance;
	}

	public final void register(DialogBase dialog) {
		// A second dialog with the same index replaces the first in the map, while the first one's
		// groups stay on the stage.
		this.dialogs.put(dialog.getIndex(), dialog);
	}

	public void registerAll(DialogBase[] dialogs) {
		int count = dialogs.length;

		for (int i = 0; i < count; ++i) {
			DialogBase dialog = dialogs[i];
			this.register(dialog);
			dialog.setActive(false);
		}

	}

	public void hide(DialogIndex index) {
		this.hideWith(index, (Callback) null);
	}

	public void hideWith(final DialogIndex index, final Callback callback) {
		if (openDialogs.contains(index)) {
			(this.dialogs.get(index)).closeWith(new Callback() {
				public void invoke() {
					if (callback != null) {
						// The caller's callback runs while the index is still listed as open, so a
						// showWith for that index from inside the callback is ignored.
						callback.invoke();
					}

					DialogManager.this.dialogs.get(index).setActive(false);
					DialogManager.this.openDialogs.remove(index);
				}
			});
		}
	}

	public void show(DialogIndex index) {
		this.showWith(index, (DialogArgs) null);
	}

	public void showWith(DialogIndex index, DialogArgs args) {
		if (!this.openDialogs.contains(index)) {
			this.dialogs.get(index).onShow(args);
			if (this.openDialogs.isEmpty()) {
				this.dialogs.get(index).setActive(true);
				this.dialogs.get(index).openTransition();
			} else {
				this.dialogs.get(index).setActive(true);
				this.dialogs.get(index).openTransition();
			}

			this.openDialogs.add(index);
		}
	}
}
