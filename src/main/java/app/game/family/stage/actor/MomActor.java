package app.game.family.stage.actor;

import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import zenlatec.level.Passenger;
import app.game.family.stage.FamilyAssets;
import app.game.family.stage.FamilyStage;
import com.badlogic.gdx.scenes.scene2d.Group;

// Description: Mom passenger actor for the family quiz level.
public class MomActor extends Passenger {

    public FamilyStage screen;

    public MomActor(FamilyStage screen) {
        super();
        this.screen = screen;
        extraImage = new CallbackWidget(FamilyAssets.momFront);
        extraImage.setRegionScale(1.5f);
        extraImage.setY(homeY);
        // Mom passes 2 here. The other family actors pass 0, 1, 3 and 4.
        ActorUtils.placeInRow(extraImage, 2, 100f, 5, ScreenMetrics.getWidth(), 0, 50f);
        // Taken after placeInRow, so the home x is the arranged position.
        homeX = extraImage.getX();
        setPosition(extraImage.getX(), extraImage.getY());
        setActive(true);
        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                handleBoarding(screen.getBoat());
            }
        });
        // Sets the initial image from mom. A fresh state gives false, so the back image shows.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(extraImage);
    }

    @Override
    public boolean isRightSide() {
        // Mom's side is the mom flag in the next state, which canLeave also requires.
        return screen.getQuiz().getNext().getMom();
    }

    @Override
    public void onStartWalk() {
        // Shows the win image when walking starts.
        extraImage.setRegionNamed(FamilyAssets.momWin);
    }

    @Override
    public void onFrame() {
        if (isRightSide()) {
            extraImage.setRegionNamed(FamilyAssets.momFront);
        } else {
            extraImage.setRegionNamed(FamilyAssets.momBack);
        }
    }

    @Override
    public void onArrive() {
        // Flips mom on every arrival. The old side is read before the new value is stored.
        screen.getQuiz().getNext().setMom(!isRightSide());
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
