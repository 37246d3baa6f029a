/*
 * Builds fresh save data in onCreate: one unlocked progress entry per configured group, starting
 * at that group's start level id, then saves it.
 */
package app.sylavio.group;

import com.velsavan.zenlatec.game.sylaVio.config.levelGroup.SylaVioGroupCfR;
import com.velsavan.zenlatec.game.sylaVio.data.schema.SylaVioData;
import com.velsavan.zenlatec.game.sylaVio.data.schema.SylaVioGroupData;

import app.config.ConfigRepository;
import app.events.DataStore;
import app.events.KeyUtils;

public class SylaVioDataStore extends DataStore<SylaVioData> {

    public SylaVioDataStore(String key, Class<SylaVioData> type) {
        super(key, type);
    }

    @Override
    public void onCreate() {
        // Replaces the data field outright, so nothing from an earlier value carries over.
        data = new SylaVioData();
        for (SylaVioGroupCfR group : ConfigRepository.getInstance().sylaVioGroupCf.records) {
            SylaVioGroupData groupData = new SylaVioGroupData();
            groupData.id = group.getId();
            groupData.currentId = ConfigRepository.getInstance().sylaVioLevelCf.getGroupStartLevelId(group.getId());
            groupData.isUnlock = true;
            // Keyed by KeyUtils.keyFor of the group id, the same key
            // GroupDataStore.advanceCurrentId writes the advanced entry back under.
            data.groupTable.put(KeyUtils.keyFor(group.getId()), groupData);
        }
        // Saved only once every group entry is in place.
        save();
    }
}
