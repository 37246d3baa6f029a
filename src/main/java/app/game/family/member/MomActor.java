/*
 * Shows a tappable passenger labelled "40", the weight FamilyLevel.isSolved adds for the mom,
 * drawn with the daughter front, back and win regions and tied to the mom flag of the quiz's next
 * state. onFrame chooses front when that flag is true and back otherwise, onStartWalk swaps in the
 * win region, and onArrive inverts the flag after a crossing.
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

public class MomActor extends Passenger
{
	public FamilyLevel level;

	public MomActor(FamilyLevel level)
	{
		this.level = level;
		this.extraImage = new CallbackWidget(FamilyAssets.daughterFront);
			extraImage.setRegionScale(1.5f);
			extraImage.setY(homeY);

		this.extraActor = new OutlinedLabel("40");
			extraActor.setAlignment(1);
			extraActor.setOutline(Color.BLACK, 3.0f);

		// Slot 3 of five; homeX and the starting position below copy the X this call sets.
		ActorUtils.placeInRow(extraImage, 3, 100.0f, 5, ScreenMetrics.getWidth(), 0.0f, 50.0f);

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

		// Sets the starting region from the flag, so a false flag shows daughterBack instead of
		// the daughterFront passed above.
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
		return level.getQuiz().getNext().getMom();
	}

	@Override
	public void onStartWalk()
	{
		extraImage.setRegionNamed(FamilyAssets.daughterWin);
	}

	@Override
	public void onFrame()
	{
		if(isRightSide())
		{
			extraImage.setRegionNamed(FamilyAssets.daughterFront);
		}
		else
		{
			extraImage.setRegionNamed(FamilyAssets.daughterBack);
		}
	}

	@Override
	public void onArrive()
	{
		level.getQuiz().getNext().setMom(!isRightSide());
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
