package app.game.family.stage.actor;

import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import zenlatec.level.Passenger;
import app.game.family.stage.FamilyAssets;
import app.game.family.stage.FamilyStage;
import com.badlogic.gdx.scenes.scene2d.Group;

// Description: Dad passenger actor for the family quiz level.
public class DadActor extends Passenger {

    public FamilyStage screen;

    public DadActor(FamilyStage screen) {
        super();
        this.screen = screen;
        extraImage = new CallbackWidget(FamilyAssets.dadFront);
        extraImage.setRegionScale(1.5f);
        extraImage.setY(homeY);
        // Dad passes 1 here. The other family actors pass 0, 2, 3 and 4, so each has its own
        // value.
        ActorUtils.placeInRow(extraImage, 1, 100f, 5, ScreenMetrics.getWidth(), 0, 50f);
        // Read after placeInRow, so homeX records the arranged position.
        homeX = extraImage.getX();
        setPosition(extraImage.getX(), extraImage.getY());
        setActive(true);
        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                handleBoarding(screen.getBoat());
            }
        });
        // Sets the first image from the dad flag. A fresh state has dad false, so dad starts
        // with the back image.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(extraImage);
    }

    @Override
    public boolean isRightSide() {
        // The side is not stored on the actor. It is the dad flag in the quiz's next state.
        return screen.getQuiz().getNext().getDad();
    }

    @Override
    public void onStartWalk() {
        extraImage.setRegionNamed(FamilyAssets.dadFrontAlt);
    }

    @Override
    public void onFrame() {
        if (isRightSide()) {
            extraImage.setRegionNamed(FamilyAssets.dadFront);
        } else {
            extraImage.setRegionNamed(FamilyAssets.dadBack);
        }
    }

    @Override
    public void onArrive() {
        // Reads the side before writing it, so every arrival flips the flag and moves dad to the
        // other bank.
        screen.getQuiz().getNext().setDad(!isRightSide());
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
