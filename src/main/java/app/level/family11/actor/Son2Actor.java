package app.level.family11.actor;

import app.level.family11.CharacterSprites;
import app.level.family11.Level11;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import e.b.a.v.a.e_2;
import zenlatec.level.Passenger;

/**
 * Son of family 2. He cannot share the raft with mom1, and his bank is the son2 flag in the quiz's
 * next state.
 */
public class Son2Actor extends Passenger {
    public Level11 level;

    public Son2Actor(final Level11 level) {
        this.level = level;
        this.extraImage = new CallbackWidget(CharacterSprites.son2Front);
        this.extraImage.setScale(1.5F);
        this.extraImage.Z0(this.homeY);
        // Slot 4 of 6, between mom2 and daughter 2.
        ActorUtils.placeInRow(this.extraImage, 4, 100.0F, 6, ScreenMetrics.getWidth(), 0.0F, 40.0F);
        this.homeX = this.extraImage.o0();
        this.setPosition(this.extraImage.o0(), this.extraImage.q0());
        this.setActive(true);
        this.extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                Son2Actor.this.handleBoarding(level.getPuzzle());
            }
        });
        // Sets the sprite for the starting bank before the first frame.
        this.onFrame();
    }

    @Override
    public void addExtras(e_2 group) {
        group.d1(this.extraImage);
    }

    @Override
    public boolean isRightSide() {
        return this.level.getQuiz().getNext().getSon2();
    }

    @Override
    public void onStartWalk() {
        this.extraImage.setRegionNamed(CharacterSprites.son2Win);
    }

    @Override
    public void onFrame() {
        if (this.isRightSide()) {
            this.extraImage.setRegionNamed(CharacterSprites.son2Front);
        } else {
            this.extraImage.setRegionNamed(CharacterSprites.son2Back);
        }

    }

    @Override
    public void onArrive() {
        // Toggles the son2 flag by writing the opposite of what isRightSide reads, so each arrival
        // switches his bank.
        this.level.getQuiz().getNext().setSon2(!this.isRightSide());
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
