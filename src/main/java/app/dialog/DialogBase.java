package app.dialog;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dalsaro.core.ui.dialog.DialogIndex;

import app.dialog.transition.Transition;
import app.screen2.GameStage;
import app.ui.OutlinedLabel;
import app.util.Callback;
import e.b.a.v.a.b_2;
import e.b.a.v.a.e_2;

public abstract class DialogBase {
	public e_2 mask, panel, backdrop;
	public boolean shown = false;
	public Transition transition;

	public abstract DialogIndex getIndex();

	public abstract void onShow(DialogArgs args);

	/**
	 * Mask and panel share the left layer, added in that order, and backdrop goes to the right
	 * layer. All three start with W0(true).
	 */
	public DialogBase(GameStage stage) {
		this.mask = new e_2();
		this.panel = new e_2();
		this.backdrop = new e_2();
		this.panel.v1(false);
		this.backdrop.v1(false);
		this.mask.v1(false);
		this.panel.W0(true);
		this.backdrop.W0(true);
		this.mask.W0(true);
		this.mask.V0(Touchable.enabled);
		stage.getLeftLayer().d1(mask);
		stage.getLeftLayer().d1(panel);
		stage.getRightLayer().d1(backdrop);
	}

	public void addActor(b_2 actor) {
		// OutlinedLabel actors go to backdrop. Every other actor goes to panel.
		addActorTo(actor, !(actor instanceof OutlinedLabel));
	}

	public void addActorTo(b_2 actor, boolean panelLayer) {
		if (panelLayer) {
			this.panel.d1(actor);
		} else {
			this.backdrop.d1(actor);
		}

	}

	public e_2 getMask() {
		return this.mask;
	}

	public e_2 getPanel() {
		return this.panel;
	}

	public e_2 getBackdrop() {
		return this.backdrop;
	}

	/**
	 * DialogManager.hideWith calls this. Without a transition the callback runs at once.
	 */
	public void openWith(Callback callback) {
		if (this.transition != null) {
			this.transition.open(callback);
		} else {
			callback.invoke();
		}

	}

	public void closeTransition() {
		if (this.transition != null) {
			this.transition.close();
		}

	}

	/**
	 * Keeps shown equal to the flag given to all three groups.
	 */
	public void setActive(boolean status) {
		this.panel.W0(status);
		this.backdrop.W0(status);
		this.mask.W0(status);
		this.shown = status;
	}
}
