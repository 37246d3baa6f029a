/*
 * One of five numbered worker passengers in the raft puzzle, each bound by slotIndex to one flag
 * of the quiz's next state. The constructor places the image in a row of five around the
 * horizontal center, attaches a number label and sends a tap to boarding on the level's boat.
 * onFrame shows the front image while the flag is true and the back image otherwise. onArrive
 * inverts the flag, and onPositionChanged keeps the label centered on the image as it moves.
 */
package game.raft.level.slots;

import com.badlogic.gdx.scenes.scene2d.Group;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.util.ActorUtils;
import app.util.Callback;
import com.badlogic.gdx.utils.Align;
import game.raft.level.RaftPuzzleLevel;
import game.raft.level.WorkerStrings;
import zenlatec.level.Passenger;

public class RaftSlot extends Passenger
{

    public int slotIndex;
    public RaftPuzzleLevel level;
    public OutlinedLabel raftLabel;

    public RaftSlot(RaftPuzzleLevel level, int slotIndex)
    {
        this.slotIndex = slotIndex;
        this.level = level;
        this.extraImage = new CallbackWidget(WorkerStrings.frontKey);
        this.extraImage.setRegionScale(1.5F);
        this.extraImage.setY(this.homeY);
        ActorUtils.centerHorizontally(this.extraImage);
        // slotIndex must be 1 to 5. The offsets run -2, -1, 0, +1 and +2 image widths, so with
        // width 60 and a centered x of 100, slot 1 lands at -20 and slot 5 at 220. Any other value
        // leaves raftLabel null, and setAlignment below throws NullPointerException.
        switch(slotIndex)
        {
            case 1:
                this.raftLabel = new OutlinedLabel("1");
                this.extraImage.setX(this.extraImage.getX() - 2.0F * this.extraImage.getWidth());
                break;
            case 2:
                this.raftLabel = new OutlinedLabel("2");
                this.extraImage.setX(this.extraImage.getX() - 1.0F * this.extraImage.getWidth());
                break;
            case 3:
                this.raftLabel = new OutlinedLabel("3");
                break;
            case 4:
                this.raftLabel = new OutlinedLabel("4");
                this.extraImage.setX(this.extraImage.getX() + 1.0F * this.extraImage.getWidth());
                break;
            case 5:
                this.raftLabel = new OutlinedLabel("5");
                this.extraImage.setX(this.extraImage.getX() + 2.0F * this.extraImage.getWidth());
        }

        this.raftLabel.setAlignment(Align.center);
        // homeX takes the offset x, so each slot keeps its own place in the row.
        this.homeX = this.extraImage.getX();
        this.setPosition(this.extraImage.getX(), this.extraImage.getY());
        this.setActive(true);
        // Tapping the worker boards or unboards it on the level's boat.
        this.extraImage.setCallback(new Callback() {
            @Override
            public void invoke() {
                RaftSlot.this.handleBoarding(level.getBoat());
            }
        });
        // Called last so the first image already matches the flag read from the quiz.
        this.onFrame();
    }

    @Override
    public void addExtras(Group parent)
    {
        // The label is added after the image, so scene2d draws it on top.
        parent.addActor(this.extraImage);
        parent.addActor(this.raftLabel);
    }

    @Override
    public boolean isRightSide()
    {
        // Index 5 and any other value fall to default and read the fifth flag, matching the
        // default in onArrive.
        switch(this.slotIndex)
        {
            case 1:
                return this.level.getQuiz().getNext().isFirst();
            case 2:
                return this.level.getQuiz().getNext().isSecond();
            case 3:
                return this.level.getQuiz().getNext().isThird();
            case 4:
                return this.level.getQuiz().getNext().isFourth();
            default:
                return this.level.getQuiz().getNext().isFifth();
        }
    }

    @Override
    public void onStartWalk()
    {
        this.extraImage.setRegionNamed(WorkerStrings.winKey);
    }

    @Override
    public void onFrame()
    {
        if (this.isRightSide()) {
            this.extraImage.setRegionNamed(WorkerStrings.frontKey);
        } else {
            this.extraImage.setRegionNamed( WorkerStrings.backKey);
        }

    }

    @Override
    public void onArrive()
    {
        switch(this.slotIndex)
        {
            case 1:
                // Writes the inverse of the current reading, flipping the side once per arrival.
                this.level.getQuiz().getNext().setFirst(!this.isRightSide());
                break;
            case 2:
                this.level.getQuiz().getNext().setSecond(!this.isRightSide());
                break;
            case 3:
                this.level.getQuiz().getNext().setThird(!this.isRightSide());
                break;
            case 4:
                this.level.getQuiz().getNext().setFourth(!this.isRightSide());
                break;
            default:
                this.level.getQuiz().getNext().setFifth(!this.isRightSide());
        }

    }

    @Override
    public void onPositionChanged()
    {
        this.extraImage.setPosition(this.posX, this.posY);
        // The label is re-centered on every move because it is a separate actor that does not
        // follow the image.
        ActorUtils.centerOn(this.raftLabel, this.extraImage);
    }

    @Override
    public void onDepthChanged()
    {
        this.extraImage.setRotation(this.depth);
    }

    @Override
    public float getWidth()
    {
        return this.extraImage.getWidth();
    }
}
