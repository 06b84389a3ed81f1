/*
 * Turns each incoming Firebase message into a system notification. onMessageReceived parses it
 * into a Push and passes it to sendNotification. sendNotification puts object, object_id and
 * msg_id into one Bundle, bumps the unread counter in SharedPreferencesHelper for some pushes, and
 * builds a notification whose tap and action buttons open ActivityStart with those extras. msg_id
 * is also the notification id.
 */
package ru.dorvaro.appforemp.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ru.dorvaro.appforemp.ActivityStart;
import ru.dorvaro.appforemp.data.remote.model.Push;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;

@Deprecated
public class Ds24FirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Used both as the channel id and as the channel name shown to the user on Android O and
     * later.
     */
    private static final String CHANNEL_ID = "DS24_CHANNEL_ID";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any exception from parsing or building the notification is logged and swallowed, so a
        // bad message yields no notification.
        try {
            Push push = new Push(remoteMessage);
            sendNotification(push);
        } catch (Exception e) {
            Log.v("_dmk_push_tag", "error parse push: " + e.getMessage());
        }
        Log.v("ds24_", remoteMessage.getData().toString());
    }

    private void sendNotification(Push push) {
        Bundle bundle = new Bundle();
        Log.v("ds24_", "put in bundle: " + push.getObject() + " " + push.getObject_id());
        bundle.putInt("object_id", push.getObject_id());
        bundle.putString("object", push.getObject());
        bundle.putInt("msg_id", push.getMsg_id());
        try {
            // Only objects whose value does not start with "1" count as unread, so a stored count
            // of 3 becomes 4. Errors here are printed and the notification is still built.
            if (!push.getObject().startsWith("1")) {
                int unreadPushCount;
                unreadPushCount = SharedPreferencesHelper.getUnreadPushCount(this.getApplication());
                SharedPreferencesHelper.putUnreadPushCount(getApplication(), unreadPushCount + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // NEW_TASK is needed to start an activity from a service, and CLEAR_TASK finishes the
        // existing task so ActivityStart opens fresh with the push extras.
        Intent intent = new Intent(this, ActivityStart.class)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .putExtras(bundle)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // msg_id is the request code, so pushes with different ids get separate PendingIntents and
        // do not replace each other's extras; the buttons below do the same.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, push.getMsg_id(), intent, PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(android.R.drawable.ic_dialog_email)
                        .setContentTitle(push.getTitle())
                        .setContentText(push.getText())
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);


        if (push.getActionsList().size() > 0)
            for (Push.Action action : push.getActionsList()) {
                Intent actionIntent = new Intent(this, ActivityStart.class);
                actionIntent.addCategory(Intent.CATEGORY_ALTERNATIVE);
                // A distinct action per button makes these intents differ under
                // Intent.filterEquals, so PendingIntents sharing msg_id as request code stay
                // separate.
                actionIntent.setAction(action.getAction());
                actionIntent.putExtras(bundle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                TaskStackBuilder actionStackBuilder = TaskStackBuilder.create(this);
                // Places the parent activities declared for ActivityStart beneath the action
                // intent, so Back walks up that chain.
                actionStackBuilder.addNextIntentWithParentStack(actionIntent);
                PendingIntent actionPendingIntent =
                        actionStackBuilder.getPendingIntent(push.getMsg_id(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                notificationBuilder.addAction(0, action.getDisplay(), actionPendingIntent);
            }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. There the channel's default importance governs instead
        // of the builder's PRIORITY_HIGH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
                notificationBuilder.setChannelId(CHANNEL_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A later push with the same msg_id replaces this notification rather than adding a second
        // one.
        notificationManager.notify(push.getMsg_id(), notificationBuilder.build());
    }
}
