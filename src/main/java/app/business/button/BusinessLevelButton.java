/*
 * One class serves both level buttons, and the slot number chooses which flag of the rule's next
 * state holds the side: slot 1 uses left, any other slot uses right. The constructor places the
 * widget by slot, stores that spot as home and sends taps to handleBoarding with the level's boat.
 * onArrive toggles the slot's flag, onFrame shows the front image when the flag is true and the
 * back image otherwise, and onStartWalk shows the win image.
 */
package app.business.button;

import com.badlogic.gdx.scenes.scene2d.Group;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import app.business.BusinessImages;
import app.business.BusinessLevel;
import zenlatec.level.Passenger;

public class BusinessLevelButton extends Passenger {

    public BusinessLevel level;
    public int slot;

    public BusinessLevelButton(final BusinessLevel level, int slot) {
        this.slot = slot;
        this.level = level;

        extraImage = new CallbackWidget(BusinessImages.business1FrontImage);
        extraImage.setRegionScale(1.5f);
        extraImage.setY(homeY);
        ActorUtils.centerHorizontally(extraImage);
        // With widget width w, slot 1 starts at center plus 0.5w and any other slot at center plus
        // 1.5w, so the two never overlap.
        if (slot == 1) {
            extraImage.setX(extraImage.getX() + extraImage.getWidth()*0.5f);
        } else {
            extraImage.setX(extraImage.getX() + extraImage.getWidth()*1.5f);
        }

        // homeX is taken after the slot offset, so each slot keeps its own home.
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

        // Runs once so the initial image reflects the starting flag.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(extraImage);
    }

    @Override
    public boolean isRightSide() {
        // Any slot other than 1 reads the right flag, so two buttons with slots 2 and 3 would
        // share one flag.
        if (slot == 1) {
            return level.getQuiz().getNext().getLeft();
        } else {
            return level.getQuiz().getNext().getRight();
        }
    }


    @Override
    public void onStartWalk() {
        extraImage.setRegionNamed(BusinessImages.business1WinImage);
    }


    @Override
    public void onFrame() {
        if (isRightSide()) {
            extraImage.setRegionNamed(BusinessImages.business1FrontImage);
        } else {
            extraImage.setRegionNamed(BusinessImages.business1BackImage);
        }
    }


    @Override
    public void onArrive() {
        // Uses the same slot mapping as isRightSide, so the flag that is read is also the one that
        // gets inverted.
        if (slot == 1) {
            level.getQuiz().getNext().setLeft(!isRightSide());
        } else {
            level.getQuiz().getNext().setRight(!isRightSide());
        }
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
