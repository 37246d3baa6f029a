/*
 * Lazily created singleton that reads and writes per-group and per-level progress through the
 * inherited store, by table name and id. completeLevel advances a group's current level, keeps
 * each level's best star count, writes the group back and calls refresh. getCurrentLevelId creates
 * an unlocked group entry at level 0 on first access.
 */
package game.plumber.progress;

import com.velsavan.zenlatec.game.plumber.config.level.PlumberLevelCfR;
import com.velsavan.zenlatec.game.plumber.data.schema.PlumberGroupData;
import com.velsavan.zenlatec.game.plumber.data.schema.PlumberLevelData;

import app.config.ConfigRepository;
import app.events.EventHub;
import app.events.KeyUtils;

import java.util.Hashtable;
import java.util.List;

public class ProgressStore extends EventHub<ProgressDefaults> {

    public static ProgressStore instance;

    public static ProgressStore getInstance() {
        if (instance == null) {
            instance = new ProgressStore();
        }
        return instance;
    }

    public PlumberGroupData getGroupData(int id) {
        return (PlumberGroupData) store.getEntry("groupTable", id);
    }

    public PlumberLevelData getLevelData(int id) {
        return (PlumberLevelData) store.getEntry("levelTable", id);
    }

    public void addLevel(PlumberLevelData data) {
        // Writes into the table object returned by getTable, with no putEntry call.
        Hashtable levelTable = (Hashtable) store.getTable("levelTable");
        levelTable.put(KeyUtils.keyFor(data.id), data);
    }

    public void completeLevel(int groupId, int levelId, int star) {
        PlumberGroupData groupData = getGroupData(groupId);
        // Only finishing the group's current level moves it on, and replaying an earlier level
        // changes stars alone.
        if (groupData.currentId == levelId) {
            int nextId = 0;
            List<PlumberLevelCfR> levels = ConfigRepository.getInstance().plumberLevelCf.getByGroupId(groupId);
            for (int i = 0; i < levels.size(); i++) {
                if (levels.get(i).getId() == levelId) {
                    i += 1;
                    // The last level clamps to itself: for levels 101, 102 and 103, finishing 103
                    // gives i = 3, clamped to 2, so currentId stays 103.
                    if (i >= levels.size()) {
                        i = levels.size() - 1;
                    }
                    nextId = levels.get(i).getId();
                    break;
                }
            }
            // nextId stays 0 only when levelId is not in the group's config list, and then
            // currentId is left as it is.
            if (nextId != 0) {
                groupData.currentId = nextId;
            }
        }

        PlumberLevelData levelData = getLevelData(levelId);
        if (levelData == null) {
            levelData = new PlumberLevelData();
            levelData.id = levelId;
            levelData.star = star;
            addLevel(levelData);
        } else if (levelData.star < star) {
            levelData.star = star;
            saveLevel(levelData);
        }

        store.putEntry("groupTable", KeyUtils.keyFor(groupData.id), groupData);

        refresh();
    }

    public void saveLevel(PlumberLevelData data) {
        store.putEntry("levelTable", KeyUtils.keyFor(data.id), data);
    }

    public int getCurrentLevelId(int groupId) {
        PlumberGroupData groupData = getGroupData(groupId);
        if (groupData == null) {
            groupData = new PlumberGroupData();
            groupData.currentId = 0;
            groupData.id = groupId;
            groupData.isUnlock = true;

            Hashtable groupTable = (Hashtable) store.getTable("groupTable");
            groupTable.put(KeyUtils.keyFor(groupId), groupData);
            store.setTable("groupTable", groupTable);
        }

        // Reads the entry again, so a freshly created group returns 0.
        return getGroupData(groupId).currentId;
    }
}
