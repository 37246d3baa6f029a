package app.game.boat.level.animal;

import app.game.boat.level.AnimalImages;
import app.game.boat.level.Level15;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import com.badlogic.gdx.scenes.scene2d.Group;
import zenlatec.level.Passenger;

public class CatActor extends Passenger {
	/**
	 * 1 selects cat 1; any other value is treated as cat 2.
	 */
	public int variant = 0;
	public Level15 level;
	public CallbackWidget image;

	/**
	 * Creates cat 1 or cat 2.
	 *
	 * @param level      Level world
	 * @param index      Which cat, 1 or 2
	 */
	public CatActor(Level15 level, int index) {
		super();
		variant = index;
		this.level = level;
		if (index == 1) {
			image = new CallbackWidget(AnimalImages.cat1Front);
		} else {
			image = new CallbackWidget(AnimalImages.cat2Front);
		}
		image.setY(homeY);
		if (index == 1) {
			image.setRegionScale(1.4f);
			// Row slots 0 to 5 are shared by all six animals, dogs in 0 to 2 and cats in 3 to 5,
			// so each actor needs its own slot.
			ActorUtils.placeInRow(image, 3, 100, 6,
					ScreenMetrics.getWidth(), 0, 50);
		} else {
			image.setRegionScale(1.2f);
			ActorUtils.placeInRow(image, 5, 100, 6,
					ScreenMetrics.getWidth(), 0, 50);
		}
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
		// The side comes from the shared quiz state, not from this actor.
		if (variant == 1)
			return level.getQuiz().getNext().getCat1();
		return level.getQuiz().getNext().getCat2();
	}

	@Override
	public void onStartWalk() {
		if (variant == 1) {
			image.setRegionNamed(AnimalImages.cat1Win);
		} else {
			image.setRegionNamed(AnimalImages.cat2Win);
		}
	}

	@Override
	public void onFrame() {
		if (variant == 1) {
			if (isRightSide()) {
				image.setRegionNamed(AnimalImages.cat1Front);
			} else {
				image.setRegionNamed(AnimalImages.cat1Back);
			}
		} else {
			if (isRightSide()) {
				image.setRegionNamed(AnimalImages.cat2Front);
			} else {
				image.setRegionNamed(AnimalImages.cat2Back);
			}
		}
	}

	@Override
	public void onArrive() {
		if (variant == 1) {
			// Arrival flips this cat's side flag, and onFrame then picks Front or Back to match.
			level.getQuiz().getNext().setCat1(!isRightSide());
		} else {
			level.getQuiz().getNext().setCat2(!isRightSide());
		}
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

} // CatActor
