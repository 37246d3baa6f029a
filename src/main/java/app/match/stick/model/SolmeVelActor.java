/*
 * A match-stick sprite driven by a per-frame state machine in onUpdate. enterPreInit puts it just
 * past the right screen edge and waits a delay staggered by index (PreInit), then swings it into a
 * row near the top (Init). From there it either moves into its MatchSlotData (Slot) or settles in
 * the hand row (Hand). enterWin plays a scale pop from Slot and ends on the burnt sprite (WinEnd).
 * Each enter method fills the shared start and target fields for position, origin, scale and
 * angle, which onUpdate interpolates, and resets stateTime.
 */
package app.match.stick.model;

import com.badlogic.gdx.math.Vector2;
import com.velsavan.zenlatec.game.match.logic.solmeVel.stick.SolmeVelState;

import app.match.stick.control.MatchSlotData;
import app.match.stick.level.SolmeVelManager;
import app.popup.pool.DialogPool;
import app.popup.pool.PooledDialog;
import app.screen2.ScreenMetrics;
import app.update.Activatable;
import app.update.UpdateRegistry;
import app.util.ActorUtils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

public class SolmeVelActor extends Activatable {

    public PooledDialog sprite;

    public Vector2 startPos;
    public Vector2 targetPos;
    public Vector2 startOrigin;
    public Vector2 endOrigin;

    public MatchSlotData slot;

    // Stick transition values

    public float startScale;
    public float endScale;
    public float startAngle;
    public float endAngle;

    /**
     * A per-state timer: PreInit and Win count scaled seconds, while Init, Hand and Slot count
     * progress multiplied by initSpeed or moveSpeed.
     */
    public float stateTime = 0;
    /**
     * Kept apart from stateTime so updateHandTarget can restart the position tween without
     * restarting the origin, angle and scale tweens.
     */
    public float handProgress = 0;

    public SolmeVelManager manager;
    public SolmeVelState state;

    /**
     * Position among the manager's sticks; it sets both the PreInit stagger and the x slot in the
     * top row.
     */
    public int slotIndex = 0;

    // Stick timing values

    public float preInitDelay = 0.1f;
    public float slotDelay = 0.1f;
    /**
     * With initSpeed 2, the Init tween completes in 0.5 s; moveSpeed 1.5 makes the Hand and Slot
     * tweens complete in about 0.67 s.
     */
    public float initSpeed = 2f;
    public float moveSpeed = 1.5f;
    public float winDuration = 0.5f;

    public SolmeVelLink linkedSlot;

    public SolmeVelLink getLinkedSlot() {
        return linkedSlot;
    }

    /**
     * With no link at all this returns false; it is true only when a link exists but no controller
     * is set on it.
     */
    public boolean isUnlinked() {

        if (linkedSlot == null) {
            return false;
        }

        return linkedSlot.slot == null;
    }

    /**
     * Compares controllers by reference and needs both slot and linkedSlot to be non-null.
     */
    public boolean isWrongSlot() {

        return slot.slot != linkedSlot.slot;
    }

    /**
     * The sprite is taken from the pool and added to the group. It stays Inactive until
     * enterPreInit.
     */
    public SolmeVelActor(SolmeVelManager manager, Group group) {

        this.manager = manager;
        startPos = new Vector2();
        targetPos = new Vector2();
        startOrigin = new Vector2();
        endOrigin = new Vector2();

        sprite = DialogPool.getInstance().obtain();
        sprite.setRegionNamed("solmeVel/match");
        group.addActor(sprite);
        state = SolmeVelState.Inactive;
    }

    /**
     * After release the sprite is null, and reset, clearSlot, enterPreInit and onUpdate all need a
     * non-null sprite.
     */
    public void release() {
        setActive(false);

        if (sprite != null) {
            sprite.onReleased();
        }
        sprite = null;

        UpdateRegistry.unregister(this);
    }

    /**
     * Inactive falls into onUpdate's default branch, so the stick stays still; the active flag is
     * left as it is.
     */
    public void reset() {
        stateTime = 0f;
        state = SolmeVelState.Inactive;
        sprite.setVisible(false);
    }

    public void beginHand() {

        if (sprite != null) {
            sprite.setRegionByName("solmeVel/match");
        }
        stateTime = 0f;
        state = SolmeVelState.Hand;
        // The state must already be Hand, because updateHandTarget returns early in any other
        // state.
        updateHandTarget();
        // The origin tween starts from the sprite's x and y and ends at its center, while the
        // angle goes to 270 and the scale to 1.
        startOrigin.x = sprite.getX();
        startOrigin.y = sprite.getY();
        endOrigin.x = sprite.getWidth() * 0.5f;
        endOrigin.y = sprite.getHeight() * 0.5f;
        startScale = sprite.getScaleX();
        endScale = 1f;
        startAngle = sprite.getRotation();
        endAngle = 270f;
        stateTime = 0f;
        handProgress = 0f;
    }

    /**
     * Unlike reset, this deactivates the stick and drops its slot reference, but leaves state and
     * stateTime unchanged.
     */
    public void clearSlot() {
        setActive(false);
        sprite.setVisible(false);
        slot = null;
    }

    public void enterPreInit(MatchSlotData slot, SolmeVelLink linkedSlot) {
        sprite.setRegionByName("solmeVel/match");
        stateTime = 0f;

        this.slot = slot;
        this.linkedSlot = linkedSlot;

        setActive(true);
        sprite.setVisible(true);
        // x equals the screen width, so the sprite starts just off the right edge, at the
        // manager's top-center height, rotated 270 degrees about its center.
        sprite.setX(ScreenMetrics.getWidth());
        sprite.setY(manager.getTopCenter().y);
        ActorUtils.centerOrigin(sprite);
        sprite.setRotation(270f);
        slotIndex = manager.indexOfStick(this);

        // Target x comes from the stick's index and the manager's placed count, so sticks line up
        // across the top; target y keeps the row one sprite height below the screen top.
        float endX = ActorUtils.layoutOffset(slotIndex, sprite.getHeight(), sprite.getHeight(),
                manager.getPlacedCount(), 0f, ScreenMetrics.getWidth() * 0.5f, 0f);

        startPos.x = sprite.getCenterX();
        startPos.y = sprite.getCenterY();

        targetPos.x = endX;
        targetPos.y = ScreenMetrics.getHeight() - sprite.getHeight();
        state = SolmeVelState.PreInit;
    }

    public void enterSlot(MatchSlotData slot) {
        this.slot = slot;

        if (slot != null) {
            // Registers this stick with the slot's controller before the manager removes it from
            // its own list.
            slot.slot.setStick(this);
        }
        stateTime = 0f;
        manager.removeStick(this);

        // The Slot tween starts from wherever the sprite currently is and ends at the slot's
        // stored position, scale, rotation and origin.
        startPos.x = sprite.getCenterX();
        startPos.y = sprite.getCenterY();

        targetPos.x = slot.position.x;
        targetPos.y = slot.position.y;

        // Scale and angle
        startScale = sprite.getScaleX();
        endScale = slot.scale;
        startAngle = sprite.getRotation();
        endAngle = slot.rotation;

        startOrigin.x = sprite.getX();
        startOrigin.y = sprite.getY();
        endOrigin.x = slot.origin.x;
        endOrigin.y = slot.origin.y;

        stateTime = 0f;

        state = SolmeVelState.Slot;

        if (sprite != null) {
            // The matchGreen region is used when the controller of the slot being entered differs
            // from the linked controller; otherwise the plain match region is used.
            if (isWrongSlot()) {
                sprite.setRegionByName("solmeVel/matchGreen");
            } else {

                sprite.setRegionByName("solmeVel/match");
            }
        }
    }

    /**
     * Recomputes the hand-row target from the stick's current index and the placed count, and
     * restarts the position tween from the sprite's current center; calling it mid-tween retargets
     * smoothly.
     */
    public void updateHandTarget() {

        if (state != SolmeVelState.Hand) {
            return;
        }
        handProgress = 0f;

        slotIndex = manager.indexOfStick(this);

        float endX = ActorUtils.layoutOffset(slotIndex, sprite.getHeight(), sprite.getHeight(),
                manager.getPlacedCount(), 0f, ScreenMetrics.getWidth() * 0.5f,
                0f);

        targetPos.x = endX;
        targetPos.y = ScreenMetrics.getHeight() - sprite.getHeight();


        startPos.x = sprite.getCenterX();
        startPos.y = sprite.getCenterY();
    }

    @Override
    public void onUpdate() {
        switch (state) {
            case PreInit:

                // Only the plain scaled delta advances here, so slotDelay staggers the sticks in
                // real scaled seconds.
                stateTime += UpdateRegistry.scaledDelta;

                if (stateTime >= preInitDelay + (slotDelay * slotIndex)) {
                    state = SolmeVelState.Init;
                    stateTime = 0f;
                }

                break;

            case Init:

                // stateTime itself keeps growing, only the easing progress is clamped
                stateTime += UpdateRegistry.scaledDelta * initSpeed;
                float introProgress = MathUtils.clamp(stateTime, 0f, 1f);

                float introX = Interpolation.swingOut.apply(startPos.x, targetPos.x, introProgress);
                float introY = Interpolation.swingOut.apply(startPos.y, targetPos.y, introProgress);

                sprite.setPosition(introX, introY);

                // With initSpeed 2, stateTime reaches 1 after 0.5 s and 2 after 1 s, so the sprite
                // holds at its target for 0.5 s before leaving Init.
                if (stateTime >= 2f) {

                    if (slot != null) {

                        enterSlot(slot);

                    } else {

                        beginHand();
                    }
                }

                break;

            case Hand:

                stateTime += UpdateRegistry.scaledDelta * moveSpeed;
                // Both timers are clamped, so once they reach 1 the Hand pose holds steady each
                // frame.
                stateTime = MathUtils.clamp(stateTime, 0f, 1f);

                handProgress += UpdateRegistry.scaledDelta * moveSpeed;
                handProgress = MathUtils.clamp(handProgress, 0f, 1f);

                float x = Interpolation.swingOut.apply(startPos.x, targetPos.x, handProgress);
                float y = Interpolation.swingOut.apply(startPos.y, targetPos.y, handProgress);

                float originX = Interpolation.slowFast.apply(startOrigin.x, endOrigin.x, stateTime);
                float originY = Interpolation.slowFast.apply(startOrigin.y, endOrigin.y, stateTime);

                float rotate = Interpolation.fastSlow.apply(startAngle, endAngle, stateTime);
                float scaleFactor = Interpolation.linear.apply(startScale, endScale, stateTime);

                sprite.setScale(scaleFactor);
                sprite.setOrigin(originX, originY);
                sprite.setRotation(rotate);
                sprite.setPosition(x, y);

                break;

            case Slot:
                stateTime += UpdateRegistry.scaledDelta * moveSpeed;
                stateTime = MathUtils.clamp(stateTime, 0f, 1f);

                // swingIn backs away from the target slightly before moving in, unlike the
                // swingOut overshoot used on the way up.
                float transitionX = Interpolation.swingIn.apply(startPos.x, targetPos.x, stateTime);
                float transitionY = Interpolation.swingIn.apply(startPos.y, targetPos.y, stateTime);

                float slotOriginX = Interpolation.slowFast.apply(startOrigin.x, endOrigin.x, stateTime);
                float slotOriginY = Interpolation.slowFast.apply(startOrigin.y, endOrigin.y, stateTime);

                float transitionAngle = Interpolation.fastSlow.apply(startAngle, endAngle, stateTime);
                float transitionScale = Interpolation.linear.apply(startScale, endScale, stateTime);

                sprite.setScale(transitionScale);
                sprite.setOrigin(slotOriginX, slotOriginY);
                sprite.setRotation(transitionAngle);
                sprite.setPosition(transitionX, transitionY);

                break;

            case Win:
                stateTime += UpdateRegistry.scaledDelta;

                // Scale grows from endScale - 0.5 to endScale over winDuration; with endScale 1,
                // it goes from 0.5 to 1 in 0.5 s.
                float scaleFactorTime = Interpolation.swingOut.apply(
                        endScale - 0.5f, endScale, stateTime / winDuration);

                sprite.setScale(scaleFactorTime);

                if (stateTime >= winDuration) {
                    stateTime = 0f;
                    state = SolmeVelState.WinEnd;

                    sprite.setRegionByName("solmeVel/matchBurn");
                }

                break;
            // Inactive and WinEnd land here, so the sprite keeps its last pose.
            default:
                break;
        }
    }

    public void enterWin() {
        // A win only starts from Slot; calls in any other state do nothing.
        if (state != SolmeVelState.Slot) {
            return;
        }
        state = SolmeVelState.Win;
        stateTime = 0f;
    }
}
