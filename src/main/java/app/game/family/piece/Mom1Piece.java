package app.game.family.piece;

import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import zenlatec.level.Passenger;
import app.game.family.ImageNames;
import app.game.family.Level12;
import e.b.a.v.a.e_2;

/**
 * Figure for mom1. Its bank is the mom1 flag of the quiz's next state, which isRightSide reads and
 * onArrive flips.
 */
public class Mom1Piece extends Passenger
{
    public CallbackWidget sprite6;
    public Level12 level;
    public Mom1Piece(Level12 lev)
    {
        super();
        level = lev;
        sprite6 = new CallbackWidget(ImageNames.mom1Front);
        sprite6.setScale(1.5f);
        sprite6.setY(homeY);
        // The second argument is 1 here and differs for each of the six figures. homeX and the
        // start position are read back afterwards, so they must follow this call.
        ActorUtils.placeInRow(sprite6, 1, 100, 6, ScreenMetrics.getWidth(), 0, 40);
        homeX = sprite6.getX();
        setPosition(sprite6.getX(),sprite6.getY());
        setActive(true);
        // Tapping the figure moves it on or off the boat.
        sprite6.setCallback(new Callback()
        {
            @Override
            public void invoke()
            {
                handleBoarding(lev.getPuzzle());
            }
        });

        // Picks the starting image from the bank flag.
        onFrame();

    }

    @Override
    public void addExtras(e_2 group)
    {
        group.d1(sprite6);
    }

    @Override
    public boolean isRightSide()
    {
        return level.getQuiz().getNext().getMom1();
    }

    @Override
    public void onStartWalk()
    {
        sprite6.setRegionNamed(ImageNames.mom1Win);
    }

    @Override
    public void onFrame()
    {
        if(isRightSide())
            sprite6.setRegionNamed(ImageNames.mom1Front);
        else
            sprite6.setRegionNamed(ImageNames.mom1Back);
    }

    @Override
    public void onArrive()
    {
        // Arriving moves the figure to the other bank, so the flag is inverted.
        level.getQuiz().getNext().setMom1(!isRightSide());
    }

    @Override
    public void onPositionChanged()
    {
        sprite6.setPosition(posX,posY);
    }

    @Override
    public void onDepthChanged()
    {
        sprite6.setRotation(depth);
    }


    @Override
    public float getWidth()
    {
        return sprite6.getWidth();
    }
}
