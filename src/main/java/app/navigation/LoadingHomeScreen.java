package app.navigation;

import com.dalsaro.core.ui.view.ViewIndex;

import app.screen.BaseScreen;
import app.view.ViewManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Transitional screen shown before the home screen; switches to the loading view on first entry then navigates to home on subsequent visits.
 */
public class LoadingHomeScreen extends BaseScreen {

    /**
     * Starts false so the first onShow switches to the loading view. It is never reset, so every
     * later show of this screen goes straight to the home view.
     */
    private boolean loadingShown = false;

    /**
     * Constructs the loading-home transitional screen.
     *
     * @param game  the root application
     * @param stage the home stage
     */
    public LoadingHomeScreen(Game game, Stage stage) {
        super(game, stage);
    }

    /**
     * Displays the loading view on the first show, then navigates to the home view on all subsequent shows.
     */
    @Override
    public void onShow() {
        if (!loadingShown) {
            loadingShown = true;
            ViewManager.getInstance().show(ViewIndex.LOADING);
        }
        else {
            ViewManager.getInstance().show(ViewIndex.HOME);
        }
    }

}
