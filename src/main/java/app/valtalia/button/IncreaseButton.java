package app.valtalia.button;

import e.b.a.v.a.e_2;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import app.valtalia.ValtaliaImages;
import app.valtalia.ValtaliaLevel;
import zenlatec.level.Passenger;

/**
 * Passenger for one of two variants: variant 1 uses the quiz's first flag, any other variant the
 * second.
 */
public class IncreaseButton extends Passenger {
    public int variant;
    public ValtaliaLevel game;

    public IncreaseButton(ValtaliaLevel game, int variant) {
        this.variant = variant;
        this.game = game;
        this.extraImage = new CallbackWidget(ValtaliaImages.son1FrontImage);
        this.extraImage.setScale(1.5f);
        this.extraImage.Z0(this.homeY);
        ActorUtils.centerHorizontally(this.extraImage);
        // Both variants sit right of the shared start, half a width or one and a half widths over,
        // so the two never overlap.
        if (variant == 1)
            this.extraImage.Y0(this.extraImage.o0() + 0.5F * this.extraImage.n0());
        else
            this.extraImage.Y0(this.extraImage.o0() + 1.5F * this.extraImage.n0());
        // Read after the shift so home is the offset spot.
        this.homeX = this.extraImage.o0();
        this.setPosition(this.extraImage.o0(), this.extraImage.q0());
        this.setActive(true);
        // Tapping the image boards or unboards with the level's boarding offset.
        this.extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                IncreaseButton.this.handleBoarding(game.getPuzzle());
            }
        });
        // Sets the starting image to match the current side.
        this.onFrame();
    }

    @Override
    public void addExtras(e_2 parent) {
        parent.d1(this.extraImage);
    }

    @Override
    public boolean isRightSide() {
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

    /**
     * Flips this variant's flag: isRightSide reads the same flag, so each arrival toggles the
     * side.
     */
    @Override
    public void onArrive() {
        if (this.variant == 1)
            this.game.getQuiz().getNext().setLeft(!this.isRightSide());
        else
            this.game.getQuiz().getNext().setRight(!this.isRightSide());
    }

    @Override
    public void onPositionChanged() {
        this.extraImage.M0(this.posX, this.posY);
    }

    @Override
    public void onDepthChanged() {
        this.extraImage.O0(this.depth);
    }

    @Override
    public float getWidth() {
        return this.extraImage.n0();
    }
}
