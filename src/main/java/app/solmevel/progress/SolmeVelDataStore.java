/*
 * Stores the match-stick data under the key it is given. On first run it starts at the id of the
 * first configured row and saves that at once.
 */
package app.solmevel.progress;

import com.velsavan.zenlatec.game.match.data.schema.SolmeVelData;

import app.config.ConfigRepository;
import app.events.DataStore;

public class SolmeVelDataStore extends DataStore<SolmeVelData> {

    public SolmeVelDataStore(String key, Class<SolmeVelData> type) {
        super(key, type);
    }

    /**
     * Starts at the first configured level, since 0 is no level id.
     */
    @Override
    public void onCreate() {
        data = new SolmeVelData();
        // Reads the id of the table's first row instead of assuming any fixed number.
        data.currentLevel = ConfigRepository.getInstance().solmeVelLevelCf.getAll().get(0).getId();
        // Saving here puts the first-run state in the preferences before anything else changes it.
        save();
    }
}
