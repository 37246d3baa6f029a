package e.b.a;

import com.badlogic.gdx.Screen;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public interface m extends Screen {
    void a(int width, int height);

    void b(float delta);

    void c();

    @Override
    default void resize(int width, int height) {
        a(width, height);
    }

    @Override
    default void render(float delta) {
        b(delta);
    }

    @Override
    default void hide() {
        c();
    }

    @Override
    default void pause() {
    }

    @Override
    default void resume() {
    }

    @Override
    default void dispose() {
    }
}
