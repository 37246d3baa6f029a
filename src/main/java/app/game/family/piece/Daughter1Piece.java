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
 * Figure for daughter1. Its bank is the daughter1 flag of the quiz's next state, which isRightSide
 * reads and onArrive flips.
 */
public class Daughter1Piece extends Passenger
{
    public CallbackWidget sprite4;
    public Level12 level;
    public Daughter1Piece(Level12 lev)
    {
        super();
        level = lev;
        sprite4 = new CallbackWidget(ImageNames.daughter1Front);
        sprite4.setScale(1.5f);
        sprite4.setY(homeY);
        // The second argument is 2 here and differs for each of the six figures. homeX and the
        // start position are read back afterwards, so they must follow this call.
        ActorUtils.placeInRow(sprite4, 2, 100, 6, ScreenMetrics.getWidth(), 0, 40);
        homeX = sprite4.getX();
        setPosition(sprite4.getX(),sprite4.getY());
        setActive(true);
        // Tapping the figure moves it on or off the boat.
        sprite4.setCallback(new Callback()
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
        group.d1(sprite4);
    }

    @Override
    public boolean isRightSide()
    {
        return level.getQuiz().getNext().getDaughter1();
    }

    @Override
    public void onStartWalk()
    {
        sprite4.setRegionNamed(ImageNames.daughter1Win);
    }

    @Override
    public void onFrame()
    {
        if(isRightSide())
            sprite4.setRegionNamed(ImageNames.daughter1Front);
        else
            sprite4.setRegionNamed(ImageNames.daughter1Back);
    }

    @Override
    public void onArrive()
    {
        // Arriving moves the figure to the other bank, so the flag is inverted.
        level.getQuiz().getNext().setDaughter1(!isRightSide());
    }

    @Override
    public void onPositionChanged()
    {
        sprite4.setPosition(posX,posY);
    }

    @Override
    public void onDepthChanged()
    {
        sprite4.setRotation(depth);
    }


    @Override
    public float getWidth()
    {
        return sprite4.getWidth();
    }
}
