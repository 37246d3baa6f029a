/*
 * Plays either daughter, chosen by the constructor's number: 1 selects daughter1's sprites, slot
 * and state flag, and any other value selects daughter2's. A tappable image shows her and asks the
 * level's boat to board her. On each frame the image switches between Front and Back sprites
 * according to the flag in the stage's next state. Arrival flips that flag, and the inherited
 * position and depth are mirrored onto the image.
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

public class DaughterActor extends Passenger {
    public int number;
    public Level11 level;

    public DaughterActor(final Level11 level, int number) {
        this.number = number;
        this.level = level;
        if (number == 1) {
            this.extraImage = new CallbackWidget(CharacterSprites.daughter1Front);
        } else {
            this.extraImage = new CallbackWidget(CharacterSprites.daughter2Front);
        }
        this.extraImage.setRegionScale(1.5F);
        this.extraImage.setY(this.homeY);
        // Of six row slots, daughter1 takes slot 2 and daughter2 takes slot 5, each right after
        // her own family's mother and son.
        if(number == 1) ActorUtils.placeInRow(this.extraImage, 2, 100.0F, 6, ScreenMetrics.getWidth(), 0.0F, 40.0F);
        else ActorUtils.placeInRow(this.extraImage, 5, 100.0F, 6, ScreenMetrics.getWidth(), 0.0F, 40.0F);
        // homeX is read after placement so that it holds the placed x.
        this.homeX = this.extraImage.getX();
        this.setPosition(this.extraImage.getX(), this.extraImage.getY());
        this.setActive(true);
        this.extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                DaughterActor.this.handleBoarding(level.getBoat());
            }
        });
        // Sets the starting sprite from the stage state: Back while her flag is false.
        this.onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(this.extraImage);
    }

    @Override
    public boolean isRightSide() {
        if (this.number == 1) {
            return this.level.getQuiz().getNext().getDaughter1();
        } else {
            return this.level.getQuiz().getNext().getDaughter2();
        }
    }

    @Override
    public void onStartWalk() {
        if (this.number == 1) {
            this.extraImage.setRegionNamed(CharacterSprites.daughter1Win);
        } else {
            this.extraImage.setRegionNamed(CharacterSprites.daughter2Win);
        }

    }

    @Override
    public void onFrame() {
        if (this.isRightSide()) {
            if (this.number == 1) {
                this.extraImage.setRegionNamed(CharacterSprites.daughter1Front);
            } else {
                this.extraImage.setRegionNamed(CharacterSprites.daughter2Front);
            }
        } else if (this.number == 1) {
            this.extraImage.setRegionNamed(CharacterSprites.daughter1Back);
        } else {
            this.extraImage.setRegionNamed(CharacterSprites.daughter2Back);
        }

    }

    @Override
    public void onArrive() {
        if (this.number == 1) {
            // Writes the negation of the flag isRightSide just read, so each arrival toggles her
            // side: false becomes true, and true becomes false.
            this.level.getQuiz().getNext().setDaughter1(!this.isRightSide());
        } else {
            this.level.getQuiz().getNext().setDaughter2(!this.isRightSide());
        }

    }

    @Override
    public void onPositionChanged() {
        // The image carries the boarding callback, so it must follow the passenger's inherited
        // position.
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
