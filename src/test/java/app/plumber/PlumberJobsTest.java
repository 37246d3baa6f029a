/*
 * End-to-end checks of the plumber game through GameHost. Each test starts at home, enters a group
 * and level, plays by drags between cell centres, and checks the move count, the result dialog's
 * stars, the saved level table and the list tiles and counts. The board is taken from the current
 * screen once and kept, since the same object carries the next levels. Saved stars are read back
 * through a fresh ProgressDefaults, so they reflect what reached the preferences and not only what
 * is in memory.
 */
package app.plumber;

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
import com.velsavan.zenlatec.game.plumber.data.schema.PlumberData;
import com.velsavan.zenlatec.game.plumber.data.schema.PlumberLevelData;
import com.velsavan.zenlatec.game.plumber.view.chooseLevel.PlumberLevelChooseScrollItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dialog.DialogManager;
import app.host.GameHost;
import app.host.ShadowAndroidGraphics;
import app.plumber.game.board.PlumberBoard;
import app.progress.GameProgress;
import app.ui.dialog.setting.SettingDialog;
import app.ui.plumber.tutorial.PlumberTutorialScreen;
import app.view.ViewManager;
import game.plumber.progress.ProgressDefaults;
import game.plumber.progress.ProgressStore;
import plumber.game.PlumberGameScreen;
import plumber.levelchoose.LevelChooseScreen;

/**
 * The plumber jobs through the running app: the group and level lists with their stars, the first
 * level's tutorial, levels won by sliding pieces and the next ones opened, and the game's hint,
 * replay, rule, settings and home buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class PlumberJobsTest {

    @Test
    public void levelsAreWonBySlidingPiecesAndTheirStarsAreSavedAndListed() {
        GameHost host = GameHost.startAtHome();
        host.tap("avatar/logoPlumber");
        host.waitSeconds(3);
        assertEquals(ViewIndex.PLUMBER_GROUP_CHOOSE, currentView());
        assertNotNull(host.find("0/3"));
        assertNotNull(host.find("0/2"));

        host.tap("Easy");
        host.waitSeconds(3);
        assertEquals(ViewIndex.PLUMBER_LEVEL_CHOOSE, currentView());
        // Level 1 is unplayed, so it shows no stars, and only it is open.
        assertFalse(levelTile(1).starOne.isVisible());
        assertEquals(Touchable.enabled, levelTile(1).levelFrame.getTouchable());
        assertEquals(Touchable.disabled, levelTile(2).levelFrame.getTouchable());

        host.tap(levelTile(1).levelFrame);
        host.waitSeconds(3);
        assertEquals(ViewIndex.PLUMBER_TUTORIAL, currentView());
        assertNotNull(host.find("ui/hand"));
        // The tutorial's own back button leads into the game.
        host.tap(((PlumberTutorialScreen) ViewManager.getInstance().current).layout.backButton);
        host.waitSeconds(2.5f);
        assertEquals(ViewIndex.PLUMBER_GAME, currentView());

        // Level 1: the starred straight above the gap between head and tail slides down into it.
        PlumberBoard board = board(host);
        // One drag from column 1 row 1 down to row 0 slides the piece: one move.
        drag(host, board, 1, 1, 1, 0);
        assertNotNull(host.find("Moves: 1"));
        host.waitSeconds(4);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        // A one-star win: the result lights only the first star, the saved level holds 1, and the
        // group moves on to level 2.
        assertEquals("ui/starOn", result().layout.star1.regionName);
        assertEquals("ui/starOff", result().layout.star2.regionName);
        assertEquals(1, savedLevel(1).star);
        assertEquals(2, ProgressStore.getInstance().getCurrentLevelId(1));

        // Next opens level 2, whose pieces move only after the four-second lead-in; it takes a
        // corner and then a straight, both starred.
        host.tap(result().layout.backButton);
        host.waitSeconds(1.5f);
        assertEquals(ViewIndex.PLUMBER_GAME, currentView());
        assertEquals(2, board.level.getId());
        // Inside the lead-in the drag is ignored and moves stay 0; the same drag after four
        // seconds works.
        drag(host, board, 1, 2, 0, 2);
        assertEquals(0, board.moves);
        host.waitSeconds(4);
        drag(host, board, 1, 2, 0, 2);
        drag(host, board, 1, 1, 1, 2);
        host.waitSeconds(4);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        // Two stars this time, lit up to the second and saved as 2.
        assertEquals("ui/starOn", result().layout.star2.regionName);
        assertEquals("ui/starOff", result().layout.star3.regionName);
        assertEquals(2, savedLevel(2).star);

        host.tap(result().layout.backButton);
        // Next again: 5.5 s cover the view change and the lead-in of level 3.
        host.waitSeconds(5.5f);
        assertEquals(3, board.level.getId());
        host.tap(((PlumberGameScreen) ViewManager.getInstance().current).layout.homeButton);
        host.waitSeconds(3);
        assertEquals(ViewIndex.PLUMBER_LEVEL_CHOOSE, currentView());
        // The list shows each level's saved stars and opens level 3 unplayed.
        assertStars(levelTile(1), "ui/starOn", "ui/starOff", "ui/starOff");
        assertStars(levelTile(2), "ui/starOn", "ui/starOn", "ui/starOff");
        assertFalse(levelTile(3).starOne.isVisible());
        assertEquals(Touchable.enabled, levelTile(3).levelFrame.getTouchable());

        host.tap(((LevelChooseScreen) ViewManager.getInstance().current).layout.backButton);
        host.waitSeconds(3);
        assertEquals(ViewIndex.PLUMBER_GROUP_CHOOSE, currentView());
        // Two of the three levels are won.
        assertNotNull(host.find("2/3"));

        // The group's last level won, its tab counts all three.
        host.tap("Easy");
        host.waitSeconds(3);
        host.tap(levelTile(3).levelFrame);
        host.waitSeconds(5.5f);
        // Four slides solve level 3, the group's last.
        drag(host, board, 1, 1, 1, 2);
        drag(host, board, 1, 2, 2, 2);
        drag(host, board, 0, 1, 1, 1);
        drag(host, board, 1, 1, 1, 2);
        host.waitSeconds(4);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        host.tap(result().layout.homeButton);
        host.waitSeconds(3);
        host.tap(((LevelChooseScreen) ViewManager.getInstance().current).layout.backButton);
        host.waitSeconds(3);
        // The result's home button leads to the level list, and its back button leads to the tabs.
        assertNotNull(host.find("3/3"));
        host.tap("ui/icHome");
        host.waitSeconds(3);
        assertEquals(ViewIndex.HOME, currentView());
    }

    @Test
    public void theGameButtonsShowGhostPipesOrOpenAdsReplayShowTheRulesAndTheSettings() {
        GameHost host = GameHost.startAtHome();
        host.tap("avatar/logoPlumber");
        host.waitSeconds(3);
        host.tap("Normal");
        host.waitSeconds(3);
        host.tap(levelTile(4).levelFrame);
        host.waitSeconds(5.5f);
        assertEquals(ViewIndex.PLUMBER_GAME, currentView());
        PlumberGameScreen game = (PlumberGameScreen) ViewManager.getInstance().current;
        PlumberBoard board = board(host);

        // Level 4: two straights are to slide into the gap of the second row, between two corners
        // that lead from the head and to the tail. The hint shows them there as ghosts.
        assertEquals(1, GameProgress.getInstance().getBoosterAmount());
        host.tap(game.layout.hintButton);
        assertEquals(0, GameProgress.getInstance().getBoosterAmount());
        assertEquals("0", game.layout.boosterLabel.getText().toString());
        // The hint spends it and makes the ghost sprites at cells [1][1] and [1][2] visible.
        assertTrue(board.cells[1][1].renderer.sprite.isVisible());
        assertTrue(board.cells[1][2].renderer.sprite.isVisible());

        drag(host, board, 1, 2, 1, 1);
        assertEquals(1, board.moves);
        // Moving a piece onto a ghost's cell hides that ghost.
        assertFalse(board.cells[1][1].renderer.sprite.isVisible());
        host.tap(game.layout.replayButton);
        host.waitSeconds(5);
        assertEquals(0, board.moves);
        // Replay restores the start: zero moves and the two cells' original types, 0 and 3.
        assertEquals(0, board.cells[1][1].getState().getType());
        assertEquals(3, board.cells[2][1].getState().getType());

        // Boosters are now 0, so the hint opens the ads dialog; watching grants one, which the
        // label shows.
        host.tap(game.layout.hintButton);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.ADS));
        host.waitSeconds(1);
        host.tap("Watch");
        host.waitSeconds(1);
        int boosters = GameProgress.getInstance().getBoosterAmount();
        assertEquals(1, boosters);
        assertEquals(String.valueOf(boosters), game.layout.boosterLabel.getText().toString());
        host.tap("CLOSE");
        host.waitSeconds(1);

        host.tap(game.layout.ruleButton);
        host.waitSeconds(2);
        assertEquals(ViewIndex.PLUMBER_TUTORIAL, currentView());
        host.tap(((PlumberTutorialScreen) ViewManager.getInstance().current).layout.backButton);
        host.waitSeconds(2);
        assertEquals(ViewIndex.PLUMBER_GAME, currentView());

        host.tap(game.layout.settingButton);
        host.waitSeconds(1);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.SETTING));
        host.tap(((SettingDialog) DialogManager.getInstance().dialogs.get(DialogIndex.SETTING)).content.backButton);
        host.waitSeconds(1);

        // One drag pushes the top straight down two cells.
        drag(host, board, 1, 2, 1, 1);
        drag(host, board, 2, 3, 2, 1);
        // Two drags make three moves, so the two-cell push counts two; the level is won with two
        // stars, saved and listed.
        assertEquals(3, board.moves);
        host.waitSeconds(4);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        assertEquals(2, savedLevel(4).star);
        host.tap(result().layout.homeButton);
        host.waitSeconds(3);
        assertEquals(ViewIndex.PLUMBER_LEVEL_CHOOSE, currentView());
        assertStars(levelTile(4), "ui/starOn", "ui/starOn", "ui/starOff");
    }

    private static PlumberBoard board(GameHost host) {
        // The board of the PlumberModule that the game shows as its screen.
        return ((PlumberModule) host.game().getScreen()).board;
    }

    /** The level's entry as saved: read back from the preferences. */
    private static PlumberLevelData savedLevel(int levelId) {
        // A fresh reader loaded from the "plumber" preferences, so the test sees what was written,
        // not the store in memory.
        ProgressDefaults saved = new ProgressDefaults("plumber", PlumberData.class);
        saved.load();
        return (PlumberLevelData) saved.getEntry("levelTable", levelId);
    }

    /** The level list's tile bound to this level id. */
    private static PlumberLevelChooseScrollItem levelTile(int levelId) {
        // Tiles without a level record are skipped, and a missing id fails the test.
        for (Object page : ((LevelChooseScreen) ViewManager.getInstance().current).layout.levelScroll.pages) {
            PlumberLevelChooseScrollItem tile = (PlumberLevelChooseScrollItem) page;
            if (tile.levelRecord != null && tile.levelRecord.getId() == levelId) return tile;
        }
        throw new AssertionError("no tile for level " + levelId);
    }

    private static void assertStars(PlumberLevelChooseScrollItem tile, String one, String two, String three) {
        // The star row must be visible, and each star must show the given region, on or off.
        assertTrue(tile.starOne.isVisible());
        assertEquals(one, tile.starOne.regionName);
        assertEquals(two, tile.starTwo.regionName);
        assertEquals(three, tile.starThree.regionName);
    }

    private static void drag(GameHost host, PlumberBoard board, int col1, int row1, int col2, int row2) {
        // Both ends are cell centres, so a drag crosses whole cells; from row 3 to row 1 it spans
        // two.
        Vector2 from = cellCentre(board, col1, row1), to = cellCentre(board, col2, row2);
        host.drag(from.x, from.y, to.x, to.y);
    }

    private static Vector2 cellCentre(PlumberBoard board, int col, int row) {
        // The centre of a cell in the board actor's coordinates, with y up from row 0, converted
        // to screen pixels: at a cellSize of 100, column 2 row 3 is (250, 350).
        return board.board.localToScreenCoordinates(new Vector2((col + 0.5f) * board.cellSize, (row + 0.5f) * board.cellSize));
    }
}
