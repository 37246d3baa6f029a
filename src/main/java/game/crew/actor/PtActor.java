/*
 * Shows one pt figure and ties it to that pt's bank flag in the quiz's next state. The constructor
 * picks the slot's front image, scales it, places it in a row of six spots, stores that spot as
 * home and wires a tap to handleBoarding. onFrame shows the front or back image according to the
 * flag, onArrive flips the flag, and onStartWalk switches to the win image. posX, posY and depth
 * are copied onto the image as they change.
 */
package game.crew.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import zenlatec.level.Passenger;
import game.crew.CrewImages;
import game.crew.CrewScreen;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;

/**
 * Pt for slot 1, 2 or 3. Its bank is kept in the ptN flag, which is the flag CrewRules
 * checks for pt N. Any slot other than 1 or 2 behaves as 3.
 */
public class PtActor extends Passenger {
    public CrewScreen screen;

	public int slot;

    @Override
    public void addExtras(Group group) { group.addActor(extraImage); }

	public PtActor(CrewScreen screen, int slot) {
		this.slot = slot;
		this.screen = screen;

		switch(slot) {
		case 1: extraImage = new CallbackWidget(CrewImages.pt1FrontImage); break;
		case 2: extraImage = new CallbackWidget(CrewImages.pt2FrontImage); break;
		default: extraImage = new CallbackWidget(CrewImages.pt3FrontImage); break;
		}
		extraImage.setRegionScale(1.5f);
 		extraImage.setY(homeY);
        
        switch(slot) {
	    // Pts take spots 1, 3 and 5 of the six. Each one sits right of the valtalia with the same
	    // number, which takes spot 0, 2 or 4.
	    case 1: ActorUtils.placeInRow(extraImage, 1, 100.0f, 6, ScreenMetrics.getWidth(), 0.0f, 40.f); break;
	    case 2: ActorUtils.placeInRow(extraImage, 3, 100.0f, 6, ScreenMetrics.getWidth(), 0.0f, 40.f); break;
	    default: ActorUtils.placeInRow(extraImage, 5, 100.0f, 6, ScreenMetrics.getWidth(), 0.0f, 40.f); break;
        }

		// Read after placeInRow so that homeX is the placed position.
		homeX = extraImage.getX();
		setPosition(extraImage.getX(), extraImage.getY());
		setActive(true);
        
		// The boat is fetched from the screen on each tap rather than stored at construction.
		extraImage.setCallback(new Callback() { @Override public void invoke() { handleBoarding(screen.getBoat()); } });

		// Sets the first image from the starting flag. On a fresh CrewState every flag is false,
		// so this shows the back image.
		onFrame();
	}
	
    @Override
    public boolean isRightSide() {
        switch(slot) {
        case 1: return screen.getQuiz().getNext().getPt1();
        case 2: return screen.getQuiz().getNext().getPt2();
        default: return screen.getQuiz().getNext().getPt3();
        }
    }

	@Override
	public void onStartWalk() {
        switch(slot) {
        case 1: extraImage.setRegionNamed(CrewImages.pt1WinImage); break;
        case 2: extraImage.setRegionNamed(CrewImages.pt2WinImage); break;
        default: extraImage.setRegionNamed(CrewImages.pt3WinImage); break;
		}
	}
		
	@Override
	public void onFrame() {
		if (isRightSide()) {
	        switch(slot) {
	        case 1: extraImage.setRegionNamed(CrewImages.pt1FrontImage); break;
	        case 2: extraImage.setRegionNamed(CrewImages.pt2FrontImage); break;
	        default: extraImage.setRegionNamed(CrewImages.pt3FrontImage); break;
	        }
		} else {
	        switch(slot) {
	        case 1: extraImage.setRegionNamed(CrewImages.pt1BackImage); break;
	        case 2: extraImage.setRegionNamed(CrewImages.pt2BackImage); break;
	        default: extraImage.setRegionNamed(CrewImages.pt3BackImage); break;
	        }
		}
	}

	@Override
	public void onArrive() {
        switch(slot) {
        // Writes the opposite of the flag just read, so pt 2 with a false flag has it set to true
        // on arrival.
        case 1: screen.getQuiz().getNext().setPt1(!isRightSide()); break;
        case 2: screen.getQuiz().getNext().setPt2(!isRightSide()); break;
        default: screen.getQuiz().getNext().setPt3(!isRightSide()); break;
        }
    }

	@Override
	public void onPositionChanged() {
        extraImage.setPosition(posX, posY);
    }

    @Override
    public void onDepthChanged() { extraImage.setRotation(depth); }
        
    @Override
    public float getWidth() { return extraImage.getWidth(); }
}
