/*
 * API 16 layer of the compat chain: builds a notification with a title, text and content intent,
 * and sets view backgrounds with View.setBackground.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

@TargetApi(16)
public class NotificationViewSupport16 extends ThemedDialogSupport14 {
    @Override
    public Notification buildNotification(Context context, String channelId, String title, String text, PendingIntent contentIntent) {
        // createBuilder is virtual, so a subclass such as NotificationChannelSupport26 decides
        // whether the channel id is used.
        Notification.Builder builder = createBuilder(context, channelId);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setContentIntent(contentIntent);
        return builder.build();
    }

    @Override
    public void setViewBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
