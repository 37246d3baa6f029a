package app.game.family.stage.actor;

import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import zenlatec.level.Passenger;
import app.game.family.stage.FamilyAssets;
import app.game.family.stage.FamilyStage;
import e.b.a.v.a.e_2;

// Description: Police passenger actor for the family quiz level.
public class PoliceActor extends Passenger {

    public FamilyStage screen;

    public PoliceActor(FamilyStage screen) {
        super();
        this.screen = screen;
        extraImage = new CallbackWidget(FamilyAssets.policeFront);
        extraImage.setScale(1.5f);
        extraImage.Z0(homeY);
        // Police passes 0 here. Dad, mom, son and daughter pass 1 to 4.
        ActorUtils.placeInRow(extraImage, 0, 100f, 5, ScreenMetrics.getWidth(), 0, 50f);
        // Captured after placeInRow, so the home x is the arranged position.
        homeX = extraImage.o0();
        setPosition(extraImage.o0(), extraImage.q0());
        setActive(true);
        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                handleBoarding(screen.getPuzzle());
            }
        });
        // Picks the first image from police. On a fresh state police is false, so the back image
        // shows.
        onFrame();
    }

    @Override
    public void addExtras(e_2 group) {
        group.d1(extraImage);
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
        extraImage.M0(posX, posY);
    }

    @Override
    public void onDepthChanged() {
        extraImage.O0(depth);
    }

    @Override
    public float getWidth() {
        return extraImage.n0();
    }

}
