/*
 * Represents the dog as a tappable passenger whose side lives in the quiz's next state as the dog1
 * flag rather than in the actor. Tapping the sprite hands the dog to the level's boat through
 * handleBoarding, onArrive flips the flag, and onFrame picks the front or back image from it.
 * Position and depth changes are forwarded to the sprite, depth as rotation.
 */
package game.rabbit.actor;

import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import com.badlogic.gdx.scenes.scene2d.Group;
import game.rabbit.AnimalSprites;
import game.rabbit.RabbitLevel;
import zenlatec.level.Passenger;

public class Dog1Actor extends Passenger {
    public RabbitLevel level;
    public CallbackWidget sprite;

    public Dog1Actor(RabbitLevel level) {
        this.level = level;
        sprite = new CallbackWidget(AnimalSprites.dog1Front);
        sprite.setRegionScale(1.6f);
        sprite.setY(homeY);
        // placeInRow places the sprite, so homeX is read only afterwards. Slot 2 here sits between
        // the lamb's 1 and the wolves' 3 and 4.
        ActorUtils.placeInRow(sprite, 2, 120, 5, ScreenMetrics.getWidth(), 0, 80);
        homeX = sprite.getX();
        this.setPosition(sprite.getX(), sprite.getY());
        this.setActive(true);

        sprite.setCallback(new Callback() {
            @Override
            public void invoke() {
                handleBoarding(level.getBoat());
            }
        });

        // The sprite was built with the front image, so this call swaps in the image the current
        // flag selects, such as back while dog1 is still false.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(sprite);
    }

    @Override
    public boolean isRightSide() { return level.getQuiz().getNext().getDog1(); }

    @Override
    public void onStartWalk() {
        sprite.setRegionNamed(AnimalSprites.dog1Win);
    }

    @Override
    public void onFrame() {
        if (isRightSide())
            sprite.setRegionNamed(AnimalSprites.dog1Front);
        else
            sprite.setRegionNamed(AnimalSprites.dog1Back);
    }

    @Override
    public void onArrive() {
        // Writes the negation of the current flag, so a dog at false becomes true and onFrame then
        // shows the front image.
        level.getQuiz().getNext().setDog1(!isRightSide());
    }

    @Override
    public void onPositionChanged() {
        sprite.setPosition(posX, posY);
    }

    @Override
    public void onDepthChanged() {
        sprite.setRotation(depth);
    }

    @Override
    public float getWidth() {
        return sprite.getWidth();
    }
}
