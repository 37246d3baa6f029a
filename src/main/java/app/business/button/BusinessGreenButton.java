package app.business.button;

import e.b.a.v.a.e_2;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import app.business.BusinessImages;
import app.business.BusinessLevel;
import zenlatec.level.Passenger;

/**
 * Green button passenger. Its side is the center flag, the flag BusinessRule.canEnter requires
 * never to be alone.
 */
public class BusinessGreenButton extends Passenger {

    public BusinessLevel level;

    public BusinessGreenButton(final BusinessLevel level) {
        this.level = level;

        extraImage = new CallbackWidget(BusinessImages.business3FrontImage);
        extraImage.setScale(1.5f);
        extraImage.Z0(homeY);
        ActorUtils.centerHorizontally(extraImage);
        extraImage.Y0(extraImage.o0() - extraImage.n0()*1.5f);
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

        // Called last so the first image matches the starting side, which is the back image while
        // center is false.
        onFrame();
    }

    @Override
    public void addExtras(e_2 group) {
        group.d1(extraImage);
    }

    @Override
    public boolean isRightSide() {
        // The side is read from the rule's next state, the same state onArrive writes to.
        return level.getQuiz().getNext().getCenter();
    }

    @Override
    public void onStartWalk() {
        extraImage.setRegionNamed(BusinessImages.business3WinImage);
    }


    @Override
    public void onFrame() {
        if (isRightSide()) {
            extraImage.setRegionNamed(BusinessImages.business3FrontImage);
        } else {
            extraImage.setRegionNamed(BusinessImages.business3BackImage);
        }
    }


    @Override
    public void onArrive() {
        // Arriving flips the center flag, so the green button's side changes with every crossing.
        level.getQuiz().getNext().setCenter(!isRightSide());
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
