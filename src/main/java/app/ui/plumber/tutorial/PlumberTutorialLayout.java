package app.ui.plumber.tutorial;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.TextureAssets;
import app.screen2.ScreenMetrics;
import app.view.ViewBase;
import app.util.ActorUtils;
import app.ui.CallbackWidget;
import app.ui.LocalizedLabel;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;

/**
 * Builds the tutorial widgets and adds them to the view. Most positions come from widgets built
 * earlier, so creation order matters.
 */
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
        this.background.V0(Touchable.enabled);
        // Background takes the full ScreenMetrics width and height.
        this.background.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        this.background.S(new e.b.a.v.a.j.c_2());
        this.chapterBackground = new RegionWidget("images/bgChapter.png");
        this.chapterBackground.T0(this.background.n0(), this.background.d0() * 0.9f);
        this.title = new RegionWidget("ui/tittleBig");
        ActorUtils.centerHorizontally(this.title);
        // Needs chapterBackground's size, which is set above.
        this.title.Z0(this.chapterBackground.d0() - this.title.d0());
        this.howToPlayLabel = new LocalizedLabel("txtHowToPlay");
        this.howToPlayLabel.k1(1.3f);
        this.howToPlayLabel.T0(this.title.n0(), this.title.d0());
        this.howToPlayLabel.i1(1);
        ActorUtils.centerOnWithOffset(this.howToPlayLabel, this.title, 10.0f);
        this.tutorialLabel = new LocalizedLabel("txtPlumberTutorial");
        this.tutorialLabel.T0(this.background.n0() * 0.8f, 400.0f);
        this.tutorialLabel.p1(true);
        this.tutorialLabel.k1(1.2f);
        this.tutorialLabel.i1(1);
        ActorUtils.centerHorizontally(this.tutorialLabel);
        // The chain continues downward: tutorialLabel below title, moveCell below tutorialLabel,
        // the locks from moveCell. Moving one shifts all those after it.
        this.tutorialLabel.Z0(this.title.q0() - this.tutorialLabel.d0());
        this.backButton = new CallbackWidget("ui/icBack");
        ActorUtils.centerHorizontally(this.backButton);
        this.leftLock = new RegionWidget("pipe/cellLock");
        this.moveCell = new RegionWidget("pipe/cellMove");
        this.rightLock = new RegionWidget("pipe/cellLock");
        ActorUtils.centerHorizontally(this.moveCell);
        this.moveCell.Z0(this.tutorialLabel.q0() - this.moveCell.d0());
        this.leftLock.Z0(this.moveCell.q0() - this.rightLock.d0());
        this.leftLock.Y0(this.moveCell.o0() - this.leftLock.n0());
        this.rightLock.Y0(this.moveCell.o0() + this.rightLock.n0());
        this.rightLock.Z0(this.moveCell.q0() - this.rightLock.d0());
        this.longPipe = new RegionWidget("pipe/long");
        // Both sizes are scaled by 1.1, e.g. 100 and 40 become 110 and 44. Pipes are scaled the
        // same way below.
        this.longPipe.T0(this.longPipe.n0() * 1.1f, this.longPipe.d0() * 1.1f);
        ActorUtils.centerOn(this.longPipe, this.moveCell);
        ActorUtils.centerOrigin(this.longPipe);
        this.longPipe.O0(90.0f);
        this.headPipe = new RegionWidget("pipe/head");
        this.headPipe.T0(this.headPipe.n0() * 1.1f, this.headPipe.d0() * 1.1f);
        // headPipe is placed from leftLock and tailPipe from rightLock with the same formulas.
        // Only the O0 sign differs (-90 vs 90).
        this.headPipe.Y0(this.leftLock.o0() + this.leftLock.n0() * 0.5f - this.headPipe.n0() * 0.5f);
        this.headPipe.Z0(this.leftLock.q0() + this.leftLock.d0() - this.headPipe.d0());
        this.headPipe.J0(this.headPipe.n0() * 0.5f);
        this.headPipe.K0(this.headPipe.d0() - this.leftLock.d0() * 0.5f);
        this.headPipe.O0(-90.0f);
        this.tailPipe = new RegionWidget("pipe/tail");
        this.tailPipe.T0(this.tailPipe.n0() * 1.1f, this.tailPipe.d0() * 1.1f);
        this.tailPipe.Y0(this.rightLock.o0() + this.rightLock.n0() * 0.5f - this.tailPipe.n0() * 0.5f);
        this.tailPipe.Z0(this.rightLock.q0() + this.rightLock.d0() - this.tailPipe.d0());
        this.tailPipe.J0(this.tailPipe.n0() * 0.5f);
        this.tailPipe.K0(this.tailPipe.d0() - this.rightLock.d0() * 0.5f);
        this.tailPipe.O0(90.0f);
        this.hand = new RegionWidget("ui/hand");
        this.backButton.Z0(ScreenMetrics.getTopInset() + 150.0f);
        // emptyCell starts at leftLock and spans three lock n0 by two lock d0, e.g. an 80 by 80
        // lock gives 240 by 160.
        this.emptyCell = new RegionWidget(new e.b.a.r.n.e_2(TextureAssets.findTexture("pipe/cellNone"), 10, 10, 10, 10));
        this.emptyCell.Y0(this.leftLock.o0());
        this.emptyCell.Z0(this.leftLock.q0());
        this.emptyCell.X0(this.leftLock.n0() * 3.0f);
        this.emptyCell.H0(this.leftLock.d0() * 2.0f);
        // Add order is kept as is: emptyCell before the cells over it, and hand last, after every
        // widget it is moved across.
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
        ActorUtils.centerOrigin(this.hand);
    }
}
