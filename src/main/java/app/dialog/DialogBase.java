/*
 * Base for a dialog made of three scene2d groups on a GameStage: mask and panel in the left layer,
 * backdrop in the right. addActor sends OutlinedLabel actors to the backdrop and all others to the
 * panel. DialogManager toggles the three groups together through setActive, and opens and closes
 * them through the optional transition.
 */
package app.dialog;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dalsaro.core.ui.dialog.DialogIndex;

import app.dialog.transition.Transition;
import app.screen2.GameStage;
import app.ui.OutlinedLabel;
import app.util.Callback;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class DialogBase {
	public Group mask, panel, backdrop;
	public boolean shown = false;
	public Transition transition;

	public abstract DialogIndex getIndex();

	public abstract void onShow(DialogArgs args);

	/**
	 * Mask and panel share the left layer, added in that order, and backdrop goes to the right
	 * layer. All three start with setVisible(true).
	 */
	public DialogBase(GameStage stage) {
		this.mask = new Group();
		this.panel = new Group();
		this.backdrop = new Group();
		// With transform off, a group's scale and rotation don't reach its children, but its x and
		// y still offset them, so a transition can slide the panel by moving its y.
		this.panel.setTransform(false);
		this.backdrop.setTransform(false);
		this.mask.setTransform(false);
		this.panel.setVisible(true);
		this.backdrop.setVisible(true);
		this.mask.setVisible(true);
		this.mask.setTouchable(Touchable.enabled);
		stage.getLeftLayer().addActor(mask);
		stage.getLeftLayer().addActor(panel);
		stage.getRightLayer().addActor(backdrop);
	}

	public void addActor(Actor actor) {
		addActorTo(actor, !(actor instanceof OutlinedLabel));
	}

	public void addActorTo(Actor actor, boolean panelLayer) {
		if (panelLayer) {
			this.panel.addActor(actor);
		} else {
			this.backdrop.addActor(actor);
		}

	}

	public Group getMask() {
		return this.mask;
	}

	public Group getPanel() {
		return this.panel;
	}

	public Group getBackdrop() {
		return this.backdrop;
	}

	public void closeWith(Callback callback) {
		if (this.transition != null) {
			this.transition.close(callback);
		} else {
			// Without a transition the callback runs at once, so it must not be null here.
			callback.invoke();
		}

	}

	public void openTransition() {
		if (this.transition != null) {
			this.transition.open();
		}

	}

	public void setActive(boolean status) {
		this.panel.setVisible(status);
		this.backdrop.setVisible(status);
		this.mask.setVisible(status);
		this.shown = status;
	}
}
