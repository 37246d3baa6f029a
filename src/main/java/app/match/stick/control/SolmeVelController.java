/*
 * Base slot controller that owns a pooled, clickable slot sprite. When the slot is empty, a click
 * asks SolmeVelManager for a stick for the slot data returned by the subclass's findSlot. When it
 * is full, a click tries to hand the held stick back. Each successful change flips matched and
 * triggers the manager's completion check. The selected and highlighted flags feed updateOutline,
 * and dispose returns the sprite to its pool.
 */
package app.match.stick.control;

import app.match.stick.level.SolmeVelManager;
import app.match.stick.model.SolmeVelActor;
import app.popup.pool.DialogPool;
import app.popup.pool.PooledDialog;
import app.util.ActorUtils;
import app.util.Callback;

public abstract class SolmeVelController {

    // Gets the slot that the controller belongs to
    public abstract MatchSlotData findSlot();

    public SolmeVelActor stick;

    public boolean matched;

    public SolmeVelActor getStick() {
        return stick;
    }

    public boolean isMatched() {
        return matched;
    }

    public PooledDialog matchSprite;

    public SolmeVelController() {
        matchSprite = DialogPool.getInstance().obtainEnabled();
        matchSprite.setRegionNamed("solmeVel/matchSlot");
        ActorUtils.centerOrigin(matchSprite);
        matchSprite.setCallback(new Callback() {
            @Override
            public void invoke() {
                // The manager picks which stick, if any, fills this slot; a null result leaves the
                // stick and matched unchanged.
                if (matched == false) {
                    MatchSlotData slot = findSlot();
                    SolmeVelActor stick = SolmeVelManager.instance.takeStick(slot);

                    if (stick != null) {
                        setStick(stick);
                        // matched was false on this branch, so the toggle sets it to true.
                        matched = !matched;
                        SolmeVelManager.instance.checkCompletion();

                    }
                } else {
                    // The stick is released only if the manager accepts it back; on refusal both
                    // the stick and matched stay as they are.
                    if (getStick() != null && SolmeVelManager.instance.placeStick(getStick())) {
                        setStick(null);
                        matched = !matched;
                        SolmeVelManager.instance.checkCompletion();
                    }
                }
            }
        });
    }

    public void dispose() {
        // Nulling the field makes a second dispose skip onReleased.
        if (matchSprite != null) {
            matchSprite.onReleased();
        }
        matchSprite = null;
    }

    public boolean selected;

    public void setSelected(boolean value) {
        selected = value;

    }

    public void setStick(SolmeVelActor value) {
        stick = value;
    }

    public boolean highlighted;

    public void setHighlighted(boolean value) {
        highlighted = value;
    }

    public void updateOutline() {

        // The outline applies only when exactly one of the two flags is true; if both or neither
        // are set, the sprite is untouched. Nothing here switches the region back.
        if (selected != highlighted) {
            matchSprite.setRegionNamed("solmeVel/matchOutline");

            SolmeVelManager.instance.addOutline(matchSprite);
        }
    }
}
