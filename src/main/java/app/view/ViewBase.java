package app.view;

import com.dalsaro.core.ui.view.ViewIndex;

import app.screen2.GameStage;
import app.ui.OutlinedLabel;
import app.util.Callback;
import app.view.effect.Effect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * front and back are the two groups that hold this view's actors.
 */
public abstract class ViewBase {
	public Group back, front;
	public boolean visible;
	public Effect effect;

	public abstract ViewIndex getViewIndex();

	public abstract void onShow(ViewArgs args);

	/**
	 * back is added to the back layer and front to the front layer. Both start with setVisible(false).
	 */
	public ViewBase(GameStage stage) {
		this.visible = false;
		this.back = new Group();
		this.front = new Group();
		this.back.setTransform(false);
		this.front.setTransform(false);
		this.back.setVisible(false);
		this.front.setVisible(false);
		stage.getBackLayer().addActor(this.back);
		stage.getFrontLayer().addActor(this.front);
	}

	public void addActor(Actor actor) {
		addActorTo(actor, !(actor instanceof OutlinedLabel));
	}

	/**
	 * true puts the actor in back and false puts it in front.
	 */
	public void addActorTo(Actor actor, boolean backLayer) {
		if (backLayer) {
			this.back.addActor(actor);
		} else {
			this.front.addActor(actor);
		}

	}

	public Group getBack() {
		return this.back;
	}

	public Group getFront() {
		return this.front;
	}

	/**
	 * ViewManager calls this on the outgoing view. Without an effect, onHidden runs before
	 * callback. With an effect, the effect holds callback.
	 */
	public void hideWith(Callback callback) {
		if (this.effect != null) {
			this.effect.playWith(callback);
		} else {
			this.onHidden();
			callback.invoke();
		}

	}

	public void clearTables() {
		this.back.remove();
		this.front.remove();
		this.onExit();
	}

	public void setActive(boolean status) {
		this.back.setVisible(status);
		this.front.setVisible(status);
		this.visible = status;
	}

	/**
	 * ViewManager.showView also calls this on the incoming view.
	 */
	public void show() {
		if (this.effect != null) {
			this.effect.playOpen();
		} else {
			this.onShown();
		}

	}

	public void onHidden() {
	}

	public void onExit() {
	}

	public void onShown() {
	}
}
