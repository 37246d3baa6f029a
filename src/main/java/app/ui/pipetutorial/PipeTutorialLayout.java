/*
 * Builds the static scene for the pipe tutorial and adds it to the given view: a full-screen
 * background, a title with a localized caption, a wrapped instruction label, three cells in a row,
 * a grey pipe on the middle cell and blue pipes on the outer ones, a back button and a hand
 * pointer. Positions are stacked from the top down, and each widget is placed against one built
 * before it, so the construction order matters. PipeTutorialScreen animates the hand and the grey
 * pipe through the public fields.
 */
package app.ui.pipetutorial;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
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

	public PipeTutorialLayout(ViewBase parentView) {
		background = new RegionWidget("images/bgHome.jpg");
		// The widget is touchable, screen-sized and has a ClickListener, so a tap anywhere not on
		// a widget drawn above it lands here.
		background.setTouchable(Touchable.enabled);
		background.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
		background.addListener(new ClickListener());

		chapterBackground = new RegionWidget("images/bgChapter.png");
		// 90% of the background's getHeight, e.g. 1920 gives 1728.
		chapterBackground.setSize(background.getWidth(), background.getHeight() * 0.9f);

		titleImage = new RegionWidget("ui/tittleBig");
		ActorUtils.centerHorizontally(titleImage);
		// Value is chapterBackground.getHeight minus titleImage.getHeight, e.g. 1728 − 200 = 1528.
		titleImage.setY(chapterBackground.getHeight() - titleImage.getHeight());

		howToLabel = new LocalizedLabel("txtHowToPlay");
		howToLabel.setFontScale(1.3f);
		howToLabel.setSize(titleImage.getWidth(), titleImage.getHeight());
		// In libGDX's Align constants 1 means center, so the text sits in the middle of the
		// title-sized box.
		howToLabel.setAlignment(1);
		ActorUtils.centerOnWithOffset(howToLabel, titleImage, 10);

		tutorialLabel = new LocalizedLabel("txtPipeTutorial");
		tutorialLabel.setSize(background.getWidth() * 0.8f, 400);
		tutorialLabel.setWrap(true);
		tutorialLabel.setFontScale(1.2f);
		tutorialLabel.setAlignment(1);
		ActorUtils.centerHorizontally(tutorialLabel);
		// Sits directly under the title: its top edge equals the title's bottom.
		tutorialLabel.setY(titleImage.getY() - tutorialLabel.getHeight());

		backButton = new CallbackWidget("ui/icBack");
		ActorUtils.centerHorizontally(backButton);

		leftCell = new RegionWidget("pipe/cell");
		middleCell = new RegionWidget("pipe/cell");
		rightCell = new RegionWidget("pipe/cell");

		ActorUtils.centerHorizontally(middleCell);

		middleCell.setY(tutorialLabel.getY() - middleCell.getHeight());

		// The other two cells sit left and right of the middle one
		leftCell.setY(middleCell.getY());
		// With middleCell getX 300 and getWidth 100, the left cell gets 200 and the right 400.
		leftCell.setX(middleCell.getX() - leftCell.getWidth());

		// Offset by one cell width from the middle cell, mirroring the left cell.
		rightCell.setX(middleCell.getX() + rightCell.getWidth());
		rightCell.setY(middleCell.getY());

		greyPipe = new RegionWidget("pipe/grey3");
		// The pipes are drawn at 1.3 times their region size.
		greyPipe.setSize(greyPipe.getWidth() * 1.3f, greyPipe.getHeight() * 1.3f);
		ActorUtils.centerOn(greyPipe, middleCell);
		// With the origin at the center, the 90° rotation turns the grey pipe in place over the
		// middle cell.
		ActorUtils.centerOrigin(greyPipe);
		greyPipe.setRotation(90);

		leftBluePipe = new RegionWidget("pipe/blue1");
		leftBluePipe.setSize(leftBluePipe.getWidth() * 1.3f, leftBluePipe.getHeight() * 1.3f);
		leftBluePipe.setX(leftCell.getX() + leftCell.getWidth() * 0.5f - leftBluePipe.getWidth() * 0.5f);
		// The pipe's far edge meets the cell's far edge: getY + getHeight − pipe getHeight.
		leftBluePipe.setY(leftCell.getY() + leftCell.getHeight() - leftBluePipe.getHeight());
		leftBluePipe.setOriginX(leftBluePipe.getWidth() * 0.5f);
		// With the value above, this point lands at the cell's vertical middle: (getY + getHeight − pd) +
		// (pd − getHeight/2) = getY + getHeight/2.
		leftBluePipe.setOriginY(leftBluePipe.getHeight() - leftCell.getHeight() * 0.5f);
		// The pipe turns about the middle of the left cell; the right pipe below gets the same
		// setup, with rotation 90 instead.
		leftBluePipe.setRotation(-90);

		rightBluePipe = new RegionWidget("pipe/blue2");
		rightBluePipe.setSize(rightBluePipe.getWidth() * 1.3f, rightBluePipe.getHeight() * 1.3f);
		rightBluePipe.setX(rightCell.getX() + rightCell.getWidth() * 0.5f - rightBluePipe.getWidth() * 0.5f);
		rightBluePipe.setY(rightCell.getY() + rightCell.getHeight() - rightBluePipe.getHeight());
		rightBluePipe.setOriginX(rightBluePipe.getWidth() * 0.5f);
		rightBluePipe.setOriginY(rightBluePipe.getHeight() - rightCell.getHeight() * 0.5f);
		rightBluePipe.setRotation(90);

		hand = new RegionWidget("ui/hand");

		backButton.setY(ScreenMetrics.getTopInset() + 150);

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
		// Added last so the hand is drawn above the pipes and the back button. Its origin is
		// centred so the tap scaling in PipeTutorialScreen grows it from its middle.
		ActorUtils.centerOrigin(hand);
	}
}
