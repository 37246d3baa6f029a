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
 * Figure for mom2. Its bank is the mom2 flag of the quiz's next state, which isRightSide reads and
 * onArrive flips.
 */
public class Mom2Piece extends Passenger
{
    public CallbackWidget sprite7;
    public Level12 level;
    public Mom2Piece(Level12 lev)
    {
        super();
        level = lev;
        sprite7 = new CallbackWidget(ImageNames.mom2Front);
        sprite7.setScale(1.5f);
        sprite7.setY(homeY);
        // The second argument is 4 here and differs for each of the six figures. homeX and the
        // start position are read back afterwards, so they must follow this call.
        ActorUtils.placeInRow(sprite7, 4, 100, 6, ScreenMetrics.getWidth(), 0, 40);
        homeX = sprite7.getX();
        setPosition(sprite7.getX(),sprite7.getY());
        setActive(true);
        // Tapping the figure moves it on or off the boat.
        sprite7.setCallback(new Callback()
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
        group.d1(sprite7);
    }

    @Override
    public boolean isRightSide()
    {
        return level.getQuiz().getNext().getMom2();
    }

    @Override
    public void onStartWalk()
    {
        sprite7.setRegionNamed(ImageNames.mom2Win);
    }

    @Override
    public void onFrame()
    {
        if(isRightSide())
            sprite7.setRegionNamed(ImageNames.mom2Front);
        else
            sprite7.setRegionNamed(ImageNames.mom2Back);
    }

    @Override
    public void onArrive()
    {
        // Arriving moves the figure to the other bank, so the flag is inverted.
        level.getQuiz().getNext().setMom2(!isRightSide());
    }

    @Override
    public void onPositionChanged()
    {
        sprite7.setPosition(posX,posY);
    }

    @Override
    public void onDepthChanged()
    {
        sprite7.setRotation(depth);
    }


    @Override
    public float getWidth()
    {
        return sprite7.getWidth();
    }
}
