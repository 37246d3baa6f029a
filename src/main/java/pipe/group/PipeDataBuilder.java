/*
 * Builds the starting pipe progress data: one unlocked entry per configured group, pointing at
 * that group's first level, stored under KeyUtils.keyFor of the group id and then saved.
 */
package pipe.group;

import com.velsavan.zenlatec.game.pipe.config.level.PipeLevelCfR;
import com.velsavan.zenlatec.game.pipe.config.levelGroup.PipeGroupCfR;
import com.velsavan.zenlatec.game.pipe.data.schema.PipeData;
import com.velsavan.zenlatec.game.pipe.data.schema.PipeGroupData;

import app.config.ConfigRepository;
import app.events.DataStore;
import app.events.KeyUtils;

public class PipeDataBuilder extends DataStore<PipeData> {
    public PipeDataBuilder(String fileName, Class<PipeData> type) {
        super(fileName, type);
    }

    @Override
    public void onCreate() {
        data = new PipeData();
        for (PipeGroupCfR group : ConfigRepository.getInstance().pipeGroupCf.records) {
            PipeGroupData groupData = new PipeGroupData();
            groupData.id = group.getId();
            PipeLevelCfR pipeLevel=ConfigRepository.getInstance().pipeLevelCf.getByGroupId(group.getId()).get(0);
            if(pipeLevel!=null)
            {
                groupData.currentId = pipeLevel.getId();
            }
            // Every group starts unlocked.
            groupData.isUnlock=true;
            data.groupTable.put(KeyUtils.keyFor(group.getId()), groupData);
        }
        save();
    }
}
