/*
 * Plain holder for one level: its id, the slot layout, the add, remove and move targets, and the
 * goal form.
 */
package app.match.stick.level;

import app.match.stick.control.MatchSlotData;

import java.util.ArrayList;

public class LevelData {
	public int levelId;
	public ArrayList<MatchSlotData> stickData = new ArrayList<MatchSlotData>();
	public int addSticks;
	public int removeSticks;
	public int moveSticks;
	public int formType;
	public int formSize;
}
