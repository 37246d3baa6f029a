/*
 * Represents the rabbit as a tappable passenger whose side is the rabbit flag of the quiz's next
 * state, read there each time. Tapping the sprite offers the rabbit to the level's boat through
 * handleBoarding, onArrive inverts the flag, and onFrame draws the front image when it is true and
 * the back image otherwise. The sprite follows the actor's position, and depth is applied as
 * rotation.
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

public class RabbitActor extends Passenger {
    public RabbitLevel level;
    public CallbackWidget sprite;

    public RabbitActor(RabbitLevel level) {
        this.level = level;
        sprite = new CallbackWidget(AnimalSprites.rabbitFront);
        sprite.setRegionScale(1.3f);
        sprite.setY(homeY);
        // placeInRow places the sprite, so homeX is read only afterwards. Slot 0 puts the rabbit
        // before the lamb's 1 and the dog's 2.
        ActorUtils.placeInRow(sprite, 0, 120, 5, ScreenMetrics.getWidth(), 0, 50);
        homeX = sprite.getX();
        this.setPosition(sprite.getX(), sprite.getY());
        this.setActive(true);

        sprite.setCallback(new Callback() {
            @Override
            public void invoke() {
                handleBoarding(level.getBoat());
            }
        });

        // The sprite starts on the front image; this call brings it in line with the rabbit flag
        // before the first frame, such as back while rabbit is false.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(sprite);
    }

    @Override
    public boolean isRightSide() { return level.getQuiz().getNext().getRabbit(); }

    @Override
    public void onStartWalk() {
        sprite.setRegionNamed(AnimalSprites.rabbitWin);
    }

    @Override
    public void onFrame() {
        if (isRightSide())
            sprite.setRegionNamed(AnimalSprites.rabbitFront);
        else
            sprite.setRegionNamed(AnimalSprites.rabbitBack);
    }

    @Override
    public void onArrive() {
        // Stores the opposite of the current flag, so false becomes true and the rabbit next
        // counts as on the true side for RabbitRule.
        level.getQuiz().getNext().setRabbit(!isRightSide());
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
