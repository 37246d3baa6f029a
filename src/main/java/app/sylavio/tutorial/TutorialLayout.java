package app.sylavio.tutorial;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import app.screen2.ScreenMetrics;
import app.view.ViewBase;
import app.ui.CallbackWidget;
import app.ui.LocalizedLabel;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;

/**
 * Builds and positions every tutorial widget in the constructor. Positions are chained, so each
 * widget is placed from ones set before it, and reordering lines moves the grid.
 */
public class TutorialLayout {


        public RegionWidget backgroundHome;
        public RegionWidget backgroundChapter;
        public RegionWidget titleBig;
        public OutlinedLabel hintLabel;
        public OutlinedLabel tutorialLabel;


        public CallbackWidget backButton;

    public RegionWidget cellTopLeft;
    public RegionWidget cellTopCenter;
    public RegionWidget cellTopRight;
    public RegionWidget cellBottomLeft;
    public RegionWidget cellBottomCenter;
    public RegionWidget cellBottomRight;
    public RegionWidget lineLeft;
    public RegionWidget connectorTopLeft;
    public RegionWidget connectorTopRight;
    public RegionWidget connectorBottomLeft;
    public RegionWidget connectorBottomRight;
    public RegionWidget lineRight;
    public RegionWidget headLeft;
    public RegionWidget headRight;
    public RegionWidget handImage;


    public TutorialLayout(ViewBase view) {

        backgroundHome = new RegionWidget("images/bgHome.jpg");
        backgroundHome.V0(Touchable.enabled);
        backgroundHome.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        backgroundHome.S(new e.b.a.v.a.j.c_2());

        backgroundChapter = new RegionWidget("images/bgChapter.png");
        // backgroundChapter takes backgroundHome's n0 and 0.9 of its d0, so 1920 becomes 1728.
        backgroundChapter.T0(backgroundHome.n0(), backgroundHome.d0() * 0.9f);

        titleBig = new RegionWidget("ui/tittleBig");
        ActorUtils.centerHorizontally(titleBig);
        titleBig.Z0(backgroundChapter.d0() - titleBig.d0());

        hintLabel = new LocalizedLabel("txtHowToPlay");
        hintLabel.k1(1.3f);
        hintLabel.T0(titleBig.n0(), titleBig.d0());
        hintLabel.i1(Align.center);
        ActorUtils.centerOnWithOffset(hintLabel, titleBig, 10f);

        tutorialLabel = new LocalizedLabel("txtSylaVioTutorial");
        // The fixed 400f matters downstream: tutorialLabel.Z0 below reads this d0, and
        // cellTopCenter is then placed from tutorialLabel.q0().
        tutorialLabel.T0(backgroundHome.n0() * 0.8f, 400f);
        tutorialLabel.p1(true);

        tutorialLabel.k1(1.2f);
        tutorialLabel.i1(Align.center);
        ActorUtils.centerHorizontally(tutorialLabel);

        tutorialLabel.Z0(titleBig.q0() - tutorialLabel.d0());

        backButton = new CallbackWidget("ui/icBack");
        ActorUtils.centerHorizontally(backButton);

        cellTopLeft = new RegionWidget("sylaVio/cellDefault");
        cellTopCenter = new RegionWidget("sylaVio/cellDefault");
        cellTopRight = new RegionWidget("sylaVio/cellDefault");
        cellBottomLeft = new RegionWidget("sylaVio/cellDefault");
        cellBottomCenter = new RegionWidget("sylaVio/cellDefault");
        cellBottomRight = new RegionWidget("sylaVio/cellDefault");

        //aligns cells to grid
        ActorUtils.centerHorizontally(cellTopCenter);
        // For the top row, cellTopCenter sits its own d0 below tutorialLabel.q0(), and its
        // neighbours are offset by one n0 to either side. This only lines up because all six cells
        // load the same region.
        cellTopCenter.Z0(tutorialLabel.q0() - cellTopCenter.d0());
        cellTopLeft.Z0(cellTopCenter.q0());
        cellTopLeft.Y0(cellTopCenter.o0() - cellTopLeft.n0());
        cellTopRight.Y0(cellTopCenter.o0() + cellTopRight.n0());
        cellTopRight.Z0(cellTopCenter.q0());

        ActorUtils.centerHorizontally(cellBottomCenter);
        // The bottom row is one cell d0 lower: a top q0 of 500 and a d0 of 120 give 380.
        cellBottomCenter.Z0(cellTopCenter.q0() - cellBottomCenter.d0());
        cellBottomLeft.Y0(cellBottomCenter.o0() - cellBottomLeft.n0());
        cellBottomLeft.Z0(cellBottomCenter.q0());
        cellBottomRight.Y0(cellBottomCenter.o0() + cellBottomRight.n0());
        cellBottomRight.Z0(cellBottomCenter.q0());

        //aligns connectors between cells to grid
        lineLeft = new RegionWidget("sylaVio/rLV");
        lineLeft.H0(lineLeft.d0() * 0.5f);
        ActorUtils.centerOn(lineLeft, cellTopLeft);
        lineLeft.Z0(cellTopLeft.q0());

        connectorTopLeft = new RegionWidget("sylaVio/rCD");
        ActorUtils.centerOn(connectorTopLeft, cellTopCenter);

        connectorTopRight = new RegionWidget("sylaVio/rCD");
        ActorUtils.centerOn(connectorTopRight, cellTopRight);
        ActorUtils.centerOrigin(connectorTopRight);
        // centerOrigin comes before R0(-1) here and for connectorBottomRight. Each of these
        // reuses its partner connector's region.
        connectorTopRight.R0(-1);

        connectorBottomLeft = new RegionWidget("sylaVio/rCU");
        ActorUtils.centerOn(connectorBottomLeft, cellBottomLeft);

        connectorBottomRight = new RegionWidget("sylaVio/rCU");
        ActorUtils.centerOn(connectorBottomRight, cellBottomCenter);
        ActorUtils.centerOrigin(connectorBottomRight);
        connectorBottomRight.R0(-1);

        lineRight = new RegionWidget("sylaVio/rLV");
        lineRight.H0(lineRight.d0() * 0.5f);
        ActorUtils.centerOn(lineRight, cellBottomRight);
        // Unlike lineLeft, lineRight is raised half the cell's d0 above cellBottomRight.q0().
        lineRight.Z0(cellBottomRight.q0() + cellBottomRight.d0() * 0.5f);

        headLeft = new RegionWidget("sylaVio/rH");
        ActorUtils.centerOn(headLeft, cellTopLeft);

        headRight = new RegionWidget("sylaVio/rH");
        ActorUtils.centerOn(headRight, cellBottomRight);

        handImage = new RegionWidget("ui/hand");

        // backButton's Z0 is ScreenMetrics.getTopInset() + 100f, so an inset of 40 gives 140.
        backButton.Z0(ScreenMetrics.getTopInset() + 100f);

        view.addActor(backgroundHome);
        view.addActor(backgroundChapter);
        view.addActor(titleBig);
        view.addActor(hintLabel);
        view.addActor(tutorialLabel);
        view.addActor(cellTopLeft);
        view.addActor(cellTopCenter);
        view.addActor(cellTopRight);
        view.addActor(cellBottomLeft);
        view.addActor(cellBottomCenter);
        view.addActor(cellBottomRight);
        view.addActor(lineLeft);
        view.addActor(connectorTopLeft);
        view.addActor(connectorTopRight);
        view.addActor(connectorBottomLeft);
        view.addActor(connectorBottomRight);
        view.addActor(lineRight);
        view.addActor(headLeft);
        view.addActor(headRight);
        view.addActor(backButton);
        // handImage is added last, after every cell and line it travels across.
        view.addActor(handImage);
        // The hand's origin is centered after it is added, before the screen's sequence that
        // scales it in first runs.
        ActorUtils.centerOrigin(handImage);
    }


}
