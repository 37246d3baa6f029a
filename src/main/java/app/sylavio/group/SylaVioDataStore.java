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

    /**
     * Discards any existing data and builds one unlocked entry per configured group, keyed by
     * KeyUtils.keyFor(id) and starting at that group's first level id.
     */
    @Override
    public void onCreate() {
        data = new SylaVioData();
        for (SylaVioGroupCfR element : ConfigRepository.getInstance().sylaVioGroupCf.records) {
            SylaVioGroupData pojo = new SylaVioGroupData();
            pojo.id = element.getId();
            pojo.currentId = ConfigRepository.getInstance().sylaVioLevelCf.getGroupStartLevelId(element.getId());
            pojo.isUnlock = true;
            data.groupTable.put(KeyUtils.keyFor(element.getId()), pojo);
        }
        // Saved only once every group entry is in place.
        save();
    }
}
