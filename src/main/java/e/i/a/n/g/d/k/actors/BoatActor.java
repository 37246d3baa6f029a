package e.i.a.n.g.d.k.actors;

import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import app.screen2.ScreenMetrics;
import game.family.FamilyLevel;
import zenlatec.level.Passenger;

import static game.family.FamilySprites.*;

public class BoatActor extends Passenger
{
    public FamilyLevel game;
    public CallbackWidget sprite28;

    public BoatActor(FamilyLevel game)
    {
        this.game = game;
        sprite28 = new CallbackWidget(oldManFront);
        sprite28.setScale(1.5f);
        sprite28.setY(homeY);
        // The second argument is the only one that differs between the six actors, running 0 to 5.
        ActorUtils.placeInRow(sprite28, 4, 100f, 6, ScreenMetrics.getWidth(), 0, 40);
        // Read after placeInRow, so home x is wherever placeInRow left the sprite.
        homeX = sprite28.getX();

        // The passenger starts at the same point as its sprite.
        setPosition(sprite28.getX(), sprite28.getY());
        setActive(true);

        // Tapping the sprite passes this passenger and the level's boat to handleBoarding.
        sprite28.setCallback(new Callback()
        { @Override public void invoke() { BoatActor.this.handleBoarding(game.getPuzzle()); } });

        // Sets the first frame from the current bank instead of keeping the front image given
        // above.
        onFrame();
    }

    @Override
    public void addExtras(e.b.a.v.a.e_2 batch)
    { batch.d1(sprite28); }

    @Override
    public boolean isRightSide()
    { return game.getQuiz().getNext().getOldMan(); }

    @Override
    public void onStartWalk()
    { sprite28.setRegionNamed(oldManWin); }

    /**
     * The right bank shows the front image and the left bank shows the back.
     */
    @Override
    public void onFrame()
    {
        if (isRightSide())
            sprite28.setRegionNamed(oldManFront);
        else
            sprite28.setRegionNamed(oldManBack);
    }

    @Override
    public void onArrive()
    {
        game.getQuiz().getNext().setOldMan(!isRightSide());
    }

    @Override
    public void onPositionChanged()
    { sprite28.setPosition(posX, posY); }

    @Override
    public void onDepthChanged()
    { sprite28.setRotation(depth); }

    @Override
    public float getWidth()
    { return sprite28.getWidth(); }
}
