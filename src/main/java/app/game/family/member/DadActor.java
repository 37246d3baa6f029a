/*
 * Shows the dad as a tappable image labelled "90", the weight FamilyLevel.isSolved adds when he is
 * aboard, and ties his river side to the dad flag of the quiz's next state. onFrame shows the
 * front region on the right side and the back region otherwise, onStartWalk switches to the win
 * region, and onArrive flips the flag when a crossing ends.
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

public class DadActor extends Passenger
{
	public FamilyLevel level;

	public DadActor(FamilyLevel level)
	{
		this.level = level;
		this.extraImage = new CallbackWidget(FamilyAssets.dadFront);
			extraImage.setRegionScale(1.5f);
			extraImage.setY(homeY);

		this.extraActor = new OutlinedLabel("90");
			extraActor.setAlignment(1);
			extraActor.setOutline(Color.BLACK, 3.0f);

		// Slot 0 of five; homeX and the start position below copy the X this call sets.
		ActorUtils.placeInRow(extraImage, 0, 100.0f, 5, ScreenMetrics.getWidth(), 0.0f, 50.0f);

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

		// Picks the first region from the current flag, replacing the dadFront passed above when
		// the flag is false.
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
		return level.getQuiz().getNext().getDad();
	}

	@Override
	public void onStartWalk()
	{
		extraImage.setRegionNamed(FamilyAssets.dadWin);
	}

	@Override
	public void onFrame()
	{
		if(isRightSide())
		{
			extraImage.setRegionNamed(FamilyAssets.dadFront);
		}
		else
		{
			extraImage.setRegionNamed(FamilyAssets.dadBack);
		}
	}

	@Override
	public void onArrive()
	{
		level.getQuiz().getNext().setDad(!isRightSide());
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
