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
 * Passenger whose side is stored in greenBag2. It takes slot 5 in placeInRow and draws the same
 * vali3 image as Vali3Button.
 */
public class Vali3SecondButton extends Passenger {
    public BagScreen screen;
    public Vali3SecondButton(BagScreen newScreen) {
        screen = newScreen;
        extraImage = new CallbackWidget(BagAssets.vali3);
        extraImage.setRegionScale(1.5f);
        extraImage.setY(homeY);
        ActorUtils.placeInRow(extraImage, 5, 100, 6, ScreenMetrics.getWidth(), 0, 30);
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
        return screen.getQuiz().getNext().getGreenBag2();
    }

    @Override
    public void onArrive() {
        // The side is read before it is written, so each arrival flips greenBag2. Any mix-up with
        // greenBag1 goes unnoticed because both follow the same rule.
        screen.getQuiz().getNext().setGreenBag2(!isRightSide());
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
