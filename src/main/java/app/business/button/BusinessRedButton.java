/*
 * Makes the red button a tappable passenger whose side lives in the rule's extra flag. The
 * constructor places the widget half a width left of center, stores that as home and routes taps
 * to handleBoarding with the level's boat. onArrive inverts the extra flag, onFrame chooses the
 * front or back image from it, and onStartWalk sets the win image.
 */
package app.business.button;

import com.badlogic.gdx.scenes.scene2d.Group;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import app.business.BusinessImages;
import app.business.BusinessLevel;
import zenlatec.level.Passenger;

public class BusinessRedButton extends Passenger {

    public BusinessLevel level;

    public BusinessRedButton(final BusinessLevel level) {
        this.level = level;

        extraImage = new CallbackWidget(BusinessImages.business2FrontImage);
        extraImage.setRegionScale(1.5f);
        extraImage.setY(homeY);
        ActorUtils.centerHorizontally(extraImage);
        // Half a width left keeps it between the green button at 1.5 widths left and the level
        // buttons on the right.
        extraImage.setX(extraImage.getX() - extraImage.getWidth()*0.5f);
        homeX = extraImage.getX();

        setPosition(extraImage.getX(), extraImage.getY());
        setActive(true);
        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                // Tapping the image calls handleBoarding with the level's boat.
                handleBoarding(level.getBoat());
            }
        });

        // Runs once so the image matches the starting extra flag.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(extraImage);
    }

    @Override
    public boolean isRightSide() {
        // The extra flag is also one of the three that BusinessRule.canEnter compares against the
        // center flag.
        return level.getQuiz().getNext().getExtra();
    }


    @Override
    public void onStartWalk() {
        extraImage.setRegionNamed(BusinessImages.business2WinImage);
    }


    @Override
    public void onFrame() {
        if (isRightSide()) {
            extraImage.setRegionNamed(BusinessImages.business2FrontImage);
        } else {
            extraImage.setRegionNamed(BusinessImages.business2BackImage);
        }
    }


    @Override
    public void onArrive() {
        // Reads the side before writing its negation, so every arrival toggles extra.
        level.getQuiz().getNext().setExtra(!isRightSide());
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
