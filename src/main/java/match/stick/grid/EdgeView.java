package match.stick.grid;

import com.badlogic.gdx.math.Vector2;

import app.match.stick.control.MatchSlotData;
import app.match.stick.control.SolmeVelController;
import app.util.ActorUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The Class EdgeView.
 */
public class EdgeView extends SolmeVelController {

    /** The scale. */
    public float scale;

    /** The slot data. */
    public MatchSlotData slotData;

    /** The edge. */
    public Edge edge;

    /**
     * Instantiates a new edge view.
     *
     * @param edge  the edge
     * @param scale the scale
     */
    public EdgeView(Edge edge, float scale) {
        this.edge = edge;
        this.scale = scale;
    }

    /**
     * Find slot.
     *
     * @return the match slot data
     */
    @Override
    public MatchSlotData findSlot() {
        // Built once on the first call, so it has to come after layout has placed the sprite.
        if (slotData == null) {
            slotData = new MatchSlotData();
            slotData.rotation = matchSprite.getRotation();
            slotData.slot = this;
            slotData.origin = new Vector2(matchSprite.getOriginX(), matchSprite.getOriginY());
            slotData.position = new Vector2(matchSprite.getX(), matchSprite.getY());
            slotData.scale = scale;
        }
        return slotData;
    }

    /**
     * Places the slot sprite for this edge and reads its state from the node digits.
     *
     * @param group  the parent the sprite is added to
     * @param origin the grid origin
     */
    public void layout(Group group, Vector2 origin) {
        matchSprite.setRegionNamed("solmeVel/matchSlot");
        float spaceX = (matchSprite.getWidth() + 40) * scale;
        float spaceY = matchSprite.getHeight() + 40;
        float orientation = scale;
        matchSprite.setScale(orientation);
        ActorUtils.centerOrigin(matchSprite);
        // Cells are spaceX apart in both directions from the grid origin.
        float x = origin.x + edge.from.getColumn() * spaceX + spaceY * orientation * 0.5f;
        float y = origin.y + edge.from.getRow() * spaceX;

        // An edge running to a higher row is turned 90 degrees and moved half a cell, so it lies
        // between its two nodes.
        if (edge.from.getRow() < edge.to.getRow()) {
            matchSprite.setRotation(90);
            x -= spaceX * 0.5f;
            y += spaceX * 0.5f;
        }

        matchSprite.setPosition(x, y);
        group.addActor(matchSprite);
        // State comes from the from node's digit facing to: north uses tens, south thousands, west
        // ones, east hundreds. highlighted reads the matching target digit.
        if (edge.from.getColumn() == edge.to.getColumn()) {
            if (edge.from.getRow() > edge.to.getRow()) {
                matched = isTwoSticks(edge.from.getValueTens());
                highlighted = isTwoSticks(edge.from.getWinTens());
            } else {
                matched = isTwoSticks(edge.from.getValueThousands());
                highlighted = isTwoSticks(edge.from.getWinThousands());
            }
        } else if (edge.from.getRow() == edge.to.getRow()) {
            if (edge.from.getColumn() > edge.to.getColumn()) {
                matched = isTwoSticks(edge.from.getValueOnes());
                highlighted = isTwoSticks(edge.from.getWinOnes());
            } else {
                matched = isTwoSticks(edge.from.getValueHundreds());
                highlighted = isTwoSticks(edge.from.getWinHundreds());
            }
        }
        // A slot starts selected exactly when it starts with a stick.
        selected = matched;
    }

    /**
     * Checks if is two sticks.
     *
     * @param value the value
     * @return boolean
     */
    public final boolean isTwoSticks(int value) {
        // Only 2 counts; a 1 gives a slot without a stick.
        return value == 2;
    }

}
