package app.game.boat.level.animal;

import app.game.boat.level.AnimalImages;
import app.game.boat.level.Level15;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import com.badlogic.gdx.scenes.scene2d.Group;
import zenlatec.level.Passenger;

public class Cat3Actor extends Passenger {
	public Level15 level;
	public CallbackWidget image;

	/**
	 * Constructor
	 * @param level      Level world
	 */
	public Cat3Actor(Level15 level) {
		super();
		this.level = level;
		image = new CallbackWidget(AnimalImages.cat3Front);
		// Row slot 4 sits between the other cats' slots 3 and 5 and must not clash with any other
		// animal's slot.
		image.setY(homeY);
		image.setRegionScale(1.3f);
		ActorUtils.placeInRow(image, 4, 100, 6,
				ScreenMetrics.getWidth(), 0, 50);
		// The home position is read back after layout, so this must follow placeInRow.
		homeX = image.getX();
		setPosition(image.getX(), image.getY());
		setActive(true);
		image.setCallback(new Callback() {
			@Override
			public void invoke() {
				handleBoarding(level.getBoat());
			}
		});
		// Sets the starting image from the current side, so the level's quiz must already exist.
		onFrame();
	} // constructor

	/**
	 * Adds the image to the given parent.
	 *
	 * @param parent Parent that receives the image
	 */
	@Override
	public void addExtras(Group parent) {
		parent.addActor(image);
	}

	/**
	 * Returns whether the passenger is on the right side of the stage
	 *
	 * @return True if on the right side of the stage, false if still on the left side
	 */
	@Override
	public boolean isRightSide() {
		return level.getQuiz().getNext().getCat3();
	}

	@Override
	public void onStartWalk() {
		image.setRegionNamed(AnimalImages.cat3Win);
	}

	@Override
	public void onFrame() {
		if (isRightSide()) {
			image.setRegionNamed(AnimalImages.cat3Front);
		} else {
			image.setRegionNamed(AnimalImages.cat3Back);
		}
	}

	@Override
	public void onArrive() {
		// Arrival flips cat 3's side flag, and onFrame then picks Front or Back to match.
		level.getQuiz().getNext().setCat3(!isRightSide());
	}

	@Override
	public void onPositionChanged() {
		image.setPosition(posX, posY);
	}

	@Override
	public void onDepthChanged() {
		image.setRotation(depth);
	}

	@Override
	public float getWidth() {
		return image.getWidth();
	}

} // Cat3Actor
