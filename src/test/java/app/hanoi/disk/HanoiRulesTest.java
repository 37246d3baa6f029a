/*
 * Unit checks on HanoiGameLogic that need no disk actors: the solution list, the rule against
 * undoing the last random move, the win count on the goal pole, the move counter and the play
 * clock. Each test works on one logic object built on an empty Group, sets its package-visible
 * fields directly and listens on the static IntEvents and FloatEvents lists. Those lists and the
 * UpdateRegistry are static, so they are emptied after every test to keep listeners and
 * registrations from reaching the next one.
 */
package app.hanoi.disk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velsavan.zenlatec.game.hanoiTower.logic.HanoiTowerRandom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import app.events3.FloatEvents;
import app.events3.IntEvents;
import app.update.UpdateRegistry;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * HanoiGameLogic's rules that hold without disks. A DiskActor builds its view from the pooled
 * widgets at construction, which need the atlas and font, and the win path plays a sound through
 * AudioManager; so legal and illegal moves, startLevel's random start and the COMPLETE event are
 * not exercised here.
 */
public class HanoiRulesTest {

    /**
     * A fresh logic per test, as JUnit makes a new instance of the class for each test method.
     */
    private final HanoiGameLogic logic = new HanoiGameLogic(new Group(), null);

    @After
    public void clearListeners() {
        IntEvents.listeners.clear();
        FloatEvents.listeners.clear();
        UpdateRegistry.unregister(logic);
    }

    @Test
    public void theRandomStartFollowsTheOptimalSolution() {
        // startLevel plays the first half of this list before its random moves.
        assertEquals(Arrays.asList(
                HanoiTowerRandom.Source_Goal, HanoiTowerRandom.Source_Alter, HanoiTowerRandom.Goal_Alter,
                HanoiTowerRandom.Source_Goal,
                HanoiTowerRandom.Alter_Source, HanoiTowerRandom.Alter_Goal, HanoiTowerRandom.Source_Goal),
                logic.buildSolution(3));
    }

    @Test
    public void aRandomMoveNeverUndoesTheOneBefore() {
        // The reverse of Source_Alter is refused: the call returns false and lastRandomMove keeps
        // its value.
        logic.lastRandomMove = HanoiTowerRandom.Source_Alter;
        assertFalse(logic.applyRandomMove(HanoiTowerRandom.Alter_Source));
        assertEquals(HanoiTowerRandom.Source_Alter, logic.lastRandomMove);

        // Any other move is tried; from an empty pole it fails but still counts as the last one.
        assertFalse(logic.applyRandomMove(HanoiTowerRandom.Goal_Alter));
        assertEquals(HanoiTowerRandom.Goal_Alter, logic.lastRandomMove);
    }

    @Test
    public void theWinNeedsEveryDiskOnTheGoalPole() {
        // Only the goal stack's size is compared with diskCount: 2 of 3 is not a win, 3 of 3 is.
        logic.diskCount = 3;
        // The rule only counts the goal pole's disks.
        logic.goalStack.push(null);
        logic.goalStack.push(null);
        assertFalse(logic.isSolved());
        logic.goalStack.push(null);
        assertTrue(logic.isSolved());
    }

    @Test
    public void aReleaseBeforeTheWinCountsOneMove() {
        List<Integer> moves = new ArrayList<>();
        IntEvents.listeners.add(moves::add);
        logic.diskCount = 2;

        // Each release sends the running move count on IntEvents, 1 then 2; with nothing on the
        // goal pole there is no win, so gameState stays 0.
        logic.finishMove();
        logic.finishMove();

        assertEquals(Arrays.asList(1, 2), moves);
        assertEquals(0, logic.gameState);
    }

    @Test
    public void theClockRunsOnlyInPlayAfterTheTwoIntroSeconds() {
        List<Float> times = new ArrayList<>();
        FloatEvents.listeners.add(times::add);
        UpdateRegistry.delta = 1f;

        // Two updates of 1 s end the two-second intro: gameState turns 2 and no time has been sent
        // yet.
        logic.onUpdate();
        logic.onUpdate();
        assertEquals(2, logic.gameState);
        assertTrue(times.isEmpty());

        UpdateRegistry.delta = 0.5f;
        // In play each update adds delta to the clock and sends the total, 0.5 then 1.0.
        logic.onUpdate();
        logic.onUpdate();
        assertEquals(Arrays.asList(0.5f, 1f), times);

        // In state 3 the clock stops and sends nothing.
        logic.gameState = 3;
        logic.onUpdate();
        assertEquals(2, times.size());
    }
}
