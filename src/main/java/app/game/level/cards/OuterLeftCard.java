/*
 * A farmer passenger card whose tappable image sits on the bank and passes the host's boat to
 * handleBoarding when tapped. The farmer flag in the host quiz's next state gives its side.
 * onFrame shows the front region on the right side and the back region otherwise, onStartWalk
 * switches to the win region, and onArrive flips the flag. Position and depth changes are copied
 * to the image's position and rotation.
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
public class OuterLeftCard extends Passenger {

    public RiverLevel host;

    public OuterLeftCard(RiverLevel host) {
        super();
        this.host = host;

        extraImage = new CallbackWidget(RiverKeys.FARMER_FRONT);
        extraImage.setRegionScale(1.5f);

        //farmer
        extraImage.setY(homeY);
        ActorUtils.centerHorizontally(extraImage);
        // A full getWidth() below the centered getX(), set before homeX is read.
        extraImage.setX(extraImage.getX() - extraImage.getWidth() * 1f);
        // With a centered x of 500 and width 100 this stores 400 as homeX.
        homeX = extraImage.getX();
        setPosition(extraImage.getX(), extraImage.getY());
        setActive(true);

        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                OuterLeftCard.this.handleBoarding(host.getBoat());
            }
        });

        // Runs this class's onFrame, so the farmer faces front or back to match the starting side.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(extraImage);
    }

    @Override
    public boolean isRightSide() {
        return host.getQuiz().getNext().getFarmer();
    }

    @Override
    public void onStartWalk() {
        extraImage.setRegionNamed(RiverKeys.FARMER_WIN);
    }

    @Override
    public void onFrame() {
        if (isRightSide()) extraImage.setRegionNamed(RiverKeys.FARMER_FRONT);
        else extraImage.setRegionNamed(RiverKeys.FARMER_BACK);
    }

    @Override
    public void onArrive() {
        // Example: a farmer on the left (false) that arrives sets the flag to true, so the next
        // onFrame shows the front region.
        host.getQuiz().getNext().setFarmer(!isRightSide());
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
