/*
 * Top API 26 layer of the compat chain. Notification builders carry a channel id, channels are
 * registered with NotificationManager, and the instant-app check uses PackageManager.isInstantApp.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

@TargetApi(26)
public class NotificationChannelSupport26 extends DisplaySupport20 {
    @Override
    public Notification.Builder createBuilder(Context context, String channelId) {
        // buildNotification in NotificationViewSupport16 calls this override, so notifications
        // built through this layer carry the channel id.
        return new Notification.Builder(context, channelId);
    }

    @Override
    public void createChannel(Context context, String id, String name, String description, int importance) {
        NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
        notificationChannel.setDescription(description);
        context.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
    }

    @Override
    public boolean isInstantApp(Context context) {
        return PackageUtils.packageManager().isInstantApp();
    }
}
