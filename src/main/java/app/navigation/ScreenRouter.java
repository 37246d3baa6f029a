/*
 * Singleton router that lazily builds one BaseScreen per ScreenKey, caches it, and switches to it
 * behind the ScreenFader overlay. changeScreen records the target and starts the fade. When the
 * screen is fully black, the fader invokes changeScreenAction, which hands the target to
 * Game.setScreen. init must run before the first changeScreen, because created screens receive the
 * game and stage references stored there.
 */
package app.navigation;

import com.velsavan.zenlatec.screen.ScreenKey;

import app.home.HomeStage;
import sylavio.screen.SylaVioScreen;
import app.solmevel.SolmeVelScreen;
import app.pipe.PipeScreen;
import app.plumber.PlumberModule;
import app.screen.BaseScreen;
import app.screen.hanoitower.HanoiTowerScreen;
import app.screen2.GameStage;
import app.ui.zenlatec.ZenlaTecChapterScreen;
import app.util.Callback;

import com.badlogic.gdx.Game;

import java.util.Hashtable;

public class ScreenRouter {

    private static ScreenRouter instance;

    public static ScreenRouter getInstance() {
        if (instance == null) {
            instance = new ScreenRouter();
        }

        return instance;
    }

    private Game game;
    private HomeStage homeStage;
    private BaseScreen currentScreen;
    private Hashtable<ScreenKey, BaseScreen> screens = new Hashtable<>();

    /**
     * currentScreen is read when the fader fires, not when changeScreen runs. A second
     * changeScreen before the fade-in completes therefore redirects to the newer target.
     */
    private Callback changeScreenAction = new Callback() {
        @Override
        public void invoke() {
            game.setScreen(currentScreen);
        }
    };

    /**
     * One shared array is passed to ScreenFader.start, so the fader reads whatever this array
     * holds when its fade-in finishes. Only slot 0 is filled here.
     */
    private Callback[] callbacks = new Callback[2];

    private GameStage gameStage;

    public void init(Game game, HomeStage homeStage, GameStage gameStage) {
        this.game = game;
        this.homeStage = homeStage;
        this.gameStage = gameStage;
    }

    /**
     * Change screen with ScreenKey
     *
     * @param screenKey the screen key
     */
    public void changeScreen(ScreenKey screenKey) {
        System.out.println("CHANGE SCREEN: " + screenKey);
        // A key missing from the Hashtable triggers creation. A null key throws
        // NullPointerException, because Hashtable rejects null keys.
        if (!screens.containsKey(screenKey)) {
            createScreen(screenKey);
        }
        // Keys without a case in createScreen still have no entry at this point, so the call
        // returns without fading.
        if (!screens.containsKey(screenKey)) return;

        clearCallbacks();
        currentScreen = screens.get(screenKey);
        callbacks[0] = changeScreenAction;
        ScreenFader.getInstance().start(callbacks);
    }

    private void clearCallbacks() {
        callbacks[0] = null;
        callbacks[1] = null;
    }

    private void createScreen(ScreenKey screenKey) {
        switch (screenKey) {
            // HOME is the only case built without the game stage.
            case HOME:
                screens.put(screenKey, new LoadingHomeScreen(game, homeStage));
                break;
            case QUE_DIEM:
                screens.put(screenKey, new SolmeVelScreen(game, homeStage, gameStage));
                break;

            case RIVER_CROSSING:
                screens.put(screenKey, new ZenlaTecChapterScreen(game, homeStage, gameStage));
                break;

            case PIPE:
                screens.put(screenKey, new PipeScreen(game, homeStage, gameStage));
                break;

            case PLUMBER:
                screens.put(screenKey, new PlumberModule(game, homeStage, gameStage));
                break;

            case LINE_CONNECT:
                screens.put(screenKey, new SylaVioScreen(game, homeStage, gameStage));
                break;

            case HANOI_TOWER:
                screens.put(screenKey, new HanoiTowerScreen(game, homeStage, gameStage));
                break;
        }
    }

}
