/*
 * Plays the second mother as a tappable image that asks the level's boat to board her. Her Front
 * sprite shows while the mom2 flag in the stage's next state is true, and her Back sprite shows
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

public class Mom2Actor extends Passenger {
    public Level11 level;

    public Mom2Actor(final Level11 level) {
        this.level = level;
        this.extraImage = new CallbackWidget(CharacterSprites.mom2Front);
        this.extraImage.setRegionScale(1.5F);
        this.extraImage.setY(this.homeY);
        // Slot 3 of six, the first of her family's slots 3 to 5.
        ActorUtils.placeInRow(this.extraImage, 3, 100.0F, 6, ScreenMetrics.getWidth(), 0.0F, 40.0F);
        this.homeX = this.extraImage.getX();
        this.setPosition(this.extraImage.getX(), this.extraImage.getY());
        this.setActive(true);
        this.extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                Mom2Actor.this.handleBoarding(level.getBoat());
            }
        });
        // Picks the starting sprite before the first frame, Back while mom2 is false.
        this.onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(this.extraImage);
    }

    @Override
    public boolean isRightSide() {
        // She cannot cross alone, because Level11 refuses a boat that holds neither mom1 nor son1.
        return this.level.getQuiz().getNext().getMom2();
    }

    @Override
    public void onStartWalk() {
        this.extraImage.setRegionNamed(CharacterSprites.mom2Win);
    }

    @Override
    public void onFrame() {
        if (this.isRightSide()) {
            this.extraImage.setRegionNamed(CharacterSprites.mom2Front);
        } else {
            this.extraImage.setRegionNamed(CharacterSprites.mom2Back);
        }

    }

    @Override
    public void onArrive() {
        // Setting the negation of the flag that isRightSide reads toggles her bank on each
        // arrival.
        this.level.getQuiz().getNext().setMom2(!this.isRightSide());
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
