package app.business.button;

import e.b.a.v.a.e_2;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import app.business.BusinessImages;
import app.business.BusinessLevel;
import zenlatec.level.Passenger;

/**
 * Red button passenger. Its side is the extra flag of the rule's next state.
 */
public class BusinessRedButton extends Passenger {

    public BusinessLevel level;

    public BusinessRedButton(final BusinessLevel level) {
        this.level = level;

        extraImage = new CallbackWidget(BusinessImages.business2FrontImage);
        extraImage.setScale(1.5f);
        extraImage.Z0(homeY);
        ActorUtils.centerHorizontally(extraImage);
        extraImage.Y0(extraImage.o0() - extraImage.n0()*0.5f);
        homeX = extraImage.o0();

        setPosition(extraImage.o0(), extraImage.q0());
        setActive(true);
        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                // Tapping the image calls handleBoarding with the level's current boarding offset.
                handleBoarding(level.getPuzzle());
            }
        });

        // Called last so the first image matches the starting side. Flags start false, so the back
        // image shows.
        onFrame();
    }

    @Override
    public void addExtras(e_2 group) {
        group.d1(extraImage);
    }

    @Override
    public boolean isRightSide() {
        // The side is read from the rule's next state, the same state onArrive writes to.
        return level.getQuiz().getNext().getExtra();
    }


    @Override
    public void onStartWalk() {
        extraImage.setRegionNamed(BusinessImages.business2WinImage);
    }


    @Override
    public void onFrame() {
        if (isRightSide()) {
            // The front image is shown while the button is on the right side, the back image
            // otherwise.
            extraImage.setRegionNamed(BusinessImages.business2FrontImage);
        } else {
            extraImage.setRegionNamed(BusinessImages.business2BackImage);
        }
    }


    @Override
    public void onArrive() {
        // Arriving flips the extra flag, so a crossing from the left sets it true and a crossing
        // back sets it false.
        level.getQuiz().getNext().setExtra(!isRightSide());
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
