/*
 * Drives the home screen through GameHost: one avatar per game mode, the pipe mode opened and left
 * by its home button, the settings dialog's controls, and the daily reward over a restart. Most
 * tests begin with startAtHome; the daily-reward test uses start, which in that test reaches the
 * daily reward view first. Results are read from ViewManager, DialogManager, GameProgress, the
 * game's current screen, and the ads service's count of rate requests.
 */
package app.ui.home;

import static app.host.GameHost.currentView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.game.core.GameListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dailyreward.DailyRewardScreen;
import app.dialog.DialogManager;
import app.host.GameHost;
import app.host.ShadowAndroidGraphics;
import app.navigation.LoadingHomeScreen;
import app.pipe.PipeScreen;
import app.platform.services.StandInAdsService;
import app.progress.GameProgress;
import app.ui.dialog.setting.SettingDialog;
import app.ui.dialog.setting.SettingDialogContent;
import app.view.ViewManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class HomeJobsTest {
    @Test
    public void theAppStartsAtTheHomeScreenWithAButtonPerMode() {
        GameHost host = GameHost.startAtHome();
        assertEquals(ViewIndex.HOME, currentView());
        for (String mode : new String[]{"logoZenlaTec", "logoPipePuzzle", "logoPlumber", "logoSylaVio", "logoHanoi", "logoMatch"}) {
            // The mode name is the assertion message, so a failure names the avatar that is
            // missing.
            assertNotNull(mode, host.find("avatar/" + mode));
        }
    }

    @Test
    public void aModeButtonOpensItsScreenAndItsHomeButtonComesBack() {
        GameHost host = GameHost.startAtHome();
        host.tap("avatar/logoPipePuzzle");
        host.waitSeconds(2);
        // Checks both the libGDX screen and the view index: leaving a mode swaps the screen to
        // LoadingHomeScreen as well as changing the view.
        assertTrue(host.game().getScreen() instanceof PipeScreen);
        assertEquals(ViewIndex.PIPE_GROUP_CHOOSE, currentView());

        host.tap("ui/icHome");
        host.waitSeconds(2.5f);
        assertTrue(host.game().getScreen() instanceof LoadingHomeScreen);
        assertEquals(ViewIndex.HOME, currentView());
    }

    @Test
    public void theSettingsDialogTogglesSoundSwitchesLanguageAsksToRateAndCloses() {
        GameHost host = GameHost.startAtHome();
        host.tap("ui/btnSetting");
        host.waitSeconds(1);
        SettingDialogContent content = ((SettingDialog) DialogManager.getInstance().dialogs.get(DialogIndex.SETTING)).content;
        GameProgress progress = GameProgress.getInstance();

        // One toggle switches sound and music together, and the icon's region follows it.
        host.tap(content.soundToggle);
        assertFalse(progress.isSoundOn());
        assertFalse(progress.isMusicOn());
        assertEquals("ui/icSoundOff", content.soundIcon.regionName);
        host.tap(content.soundToggle);
        assertTrue(progress.isSoundOn() && progress.isMusicOn());
        assertEquals("ui/icSoundOn", content.soundIcon.regionName);

        String english = content.settingLabel.getText().toString();
        // The up arrow moves the language from 1 to 2 and the down arrow back to 1, and the label
        // returns to the exact text captured before.
        host.tap(content.upArrow);
        assertEquals(2, progress.getLang());
        assertNotEquals(english, content.settingLabel.getText().toString());
        host.tap(content.downArrow);
        assertEquals(1, progress.getLang());
        assertEquals(english, content.settingLabel.getText().toString());

        host.tap(content.rateToggle);
        // GameListener.adsService is cast to StandInAdsService to read how many rate requests one
        // tap made.
        assertEquals(1, ((StandInAdsService) GameListener.adsService).rateRequests);

        host.tap(content.backButton);
        host.waitSeconds(1);
        assertFalse(DialogManager.getInstance().openDialogs.contains(DialogIndex.SETTING));
    }

    @Test
    public void theDailyRewardComesOnceADayAndTheBoostersStayAfterARestart() {
        // First launch: the daily reward grants one booster, moves the next reward index to 2 and
        // marks today as logged in.
        GameHost host = GameHost.start();
        host.waitSeconds(5);
        assertEquals(ViewIndex.DAILY, currentView());
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.GET));
        assertNotNull(host.find("+1"));
        assertEquals(1, GameProgress.getInstance().getBoosterAmount());
        assertEquals(2, GameProgress.getInstance().getCurrentDailyReward());
        assertTrue(GameProgress.getInstance().isLoginToday());

        host.tap("CLOSE");
        host.waitSeconds(1.5f);
        host.tap("ui/icBack");
        host.waitSeconds(2.5f);
        assertEquals(ViewIndex.HOME, currentView());

        // A second start: login is already marked for today, so the app goes straight home and no
        // second booster is granted.
        host.stop();
        host = GameHost.start();
        host.waitSeconds(5);
        assertEquals(ViewIndex.HOME, currentView());
        assertEquals(1, GameProgress.getInstance().getBoosterAmount());
        // Both the home amount label and the daily panel total show the booster that was saved.
        assertEquals("1", ((HomeView) ViewManager.getInstance().current).layout.amountLabel.getText().toString());
        assertEquals("1", ((DailyRewardScreen) ViewManager.getInstance().views.get(ViewIndex.DAILY)).panel.totalLabel.getText().toString());
    }
}
