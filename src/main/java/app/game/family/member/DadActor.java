package app.game.family.member;

import app.game.family2.FamilyAssets;
import app.game.family2.FamilyLevel;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.screen2.ScreenMetrics;
import app.util.ActorUtils;
import app.util.Callback;
import e.b.a.r.b_2;
import e.b.a.v.a.e_2;
import zenlatec.level.Passenger;

public class DadActor extends Passenger
{
	public FamilyLevel level;

	public DadActor(FamilyLevel level)
	{
		this.level = level;
		this.extraImage = new CallbackWidget(FamilyAssets.dadFront);
			extraImage.setScale(1.5f);
			extraImage.Z0(homeY);

		// The label text is dad's weight, which must match the 90 counted in FamilyLevel.isSolved.
		this.extraActor = new OutlinedLabel("90");
			extraActor.i1(1);
			extraActor.setOutline(b_2.e, 3.0f);

		// Slot 0 in the row, unique among the five actors.
		ActorUtils.placeInRow(extraImage, 0, 100.0f, 5, ScreenMetrics.getWidth(), 0.0f, 50.0f);

		// homeX and the position come from the image after placeInRow, so this order must be kept.
		this.homeX = extraImage.o0();
		this.setPosition(extraImage.o0(), extraImage.q0());
		this.setActive(true);

		extraImage.setCallback(new Callback()
		{
			@Override
			public void invoke()
			{
				handleBoarding(level.getPuzzle());
			}
		});

		// Sets the starting texture from the side flag before the first update.
		this.onFrame();
	}

	@Override
	public void addExtras(e_2 group)
	{
		group.d1(extraImage);
		group.d1(extraActor);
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
		// Uses one texture while on the right side and another while on the left.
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
		// Inverts dad's flag in the next state, so each arrival switches him to the other side.
		level.getQuiz().getNext().setDad(!isRightSide());
	}

	@Override
	public void onPositionChanged()
	{
		extraImage.M0(posX, posY);
		ActorUtils.centerOn(extraActor, extraImage);
	}

	@Override
	public void onDepthChanged()
	{
		extraImage.O0(depth);
	}

	@Override
	public float getWidth()
	{
		return extraImage.n0();
	}
}
