package e.i.a.n.g.d.k.actors;

import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import app.screen2.ScreenMetrics;
import game.family.FamilyLevel;
import zenlatec.level.Passenger;

import static game.family.FamilySprites.*;

public class FarmerActor extends Passenger
{
    public FamilyLevel game;
    public CallbackWidget sprite25;

    public FarmerActor(FamilyLevel game)
    {
        this.game = game;
        sprite25 = new CallbackWidget(dad1Front);
        sprite25.setScale(1.5f);
        sprite25.setY(homeY);
        // The second argument is the only one that differs between the six actors, running 0 to 5.
        ActorUtils.placeInRow(sprite25, 0, 100f, 6, ScreenMetrics.getWidth(), 0, 40);
        // Read after placeInRow, so home x is wherever placeInRow left the sprite.
        homeX = sprite25.getX();

        // The passenger starts at the same point as its sprite.
        setPosition(sprite25.getX(), sprite25.getY());
        setActive(true);

        // Tapping the sprite passes this passenger and the level's boat to handleBoarding.
        sprite25.setCallback(new Callback()
        { @Override public void invoke() { FarmerActor.this.handleBoarding(game.getPuzzle()); } });

        // Sets the first frame from the current bank instead of keeping the front image given
        // above.
        onFrame();
    }

    @Override
    public void addExtras(e.b.a.v.a.e_2 batch)
    { batch.d1(sprite25); }

    @Override
    public boolean isRightSide()
    { return game.getQuiz().getNext().getDad(); }

    @Override
    public void onStartWalk()
    { sprite25.setRegionNamed(dad1Win); }

    /**
     * The right bank shows the front image and the left bank shows the back.
     */
    @Override
    public void onFrame()
    {
        if (isRightSide())
            sprite25.setRegionNamed(dad1Front);
        else
            sprite25.setRegionNamed(dad1Back);
    }

    @Override
    public void onArrive()
    {
        game.getQuiz().getNext().setDad(!isRightSide());
    }

    @Override
    public void onPositionChanged()
    { sprite25.setPosition(posX, posY); }

    @Override
    public void onDepthChanged()
    { sprite25.setRotation(depth); }

    @Override
    public float getWidth()
    { return sprite25.getWidth(); }
}
