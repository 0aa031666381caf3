package app.core;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.PowerManager;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Root of the per-API compat chain (ThemedDialogSupport14 ... NotificationChannelSupport26): what
 * the oldest platforms can do. PlatformCompat.getInstance() picks the class for the device.
 */
public class CompatBase {
    /**
     * Ids start at 1, and getAndIncrement hands each caller a distinct id across threads.
     */
    private static final AtomicInteger viewIds = new AtomicInteger(1);

    public PlatformCompat.DialogHolder createDialogBuilder(Context context) {
        PlatformCompat.DialogHolder holder = new PlatformCompat.DialogHolder();
        holder.builder = new AlertDialog.Builder(context);
        holder.context = context;
        return holder;
    }

    @SuppressWarnings("deprecation")
    public Notification buildNotification(Context context, String channelId, String title, String text,
            PendingIntent contentIntent) {
        // getNotification() is the oldest build call; newer classes in the chain replace it.
        return createBuilder(context, channelId).setContentTitle(title).setContentText(text)
                .setContentIntent(contentIntent).getNotification();
    }

    @SuppressWarnings("deprecation")
    public void setViewBackground(View view, Drawable background) {
        view.setBackgroundDrawable(background);
    }

    public int newViewId() {
        return viewIds.getAndIncrement();
    }

    /**
     * -1: unknown.
     */
    public int cpuCount() {
        // Newer classes in the chain give real values; -1 means unknown to callers.
        return -1;
    }

    public String userAgent(Context context) {
        // The system property can be null.
        return System.getProperty("http.agent");
    }

    /**
     * -1: unknown.
     */
    public int availableStorageKb() {
        return -1;
    }

    /**
     * Bit 0: the screen is on; bit 1: the keyguard is locked.
     */
    @SuppressWarnings("deprecation")
    public int screenFlags(Context context) {
        // A screen that is on and locked gives 3.
        int flags = 0;
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (power != null && power.isScreenOn()) {
            flags |= 1;
        }
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguard != null && keyguard.inKeyguardRestrictedInputMode()) {
            flags |= 2;
        }
        return flags;
    }

    @SuppressWarnings("deprecation")
    public Notification.Builder createBuilder(Context context, String channelId) {
        // channelId is ignored; channels exist only from API 26.
        return new Notification.Builder(context);
    }

    /**
     * Platforms before 26 have no notification channels.
     */
    public void createChannel(Context context, String id, String name, String description, int importance) {
    }

    public boolean isInstantApp(Context context) {
        return false;
    }

    /**
     * Old platforms draw transformed ALPHA_8 bitmaps through a buffer.
     */
    public boolean needsAlpha8Buffer(Canvas canvas) {
        // Newer classes in the chain return false where the platform draws these directly.
        return true;
    }
}
