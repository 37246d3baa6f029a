/*
 * A wolf passenger card whose tappable image sits on the bank and passes the host's boat to
 * handleBoarding when tapped. The wolf flag in the host quiz's next state gives its side. onFrame
 * shows the front region on the right side and the back region otherwise, onStartWalk switches to
 * the win region, and onArrive flips the flag. Position and depth changes are copied to the
 * image's position and rotation.
 */
package app.game.level.cards;

import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import com.badlogic.gdx.scenes.scene2d.Group;
import e.i.a.n.g.d.rules.RiverKeys;
import e.i.a.n.g.d.rules.RiverLevel;
import zenlatec.level.Passenger;

/**
 *
 * Defines the view behavior of a passenger card
 *
 */
public class OuterRightCard extends Passenger {

    public RiverLevel host;

    public OuterRightCard(RiverLevel host) {
        super();
        this.host = host;

        extraImage = new CallbackWidget(RiverKeys.WOLF_FRONT);
        extraImage.setRegionScale(1.5f);

        //wolf
        extraImage.setY(homeY);
        ActorUtils.centerHorizontally(extraImage);
        // One and a half getWidth() above the centered getX(), the farthest of the four cards.
        extraImage.setX(extraImage.getX() + extraImage.getWidth() * 1.5f);
        // With a centered x of 500 and width 100 this stores 650 as homeX.
        homeX = extraImage.getX();
        setPosition(extraImage.getX(), extraImage.getY());
        setActive(true);

        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                OuterRightCard.this.handleBoarding(host.getBoat());
            }
        });

        // Runs this class's onFrame, so the wolf faces front or back to match the starting side.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(extraImage);
    }

    @Override
    public boolean isRightSide() {
        return host.getQuiz().getNext().getWolf();
    }

    @Override
    public void onStartWalk() {
        extraImage.setRegionNamed(RiverKeys.WOLF_WIN);
    }

    @Override
    public void onFrame() {
        if (isRightSide()) extraImage.setRegionNamed(RiverKeys.WOLF_FRONT);
        else extraImage.setRegionNamed(RiverKeys.WOLF_BACK);
    }

    @Override
    public void onArrive() {
        // Example: a wolf on the right (true) that arrives sets the flag to false, so the next
        // onFrame shows the back region.
        host.getQuiz().getNext().setWolf(!isRightSide());
    }


    @Override
    public void onPositionChanged() {
        extraImage.setPosition(posX, posY);
    }

    @Override
    public void onDepthChanged() {
        extraImage.setRotation(depth);
    }

    @Override
    public float getWidth() {
        return extraImage.getWidth();
    }
}
