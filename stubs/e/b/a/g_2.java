package e.b.a;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public final class g_2 {
    /** Gdx.app */
    public static final App a = new App();
    /** Gdx.graphics */
    public static final Graphics b = new Graphics();
    /** Gdx.files */
    public static final Files e = new Files();

    /** Each member reads the Gdx field when called, since the backend sets those after this class loads. */
    public static final class App {
        public Application.ApplicationType getType() {
            return Gdx.app.getType();
        }
    }

    public static final class Graphics {
        public float d() {
            return Gdx.graphics.getDeltaTime();
        }

        public int getWidth() {
            return Gdx.graphics.getWidth();
        }

        public int getHeight() {
            return Gdx.graphics.getHeight();
        }
    }

    public static final class Files {
        public e.b.a.q.a a(String path) {
            return new e.b.a.q.a(Gdx.files.internal(path));
        }

        public e.b.a.q.a f(String path) {
            return new e.b.a.q.a(Gdx.files.local(path));
        }
    }
}
