package match.stick.grid;

import com.badlogic.gdx.math.Vector2;
import com.velsavan.zenlatec.game.match.config.level.SolmeVel_LevelCfR;
import com.velsavan.zenlatec.game.match.config.levelSquare.SolmeVel_LevelSquareCfR;

import app.config.ConfigRepository;
import app.solmevel.level.MatchLevel;
import app.match.stick.control.MatchSlotData;
import app.match.stick.level.LevelData;
import app.match.stick.level.SolmeVelManager;
import app.asset.TextureAssets;
import app.screen2.ScreenMetrics;
import app.util.MathUtil;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The Class SquareGrid.
 */
public class SquareGrid extends MatchLevel {

    /** The grid. */
    public GridNode grid[][];
    /** The edges. */
    public HashMap<Edge, EdgeView> edges = new HashMap<>();
    /** The nodes. */
    public ArrayList<GridNode> nodes;

    /** The level config. */
    public SolmeVel_LevelSquareCfR levelConfig;

    /**
     * Instantiates a new square grid.
     *
     * @param cfR         the c fr
     * @param group       the group the sprites are added to
     */
    public SquareGrid(SolmeVel_LevelCfR cfR, Group group) {
        // Builds a size-by-size node grid from the config, makes one view per undirected edge,
        // lays the views out and registers the level. grid and winGrid must each hold at least
        // size*size entries, read row by row; with size 3, the node at row 1, column 2 takes entry
        // 5.
        super(cfR, group);
        this.levelConfig = ConfigRepository.getInstance().solmeVelLevelSquareCf.getById(cfR.getSubLevelId());
        grid = new GridNode[levelConfig.getSize()][levelConfig.getSize()];
        ArrayList<Integer> values = MathUtil.parseIntList(levelConfig.getGrid());
        ArrayList<Integer> winValues = MathUtil.parseIntList(levelConfig.getWinGrid());
        int index = 0;
        for (int i = 0; i < levelConfig.getSize(); i++) {
            for (int j = 0; j < levelConfig.getSize(); j++) {
                // GridNode takes column before row, hence j then i.
                GridNode node = new GridNode(values.get(index), winValues.get(index), j, i);
                grid[i][j] = node;
                index++;
            }
        }
        float scale = levelConfig.getScale();
        for (int i = 0; i < levelConfig.getSize(); i++) {
            for (int j = 0; j < levelConfig.getSize(); j++) {
                GridNode node = grid[i][j];
                // A side is listed only if this node's digit for it is nonzero; a side past the
                // border comes back as null.
                for (GridNode neighbour : neighboursOf(node)) {
                    if (neighbour != null) {
                        Edge edge = new Edge(node, neighbour);
                        // Both endpoints can declare the same edge. The first declaration wins, so
                        // that node's digits decide the edge's state in layout.
                        if (edges.containsKey(edge)) {
                            continue;
                        }
                        EdgeView edgeView = new EdgeView(edge, scale);
                        edges.put(edge, edgeView);
                    }
                }
            }
        }
        TextureRegion textureRegion = TextureAssets.findTexture("solmeVel/matchSlot");
        // Total span of the grid. Half of it is taken off the screen centre so the grid sits
        // centred. The same offset is used for y, so the grid is placed as a square.
        float spaceX = (textureRegion.getRegionWidth() + 40) * scale * (levelConfig.getSize() - 1) + (textureRegion.getRegionHeight() - 40) * scale * 2;
        float spaceOffsetX = (spaceX) * 0.5f;
        Vector2 start = new Vector2(ScreenMetrics.getWidth() * 0.5f - spaceOffsetX - 10, ScreenMetrics.getHeight() * 0.5f - spaceOffsetX);
        start.x += cfR.getPosX();
        ArrayList<MatchSlotData> stickSlots = new ArrayList<>();
        // layout must run before findSlot. It sets the matched flag and places the sprite whose
        // coordinates findSlot caches.
        for (EdgeView edgeView : edges.values()) {
            edgeView.layout(group, start);
            // Only edges that start with a stick become stick slots.
            if (edgeView.isMatched()) {
                stickSlots.add(edgeView.findSlot());
            }
        }

        LevelData levelData = new LevelData();
        levelData.levelId = cfR.getId();
        levelData.stickData = stickSlots;
        levelData.addSticks = levelConfig.getAddCount();
        levelData.moveSticks = levelConfig.getMoveCount();
        levelData.removeSticks = levelConfig.getRemoveCount();
        levelData.formSize = levelConfig.getRequire();
        levelData.formType = cfR.getLevelType();
        SolmeVelManager.instance.startLevel(levelData, this);
    }

    /**
     * Checks if is correct.
     *
     * @return boolean
     */
    @Override
    public boolean isCorrect() {
        int count = countSquares();
        // Reaching the required count is enough; extra squares still pass.
        return count >= levelConfig.getRequire();
    }

    /**
     * Reset.
     */
    @Override
    public void reset() {
        for (EdgeView edgeView : edges.values()) {
            // The views are disposed but stay in the edges map.
            edgeView.dispose();
        }
    }

    /**
     * Reveal.
     */
    @Override
    public void reveal() {
        solved = true;
        for (EdgeView edgeView : edges.values()) {
            edgeView.updateOutline();
        }
    }

    /**
     * Count squares.
     *
     * @return the int
     */
    public final int countSquares() {
        // nodes is in row-major order, and isSquare relies on that order to know which corner each
        // argument is.
        buildNodeList();
        int squareCount = 0;
        // Tries every set of four distinct nodes once, with i<j<k<l. Fewer than four nodes gives
        // 0. A 4x4 grid has 16 nodes and 1820 such sets.
        for (int i = 0; i < nodes.size() - 3; i++) {
            for (int j = i + 1; j < nodes.size() - 2; j++) {
                for (int k = j + 1; k < nodes.size() - 1; k++) {
                    for (int l = k + 1; l < nodes.size(); l++) {
                        if (isSquare(nodes.get(i), nodes.get(j), nodes.get(k), nodes.get(l))) {
                            squareCount++;
                        }
                    }
                }
            }
        }
        System.out.println("Result square count: " + squareCount);
        return squareCount;
    }

    /**
     * Builds the node list.
     */
    public final void buildNodeList() {
        // Built once. grid is only filled in the constructor, so the cached list keeps matching
        // it.
        if (nodes == null) {
            nodes = new ArrayList<>();
            for (GridNode[] row : grid) {
                nodes.addAll(Arrays.asList(row));
            }
        }
    }

    /**
     * North of.
     *
     * @param node the node
     * @return the grid node
     */
    public final GridNode northOf(GridNode node) {
        if (node.getRow() - 1 < 0) {
            return null;
        }
        return grid[node.getRow() - 1][node.getColumn()];
    }

    /**
     * West of.
     *
     * @param node the node
     * @return the grid node
     */
    public final GridNode westOf(GridNode node) {
        if (node.getColumn() - 1 < 0) {
            return null;
        }
        return grid[node.getRow()][node.getColumn() - 1];
    }

    /**
     * Neighbours of.
     *
     * @param node the node
     * @return the array list
     */
    public final ArrayList<GridNode> neighboursOf(GridNode node) {
        ArrayList<GridNode> neighbours = new ArrayList<>();
        // The thousands digit is the south side, hundreds east, tens north and ones west. A null
        // is added when that side runs off the grid, and callers skip it.
        if (node.hasValueThousands()) {
            neighbours.add(southOf(node));
        }
        if (node.hasValueHundreds()) {
            neighbours.add(eastOf(node));
        }
        if (node.hasValueTens()) {
            neighbours.add(northOf(node));
        }
        if (node.hasValueOnes()) {
            neighbours.add(westOf(node));
        }
        return neighbours;
    }

    /**
     * East of.
     *
     * @param node the node
     * @return the grid node
     */
    public final GridNode eastOf(GridNode node) {
        if (node.getColumn() + 1 >= levelConfig.getSize()) {
            return null;
        }
        return grid[node.getRow()][node.getColumn() + 1];
    }

    /**
     * South of.
     *
     * @param node the node
     * @return the grid node
     */
    public final GridNode southOf(GridNode node) {
        if (node.getRow() + 1 >= levelConfig.getSize()) {
            return null;
        }
        return grid[node.getRow() + 1][node.getColumn()];
    }

    /**
     * Walk path.
     *
     * @param a         the a
     * @param b         the b
     * @param direction the direction
     * @return true, if successful
     */
    public final boolean walkPath(GridNode a, GridNode b, int direction) {
        GridNode next = null;
        // Steps one node at a time in a fixed direction: 1 south, 2 east, 3 north, 4 west. Returns
        // false at the grid border or at the first side without a stick. Any other direction fails
        // on the first step.
        while (true) {
            switch (direction) {
                case 1:
                    next = southOf(a);
                    break;
                case 2:
                    next = eastOf(a);
                    break;
                case 3:
                    next = northOf(a);
                    break;
                case 4:
                    next = westOf(a);
                    break;
            }
            if (next == null) {
                return false;
            }
            if (!isEdgeOpen(a, next)) {
                return false;
            }
            if (next == b) {
                return true;
            }
            a = next;
        }
    }

    /**
     * Checks if is connected in line.
     *
     * @param a the a
     * @param b the b
     * @return boolean
     */
    public final boolean isConnectedInLine(GridNode a, GridNode b) {
        // a and b must share a row or column, and every side between them must hold a stick. If a
        // equals b, the walk never meets b and ends false.
        if (a.getColumn() == b.getColumn()) {//Same Column
            if (a.getRow() > b.getRow()) {//north
                return walkPath(a, b, 3);
            } else {// south
                return walkPath(a, b, 1);
            }
        } else if (a.getRow() == b.getRow()) {//Same Row
            if (a.getColumn() > b.getColumn()) {//west
                return walkPath(a, b, 4);
            } else {// east
                return walkPath(a, b, 2);
            }
        } else {//Not in same line
            return false;
        }
    }

    /**
     * Checks if is edge open.
     *
     * @param a the a
     * @param b the b
     * @return boolean
     */
    public final boolean isEdgeOpen(GridNode a, GridNode b) {
        Edge edge = new Edge(a, b);
        // A new Edge finds the stored one because equality ignores direction.
        if (!edges.containsKey(edge)) {
            return false;
        }
        if (!edges.get(edge).isMatched()) {
            return false;
        }
        return true;
    }

    /**
     * Checks if is square.
     *
     * @param a the a
     * @param b the b
     * @param c the c
     * @param d the d
     * @return boolean
     */
    public final boolean isSquare(GridNode a, GridNode b, GridNode c, GridNode d) {
        // With row-major order, a has the lowest row and column, b shares its row, c shares its
        // column and d is opposite. So ab, ac, bd and cd are the four sides. All four must be
        // equal in length, aligned and fully covered by sticks.
        int ab, ac, bd, cd;
        ab = distance(a, b);
        ac = distance(a, c);
        bd = distance(b, d);
        cd = distance(c, d);
        if (ab < 0) {
            return false;
        }
        if (ac < 0) {
            return false;
        }
        if (cd < 0) {
            return false;
        }
        if (bd < 0) {
            return false;
        }
        if (ab != bd || ac != cd || ac != bd) {
            return false;
        }
        if (!isConnectedInLine(a, b)) {
            return false;
        }
        if (!isConnectedInLine(a, c)) {
            return false;
        }
        if (!isConnectedInLine(b, d)) {
            return false;
        }
        if (!isConnectedInLine(c, d)) {
            return false;
        }
        return true;
    }

    /**
     * Distance.
     *
     * @param a the a
     * @param b the b
     * @return the int
     */
    public final int distance(GridNode a, GridNode b) {
        // The same node gives 0. Nodes that share neither a row nor a column give -1, which
        // isSquare rejects.
        if (a.getColumn() == b.getColumn()) {//Same Column
            return Math.abs(a.getRow() - b.getRow());
        }
        if (a.getRow() == b.getRow()) {//Same Row
            return Math.abs(a.getColumn() - b.getColumn());
        }
        return -1;
    }

}
