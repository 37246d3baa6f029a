/*
 * Draws one money bag as a clickable image with its amount label, and ties its bank to the
 * matching bag flag of the quiz's next state. It mirrors RobberFigure: a click offers it to the
 * boat, onArrive flips the flag, and position changes move the image. Unlike the robbers it has a
 * single image, so the frame and walk hooks do nothing.
 */
package app.robbery.figure;

import app.robbery.RobberAssets;
import app.robbery.RobberLevel;
import app.robbery.RobberRules;
import zenlatec.level.Passenger;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.util.ActorUtils;
import app.util.Callback;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A money bag. The labels 3000, 5000 and 8000 match the weights 3, 5 and 8 that RobberRules gives
 * its bag* flags. Any index other than 1 or 2 behaves as 3.
 */
public class ValiFigure extends Passenger {

    public RobberLevel level;

    public int figureIndex = 0; //1 to 3
    public CallbackWidget image;
    public OutlinedLabel label;

    public ValiFigure(RobberLevel level, int index) {
        figureIndex = index;
        this.level = level;

        switch (figureIndex)
        {
            case 1:
                label = new OutlinedLabel("3000");
                image = new CallbackWidget(RobberAssets.vali1Image);
                break;

            case 2:
                label = new OutlinedLabel("5000");
                image = new CallbackWidget(RobberAssets.vali2Image);
                break;

            default:
                label = new OutlinedLabel("8000");
                image = new CallbackWidget(RobberAssets.vali3Image);
                break;
        }

        label.setFontScale(0.9f);
        label.setAlignment(1);



        image.setRegionScale(2.0f);
        image.setY(homeY);

        switch (figureIndex) {

            case 1:
                // Bags take the odd slots 1, 3 and 5, between the robbers' slots 0, 2 and 4.
                ActorUtils.placeInRow(image, 1, 100f, 6, ScreenMetrics.getWidth(), 0f, 40f);
                break;

            case 2:
                ActorUtils.placeInRow(image, 3, 100f, 6, ScreenMetrics.getWidth (), 0f, 40f);
                break;

            default:
                ActorUtils.placeInRow(image, 5, 100f, 6, ScreenMetrics.getWidth(), 0f, 40f);
                break;

        }


        // homeX is captured after placement, so the bag's home is its row slot.
        homeX = image.getX();


        setPosition(image.getX(),image.getY());

        setActive(true);

        image.setCallback(new Callback() {
            @Override
            public void invoke() {
                handleBoarding(level.getBoat());
            }
        });
        // onFrame is empty here, so this call changes nothing for a bag.
        onFrame();
    }

    @Override
    public void addExtras(Group group)
    {
        group.addActor(image);
        // The label is added after the image, so scene2d draws it on top.
        group.addActor(label);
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
                return level.getQuiz().getNext().getBag1();

            case 2:
                return level.getQuiz().getNext().getBag2();

            default:
                return level.getQuiz().getNext().getBag3();
        }
    }

    /**
     * Bags have no win pose and one image for both banks, so these hooks stay empty.
     */
    @Override
    public void onStartWalk() {

    }

    @Override
    public void onFrame() {

    }

    /**
     * This is the same inversion as for the robbers. For example, bag 3 arriving with bag3 true
     * sets it false.
     */
    @Override
    public void onArrive() {
        RobberRules.RobberState actual = level.getQuiz().getNext();

        switch (figureIndex)
        {
            case 1:
                actual.setBag1(!isRightSide());
                break;

            case 2:
                actual.setBag2(!isRightSide());
                break;

            default:
                actual.setBag3(!isRightSide());
                break;

        }
    }

    @Override
    public void onPositionChanged() {
        image.setPosition(posX, posY);
        // The label gets its position only here; recentring it on every move keeps the amount text
        // over the bag.
        ActorUtils.centerOn(label, image);
    }

    @Override
    public void onDepthChanged() {
        image.setRotation(depth);
    }

}
