/*
 * Animates a passenger that moves between a river bank and a boat. Each frame onUpdate runs
 * whichever Callback currentAction holds (walk, move, board or unboard); with none, it keeps the
 * shadow sprite under the element's position. handleBoarding asks the RiverBoat through tryBoard
 * and starts the jump that matches the answer; the jump callbacks interpolate between the bank
 * spot (homeX with homeY or rightBankY) and the seat spot in targetX/targetY, which the boat fills
 * in. addToGroup must run before any frame, since the callbacks and reset use the sprite it
 * creates.
 */
package zenlatec.level;

import app.audio.AudioManager;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.update.UpdateRegistry;
import app.util.ActorUtils;
import app.util.Callback;

import com.badlogic.gdx.math.Vector2;
import com.velsavan.zenlatec.game.zenlaTec.level.base.gameElement.river.BoardingResult;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

import zenlatec.element.BoardElement;

public abstract class Passenger extends BoardElement {

    /**
     * Set by RiverBoat.tryBoard when seating or unseating, and cleared by reset.
     */
    public boolean onBoat;

    /**
     * True while a routine runs; handleBoarding ignores requests while it is set, and each routine
     * clears it when its progress reaches 1.
     */
    public boolean animating;
    /**
     * The seat spot on the boat, written by RiverBoat.tryBoard and rewritten each frame of a
     * crossing, so an unboard jump starts from where the boat now is.
     */
    public float targetX;
    public float targetY;
    /**
     * Bank x used as one end of both jumps and restored by reset.
     */
    public float homeX;

    /**
     * Left-side passengers rest at homeY and right-side ones at rightBankY, e.g. height 800 gives 120
     * and 520.
     */
    public float homeY = ScreenMetrics.getHeight() * 0.15f;
    public float rightBankY = ScreenMetrics.getHeight() * 0.65f;

    public RegionWidget sprite;
    public CallbackWidget extraImage;
    public OutlinedLabel extraActor;

    /**
     * 0 or 1 as set by the boat; on unboarding the boat frees the seat flag that matches this
     * value.
     */
    public int seat = 0;

    public Group group;

    /**
     * Seconds into the current routine, shared by all routines; each start method resets it before
     * switching currentAction.
     */
    public float elapsed = 0;
    /**
     * Move, board and unboard each last half a second of scaled time.
     */
    public final float duration = .5f;


    public Passenger() {

    }






    /**
     * Only Board and UnBoard start a jump; any other result leaves the passenger where it is.
     */
    public void handleBoarding(RiverBoat boat) {
        // Without this guard a new routine would replace the one in currentAction and restart
        // elapsed mid-jump.
        if (animating) return;

        BoardingResult result = boat.tryBoard(this);

        switch (result) {
            case Board:
                jumpToBoat();

                break;
            case UnBoard:
                jumpToBank();
                break;
        }
    }

    // routines
    public final float[] walkTimes   = { 0f, 0.25f, 0.5f, .75f, 1f, 1.25f, 1.5f };
    /**
     * The three arrays are read in parallel: walkTimes holds keyframe times in seconds, hopHeights
     * the y offset above walkBaseY and swayOffsets the depth at each keyframe, so hops peak at
     * 0.25, 0.75 and 1.25 s.
     */
    public final float[] hopHeights  = { 0f, 50f,   0f,  50f,  0f, 50f,  0f  };
    public final float[] swayOffsets = { 0f, 0f, 0f, 10f, 0f, -10f, 0f };
    /**
     * Index of the current segment, which runs from walkTimes[walkIndex] to walkTimes[walkIndex +
     * 1].
     */
    public int walkIndex = 0;
    public float walkBaseY = 0f;

    public void startWalk() {
        onStartWalk();
        walkIndex = 0;
        // The starting y is saved so every hop is measured from it and the walk can end back on
        // it.
        walkBaseY = posY;
        animating = true;
        // A random start in [-0.5, 0] delays the first hop by up to half a second, so passengers
        // started together begin at different moments.
        elapsed = MathUtils.random(-0.5f,0f);
        currentAction = walkAction;
    }

    public Callback walkAction = new Callback() {

        @Override
        public void invoke() {

            elapsed += UpdateRegistry.scaledDelta;

            // Negative elapsed means the random delay is still running, so nothing moves yet.
            if (elapsed < 0f) return;

            // Overall progress divides by the last keyframe time, 1.5 s; for example, elapsed 0.75
            // gives 0.5.
            float progress = MathUtils.clamp(
                    elapsed / walkTimes[walkTimes.length - 1],
                    0f,
                    1f
            );

            float t0 = walkTimes[walkIndex];
            float t1 = walkTimes[walkIndex + 1];

            // Position inside the current segment; for example, elapsed 0.375 in the 0.25 to 0.5
            // segment gives (0.375 - 0.25) / 0.25 = 0.5.
            float segmentProgress = MathUtils.clamp(
                    (elapsed - t0) / (t1 - t0),
                    0f,
                    1f
            );

            // --- Hop offset ---
            float hop = Interpolation.fastSlow.apply(
                    walkBaseY + hopHeights[walkIndex],
                    walkBaseY + hopHeights[walkIndex + 1],
                    segmentProgress
            );
            // Only y changes; x stays where the walk started.
            setPosition(posX, hop);

            // --- Sway ---
            float sway = Interpolation.fastSlow.apply(
                    swayOffsets[walkIndex],
                    swayOffsets[walkIndex + 1],
                    segmentProgress
            );
            // Sway is stored as depth through setDepth, so onDepthChanged hooks receive it.
            setDepth(sway);

            // advance segment
            if (segmentProgress >= 1f && walkIndex < walkTimes.length - 1) {
                walkIndex++;
            }

            // routine finished
            if (progress >= 1f) {
                animating = false;
                currentAction = null;
                setPosition(posX, walkBaseY);
            }
        }
    };

    public void onStartWalk(){
        // to be overridden
    }

    /**
     * Keeps the given Vector2 itself as the target; moveAction reads it each frame.
     */
    public void startMove(Vector2 pos) {
        target = pos;
        animating = true;
        elapsed = 0;

        currentAction = moveAction;
    }

    public Vector2 target;

    public Callback moveAction = new Callback() {
        @Override
        public void invoke() {
            elapsed += UpdateRegistry.scaledDelta;
            float progress = MathUtils.clamp(elapsed / duration, 0f, 1f);


            // Each frame lerps from the current position, not the start, so the step is a growing
            // share of the remaining gap: at progress 0.1 it covers 10 percent of it, and at
            // progress 1 it lands on the target.
            float x = Interpolation.linear.apply(posX, target.x, progress);
            float y = Interpolation.linear.apply(posY, target.y, progress);

            setPosition(x, y);

            if (progress >= 1f) {
                animating = false;
                currentAction = null;
            }
        }
    };



    /**
     * Only stores the seat spot; nothing moves until boardAction or unboardAction reads it.
     */
    public void setTargetPosition(float x, float y){
        targetX = x;
        targetY = y;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }
    public int getSeat() { return seat; }

    /**
     * Plays the jump sound, restarts elapsed and hands the frame updates to boardAction.
     */
    public final void jumpToBoat() {
        AudioManager.instance.playSound("audio/zenlaTecJump.mp3");
        animating = true;
        elapsed = 0f;
        currentAction = boardAction;
    }

    /**
     * Plays the same sound, restarts elapsed and hands the frame updates to unboardAction.
     */
    public final void jumpToBank() {
        AudioManager.instance.playSound("audio/zenlaTecJump.mp3");
        animating = true;
        elapsed = 0f;
        currentAction = unboardAction;

    }

    /**
     * The element follows a linear x and a swinging y path from the bank to the seat, while the
     * shadow sprite shrinks and stays at the bank spot until halfway. For example, 0.2 s in gives
     * progress 0.4, so the shadow is still on the bank.
     */
    public Callback boardAction = new Callback() {
        @Override
        public void invoke() {

            elapsed += UpdateRegistry.scaledDelta;
            float progress = MathUtils.clamp(elapsed / duration, 0f, 1f);

            // x always starts from homeX; y starts from homeY on the left bank and from rightBankY on
            // the right.
            if(!isRightSide()){

                // x uses a linear curve and y a swing curve, so the jump arcs rather than sliding
                // straight.
                float x = Interpolation.linear.apply(homeX, targetX, progress);
                float y = Interpolation.swingOut.apply(homeY, targetY, progress);

                setPosition(x, y);
                // The argument is progress doubled, so it reaches 1 at the jump's midpoint, where the
                // sprite switches spot.
                float scale = Interpolation.fastSlow.apply(1f, 0f, progress * 2f);
                sprite.setScale(scale);

                // Before halfway the shadow stays at the start spot, and from halfway on it sits
                // at the seat.
                if (progress < 0.5f) {
                    placeSprite(homeX, homeY);
                } else {
                    placeSprite(targetX, targetY);
                }

            }else {

                float x = Interpolation.linear.apply(homeX, targetX, progress);
                float y = Interpolation.swingIn.apply(rightBankY, targetY, progress);

                setPosition(x, y);
                float scale = Interpolation.fastSlow.apply(1f, 0f, progress * 2f);
                sprite.setScale(scale);

                if (progress < 0.5f) {
                    placeSprite(homeX, rightBankY);
                } else {
                    placeSprite(targetX, targetY);
                }

            }



            if (progress >= 1f) {
                animating = false;

                currentAction = null;
            }
        }
    };

    /**
     * Mirrors boardAction from the seat back to the bank, with the swing curves swapped for each
     * side, and runs the onFrame hook on every frame before moving.
     */
    public Callback unboardAction = new Callback()  {

        @Override
        public void invoke() {
            elapsed += UpdateRegistry.scaledDelta;
            onFrame();
            float progress = MathUtils.clamp(elapsed / duration, 0f, 1f);

            if(!isRightSide()){

                float x = Interpolation.linear.apply(targetX, homeX, progress);
                float y = Interpolation.swingIn.apply(targetY, homeY, progress);

                setPosition(x, y);
                float scale = Interpolation.fastSlow.apply(1f, 0f, progress * 2f);
                sprite.setScale(scale);

                // The shadow stays at the seat for the first half of the jump, then moves to the
                // bank spot.
                if (progress < 0.5f) {
                    placeSprite(targetX, targetY);
                } else {
                    placeSprite(homeX, homeY);
                }
            }else {

                float x = Interpolation.linear.apply(targetX, homeX, progress);
                float y = Interpolation.swingOut.apply(targetY, rightBankY, progress);

                setPosition(x, y);
                float scale = Interpolation.fastSlow.apply(1f, 0f, progress * 2f);
                sprite.setScale(scale);

                if (progress < 0.5f) {
                    placeSprite(targetX, targetY);
                } else {
                    placeSprite(homeX, rightBankY);
                }

            }




            if (progress >= 1f) {
                animating = false;

                currentAction = null;
            }
        }
    };

    /**
     * Chooses which bank y the jumps and reset use; tryBoard also compares it with the stage's
     * active flag before seating.
     */
    public abstract boolean isRightSide();

    /**
     * Hook run each frame by unboardAction and by the boat's crossing animations, and once by
     * reset.
     */
    public void onFrame(){}


    /**
     * Called for each passenger aboard when a crossing ends, and by RiverBoat.transferBetween.
     */
    public abstract void onArrive();

    /**
     * Hook run by reset after onFrame.
     */
    public void onExit(){
        // to be overridden
    }

    public boolean isOnBoat() {
        return onBoat;
    }

    public void setOnBoat(boolean onBoat) {
        this.onBoat = onBoat;
    }

    public boolean isAnimating() {
        return animating;
    }

    public abstract void addExtras(Group group);


    /**
     * The one routine in progress; starting another replaces it, and null means idle.
     */
    public Callback currentAction;

    @Override
    public void onUpdate() {
        // While idle, the shadow follows the element's position each frame, so it tracks moves
        // made from outside, such as the boat carrying it during a crossing.
        if (currentAction != null) currentAction.invoke();
        else placeSprite(getPosX(), getPosY());
    }
    /**
     * The parameters shadow the targetX/targetY fields. The x offset is half of getWidth() minus
     * half of sprite.getWidth().
     */
    public final void placeSprite(float targetX, float targetY) {
        // For example, element width 100 and a 40 by 40 sprite placed at (200, 300) give a sprite
        // position of (230, 290).
        sprite.setPosition(
                targetX + getWidth() * 0.5f - sprite.getWidth() * 0.5f,
                targetY - (sprite.getHeight()  * 0.25f)

        );

    }

    /**
     * Stacking indexes saved by addToGroup so reset can restore the original draw order.
     */
    public int spriteZIndex;
    public int extraImageZIndex;
    public int extraActorZIndex;
    @Override
    public void addToGroup(Group group) {
        this.group = group;
        // The sprite is created here, so placeSprite, the jump callbacks and reset all rely on
        // addToGroup having run.
        sprite = new RegionWidget("river/blobShadow");
        sprite.setColor(1f,1f,1f,.80f);

        sprite.setRegionScale(1.1f);
        // Centering the origin makes the setScale calls in the jumps shrink the shadow about its
        // middle.
        ActorUtils.centerOrigin(sprite);
        group.addActor(sprite);
        addExtras(group);

        // The indexes are read after addExtras so the extras exist; reset restores these values.
        spriteZIndex = sprite.getZIndex();
        if(extraImage != null){
            extraImageZIndex = extraImage.getZIndex();
        }
        if(extraActor != null) {
            extraActorZIndex = extraActor.getZIndex();
        }
    }

    /**
     * Puts the passenger back on its own bank at homeX, clears onBoat and animating, runs onFrame
     * and then onExit, and restores the stacking order saved in addToGroup.
     */
    @Override
    public void reset() {

        if (!isRightSide()) {
            setPosition(homeX, homeY);
        }else{
            setPosition(homeX, rightBankY);
        }

        onBoat=false;
        animating=false;
        onFrame();
        onExit();

        sprite.setZIndex(spriteZIndex);
        if(extraImage != null){
            extraImage.setZIndex(extraImageZIndex);
        }
        if(extraActor != null){
            extraActor.setZIndex(extraActorZIndex);
        }
    }
}
