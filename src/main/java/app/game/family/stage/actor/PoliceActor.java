package app.game.family.stage.actor;

import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import zenlatec.level.Passenger;
import app.game.family.stage.FamilyAssets;
import app.game.family.stage.FamilyStage;
import com.badlogic.gdx.scenes.scene2d.Group;

// Description: Police passenger actor for the family quiz level.
public class PoliceActor extends Passenger {

    public FamilyStage screen;

    public PoliceActor(FamilyStage screen) {
        super();
        this.screen = screen;
        extraImage = new CallbackWidget(FamilyAssets.policeFront);
        extraImage.setRegionScale(1.5f);
        extraImage.setY(homeY);
        // Police passes 0 here. Dad, mom, son and daughter pass 1 to 4.
        ActorUtils.placeInRow(extraImage, 0, 100f, 5, ScreenMetrics.getWidth(), 0, 50f);
        // Captured after placeInRow, so the home x is the arranged position.
        homeX = extraImage.getX();
        setPosition(extraImage.getX(), extraImage.getY());
        setActive(true);
        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                handleBoarding(screen.getBoat());
            }
        });
        // Picks the first image from police. On a fresh state police is false, so the back image
        // shows.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(extraImage);
    }

    @Override
    public boolean isRightSide() {
        // The police side is the police flag in the next state, one of the five flags canLeave
        // needs.
        return screen.getQuiz().getNext().getPolice();
    }

    @Override
    public void onStartWalk() {
        // The win image is used once the walk begins.
        extraImage.setRegionNamed(FamilyAssets.policeWin);
    }

    @Override
    public void onFrame() {
        if (isRightSide()) {
            extraImage.setRegionNamed(FamilyAssets.policeFront);
        } else {
            extraImage.setRegionNamed(FamilyAssets.policeBack);
        }
    }

    @Override
    public void onArrive() {
        // Every arrival inverts police. The side is read before the flag is rewritten.
        screen.getQuiz().getNext().setPolice(!isRightSide());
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
