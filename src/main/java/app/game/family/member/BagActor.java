/*
 * Puts the bag on screen as a tappable image with a "20" label, the weight FamilyLevel.isSolved
 * adds for it, and ties its river side to the bag flag of the quiz's next state. Tapping asks the
 * inherited boarding logic to use the level's boat, onArrive flips the flag, and position and
 * depth changes are copied onto the image and label.
 */
package app.game.family.member;

import app.game.family2.FamilyAssets;
import app.game.family2.FamilyLevel;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.screen2.ScreenMetrics;
import app.util.ActorUtils;
import app.util.Callback;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import zenlatec.level.Passenger;

public class BagActor extends Passenger
{
	public FamilyLevel level;

	public BagActor(FamilyLevel level)
	{
		this.level = level;
		this.extraImage = new CallbackWidget(FamilyAssets.bagTexture);
			extraImage.setRegionScale(1.5f);
			extraImage.setY(homeY);

		this.extraActor = new OutlinedLabel("20");
			extraActor.setAlignment(1);
			extraActor.setOutline(Color.BLACK, 3.0f);

		// Slot 4 in a row of five, while the other actors pass 0 to 3; homeX and the start
		// position below copy the X this call sets, so they must come after it.
		ActorUtils.placeInRow(extraImage, 4, 100.0f, 5, ScreenMetrics.getWidth(), 0.0f, 50.0f);

		this.homeX = extraImage.getX();
		this.setPosition(extraImage.getX(), extraImage.getY());
		this.setActive(true);

		extraImage.setCallback(new Callback()
		{
			@Override
			public void invoke()
			{
				handleBoarding(level.getBoat());
			}
		});

		this.onFrame();
	}

	@Override
	public void addExtras(Group group)
	{
		group.addActor(extraImage);
		group.addActor(extraActor);
	}

	@Override
	public boolean isRightSide()
	{
		return level.getQuiz().getNext().getBag();
	}

	@Override
	public void onArrive()
	{
		// Inverting the flag moves the bag to the other bank, so a second arrival brings it back.
		level.getQuiz().getNext().setBag(!isRightSide());
	}

	@Override
	public void onPositionChanged()
	{
		extraImage.setPosition(posX, posY);
		ActorUtils.centerOn(extraActor, extraImage);
	}

	@Override
	public void onDepthChanged()
	{
		extraImage.setRotation(depth);
	}

	@Override
	public float getWidth()
	{
		return extraImage.getWidth();
	}
}
