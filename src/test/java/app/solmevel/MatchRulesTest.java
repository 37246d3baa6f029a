/*
 * Checks the match-stick rules on objects made with Unsafe.allocateInstance, which skips
 * constructors, so every field starts at null, zero or false until a helper sets it. squareGrid
 * and triangleBoard build full node grids with one slot per edge, using each board's own neighbour
 * lookup. fill marks every slot as holding a stick, and the tests then unset single slots and
 * count squares or triangles. manager builds a SolmeVelManager in Play holding only the counts and
 * hand limit that the placement and completion checks read. addSign lays out a NumberBoard's slots
 * from bit masks.
 */
package app.solmevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velsavan.zenlatec.game.match.config.levelSquare.SolmeVel_LevelSquareCfR;
import com.velsavan.zenlatec.game.match.config.levelTriangle.SolmeVel_LevelTriangleCfR;
import com.velsavan.zenlatec.game.match.logic.solmeVel.manager.SolmeVelManagerState;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import app.match.stick.control.MatchSlotData;
import app.match.stick.control.SolmeVelController;
import app.match.stick.hex.HexStickActor;
import app.match.stick.hex.TriangleBoard;
import app.match.stick.hex.TriangleEdge;
import app.match.stick.hex.TriangleNode;
import app.match.stick.level.LevelData;
import app.match.stick.level.SolmeVelManager;
import app.match.stick.model.SolmeVelActor;
import app.match.stick.model.SolmeVelLink;
import app.solmevel.level.MatchLevel;
import app.solmevel.level.number.NumberBoard;
import app.solmevel.level.number.StickView;
import match.stick.grid.Edge;
import match.stick.grid.EdgeView;
import match.stick.grid.GridNode;
import match.stick.grid.SquareGrid;
import sun.misc.Unsafe;

/**
 * The match-stick rules. The boards, slots, sticks and manager are made here without their
 * constructors, which place sprites from the atlases; the rules read only the fields set here.
 */
public class MatchRulesTest {

    @Test
    public void aSquareCountsOnlyWhenEverySideHoldsAStick() {
        // Two nodes per side make a single square, and require 1 makes that one square the answer.
        SquareGrid small = squareGrid(2, 1);
        fill(small.edges.values());
        assertEquals(1, small.countSquares());
        assertTrue(small.isCorrect());

        // Taking away any one side breaks the only square.
        small.edges.get(new Edge(small.grid[0][0], small.grid[0][1])).matched = false;
        assertEquals(0, small.countSquares());
        assertFalse(small.isCorrect());

        // 3×3 nodes: four small squares and the big one; without the inner cross only the big one.
        SquareGrid big = squareGrid(3, 2);
        fill(big.edges.values());
        assertEquals(5, big.countSquares());
        GridNode centre = big.grid[1][1];
        for (GridNode side : new GridNode[] {big.grid[0][1], big.grid[1][0], big.grid[1][2], big.grid[2][1]}) {
            big.edges.get(new Edge(centre, side)).matched = false;
        }
        assertEquals(1, big.countSquares());
        // The one square that is left is fewer than the two required.
        assertFalse(big.isCorrect());
    }

    @Test
    public void aTriangleCountsOnlyWhenEverySideHoldsAStick() {
        // 3×3 nodes, odd rows shifted half a step: eight small triangles and two with sides of two.
        TriangleBoard board = triangleBoard(3, 10);
        fill(board.edges.values());
        assertEquals(10, board.countTriangles());
        assertTrue(board.isCorrect());

        // The bottom-left stick is a side of one small and one big triangle.
        board.edges.get(new TriangleEdge(board.grid[0][0], board.grid[0][1], board)).matched = false;
        assertEquals(8, board.countTriangles());
        assertFalse(board.isCorrect());
    }

    @Test
    public void aStickIsRefusedOutsidePlayOverTheHandLimitAndWhenMovesOrRemovalsAreUsedUp() {
        // With counts (0, 0, 2) the hand limit is max(0, 0, 2) = 2.
        SolmeVelManager moveTwo = manager(0, 0, 2);
        SolmeVelActor inPlace = stickInItsSlot();
        moveTwo.state = SolmeVelManagerState.Init;
        // Outside Play no stick is placed.
        assertFalse(moveTwo.placeStick(inPlace));
        moveTwo.state = SolmeVelManagerState.Play;
        moveTwo.placedSticks.add(inPlace);
        // A stick that is already among the placed ones is refused.
        assertFalse(moveTwo.placeStick(inPlace));
        moveTwo.placedSticks.add(stickInItsSlot());
        // Two sticks in hand reach the limit of 2, so a third one is refused.
        assertFalse(moveTwo.placeStick(stickInItsSlot()));

        SolmeVelManager moveOne = manager(0, 0, 1);
        // A moveCount of 1 equals the one move the level allows.
        moveOne.moveCount = 1;
        assertFalse(moveOne.placeStick(stickInItsSlot()));

        SolmeVelManager removeOne = manager(0, 1, 0);
        removeOne.removeCount = 1;
        // In the same way, a removeCount of 1 uses up the one removal.
        assertFalse(removeOne.placeStick(stickInItsSlot()));

        SolmeVelManager nothingToTake = manager(1, 0, 0);
        // A fresh MatchSlotData has no stick in it to take, so takeStick gives null.
        assertNull(nothingToTake.takeStick(new MatchSlotData()));
    }

    @Test
    public void theBoardIsCheckedOnlyOnceEveryCountIsReached() {
        SolmeVelManager manager = manager(1, 1, 1);
        final int[] checks = {0};
        // The stub counts isCorrect calls and always answers false, so the state shows whether a
        // failed check leaves play running.
        manager.completionCheck = new MatchLevel(null, null) {
            @Override
            public boolean isCorrect() {
                checks[0]++;
                return false;
            }

            @Override
            public void reset() {
            }

            @Override
            public void reveal() {
            }
        };
        manager.addCount = 1;
        manager.moveCount = 1;
        manager.checkCompletion();
        // With removeCount still at 0 of 1, the board is not checked.
        assertEquals(0, checks[0]);
        manager.removeCount = 1;
        manager.checkCompletion();
        // Once all three counts are reached, the board is checked exactly once.
        assertEquals(1, checks[0]);
        // A failed check keeps the manager in Play.
        assertEquals(SolmeVelManagerState.Play, manager.state);
    }

    @Test
    public void aNumberBoardIsSolvedWhenItsSticksReadAsTheWinEquation() {
        // 6 + ... with the win 5 - ...: the lower left stick of the 6 and the standing one of the + go.
        assertEquals(2, NumberBoard.widthOf(6, 15));
        assertEquals(0, NumberBoard.sticksAt(6, 2, 0));
        NumberBoard board = bare(NumberBoard.class);
        // The digit takes slots 0 to 6 and the operator takes slots 7 and 8, so each sign's bits
        // index into board.sticks from that sign's own start.
        addSign(board, NumberBoard.sticksAt(6, 1, 0), NumberBoard.sticksAt(5, 1, 0), 7);
        addSign(board, NumberBoard.OPERATORS[1], NumberBoard.OPERATORS[2], 2);
        // The start and win masks differ, so the board as laid out does not read as the win.
        assertFalse(board.isCorrect());

        // Index 4 is bit 4 of the digit; with operator slot 8 still set, the board is still wrong.
        board.sticks.get(4).matched = false;
        assertFalse(board.isCorrect());
        board.sticks.get(8).matched = false;
        // With both surplus sticks gone, the board reads as the win equation.
        assertTrue(board.isCorrect());
    }

    // ---- boards without their art ----

    private static SquareGrid squareGrid(int size, int require) {
        // row sets size and require, the only config fields these rules are given.
        SquareGrid board = bare(SquareGrid.class);
        board.levelConfig = row(SolmeVel_LevelSquareCfR.class, size, require);
        board.grid = new GridNode[size][size];
        board.edges = new HashMap<>();
        for (int row = 0; row < size; row++) {
            for (int column = 0; column < size; column++) {
                // Every node gets the same two codes plus its own column and row.
                board.grid[row][column] = new GridNode(1111, 1111, column, row);
            }
        }
        for (GridNode[] row : board.grid) {
            for (GridNode node : row) {
                // Neighbours come from the board's own neighboursOf, so the edges built here
                // follow the adjacency the board uses when counting squares.
                for (GridNode neighbour : board.neighboursOf(node)) {
                    Edge edge = new Edge(node, neighbour);
                    // A null neighbour marks the edge of the grid, and an edge already in the map
                    // is not given a second view.
                    if (neighbour != null && !board.edges.containsKey(edge)) {
                        // The bare EdgeView holds only its edge; matched stays false until fill.
                        EdgeView view = bare(EdgeView.class);
                        view.edge = edge;
                        board.edges.put(edge, view);
                    }
                }
            }
        }
        return board;
    }

    private static TriangleBoard triangleBoard(int size, int require) {
        TriangleBoard board = bare(TriangleBoard.class);
        board.triangleConfig = row(SolmeVel_LevelTriangleCfR.class, size, require);
        board.grid = new TriangleNode[size][size];
        board.edges = new HashMap<>();
        for (int row = 0; row < size; row++) {
            for (int column = 0; column < size; column++) {
                board.grid[row][column] = new TriangleNode(111111, 111111, column, row);
            }
        }
        for (TriangleNode[] row : board.grid) {
            for (TriangleNode node : row) {
                for (TriangleNode neighbour : board.getNeighbors(node)) {
                    TriangleEdge edge = new TriangleEdge(node, neighbour, board);
                    if (neighbour != null && !board.edges.containsKey(edge)) {
                        // computeDirections runs only for edges kept in the map, so every stick's
                        // edge has its directions before any triangles are counted.
                        edge.computeDirections();
                        HexStickActor stick = bare(HexStickActor.class);
                        stick.edge = edge;
                        board.edges.put(edge, stick);
                    }
                }
            }
        }
        return board;
    }

    /** Slots of one sign: slot i holds a stick where bit i of start is set, and should where bit i of win is. */
    private static void addSign(NumberBoard board, int start, int win, int slots) {
        // The list is made on the first call, so later signs are appended after earlier ones.
        if (board.sticks == null) {
            board.sticks = new ArrayList<>();
        }
        for (int i = 0; i < slots; i++) {
            StickView view = bare(StickView.class);
            // For start 0b101 with three slots, slots 0 and 2 hold sticks and slot 1 is empty.
            view.matched = (start >> i & 1) == 1;
            view.highlighted = (win >> i & 1) == 1;
            board.sticks.add(view);
        }
    }

    private static void fill(Iterable<? extends SolmeVelController> slots) {
        for (SolmeVelController slot : slots) {
            // Only matched is set, so highlighted stays false.
            slot.matched = true;
        }
    }

    /** A manager in Play with the level's counts and the hand limit startLevel gives them. */
    private static SolmeVelManager manager(int add, int remove, int move) {
        SolmeVelManager manager = bare(SolmeVelManager.class);
        manager.placedSticks = new ArrayList<>();
        manager.level = new LevelData();
        manager.level.addSticks = add;
        manager.level.removeSticks = remove;
        manager.level.moveSticks = move;
        // The hand limit is the largest of the three counts, so (1, 0, 3) gives 3.
        manager.maxPlaced = Math.max(add, Math.max(remove, move));
        manager.state = SolmeVelManagerState.Play;
        return manager;
    }

    /** A stick lying in the slot it started in. */
    private static SolmeVelActor stickInItsSlot() {
        SolmeVelActor stick = bare(SolmeVelActor.class);
        // slot and linkedSlot point at the same StickView, which is how a stick lying in its
        // starting slot is built here.
        stick.slot = new MatchSlotData();
        stick.slot.slot = bare(StickView.class);
        stick.linkedSlot = new SolmeVelLink();
        stick.linkedSlot.slot = stick.slot.slot;
        return stick;
    }

    private static <T> T row(Class<T> type, int size, int require) {
        try {
            T row = bare(type);
            // size and require are looked up on the row's own class, so both config types have to
            // declare them.
            Field sizeField = type.getDeclaredField("size");
            Field requireField = type.getDeclaredField("require");
            sizeField.setAccessible(true);
            requireField.setAccessible(true);
            sizeField.setInt(row, size);
            requireField.setInt(row, require);
            return row;
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T bare(Class<T> type) {
        try {
            // theUnsafe is the private singleton field of sun.misc.Unsafe, read by reflection
            // because the public getter refuses callers outside the JDK.
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            // allocateInstance runs no constructor and no field initialisers, so even fields
            // declared with initial values start at their defaults.
            return (T) ((Unsafe) field.get(null)).allocateInstance(type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
