/*
 * Dog passenger bound to one dog flag of the quiz's next state: front for variant 1, back for
 * other variants. Its button passes the screen's boat to handleBoarding when clicked. The flag
 * drives the front or back texture in onFrame, the win texture replaces it when walking starts,
 * and onArrive inverts the flag.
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

public class SailToggle extends Passenger {

    public CallbackWidget button;

    /**
     * Only 1 picks the front flag and the first row value; every other value picks the back flag.
     */
    public int              variant = 0;
    public AnimalLevelScene screen;

    public SailToggle(AnimalLevelScene screen, int variant) {
        this.screen = screen;
        this.variant = variant;

        button = new CallbackWidget(AnimalTextures.dog1FrontTexture);
        button.setRegionScale(1.5f);
        button.setY(this.homeY);

        // Variant 1 passes 4 and other variants pass 5, the top pair of the six values shared with
        // the crew and cargo toggles.
        if (variant == 1)
            ActorUtils.placeInRow(
                    button,
                    4,
                    100,
                    6,
                    ScreenMetrics.getWidth(),
                    -60,
                    80f);
        else
            ActorUtils.placeInRow(
                    button,
                    5,
                    100,
                    6,
                    ScreenMetrics.getWidth(),
                    -60,
                    80f);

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
        // Run once so the texture reflects the flag's starting value instead of the front texture
        // set at creation.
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
            return screen.getQuiz().getNext().getDogFrontDone();
        else return screen.getQuiz().getNext().getDogBackDone();
    }

    @Override
    public void onStartWalk() {
        button.setRegionNamed(AnimalTextures.dog1WinTexture);
    }

    @Override
    public void onDepthChanged() {
        button.setRotation(depth);
    }

    @Override
    public void onFrame() {
        if (isRightSide()) button.setRegionNamed(AnimalTextures.dog1FrontTexture);
        else button.setRegionNamed(AnimalTextures.dog1BackTexture);
    }

    @Override
    public void onArrive() {
        // Saves the opposite of the side just read, so each arrival toggles the dog flag.
        if (variant == 1)
            screen.getQuiz().getNext().setDogFrontDone(!isRightSide());
        else
            screen.getQuiz().getNext().setDogBackDone(!isRightSide());
    }

    @Override
    public float getWidth() {
        return button.getWidth();
    }

}
