/*
 * Represents one of the two wolves as a tappable passenger, with wolfIndex selecting both its row
 * slot and which flag of the quiz's next state, wolf1 or wolf2, holds its side. Tapping hands it
 * to the level's boat, onArrive flips its flag, and onFrame picks the front or back image from it.
 * Position and depth changes go to the sprite, depth as rotation.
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

public class WolfActor extends Passenger {
    public RabbitLevel level;
    /**
     * Only 1 is tested, so every other value, including this default 0, is treated as the second
     * wolf in placement, isRightSide and onArrive.
     */
    public int wolfIndex = 0;
    public CallbackWidget sprite;

    public WolfActor(RabbitLevel level, int wolfIndex) {
        this.level = level;
        this.wolfIndex = wolfIndex;
        sprite = new CallbackWidget(AnimalSprites.wolfFront);
        sprite.setRegionScale(1.45f);
        sprite.setY(homeY);
        // Wolf 1 takes placeInRow slot 3 and any other index takes slot 4. homeX is read only after
        // placeInRow has placed the sprite.
        if (wolfIndex == 1)
            ActorUtils.placeInRow(sprite, 3, 120, 5, ScreenMetrics.getWidth(), 0, 60);
        else
            ActorUtils.placeInRow(sprite, 4, 120, 5, ScreenMetrics.getWidth(), 0, 60);
        homeX = sprite.getX();
        this.setPosition(sprite.getX(), sprite.getY());
        this.setActive(true);

        sprite.setCallback(new Callback() {
            @Override
            public void invoke() {
                handleBoarding(level.getBoat());
            }
        });

        // Replaces the constructor's front image with the one this wolf's flag selects.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(sprite);
    }

    @Override
    public boolean isRightSide() {
        if (wolfIndex == 1)
            return level.getQuiz().getNext().getWolf1();
        else
            return level.getQuiz().getNext().getWolf2();
    }

    @Override
    public void onStartWalk() {
        sprite.setRegionNamed(AnimalSprites.wolfWin);
    }

    @Override
    public void onFrame() {
        if (isRightSide())
            sprite.setRegionNamed(AnimalSprites.wolfFront);
        else
            sprite.setRegionNamed(AnimalSprites.wolfBack);
    }

    @Override
    public void onArrive() {
        // Toggles only the flag chosen by wolfIndex; the other wolf's flag is left alone.
        if (wolfIndex == 1)
            level.getQuiz().getNext().setWolf1(!isRightSide());
        else
            level.getQuiz().getNext().setWolf2(!isRightSide());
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
