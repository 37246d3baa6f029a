/*
 * Runs the whole Android app inside a JVM test. start wipes the project's static state, builds the
 * launcher activity through Robolectric and swaps in GL stubs that answer every call. waitSeconds
 * then steps frames while the main looper's clock moves with them. Taps and drags become
 * MotionEvents sent to the libGDX view, and find, tap(String) and dump walk the visible actors of
 * the home and game stages to locate what to press or to print the screen. Tests call start or
 * startAtHome first; every other method needs the host that these return.
 */
package app.host;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.game.core.GameListener;
import com.velsavan.zenlatec.AndroidLauncher;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import javax.microedition.khronos.opengles.GL10;

import app.dialog.DialogManager;
import app.ui.RegionWidget;
import app.ui.dialog.result.ResultDialog;
import app.util.EventBus;
import app.view.ViewManager;

/**
 * Runs the real AndroidLauncher under Robolectric on a stand-in GL device (it draws no pixels):
 * frames are driven by hand, and taps are MotionEvents on the game's view. Screen coordinates are
 * pixels of a 1080 x 1920 window, y growing downwards.
 */
public class GameHost {
    public static final int WIDTH = 1080;
    public static final int HEIGHT = 1920;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidGraphics graphics;
    /**
     * A GL10 whose every call returns the zero, false, empty or null value of its return type; it
     * is passed to onSurfaceChanged and onDrawFrame.
     */
    private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GameHost.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> defaultValue(method.getReturnType()));

    private GameHost(ActivityController<AndroidLauncher> controller) {
        this.controller = controller;
        // The launcher set Gdx.graphics during setup. Gdx.gl and gl20 are replaced with the stub
        // before the surface is sized, so the resize and the first frame already use the stub.
        graphics = (AndroidGraphics) Gdx.graphics;
        Gdx.gl = Gdx.gl20 = gl20();
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
        frame();
    }

    /** Starts the app: onCreate, onStart, onResume, then the surface and a first frame. */
    public static GameHost start() {
        resetStatics();
        // The device plays any sound file: an hour of silence. (The looping music must not come to
        // its end in a test: each loop of Robolectric's player doubles the messages it posts.)
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        return new GameHost(Robolectric.buildActivity(AndroidLauncher.class).setup());
    }

    /**
     * What a new process starts without: the game keeps its singletons, event listeners and
     * registries in static fields, which outlive an activity here (and the tests before). Each
     * project class that holds such a field has it emptied: singletons of its own type (or named
     * instance) become null, event buses, lists and tables are cleared.
     */
    private static void resetStatics() {
        // Classes are found on disk under target/classes relative to the working directory, so the
        // tests must run from the project root after compiling.
        Path classes = Paths.get("target", "classes");
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                // A path such as app/util/EventBus.class becomes the class name app.util.EventBus.
                String name = classes.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                // Classes under android, androidx, com.google and e.b.a are skipped.
                if (name.matches("(android|androidx|com\\.google|e\\.b\\.a)\\..*")) continue;
                for (Field field : Class.forName(name, false, GameHost.class.getClassLoader()).getDeclaredFields()) {
                    // Instance fields and primitive statics such as counters keep their values.
                    if (!Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) continue;
                    field.setAccessible(true);
                    Object value = field.get(null);
                    // Containers are emptied in place whether final or not. Only a non-final field
                    // named instance, or typed as its own class, is set to null, so a final
                    // singleton survives.
                    if (value instanceof EventBus) ((EventBus<?>) value).clear();
                    else if (value instanceof Collection) ((Collection<?>) value).clear();
                    else if (value instanceof Map) ((Map<?, ?>) value).clear();
                    else if (!Modifier.isFinal(field.getModifiers())
                            && (field.getName().equals("instance") || field.getType() == field.getDeclaringClass())) field.set(null, null);
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            // Any failure to walk the folder or load a class stops the start.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the app and comes to the home screen: through the loading view, and past the daily
     * reward that a day's first start opens.
     */
    public static GameHost startAtHome() {
        GameHost host = start();
        // Five seconds cover the loading view. A CLOSE button after that means the daily reward is
        // open, and the back icon that follows leads to the home screen.
        host.waitSeconds(5);
        if (host.find("CLOSE") != null) {
            host.tap("CLOSE");
            host.waitSeconds(1.5f);
            host.tap("ui/icBack");
            host.waitSeconds(2.5f);
        }
        return host;
    }

    public void frame() {
        graphics.onDrawFrame(gl10);
    }

    /**
     * Frames for this long. libGDX times frames with System.nanoTime, which Robolectric serves from
     * its own clock: each frame moves that clock on by 1/60 s (and runs what is due on the main
     * looper), so the game sees real frame times however fast the frames run here.
     */
    public void waitSeconds(float seconds) {
        // round(seconds * 60) frames, at least one: 0.1 s gives 6 frames, 1.5 s gives 90, and 0
        // still draws one.
        for (int frames = Math.max(1, Math.round(seconds * 60)); frames > 0; frames--) {
            // 1000 / 60 is integer division, so each frame moves the clock 16 ms, and 60 frames
            // move it 0.96 s.
            ShadowLooper.idleMainLooper(1000 / 60, TimeUnit.MILLISECONDS);
            frame();
        }
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // A frame between down and up lets the game handle the press on its own before the
        // release.
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        waitSeconds(0.1f);
    }

    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frame();
        // Ten moves at even tenths of the way, each followed by a frame. From x 100 to 200 they
        // land at 110, 120 and so on up to 200, so the last move already sits on the end point.
        for (int step = 1; step <= 10; step++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * step / 10, y1 + (y2 - y1) * step / 10);
            frame();
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        waitSeconds(0.1f);
    }

    public GameListener game() {
        return (GameListener) controller.get().getApplicationListener();
    }

    /** The view the ViewManager shows now. */
    public static ViewIndex currentView() {
        return ViewManager.getInstance().current.getViewIndex();
    }

    /** The result dialog, open or not. */
    public static ResultDialog result() {
        return (ResultDialog) DialogManager.getInstance().dialogs.get(DialogIndex.RESULT);
    }

    /** Taps the middle of a visible actor. */
    public void tap(Actor actor) {
        // The centre in the actor's own coordinates, converted to screen pixels with y down, which
        // is what touch expects.
        Vector2 centre = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        tap(centre.x, centre.y);
    }

    /** The top-most visible actor on either stage showing this region or text, or null. */
    public Actor find(String regionOrText) {
        Actor found = null;
        // The home stage is walked before the game stage, and each tree in child order. Every
        // match replaces the one before, so the result is the last one drawn.
        for (Stage stage : new Stage[]{game().homeStage, game().gameStage}) {
            for (Actor actor : visible(stage.getRoot(), new ArrayList<>())) {
                if (regionOrText.equals(label(actor)) || regionOrText.equals(region(actor))) found = actor;
            }
        }
        return found;
    }

    /** Taps the top-most visible actor showing this region or text; fails when there is none. */
    public void tap(String regionOrText) {
        Actor actor = find(regionOrText);
        // The failure carries a dump of the screen, to show what was there instead.
        if (actor == null) throw new AssertionError("nothing on screen shows " + regionOrText + "\n" + dump());
        tap(actor);
    }

    private static List<Actor> visible(Group group, List<Actor> out) {
        for (Actor actor : group.getChildren()) {
            // A hidden actor hides its whole subtree, so its children are not listed either.
            if (!actor.isVisible()) continue;
            out.add(actor);
            if (actor instanceof Group) visible((Group) actor, out);
        }
        return out;
    }

    private static String label(Actor actor) {
        return actor instanceof Label ? ((Label) actor).getText().toString() : null;
    }

    private static String region(Actor actor) {
        return actor instanceof RegionWidget ? ((RegionWidget) actor).regionName : null;
    }

    /**
     * Each visible actor on both stages, one a line, indented under its parent: class, bounds in
     * stage units, the screen pixel at its centre (where a tap hits it), label text, region name.
     */
    public String dump() {
        StringBuilder out = new StringBuilder();
        dump(out, "HomeStage", game().homeStage);
        dump(out, "GameStage", game().gameStage);
        return out.toString();
    }

    private void dump(StringBuilder out, String name, Stage stage) {
        out.append(name).append('\n');
        for (Actor actor : stage.getRoot().getChildren()) dump(out, actor, "  ");
    }

    private void dump(StringBuilder out, Actor actor, String indent) {
        if (!actor.isVisible()) return;
        // The same centre that tap(Actor) uses, so a printed @ point can be given straight to a
        // tap command.
        Vector2 centre = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        out.append(indent).append(actor.getClass().getSimpleName())
                .append(String.format(" [%.0f,%.0f %.0fx%.0f] @(%.0f,%.0f)", actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight(), centre.x, centre.y));
        if (label(actor) != null) out.append(" \"").append(label(actor)).append('"');
        if (region(actor) != null) out.append(" {").append(region(actor)).append('}');
        out.append('\n');
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) dump(out, child, indent + "  ");
        }
    }

    /** Pauses and destroys the activity, as a restart of the app does first. */
    public void stop() {
        controller.pause().stop().destroy();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0; the event is recycled once
        // dispatch returns.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    private static GL20 gl20() {
        // Ids from glGen and glCreate calls count up from 1, so every buffer, texture, shader and
        // program gets a distinct non-zero handle.
        AtomicInteger ids = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(GameHost.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.startsWith("glGen") || name.startsWith("glCreate")) return ids.incrementAndGet();
            // Shader compile and program link status read 1, which lets shader setup pass.
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                ((IntBuffer) args[2]).put(0, 1);
            }
            // Every glGetIntegerv query reads 4096 in its first slot.
            if (name.equals("glGetIntegerv")) ((IntBuffer) args[1]).put(0, 4096);
            return defaultValue(method.getReturnType());
        });
    }

    /**
     * A boxed zero, false or empty string for the common return types, and null for void and
     * objects.
     */
    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == String.class) return "";
        return null;
    }

}
