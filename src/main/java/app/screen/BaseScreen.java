package app.screen;

import e.b.a.f_2;
import e.b.a.m;
import e.b.a.r.h_2;
import e.b.a.v.a.g_2;

public abstract class BaseScreen implements m {

    public h_2 state;
    public f_2 game;
    public g_2 stage;
    public boolean paused;

    /**
     * init() runs from the constructor, so an onCreate override sees game and stage set but its
     * own subclass fields not yet initialised.
     */
    public BaseScreen(f_2 game, g_2 stage) {
        this.game = game;
        this.stage = stage;
        init();
    }

    @Override
    public void a(int width, int height) {
        if (stage == null) {
            return;
        }
    }

    @Override
    public void b(float delta) {
        // Without a stage, nothing advances and onRender is skipped too.
        if (stage == null) {
            return;
        }
        // stage.N receives at most 1/30 (about 0.033), while onRender still gets the uncapped
        // delta.
        stage.N(Math.min(e.b.a.g_2.b.d(), 1 / 30f));
        stage.X();
        onRender(delta);
    }

    @Override
    public void c() {
        onPause();
    }

    public final void init() {
        paused = false;
        state = new h_2();
        onCreate();
    }

    public void onCreate() {
    }

    @Override
    public void show() {
        onShow();
    }

    public void onShow() {
    }

    public void onRender(float delta) {
    }

    public void onPause() {
    }

}
