/*
 * Runs a Tower of Hanoi round. Three stacks hold the disk actors for each pole, and every move
 * goes through moveDisk, which lets only the top disk move, onto an empty pole or a larger disk.
 * finishMove counts player moves and reports a win once the goal stack holds diskCount disks.
 * initialize builds the layout and nine disks; startLevel then stacks the chosen number on the
 * source pole and can scramble them with half an optimal solution plus random legal moves.
 * onUpdate steps a state machine that waits two one-second phases, then dispatches the running
 * time each frame, with counts and status going out through the IntEvents, FloatEvents and
 * GameStatusEvents channels.
 */
package app.hanoi.disk;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.velsavan.zenlatec.commonEvent.GameStatus;
import com.velsavan.zenlatec.game.hanoiTower.logic.HanoiTowerDiskState;
import com.velsavan.zenlatec.game.hanoiTower.logic.HanoiTowerPole;
import com.velsavan.zenlatec.game.hanoiTower.logic.HanoiTowerRandom;
import com.velsavan.zenlatec.quiz.QuizResult;

import app.audio.AudioManager;
import app.events3.FloatEvents;
import app.events3.GameStatusEvents;
import app.events3.IntEvents;
import app.screen.hanoitower.HanoiTowerScreen;
import app.ui.dialog.result.ResultData;
import app.screen2.ScreenMetrics;
import app.update.Activatable;
import app.update.UpdateRegistry;
import app.util.Analytics;
import app.util.MathUtil;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class HanoiGameLogic extends Activatable {
    public int diskCount = 0;

    /**
     * Kept with diskCount so restartLevel can replay the same setup.
     */
    public boolean useRandomMoves = false;

    public int moveCount = 0;
    public float elapsedTime = 0;

    /**
     * Every HanoiTowerRandom value, shuffled in place by shuffleRandomMoves.
     */
    public List<HanoiTowerRandom> randomMoves;
    /**
     * 0 and 1 are the one-second intro phases, 2 is play with the timer shown, and 3 is won.
     * onUpdate's default branch does nothing for 3, so the shown time stops there.
     */
    public int gameState = 0;

    /**
     * Set by moveTopDisk to the disk it tries to move, even when that move is refused.
     */
    public DiskActor selectedDisk;

    public HanoiTowerScreen screen;
    public Group stage;

    public HanoiBoardLayout layout;

    /**
     * Pole centre x values and the lowest disk's y, filled by initialize.
     */
    public float sourceX, alterX, goalX, diskBaseY;

    public HashMap<Integer, DiskActor> disks;
    public ResultData result;

    public Stack<DiskActor> sourceStack;
    public Stack<DiskActor> alterStack;
    public Stack<DiskActor> goalStack;

    /**
     * The last move tried by applyRandomMove, used to refuse its immediate reverse.
     */
    public HanoiTowerRandom lastRandomMove;

    public HanoiGameLogic(Group stage, HanoiTowerScreen screen) {
        randomMoves = MathUtil.enumValues(HanoiTowerRandom.class);
        this.screen = screen;
        this.stage = stage;
        disks = new HashMap();
        result = new ResultData();
        sourceStack = new Stack();
        alterStack = new Stack();
        goalStack = new Stack();
    }

    @Override
    public void onUpdate() {
        // Time keeps accumulating in every state; each phase change resets it, so play time starts
        // at 0.
        elapsedTime += UpdateRegistry.delta;
        // Manage game state
        switch (gameState) {
            case 0:
                if (elapsedTime >= 1f) {
                    elapsedTime = 0f;
                    for (DiskActor disk : disks.values()) {
                        // Only disks that startLevel marked Start are released to Idle here.
                        if (disk.getDiskState() == HanoiTowerDiskState.Start) {
                            disk.setDiskState(HanoiTowerDiskState.Idle);
                            disk.setOffsetY(ScreenMetrics.getHeight() * 0.95f);
                        }
                    }
                    gameState = 1;
                }
                break;
            case 1:
                if (elapsedTime >= 1f) {
                    elapsedTime = 0f;

                    gameState = 2;
                }
                break;
            case 2:
                // Sends the running time every frame while playing.
                FloatEvents.dispatch(elapsedTime);
                break;
            default:
                break;
        }
    }

    /**
     * Called after each player move. The counter is bumped first, so a win counts its last move,
     * and dispatched whether or not the puzzle is solved.
     */
    public void finishMove() {
        ++moveCount;
        if (isSolved()) {
            // Setting 3 stops the time dispatch in onUpdate, and disabling touch blocks further
            // input on the board group.
            gameState = 3;
            stage.setTouchable(Touchable.disabled);
            AudioManager.instance.playSound("audio/finish.mp3");
            result.onHome = screen.menuAction;
            result.onReplay = screen.restartAction;
            result.result = QuizResult.WIN_1_START;
            result.levelName = "";
            result.levelNumber = moveCount;
            result.starCount = 1;
            // Dispatched before analytics, which gets whole seconds: 73.9 elapsed reports as 73.
            GameStatusEvents.dispatch(GameStatus.COMPLETE, result);
            // Send hanoi tower complete analytic event
            Analytics.trackHanoiTowerComplete(diskCount, useRandomMoves, moveCount, MathUtils.floor(elapsedTime));
        }
        // Listeners get the new count. startLevel dispatches 0 to reset it.
        IntEvents.dispatch(moveCount);
    }

    /**
     * None has no position and yields 0.
     */
    public final float getPoleX(HanoiTowerPole pole) {
        switch (pole) {
            case Goal:
                return goalX;
            case Alter:
                return alterX;
            case Source:
                return sourceX;
        }
        return 0f;
    }

    /**
     * None yields null; moveDisk calls this for a disk's own pole only after isValidTop has ruled
     * out None.
     */
    public Stack<DiskActor> getPoleStack(HanoiTowerPole pole) {
        switch (pole) {
            case Goal:
                return goalStack;
            case Alter:
                return alterStack;
            case Source:
                return sourceStack;
        }
        return null;
    }

    /**
     * Picks the first pole within 50 of disk.getCenterX(), checking Source, then Alter, then Goal. If
     * none matches, None reaches moveDisk, where findTargetStack returns null and the move is
     * refused.
     */
    public void snapToPole(DiskActor disk) {
        HanoiTowerPole pole = HanoiTowerPole.None;
        if (Math.abs(disk.getCenterX() - sourceX) < 50f) {
            pole = HanoiTowerPole.Source;
        } else if (Math.abs(disk.getCenterX() - alterX) < 50f) {
            pole = HanoiTowerPole.Alter;
        } else if (Math.abs(disk.getCenterX() - goalX) < 50f) {
            pole = HanoiTowerPole.Goal;
        }

        moveDisk(disk, pole);
    }

    /**
     * Returns false when the move reverses the last one, the source pole is empty or the target
     * holds a smaller disk. lastRandomMove is updated before the attempt, so a refused move still
     * sets what the next call may not reverse.
     */
    public final boolean applyRandomMove(HanoiTowerRandom move) {
        // Don't allow reverse moves
        if (HanoiTowerRandom.isReverse(move, lastRandomMove)) return false;

        lastRandomMove = move;

        switch (move) {
            case Source_Alter:
                return moveTopDisk(sourceStack, HanoiTowerPole.Alter);
            case Source_Goal:
                return moveTopDisk(sourceStack, HanoiTowerPole.Goal);
            case Alter_Source:
                return moveTopDisk(alterStack, HanoiTowerPole.Source);
            case Alter_Goal:
                return moveTopDisk(alterStack, HanoiTowerPole.Goal);
            case Goal_Alter:
                return moveTopDisk(goalStack, HanoiTowerPole.Alter);
            case Goal_Source:
                return moveTopDisk(goalStack, HanoiTowerPole.Source);
        }

        return false;
    }

    public final boolean moveTopDisk(Stack<DiskActor> stack, HanoiTowerPole pole) {
        // An empty pole leaves selectedDisk as it was.
        if (stack.isEmpty()) {
            return false;
        }

        selectedDisk = stack.peek();
        return moveDisk(selectedDisk, pole);
    }

    /**
     * Treats the disk as the top one when the top of its own pole has the same size, so disk sizes
     * must differ; a disk on None is never movable.
     */
    public boolean isValidTop(DiskActor disk) {
        switch (disk.getPole()) {
            case Source:
                if (sourceStack.peek().getSize() != disk.getSize()) {
                    return false;
                }
                break;
            case Alter:
                if (alterStack.peek().getSize() != disk.getSize()) {
                    return false;
                }
                break;
            case Goal:
                if (goalStack.peek().getSize() != disk.getSize()) {
                    return false;
                }
                break;
            case None:
                return false;
        }

        return true;
    }

    /**
     * Returns the pole's stack when it is empty or its top is strictly larger, else null; None or
     * an equal size gives null. For example, a size-3 disk may land on a size-5 top but not on a
     * size-2 one.
     */
    public final Stack<DiskActor> findTargetStack(DiskActor disk, HanoiTowerPole pole) {
        switch (pole) {
            case Source:
                if (sourceStack.isEmpty()) {
                    return sourceStack;
                }

                if (sourceStack.peek().getSize() > disk.getSize()) {
                    return sourceStack;
                }
                break;
            case Alter:
                if (alterStack.isEmpty()) {
                    return alterStack;
                }

                if (alterStack.peek().getSize() > disk.getSize()) {
                    return alterStack;
                }
                break;
            case Goal:
                if (goalStack.isEmpty()) {
                    return goalStack;
                }

                if (goalStack.peek().getSize() > disk.getSize()) {
                    return goalStack;
                }
                break;
            case None:
                break;
        }

        return null;
    }

    /**
     * moveDisk only ever puts a smaller disk on a larger one, so the count alone decides the win.
     */
    public final boolean isSolved() {
        return goalStack.size() >= diskCount;
    }

    public void startLevel(int diskCount, boolean useRandomMoves) {
        gameState = 0;
        moveCount = 0;
        elapsedTime = 0f;
        // Resets the shown count and timer before the intro begins.
        IntEvents.dispatch(0);
        FloatEvents.dispatch(elapsedTime);

        for (DiskActor disk : disks.values()) {
            // Disks that the loop below does not place stay In_Active and are skipped at the end.
            disk.setDiskState(HanoiTowerDiskState.In_Active);
        }

        this.diskCount = diskCount;
        this.useRandomMoves = useRandomMoves;

        int maxDisks = 9;
        // Clamped to 2..9 because only nine disks exist, so 12 gives 9 and 1 gives 2; the
        // diskCount field keeps the unclamped value.
        int activeDisks = MathUtils.clamp(diskCount, 2, maxDisks);

        sourceStack.clear();
        alterStack.clear();
        goalStack.clear();

        // Counts down, so the highest key is pushed first and key 1 ends on top. Each disk sits 80
        // above the previous one; for example, the third disk pushed goes at diskBaseY + 160.
        for (int i = maxDisks; i > 0; i--) {
            DiskActor disk = null;
            if (i <= activeDisks) {
                disk = disks.get(i);
                HanoiTowerPole pole = HanoiTowerPole.Source;
                disk.placeOn(pole, diskBaseY + sourceStack.size() * 80, getPoleX(pole));
                sourceStack.push(disk);
            }
        }

        if (useRandomMoves) {
            // First build the list of moves that solves the puzzle
            int totalMove = (int) Math.pow(2, this.diskCount) - 1;
            // For 4 disks there are 2^4 - 1 = 15 optimal moves; floor(7.5) = 7 of them are
            // replayed, then 7 random moves follow.
            ArrayList<HanoiTowerRandom> solution = buildSolution(this.diskCount);

            // Perform the half of the move we already have in the list
            for (int i = 0; i < MathUtils.floor(solution.size() * 0.5f); i++) {
                // Setup moves call moveDisk directly, not finishMove, so moveCount stays 0 and no
                // win is checked.
                applyRandomMove(solution.get(i));
            }

            // Then apply random moves for half of the optimal move count
            int shuffleCount = MathUtils.floor(totalMove * 0.5f);
            // Resets the reversal guard to a fixed move, so the first random move is not judged
            // against the last solution move.
            lastRandomMove = HanoiTowerRandom.Goal_Source;
            selectedDisk = null;

            for (int i = 0; i < shuffleCount; i++) {
                shuffleRandomMoves();
            }
        }

        for (DiskActor disk : disks.values()) {
            // Only disks whose state changed after being marked In_Active above become Start,
            // which onUpdate turns to Idle after a second.
            if (disk.getDiskState() != HanoiTowerDiskState.In_Active) {
                disk.setDiskState(HanoiTowerDiskState.Start);
            }
        }

        GameStatusEvents.dispatch(GameStatus.START, null);
        setInputEnabled(true);
        stage.setTouchable(Touchable.enabled);
    }

    /**
     * Applies at most one move: the first legal one in a fresh random order.
     */
    public final void shuffleRandomMoves() {
        Collections.shuffle(randomMoves);
        for (HanoiTowerRandom move : randomMoves) {
            if (applyRandomMove(move)) {
                return;
            }
        }
    }

    /**
     * Empties the disk map, so initialize must run again before startLevel, which looks disks up
     * by key.
     */
    public void clearDisks() {
        setActive(false);

        for (DiskActor disk : disks.values()) {
            disk.setActive(false);
            UpdateRegistry.unregister(disk);
        }

        disks.clear();
        sourceStack.clear();
        alterStack.clear();
        goalStack.clear();
    }

    public void restartLevel() {
        startLevel(diskCount, useRandomMoves);
    }

    /**
     * Shows or hides the whole group; touch is switched separately with setTouchable.
     */
    public void setInputEnabled(boolean enabled) {
        stage.setVisible(enabled);
    }

    /**
     * Must run before startLevel: pole positions and diskBaseY come from the layout, and the disks
     * keyed 1 to 9 are created here.
     */
    public void initialize() {
        // Create ui widgets
        layout = new HanoiBoardLayout(stage);

        // Find the poles' center x coordinates
        sourceX = layout.sourcePole.getX() + layout.sourcePole.getWidth() * 0.5f;
        alterX = layout.alterPole.getX() + layout.alterPole.getWidth() * 0.5f;
        goalX = layout.goalPole.getX() + layout.goalPole.getWidth() * 0.5f;

        // Base height for the lowest disk, just below the top of the board
        diskBaseY = layout.board.getY() + layout.board.getHeight() - 10f;

        // Keys 1 to 9 match the keys startLevel looks up.
        disks.clear();
        for (int i = 1; i <= 9; i++) {
            DiskActor disk = new DiskActor(i, this, stage);
            disks.put(i, disk);
        }

        setActive(true);
    }

    /**
     * Returns the 2^n - 1 optimal moves from source to goal; n of 0 gives an empty list.
     */
    public final ArrayList<HanoiTowerRandom> buildSolution(int n) {
        ArrayList<HanoiTowerRandom> solution = new ArrayList<HanoiTowerRandom>();
        solveHanoi(n, 'S', 'G', 'A', solution);
        return solution;
    }

    public boolean moveDisk(DiskActor disk, HanoiTowerPole pole) {
        // The checks run in order: same pole, then top of its own pole, then target legality. Any
        // failure leaves all stacks unchanged.
        if (disk.getPole() == pole) {
            return false;
        }

        if (!isValidTop(disk)) {
            return false;
        }

        Stack<DiskActor> stack = findTargetStack(disk, pole);
        if (stack == null) {
            return false;
        }

        // Pops while disk.getPole() still names the old pole, before placeOn is given the new one.
        getPoleStack(disk.getPole()).pop();
        stack.push(disk);

        // Height follows the new stack index; for example, landing on two disks gives diskBaseY +
        // 160.
        disk.placeOn(pole, diskBaseY + ((stack.size() - 1) * 80), getPoleX(pole));
        return true;
    }

    /**
     * Moves n-1 disks to the spare pole, the largest to the destination, then the n-1 onto it. For
     * n of 2 from S to G this gives Source_Alter, Source_Goal, Alter_Goal.
     */
    public final void solveHanoi(int n, char source, char destination, char alter, ArrayList<HanoiTowerRandom> solution) {
        if (n == 0) return;

        solveHanoi(n - 1, source, alter, destination, solution);
        if (source == 'S' && destination == 'G') {
            solution.add(HanoiTowerRandom.Source_Goal);
        } else if (source == 'S' && destination == 'A') {
            solution.add(HanoiTowerRandom.Source_Alter);
        } else if (source == 'A' && destination == 'S') {
            solution.add(HanoiTowerRandom.Alter_Source);
        } else if (source == 'A' && destination == 'G') {
            solution.add(HanoiTowerRandom.Alter_Goal);
        } else if (source == 'G' && destination == 'A') {
            solution.add(HanoiTowerRandom.Goal_Alter);
        } else if (source == 'G' && destination == 'S') {
            solution.add(HanoiTowerRandom.Goal_Source);
        }

        solveHanoi(n - 1, alter, destination, source, solution);
    }
}
