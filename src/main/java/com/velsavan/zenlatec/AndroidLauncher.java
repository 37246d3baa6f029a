/*
 * Android entry activity that creates a GameCore, hands it to the libGDX backend, and forwards
 * lifecycle, configuration and activity-result callbacks to it. onCreate must run first because it
 * assigns game, and every other override dereferences that field without a null check. When
 * pausing or being destroyed, the activity notifies the game before calling the superclass. When
 * resuming, it calls the superclass first and then the game. The game therefore acts ahead of the
 * backend when stopping and after it when starting again.
 */
package com.velsavan.zenlatec;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.badlogic.gdx.backends.android.AndroidApplication;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.game.core.GameListener;
import com.game.core.GameCore;

public class AndroidLauncher extends AndroidApplication {
    public GameCore game;

    /**
     * On API 30 and later, only the status bar is hidden through the insets controller. Older
     * versions set sticky immersive flags, which also hide and lay out under the navigation bar.
     */
    public final void hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(
                        WindowInsets.Type.statusBars()
                );
            }
        } else {
            final View decorView = getWindow().getDecorView();
            final int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        game.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        game.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;
        game = new GameCore(this);
        // initializeForView returns the render view, and GameListener wraps game so backend
        // callbacks reach it. attachView then gives game that same view.
        View gameView = initializeForView(new GameListener(game), config);
        game.attachView(gameView);
    }

    @Override
    public void onDestroy() {
        game.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        game.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        game.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bars are hidden again on every focus gain, while a focus loss leaves them as they
        // are.
        if (hasFocus) {
            hideSystemBars();
        }
    }
}
