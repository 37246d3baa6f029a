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
 * Passenger whose side is stored in business1. It takes slot 0 in placeInRow, and the six passenger
 * classes use slots 0 to 5 once each.
 */
public class Business1Button extends Passenger {
    public BagScreen screen;
    public Business1Button(BagScreen newScreen) {
        screen = newScreen;
        // The Front image is only a starting value. The onFrame call at the end of the constructor
        // replaces it to match business1.
        extraImage = new CallbackWidget(BagAssets.business1Front);
        extraImage.setRegionScale(1.5f);
        extraImage.setY(homeY);
        ActorUtils.placeInRow(extraImage, 0, 100, 6, ScreenMetrics.getWidth(), 0, 30);
        homeX = extraImage.getX();
        setPosition(extraImage.getX(), extraImage.getY());
        setActive(true);
        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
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
        return screen.getQuiz().getNext().getBusiness1();
    }

    @Override
    public void onStartWalk() {
        // Win replaces both the Front and Back images once walking starts, and onCompleted starts
        // walking only for the business passengers.
        extraImage.setRegionNamed(BagAssets.business1Win);
    }

    @Override
    public void onFrame() {
        // Shows Front while on the right side and Back otherwise.
        if (isRightSide()) {
            extraImage.setRegionNamed(BagAssets.business1Front);
        }
        else {
            extraImage.setRegionNamed(BagAssets.business1Back);
        }
    }

    @Override
    public void onArrive() {
        // The side is read before it is written, so each arrival flips business1.
        screen.getQuiz().getNext().setBusiness1(!isRightSide());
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
