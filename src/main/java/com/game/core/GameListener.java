/*
 * Runs the game's startup and frame loop. create sets up metrics, configs, saved progress,
 * textures, assets and audio before any view is built, because widgets look up regions by name in
 * their constructors. It then builds both stages on one SpriteBatch, registers views and dialogs,
 * routes input and opens the home screen. render ticks updates, clears to black, renders the
 * current screen, then acts and draws the GameStage on top.
 */
package com.game.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.velsavan.zenlatec.data.schema.PlayerData;
import com.velsavan.zenlatec.screen.ScreenKey;

import app.asset.AssetLoader;
import app.audio.AudioManager;
import app.config.ConfigRepository;
import app.dailyreward.DailyRewardScreen;
import app.dialog.DialogBase;
import app.dialog.DialogManager;
import app.home.HomeStage;
import app.navigation.ScreenFader;
import app.navigation.ScreenRouter;
import app.platform.services.AdsService;
import app.progress.GameProgress;
import app.progress.PlayerDataStore;
import app.screen2.GameStage;
import app.screen2.ScreenMetrics;
import app.texture.TextureCodec;
import app.ui.ads.AdsDialog;
import app.ui.dialog.get.GetDialog;
import app.ui.dialog.notify.NotifyDialog;
import app.ui.dialog.result.ResultDialog;
import app.ui.dialog.rule.RuleDialog;
import app.ui.dialog.setting.SettingDialog;
import app.ui.dialog.solution.SolutionDialog;
import app.ui.home.HomeView;
import app.update.UpdateRegistry;
import app.view.EmptyView;
import app.view.LoadingView;
import app.view.ViewBase;
import app.view.ViewManager;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The libGDX game. create loads the configs, the player's progress, the assets and the audio,
 * builds the two stages (HomeStage, where the module screens draw, and GameStage above it, with
 * the views, dialogs and the screen fader) and opens the home screen. Each frame ticks the
 * UpdateRegistry, then renders the screen and the GameStage.
 */
public class GameListener extends Game {
    public static AdsService adsService;

    public final GameCore core;
    public HomeStage homeStage;
    public GameStage gameStage;

    public GameListener(GameCore core) {
        this.core = core;
    }

    @Override
    public void create() {
        // Runs first because the viewports below take ScreenMetrics' width and height.
        ScreenMetrics.computeExtras();
        ConfigRepository.getInstance().loadAll();
        GameProgress.getInstance().register(new PlayerDataStore("player", PlayerData.class), null);
        // Set up on the asset manager before AssetLoader.loadAll runs.
        TextureCodec.init(false, AssetLoader.manager, "images");
        AssetLoader.loadAll();
        new AudioManager();

        // One batch serves both stages, which draw one after the other.
        SpriteBatch batch = new SpriteBatch();
        homeStage = new HomeStage(new FitViewport(ScreenMetrics.getWidth(), ScreenMetrics.getHeight()), batch);
        gameStage = new GameStage(new FitViewport(ScreenMetrics.getWidth(), ScreenMetrics.getHeight()), batch);

        ViewManager.getInstance().registerAll(new ViewBase[]{
                new HomeView(gameStage), new DailyRewardScreen(gameStage), new EmptyView(gameStage), new LoadingView(gameStage)});
        DialogManager.getInstance().registerAll(new DialogBase[]{
                new ResultDialog(gameStage), new RuleDialog(gameStage), new GetDialog(gameStage), new SolutionDialog(gameStage),
                new SettingDialog(gameStage), new AdsDialog(gameStage), new NotifyDialog(gameStage)});
        ScreenFader.getInstance().attachTo(gameStage);

        // Views and dialogs lie on the GameStage, above the boards on the HomeStage.
        Gdx.input.setInputProcessor(new InputMultiplexer(gameStage, homeStage));

        // The router needs the game and both stages, so it is set up once they exist.
        ScreenRouter.getInstance().init(this, homeStage, gameStage);
        ScreenRouter.getInstance().changeScreen(ScreenKey.HOME);
    }

    @Override
    public void resize(int width, int height) {
        // true recentres each camera, so the design screen stays centred in the window.
        homeStage.getViewport().update(width, height, true);
        gameStage.getViewport().update(width, height, true);
        // super.resize then passes the new size on to the current screen.
        super.resize(width, height);
    }

    @Override
    public void render() {
        float delta = Gdx.graphics.getDeltaTime();
        UpdateRegistry.update(delta);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        super.render();
        // Acted with the capped delta, so a long frame moves views and dialogs on by at most 1/30
        // s.
        gameStage.act(UpdateRegistry.scaledDelta);
        // Drawn after the screen, so the GameStage appears above it.
        gameStage.draw();
    }
}
