/*
 * Drives the line-connect mode end to end through a GameHost that starts the app at home, taps
 * actors or on-screen text, drags between screen points and advances time by set numbers of
 * seconds. Each test reads the outcome back through the ViewManager and DialogManager singletons,
 * GameProgress, GroupDataStore, and the presenter and UI of the running SylaVioScreen. Saved
 * progress is edited and read through a fresh SylaVioDataStore on the "sylaVio" file, so a test
 * can start with level 2 unlocked by saving a current id before it opens the mode. The waits after
 * taps give transitions, banners and dialogs time to finish before the next check looks at them.
 */
package app.sylavio;

import static app.host.GameHost.currentView;
import static app.host.GameHost.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.game.sylaVio.data.schema.SylaVioData;
import com.velsavan.zenlatec.game.sylaVio.data.schema.SylaVioGroupData;
import com.velsavan.zenlatec.game.sylaVio.view.levelChoose.SylaVioLevelScrollItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dialog.DialogManager;
import app.host.GameHost;
import app.host.ShadowAndroidGraphics;
import app.progress.GameProgress;
import app.sylavio.cell.SylaVioGame;
import app.sylavio.game.GameUi;
import app.sylavio.group.GroupDataStore;
import app.sylavio.group.SylaVioDataStore;
import app.sylavio.levelchoose.LevelChooseView;
import app.sylavio.tutorial.SylaVioTutorialScreen;
import app.ui.ads.AdsDialog;
import app.ui.dialog.setting.SettingDialog;
import app.view.ViewManager;
import sylavio.screen.SylaVioScreen;
import ui.paging.Page;

/**
 * The line-connect jobs through the running app: the group and level lists, the tutorial, drawing
 * paths, the win and the progress it saves, replay, next, hint, settings and home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LineConnectJobsTest {

    /**
     * Plays from a fresh save: group list, level list, the tutorial that level 1 shows first, a
     * two-drag win, and the way back to home.
     */
    @Test
    public void groupsLevelsTheTutorialAndAWinThatSavesProgress() {
        GameHost host = GameHost.startAtHome();
        host.tap("avatar/logoSylaVio");
        host.waitSeconds(2);
        assertEquals(ViewIndex.LINE_CONNECT_GROUP_CHOOSE, currentView());
        // Each group label is paired with a count of cleared levels over its total; the count for
        // Easy reads 1/3 once level 1 is won.
        assertNotNull(host.find("Easy"));
        assertNotNull(host.find("0/3"));
        assertNotNull(host.find("Normal"));
        assertNotNull(host.find("0/2"));

        host.tap("Easy");
        host.waitSeconds(2);
        assertEquals(ViewIndex.LINE_CONNECT_LEVEL_CHOOSE, currentView());
        // On a fresh save only level 1 takes taps; level 2 is listed but disabled until level 1 is
        // won.
        assertEquals("2", level(2).numberLabel.getText().toString());
        assertEquals(Touchable.enabled, level(1).button.getTouchable());
        assertEquals(Touchable.disabled, level(2).button.getTouchable());

        // Level 1 opens the tutorial first; its back button goes on to the game.
        host.tap(level(1).button);
        host.waitSeconds(3);
        assertEquals(ViewIndex.LINE_CONNECT_TUTORIAL, currentView());
        host.tap(((SylaVioTutorialScreen) ViewManager.getInstance().current).layout.backButton);
        host.waitSeconds(2);
        assertEquals(ViewIndex.LINE_CONNECT_GAME, currentView());

        // Level 1: two rows of two, colour 1 below and colour 2 above.
        draw(host, 0, 0, 1, 0);
        // One colour joined is not a win, so the result dialog must still be closed.
        assertFalse(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        draw(host, 0, 1, 1, 1);
        // Each drag counts as one move, whether or not it finishes a colour.
        assertEquals("Moves: 2", ui(host).moveLabel.getText().toString());
        // The result dialog opens only after a delay, hence the four-second wait before it is
        // checked.
        host.waitSeconds(4);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        assertNotNull(host.find("Level 1 - Easy"));
        // Winning level 1 advances group 1's current id to 2 in memory and also in the saved file,
        // which is read back from disk separately.
        assertEquals(2, GroupDataStore.getInstance().getCurrentId(1));
        assertEquals(2, savedCurrentId(1));

        host.tap(result().layout.homeButton);
        host.waitSeconds(3);
        assertEquals(ViewIndex.LINE_CONNECT_LEVEL_CHOOSE, currentView());
        assertEquals(Touchable.enabled, level(2).button.getTouchable());
        // Only a cleared level shows its star; level 2 is now open but not yet won.
        assertTrue(level(1).star.isVisible());
        assertFalse(level(2).star.isVisible());

        host.tap(((LevelChooseView) ViewManager.getInstance().current).layout.backButton);
        host.waitSeconds(2);
        assertEquals(ViewIndex.LINE_CONNECT_GROUP_CHOOSE, currentView());
        // The group list counts the win: Easy goes from 0/3 to 1/3.
        assertNotNull(host.find("1/3"));
        host.tap("ui/icHome");
        host.waitSeconds(2.5f);
        assertEquals(ViewIndex.HOME, currentView());
    }

    /**
     * Starts at level 2 with a saved current id of 2, and covers refused early drags, cutting
     * another colour, shortening a path, replay, a full solution and the next level.
     */
    @Test
    public void pathsAreDrawnCutAndShortenedThenReplayAWinAndNext() {
        GameHost host = GameHost.startAtHome();
        // Saved before the mode opens, so level 2 is already enabled in the level list.
        saveCurrentId(1, 2);
        openLevel(host, 2);
        // Taps are refused during the start banner and the lead-in.
        draw(host, 0, 0, 1, 0);
        // The drag before the banner ends leaves both the move count and the cell untouched.
        assertEquals("Moves: 0", ui(host).moveLabel.getText().toString());
        assertEquals(0, game(host).cells[0][1].getFlowState());
        // Four and a half more seconds pass the banner and lead-in; the clock has started when its
        // label no longer reads zero.
        host.waitSeconds(4.5f);
        assertNotEquals("Time: 00:00", ui(host).timeLabel.getText().toString());

        // Level 2, three by three: colour 1 ends at (0,0) and (2,0), colour 2 at (0,1) and (2,2).
        draw(host, 0, 0, 1, 0);
        // cells is indexed [row][column], so cells[0][1] is column 1 of the bottom row, the cell
        // the first drag reached.
        assertEquals(1, game(host).cells[0][1].getFlowState());
        draw(host, 0, 1, 1, 1);
        // Colour 2 steps down from (1,1) onto (1,0), a cell of colour 1's unfinished path, and
        // takes it over: colour 1 is cut back to its end at (0,0), so its path holds one cell.
        draw(host, 1, 1, 1, 0);
        assertEquals("Moves: 3", ui(host).moveLabel.getText().toString());
        assertEquals(2, game(host).cells[0][1].getFlowState());
        // cellB is the frame colour 2's cells take; the hint test shows colour 1's cells taking
        // cellR.
        assertEquals("sylaVio/cellB", game(host).cells[0][1].view.frame.regionName);
        assertEquals(1, game(host).pathsByValue.get(1).size());
        // Going back over its own path shortens it.
        draw(host, 1, 0, 1, 1);
        assertEquals(0, game(host).cells[0][1].getFlowState());
        // Dragging from (1,0) back to (1,1) drops (1,0) from colour 2's path, leaving (0,1) and
        // (1,1), and the cell goes back to state 0.
        assertEquals(2, game(host).pathsByValue.get(2).size());

        host.tap(ui(host).replayButton);
        // Replay shows the banner again, so the wait is longer than the plain lead-in.
        host.waitSeconds(5.5f);
        assertEquals("Moves: 0", ui(host).moveLabel.getText().toString());
        assertEquals(0, game(host).cells[1][1].getFlowState());

        // Colour 1 runs along the bottom row; colour 2 climbs column 0, crosses the top, comes
        // down to the middle and ends at (2,2), six drags covering all nine cells.
        draw(host, 0, 0, 2, 0);
        draw(host, 0, 1, 0, 2);
        draw(host, 0, 2, 1, 2);
        draw(host, 1, 2, 1, 1);
        draw(host, 1, 1, 2, 1);
        draw(host, 2, 1, 2, 2);
        host.waitSeconds(4);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        assertNotNull(host.find("Level 2 - Easy"));
        // The win saves group 1's current id as 3, one past the level just won.
        assertEquals(3, savedCurrentId(1));

        // The result dialog's backButton leads on within the game view: the level now loaded has
        // id 3.
        host.tap(result().layout.backButton);
        host.waitSeconds(3);
        assertEquals(ViewIndex.LINE_CONNECT_GAME, currentView());
        assertEquals(3, game(host).levelConfig.getId());
    }

    /**
     * Starts at level 2 with one booster, then checks the hint with and without boosters, the
     * settings dialog, the rule button and home.
     */
    @Test
    public void theHintSettingsRulesAndHomeButtons() {
        GameHost host = GameHost.startAtHome();
        saveCurrentId(1, 2);
        GameProgress.getInstance().setBoosterAmount(1);
        openLevel(host, 2);
        host.waitSeconds(1);

        // A booster colours every cell with its colour in the solution.
        host.tap(ui(host).hintButton);
        // One tap spends the only booster; the panel title shows the count left.
        assertEquals(0, GameProgress.getInstance().getBoosterAmount());
        assertEquals("0", ui(host).panelTitle.getText().toString());
        // Bottom row, column 1 belongs to colour 1 in the solution and takes cellR; top row,
        // column 0 belongs to colour 2 and takes cellB.
        assertEquals("sylaVio/cellR", game(host).cells[0][1].view.frame.regionName);
        assertEquals("sylaVio/cellB", game(host).cells[2][0].view.frame.regionName);
        // With a booster in hand the hint is given directly, with no ad dialog.
        assertFalse(DialogManager.getInstance().openDialogs.contains(DialogIndex.ADS));

        // Without boosters the hint offers an ad.
        host.tap(ui(host).replayButton);
        host.waitSeconds(5.5f);
        // Replay clears the hint's colouring back to the default frame.
        assertEquals("sylaVio/cellDefault", game(host).cells[0][1].view.frame.regionName);
        host.tap(ui(host).hintButton);
        host.waitSeconds(1);
        // With zero boosters left the same button opens the ads dialog instead.
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.ADS));
        host.tap(((AdsDialog) DialogManager.getInstance().dialogs.get(DialogIndex.ADS)).layout.closeButton);
        host.waitSeconds(1);

        host.tap(ui(host).settingButton);
        host.waitSeconds(1);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.SETTING));
        host.tap(((SettingDialog) DialogManager.getInstance().dialogs.get(DialogIndex.SETTING)).content.backButton);
        host.waitSeconds(1);
        assertFalse(DialogManager.getInstance().openDialogs.contains(DialogIndex.SETTING));

        host.tap(ui(host).ruleButton);
        host.waitSeconds(2);
        // From the game the rule button opens the same tutorial view level 1 starts with, and its
        // back button returns to the game rather than to the level list.
        assertEquals(ViewIndex.LINE_CONNECT_TUTORIAL, currentView());
        host.tap(((SylaVioTutorialScreen) ViewManager.getInstance().current).layout.backButton);
        host.waitSeconds(2);
        assertEquals(ViewIndex.LINE_CONNECT_GAME, currentView());

        host.tap(ui(host).homeButton);
        host.waitSeconds(3);
        // Home from the game view goes to the level list, not to the app's home screen.
        assertEquals(ViewIndex.LINE_CONNECT_LEVEL_CHOOSE, currentView());
    }

    /** Progress as a player who has come to this level has it saved. */
    private static void saveCurrentId(int group, int id) {
        // A separate store on the same file: the whole file is loaded, one group's entry edited,
        // and the whole file saved back.
        SylaVioDataStore store = new SylaVioDataStore("sylaVio", SylaVioData.class);
        store.load();
        ((SylaVioGroupData) store.getEntry("groupTable", group)).currentId = id;
        store.save();
    }

    /**
     * Reads from disk each time, so it reports what was saved, not the in-memory GroupDataStore.
     */
    private static int savedCurrentId(int group) {
        SylaVioDataStore store = new SylaVioDataStore("sylaVio", SylaVioData.class);
        store.load();
        return ((SylaVioGroupData) store.getEntry("groupTable", group)).currentId;
    }

    /** Opens a level of the first group past the tutorial, to where the banner has gone. */
    private static void openLevel(GameHost host, int id) {
        // Expects to start at the home screen, and the final check fails for any level that opens
        // the tutorial first, as level 1 does.
        host.tap("avatar/logoSylaVio");
        host.waitSeconds(2);
        host.tap("Easy");
        host.waitSeconds(2);
        // The four-second wait brings the game past its banner, yet drags at that point are still
        // refused; the level-2 test waits four and a half seconds more.
        host.tap(level(id).button);
        host.waitSeconds(4);
        assertEquals(ViewIndex.LINE_CONNECT_GAME, currentView());
    }

    private static SylaVioLevelScrollItem level(int id) {
        // Looks the view up in the views map rather than taking the current one, so it can be read
        // while another view is showing.
        LevelChooseView view = (LevelChooseView) ViewManager.getInstance().views.get(ViewIndex.LINE_CONNECT_LEVEL_CHOOSE);
        for (Page page : view.layout.scrollList.pages) {
            SylaVioLevelScrollItem item = (SylaVioLevelScrollItem) page;
            // Pages with no level bound are skipped; a missing id ends in an AssertionError naming
            // it, not a cast or null failure.
            if (item.level != null && item.level.getId() == id) return item;
        }
        throw new AssertionError("no button for level " + id);
    }

    private static SylaVioGame game(GameHost host) {
        // Casts whatever screen the game holds, so it only works while the line-connect screen is
        // current.
        return ((SylaVioScreen) host.game().getScreen()).presenter;
    }

    private static GameUi ui(GameHost host) {
        return ((SylaVioScreen) host.game().getScreen()).gameView.ui;
    }

    /** One drag in a straight line from the cell at (column, row) to another; row 0 is the bottom. */
    private static void draw(GameHost host, int fromColumn, int fromRow, int toColumn, int toRow) {
        // The helper takes column first but cells is indexed [row][column]; draw(host, 0, 0, 1, 0)
        // reads cells[0][0] and cells[0][1].
        Vector2 from = centre(game(host).cells[fromRow][fromColumn].view.frame);
        Vector2 to = centre(game(host).cells[toRow][toColumn].view.frame);
        host.drag(from.x, from.y, to.x, to.y);
    }

    private static Vector2 centre(Actor actor) {
        // Converts the middle of the frame to screen coordinates, the space host.drag takes.
        return actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
    }
}
