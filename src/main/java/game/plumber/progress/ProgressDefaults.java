/*
 * Builds a fresh progress record in onCreate. For each group in the config it adds an unlocked
 * group entry whose current level is the group's first configured level, keyed by KeyUtils.keyFor
 * of the group id, and then saves the whole record.
 */
package game.plumber.progress;

import com.velsavan.zenlatec.game.plumber.config.level.PlumberLevelCfR;
import com.velsavan.zenlatec.game.plumber.config.levelGroup.PlumberGroupCfR;
import com.velsavan.zenlatec.game.plumber.data.schema.PlumberData;
import com.velsavan.zenlatec.game.plumber.data.schema.PlumberGroupData;

import app.config.ConfigRepository;
import app.events.DataStore;
import app.events.KeyUtils;

public class ProgressDefaults extends DataStore<PlumberData> {

    public ProgressDefaults(String tag, Class<PlumberData> cls) {
        super(tag, cls);
    }

    @Override
    public void onCreate() {
        data = new PlumberData();

        for (PlumberGroupCfR groupCfR : ConfigRepository.getInstance().plumberGroupCf.records) {
            PlumberGroupData groupData = new PlumberGroupData();
            groupData.id = groupCfR.getId();
            PlumberLevelCfR levelCfR = ConfigRepository.getInstance().plumberLevelCf.getByGroupId(groupCfR.getId()).get(0);
            // A null first record leaves currentId unset.
            if (levelCfR != null) {
                groupData.currentId = levelCfR.getId();
            }
            groupData.isUnlock = (true);
            this.data.groupTable.put(KeyUtils.keyFor(groupCfR.getId()), groupData);
        }

        save();
    }
}
