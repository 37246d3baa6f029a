/*
 * Reads and advances per-group level progress held in the store's groupTable, writing each change
 * back and calling refresh.
 */
package app.sylavio.group;

import com.velsavan.zenlatec.game.sylaVio.data.schema.SylaVioGroupData;

import app.events.EventHub;
import app.events.KeyUtils;

public class GroupDataStore extends EventHub<SylaVioDataStore> {

    public static GroupDataStore instance;

    public SylaVioGroupData getGroupData(int groupId) {
        return (SylaVioGroupData) store.getEntry("groupTable", groupId);
    }

    /**
     * 推进关卡进度
     */
    public void advanceCurrentId(int groupId, int currentId) {
        SylaVioGroupData data = getGroupData(groupId);
        // Only the current level advances: a stored 5 with currentId 5 becomes 6, and a repeat
        // call with 5 leaves 6. The entry is written back and refresh runs in both cases.
        if (data.currentId == currentId) {
            data.currentId++;
        }
        // 写回分组表
        store.putEntry("groupTable", KeyUtils.keyFor(data.id), data);
        refresh();
    }

    /**
     * 获取当前关卡id
     */
    public int getCurrentId(int groupId) {
        return getGroupData(groupId).currentId;
    }


    /**
     * Created on the first call and shared afterwards.
     */
    public static GroupDataStore getInstance() {
        if (instance == null)
            instance = new GroupDataStore();
        return instance;
    }
}
