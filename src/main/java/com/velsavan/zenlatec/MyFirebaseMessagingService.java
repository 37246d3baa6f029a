/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived logs the sender and payloads, reads the text, image URL and target name from
 * the data map, downloads the image on the calling thread, then calls showNotification.
 * showNotification builds a tap intent back to AndroidLauncher that carries the target name,
 * creates the channel when needed, and posts the notification under a fixed id. The downloaded
 * bitmap is also kept in notificationImage, which each new message overwrites.
 */
package com.velsavan.zenlatec;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.gdv.brain.train.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public Bitmap notificationImage;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FirebaseMessageService", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("FirebaseMessageService", "Message data payload: " + remoteMessage.getData());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("FirebaseMessageService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // A missing key yields null. A null URL makes downloadBitmap throw inside its try and
        // return null, and the notification is still built with a null image.
        String notification = remoteMessage.getData().get("message");
        String urlImage = remoteMessage.getData().get("image");
        String anotherActivity = remoteMessage.getData().get("AnotherActivity");

        notificationImage = downloadBitmap(urlImage);

        showNotification(notification, notificationImage, anotherActivity);
    }


    /**
     * Fetches and decodes an image over the network. It returns null on any exception, and
     * decodeStream itself returns null for data it cannot decode.
     */
    public Bitmap downloadBitmap(String url) {
        try {
            URL urlConnection = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) urlConnection.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream, and the finally block then disconnects,
            // whether the decode succeeded or threw.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public final void showNotification(String message, Bitmap image, String anotherActivity) {
        // CLEAR_TOP reuses a running launcher and drops activities above it, so a tap returns to
        // the game with the AnotherActivity extra attached.
        Intent intent = new Intent(this, AndroidLauncher.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AnotherActivity", anotherActivity);
        PendingIntent pendingIntent;
        // From API 31 a mutability flag is required. Older versions use ONE_SHOT, so the pending
        // intent fires only once. Both paths use request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Build.VERSION_CODES.S is 31
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }


        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setLargeIcon(image)/*Notification icon image*/
                        .setSmallIcon(R.drawable.ic_stat_ic_notification)
                        .setContentTitle(message)
                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(image)/*Notification with Image*/)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Creating a channel that already exists does not add a duplicate, so repeating this
            // for every message leaves one channel.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(channel);

        }

        // With the fixed id 0, each new notification replaces the one shown before it.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
