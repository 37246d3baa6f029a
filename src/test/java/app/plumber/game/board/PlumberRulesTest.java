/*
 * Plays the plumber rules on a real PlumberBoard. play writes a level row by reflection and starts
 * it, and the press and drag helpers feed touches at cell centres into the board's first listener.
 * Each test gets a fresh board on an empty Group, while the blank atlas and border are installed
 * once for the class and removed after it. Movement is checked through cell states and the move
 * count, and connection through computeConnections and connectedCount.
 */
package app.plumber.game.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.velsavan.zenlatec.game.plumber.config.level.PlumberLevelCfR;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Field;

import app.host.BlankAtlas;
import app.plumber.PlumberAssets;
import app.update.UpdateRegistry;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The plumber rules on a real PlumberBoard, built from level codes by startLevel and played
 * through its board listener. The atlases are stood in for by blank regions, so the widgets build
 * without a GL context. The finger lift (tryFinish) saves progress and opens the result, which
 * needs the running app, so the connection is checked with computeConnections.
 */
public class PlumberRulesTest {

    private PlumberBoard board;

    @BeforeClass
    public static void blankAtlases() {
        TextureAtlas atlas = BlankAtlas.install(225);
        // PlumberAssets.border is static, so it is set once here for every test and has to be
        // cleared again in restoreAtlases.
        PlumberAssets.border = new NinePatch(atlas.findRegion("border"), 62, 62, 62, 62);
    }

    @AfterClass
    public static void restoreAtlases() {
        BlankAtlas.remove();
        // Clearing the static border keeps later test classes from seeing a nine-patch cut from an
        // atlas that has been removed.
        PlumberAssets.border = null;
    }

    @Before
    public void makeBoard() {
        board = new PlumberBoard(new Group());
    }

    @After
    public void stopBoard() {
        // Switches the finished board off; makeBoard builds a new one, so each test starts on its
        // own board.
        board.setActive(false);
    }

    /**
     * limit, level and hint are set on a bare level row before startLevel reads it; the hint has
     * nine zero entries, as many as the level strings used here have codes.
     */
    private void play(String codes) throws ReflectiveOperationException {
        PlumberLevelCfR level = new PlumberLevelCfR();
        set(level, "limit", 3);
        set(level, "level", codes);
        set(level, "hint", "0;0;0;0;0;0;0;0;0");
        // startLevel reads board.level, so the row has to be assigned first; a second play on the
        // same board restarts it with the new codes, as the connection test does.
        board.level = level;
        board.startLevel();
    }

    private static void set(Object row, String name, Object value) throws ReflectiveOperationException {
        // getDeclaredField finds only fields declared on the row's own class, so a name inherited
        // from a superclass fails with NoSuchFieldException.
        Field field = row.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(row, value);
    }

    private ClickListener touch() {
        // Takes the touch handler to be the first listener on the inner board actor; a different
        // listener in that place would make this cast fail.
        return (ClickListener) board.board.getListeners().get(0);
    }

    private float centre(int index) {
        // Gives board-local coordinates of a cell's middle: with a cellSize of 100, index 1 gives
        // 150, halfway across the second cell.
        return (index + 0.5f) * board.cellSize;
    }

    private boolean press(int col, int row) {
        // Columns and rows both go through centre; the result is whether touchDown accepted the
        // press.
        return touch().touchDown(new InputEvent(), centre(col), centre(row), 0, 0);
    }

    private void drag(int col, int row) {
        touch().touchDragged(new InputEvent(), centre(col), centre(row), 0);
    }

    @Test
    public void aDragSlidesAMovablePieceOneStepOntoAnEmptyCell() throws ReflectiveOperationException {
        // Head, empty, tail along the bottom; a starred straight lying across the middle.
        play("112;0;322;0;1131;0;0;0;0");
        assertFalse("during the 4 s lead-in", press(1, 1));
        // 125 frames of 1/30 s advance about 4.17 s, just past the 4 s lead-in during which
        // presses are refused.
        for (int frame = 0; frame < 125; frame++)
            UpdateRegistry.update(1 / 30f);

        assertFalse("a locked piece", press(0, 0));
        assertTrue(press(1, 1));
        // (0, 2) is diagonal from (1, 1), so this drag leaves the piece where it is.
        drag(0, 2);
        assertEquals("diagonal", 1, board.cellAt(1, 1).getState().getKind());
        drag(1, 0);
        assertEquals(3, board.cellAt(1, 0).getState().getType());
        assertEquals(0, board.cellAt(1, 1).getState().getKind());
        // Only the one step onto the empty cell counts as a move.
        assertEquals(1, board.moves);
        // The same drag goes on from the new cell, but not onto the locked head.
        drag(0, 0);
        assertEquals(1, board.cellAt(0, 0).getState().getType());
        assertEquals(3, board.cellAt(1, 0).getState().getType());
        assertEquals(1, board.moves);
    }

    @Test
    public void theHeadReachesTheTailOnlyThroughPiecesThatPointBack() throws ReflectiveOperationException {
        play("112;1031;322;0;0;0;0;0;0");
        // The two layouts differ only in the middle piece's code, so both the failed connection
        // and the missing highlight come from that one piece.
        assertFalse(board.computeConnections());
        assertFalse(board.cellAt(1, 0).getState().isHighlighted());

        play("112;1131;322;0;0;0;0;0;0");
        assertTrue(board.computeConnections());
        assertTrue(board.cellAt(1, 0).getState().isHighlighted());
    }

    @Test
    public void theStarsAreThePoweredPiecesOnThePath() throws ReflectiveOperationException {
        // Head, starred straight and starred corner along the bottom, then up into the tail; a
        // starred corner in the top-left corner is off the path.
        play("112;1131;1341;0;0;222;1041;0;0");
        assertTrue(board.computeConnections());
        // Two of the three starred pieces lie on the path, so the starred corner off the path is
        // not counted.
        assertEquals(2, board.connectedCount);
    }
}
