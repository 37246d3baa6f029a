/*
 * Lazily created shared access to per-group progress: it reads and writes group entries in the
 * store's "groupTable" and moves a group's current level on after a win. getGroupData fills in a
 * missing group on first use.
 */
package pipe.group;

import com.velsavan.zenlatec.game.pipe.data.schema.PipeGroupData;

import app.events.EventHub;
import app.events.KeyUtils;

import java.util.Hashtable;

public class PipeGroupStore extends EventHub<PipeDataBuilder> {
    public static PipeGroupStore instance;

    public static PipeGroupStore getInstance() {
        if (instance == null)
            instance = new PipeGroupStore();
        return instance;
    }

    public void advanceGroup(int groupId, int levelId) {
        PipeGroupData group = getGroupData(groupId);
        // Only a win on the group's current level moves it on: currentId 12 becomes 13 after
        // winning 12, but stays 12 after replaying 10.
        if (group.currentId == levelId) group.currentId++;
        store.putEntry("groupTable", KeyUtils.keyFor(group.id), group);
        refresh();
    }

    public int getCurrentId(int groupId) {
        return getGroupData(groupId).currentId;
    }

    public PipeGroupData getGroupData(int groupId) {
        PipeGroupData data = (PipeGroupData) store.getEntry("groupTable", groupId);
        // A missing group gets currentId 0 and is unlocked, and is written back into the table so
        // later reads find it.
        if (data == null) {
            data = new PipeGroupData();
            data.currentId = 0;
            data.id = groupId;
            data.isUnlock = true;
            Hashtable table = (Hashtable) store.getTable("groupTable");
            table.put(KeyUtils.keyFor(groupId), data);
            store.setTable("groupTable", table);
        }
        return data;
    }
}
