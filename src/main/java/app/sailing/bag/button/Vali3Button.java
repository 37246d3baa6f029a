package app.sailing.bag.button;

import app.sailing.bag.BagAssets;
import app.sailing.bag.BagScreen;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import app.screen2.ScreenMetrics;
import com.badlogic.gdx.scenes.scene2d.Group;
import zenlatec.level.Passenger;

/**
 * Passenger whose side is stored in greenBag1. It takes slot 4 in placeInRow, and the six passenger
 * classes use slots 0 to 5 once each.
 */
public class Vali3Button extends Passenger {
    public BagScreen screen;
    public Vali3Button(BagScreen newScreen) {
        screen = newScreen;
        extraImage = new CallbackWidget(BagAssets.vali3);
        extraImage.setRegionScale(1.5f);
        extraImage.setY(homeY);
        ActorUtils.placeInRow(extraImage, 4, 100, 6, ScreenMetrics.getWidth(), 0, 30);
        homeX = extraImage.getX();
        setPosition(extraImage.getX(), extraImage.getY());
        setActive(true);
        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                // The boarding target is looked up when the tap happens, not when the passenger is
                // built.
                handleBoarding(screen.getBoat());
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
        return screen.getQuiz().getNext().getGreenBag1();
    }

    @Override
    public void onArrive() {
        // The side is read before it is written, so each arrival flips greenBag1.
        screen.getQuiz().getNext().setGreenBag1(!isRightSide());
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
