/*
 * Plays the first son as a tappable image that asks the level's boat to board him. His Front
 * sprite shows while the son1 flag in the stage's next state is true, and his Back sprite shows
 * otherwise. Arrival flips that flag. The Win sprite replaces both when the level starts the final
 * walk.
 */
package app.level.family11.actor;

import app.level.family11.CharacterSprites;
import app.level.family11.Level11;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import com.badlogic.gdx.scenes.scene2d.Group;
import zenlatec.level.Passenger;

public class Son1Actor extends Passenger {
    public Level11 level;

    public Son1Actor(final Level11 level) {
        this.level = level;
        this.extraImage = new CallbackWidget(CharacterSprites.son1Front);
        this.extraImage.setRegionScale(1.5F);
        this.extraImage.setY(this.homeY);
        // Slot 1 of six, between his mother in slot 0 and daughter1 in slot 2.
        ActorUtils.placeInRow(this.extraImage, 1, 100.0F, 6, ScreenMetrics.getWidth(), 0.0F, 40.0F);
        this.homeX = this.extraImage.getX();
        this.setPosition(this.extraImage.getX(), this.extraImage.getY());
        this.setActive(true);
        this.extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                Son1Actor.this.handleBoarding(level.getBoat());
            }
        });
        // Picks the starting sprite before the first frame, Back while son1 is false.
        this.onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(this.extraImage);
    }

    @Override
    public boolean isRightSide() {
        // Level11 accepts any boat that has him aboard, even without mom1, as long as the
        // resulting state passes canEnter.
        return this.level.getQuiz().getNext().getSon1();
    }

    @Override
    public void onStartWalk() {
        this.extraImage.setRegionNamed(CharacterSprites.son1Win);
    }

    @Override
    public void onFrame() {
        if (this.isRightSide()) {
            this.extraImage.setRegionNamed(CharacterSprites.son1Front);
        } else {
            this.extraImage.setRegionNamed(CharacterSprites.son1Back);
        }

    }

    @Override
    public void onArrive() {
        // Setting the negation of the flag that isRightSide reads toggles his bank on each
        // arrival.
        this.level.getQuiz().getNext().setSon1(!this.isRightSide());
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
