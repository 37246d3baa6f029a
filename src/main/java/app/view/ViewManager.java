/*
 * A lazily created shared ViewManager maps view indexes to registered views and tracks the one on
 * screen. Switching goes through showWithCallback, which hides the current view and shows the next
 * one once the hide completes. showView prepares, shows and activates a view, then notifies
 * ViewEvents.
 */
package app.view;

import com.dalsaro.core.ui.view.ViewIndex;

import app.util.Callback;

import java.util.HashMap;

public class ViewManager {
	public static ViewManager instance;
	public HashMap<ViewIndex, ViewBase> views = new HashMap();
	public ViewBase current;

	public static ViewManager getInstance() {
		if (instance == null) {
			instance = new ViewManager();
		}

		return instance;
	}

	public void register(ViewBase view) {
		this.views.put(view.getViewIndex(), view);
	}

	public final void showView(ViewIndex index, ViewArgs args) {
		// An index that was never registered, or was removed by hideView, gives null here and
		// fails on onShow.
		this.current = this.views.get(index);
		this.current.onShow(args);
		this.current.show();
		this.current.setActive(true);
		ViewEvents.notifyViewShown(index);
	}

	public void hideView(ViewIndex index) {
		// hideView detaches the view's groups from the stage and unregisters it, so showing that
		// index again needs a new register.
		ViewBase view = this.views.get(index);
		view.clearTables();
		if (this.current == view) {
			this.current = null;
		}

		this.views.remove(index);
	}

	public void registerAll(ViewBase[] views) {
		int count = views.length;

		for (int i = 0; i < count; ++i) {
			ViewBase view = views[i];
			this.register(view);
		}

	}

	public void show(ViewIndex index) {
		this.showWithCallback(index, (ViewArgs) null, (Callback) null);
	}

	public void showWithArgs(ViewIndex index, ViewArgs args) {
		this.showWithCallback(index, args, (Callback) null);
	}

	/**
	 * The outgoing view's hideWith runs first. Its completion deactivates that view, shows the new
	 * one, then calls callback. With no current view, callback is never invoked.
	 */
	public void showWithCallback(final ViewIndex index, final ViewArgs args, final Callback callback) {
		if (this.current != null) {
			this.current.hideWith(new Callback() {
				public void invoke() {
					// current still points at the outgoing view here, because showView reassigns
					// it only on the next line.
					ViewManager.this.current.setActive(false);
					ViewManager.this.showView(index, args);
					if (callback != null) {
						callback.invoke();
					}

				}
			});
		} else {
			this.showView(index, args);
		}

	}

	public void showThen(ViewIndex index, Callback callback) {
		this.showWithCallback(index, (ViewArgs) null, callback);
	}
}
