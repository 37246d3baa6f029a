/*
 * Drives the match-stick screens end to end under Robolectric, with Android graphics shadowed and
 * the libGDX Android backend instrumented, using GameHost taps, drags and waits. Saved progress is
 * written into a SolmeVelDataStore before the match button is opened, so the level list is built
 * from a chosen current level. Views and dialogs are reached through the ViewManager and
 * DialogManager maps and the SolmeVelManager instance. solve plays a level's answer by tapping
 * slot sprites at screen points. The waits give transitions and the start and end animations time
 * to finish before anything is read.
 */
package app.solmevel;

import static app.host.GameHost.currentView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.game.match.data.schema.SolmeVelData;
import com.velsavan.zenlatec.game.match.view.chooseLevel.SolmeVelLevelScrollItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.dialog.DialogManager;
import app.host.GameHost;
import app.host.ShadowAndroidGraphics;
import app.match.level.choose.LevelChooseView;
import app.match.stick.control.SolmeVelController;
import app.match.stick.hex.TriangleBoard;
import app.match.stick.hex.TriangleEdge;
import app.match.stick.level.SolmeVelManager;
import app.match.stick.model.SolmeVelActor;
import app.match.view.GameScreen;
import app.progress.GameProgress;
import app.solmevel.level.MatchLevel;
import app.solmevel.level.number.NumberBoard;
import app.solmevel.progress.LevelProgress;
import app.solmevel.progress.SolmeVelDataStore;
import app.ui.dialog.notify.NotifyDialog;
import app.ui.dialog.result.ResultDialog;
import app.view.ViewManager;
import match.stick.grid.SquareGrid;
import ui.paging.Page;

/**
 * The match-stick jobs through the running app: the level list, playing a square, a triangle and
 * the number level to their end, and the rules, replay, hint and home buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MatchJobsTest {

    @Test
    public void theLevelListTicksPassedLevelsLocksLaterOnesAndOpensTheCurrentOne() {
        // Each test starts a new host at the home view.
        GameHost host = GameHost.startAtHome();
        // The save goes in before openMatch, so the list is built with current level 3: level 1 is
        // passed, level 3 is current and level 4 is locked.
        saveCurrentLevel(3);
        openMatch(host);
        assertEquals(ViewIndex.MATCH_STICK_LEVEL_CHOOSE, currentView());

        SolmeVelLevelScrollItem passed = tile(1), current = tile(3), locked = tile(4);
        assertTrue(passed.tickImage.isVisible() && !passed.numberLabel.isVisible() && !passed.lockImage.isVisible());
        assertTrue(current.numberLabel.isVisible() && !current.tickImage.isVisible() && !current.lockImage.isVisible());
        assertEquals("3", current.numberLabel.getText().toString());
        assertTrue(locked.lockImage.isVisible() && !locked.numberLabel.isVisible());
        assertEquals("solmeVel/levelOff", locked.background.regionName);

        host.tap(locked.background);
        // Tapping a locked tile leaves the list open.
        host.waitSeconds(2);
        assertEquals(ViewIndex.MATCH_STICK_LEVEL_CHOOSE, currentView());

        host.tap(current.background);
        host.waitSeconds(6);
        assertEquals(ViewIndex.MATCH_STICK_GAME, currentView());
        // The game opens on the level of the tapped tile.
        assertEquals(3, SolmeVelManager.instance.level.levelId);

        host.tap(board().layout.homeButton);
        host.waitSeconds(2);
        assertEquals(ViewIndex.MATCH_STICK_LEVEL_CHOOSE, currentView());
        // The header's back button leads from the list back to home.
        host.tap(((LevelChooseView) ViewManager.getInstance().current).header.backButton);
        host.waitSeconds(2.5f);
        assertEquals(ViewIndex.HOME, currentView());
    }

    @Test
    public void aSquareLevelIsWonByPlacingTheStickAndTheNextLevelOpens() {
        GameHost host = GameHost.startAtHome();
        openMatch(host);
        host.tap(tile(1).background);
        host.waitSeconds(6);
        assertEquals("1/1", board().layout.movesLabel.getText().toString());
        assertEquals("Add 1 stick(s) to make 1 square(s)", board().layout.hintLabel.getText().toString());

        solve(host);
        // The moves label drops from 1/1 to 0/1 once the one stick is placed.
        assertEquals("0/1", board().layout.movesLabel.getText().toString());
        host.waitSeconds(6);
        for (SolmeVelActor stick : SolmeVelManager.instance.spawnedSticks) {
            // After the win, every stick on the board shows the burning region.
            assertEquals("solmeVel/matchBurn", stick.sprite.regionName);
        }
        assertEquals("solmeVel/fire", SolmeVelManager.instance.winImage.regionName);
        assertTrue(SolmeVelManager.instance.winImage.isVisible());
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        // Winning level 1 moves the current level to 2 in memory, and a fresh store loaded from
        // preferences holds 2 as well, so the change was saved.
        assertEquals(2, LevelProgress.getInstance().getCurrentLevel());
        SolmeVelDataStore saved = new SolmeVelDataStore("solmeVel", SolmeVelData.class);
        saved.load();
        assertEquals(2, saved.data.currentLevel);

        // The result dialog's backButton opens the next level rather than the list, as the asserts
        // that follow show.
        host.tap(((ResultDialog) DialogManager.getInstance().dialogs.get(DialogIndex.RESULT)).layout.backButton);
        host.waitSeconds(6);
        assertEquals(2, SolmeVelManager.instance.level.levelId);
        assertEquals("Move 1 stick(s) to make 2 square(s)", board().layout.hintLabel.getText().toString());
        solve(host);
        host.waitSeconds(6);
        assertEquals(3, LevelProgress.getInstance().getCurrentLevel());
        // At the board's scale of 80 % each stick lies over its slot.
        for (SolmeVelActor stick : SolmeVelManager.instance.spawnedSticks) {
            // Comparing rounded screen centres checks that each placed stick's sprite sits over
            // its slot's sprite.
            assertEquals(centre(stick.slot.slot.matchSprite), centre(stick.sprite));
        }
    }

    @Test
    public void aTriangleLevelAndTheNumberLevelAreWon() {
        GameHost host = GameHost.startAtHome();
        // With current level 6 saved, tiles 4 and 6 are both open.
        saveCurrentLevel(6);
        openMatch(host);
        host.tap(tile(4).background);
        host.waitSeconds(6);
        // Level 4 is played on a TriangleBoard.
        assertTrue(SolmeVelManager.instance.completionCheck instanceof TriangleBoard);
        assertEquals("Add 1 stick(s) to make 1 triangle(s)", board().layout.hintLabel.getText().toString());
        // The sticks from the first row's first two nodes to the node between them below (60° and
        // 120°) meet at that node.
        TriangleBoard triangles = (TriangleBoard) SolmeVelManager.instance.completionCheck;
        Vector2 left = farEnd(triangles.edges.get(new TriangleEdge(triangles.grid[0][0], triangles.grid[1][0], triangles)));
        Vector2 right = farEnd(triangles.edges.get(new TriangleEdge(triangles.grid[0][1], triangles.grid[1][0], triangles)));
        assertEquals(left.x, right.x, 1f);
        assertEquals(left.y, right.y, 1f);
        solve(host);
        host.waitSeconds(6);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));

        // The result dialog's homeButton returns to the level list, where tile 6 is then opened.
        host.tap(((ResultDialog) DialogManager.getInstance().dialogs.get(DialogIndex.RESULT)).layout.homeButton);
        host.waitSeconds(3);
        host.tap(tile(6).background);
        host.waitSeconds(6);
        assertTrue(SolmeVelManager.instance.completionCheck instanceof NumberBoard);
        assertEquals("Move 1 stick(s) to make the sum right", board().layout.hintLabel.getText().toString());
        solve(host);
        host.waitSeconds(6);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        // Winning level 6 leaves the current level at 6.
        assertEquals(6, LevelProgress.getInstance().getCurrentLevel());
    }

    @Test
    public void rulesReplayHintAndHomeButtons() {
        GameHost host = GameHost.startAtHome();
        openMatch(host);
        host.tap(tile(1).background);
        host.waitSeconds(6);

        // The rules button opens the notify dialog showing the level's hint text.
        host.tap(board().layout.ruleButton);
        host.waitSeconds(1);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.NOTIFY));
        NotifyDialog notify = (NotifyDialog) DialogManager.getInstance().dialogs.get(DialogIndex.NOTIFY);
        assertEquals("Add 1 stick(s) to make 1 square(s)", notify.layout.textLabel.getText().toString());
        host.tap("CLOSE");
        // The wait lets the dialog close before the booster checks.
        host.waitSeconds(1);

        // The daily reward gave one booster: the hint spends it and outlines the slot to fill.
        assertEquals(1, GameProgress.getInstance().getBoosterAmount());
        host.tap(board().layout.hintOnButton);
        // The booster count and its label change at once, with no wait in between.
        assertEquals(0, GameProgress.getInstance().getBoosterAmount());
        assertEquals("0", board().layout.boosterLabel.getText().toString());
        assertEquals(1, SolmeVelManager.instance.outlines.size());
        // With a booster to spend, no ads dialog opens.
        assertFalse(DialogManager.getInstance().openDialogs.contains(DialogIndex.ADS));

        MatchLevel before = SolmeVelManager.instance.completionCheck;
        host.tap(board().layout.replayButton);
        host.waitSeconds(6);
        // Replay builds a new level check object and clears the hint outlines.
        assertTrue(SolmeVelManager.instance.completionCheck != before);
        assertEquals(0, SolmeVelManager.instance.outlines.size());

        // With no boosters left, the hint opens the ads dialog instead.
        host.tap(board().layout.hintOnButton);
        host.waitSeconds(1);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.ADS));
        // The ads dialog is closed by tapping its Close text.
        host.tap("Close");
        host.waitSeconds(1);

        host.tap(board().layout.homeButton);
        host.waitSeconds(2);
        assertEquals(ViewIndex.MATCH_STICK_LEVEL_CHOOSE, currentView());
    }

    /** Progress as a player who has come to this level has it saved. */
    private static void saveCurrentLevel(int id) {
        // Loads the saved data first, so only currentLevel changes before it is saved back.
        SolmeVelDataStore store = new SolmeVelDataStore("solmeVel", SolmeVelData.class);
        store.load();
        store.data.currentLevel = id;
        store.save();
    }

    /** The match button is in the home list's third row, below the screen's edge until dragged. */
    private static void openMatch(GameHost host) {
        // Moves the pointer up 800 units at x 540, scrolling the home list until the match button
        // is on screen.
        host.drag(540, 1500, 540, 700);
        host.waitSeconds(1);
        // The button is found by its region name.
        host.tap("avatar/logoMatch");
        host.waitSeconds(3);
    }

    private static GameScreen board() {
        // The cast requires the view stored under MATCH_STICK_GAME to be a GameScreen.
        return (GameScreen) ViewManager.getInstance().views.get(ViewIndex.MATCH_STICK_GAME);
    }

    private static SolmeVelLevelScrollItem tile(int id) {
        LevelChooseView view = (LevelChooseView) ViewManager.getInstance().views.get(ViewIndex.MATCH_STICK_LEVEL_CHOOSE);
        // Every page of the level scroll is searched; pages without a level config are skipped,
        // and an id with no tile fails the test.
        for (Page page : view.header.levelScroll.pages) {
            SolmeVelLevelScrollItem item = (SolmeVelLevelScrollItem) page;
            if (item.levelConfig != null && item.levelConfig.getId() == id) return item;
        }
        throw new AssertionError("no tile for level " + id);
    }

    /**
     * Plays the board's solution: takes each stick the solution has no stick for into the hand,
     * then places sticks into the empty slots the solution fills.
     */
    private static void solve(GameHost host) {
        // matched marks a slot that holds a stick and highlighted marks one the solution fills,
        // the way addSign sets them in MatchRulesTest.
        List<SolmeVelController> slots = slots(SolmeVelManager.instance.completionCheck);
        List<SolmeVelController> toFill = new ArrayList<>();
        for (SolmeVelController slot : slots) {
            // Every surplus stick is taken in this first pass, so move levels have sticks in hand
            // by the time the empty slots are tapped.
            if (slot.matched && !slot.highlighted) tapSlot(host, slot);
            // Slots to fill are only collected here, because tapping one now could come before
            // every surplus stick has been taken.
            if (!slot.matched && slot.highlighted) toFill.add(slot);
        }
        for (SolmeVelController slot : toFill) tapSlot(host, slot);
    }

    /** Taps a third of the way along the slot, off the centre where the + sign's slots cross. */
    private static void tapSlot(GameHost host, SolmeVelController slot) {
        // For a slot sprite 90 wide and 12 high the tap lands at local (30, 6), which is mapped to
        // screen coordinates for the host.
        Vector2 point = slot.matchSprite.localToScreenCoordinates(new Vector2(slot.matchSprite.getWidth() / 3, slot.matchSprite.getHeight() / 2));
        host.tap(point.x, point.y);
        // Half a second lets each tap settle before the next one.
        host.waitSeconds(0.5f);
    }

    /** The end of the stick away from its pivot, on the stage. */
    private static Vector2 farEnd(SolmeVelController stick) {
        return stick.matchSprite.localToStageCoordinates(new Vector2(stick.matchSprite.getWidth(), stick.matchSprite.getHeight() / 2));
    }

    private static Vector2 centre(Actor actor) {
        Vector2 centre = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // Rounding to whole pixels lets assertEquals compare stick and slot centres exactly
        // despite fractional scaling.
        return new Vector2(Math.round(centre.x), Math.round(centre.y));
    }

    private static List<SolmeVelController> slots(MatchLevel level) {
        Collection<? extends SolmeVelController> slots;
        // Square and triangle boards keep their slots in their edges maps; any other level is
        // treated as a NumberBoard, and a different kind fails the cast.
        if (level instanceof SquareGrid) slots = ((SquareGrid) level).edges.values();
        else if (level instanceof TriangleBoard) slots = ((TriangleBoard) level).edges.values();
        else slots = ((NumberBoard) level).sticks;
        // Copying gives the caller a List whether the slots came from a map's values or from the
        // sticks collection.
        return new ArrayList<>(slots);
    }
}
