/*
 * Shows one tappable figure whose bank is the son flag of the quiz's next state. A tap asks the
 * level's boat to board it. Passenger's hooks then choose the image by bank, flip the flag on
 * arrival, and mirror position and depth onto the sprite.
 */
package e.i.a.n.g.d.k.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import app.screen2.ScreenMetrics;
import game.family.FamilyLevel;
import zenlatec.level.Passenger;

import static game.family.FamilySprites.*;

public class CabbageActor extends Passenger
{
    public FamilyLevel game;
    public CallbackWidget sprite;

    public CabbageActor(FamilyLevel game)
    {
        this.game = game;
        sprite = new CallbackWidget(son1Front);
        sprite.setRegionScale(1.5f);
        sprite.setY(homeY);
        // Slot index 2 is the only argument that differs from the other five actor classes, which
        // keeps the figures from overlapping in the row.
        ActorUtils.placeInRow(sprite, 2, 100f, 6, ScreenMetrics.getWidth(), 0, 40);
        // Read after placeInRow, so home x is wherever placeInRow left the sprite.
        homeX = sprite.getX();

        setPosition(sprite.getX(), sprite.getY());
        setActive(true);

        sprite.setCallback(new Callback()
        { @Override public void invoke() { CabbageActor.this.handleBoarding(game.getBoat()); } });

        // game must be assigned first, because isRightSide reads game.getQuiz().getNext() to pick
        // the starting image.
        onFrame();
    }

    @Override
    public void addExtras(Group group)
    { group.addActor(sprite); }

    @Override
    public boolean isRightSide()
    { return game.getQuiz().getNext().getSon(); }

    @Override
    public void onStartWalk()
    { sprite.setRegionNamed(son1Win); }

    @Override
    public void onFrame()
    {
        if (isRightSide())
            sprite.setRegionNamed(son1Front);
        else
            sprite.setRegionNamed(son1Back);
    }

    @Override
    public void onArrive()
    {
        // Toggles the flag. A true value (right side) becomes false when the crossing ends, and a
        // false value becomes true.
        game.getQuiz().getNext().setSon(!isRightSide());
    }

    @Override
    public void onPositionChanged()
    { sprite.setPosition(posX, posY); }

    @Override
    public void onDepthChanged()
    { sprite.setRotation(depth); }

    @Override
    public float getWidth()
    { return sprite.getWidth(); }
}
