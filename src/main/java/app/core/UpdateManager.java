/*
 * Shared state for update checks. Static members hold what all instances share: the ping server
 * address, a lock guarding the checking flag and the listener list, and the listeners run after
 * each successful response. Each instance carries the context, a main-thread handler and the last
 * result, which UpdateChecker fills in on a background thread and reads back in the runnable it
 * posts. InfoParser turns the server's XML into UpdateInfo records and key-value pairs, and
 * intentFor turns an update URL into an Intent.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class UpdateManager {
    public static final TestableUrls pingServer;
    public static final ReentrantLock lock = new ReentrantLock();
    public static final List<Runnable> listeners = new ArrayList();
    /**
     * Set true under the lock by ActivityHelper.handleResume when a check starts, and cleared by
     * UpdateChecker's posted runnable; while it is true, no new check starts.
     */
    public static volatile boolean checking = false;
    public final Context context;
    /**
     * Bound to the main looper so UpdateChecker's result runnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean lastCheckFailed;
    public volatile UpdateInfo latestInfo;
    public volatile boolean notifyMode;

    public static class InfoParser extends DefaultHandler {
        public List<UpdateInfo> infos = new ArrayList();
        public Map<String, String> keyValues = new HashMap();

        public InfoParser(IntentClickListener listener) {
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            String notificationIdValue;
            String updateIdValue;
            if (qName.equals("info")) {
                String packageName = attributes.getValue("package");
                UpdateInfo updateInfo = new UpdateInfo();
                updateInfo.packageName = packageName;
                // currentVersion is required: Integer.parseInt(null) throws NumberFormatException,
                // which ends the parse and makes UpdateChecker treat the check as failed.
                updateInfo.currentVersion = Integer.parseInt(attributes.getValue("currentVersion"));
                updateInfo.text = attributes.getValue("text");
                updateInfo.updateUrl = attributes.getValue("update");
                // A missing notificationId or updateId defaults to 0.
                if (attributes.getValue("notificationId") == null) {
                    notificationIdValue = "0";
                } else {
                    notificationIdValue = attributes.getValue("notificationId");
                }
                updateInfo.notificationId = Integer.parseInt(notificationIdValue);

                if (attributes.getValue("updateId") == null) {
                    updateIdValue = "0";
                } else {
                    updateIdValue = attributes.getValue("updateId");
                }

                updateInfo.updateId = Integer.parseInt(updateIdValue);
                updateInfo.notificationTitle = attributes.getValue("notificationTitle");
                updateInfo.positiveButton = attributes.getValue("positiveButton");
                updateInfo.negativeButton = attributes.getValue("negativeButton");
                this.infos.add(updateInfo);
            }
            if (qName.equals("keyvalue")) {
                String key = attributes.getValue("key");
                String value = attributes.getValue("value");
                // A repeated key keeps the last value.
                this.keyValues.put(key, value);
            }
        }
    }

    public static class UpdateInfo {
        public int currentVersion;
        public String negativeButton;
        public String notificationTitle;
        public String packageName;
        public String positiveButton;
        public String text;
        public String updateUrl;
        public int updateId;
        public int notificationId;
    }

    static {
        TestableUrls.Builder builder = TestableUrls.builder("https://ping.updates.example");
        builder.limit = 8081;
        builder.lookupKey = "server_ping";
        pingServer = builder.build();
    }

    public UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Duplicates are detected with equals and skipped, so registering a runnable twice still runs
     * it once per response.
     */
    public static void addListener(Runnable runnable) {
        lock.lock();
        try {
            if (!listeners.contains(runnable)) {
                listeners.add(runnable);
            }
        } finally {
            lock.unlock();
        }
    }

    public static Intent intentFor(Context context, String url) {
        if (url.startsWith("intent://")) {
            String className = url.substring(9);
            try {
                return new Intent(context, Class.forName(className));
            } catch (ClassNotFoundException unused) {
                String fallbackUrl = "https://www.appbrain.com";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(fallbackUrl));
                return intent;
            }
        } else {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setData(Uri.parse(url));
            return viewIntent;
        }
    }

    public static void removeListener(Runnable runnable) {
        lock.lock();
        try {
            listeners.remove(runnable);
        } finally {
            lock.unlock();
        }
    }
}
