/*
 * Loads 3 by 3 pipe levels into a PipeBoard by writing PipeLevelCfR's private fields reflectively
 * and calling setupLevel, then reads cells back by column and row. Level codes list one cell each,
 * bottom row first, so a cell's index is row * 3 + col. In a code the hundreds give the rotation,
 * the tens the colour and the units the type, so 111 is a red source turned to open right. turn
 * mimics a tap by stepping every cell of a slot and then recomputing flows once.
 */
package pipe.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velsavan.zenlatec.game.pipe.config.level.PipeLevelCfR;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.host.BlankAtlas;
import app.pipe.PipeAssets;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The pipe rules on a real PipeBoard, built from level codes by setupLevel. The atlases are stood in
 * for by blank regions, so the widgets build without a GL context. A turn here is what a tap does to
 * the pieces (PipeSlot.animateTurn) followed by the flow update; the tap's sound and the win's save
 * and dialogs need the running app and are not exercised.
 */
public class PipeRulesTest {

    /** Column and row steps of the openings: 0 up (row + 1), 1 right, 2 down, 3 left. */
    private static final int[] STEP_COL = {0, 1, 0, -1};
    /**
     * Row +1 is up, so row 0 is the bottom row and (0, 0) the bottom-left slot.
     */
    private static final int[] STEP_ROW = {1, 0, -1, 0};

    private PipeBoard board;

    @BeforeClass
    public static void blankAtlases() {
        TextureAtlas atlas = BlankAtlas.install(180);
        // borderPatch is static, so it is set once for the class and cleared again in
        // restoreAtlases to keep it out of other test classes.
        PipeAssets.borderPatch = new NinePatch(atlas.findRegion("border"), 62, 62, 62, 62);
    }

    @AfterClass
    public static void restoreAtlases() {
        BlankAtlas.remove();
        PipeAssets.borderPatch = null;
    }

    @Before
    public void makeBoard() {
        board = new PipeBoard(new Group());
    }

    @After
    public void stopBoard() {
        board.setActive(false);
    }

    /**
     * The fields are found by name, so renaming limit, level or hint in PipeLevelCfR makes this
     * throw NoSuchFieldException.
     */
    private void play(int limit, String codes, String hints) throws ReflectiveOperationException {
        PipeLevelCfR level = new PipeLevelCfR();
        set(level, "limit", limit);
        set(level, "level", codes);
        set(level, "hint", hints);
        board.level = level;
        board.setupLevel();
    }

    private static void set(Object row, String name, Object value) throws ReflectiveOperationException {
        Field field = row.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(row, value);
    }

    private PipeCell piece(int col, int row) {
        return board.getSlot(col, row).getCells().get(0);
    }

    private void turn(int col, int row) {
        // Every cell of the slot steps together, so a cross keeps its two straights a quarter turn
        // apart, and flows are recomputed only after all have turned.
        for (PipeCell cell : board.getSlot(col, row).getCells())
            cell.rotateStep();
        board.updateFlows();
    }

    @Test
    public void everyShapeOpensTowardsItsRotationAndNotPastTheEdge() throws ReflectiveOperationException {
        // Openings at rotation 0 by type: 0 empty, 1 source, 2 sink, 3 straight, 4 corner, 5 tee.
        int[][] openings = {{}, {0}, {0}, {0, 2}, {0, 1}, {0, 1, 2}};
        for (int type = 0; type < openings.length; type++) {
            for (int rotation = 0; rotation < 4; rotation++) {
                // The middle piece is the one tested; straight pieces fill the ring around it.
                int code = rotation * 100 + 10 + type;
                play(3, "13;13;13;13;" + code + ";13;13;13;13", "0;0;0;0;0;0;0;0;0");

                Set<PipeCell> expected = new HashSet<>();
                for (int opening : openings[type]) {
                    // Rotation adds to each opening's side: a corner, with openings 0 and 1, at
                    // rotation 3 opens to sides 3 and 0, left of and above the middle.
                    int side = (opening + rotation) % 4;
                    expected.add(piece(1 + STEP_COL[side], 1 + STEP_ROW[side]));
                }
                assertEquals("type " + type + " rotation " + rotation,
                        expected, new HashSet<>(Arrays.asList(piece(1, 1).getNeighbors())));
            }
        }

        // A corner in the bottom-left corner turned down and left opens off the board.
        play(3, "214;13;13;13;13;13;13;13;13", "0;0;0;0;0;0;0;0;0");
        // 214 is a corner at rotation 2, opening to sides 2 and 3, down and left, both off the
        // board from (0, 0), so it has no neighbours.
        assertEquals(0, piece(0, 0).getNeighbors().length);
    }

    @Test
    public void coloursMixInEitherOrder() throws ReflectiveOperationException {
        play(3, "13;0;0;0;0;0;0;0;0", "0;0;0;0;0;0;0;0;0");
        PipeCell cell = piece(0, 0);
        // {one colour, the other, the mix}: 1 red, 2 blue, 3 yellow, 4 green, 5 violet, 6 orange, 7 mix.
        int[][] mixes = {{1, 2, 5}, {1, 3, 6}, {2, 3, 4}, {4, 1, 7}, {5, 3, 7}, {6, 2, 7}, {3, 3, 3}, {0, 4, 4}};
        for (int[] mix : mixes) {
            assertEquals(mix[0] + "+" + mix[1], mix[2], cell.resolveFlow(mix[0], mix[1]));
            assertEquals(mix[1] + "+" + mix[0], mix[2], cell.resolveFlow(mix[1], mix[0]));
        }
    }

    @Test
    public void aSinkIsSatisfiedByAPieceThatLinksBackWithItsOwnColour() throws ReflectiveOperationException {
        // Red source, straight standing up, red sink: one turn lays the straight between them.
        play(3, "111;13;312;0;0;0;0;0;0", "111;113;312;0;0;0;0;0;0");
        assertFalse(board.isSolved());
        // The straight at (1, 0) goes from rotation 0, open up and down, to rotation 1, open left
        // and right, linking the source at (0, 0) to the sink at (2, 0).
        turn(1, 0);
        assertEquals(1, piece(1, 0).getFlow());
        assertTrue(board.isSolved());

        // Red from the left and blue from the right meet in a tee; the sink above it wants violet.
        // Turned down, left and up the tee takes only red.
        play(3, "0;0;0;111;215;321;0;252;0", "0;0;0;111;315;321;0;252;0");
        board.updateFlows();
        assertEquals(1, piece(1, 1).getFlow());
        assertFalse(board.isSolved());
        // The tee goes from rotation 2 (down, left, up) to 3 (left, up, right), now taking red
        // from (0, 1) and blue from (2, 1); 1 + 2 mixes to 5, the violet the sink at (1, 2) wants.
        turn(1, 1);
        assertEquals(5, piece(1, 1).getFlow());
        assertTrue(board.isSolved());
    }

    @Test
    public void aCrossCarriesTwoColoursWithoutMixingThem() throws ReflectiveOperationException {
        // 3013: a straight standing up plus a second one a quarter turn on. Red runs left to right
        // across it, blue from below to the top.
        play(3, "0;21;0;111;3013;312;0;222;0", "0;21;0;111;3013;312;0;222;0");
        board.updateFlows();

        int[] flows = new int[2];
        for (PipeCell cell : board.getSlot(1, 1).getCells())
            flows[cell.getRotationStep() % 2] = cell.getFlow();
        assertEquals(2, flows[0]);
        assertEquals(1, flows[1]);
        assertTrue(board.isSolved());
    }
}
