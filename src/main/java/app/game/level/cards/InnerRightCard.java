/*
 * A lamb passenger card whose tappable image sits on the bank and passes the host's boat to
 * handleBoarding when tapped. The lamb flag in the host quiz's next state gives its side. onFrame
 * shows the front region on the right side and the back region otherwise, onStartWalk switches to
 * the win region, and onArrive flips the flag. Position and depth changes go to the image's
 * position and rotation.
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
public class InnerRightCard extends Passenger {

    public RiverLevel host;

    public InnerRightCard(RiverLevel host) {
        super();
        this.host = host;

        extraImage = new CallbackWidget(RiverKeys.LAMB_FRONT);
        extraImage.setRegionScale(1.5f);

        //lamb
        extraImage.setY(homeY);
        ActorUtils.centerHorizontally(extraImage);
        // Half of getWidth() above the centered getX(), set before homeX is read.
        extraImage.setX(extraImage.getX() + extraImage.getWidth() * 0.5f);
        // With a centered x of 500 and width 100 this stores 550 as homeX.
        homeX = extraImage.getX();
        setPosition(extraImage.getX(), extraImage.getY());
        setActive(true);

        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                InnerRightCard.this.handleBoarding(host.getBoat());
            }
        });

        // Sets the starting region from the current side.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(extraImage);
    }

    @Override
    public boolean isRightSide() {
        return host.getQuiz().getNext().getLamb();
    }

    @Override
    public void onStartWalk() {
        extraImage.setRegionNamed(RiverKeys.LAMB_WIN);
    }

    @Override
    public void onFrame() {
        if (isRightSide()) extraImage.setRegionNamed(RiverKeys.LAMB_FRONT);
        else extraImage.setRegionNamed(RiverKeys.LAMB_BACK);
    }

    @Override
    public void onArrive() {
        // Example: a lamb on the right (true) that arrives sets the flag to false, so the next
        // onFrame shows the back region.
        host.getQuiz().getNext().setLamb(!isRightSide());
    }


    public void setShown(boolean show) {
        extraImage.setVisible(show);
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
