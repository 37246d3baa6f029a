/*
 * A single tappable passenger tied to the third business flag in the owner quiz's next state. The
 * flag chooses front or back art, arriving inverts the flag, and a tap passes the passenger to the
 * owner's current boat through handleBoarding. It starts at rightBankY in slot 0 of a six-slot
 * row.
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

public class SingleToggleC extends Passenger { 

	public BusinessLevel owner;

	public SingleToggleC(BusinessLevel owner) { this.owner = owner;
		
		extraImage = new CallbackWidget(BusinessImages.businessThreeFront);		
		extraImage.setRegionScale(1.5F);
		extraImage.setY(rightBankY);
		
		// Slot 0 of a six-slot row across the screen width. homeX is read after this, so it holds
		// the slot position.
		ActorUtils.placeInRow(extraImage, 0, 100, 6, ScreenMetrics.getWidth(), 0, 40);
		homeX = extraImage.getX();
		setPosition(extraImage.getX(), extraImage.getY());
		setActive(true);
		
		// The boat is read when the tap happens, not at construction.
		extraImage.setCallback(new Callback() { public void invoke() { handleBoarding(owner.getBoat()); } });		
		// Sets the starting art from the flag instead of always showing the front art.
		onFrame();
	}

	@Override
	public void addExtras(Group group) {
		
		group.addActor(extraImage);
	}	
	
	@Override
	public boolean isRightSide() { return owner.getQuiz().getNext().getBusiness3(); }

	@Override
	public void onStartWalk() {

		// Shows the win art while walking.
		extraImage.setRegionNamed(BusinessImages.businessThreeWin);
	}

	@Override
	public void onFrame() {
		
		if (isRightSide()) {
			extraImage.setRegionNamed(BusinessImages.businessThreeFront);	
		} 
		else {
			extraImage.setRegionNamed(BusinessImages.businessThreeBack);			
		}		
	}
	
	/**
	 * Toggles the third business flag: true becomes false, and false becomes true.
	 */
	@Override
	public void onArrive() { owner.getQuiz().getNext().setBusiness3(isRightSide() == false);	}	
	@Override
	public void onPositionChanged() { extraImage.setPosition(posX, posY);	}
	/**
	 * The depth value is applied as the image's rotation.
	 */
	@Override
	public void onDepthChanged() { extraImage.setRotation(depth);	}	
	@Override
	public float getWidth() { return extraImage.getWidth(); }
}
