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
	public RegionWidget topCell;
	public RegionWidget rightCell;
	public RegionWidget greyPipe;
	public RegionWidget topBluePipe;
	public RegionWidget bottomBluePipe;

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
		topCell = new RegionWidget("pipe/cell");
		rightCell = new RegionWidget("pipe/cell");

		ActorUtils.centerHorizontally(topCell);

		// Derived from the tutorial label, so the label must be sized and placed first.
		topCell.Z0(tutorialLabel.q0() - topCell.d0());

		// The other two cells sit left and right of the middle one
		leftCell.Z0(topCell.q0());
		// With topCell o0 300 and n0 100, the left cell gets 200 and the right 400.
		leftCell.Y0(topCell.o0() - leftCell.n0());

		rightCell.Y0(topCell.o0() + rightCell.n0());
		rightCell.Z0(topCell.q0());

		greyPipe = new RegionWidget("pipe/grey3");
		// Both sides are scaled by 1.3 from the region's own size, e.g. 100 becomes 130. Each pipe
		// below repeats this.
		greyPipe.T0(greyPipe.n0() * 1.3f, greyPipe.d0() * 1.3f);
		ActorUtils.centerOn(greyPipe, topCell);
		ActorUtils.centerOrigin(greyPipe);
		greyPipe.O0(90);

		topBluePipe = new RegionWidget("pipe/blue1");
		topBluePipe.T0(topBluePipe.n0() * 1.3f, topBluePipe.d0() * 1.3f);
		// Centres the pipe on the left cell: 200 + 50 − 65 = 185.
		topBluePipe.Y0(leftCell.o0() + leftCell.n0() * 0.5f - topBluePipe.n0() * 0.5f);
		// The pipe's far edge meets the cell's far edge: q0 + d0 − pipe d0.
		topBluePipe.Z0(leftCell.q0() + leftCell.d0() - topBluePipe.d0());
		topBluePipe.J0(topBluePipe.n0() * 0.5f);
		// With the value above, this point lands at the cell's vertical middle: (q0 + d0 − pd) +
		// (pd − d0/2) = q0 + d0/2.
		topBluePipe.K0(topBluePipe.d0() - leftCell.d0() * 0.5f);
		topBluePipe.O0(-90);

		bottomBluePipe = new RegionWidget("pipe/blue2");
		bottomBluePipe.T0(bottomBluePipe.n0() * 1.3f, bottomBluePipe.d0() * 1.3f);
		bottomBluePipe.Y0(rightCell.o0() + rightCell.n0() * 0.5f - bottomBluePipe.n0() * 0.5f);
		bottomBluePipe.Z0(rightCell.q0() + rightCell.d0() - bottomBluePipe.d0());
		bottomBluePipe.J0(bottomBluePipe.n0() * 0.5f);
		bottomBluePipe.K0(bottomBluePipe.d0() - rightCell.d0() * 0.5f);
		bottomBluePipe.O0(90);

		hand = new RegionWidget("ui/hand");

		// Offset by the top inset, so it moves with the screen's inset.
		backButton.Z0(ScreenMetrics.getTopInset() + 150);

		parentView.addActor(background);
		parentView.addActor(chapterBackground);
		parentView.addActor(titleImage);
		parentView.addActor(howToLabel);
		parentView.addActor(tutorialLabel);

		parentView.addActor(leftCell);
		parentView.addActor(topCell);
		parentView.addActor(rightCell);
		parentView.addActor(greyPipe);
		parentView.addActor(topBluePipe);
		parentView.addActor(bottomBluePipe);

		parentView.addActor(backButton);
		parentView.addActor(hand);
		ActorUtils.centerOrigin(hand);
	}
}
