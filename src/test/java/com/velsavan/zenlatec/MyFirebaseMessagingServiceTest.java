/*
 * Hands data-only RemoteMessages to MyFirebaseMessagingService.onMessageReceived and reads back
 * what it posted through Robolectric's shadow NotificationManager. The "message" key becomes the
 * title, and "AnotherActivity" is carried into the tap intent that opens AndroidLauncher. An
 * "image" URL is downloaded into the big picture and the large icon. The second test serves a
 * bundled PNG from a loopback HttpServer, so that download has a real response to read.
 */
package com.velsavan.zenlatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Test
    public void aPushShowsItsMessageAndOpensTheGameWhenTapped() {
        // create() runs the service's onCreate before any message arrives.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        // No image key: the picture is left out and the notification still goes up.
        service.onMessageReceived(new RemoteMessage("sender", Map.of("message", "Your daily reward is ready", "AnotherActivity", "daily"), null));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Both tests read the notification posted under id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals("Your daily reward is ready", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // getSavedIntent recovers the Intent wrapped in the content PendingIntent, which is what a
        // tap would launch.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AndroidLauncher.class.getName(), opened.getComponent().getClassName());
        assertEquals("daily", opened.getStringExtra("AnotherActivity"));
        assertNotNull(manager.getNotificationChannel("default"));
    }

    @Test
    public void aPushWithAPictureShowsItInTheNotification() throws Exception {
        // The picture is served on this machine, as the push's "image" URL points at it.
        byte[] png = Files.readAllBytes(Paths.get("src/main/assets/images/zenlaTec/boat.png"));
        // Port 0 lets the system pick a free port, which is read back through getAddress; binding
        // to loopback keeps the server off other interfaces.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/boat.png", exchange -> {
            // The declared length equals the bytes written, so the client reads the whole PNG and
            // the exchange ends cleanly.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/boat.png";
            service.onMessageReceived(new RemoteMessage("sender", Map.of("message", "New chapter", "image", url), null));

            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = shadowOf(manager).getNotification(0);
            assertEquals("New chapter", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class);
            // The decoded picture is checked by its size, 320 by 110, rather than pixel by pixel.
            assertEquals(320, picture.getWidth());
            assertEquals(110, picture.getHeight());
            assertNotNull(notification.getLargeIcon());
        } finally {
            // Stopping in finally with no delay frees the port even when an assertion above fails.
            server.stop(0);
        }
    }
}
