/*
 * Two tappable passengers placed right of center, each tied to one flag of the level quiz's next
 * state: variant 1 uses the left flag and any other variant uses the right flag. The constructor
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

public class IncreaseButton extends Passenger {
    public int variant;
    public ValtaliaLevel game;

    public IncreaseButton(ValtaliaLevel game, int variant) {
        this.variant = variant;
        this.game = game;
        this.extraImage = new CallbackWidget(ValtaliaImages.son1FrontImage);
        this.extraImage.setRegionScale(1.5f);
        this.extraImage.setY(this.homeY);
        ActorUtils.centerHorizontally(this.extraImage);
        // Shifts right of the centered spot by half a width for variant 1 and by one and a half
        // widths for any other value; with width 60 and a centered x of 100, x becomes 130 or 190.
        if (variant == 1)
            this.extraImage.setX(this.extraImage.getX() + 0.5F * this.extraImage.getWidth());
        else
            this.extraImage.setX(this.extraImage.getX() + 1.5F * this.extraImage.getWidth());
        // homeX takes the shifted x, not the centered one.
        this.homeX = this.extraImage.getX();
        this.setPosition(this.extraImage.getX(), this.extraImage.getY());
        this.setActive(true);
        // Tapping the image boards or unboards with the level's boat.
        this.extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                IncreaseButton.this.handleBoarding(game.getBoat());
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
        // Any variant other than 1 reads the right flag, and onArrive below writes the same flag
        // for that variant.
        if (this.variant == 1)
            return this.game.getQuiz().getNext().getLeft();
        else
            return this.game.getQuiz().getNext().getRight();
    }

    @Override
    public void onStartWalk() {
        this.extraImage.setRegionNamed(ValtaliaImages.son1WinImage);
    }

    @Override
    public void onFrame() {
        if (this.isRightSide())
            this.extraImage.setRegionNamed(ValtaliaImages.son1FrontImage);
        else
            this.extraImage.setRegionNamed(ValtaliaImages.son1BackImage);
    }

    @Override
    public void onArrive() {
        // Writes the inverse of the current reading, so each arrival flips the side exactly once.
        if (this.variant == 1)
            this.game.getQuiz().getNext().setLeft(!this.isRightSide());
        else
            this.game.getQuiz().getNext().setRight(!this.isRightSide());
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
