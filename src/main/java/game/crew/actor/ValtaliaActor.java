/*
 * Keeps one valtalia figure's image in step with its valtaliaN flag in the quiz's next state,
 * which is the same flag CrewRules checks for that valtalia. Construction chooses the slot's front
 * image, scales it by 1.5, places it in the six-spot row, records home and links a tap to
 * handleBoarding. Each frame the image is the front one when the flag is true and the back one
 * when it is false. Arrival flips the flag, and onStartWalk sets the win image.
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
 * Valtalia for slot 1, 2 or 3. Its bank is the valtaliaN flag of the quiz's next state. Any slot
 * other than 1 or 2 behaves as 3.
 */
public class ValtaliaActor extends Passenger {
    public CrewScreen screen;
	public int slot;

    @Override
    public void addExtras(Group group) { group.addActor(extraImage); }

	public ValtaliaActor(CrewScreen screen, int slot) {
		this.slot = slot;
		this.screen = screen;

		switch(slot) {
		case 1: extraImage = new CallbackWidget(CrewImages.valtalia1FrontImage); break;
		case 2: extraImage = new CallbackWidget(CrewImages.valtalia2FrontImage); break;
		default: extraImage = new CallbackWidget(CrewImages.valtalia3FrontImage); break;
		}
		extraImage.setRegionScale(1.5f);
 		// Y is set from the inherited homeY before placeInRow positions the image along the row.
 		extraImage.setY(homeY);
        
        // Gymers take the even slots, their pts the odd ones next to them.
        switch(slot) {
        case 1: ActorUtils.placeInRow(extraImage, 0, 100.0f, 6, ScreenMetrics.getWidth(), 0.0f, 40.f); break;
        case 2: ActorUtils.placeInRow(extraImage, 2, 100.0f, 6, ScreenMetrics.getWidth(), 0.0f, 40.f); break;
        default: ActorUtils.placeInRow(extraImage, 4, 100.0f, 6, ScreenMetrics.getWidth(), 0.0f, 40.f); break;
        }
        
		homeX = extraImage.getX();
		// The actor starts at the image's placed spot. Afterwards onPositionChanged copies posX
		// and posY onto the image, so moving the actor moves the figure.
		setPosition(extraImage.getX(), extraImage.getY());
		setActive(true);
        
		// Tapping the image calls handleBoarding with the screen's boat.
		extraImage.setCallback(new Callback() { @Override public void invoke() { handleBoarding(screen.getBoat()); } });

		// Run once so the image starts out matching the flag. With all flags false at the start,
		// it shows the back image.
		onFrame();
	}
	
    @Override
    public boolean isRightSide() {
        // Reads the next state, the same one onArrive writes, so the next onFrame call after an
        // arrival shows the other image.
        switch(slot) {
        case 1: return screen.getQuiz().getNext().getValtalia1();
        case 2: return screen.getQuiz().getNext().getValtalia2();
        default: return screen.getQuiz().getNext().getValtalia3();
        }
    }

	@Override
	public void onStartWalk() {
        switch(slot) {
        case 1: extraImage.setRegionNamed(CrewImages.valtalia1WinImage); break;
        case 2: extraImage.setRegionNamed(CrewImages.valtalia2WinImage); break;
        default: extraImage.setRegionNamed(CrewImages.valtalia3WinImage); break;
		}
	}
		
	@Override
	public void onFrame() {
		if (isRightSide()) {
	        switch(slot) {
	        case 1: extraImage.setRegionNamed(CrewImages.valtalia1FrontImage); break;
	        case 2: extraImage.setRegionNamed(CrewImages.valtalia2FrontImage); break;
	        default: extraImage.setRegionNamed(CrewImages.valtalia3FrontImage); break;
	        }
		} else {
	        switch(slot) {
	        case 1: extraImage.setRegionNamed(CrewImages.valtalia1BackImage); break;
	        case 2: extraImage.setRegionNamed(CrewImages.valtalia2BackImage); break;
	        default: extraImage.setRegionNamed(CrewImages.valtalia3BackImage); break;
	        }
		}
	}
	
	
	@Override
	public void onArrive() {
        switch(slot) {
        // Flips this valtalia's bank. The flag is read before it is written, so false becomes true
        // and true becomes false.
        case 1: screen.getQuiz().getNext().setValtalia1(!isRightSide()); break;
        case 2: screen.getQuiz().getNext().setValtalia2(!isRightSide()); break;
        default: screen.getQuiz().getNext().setValtalia3(!isRightSide()); break;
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
