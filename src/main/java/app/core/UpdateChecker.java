/*
 * Background job behind the periodic update check. It requests an XML document from the ping
 * server, copies its keyvalue entries into the default preferences, runs the listeners registered
 * with UpdateManager, and picks the info entry for this package. It then stores the outcome on the
 * UpdateManager and posts a runnable to the main thread. That runnable records the check time,
 * shows either an upgrade dialog or a notification, and clears UpdateManager.checking so a later
 * resume can start another check.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import app.common.Utils;
import app.core.HttpFetcher.HttpResponse;
import app.core.UpdateManager.InfoParser;
import app.core.UpdateManager.UpdateInfo;
import app.ids.StringIds;

/**
 * Expects UpdateManager.checking to have been set by the caller; both the failure and the success
 * path of the posted runnable reset it.
 */
public class UpdateChecker implements Runnable {
    public final UpdateManager host;

    public UpdateChecker(UpdateManager updateManager) {
        this.host = updateManager;
    }

    @Override
    public void run() {
        final UpdateManager updateManager = host;
        // Runs on the main thread through the manager's handler and reads lastCheckFailed,
        // latestInfo and notifyMode, which run() writes just before posting.
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor edit =
                        PreferenceManager.getDefaultSharedPreferences(updateManager.context)
                                .edit();
                // A failure stamps lastFailedCheck and a success stamps lastUpdateCheck; these
                // feed the one-day and ten-minute spacing in ActivityHelper.handleResume.
                edit.putLong(updateManager.lastCheckFailed ? "lastFailedCheck" : "lastUpdateCheck",
                        System.currentTimeMillis());
                PrefsManager.commitEdits(edit);
                if (updateManager.lastCheckFailed) {
                    UpdateManager.lock.lock();
                    try {
                        UpdateManager.checking = false;
                        return;
                    } finally {
                        UpdateManager.lock.unlock();
                    }
                }

                // notifyMode means the installed version is older than the server's
                // currentVersion. A dialog appears only for an updateId above the stored
                // lastPopup: with lastPopup 3 and updateId 4 it shows and stores 4, so the same id
                // never shows again. The id is stored before the dialog is shown.
                if (updateManager.notifyMode) {
                    UpdateInfo updateInfo = updateManager.latestInfo;
                    int updateId = updateInfo.updateId;
                    SharedPreferences defaultSharedPreferences =
                            PreferenceManager.getDefaultSharedPreferences(updateManager.context);
                    if (updateId > defaultSharedPreferences.getInt("lastPopup", 0)) {
                        SharedPreferences.Editor popupEditor = defaultSharedPreferences.edit();
                        popupEditor.putInt("lastPopup", updateId);
                        PrefsManager.commitEdits(popupEditor);
                        IntentClickListener intentClickListener =
                                new IntentClickListener(updateManager, updateInfo.updateUrl);

                        // Labels and title supplied by the server take precedence; the fixed
                        // English texts are used when the attribute was absent.
                        String positiveLabel = updateInfo.positiveButton != null ? updateInfo.positiveButton
                                : "Update";

                        String negativeLabel = updateInfo.negativeButton != null ? updateInfo.negativeButton
                                : "Cancel";
                        // The dialog is built on the manager's context, which is the activity that
                        // handleResume passed in; the negative button has no listener and only
                        // dismisses.
                        AlertDialog.Builder builder = new AlertDialog.Builder(updateManager.context);
                        builder.setMessage(updateInfo.text).setTitle(
                                updateInfo.notificationTitle != null ? updateInfo.notificationTitle
                                        : "New version available")
                                .setPositiveButton(positiveLabel, intentClickListener).setNegativeButton(negativeLabel,
                                null).create().show();
                    }
                } else {
                    // Otherwise a notification is posted only when notificationId is above the
                    // stored lastNotification; a missing notificationId parses as 0 and never
                    // qualifies.
                    UpdateInfo info = updateManager.latestInfo;
                    long lastNotification = PreferenceManager.getDefaultSharedPreferences(
                            updateManager.context).getInt("lastNotification", 0);
                    long notificationId = info.notificationId;
                    if (notificationId > lastNotification) {
                        int icon = android.R.drawable.stat_notify_error;
                        // Activities that implement UpdateHost choose the small icon; other
                        // contexts keep the platform default.
                        if (updateManager.context instanceof UpdateHost) {
                            icon = ((UpdateHost) updateManager.context).getNotificationIcon();
                        }
                        int id = info.notificationId;
                        String title = info.notificationTitle;
                        String text = info.text;
                        String url = info.updateUrl;
                        SharedPreferences notificationPrefs =
                                PreferenceManager.getDefaultSharedPreferences(
                                        updateManager.context);
                        if (notificationId > (notificationPrefs.getInt("lastNotification",
                                0))) {
                            NotificationManager notificationManager =
                                    ((NotificationManager) updateManager.context.getSystemService(
                                            Context.NOTIFICATION_SERVICE));
                            CompatBase helper = PlatformCompat.getInstance();
                            Context context = updateManager.context;
                            // The channel is requested before building, so the notification has a
                            // channel to post to; its name and description come from string
                            // resources and it uses low importance.
                            helper.createChannel(context, "appbrain_channel",
                                    context.getString(StringIds.notification_channel_default_name),
                                    updateManager.context.getString(
                                            StringIds.notification_channel_default_desc), NotificationManager.IMPORTANCE_LOW);
                            // Tapping opens whatever intent UpdateManager.intentFor builds from
                            // the update URL.
                            PendingIntent activity = PendingIntent.getActivity(updateManager.context,
                                    0, UpdateManager.intentFor(updateManager.context, url), 0);
                            Notification notification = PlatformCompat.getInstance()
                                    .createBuilder(updateManager.context, "appbrain_channel")
                                    .setContentTitle(title)
                                    .setContentInfo(text)
                                    .setSmallIcon(icon)
                                    .setContentIntent(activity)
                                    .setWhen(System.currentTimeMillis())
                                    .build();
                            // FLAG_AUTO_CANCEL: tapping dismisses the notification.
                            notification.flags |= Notification.FLAG_AUTO_CANCEL;
                            // Clearing DEFAULT_VIBRATE keeps the notification from vibrating.
                            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
                            // Posting with the fixed id 0 replaces any earlier update notification
                            // instead of stacking a second one.
                            notificationManager.notify(0, notification);
                            SharedPreferences.Editor notificationEditor = notificationPrefs.edit();
                            // The stored id is also sent as nid on the next request, and it keeps
                            // this notification from being posted again.
                            notificationEditor.putInt("lastNotification", id);
                            PrefsManager.commitEdits(notificationEditor);
                        }
                    }
                }
                UpdateManager.lock.lock();
                try {
                    UpdateManager.checking = false;
                } finally {
                    UpdateManager.lock.unlock();
                }
            }
        };
        if (updateManager == null) {
            throw null;
        }
        // From here run() does the network work on the calling background thread.
        ArrayList<UpdateInfo> arrayList = new ArrayList<>();
        boolean notifyMode = false;
        boolean failed = true;
        boolean succeeded = false;
        try {
            XMLReader xmlReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            try {
                // External entities are turned off, so the parsed document cannot make the parser
                // load outside resources.
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
                // the parser does not support switching these features off
            }
            InfoParser infoParser = new InfoParser(null);
            xmlReader.setContentHandler(infoParser);
            String appId = AppConfig.getInstance().appId;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                    updateManager.context);
            // The id of the last notification shown is sent to the server as nid.
            long lastNotification = prefs.getInt("lastNotification", 0);
            StringBuilder builder = new StringBuilder();
            // Each common parameter is appended with '&' because the format below already opens
            // the query with silent=1; a pair k=v adds &k=v after nid.
            for (Map.Entry<String, String> entry : Utils.commonParams().entrySet()) {
                builder.append("&").append(entry.getKey()).append(
                        "=").append(entry.getValue());
            }
            // Locale.US keeps the %d digits ASCII whatever the device locale.
            String format = String.format(Locale.US, "%s/%s.xml?silent=1&nid=%d%s",
                    UpdateManager.pingServer, appId, lastNotification, builder.toString());

            final HttpResponse httpResponse = HttpFetcher.getInstance().get(format);
            // Only status 200 is parsed; any other status leaves succeeded false.
            if (httpResponse.statusCode == HttpURLConnection.HTTP_OK) {
                xmlReader.parse(new InputSource(new ByteArrayInputStream(httpResponse.body)));
                // Infos are copied only after the whole document parses, so a parse error leaves
                // the list empty.
                arrayList.addAll(infoParser.infos);
                SharedPreferences.Editor edit = prefs.edit();
                boolean isModded = false;
                for (String key : infoParser.keyValues.keySet()) {
                    edit.putString(key, infoParser.keyValues.get(key));
                    // Receiving either of these two keys records the time in
                    // Utils.lastConfigUpdate.
                    if (key.equals("scmpconf") || key.equals("scmset")) {
                        isModded = true;
                    }
                }
                PrefsManager.commitEdits(edit);
                if (isModded) {
                    Utils.lastConfigUpdate = System.currentTimeMillis();
                }
                try {
                    // Listeners run on this background thread while the lock is held.
                    UpdateManager.lock.lock();
                    for (Runnable run : UpdateManager.listeners) {
                        run.run();
                    }
                } finally {
                    UpdateManager.lock.unlock();
                }
                succeeded = true;
            }
        } catch (Exception e) {
            // Any exception from the request, the parse, the preference write or the listeners
            // counts as a failed check.
            succeeded = false;
        }
        boolean checkFailed = !succeeded;
        UpdateInfo current = null;
        // There is no break, so the last info that matches this package wins.
        for (UpdateInfo candidate : arrayList) {
            if (candidate.packageName.equals(updateManager.context.getPackageName())) {
                current = candidate;
            }
        }
        // failed drops to false only when a successful response held a matching info, so the
        // posted runnable reads latestInfo only when it is non-null.
        if (current != null) {
            if (AppConfig.getInstance().versionCode < current.currentVersion) {
                notifyMode = true;
            }
            failed = checkFailed;
        }
        updateManager.lastCheckFailed = failed;
        updateManager.latestInfo = current;
        updateManager.notifyMode = notifyMode;
        updateManager.handler.post(r);
    }
}
