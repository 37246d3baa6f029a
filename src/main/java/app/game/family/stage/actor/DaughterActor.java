package app.game.family.stage.actor;

import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import zenlatec.level.Passenger;
import app.game.family.stage.FamilyAssets;
import app.game.family.stage.FamilyStage;
import com.badlogic.gdx.scenes.scene2d.Group;

// Description: Daughter passenger actor for the family quiz level.
public class DaughterActor extends Passenger {

    public FamilyStage screen;

    public DaughterActor(FamilyStage screen) {
        super();
        this.screen = screen;
        extraImage = new CallbackWidget(FamilyAssets.daughterFront);
        extraImage.setRegionScale(1.5f);
        extraImage.setY(homeY);
        // Daughter passes 4 here. Police, dad, mom and son pass 0 to 3.
        ActorUtils.placeInRow(extraImage, 4, 100f, 5, ScreenMetrics.getWidth(), 0, 50f);
        // Read after placeInRow, so the home x matches the arranged spot.
        homeX = extraImage.getX();
        setPosition(extraImage.getX(), extraImage.getY());
        setActive(true);
        extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                handleBoarding(screen.getBoat());
            }
        });
        // Sets the starting image from the daughter flag. When it is false, as in a fresh state,
        // the back image shows.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(extraImage);
    }

    @Override
    public boolean isRightSide() {
        // The daughter's side is the daughter flag of the next state, shared with canLeave.
        return screen.getQuiz().getNext().getDaughter();
    }

    @Override
    public void onStartWalk() {
        // Switches to the win image when the walk starts.
        extraImage.setRegionNamed(FamilyAssets.daughterWin);
    }

    @Override
    public void onFrame() {
        if (isRightSide()) {
            extraImage.setRegionNamed(FamilyAssets.daughterFront);
        } else {
            extraImage.setRegionNamed(FamilyAssets.daughterBack);
        }
    }

    @Override
    public void onArrive() {
        // Each arrival inverts daughter, because the current side is read before the new value is
        // written.
        screen.getQuiz().getNext().setDaughter(!isRightSide());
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
