/*
 * Turns the green button into a tappable passenger whose side is kept in the rule's center flag.
 * The constructor places the widget, records that spot as home and routes taps to handleBoarding
 * with the level's boat. onArrive flips the center flag, onFrame picks the front or back image
 * from it, and onStartWalk switches to the win image.
 */
package app.business.button;

import com.badlogic.gdx.scenes.scene2d.Group;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import app.business.BusinessImages;
import app.business.BusinessLevel;
import zenlatec.level.Passenger;

public class BusinessGreenButton extends Passenger {

    public BusinessLevel level;

    public BusinessGreenButton(final BusinessLevel level) {
        this.level = level;

        extraImage = new CallbackWidget(BusinessImages.business3FrontImage);
        extraImage.setRegionScale(1.5f);
        extraImage.setY(homeY);
        ActorUtils.centerHorizontally(extraImage);
        // Shifting 1.5 widths left puts it beside the red button at 0.5 left, and the level
        // buttons at 0.5 and 1.5 right complete the row of four.
        extraImage.setX(extraImage.getX() - extraImage.getWidth()*1.5f);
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

        // Runs once so the image matches the starting flag before any frame update.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(extraImage);
    }

    @Override
    public boolean isRightSide() {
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
        // Reads the current side and then writes its negation, so each arrival toggles the center
        // flag.
        level.getQuiz().getNext().setCenter(!isRightSide());
    }


    @Override
    public void onPositionChanged() {
        extraImage.setPosition(posX, posY);
    }

    @Override
    public void onDepthChanged() {
        // Depth is applied as the widget's rotation.
        extraImage.setRotation(depth);
    }

    @Override
    public float getWidth() {
        return extraImage.getWidth();
    }
}
