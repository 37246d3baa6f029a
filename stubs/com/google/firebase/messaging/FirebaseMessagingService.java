package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/*
 * Stand-in for Firebase Cloud Messaging's service (a push server's client, not reachable here):
 * the system starts it, and each message it is handed goes to onMessageReceived.
 */
public class FirebaseMessagingService extends Service {
    /**
     * Nothing here calls this, while Firebase calls it for incoming messages.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
