/*
 * Drives the Hanoi tower through a Robolectric-hosted app. GameHost taps, drags and advances time,
 * and the helpers reach the menu, HUD and game logic through ViewManager and the current screen.
 * The first test walks the disk count limits, the random-start toggle, illegal and legal moves, a
 * win, replay and the way back. The second checks that a random start and its replay still stack
 * disks correctly. Each waitSeconds lets transitions and animations finish before the next check.
 */
package app.hanoi;

import static app.host.GameHost.currentView;
import static app.host.GameHost.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dalsaro.core.ui.dialog.DialogIndex;
import com.velsavan.zenlatec.quiz.QuizResult;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.game.hanoiTower.logic.HanoiTowerPole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Stack;

import app.dialog.DialogManager;
import app.hanoi.disk.DiskActor;
import app.hanoi.disk.HanoiGameLogic;
import app.host.GameHost;
import app.host.ShadowAndroidGraphics;
import app.popup.pool.PooledDialog;
import app.screen.hanoitower.HanoiTowerScreen;
import app.ui.dialog.result.ResultData;
import app.view.ViewManager;
import game.hanoi.ui.HanoiHud;
import game.hanoi.ui.HanoiScreen;
import hanoitower.screen.HanoiTowerLevelChooseView;
import hanoitower.screen.HanoiTowerMenu;

/**
 * The Hanoi tower jobs through the running app: choosing the disk count and random start, moving
 * disks by dragging them, the win, replay and the way back home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class HanoiJobsTest {

    @Test
    public void twoDisksAreMovedOnlyByLegalMovesWonReplayedAndWonAgain() {
        GameHost host = GameHost.startAtHome();
        openHanoi(host);
        assertEquals(ViewIndex.HANOI_TOWER_LEVEL_CHOOSE, currentView());
        assertEquals(4, previewDisks());
        // Four disks plus six taps would be 10, but the count stops at 9.
        for (int i = 0; i < 6; i++) host.tap(menu().plusButton);
        assertEquals(9, previewDisks());
        // Nine minus eight would be 1, but the count stops at 2.
        for (int i = 0; i < 8; i++) host.tap(menu().minusButton);
        assertEquals(2, previewDisks());
        host.tap(menu().randomStartButton);
        assertTrue(menu().randomStartTick.isVisible());
        host.tap(menu().randomStartButton);
        assertFalse(menu().randomStartTick.isVisible());

        // The shared result dialog was last shown for a lost river crossing.
        ResultData lost = new ResultData();
        lost.result = QuizResult.LOSE;
        lost.levelName = "";
        // Showing and hiding it first means the later win checks that the title is set anew and
        // not left over from this loss.
        DialogManager.getInstance().showWith(DialogIndex.RESULT, lost);
        host.waitSeconds(1);
        DialogManager.getInstance().hide(DialogIndex.RESULT);
        host.waitSeconds(1);

        host.tap(menu().playButton);
        host.waitSeconds(4.5f);
        assertEquals(ViewIndex.HANOI_TOWER_GAME, currentView());
        assertEquals(2, logic(host).sourceStack.size());

        // Only the top disk is taken.
        move(host, 2, HanoiTowerPole.Goal);
        assertEquals(HanoiTowerPole.Source, disk(host, 2).getPole());
        assertEquals("0", hud().moveLabel.getText().toString());
        // The first legal move makes the count 1.
        move(host, 1, HanoiTowerPole.Alter);
        // A disk never goes onto a smaller one; the release still counts.
        move(host, 2, HanoiTowerPole.Alter);
        assertEquals(HanoiTowerPole.Source, disk(host, 2).getPole());
        // The two moves take the count from 2 to 3 and 4.
        solveTwo(host, false);
        assertEquals("4", hud().moveLabel.getText().toString());
        assertNotEquals("00:00", hud().timerLabel.getText().toString());
        assertEquals(2, logic(host).goalStack.size());
        // The result dialog opens some time after the last disk lands.
        host.waitSeconds(4);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        // The result counts the winning move and shows the win title.
        assertEquals(4, logic(host).result.levelNumber);
        assertEquals("ui/tittleWin", result().layout.titleImage.regionName);

        host.tap(result().layout.replayButton);
        host.waitSeconds(4.5f);
        assertFalse(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        assertEquals(2, logic(host).sourceStack.size());
        assertEquals("0", hud().moveLabel.getText().toString());

        // From the start, the solution takes the minimum three moves.
        solveTwo(host, true);
        host.waitSeconds(4);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        host.tap(result().layout.homeButton);
        host.waitSeconds(2);
        assertEquals(ViewIndex.HANOI_TOWER_LEVEL_CHOOSE, currentView());
        assertEquals(2, previewDisks());

        host.tap(menu().backButton);
        host.waitSeconds(2.5f);
        assertEquals(ViewIndex.HOME, currentView());
    }

    @Test
    public void aRandomStartAndTheReplayAndHomeButtons() {
        GameHost host = GameHost.startAtHome();
        openHanoi(host);
        host.tap(menu().randomStartButton);
        host.tap(menu().playButton);
        host.waitSeconds(4.5f);
        assertEquals(ViewIndex.HANOI_TOWER_GAME, currentView());
        // Half the solution and as many random moves take disks off the first pole, smaller
        // disks always over larger ones.
        assertTrue(logic(host).sourceStack.size() < 4);
        assertStacked(host);

        host.tap(hud().replayButton);
        host.waitSeconds(4.5f);
        assertTrue(logic(host).useRandomMoves);
        assertStacked(host);

        host.tap(hud().homeButton);
        host.waitSeconds(2);
        assertEquals(ViewIndex.HANOI_TOWER_LEVEL_CHOOSE, currentView());
        assertTrue(menu().randomStartTick.isVisible());
    }

    /** The Hanoi button is in the home list's third row, below the screen's edge until dragged. */
    private static void openHanoi(GameHost host) {
        // host.drag takes screen coordinates, as centre gives them, where y grows downward, so
        // moving from 1500 to 700 pushes the list up.
        host.drag(540, 1500, 540, 700);
        host.waitSeconds(1);
        host.tap("avatar/logoHanoi");
        host.waitSeconds(2);
    }

    private static HanoiTowerMenu menu() {
        // Reads the menu from the registered view even when that view is not shown.
        return ((HanoiTowerLevelChooseView) ViewManager.getInstance().views.get(ViewIndex.HANOI_TOWER_LEVEL_CHOOSE)).menu;
    }

    private static int previewDisks() {
        int shown = 0;
        // The asserted counts match the visible preview disks, so counting them reads the chosen
        // count.
        for (PooledDialog disk : menu().disks) {
            if (disk.isVisible()) shown++;
        }
        return shown;
    }

    private static HanoiHud hud() {
        return ((HanoiScreen) ViewManager.getInstance().views.get(ViewIndex.HANOI_TOWER_GAME)).hud;
    }

    private static HanoiGameLogic logic(GameHost host) {
        // Valid only while the Hanoi screen is the game's current screen; otherwise the cast
        // throws.
        return ((HanoiTowerScreen) host.game().getScreen()).towerController;
    }

    private static DiskActor disk(GameHost host, int size) {
        // Sizes follow the test's numbering, 1 being the smaller disk.
        return logic(host).disks.get(size);
    }

    /** Both disks from the first pole to the goal, the small one by way of the middle pole. */
    private static void solveTwo(GameHost host, boolean fromStart) {
        if (fromStart) move(host, 1, HanoiTowerPole.Alter);
        move(host, 2, HanoiTowerPole.Goal);
        move(host, 1, HanoiTowerPole.Goal);
    }

    /** Drags the disk sideways to over the pole and lets it fall there. */
    private static void move(GameHost host, int size, HanoiTowerPole pole) {
        HanoiGameLogic logic = logic(host);
        Actor target = pole == HanoiTowerPole.Source ? logic.layout.sourcePole
                : pole == HanoiTowerPole.Alter ? logic.layout.alterPole : logic.layout.goalPole;
        Vector2 from = centre(disk(host, size).view.diskImage);
        // Only x changes, so the disk is let go at its own height above the target pole.
        host.drag(from.x, from.y, centre(target).x, from.y);
        // One second for the disk to fall and settle.
        host.waitSeconds(1);
    }

    private static void assertStacked(GameHost host) {
        HanoiGameLogic logic = logic(host);
        // Every one of the default four disks is on some pole.
        assertEquals(4, logic.sourceStack.size() + logic.alterStack.size() + logic.goalStack.size());
        // A raw array, since Java cannot create an array of Stack<DiskActor>.
        for (Stack<DiskActor> stack : new Stack[]{logic.sourceStack, logic.alterStack, logic.goalStack}) {
            for (int i = 1; i < stack.size(); i++) {
                // Sizes strictly shrink from bottom to top, so no disk lies on a smaller or equal
                // one.
                assertTrue(stack.get(i).getSize() < stack.get(i - 1).getSize());
            }
        }
    }

    private static Vector2 centre(Actor actor) {
        // Turns the actor's local centre into screen coordinates, the space host.drag takes.
        return actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
    }
}
