/*
 * Represents the lamb as a tappable passenger whose side is the lamb flag of the quiz's next
 * state, read on every use rather than cached. A tap passes the lamb to the level's boat through
 * handleBoarding, onArrive toggles the flag, and onFrame shows the front image for true and the
 * back image for false. Position goes to the sprite, and depth becomes its rotation.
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

public class LambActor extends Passenger {
    public RabbitLevel level;
    public CallbackWidget sprite;

    public LambActor(RabbitLevel level) {
        this.level = level;
        sprite = new CallbackWidget(AnimalSprites.lambFront);
        sprite.setRegionScale(1.3f);
        sprite.setY(homeY);
        // placeInRow places the sprite, so homeX is read only afterwards. Slot 1 sits between the
        // rabbit's 0 and the dog's 2.
        ActorUtils.placeInRow(sprite, 1, 120, 5, ScreenMetrics.getWidth(), 0, 50);
        homeX = sprite.getX();
        this.setPosition(sprite.getX(), sprite.getY());
        this.setActive(true);

        sprite.setCallback(new Callback() {
            @Override
            public void invoke() {
                handleBoarding(level.getBoat());
            }
        });

        // Replaces the constructor's front image with whatever the lamb flag selects, such as back
        // while lamb is still false.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(sprite);
    }

    @Override
    public boolean isRightSide() { return level.getQuiz().getNext().getLamb(); }

    @Override
    public void onStartWalk() {
        sprite.setRegionNamed(AnimalSprites.lambWin);
    }

    @Override
    public void onFrame() {
        if (isRightSide())
            sprite.setRegionNamed(AnimalSprites.lambFront);
        else
            sprite.setRegionNamed(AnimalSprites.lambBack);
    }

    @Override
    public void onArrive() {
        // Flips the flag: a lamb at true becomes false, and onFrame then shows the back image.
        level.getQuiz().getNext().setLamb(!isRightSide());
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
