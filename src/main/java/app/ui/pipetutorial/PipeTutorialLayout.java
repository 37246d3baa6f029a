package app.ui.pipetutorial;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import e.b.a.v.a.j.c_2;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.LocalizedLabel;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import app.view.ViewBase;

public class PipeTutorialLayout {

	public RegionWidget background;
	public RegionWidget chapterBackground;
	public RegionWidget titleImage;
	public OutlinedLabel howToLabel;
	public OutlinedLabel tutorialLabel;

	public CallbackWidget backButton;

	public RegionWidget leftCell;
	public RegionWidget middleCell;
	public RegionWidget rightCell;
	public RegionWidget greyPipe;
	public RegionWidget leftBluePipe;
	public RegionWidget rightBluePipe;

	public RegionWidget hand;

	/**
	 * Widgets are placed in order, and each reads the one before: title from chapter background,
	 * label from title, cells from label, pipes from cells. Reordering breaks positions.
	 */
	public PipeTutorialLayout(ViewBase parentView) {
		background = new RegionWidget("images/bgHome.jpg");
		background.V0(Touchable.enabled);
		background.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
		background.S(new c_2());

		chapterBackground = new RegionWidget("images/bgChapter.png");
		// 90% of the background's d0, e.g. 1920 gives 1728.
		chapterBackground.T0(background.n0(), background.d0() * 0.9f);

		titleImage = new RegionWidget("ui/tittleBig");
		ActorUtils.centerHorizontally(titleImage);
		// Value is chapterBackground.d0 minus titleImage.d0, e.g. 1728 − 200 = 1528.
		titleImage.Z0(chapterBackground.d0() - titleImage.d0());

		howToLabel = new LocalizedLabel("txtHowToPlay");
		howToLabel.k1(1.3f);
		howToLabel.T0(titleImage.n0(), titleImage.d0());
		howToLabel.i1(1);
		ActorUtils.centerOnWithOffset(howToLabel, titleImage, 10);

		tutorialLabel = new LocalizedLabel("txtPipeTutorial");
		tutorialLabel.T0(background.n0() * 0.8f, 400);
		tutorialLabel.p1(true);
		tutorialLabel.k1(1.2f);
		tutorialLabel.i1(1);
		ActorUtils.centerHorizontally(tutorialLabel);
		tutorialLabel.Z0(titleImage.q0() - tutorialLabel.d0());

		backButton = new CallbackWidget("ui/icBack");
		ActorUtils.centerHorizontally(backButton);

		leftCell = new RegionWidget("pipe/cell");
		middleCell = new RegionWidget("pipe/cell");
		rightCell = new RegionWidget("pipe/cell");

		ActorUtils.centerHorizontally(middleCell);

		// Derived from the tutorial label, so the label must be sized and placed first.
		middleCell.Z0(tutorialLabel.q0() - middleCell.d0());

		// The other two cells sit left and right of the middle one
		leftCell.Z0(middleCell.q0());
		// With middleCell o0 300 and n0 100, the left cell gets 200 and the right 400.
		leftCell.Y0(middleCell.o0() - leftCell.n0());

		rightCell.Y0(middleCell.o0() + rightCell.n0());
		rightCell.Z0(middleCell.q0());

		greyPipe = new RegionWidget("pipe/grey3");
		// Both sides are scaled by 1.3 from the region's own size, e.g. 100 becomes 130. Each pipe
		// below repeats this.
		greyPipe.T0(greyPipe.n0() * 1.3f, greyPipe.d0() * 1.3f);
		ActorUtils.centerOn(greyPipe, middleCell);
		ActorUtils.centerOrigin(greyPipe);
		greyPipe.O0(90);

		leftBluePipe = new RegionWidget("pipe/blue1");
		leftBluePipe.T0(leftBluePipe.n0() * 1.3f, leftBluePipe.d0() * 1.3f);
		// Centres the pipe on the left cell: 200 + 50 − 65 = 185.
		leftBluePipe.Y0(leftCell.o0() + leftCell.n0() * 0.5f - leftBluePipe.n0() * 0.5f);
		// The pipe's far edge meets the cell's far edge: q0 + d0 − pipe d0.
		leftBluePipe.Z0(leftCell.q0() + leftCell.d0() - leftBluePipe.d0());
		leftBluePipe.J0(leftBluePipe.n0() * 0.5f);
		// With the value above, this point lands at the cell's vertical middle: (q0 + d0 − pd) +
		// (pd − d0/2) = q0 + d0/2.
		leftBluePipe.K0(leftBluePipe.d0() - leftCell.d0() * 0.5f);
		leftBluePipe.O0(-90);

		rightBluePipe = new RegionWidget("pipe/blue2");
		rightBluePipe.T0(rightBluePipe.n0() * 1.3f, rightBluePipe.d0() * 1.3f);
		rightBluePipe.Y0(rightCell.o0() + rightCell.n0() * 0.5f - rightBluePipe.n0() * 0.5f);
		rightBluePipe.Z0(rightCell.q0() + rightCell.d0() - rightBluePipe.d0());
		rightBluePipe.J0(rightBluePipe.n0() * 0.5f);
		rightBluePipe.K0(rightBluePipe.d0() - rightCell.d0() * 0.5f);
		rightBluePipe.O0(90);

		hand = new RegionWidget("ui/hand");

		// Offset by the top inset, so it moves with the screen's inset.
		backButton.Z0(ScreenMetrics.getTopInset() + 150);

		parentView.addActor(background);
		parentView.addActor(chapterBackground);
		parentView.addActor(titleImage);
		parentView.addActor(howToLabel);
		parentView.addActor(tutorialLabel);

		parentView.addActor(leftCell);
		parentView.addActor(middleCell);
		parentView.addActor(rightCell);
		parentView.addActor(greyPipe);
		parentView.addActor(leftBluePipe);
		parentView.addActor(rightBluePipe);

		parentView.addActor(backButton);
		parentView.addActor(hand);
		ActorUtils.centerOrigin(hand);
	}
}
