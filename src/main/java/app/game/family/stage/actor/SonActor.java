package app.game.family.stage.actor;

import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import zenlatec.level.Passenger;
import app.game.family.stage.FamilyAssets;
import app.game.family.stage.FamilyStage;
import com.badlogic.gdx.scenes.scene2d.Group;

// Description: Son passenger actor for the family quiz level.
public class SonActor extends Passenger {

    public FamilyStage screen;

    public SonActor(FamilyStage screen) {
        super();
        this.screen = screen;
        extraImage = new CallbackWidget(FamilyAssets.sonFront);
        extraImage.setRegionScale(1.5f);
        extraImage.setY(homeY);
        // Son passes 3 here. Police, dad, mom and daughter pass 0, 1, 2 and 4.
        ActorUtils.placeInRow(extraImage, 3, 100f, 5, ScreenMetrics.getWidth(), 0, 50f);
        // Recorded after placeInRow, so the home x is the arranged position.
        homeX = extraImage.getX();
        setPosition(extraImage.getX(), extraImage.getY());
        setActive(true);
        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                handleBoarding(screen.getBoat());
            }
        });
        // Sets the initial image from son. A fresh state has it false, so the back image shows.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(extraImage);
    }

    @Override
    public boolean isRightSide() {
        // Son's side is the son flag in the next state, checked by canLeave.
        return screen.getQuiz().getNext().getSon();
    }

    @Override
    public void onStartWalk() {
        // Switches to the win image when walking starts.
        extraImage.setRegionNamed(FamilyAssets.sonWin);
    }

    @Override
    public void onFrame() {
        if (isRightSide()) {
            extraImage.setRegionNamed(FamilyAssets.sonFront);
        } else {
            extraImage.setRegionNamed(FamilyAssets.sonBack);
        }
    }

    @Override
    public void onArrive() {
        // Flips son on each arrival. The current side is read first, then the opposite is
        // stored.
        screen.getQuiz().getNext().setSon(!isRightSide());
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
