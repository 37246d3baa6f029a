/*
 * Makes AndroidGraphics accept the device as GL 2.0 capable, so the launcher builds its graphics
 * under the test runner.
 */
package app.host;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part: Robolectric has no EGL, so the GL 2.0 check is answered here. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
