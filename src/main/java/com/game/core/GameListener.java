package com.game.core;

import app.platform.services.AdsService;
import e.b.a.f_2;

/**
 * The libGDX game.
 */
public class GameListener extends f_2 {
    public static AdsService adsService;

    public final GameCore core;

    public GameListener(GameCore core) {
        this.core = core;
    }

    @Override
    public void create() {
    }
}
