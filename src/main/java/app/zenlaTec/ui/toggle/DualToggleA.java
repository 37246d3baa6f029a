/*
 * A tappable passenger tied to one of two boolean flags in the owner quiz's next state: variant 1
 * uses the first business flag, and any other variant uses the second. The flag chooses front or
 * back art, arriving inverts the flag, and tapping passes the passenger to the owner's current
 * boat through handleBoarding. Placement in a six-slot row fixes its home x.
 */
package app.zenlaTec.ui.toggle;

import com.badlogic.gdx.scenes.scene2d.Group;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import game.level.business.BusinessImages;
import game.level.business.BusinessLevel;
import zenlatec.level.Passenger;

public class DualToggleA extends Passenger { 

	public int variant;
	public BusinessLevel owner;
	
	public DualToggleA(BusinessLevel owner, int variant) { this.variant = variant; this.owner = owner;

		extraImage = new CallbackWidget(BusinessImages.businessFront);		
		extraImage.setRegionScale(1.5F);
		extraImage.setY(rightBankY);
		
		
		switch (variant) {
			// Variants 1 and 2 take slots 1 and 2 of a six-slot row across the screen width. Other
			// variants are not placed.
			case 1: ActorUtils.placeInRow(extraImage, 1, 100, 6, ScreenMetrics.getWidth(), 0, 40);	break;
			case 2: ActorUtils.placeInRow(extraImage, 2, 100, 6, ScreenMetrics.getWidth(), 0, 40); 	break;
		}
		
		// homeX is taken after placement, so it records the slot position.
		homeX = extraImage.getX();
		setPosition(extraImage.getX(), extraImage.getY());
		setActive(true);

		// The boat is read when the tap happens, not at construction.
		extraImage.setCallback(new Callback() { public void invoke() { handleBoarding(owner.getBoat()); } });
		
		// Sets the starting art from the flag instead of leaving the front art from construction.
		onFrame();		
	}

	@Override
	public void addExtras(Group group) {
		
		group.addActor(extraImage);
	}	
	
	@Override
	public boolean isRightSide() {
		
		// Variant 1 reads the first flag and every other variant reads the second, the same split
		// that onArrive uses.
		return variant == 1 ? owner.getQuiz().getNext().getBusiness1() : owner.getQuiz().getNext().getBusiness2();
	}

	@Override
	public void onStartWalk() {

		extraImage.setRegionNamed(BusinessImages.businessWin);
	}

	@Override
	public void onFrame() {
		
		if (isRightSide()) {
			extraImage.setRegionNamed(BusinessImages.businessFront);	
		} 
		else {
			extraImage.setRegionNamed(BusinessImages.businessBack);			
		}		
	}
	
	@Override
	public void onArrive() { 

		// any variant other than 1 flips the second flag
		switch (variant) {
			// Writes back the opposite of the current flag, so each arrival toggles the side: true
			// becomes false, and false becomes true.
			case 1: owner.getQuiz().getNext().setBusiness1(isRightSide() == false); break;
			default: owner.getQuiz().getNext().setBusiness2(isRightSide() == false); break;
		}
	}	
	
	@Override
	public void onPositionChanged() { extraImage.setPosition(posX, posY);	}
	@Override
	public void onDepthChanged() { extraImage.setRotation(depth);	}
	
	@Override
	public float getWidth() { return extraImage.getWidth(); }
}
