/*
 * Shows one robber as a clickable image in the starting row. The sprite's side comes from the
 * robber flag in the quiz's next state, and that side decides whether the front or back image is
 * shown. Clicking the image passes the level's boat to handleBoarding. When the sprite arrives,
 * onArrive flips its flag, so the next frame shows the new side.
 */
package game.level.police.sprites;

import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import zenlatec.level.Passenger;
import game.level.police.PoliceImages;
import game.level.police.PoliceLevel;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * One robber. Index 1 selects the robber1 flag, 2 selects robber2, and any other value
 * selects robber3.
 */
public class RobberSprite extends Passenger {

    /**
     * The level gives the sprite access to both the quiz state and the boat.
     */
    public PoliceLevel level;
    public int index;

    public RobberSprite(PoliceLevel level, int index) {
        super();
        this.index = index;
        this.level = level;
        // The image starts as the robber front image, scaled by 1.5, and sits at homeY before it
        // is placed in the row.
        extraImage = new CallbackWidget(PoliceImages.robberFront);
        extraImage.setRegionScale(1.5f);
        extraImage.setY(homeY);

        // robbers take slots 3..5 of the six-slot row
        switch (index) {
            case 2:
                ActorUtils.placeInRow(extraImage, 4, 100.0f, 6, ScreenMetrics.getWidth(), 0.0f, 40.0f);
                break;
            case 1:
                ActorUtils.placeInRow(extraImage, 3, 100.0f, 6, ScreenMetrics.getWidth(), 0.0f, 40.0f);
                break;
            case 3:
                ActorUtils.placeInRow(extraImage, 5, 100.0f, 6, ScreenMetrics.getWidth(), 0.0f, 40.0f);
                break;
        }

        // homeX is read after placement, so it records the slot's x coordinate.
        homeX = extraImage.getX();
        setPosition(extraImage.getX(), extraImage.getY());
        setActive(true);
        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                // Clicking the image passes the level's boat to handleBoarding.
                handleBoarding(level.getBoat());
            }
        });
        // Sets the first image to match the flag that has already been read, which requires the
        // level's quiz to exist already.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(extraImage);
    }

    @Override
    public boolean isRightSide() {
        // Any index other than 1 or 2 reads robber3.
        switch (index) {
            case 1:
                return level.getQuiz().getNext().getRobber1();
            case 2:
                return level.getQuiz().getNext().getRobber2();
        }
        return level.getQuiz().getNext().getRobber3();
    }

    @Override
    public void onStartWalk() {
        extraImage.setRegionNamed(PoliceImages.robberWin);
    }

    @Override
    public void onFrame() {
        // A true flag shows the front image, and a false flag shows the back image.
        if (isRightSide()) {
            extraImage.setRegionNamed(PoliceImages.robberFront);
        } else {
            extraImage.setRegionNamed(PoliceImages.robberBack);
        }
    }

    @Override
    public void onArrive() {
        // Flips the robber's flag by writing the negation of what isRightSide reads. For example,
        // if robber1 is false, it becomes true.
        switch (index) {
            case 1:
                level.getQuiz().getNext().setRobber1(!isRightSide());
                break;
            case 2:
                level.getQuiz().getNext().setRobber2(!isRightSide());
                break;
            default:
                level.getQuiz().getNext().setRobber3(!isRightSide());
        }
    }

    @Override
    public void onPositionChanged() {
        // Keeps the image at the passenger's posX and posY.
        extraImage.setPosition(posX, posY);
    }

    @Override
    public void onDepthChanged() {
        // The depth value is applied to the image as a rotation.
        extraImage.setRotation(depth);
    }

    @Override
    public float getWidth() {
        // The passenger's width is taken from the image's width.
        return extraImage.getWidth();
    }
}
