package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalsaro.core.ui.view.ViewIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.host.GameHost;
import app.host.ShadowAndroidGraphics;
import app.view.ViewManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class HomeJobsTest {
    @Test
    public void theAppStartsAtTheHomeScreenWithAButtonPerMode() {
        GameHost host = GameHost.startAtHome();
        assertEquals(ViewIndex.HOME, ViewManager.getInstance().current.getViewIndex());
        for (String mode : new String[]{"logoZenlaTec", "logoPipePuzzle", "logoPlumber", "logoSylaVio", "logoHanoi", "logoMatch"}) {
            assertNotNull(mode, host.find("avatar/" + mode));
        }
    }
}
