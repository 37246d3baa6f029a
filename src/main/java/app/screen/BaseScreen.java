/*
 * Base for screens driven by a scene2d Stage. It creates the camera and calls onCreate during
 * construction, forwards show and hide to onShow and onPause, and each frame updates and draws the
 * stage before calling onRender. Subclasses override the empty hooks.
 */
package app.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class BaseScreen extends ScreenAdapter {

    public OrthographicCamera camera;
    public Game game;
    public Stage stage;
    public boolean paused;

    public BaseScreen(Game game, Stage stage) {
        this.game = game;
        this.stage = stage;
        // Runs inside the constructor, so an overriding onCreate sees subclass fields before their
        // initializers run.
        init();
    }

    @Override
    public void resize(int width, int height) {
        if (stage == null) {
            return;
        }
    }

    @Override
    public void render(float delta) {
        // With no stage, onRender is skipped as well.
        if (stage == null) {
            return;
        }
        // stage.act receives at most 1/30 (about 0.033), while onRender still gets the uncapped
        // delta.
        stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        stage.draw();
        onRender(delta);
    }

    @Override
    public void hide() {
        onPause();
    }

    public final void init() {
        paused = false;
        camera = new OrthographicCamera();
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
