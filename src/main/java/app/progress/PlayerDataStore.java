/*
 * Sets up and refreshes the player's saved login data. A fresh PlayerData gets today's date as its
 * last login. A load on a later day stamps today again, clears the logged-in flag and wraps the
 * daily reward back to 1 once it has reached 7.
 */
package app.progress;

import com.velsavan.zenlatec.data.schema.GameData;
import com.velsavan.zenlatec.data.schema.LoginData;
import com.velsavan.zenlatec.data.schema.PlayerData;

import app.events.DataStore;
import app.util.DateUtil;

public class PlayerDataStore extends DataStore<PlayerData> {

    public PlayerDataStore(String name, Class<PlayerData> entryType) {
        super(name, entryType);
    }

    @Override
    public void onCreate() {
        data = new PlayerData();
        LoginData dailyLogin = (data).login;
        dailyLogin.lastLoginDate = DateUtil.format(DateUtil.today());
        dailyLogin.isLoginToday = false;
        save();
    }

    @Override
    public void onLoad() {
        LoginData lastLogin = (data).login;
        var lastLoginDate = DateUtil.parse(lastLogin.lastLoginDate);
        var today = DateUtil.today();
        // Changes and saves only when the stored date is before today. For example, a reward of 7
        // becomes 1, while 3 stays 3.
        if (lastLoginDate.before(today)) {
            lastLogin.lastLoginDate = DateUtil.format(DateUtil.today());
            lastLogin.isLoginToday = false;
            GameData game = (data).game;
            if (game.currentDailyReward >= 7) {
                game.currentDailyReward = 1;
            }
            save();
        }
    }

}
