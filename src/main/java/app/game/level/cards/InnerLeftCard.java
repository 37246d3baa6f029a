/*
 * A cabbage passenger card whose tappable image sits on the bank and, when tapped, passes the
 * host's boat to handleBoarding. Its bank side is read from and flipped in the host quiz's next
 * state, and position and depth changes are copied to the image's position and rotation. Unlike
 * the other three cards here, it overrides neither onFrame nor onStartWalk, so the image keeps the
 * region it was created with.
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
public class InnerLeftCard extends Passenger {

    public RiverLevel host;

    public InnerLeftCard(RiverLevel host) {
        super();
        this.host = host;

        extraImage = new CallbackWidget(RiverKeys.CABBAGE);
        extraImage.setRegionScale(1.5f);

        //cabbage
        extraImage.setY(homeY);
        ActorUtils.centerHorizontally(extraImage);
        // Moved half of getWidth() below getX() after centering. The other cards use -1, +0.5 and +1.5 of
        // getWidth().
        extraImage.setX(extraImage.getX() - extraImage.getWidth() * 0.5f);
        // Example: a centered x of 500 and width 100 store 450 as homeX.
        homeX = extraImage.getX();
        setPosition(extraImage.getX(), extraImage.getY());
        setActive(true);

        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                InnerLeftCard.this.handleBoarding(host.getBoat());
            }
        });

        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(extraImage);
    }

    @Override
    public boolean isRightSide() {
        return host.getQuiz().getNext().getCabbage();
    }

    @Override
    public void onArrive() {
        // Flips the side flag: a cabbage on the left (false) that arrives sets it to true.
        host.getQuiz().getNext().setCabbage(!isRightSide());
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
