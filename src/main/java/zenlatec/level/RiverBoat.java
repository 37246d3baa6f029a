/*
 * Runs the boat that carries passengers across: tryBoard seats or unseats a passenger,
 * startCrossing starts a half-second move between nearOffset and farOffset, and onUpdate advances
 * it. Which bank the boat is on is not stored here but read from stage.getNext().getActive(), and
 * each finished crossing flips that flag; a passenger must be on the matching side to board.
 * During a crossing each passenger aboard is shifted by the same y step as the boat and its seat
 * target is refreshed, so a later unboard jump starts from the seat.
 */
package zenlatec.level;

import app.screen2.ScreenMetrics;
import app.ui.RegionWidget;
import app.update.UpdateRegistry;
import app.util.ActorUtils;
import app.util.Callback;

import com.velsavan.zenlatec.game.zenlaTec.level.base.gameElement.river.BoardingResult;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.LinkedList;

import zenlatec.element.BoardElement;
import zenlatec.stage.GameStage;

public class RiverBoat extends BoardElement {
    public RegionWidget sprite;
    public float getSpriteHeight(){
        return sprite.getHeight();
    }
    public GameStage<?> stage;
    /**
     * True means the boat is at farOffset; the stage's next-state flag is the shared record,
     * flipped at each arrival.
     */
    public boolean isOnRightSide(){
        return stage.getNext().getActive();
    }
    /**
     * Copied once from the stage in the constructor.
     */
    public int capacity;
    /**
     * Boat y at each bank: forward crossings go from near to far. For example, screen height 800
     * gives 200 and 360.
     */
    public float nearOffset = ScreenMetrics.getHeight() * 0.25f;
    public float farOffset  = ScreenMetrics.getHeight() * 0.45f;

    public LinkedList<Passenger> passengers = new LinkedList<>();
    /**
     * Seats 0 and 1 are tracked apart from the list, so a freed seat can go to the next boarder.
     */
    public boolean firstSeatTaken;
    public boolean secondSeatTaken;

    /**
     * Set from startCrossing until arrival; tryBoard refuses every request while it is true.
     */
    public boolean moving = false;
    public float elapsed = 0f;
    public final float duration = .5f;

    public Callback currentAnimation;
    public Callback onFinished;

    /**
     * onFinished is stored before the moving check, so a call made during a crossing replaces the
     * callback that fires at arrival without restarting the move.
     */
    public void startCrossing(Callback finished) {
        onFinished = finished;
        if (moving) return;
        moving = true;
        elapsed = 0f;

        // The direction comes from the current side: from the right bank the boat goes back to
        // nearOffset.
        if(isOnRightSide()){
            currentAnimation = backwardAnimation;
        }else{
            currentAnimation = forwardAnimation;
        }
    }


    public Callback forwardAnimation = new Callback() {
        @Override
        public void invoke() {


            // The onFrame hook of each passenger runs every frame, before anything moves.
            for (Passenger p : passengers) {

                    p.onFrame();

            }
            elapsed += UpdateRegistry.scaledDelta;
            float progress = MathUtils.clamp(elapsed / duration, 0f, 1f);

            float y = MathUtils.lerp(nearOffset, farOffset, progress);
            // A relative step: for example, with the boat at 200 and the new y 216, dy is 16 and
            // each passenger also rises 16.
            float dy = y - posY;
            setPosition(posX, y);

            for (Passenger passenger : passengers) {
                passenger.setPosition(passenger.getPosX(), passenger.getPosY() + dy);
                // Keeps the seat target in step with the boat, so unboarding starts from the
                // boat's current place.
                passenger.setTargetPosition(passenger.getPosX(),passenger.getPosY());
            }

            if (progress >= 1f) {
                // The side flag flips before onArrive and onFinished run, so they see the new
                // bank.
                stage.getNext().setActive(!stage.getNext().getActive());

                for (Passenger passenger : passengers) {
                    passenger.onArrive();
                }

                if (onFinished != null)
                    onFinished.invoke();

                currentAnimation = null;
                moving = false;
            }
        }
    };

    /**
     * Mirrors forwardAnimation from farOffset back to nearOffset.
     */
    public Callback backwardAnimation = new Callback() {
        @Override
        public void invoke() {


            for (Passenger p : passengers) {
                p.onFrame();
            }
            elapsed += UpdateRegistry.scaledDelta;
            float progress = MathUtils.clamp(elapsed / duration, 0f, 1f);

            float y = MathUtils.lerp(farOffset, nearOffset, progress);
            float dy = y - posY;
            setPosition(posX, y);

            for (Passenger passenger : passengers) {
                passenger.setPosition(passenger.getPosX(), passenger.getPosY() + dy);
                passenger.setTargetPosition(passenger.getPosX(),passenger.getPosY());
            }

            if (progress >= 1f) {
                // moving is cleared before onFinished as well, so a startCrossing call made from
                // inside it is not ignored.
                moving = false;

                stage.getNext().setActive(!stage.getNext().getActive());

                for (Passenger passenger : passengers) {
                    passenger.onArrive();
                }

                // Cleared before onFinished, so a crossing that it starts keeps its animation.
                currentAnimation = null;
                if (onFinished != null)
                    onFinished.invoke();
            }
        }
    };




    /**
     * Capacity and bank side come from the given stage, so that stage must be set up before the
     * boat is built.
     */
    public RiverBoat(GameStage<?> stage) {
        this.stage = stage;
        // The stage's capacity decides how many passengers may board.
        capacity = stage.getCapacity();
        sprite = new RegionWidget("images/zenlaTec/boat.png");

        ActorUtils.centerHorizontally(sprite);
        sprite.setY(nearOffset);
        // posX/posY are copied from the centered sprite, so later setPosition calls keep the
        // sprite where it already is.
        setPosition(sprite.getX(), sprite.getY());
        setActive(true);
    }

    /**
     * Checks run in this order: a moving boat refuses; a passenger already aboard is unseated;
     * then a full boat or a passenger on the wrong side refuses; otherwise the passenger is seated
     * and added.
     */
    public BoardingResult tryBoard(Passenger passenger) {
        if (moving) return BoardingResult.Can_Not;

        // already aboard: treat as an unboard request
        if (passengers.contains(passenger)) {
            // Frees only the seat flag that matches the passenger's recorded seat.
            if (passenger.getSeat() == 0) {
                firstSeatTaken = false;
            }
            if (passenger.getSeat() == 1) {
                secondSeatTaken = false;
            }
            passengers.remove(passenger);

            passenger.setOnBoat(false);
            return BoardingResult.UnBoard;
        }

        // if boat full, cannot
        if (passengers.size() >= capacity) return BoardingResult.Can_Not;

        // side check: passenger must match current active side
        if (stage.getNext().getActive() != passenger.isRightSide()) return BoardingResult.Can_Not;

        // mark as on boat
        passenger.setOnBoat(true);

        // --- seat assignment ---
        if (!firstSeatTaken) {
            // Seat x is posX plus a third of the boat width, minus half the passenger width, plus
            // another third for seat 1. For example, a boat at x 100 with width 300 and a
            // passenger of width 40 give 179 and 278; y sits a quarter of the sprite height above
            // posY.
            passenger.setTargetPosition(
                    posX + getWidth() * 0.33f - passenger.getWidth() * 0.5f+ (getWidth() * 0.33f) * 0f,
                    posY + getSpriteHeight() * 0.25f
            );
            firstSeatTaken = true;
            passenger.setSeat(0);
        } else if (!secondSeatTaken) {
            passenger.setTargetPosition(
                    posX + getWidth() * 0.33f - passenger.getWidth() * 0.5f + (getWidth() * 0.33f) * 1f,
                    posY + getSpriteHeight() * 0.25f
            );
            secondSeatTaken = true;
            passenger.setSeat(1);
        }
        // The list keeps boarding order, and notifyFirstPassenger uses its head.
        passengers.add(passenger);
        return BoardingResult.Board;

    }

    /**
     * Sends the earliest boarder through handleBoarding, which unboards it, provided it is not
     * animating and the boat is not moving.
     */
    public void notifyFirstPassenger() {
        if (!passengers.isEmpty()) {
            passengers.get(0).handleBoarding(this);
        }
    }

    public LinkedList<Passenger> getPassengers() {
        return passengers;
    }
    @Override
    public void onUpdate() {
        // A crossing advances only through these per-frame calls.
        if (currentAnimation != null) currentAnimation.invoke();
    }

    @Override
    public void addToGroup(Group group) {
        group.addActor(sprite);
    }

    @Override
    public void onPositionChanged() {
        sprite.setPosition(posX, posY);
    }

    /**
     * Puts the boat back at nearOffset and stops a crossing under way. Passengers are only dropped
     * from the list; their onBoat flags are not touched here.
     */
    @Override
    public void reset() {
        moving=false;
        currentAnimation=null;
        firstSeatTaken=false;
        secondSeatTaken=false;
        passengers.clear();
        setPosition(posX, nearOffset);
    }

    @Override
    public float getWidth() {
        // This width feeds the seat spots computed in tryBoard.
        return sprite.getWidth();
    }

    /**
     * Calls enter on the given next state with the stage's next state, runs onArrive for each
     * passenger aboard, then calls current.enter, and finally has the stage's next state enter the
     * given next; stage.getNext() is read again at each call.
     */
    public void transferBetween(GameStage.StageState current, GameStage.StageState next) {
        next.enter(stage.getNext());
        for (Passenger p : getPassengers()) {
            p.onArrive();
        }


        current.enter(stage.getNext());
        stage.getNext().enter(next);
    }
}
