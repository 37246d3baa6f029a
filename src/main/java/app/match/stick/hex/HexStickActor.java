/*
 * Turns one edge of a triangle-grid board into a tappable stick slot, built on SolmeVelController
 * and its sprite. A tap on an empty slot asks the SolmeVelManager singleton for a stick from its
 * pool and moves it into this slot. A tap on a filled slot hands the stick back through
 * placeStick. After either change succeeds, the manager re-checks the level. layoutStick must run
 * first: it sets the sprite's angle and position from the edge's two nodes, and findSlot reads
 * those values back.
 */
package app.match.stick.hex;

import com.badlogic.gdx.math.Vector2;

import app.match.stick.control.MatchSlotData;
import app.match.stick.control.SolmeVelController;
import app.match.stick.level.SolmeVelManager;
import app.match.stick.model.SolmeVelActor;
import app.util.Callback;

import com.badlogic.gdx.scenes.scene2d.Group;

public class HexStickActor extends SolmeVelController {
	public float size = 1.0F;
	
	public TriangleEdge edge;

	public HexStickActor(TriangleEdge edge, float size) {
		this.edge = edge;
		this.size = size;
		
		matchSprite.setScale(size);
		
		// The pivot sits at the sprite's left end, halfway up, so setRotation in layoutStick
		// swings the stick around that end rather than its centre.
		matchSprite.setOriginY(matchSprite.getHeight() * 0.5F);
		matchSprite.setOriginX(0);
		
		// matched starts from the edge's value flag and flips only after a take or a return
		// succeeds, so a refused tap leaves it unchanged.
		matched = edge.isValueMatch();
		matchSprite.setCallback(new Callback() {
			
			@Override
			public void invoke() {
				if (!matched) {
					SolmeVelActor stick = SolmeVelManager.instance.takeStick(findSlot());
					if (stick != null) {
						setStick(stick);
						matched = !matched;
						
						SolmeVelManager.instance.checkCompletion();
					}
				} else {
					// The null check covers a slot whose matched flag started true with no stick
					// set, where the tap does nothing. placeStick can also refuse, for example
					// outside Play or at a limit, and the stick then stays here.
					if (getStick() != null && SolmeVelManager.instance.placeStick(getStick())) {
						setStick(null);
						matched = !matched;
						
						SolmeVelManager.instance.checkCompletion();
					}
				}
				
			}
		});
	}

	/**
	 * Copies the sprite's transform at the time of the call, so position and rotation reflect
	 * layoutStick only once it has run; slot points back at this actor and scale is the
	 * constructor's size.
	 */
	@Override
	public MatchSlotData findSlot() {
		MatchSlotData slotData = new MatchSlotData();
		slotData.origin = new Vector2(matchSprite.getOriginX(), matchSprite.getOriginY());
		slotData.position = new Vector2(matchSprite.getX(), matchSprite.getY());
		
		slotData.rotation = matchSprite.getRotation();
		slotData.scale = size;
		slotData.slot = this;
		
		return slotData;
	}

	@Override
	public boolean isMatched() {
		return matched;
	}

	public TriangleEdge getEdge() {
		return edge;
	}
	
	/**
	 * Adds the sprite to the group and sets both flags from the edge, then derives the angle and
	 * the position from node A.
	 */
	public void layoutStick(Group group, Vector2 boardPosition) {
		
		selected = edge.isValueMatch();
		highlighted = edge.isWinMatch();
		
		group.addActor(matchSprite);

		// angle of the edge from node A to node B; odd rows are shifted half a cell
		float rotation = 0;
		
		// Example, even row: A at row 0 column 2 and B at row 1 column 1 pass the first test and
		// get 120. Pairs that pass none of the tests keep 0.
		if (edge.getNodeA().getRow() % 2 == 0) {
			// even row
			if (edge.getNodeA().getColumn() > edge.getNodeB().getColumn() && edge.getNodeA().getRow() < edge.getNodeB().getRow()) {
				rotation = 120;
			} else if (edge.getNodeA().getColumn() == edge.getNodeB().getColumn() && edge.getNodeA().getRow() < edge.getNodeB().getRow()) {
				rotation = 60;
			} else if (edge.getNodeA().getColumn() < edge.getNodeB().getColumn() && edge.getNodeA().getRow() == edge.getNodeB().getRow()) {
				rotation = 0;
			} else if (edge.getNodeA().getColumn() == edge.getNodeB().getColumn() && edge.getNodeA().getRow() > edge.getNodeB().getRow()) {
				rotation = -60;
			} else if (edge.getNodeA().getColumn() > edge.getNodeB().getColumn() && edge.getNodeA().getRow() > edge.getNodeB().getRow()) {
				rotation = -120;
			} else if (edge.getNodeA().getColumn() > edge.getNodeB().getColumn() && edge.getNodeA().getRow() == edge.getNodeB().getRow()) {
				rotation = -180;
			} else {
				rotation = 0;
			}
		} else {
			// odd row
			if (edge.getNodeA().getColumn() < edge.getNodeB().getColumn() && edge.getNodeA().getRow() < edge.getNodeB().getRow()) {
				rotation = 60;
			} else if (edge.getNodeA().getColumn() == edge.getNodeB().getColumn() && edge.getNodeA().getRow() < edge.getNodeB().getRow()) {
				rotation = 120;
			} else if (edge.getNodeA().getColumn() < edge.getNodeB().getColumn() && edge.getNodeA().getRow() == edge.getNodeB().getRow()) {
				rotation = 0;
			} else if (edge.getNodeA().getColumn() < edge.getNodeB().getColumn() && edge.getNodeA().getRow() > edge.getNodeB().getRow()) {
				rotation = -60;
			} else if (edge.getNodeA().getColumn() == edge.getNodeB().getColumn() && edge.getNodeA().getRow() > edge.getNodeB().getRow()) {
				rotation = -120;
			} else if (edge.getNodeA().getColumn() > edge.getNodeB().getColumn() && edge.getNodeA().getRow() == edge.getNodeB().getRow()) {
				rotation = -180;
			} else {
				rotation = 0;
			}
		}
		
		matchSprite.setRotation(rotation);
		
		float hexWidth = matchSprite.getHeight() * size;
		float sizeGap = matchSprite.getWidth();
		
		// Example: getHeight = 100, size = 1, getWidth = 20 gives hexWidth 100, sh 50, offset 50, hexHeight 70.
		// Columns are then 70 apart, odd rows move 35 right, and rows are 20 apart.
		float sh = hexWidth * 0.5f;
		float offset = sh * size;
		float hexHeight = sizeGap * size + offset;

		// Node A's anchor: with the numbers above, row 1 column 3 gives tx = board x + 210 + 35
		// and ty = board y + 20.
		float tx = boardPosition.x + hexHeight * edge.getNodeA().getColumn() + (edge.getNodeA().getRow() % 2 == 1 ? hexHeight * 0.5f : 0);
		float ty = boardPosition.y + (hexHeight - sh) * edge.getNodeA().getRow();
		
		// offset stick centre
		Vector2 off = new Vector2(1,0);
		// The unit vector is turned to the edge angle, so the centre moves towards node B. At 60°
		// with offset 50: tx += 25, ty += 43.3. At 120°: tx -= 25, ty += 43.3.
		off.rotateDeg(rotation);
		
		ty += off.y * offset;
		tx += off.x * offset;

		matchSprite.setPosition(tx, ty);

	}
	
}
