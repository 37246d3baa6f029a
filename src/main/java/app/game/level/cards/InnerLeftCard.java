package app.game.level.cards;

import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import e.b.a.v.a.e_2;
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

    /**
     * Card bound to the cabbage flag of host's next quiz state. Host must be set before anything
     * calls isRightSide.
     */
    public InnerLeftCard(RiverLevel host) {
        super();
        this.host = host;

        extraImage = new CallbackWidget(RiverKeys.CABBAGE);
        extraImage.setScale(1.5f);

        //cabbage
        extraImage.Z0(homeY);
        ActorUtils.centerHorizontally(extraImage);
        // Moved half of n0() below o0() after centering. The other cards use -1, +0.5 and +1.5 of
        // n0().
        extraImage.Y0(extraImage.o0() - extraImage.n0() * 0.5f);
        // Read after the shift, so homeX holds the shifted value.
        homeX = extraImage.o0();
        setPosition(extraImage.o0(), extraImage.q0());
        setActive(true);

        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                InnerLeftCard.this.handleBoarding(host.getPuzzle());
            }
        });

        onFrame();
    }

    @Override
    public void addExtras(e_2 group) {
        group.d1(extraImage);
    }

    @Override
    public boolean isRightSide() {
        return host.getQuiz().getNext().getCabbage();
    }

    @Override
    public void onArrive() {
        // Flips the flag based on its current value, so it must run exactly once per crossing.
        host.getQuiz().getNext().setCabbage(!isRightSide());
    }

    public void setShown(boolean show) {
        extraImage.W0(show);
    }

    @Override
    public void onPositionChanged() {
        extraImage.M0(posX, posY);
    }

    @Override
    public void onDepthChanged() {
        extraImage.O0(depth);
    }

    @Override
    public float getWidth() {
        return extraImage.n0();
    }
}
