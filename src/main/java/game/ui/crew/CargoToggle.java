/*
 * Ratel passenger whose button both shows and changes one ratel flag in the quiz's next state: the
 * front flag for variant 1, the back flag for any other variant. A click hands the screen's
 * current boat to handleBoarding. isRightSide reads the flag on every call, so the texture chosen
 * by onFrame follows the state, and onArrive flips the flag.
 */
package game.ui.crew;

import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import app.game.animal.level.AnimalLevelScene;
import app.game.animal.level.AnimalTextures;
import zenlatec.level.Passenger;
import com.badlogic.gdx.scenes.scene2d.Group;

public class CargoToggle extends Passenger {

    public CallbackWidget button;

    /**
     * Only the value 1 selects the front flag and its row value; 0, 2 or any other value selects
     * the back flag.
     */
    public int              variant = 0;
    public AnimalLevelScene screen;

    public CargoToggle(AnimalLevelScene screen, int variant) {
        this.screen = screen;
        this.variant = variant;

        button = new CallbackWidget(AnimalTextures.ratelFrontTexture);
        button.setRegionScale(1.3f);
        button.setY(this.homeY);

        // Variant 1 passes 2 and any other variant passes 3 as the second argument. The crew and
        // sail toggles pass 0/1 and 4/5 with the same 6, so the six buttons get distinct values.
        if (variant == 1)
            ActorUtils.placeInRow(
                    button,
                    2,
                    100,
                    6,
                    ScreenMetrics.getWidth(),
                    -50,
                    50f);
        else
            ActorUtils.placeInRow(
                    button,
                    3,
                    100,
                    6,
                    ScreenMetrics.getWidth(),
                    -50,
                    50f);

        // Read after placement, so the home position is the spot placeInRow chose.
        this.homeX = button.getX();
        this.setPosition(button.getX(), button.getY());
        this.setActive(true);

        button.setCallback(new Callback() {
            public void invoke() {
                // The boat is fetched on each click, not captured at construction.
                handleBoarding(screen.getBoat());
            }
        });
        // Called here so the first texture matches the flag rather than always showing the front
        // texture the widget was created with.
        onFrame();
    }

    @Override
    public void onPositionChanged() {
        button.setPosition(posX, posY);
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(button);
    }

    @Override
    public boolean isRightSide() {
        if (variant == 1)
            return screen.getQuiz().getNext().getRatelFrontDone();
        else return screen.getQuiz().getNext().getRatelBackDone();
    }

    @Override
    public void onStartWalk() {
        button.setRegionNamed(AnimalTextures.ratelWinTexture);
    }

    @Override
    public void onDepthChanged() {
        button.setRotation(depth);
    }

    @Override
    public void onFrame() {
        if (isRightSide()) button.setRegionNamed(AnimalTextures.ratelFrontTexture);
        else button.setRegionNamed(AnimalTextures.ratelBackTexture);
    }

    @Override
    public void onArrive() {
        // Stores the negation of the side just read, so each arrival flips the flag: false becomes
        // true and true becomes false.
        if (variant == 1)
            screen.getQuiz().getNext().setRatelFrontDone(!isRightSide());
        else
            screen.getQuiz().getNext().setRatelBackDone(!isRightSide());
    }

    @Override
    public float getWidth() {
        return button.getWidth();
    }

}
