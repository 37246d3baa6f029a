/*
 * Reusable widget held by DialogPool. Its constructor subscribes it to DialogHub, so each dispatch
 * resets every dialog created so far and offers it back to the pool. That includes dialogs still
 * in the stack, which release then skips. onTick forwards the frame delta to each added Updater.
 * onObtained makes the widget visible again after resetState hid it.
 */
package app.popup.pool;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;

import app.ui.CallbackWidget;

public class PooledDialog extends CallbackWidget {

	public ArrayList<Updater> updaters = new ArrayList();
	public boolean pooled;

	public PooledDialog (String regionName) {
		super(regionName);
		registerReleaseListener();
		pooled = true;
	}

	@Override
	public void onTick (float delta) {
		if (updaters.isEmpty()) {
			return;
		}
		for (Updater updater : updaters) {
			updater.update(delta);
		}
	}

	public final void registerReleaseListener () {
		DialogHub.listeners.add(new DialogHub.Listener() {
			@Override
			public void invoke () {
				onReleased();
			}
		});
	}

	public void addUpdater (Updater updater) {
		updaters.add(updater);
	}

	public final void resetState () {
		clearActions();
		clear();
		updaters.clear();
		setTouchable(Touchable.disabled);
		clearChildren();
		clearListeners();
		setColor(Color.WHITE);
		setRegionNamed("ui/dummy");
		setSize(0, 0);
		setPosition(0, 0);
		setOrigin(0, 0);
		setRotation(0);
		setScaleX(1);
		setScaleY(1);
		getColor().a = 1;
		setTransform(false);
		setVisible(false);
	}

	public void onReleased () {
		pooled = true;
		resetState();
		DialogPool.getInstance().release(this);
	}

	public void onObtained () {
		setVisible(true);
		pooled = false;
	}
}
