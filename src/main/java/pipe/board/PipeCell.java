/*
 * One pipe piece inside a slot: it keeps its type, a quarter-turn rotation and its current flow
 * value, and hands drawing and turning to a PipeRotateAnimator it starts at construction. PipeFlow
 * sets the flow through propagateFlow, which mixes values with resolveFlow and combineFlow, and
 * the shape finds neighbours from the rotation. After release all links are cut and the cell can't
 * be used.
 */
package pipe.board;

import app.popup.pool.PooledDialog;

import game.pipe.flow.PipeShape;
import game.pipe.flow.PipeShapeFactory;

import com.badlogic.gdx.scenes.scene2d.Group;

public class PipeCell {
    public PipeSlot slot;
    /**
     * Ones digit of the slot code; 1 and 2 mark sources and sinks, which never turn.
     */
    public int type;
    public int rotation;
    public PipeBoard board;
    public PipeShape shape;
    public int initialFlow;
    public int flow;
    public PipeRotateAnimator animator;

    public PipeCell(int flowValue, int type, int rotation, float sizeRatio, PipeSlot slot, PooledDialog background, Group boardRoot) {
        this.type = type;
        this.rotation = rotation;
        this.slot = slot;
        this.board = slot.getBoard();
        this.shape = PipeShapeFactory.forType(type);

        // Types 1 and 2 keep flowValue as a fixed flow. Every other type starts empty and only
        // takes flow from neighbours.
        if (type == 1 || type == 2) {
            initialFlow = flowValue;
            flow = flowValue;
        } else {
            initialFlow = 0;
            flow = 0;
        }

        animator = new PipeRotateAnimator(sizeRatio, this, background, boardRoot);
        animator.begin();
    }

    public PipeSlot getSlot() {
        return slot;
    }

    public int getInitialFlow() {
        return initialFlow;
    }

    public PipeCell[] getNeighbors() {
        return shape.neighbors(this, board);
    }

    /**
     * Also folds rotation back into 0..3; each step is -90 degrees, so rotation 3 gives -270.
     */
    public float getAngle() {
        rotation%=4;
        return rotation*-90;
    }

    public int getRotationStep() {
        return rotation%=4;
    }

    public int getType() {
        return type;
    }

    public int getFlow() {
        return flow;
    }

    public void release() {
        animator.release();
        animator = null;
        slot = null;
        board = null;
        shape = null;
    }

    public void rotateStep() {
        if (type == 1 || type == 2) return;
        // Wraps 3 back to 0.
        rotation = ++rotation%4;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
        this.rotation = rotation%4;
    }

    public void propagateFlow(int incomingFlow) {
        // A cell with a fixed flow keeps it whatever arrives.
        if (initialFlow != 0) {
            flow = initialFlow;
            return;
        }

        // A zero call clears the cell first, which is how PipeFlow.reset empties it; otherwise the
        // incoming flow is mixed into what is there.
        if (incomingFlow == 0) flow = 0;
        flow = resolveFlow(incomingFlow, flow);
    }

    // Tries both orders so a mixed flow is found whichever value arrives first
    public final int resolveFlow(int incoming, int current) {
        // E.g. incoming 2 onto current 1: combineFlow(2, 1) falls through to 2, which is ≤ 3, so
        // combineFlow(1, 2) is tried and gives 5.
        int result = combineFlow(incoming, current);
        return (result <= 3) ? combineFlow(current, incoming) : result;
    }

    public void animate() {
        animator.startRotation(this);
    }

    // Mixes two flow values; values above 3 are combinations of the basic ones
    public final int combineFlow(int incoming, int current) {
        // 1 with 2 gives 5, 1 with 3 gives 6, 2 with 3 gives 4, and a pair value with the
        // remaining basic one gives 7; unlisted pairs keep the incoming value, e.g. 7 onto 1 stays
        // 7.
        if (incoming == 1 && current == 2) return 5;
        if (incoming == 1 && current == 3) return 6;
        if (incoming == 2 && current == 3) return 4;
        if (incoming == 4 && current == 1) return 7;
        if (incoming == 5 && current == 3) return 7;
        if (incoming == 6 && current == 2) return 7;

        if (incoming == 0 && current == 0) return 0;
        if (incoming == 0) return current;
        if (current == 0) return incoming;

        return incoming;
    }
}
