/*
 * Plays a scripted session given as a system property, for trying the game by hand from the
 * command line; it asserts nothing.
 */
package app.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The run command: starts the game and plays the script in -Dscript, commands separated by ';':
 * "wait S" (seconds of frames), "tap X Y", "drag X1 Y1 X2 Y2" (screen pixels of the 1080 x 1920
 * window, y downwards) and "dump" (prints what is on screen).
 * mvn -B -q test -Dtest=RunGame -Dscript="wait 3; dump"
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class RunGame {
    @Test
    public void run() {
        GameHost host = GameHost.start();
        // Without -Dscript it waits a second and dumps. An empty command, as between ";;", does
        // nothing.
        for (String command : System.getProperty("script", "wait 1; dump").split(";")) {
            String[] words = command.trim().split("\\s+");
            float[] n = new float[words.length];
            // Every word after the first is parsed as a number, and n[0] stays 0. A missing
            // argument, as in "tap 5", throws when it is indexed.
            for (int i = 1; i < words.length; i++) n[i] = Float.parseFloat(words[i]);
            switch (words[0]) {
                case "wait": host.waitSeconds(n[1]); break;
                case "tap": host.tap(n[1], n[2]); break;
                case "drag": host.drag(n[1], n[2], n[3], n[4]); break;
                case "dump": System.out.print(host.dump()); break;
                case "": break;
                default: throw new IllegalArgumentException("unknown command: " + command);
            }
            // Each command is echoed after it has run, so a dump prints above its own line.
            System.out.println("> " + command.trim());
        }
    }
}
