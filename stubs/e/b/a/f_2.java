package e.b.a;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public abstract class f_2 extends com.badlogic.gdx.Game {
    /** setScreen */
    public void c(m screen) {
        setScreen(screen);
    }
}
