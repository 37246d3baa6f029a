/*
 * Builds the static scene of the plumber tutorial and hands all fourteen widgets to the given
 * view. The scene has a full-screen backdrop, a chapter panel, a title with a localized heading, a
 * wrapped localized description and a back button. Below these sits a small pipe puzzle: one
 * movable cell, two locked cells, head, long and tail pipes, and a pointing hand. Positions are
 * chained from top to bottom, each piece placed from the one above it, so the order of the
 * constructor's steps matters. The fields stay public so the tutorial screen can move and restyle
 * these widgets while its animation loops.
 */
package app.ui.plumber.tutorial;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.TextureAssets;
import app.screen2.ScreenMetrics;
import app.view.ViewBase;
import app.util.ActorUtils;
import app.ui.CallbackWidget;
import app.ui.LocalizedLabel;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;

public class PlumberTutorialLayout {
    public RegionWidget background;
    public RegionWidget chapterBackground;
    public RegionWidget title;
    public OutlinedLabel howToPlayLabel;
    public OutlinedLabel tutorialLabel;
    public CallbackWidget backButton;
    public RegionWidget leftLock;
    public RegionWidget moveCell;
    public RegionWidget rightLock;
    public RegionWidget longPipe;
    public RegionWidget headPipe;
    public RegionWidget tailPipe;
    public RegionWidget hand;
    public RegionWidget emptyCell;

    public PlumberTutorialLayout(ViewBase viewBase) {
        this.background = new RegionWidget("images/bgHome.jpg");
        // The backdrop is screen-sized and touchable, so a touch anywhere lands on it rather than
        // on actors behind it.
        this.background.setTouchable(Touchable.enabled);
        this.background.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        this.background.addListener(new ClickListener());
        this.chapterBackground = new RegionWidget("images/bgChapter.png");
        // The panel keeps the backdrop's width and 90 percent of its height and stays at the
        // origin, so a 1920-high screen puts its top edge at 1728, and the title hangs from that
        // edge.
        this.chapterBackground.setSize(this.background.getWidth(), this.background.getHeight() * 0.9f);
        this.title = new RegionWidget("ui/tittleBig");
        ActorUtils.centerHorizontally(this.title);
        this.title.setY(this.chapterBackground.getHeight() - this.title.getHeight());
        this.howToPlayLabel = new LocalizedLabel("txtHowToPlay");
        this.howToPlayLabel.setFontScale(1.3f);
        // Sizing the label to the title and using alignment 1, which is libGDX's center, centers
        // the text inside the title art; it is then shifted by 10.
        this.howToPlayLabel.setSize(this.title.getWidth(), this.title.getHeight());
        this.howToPlayLabel.setAlignment(1);
        ActorUtils.centerOnWithOffset(this.howToPlayLabel, this.title, 10.0f);
        this.tutorialLabel = new LocalizedLabel("txtPlumberTutorial");
        // The description is 80 percent of the screen width with a fixed height of 400, wraps its
        // text and sits directly under the title.
        this.tutorialLabel.setSize(this.background.getWidth() * 0.8f, 400.0f);
        this.tutorialLabel.setWrap(true);
        this.tutorialLabel.setFontScale(1.2f);
        this.tutorialLabel.setAlignment(1);
        ActorUtils.centerHorizontally(this.tutorialLabel);
        this.tutorialLabel.setY(this.title.getY() - this.tutorialLabel.getHeight());
        this.backButton = new CallbackWidget("ui/icBack");
        ActorUtils.centerHorizontally(this.backButton);
        this.leftLock = new RegionWidget("pipe/cellLock");
        this.moveCell = new RegionWidget("pipe/cellMove");
        this.rightLock = new RegionWidget("pipe/cellLock");
        ActorUtils.centerHorizontally(this.moveCell);
        // The puzzle hangs from the description: moveCell goes just below it, and the locks go one
        // row lower, one to the left and one to the right of moveCell's column, leaving a gap
        // under moveCell.
        this.moveCell.setY(this.tutorialLabel.getY() - this.moveCell.getHeight());
        this.leftLock.setY(this.moveCell.getY() - this.rightLock.getHeight());
        this.leftLock.setX(this.moveCell.getX() - this.leftLock.getWidth());
        this.rightLock.setX(this.moveCell.getX() + this.rightLock.getWidth());
        this.rightLock.setY(this.moveCell.getY() - this.rightLock.getHeight());
        this.longPipe = new RegionWidget("pipe/long");
        // Scaling by 1.1 enlarges the pipe by 10 percent, for example 100 by 40 becomes 110 by 44.
        this.longPipe.setSize(this.longPipe.getWidth() * 1.1f, this.longPipe.getHeight() * 1.1f);
        ActorUtils.centerOn(this.longPipe, this.moveCell);
        // The origin is centered before the 90 degree rotation, so the pipe turns about its middle
        // and stays centered on moveCell.
        ActorUtils.centerOrigin(this.longPipe);
        this.longPipe.setRotation(90.0f);
        this.headPipe = new RegionWidget("pipe/head");
        this.headPipe.setSize(this.headPipe.getWidth() * 1.1f, this.headPipe.getHeight() * 1.1f);
        // headPipe is placed from leftLock and tailPipe from rightLock with the same formulas.
        // Only the setRotation sign differs (-90 vs 90).
        this.headPipe.setX(this.leftLock.getX() + this.leftLock.getWidth() * 0.5f - this.headPipe.getWidth() * 0.5f);
        this.headPipe.setY(this.leftLock.getY() + this.leftLock.getHeight() - this.headPipe.getHeight());
        // The pipe's top is aligned with the lock's top, so this origin lands on the lock's
        // center. For example, a lock 80 high at y 400 and a pipe 120 high put the pipe at y 360
        // with an origin y of 80, so it pivots at 440.
        this.headPipe.setOriginX(this.headPipe.getWidth() * 0.5f);
        this.headPipe.setOriginY(this.headPipe.getHeight() - this.leftLock.getHeight() * 0.5f);
        this.headPipe.setRotation(-90.0f);
        this.tailPipe = new RegionWidget("pipe/tail");
        this.tailPipe.setSize(this.tailPipe.getWidth() * 1.1f, this.tailPipe.getHeight() * 1.1f);
        this.tailPipe.setX(this.rightLock.getX() + this.rightLock.getWidth() * 0.5f - this.tailPipe.getWidth() * 0.5f);
        this.tailPipe.setY(this.rightLock.getY() + this.rightLock.getHeight() - this.tailPipe.getHeight());
        this.tailPipe.setOriginX(this.tailPipe.getWidth() * 0.5f);
        this.tailPipe.setOriginY(this.tailPipe.getHeight() - this.rightLock.getHeight() * 0.5f);
        this.tailPipe.setRotation(90.0f);
        this.hand = new RegionWidget("ui/hand");
        // The button was already centered horizontally; here it sits 150 above the top inset.
        this.backButton.setY(ScreenMetrics.getTopInset() + 150.0f);
        // emptyCell starts at leftLock and spans three lock getWidth by two lock getHeight, e.g. an 80 by 80
        // lock gives 240 by 160.
        this.emptyCell = new RegionWidget(new NinePatch(TextureAssets.findTexture("pipe/cellNone"), 10, 10, 10, 10));
        // The nine-patch keeps its 10-pixel borders unscaled while it stretches over the lock row
        // and the row above it, framing the three columns.
        this.emptyCell.setX(this.leftLock.getX());
        this.emptyCell.setY(this.leftLock.getY());
        this.emptyCell.setWidth(this.leftLock.getWidth() * 3.0f);
        this.emptyCell.setHeight(this.leftLock.getHeight() * 2.0f);
        viewBase.addActor(this.background);
        viewBase.addActor(this.chapterBackground);
        viewBase.addActor(this.title);
        viewBase.addActor(this.howToPlayLabel);
        viewBase.addActor(this.tutorialLabel);
        viewBase.addActor(this.emptyCell);
        viewBase.addActor(this.leftLock);
        viewBase.addActor(this.moveCell);
        viewBase.addActor(this.rightLock);
        viewBase.addActor(this.longPipe);
        viewBase.addActor(this.headPipe);
        viewBase.addActor(this.tailPipe);
        viewBase.addActor(this.backButton);
        viewBase.addActor(this.hand);
        // The origin is centered so the scale actions in the tutorial grow and shrink the hand
        // about its middle.
        ActorUtils.centerOrigin(this.hand);
    }
}
