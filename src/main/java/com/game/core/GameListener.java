package com.game.core;

import app.home.HomeStage;
import app.platform.services.AdsService;
import app.screen2.GameStage;
import e.b.a.f_2;

/**
 * The libGDX game.
 */
public class GameListener extends f_2 {
    public static AdsService adsService;

    public final GameCore core;
    public HomeStage homeStage;
    public GameStage gameStage;

    public GameListener(GameCore core) {
        this.core = core;
    }

    @Override
    public void create() {
    }
}
