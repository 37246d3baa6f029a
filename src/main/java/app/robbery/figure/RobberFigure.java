/*
 * Draws one robber as a clickable image and keeps its bank in step with the rule state. The
 * figure's side is read from its robber flag in the quiz's next state. Clicking the image asks the
 * level's boat to board it. On arrival, onArrive flips that same flag, and onFrame then picks the
 * front image for one flag value and the back image for the other. Position and depth changes from
 * the inherited passenger logic are mirrored onto the image.
 */
package app.robbery.figure;

import app.robbery.RobberAssets;
import app.robbery.RobberLevel;
import app.robbery.RobberRules;
import zenlatec.level.Passenger;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A robber. Index 1, 2 or 3 selects the robber* flag it reads and writes, which carries share 3, 5
 * or 8 in RobberRules. Any index other than 1 or 2 behaves as 3.
 */
public class RobberFigure extends Passenger {

    public RobberLevel level;

    public int figureIndex = 0; //1 to 3
    public CallbackWidget image;

    public RobberFigure(RobberLevel level, int index) {
        figureIndex = index;
        this.level = level;

        switch (figureIndex)
        {
            case 1:
                image = new CallbackWidget(RobberAssets.robber1Front);
                break;

            case 2:
                image = new CallbackWidget(RobberAssets.robber2Front);
                break;

            default:
                image = new CallbackWidget(RobberAssets.robber3Front);
                break;
        }


        // The image is scaled and placed before homeX is read, so the home position is the row
        // slot's x and the inherited homeY.
        image.setRegionScale(1.5f);
        image.setY(homeY);

        switch (figureIndex) {

            case 1:
                // Robbers take the even slots 0, 2 and 4 of a six-slot row, leaving slots 1, 3 and
                // 5 to the bags in ValiFigure.
                ActorUtils.placeInRow(image, 0, 100f, 6, ScreenMetrics.getWidth(), 0f, 40f);
                break;

            case 2:
                ActorUtils.placeInRow(image, 2, 100f, 6, ScreenMetrics.getWidth (), 0f, 40f);
                break;

            default:
                ActorUtils.placeInRow(image, 4, 100f, 6, ScreenMetrics.getWidth(), 0f, 40f);
                break;

        }


        homeX = image.getX();


        setPosition(image.getX(),image.getY());

        setActive(true);

        // A click hands this robber to the level's boat for boarding.
        image.setCallback(new Callback() {
            @Override
            public void invoke() {
                handleBoarding(level.getBoat());
            }
        });
        // Called once here so the first drawn image already matches the starting flag.
        onFrame();
    }

    @Override
    public void addExtras(Group group)
    {
        group.addActor(image);
    }

    @Override
    public float getWidth()
    {
        return image.getWidth();
    }

    @Override
    public boolean isRightSide() {

        switch (figureIndex)
        {
            case 1:
                return level.getQuiz().getNext().getRobber1();

            case 2:
                return level.getQuiz().getNext().getRobber2();

            default:
                return level.getQuiz().getNext().getRobber3();

        }
    }

    /**
     * Switches to the win pose. RobberLevel.onCompleted calls startWalk on each robber.
     */
    @Override
    public void onStartWalk() {

        switch (figureIndex)
        {
            case 1:
                image.setRegionNamed(RobberAssets.robber1Win);
                break;
            case 2:
                image.setRegionNamed(RobberAssets.robber2Win);
                break;
            default:
                image.setRegionNamed(RobberAssets.robber3Win);
                break;
        }

    }

    @Override
    public void onFrame() {

        switch (figureIndex)
        {
            case 1:
                if (isRightSide())
                    image.setRegionNamed(RobberAssets.robber1Front);
                else
                    image.setRegionNamed(RobberAssets.robber1Back);
                break;

            case 2:
                if (isRightSide())
                    image.setRegionNamed(RobberAssets.robber2Front);
                else
                    image.setRegionNamed(RobberAssets.robber2Back);
                break;

            default:
                if (isRightSide())
                    image.setRegionNamed(RobberAssets.robber3Front);
                else
                    image.setRegionNamed(RobberAssets.robber3Back);
                break;

        }

    }

    /**
     * The flag is inverted after the crossing. For example, robber 2 arriving with robber2 false
     * sets it true, so isRightSide now returns true and onFrame shows robber2Front.
     */
    @Override
    public void onArrive() {
        RobberRules.RobberState actual = level.getQuiz().getNext();

        switch (figureIndex)
        {
            case 1:
                actual.setRobber1(!isRightSide());
                break;

            case 2:
                actual.setRobber2(!isRightSide());
                break;

            default:
                actual.setRobber3(!isRightSide());
                break;

        }
    }

    @Override
    public void onPositionChanged() {
        image.setPosition(posX, posY);
    }

    /**
     * The inherited depth value is applied as the image's rotation.
     */
    @Override
    public void onDepthChanged() {
        image.setRotation(depth);
    }

}
