/*
 * Builds the tutorial view's actors, sets their sizes and positions, and adds them to the given
 * ViewBase, all inside the constructor; SylaVioTutorialScreen and HandTutorialPanel then animate
 * them through the public fields. Placement runs from the top down: the backgrounds take the
 * screen size, the title sits at the top of backgroundChapter, the tutorial label hangs under the
 * title, and two rows of three cells hang under the label. Lines, connectors and heads are then
 * centred on cells, so those steps must stay after the cell placement.
 */
package app.sylavio.tutorial;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import app.screen2.ScreenMetrics;
import app.view.ViewBase;
import app.ui.CallbackWidget;
import app.ui.LocalizedLabel;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;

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
        backgroundHome.setTouchable(Touchable.enabled);
        backgroundHome.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        // ClickListener's touchDown accepts the press, so touches on the full-screen background
        // are handled here rather than passing to whatever lies beneath it.
        backgroundHome.addListener(new ClickListener());

        backgroundChapter = new RegionWidget("images/bgChapter.png");
        // backgroundChapter takes backgroundHome's getWidth and 0.9 of its getHeight, so 1920 becomes 1728.
        backgroundChapter.setSize(backgroundHome.getWidth(), backgroundHome.getHeight() * 0.9f);

        titleBig = new RegionWidget("ui/tittleBig");
        ActorUtils.centerHorizontally(titleBig);
        // The title's top edge meets backgroundChapter's top, which is 1728 in the example above
        // with the chapter at its default y of 0; a title getHeight of 200 then gives a y of 1528.
        titleBig.setY(backgroundChapter.getHeight() - titleBig.getHeight());

        hintLabel = new LocalizedLabel("txtHowToPlay");
        hintLabel.setFontScale(1.3f);
        hintLabel.setSize(titleBig.getWidth(), titleBig.getHeight());
        hintLabel.setAlignment(Align.center);
        ActorUtils.centerOnWithOffset(hintLabel, titleBig, 10f);

        tutorialLabel = new LocalizedLabel("txtSylaVioTutorial");
        // The fixed 400f matters downstream: tutorialLabel.setY below reads this getHeight, and
        // cellTopCenter is then placed from tutorialLabel.getY().
        tutorialLabel.setSize(backgroundHome.getWidth() * 0.8f, 400f);
        tutorialLabel.setWrap(true);

        tutorialLabel.setFontScale(1.2f);
        tutorialLabel.setAlignment(Align.center);
        ActorUtils.centerHorizontally(tutorialLabel);

        // The label's top edge meets the title's bottom, so with the title at 1528 and the 400
        // height the label sits at 1128.
        tutorialLabel.setY(titleBig.getY() - tutorialLabel.getHeight());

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
        // For the top row, cellTopCenter sits its own getHeight below tutorialLabel.getY(), and its
        // neighbours are offset by one getWidth to either side. This only lines up because all six cells
        // load the same region.
        cellTopCenter.setY(tutorialLabel.getY() - cellTopCenter.getHeight());
        cellTopLeft.setY(cellTopCenter.getY());
        // With cellTopCenter at x 480 and a cell getWidth of 120, cellTopLeft lands at 360 and
        // cellTopRight at 600, leaving no gap between the three.
        cellTopLeft.setX(cellTopCenter.getX() - cellTopLeft.getWidth());
        cellTopRight.setX(cellTopCenter.getX() + cellTopRight.getWidth());
        cellTopRight.setY(cellTopCenter.getY());

        ActorUtils.centerHorizontally(cellBottomCenter);
        // The bottom row is one cell getHeight lower: a top getY of 500 and a getHeight of 120 give 380.
        cellBottomCenter.setY(cellTopCenter.getY() - cellBottomCenter.getHeight());
        cellBottomLeft.setX(cellBottomCenter.getX() - cellBottomLeft.getWidth());
        cellBottomLeft.setY(cellBottomCenter.getY());
        cellBottomRight.setX(cellBottomCenter.getX() + cellBottomRight.getWidth());
        cellBottomRight.setY(cellBottomCenter.getY());

        //aligns connectors between cells to grid
        lineLeft = new RegionWidget("sylaVio/rLV");
        // The line keeps half its region height. Whatever y centerOn gives it is replaced two
        // lines below, so only its horizontal placement over cellTopLeft remains, and its bottom
        // edge meets that cell's bottom.
        lineLeft.setHeight(lineLeft.getHeight() * 0.5f);
        ActorUtils.centerOn(lineLeft, cellTopLeft);
        lineLeft.setY(cellTopLeft.getY());

        // Each corner piece sits on a cell where the hand's path in SylaVioTutorialScreen turns:
        // the rCD pieces on the top center and top right cells, and the rCU pieces on the bottom
        // left and bottom center cells. The lines and heads sit on the path's two end cells, top
        // left and bottom right.
        connectorTopLeft = new RegionWidget("sylaVio/rCD");
        ActorUtils.centerOn(connectorTopLeft, cellTopCenter);

        connectorTopRight = new RegionWidget("sylaVio/rCD");
        ActorUtils.centerOn(connectorTopRight, cellTopRight);
        // scene2d applies scale about the actor's origin, so the origin set before setScaleX(-1)
        // decides where the mirrored image is drawn.
        ActorUtils.centerOrigin(connectorTopRight);
        // centerOrigin comes before setScaleX(-1) here and for connectorBottomRight. Each of these
        // reuses its partner connector's region.
        connectorTopRight.setScaleX(-1);

        connectorBottomLeft = new RegionWidget("sylaVio/rCU");
        ActorUtils.centerOn(connectorBottomLeft, cellBottomLeft);

        connectorBottomRight = new RegionWidget("sylaVio/rCU");
        ActorUtils.centerOn(connectorBottomRight, cellBottomCenter);
        ActorUtils.centerOrigin(connectorBottomRight);
        connectorBottomRight.setScaleX(-1);

        lineRight = new RegionWidget("sylaVio/rLV");
        lineRight.setHeight(lineRight.getHeight() * 0.5f);
        ActorUtils.centerOn(lineRight, cellBottomRight);
        // Unlike lineLeft, lineRight is raised half the cell's getHeight above cellBottomRight.getY().
        lineRight.setY(cellBottomRight.getY() + cellBottomRight.getHeight() * 0.5f);

        headLeft = new RegionWidget("sylaVio/rH");
        ActorUtils.centerOn(headLeft, cellTopLeft);

        headRight = new RegionWidget("sylaVio/rH");
        ActorUtils.centerOn(headRight, cellBottomRight);

        // handImage gets no position here; the first step of the tutorial sequence places it on
        // each pass of the loop.
        handImage = new RegionWidget("ui/hand");

        // backButton's setY is ScreenMetrics.getTopInset() + 100f, so an inset of 40 gives 140.
        backButton.setY(ScreenMetrics.getTopInset() + 100f);

        // Each actor is added once, in this order, with handImage last; backButton's callback and
        // all animation are set up by SylaVioTutorialScreen.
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
        view.addActor(handImage);
        // The hand's scaleTo actions in SylaVioTutorialScreen grow and shrink it about this
        // origin.
        ActorUtils.centerOrigin(handImage);
    }


}
