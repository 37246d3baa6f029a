package app.view;

import com.dalsaro.core.ui.view.ViewIndex;

import app.screen2.GameStage;
import app.ui.OutlinedLabel;
import app.util.Callback;
import app.view.effect.Effect;
import e.b.a.v.a.b_2;
import e.b.a.v.a.e_2;

/**
 * front and back are the two groups that hold this view's actors.
 */
public abstract class ViewBase {
	public e_2 front, back;
	public boolean visible;
	public Effect effect;

	public abstract ViewIndex getViewIndex();

	public abstract void onShow(ViewArgs args);

	/**
	 * front is added to the back layer and back to the front layer. Both start with W0(false).
	 */
	public ViewBase(GameStage stage) {
		this.visible = false;
		this.front = new e_2();
		this.back = new e_2();
		this.front.v1(false);
		this.back.v1(false);
		this.front.W0(false);
		this.back.W0(false);
		stage.getBackLayer().d1(this.front);
		stage.getFrontLayer().d1(this.back);
	}

	public void addActor(b_2 actor) {
		addActorTo(actor, !(actor instanceof OutlinedLabel));
	}

	/**
	 * true puts the actor in front and false puts it in back.
	 */
	public void addActorTo(b_2 actor, boolean backLayer) {
		if (backLayer) {
			this.front.d1(actor);
		} else {
			this.back.d1(actor);
		}

	}

	public e_2 getFront() {
		return this.front;
	}

	public e_2 getBack() {
		return this.back;
	}

	/**
	 * ViewManager calls this on the outgoing view. Without an effect, onEnter runs before
	 * callback. With an effect, the effect holds callback.
	 */
	public void showWith(Callback callback) {
		if (this.effect != null) {
			this.effect.playWith(callback);
		} else {
			this.onEnter();
			callback.invoke();
		}

	}

	public void clearTables() {
		this.front.A0();
		this.back.A0();
		this.onExit();
	}

	public void setActive(boolean status) {
		this.front.W0(status);
		this.back.W0(status);
		this.visible = status;
	}

	/**
	 * ViewManager.showView also calls this on the incoming view.
	 */
	public void hide() {
		if (this.effect != null) {
			this.effect.playClose();
		} else {
			this.onHide();
		}

	}

	public void onEnter() {
	}

	public void onExit() {
	}

	public void onHide() {
	}
}
