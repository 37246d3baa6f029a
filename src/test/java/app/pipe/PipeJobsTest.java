/*
 * End-to-end checks of the pipe game driven through GameHost. Each test starts the app at home,
 * taps its way in by region names, texts and widget fields, and checks views, dialogs, board
 * fields and saved progress between waits. tapCell maps a column and row to screen pixels, and
 * levelTile finds a list tile by its level id. The waits leave time for view changes and for the
 * four-second lead-in before a level takes input.
 */
package app.pipe;

import static app.host.GameHost.currentView;
import static app.host.GameHost.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.game.pipe.data.schema.PipeData;
import com.velsavan.zenlatec.game.pipe.data.schema.PipeGroupData;
import com.velsavan.zenlatec.game.pipe.view.levelChoose.PipeLevelChooseScrollItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dalnetix.view.DalneTixScreen;
import app.dialog.DialogManager;
import app.host.GameHost;
import app.host.ShadowAndroidGraphics;
import app.pipe.ui.level.LevelChooseScreen;
import app.progress.GameProgress;
import app.ui.dialog.setting.SettingDialog;
import app.view.ViewManager;
import pipe.board.PipeBoard;
import pipe.board.PipeSlot;
import pipe.group.PipeDataBuilder;
import pipe.group.PipeGroupStore;

/**
 * The pipe jobs through the running app: the group and level lists, the first level's tutorial, a
 * level played to its win and the next one, and the game's replay, hint, rule, settings and home
 * buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class PipeJobsTest {

    @Test
    public void levelOneShowsTheTutorialIsWonByATurnSavesTheGroupAndLeadsToLevelTwo() {
        GameHost host = GameHost.startAtHome();
        host.tap("avatar/logoPipePuzzle");
        host.waitSeconds(3);
        assertEquals(ViewIndex.PIPE_GROUP_CHOOSE, currentView());
        // Nothing is won yet, so the group tabs read 0/3 and 0/2.
        assertNotNull(host.find("0/3"));
        assertNotNull(host.find("0/2"));

        host.tap("Easy");
        host.waitSeconds(3);
        assertEquals(ViewIndex.PIPE_LEVEL_CHOOSE, currentView());
        // Only the first level is open; later tiles refuse touches but still show their number.
        assertEquals(Touchable.enabled, levelTile(1).background.getTouchable());
        assertEquals(Touchable.disabled, levelTile(2).background.getTouchable());
        assertEquals("2", levelTile(2).levelNumberLabel.getText().toString());

        host.tap(levelTile(1).background);
        host.waitSeconds(3);
        assertEquals(ViewIndex.PIPE_TUTORIAL, currentView());
        assertNotNull(host.find("ui/hand"));
        host.tap("ui/icBack");
        host.waitSeconds(1.5f);
        assertEquals(ViewIndex.PIPE_GAME, currentView());

        // Level 1: a red source, a straight standing upright and a red sink along the bottom row.
        PipeBoard board = board(host);
        host.waitSeconds(1);
        // Turning the straight at column 1 completes the line: one move, and its cell shows the
        // red filled image.
        tapCell(host, board, 1, 0);
        assertNotNull(host.find("Moves: 1"));
        assertEquals("pipe/red3", board.slots[0][1].getCells().get(0).animator.currentImage.regionName);
        host.waitSeconds(4);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        assertNotNull(host.find("Level 1 - Easy"));
        // The group's next level id is 2, both in the store and in the saved preferences read back
        // by a fresh builder.
        assertEquals(2, PipeGroupStore.getInstance().getCurrentId(1));
        PipeDataBuilder saved = new PipeDataBuilder("pipe", PipeData.class);
        saved.load();
        assertEquals(2, ((PipeGroupData) saved.getEntry("groupTable", 1)).currentId);

        // Next opens level 2, whose taps count only after the four-second lead-in.
        host.tap(result().layout.backButton);
        host.waitSeconds(1.5f);
        assertEquals(ViewIndex.PIPE_GAME, currentView());
        assertEquals(2, board.level.getId());
        // Within the lead-in a tap changes nothing; after four seconds the same tap counts.
        tapCell(host, board, 1, 0);
        assertNotNull(host.find("Moves: 0"));
        host.waitSeconds(4);
        tapCell(host, board, 1, 0);
        assertNotNull(host.find("Moves: 1"));

        host.tap(((DalneTixScreen) ViewManager.getInstance().current).widgets.homeButton);
        host.waitSeconds(3);
        assertEquals(ViewIndex.PIPE_LEVEL_CHOOSE, currentView());
        // Back on the list, level 1 has its star, level 2 is open without one, and level 3 is
        // still locked.
        assertTrue(levelTile(1).starImage.isVisible());
        assertFalse(levelTile(2).starImage.isVisible());
        assertEquals(Touchable.enabled, levelTile(2).background.getTouchable());
        assertEquals(Touchable.disabled, levelTile(3).background.getTouchable());

        host.tap("ui/icBack");
        host.waitSeconds(3);
        assertEquals(ViewIndex.PIPE_GROUP_CHOOSE, currentView());
        // One of the group's three levels is now won.
        assertNotNull(host.find("1/3"));
        host.tap("ui/icHome");
        host.waitSeconds(3);
        assertEquals(ViewIndex.HOME, currentView());
    }

    @Test
    public void theGameButtonsReplayHintOrOpenAdsShowTheRulesAndTheSettings() {
        GameHost host = GameHost.startAtHome();
        host.tap("avatar/logoPipePuzzle");
        host.waitSeconds(3);
        host.tap("Normal");
        host.waitSeconds(3);
        host.tap(levelTile(4).background);
        // Level 4 of the Normal group; 5.5 seconds cover the view change and the lead-in.
        host.waitSeconds(5.5f);
        assertEquals(ViewIndex.PIPE_GAME, currentView());
        DalneTixScreen game = (DalneTixScreen) ViewManager.getInstance().current;
        PipeBoard board = board(host);

        // Level 4: a red and a blue source meet in a tee, whose violet goes up a straight to the sink.
        tapCell(host, board, 1, 0);
        assertEquals(1, board.moveCount);
        // The tap turns the slot at row 0, column 1 from rotation 1 to 2; replay puts back
        // rotation 1 and zero moves.
        assertEquals(2, board.slots[0][1].getCells().get(0).rotation);
        host.tap(game.widgets.replayButton);
        host.waitSeconds(5);
        assertEquals(0, board.moveCount);
        assertEquals(1, board.slots[0][1].getCells().get(0).rotation);

        // Without a booster the hint offers an ad; watching it gives one, as its dialog says.
        GameProgress.getInstance().setBoosterAmount(0);
        host.tap(game.widgets.hintButton);
        // With no booster the hint opens the ads dialog instead of hinting; watching grants one,
        // which the label shows too.
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.ADS));
        host.waitSeconds(1);
        host.tap("Watch");
        host.waitSeconds(1);
        assertEquals(1, GameProgress.getInstance().getBoosterAmount());
        assertEquals("1", game.widgets.boosterLabel.getText().toString());
        host.tap("CLOSE");
        host.waitSeconds(1);

        host.tap(game.widgets.ruleButton);
        host.waitSeconds(2);
        assertEquals(ViewIndex.PIPE_TUTORIAL, currentView());
        host.tap("ui/icBack");
        host.waitSeconds(2);
        assertEquals(ViewIndex.PIPE_GAME, currentView());

        host.tap(game.widgets.settingButton);
        host.waitSeconds(1);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.SETTING));
        host.tap(((SettingDialog) DialogManager.getInstance().dialogs.get(DialogIndex.SETTING)).content.backButton);
        host.waitSeconds(1);

        // A hint spends the booster and sets a third of the nine slots, picked at random, to their
        // answer, locked; the second round two thirds, the third all of them, and the level is won
        // (sooner when the picked slots already hold every piece that was wrong).
        host.tap(game.widgets.hintButton);
        // The first hint spends the only booster, and the label and hintsUsed follow at once,
        // before any wait.
        assertEquals(0, GameProgress.getInstance().getBoosterAmount());
        assertEquals("0", game.widgets.boosterLabel.getText().toString());
        assertEquals(1, board.hintsUsed);
        assertLockedSlotsShowTheirAnswer(board);
        // Two more boosters pay for the second and third rounds; after the win the group's next
        // level id is 5.
        GameProgress.getInstance().addBoosterAmount(2);
        host.tap(game.widgets.hintButton);
        host.tap(game.widgets.hintButton);
        host.waitSeconds(4);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        assertEquals(5, PipeGroupStore.getInstance().getCurrentId(2));
    }

    private static PipeBoard board(GameHost host) {
        // The pipeController of the screen the game shows now; the test keeps this one reference
        // across levels.
        return ((PipeScreen) host.game().getScreen()).pipeController;
    }

    /** The level list's tile bound to this level id. */
    private static PipeLevelChooseScrollItem levelTile(int levelId) {
        // Pages without a level are skipped, and a missing id fails the test.
        for (Object page : ((LevelChooseScreen) ViewManager.getInstance().current).layout.scrollPane.pages) {
            PipeLevelChooseScrollItem tile = (PipeLevelChooseScrollItem) page;
            if (tile.level != null && tile.level.getId() == levelId) return tile;
        }
        throw new AssertionError("no tile for level " + levelId);
    }

    private static void tapCell(GameHost host, PipeBoard board, int col, int row) {
        // The cell's centre in touchArea coordinates, with y up from the bottom row: at a cellSize
        // of 100, column 1 row 0 is (150, 50). It is then converted to screen pixels.
        Vector2 centre = board.touchArea.localToScreenCoordinates(new Vector2((col + 0.5f) * board.cellSize, (row + 0.5f) * board.cellSize));
        host.tap(centre.x, centre.y);
    }

    private static void assertLockedSlotsShowTheirAnswer(PipeBoard board) {
        // Slots are indexed [row][col] over a square getLimit cells on each side.
        for (int row = 0; row < board.level.getLimit(); row++) {
            for (int col = 0; col < board.level.getLimit(); col++) {
                PipeSlot slot = board.slots[row][col];
                // A locked slot's rotation must equal the hundreds digit of its hintCode: 312 /
                // 100 % 10 is 3.
                if (slot.locked) assertEquals(slot.hintCode / 100 % 10, slot.getCells().get(0).rotation);
            }
        }
    }
}
