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

public class BagActor extends Passenger
{
	public FamilyLevel level;

	public BagActor(FamilyLevel level)
	{
		this.level = level;
		this.extraImage = new CallbackWidget(FamilyAssets.bagTexture);
			extraImage.setScale(1.5f);
			extraImage.Z0(homeY);

		// The label text is the bag's weight, which must stay equal to the 20 counted in
		// FamilyLevel.isSolved.
		this.extraActor = new OutlinedLabel("20");
			extraActor.i1(1);
			extraActor.setOutline(b_2.e, 3.0f);

		// Slot 4 in the row. Dad, son, daughter and mom use slots 0 to 3, so each slot is held by
		// one actor.
		ActorUtils.placeInRow(extraImage, 4, 100.0f, 5, ScreenMetrics.getWidth(), 0.0f, 50.0f);

		// homeX and the position are read from the image, so they must come after placeInRow.
		this.homeX = extraImage.o0();
		this.setPosition(extraImage.o0(), extraImage.q0());
		this.setActive(true);

		extraImage.setCallback(new Callback()
		{
			@Override
			public void invoke()
			{
				// Tapping the image passes the bag to handleBoarding on the level's boat.
				handleBoarding(level.getPuzzle());
			}
		});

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
		return level.getQuiz().getNext().getBag();
	}

	@Override
	public void onArrive()
	{
		// Inverts the current flag in the next state, so each arrival switches the bag to the
		// other side.
		level.getQuiz().getNext().setBag(!isRightSide());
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
