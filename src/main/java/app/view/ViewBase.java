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
	public Group front, back;
	public boolean visible;
	public Effect effect;

	public abstract ViewIndex getViewIndex();

	public abstract void onShow(ViewArgs args);

	/**
	 * front is added to the back layer and back to the front layer. Both start with setVisible(false).
	 */
	public ViewBase(GameStage stage) {
		this.visible = false;
		this.front = new Group();
		this.back = new Group();
		this.front.setTransform(false);
		this.back.setTransform(false);
		this.front.setVisible(false);
		this.back.setVisible(false);
		stage.getBackLayer().addActor(this.front);
		stage.getFrontLayer().addActor(this.back);
	}

	public void addActor(Actor actor) {
		addActorTo(actor, !(actor instanceof OutlinedLabel));
	}

	/**
	 * true puts the actor in front and false puts it in back.
	 */
	public void addActorTo(Actor actor, boolean backLayer) {
		if (backLayer) {
			this.front.addActor(actor);
		} else {
			this.back.addActor(actor);
		}

	}

	public Group getFront() {
		return this.front;
	}

	public Group getBack() {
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
		this.front.remove();
		this.back.remove();
		this.onExit();
	}

	public void setActive(boolean status) {
		this.front.setVisible(status);
		this.back.setVisible(status);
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
