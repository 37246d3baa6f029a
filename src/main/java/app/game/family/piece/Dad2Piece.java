/*
 * Draws the second dad as a boat passenger and keeps his image in step with the dad2 flag of the
 * rules' next state: Front when true, Back when false, Win once the walk starts. A tap on the
 * image passes him to the boat's boarding logic.
 */
package app.game.family.piece;

import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import zenlatec.level.Passenger;
import app.game.family.ImageNames;
import app.game.family.Level12;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Dad2Piece extends Passenger
{
    public CallbackWidget image;
    public Level12 level;
    public Dad2Piece(Level12 level)
    {
        super();
        this.level = level;
        image = new CallbackWidget(ImageNames.dad2Front);
        image.setRegionScale(1.5f);
        image.setY(homeY);
        // Slot 3 of the row shared by all six figures, which use slots 0 to 5; homeX keeps the x
        // this call chose.
        ActorUtils.placeInRow(image, 3, 100, 6, ScreenMetrics.getWidth(), 0, 40);
        homeX = image.getX();
        setPosition(image.getX(),image.getY());
        setActive(true);
        // Tapping the figure moves it on or off the boat.
        image.setCallback(new Callback()
        {
            @Override
            public void invoke()
            {
                handleBoarding(level.getBoat());
            }
        });

        // Replaces the Front image set above with the one for the current bank, so a figure
        // starting with a false flag shows Back.
        onFrame();

    }

    @Override
    public void addExtras(Group group)
    {
        group.addActor(image);
    }

    @Override
    public boolean isRightSide()
    {
        return level.getQuiz().getNext().getDad2();
    }

    @Override
    public void onStartWalk()
    {
        image.setRegionNamed(ImageNames.dad2Win);
    }

    @Override
    public void onFrame()
    {
        if(isRightSide())
            image.setRegionNamed(ImageNames.dad2Front);
        else
            image.setRegionNamed(ImageNames.dad2Back);
    }

    @Override
    public void onArrive()
    {
        // Reads the flag before writing it, so each arrival moves the figure to the other bank.
        level.getQuiz().getNext().setDad2(!isRightSide());
    }

    @Override
    public void onPositionChanged()
    {
        image.setPosition(posX,posY);
    }

    @Override
    public void onDepthChanged()
    {
        image.setRotation(depth);
    }


    @Override
    public float getWidth()
    {
        return image.getWidth();
    }
}
