/*
 * Handles a tap in the share chooser list. It builds a copy of the share intent aimed at the
 * tapped target, lets the static handlers in ShareActivity claim it, and otherwise launches it for
 * a result. A tap on a target then notifies the registered share listeners, appends the package to
 * the picker history file that PickerHistory reads, and logs analytics.
 */
package share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import banner.Analytics;
import app.ui.MergeAdapter;
import app.core.PackageUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;

public class ItemClickListener implements AdapterView.OnItemClickListener {

    public final ShareActivity activity;
    public final MergeAdapter adapter;

    public ItemClickListener(final ShareActivity activity, MergeAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        final Object adapterItem = adapter.getItem(position);
        if (!(adapterItem instanceof ShareTarget)) {
            // Group headers are not share targets
            return;
        }
        ShareTarget target = (ShareTarget) adapterItem;
        final String name = target.getPackageName();

        Intent intent = new Intent(activity.launchIntent);
        intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        intent.setPackage(target.getPackageName());
        // A null activity name clears the component, leaving the system to pick an activity inside
        // the package set above.
        intent.setComponent(target.getActivityName() == null ? null
                : new ComponentName(target.getPackageName(), target.getActivityName()));
        // Give the special handlers the first chance to process the share
        boolean handled = false;
        // Handlers run in array order, and the first one returning true ends the loop, so later
        // handlers never see that share.
        for (ShareActivity.ShareHandler handler : ShareActivity.HANDLERS) {
            if (handler.handle(activity, target.getPackageName(), activity.getIntent(), intent)) {
                handled = true;
                break;
            }
        }
        if (!handled) {
            // When the original share intent carries the read grant flag, the stream URI is
            // granted to the target package explicitly before launch.
            if ((activity.launchIntent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0) {
                activity.grantUriPermission(target.getPackageName(),
                        (Uri) activity.launchIntent.getExtras().get(Intent.EXTRA_STREAM),
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            try {
                activity.startActivityForResult(intent, ShareActivity.REQUEST_CODE);
            } catch (Exception e) {
                // Any exception from starting the activity falls back to opening the market page
                // for the package.
                PackageUtils.openMarketPage(activity, target.getPackageName(), "share_dialog");
            }
        }

        // Listeners are notified whether a handler or the launch took the share.
        ShareActivity.notifyListeners(name, activity.getIntent().getBundleExtra("extra_data"));

        // Remember the choice, keeping the 15 most recent entries
        PickerHistory history = activity.history;
        try (FileOutputStream stream = history.activity.openFileOutput("shareactivity_picker", Context.MODE_PRIVATE)) {
            // This is the list PickerHistory caches, so the appended name also counts in its later
            // lookups. New names go to the end and trimming drops from the front, so the oldest
            // picks are discarded first; repeats are kept, so a package's count reflects how often
            // it was picked.
            List<String> recent = history.loadRecentPackages();
            recent.add(name);
            while (recent.size() > 15) {
                recent.remove(0);
            }
            stream.write(new JSONArray(recent).toString().getBytes());
        } catch (IOException e) {
            // Ignore
        }

        final String type = activity.launchIntent.getType();
        // The position logged is the row in the merged list, with header rows counted.
        Analytics.logTimed("share_resolver", type != null && type.startsWith("video/") ? "start_video" : "start",
                name, position);
        if (activity.getIntent().getBooleanExtra("share_experiment_enabled", false)) {
            Analytics.logTimed("share_experiment", "share_click_scm", name, 1L);
        }
    }
}
