package e.i.a.n.g.d.k.actors;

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
    public CallbackWidget sprite24;

    public CabbageActor(FamilyLevel game)
    {
        this.game = game;
        sprite24 = new CallbackWidget(son1Front);
        sprite24.setScale(1.5f);
        sprite24.setY(homeY);
        // The second argument is the only one that differs between the six actors, running 0 to 5.
        ActorUtils.placeInRow(sprite24, 2, 100f, 6, ScreenMetrics.getWidth(), 0, 40);
        // Read after placeInRow, so home x is wherever placeInRow left the sprite.
        homeX = sprite24.getX();

        // The passenger starts at the same point as its sprite.
        setPosition(sprite24.getX(), sprite24.getY());
        setActive(true);

        // Tapping the sprite passes this passenger and the level's boat to handleBoarding.
        sprite24.setCallback(new Callback()
        { @Override public void invoke() { CabbageActor.this.handleBoarding(game.getPuzzle()); } });

        // Sets the first frame from the current bank instead of keeping the front image given
        // above.
        onFrame();
    }

    @Override
    public void addExtras(e.b.a.v.a.e_2 batch)
    { batch.d1(sprite24); }

    @Override
    public boolean isRightSide()
    { return game.getQuiz().getNext().getSon(); }

    @Override
    public void onStartWalk()
    { sprite24.setRegionNamed(son1Win); }

    /**
     * The right bank shows the front image and the left bank shows the back.
     */
    @Override
    public void onFrame()
    {
        if (isRightSide())
            sprite24.setRegionNamed(son1Front);
        else
            sprite24.setRegionNamed(son1Back);
    }

    @Override
    public void onArrive()
    {
        game.getQuiz().getNext().setSon(!isRightSide());
    }

    @Override
    public void onPositionChanged()
    { sprite24.setPosition(posX, posY); }

    @Override
    public void onDepthChanged()
    { sprite24.setRotation(depth); }

    @Override
    public float getWidth()
    { return sprite24.getWidth(); }
}
