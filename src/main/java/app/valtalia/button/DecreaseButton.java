/*
 * Two tappable passengers placed left of center, each tied to one flag of the level quiz's next
 * state: variant 1 uses the center flag and any other variant uses the extra flag. The constructor
 * places the image, sends a tap to boarding on the level's boat and draws the first frame. After
 * that, onFrame shows the front image while the flag reads true and the back image otherwise. When
 * a crossing ends, onArrive inverts that same flag.
 */
package app.valtalia.button;

import com.badlogic.gdx.scenes.scene2d.Group;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import app.valtalia.ValtaliaImages;
import app.valtalia.ValtaliaLevel;
import zenlatec.level.Passenger;

public class DecreaseButton extends Passenger {
    public int variant;
    public ValtaliaLevel game;

    public DecreaseButton(ValtaliaLevel game, int variant) {
        this.variant = variant;
        this.game = game;
        this.extraImage = new CallbackWidget(ValtaliaImages.valtalia3FrontImage);
        this.extraImage.setRegionScale(1.5f);
        this.extraImage.setY(this.homeY);
        ActorUtils.centerHorizontally(this.extraImage);
        // Shifts left of the centered spot by half a width for variant 1 and by one and a half
        // widths for any other value, so the two sit side by side; with width 60 and a centered x
        // of 100, x becomes 70 or 10.
        if (variant == 1)
            this.extraImage.setX(this.extraImage.getX() - 0.5f * this.extraImage.getWidth());
        else
            this.extraImage.setX(this.extraImage.getX() - 1.5f * this.extraImage.getWidth());
        // homeX takes the shifted x, not the centered one.
        this.homeX = this.extraImage.getX();
        this.setPosition(this.extraImage.getX(), this.extraImage.getY());
        this.setActive(true);
        // Tapping the image boards or unboards with the level's boat.
        this.extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                DecreaseButton.this.handleBoarding(game.getBoat());
            }
        });
        // Called last so the first image already matches the flag read from the quiz.
        this.onFrame();
    }

    @Override
    public void addExtras(Group parent) {
        parent.addActor(this.extraImage);
    }

    @Override
    public boolean isRightSide() {
        // Any variant other than 1 reads the extra flag, and onArrive below writes the same flag
        // for that variant.
        if (this.variant == 1)
            return this.game.getQuiz().getNext().getCenter();
        else
            return this.game.getQuiz().getNext().getExtra();
    }

    @Override
    public void onStartWalk() {
        this.extraImage.setRegionNamed(ValtaliaImages.valtalia3WinImage);
    }

    @Override
    public void onFrame() {
        if (this.isRightSide())
            this.extraImage.setRegionNamed(ValtaliaImages.valtalia3FrontImage);
        else
            this.extraImage.setRegionNamed(ValtaliaImages.valtalia3BackImage);
    }

    @Override
    public void onArrive() {
        // Writes the inverse of the current reading, so each arrival flips the side exactly once.
        if (this.variant == 1)
            this.game.getQuiz().getNext().setCenter(!this.isRightSide());
        else
            this.game.getQuiz().getNext().setExtra(!this.isRightSide());
    }

    @Override
    public void onPositionChanged() {
        this.extraImage.setPosition(this.posX, this.posY);
    }

    @Override
    public void onDepthChanged() {
        this.extraImage.setRotation(this.depth);
    }

    @Override
    public float getWidth() {
        return this.extraImage.getWidth();
    }

}
