/*
 * Shows a custom share chooser for the intent passed in EXTRA_INTENT. onCreate lists the
 * activities that can handle it, drops this app's own entries, and lets caller-supplied display
 * items replace entries for the same package. It then scores everything from PickerHistory and
 * shows three ranked groups through a MergeAdapter. Taps go to ItemClickListener, which starts the
 * chosen activity with REQUEST_CODE; onActivityResult then shows any interstitial acquired in
 * onCreate. Handlers and listeners are static and shared by all instances.
 */
package share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import banner.Analytics;
import app.ads.config.AdConfig;
import app.ads.providers.Interstitials;
import common.res.R;
import app.ui.MergeAdapter;
import app.core.PackageUtils;
import app.core.ThreadUtils;
import share.PickerHistory.ScoredTarget;
import share.handlers.IgHandler;
import share.handlers.IntentShareHandler;
import share.handlers.PackageShareHandler;
import share.handlers.TwHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ShareActivity extends Activity {
    public static final int REQUEST_CODE = ThreadUtils.nextRequestCode();

    public static final String TAG = ShareActivity.class.getSimpleName();

    /**
     * Order matters: ItemClickListener tries these in this order and stops at the first one that
     * reports it handled the share.
     */
    public static final ShareHandler[] HANDLERS = {new IgHandler(), new PackageShareHandler(), new TwHandler(), new IntentShareHandler()};

    public Intent launchIntent;
    public Interstitials.InterstitialData interstitial;

    /**
     * Returns true when it took care of the share itself, in which case the resolved intent is not
     * started.
     */
    public interface ShareHandler {
        boolean handle(Context context, String name, Intent launchIntent, Intent resolvedIntent);
    }

    public interface ShareListener {
        void onShare(String name, Bundle extras);
    }

    public static class ViewHolder {
        public TextView title;
        public ImageView icon;
        public View divider;
    }

    /**
     * Static, so listeners registered here receive every share made through any instance of this
     * activity.
     */
    public static final List<ShareListener> listeners = new ArrayList<>();

    public static void notifyListeners(String name, Bundle extras) {
        for (final ShareListener listener : listeners) {
            listener.onShare(name, extras);
        }
    }

    public PickerHistory history;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the target started by ItemClickListener lead to the interstitial.
        if (requestCode == REQUEST_CODE) {
            Interstitials.show(this, interstitial, false, false, explicit -> {
                // Close the chooser once the share went through
                if (resultCode == RESULT_OK) {
                    finish();
                }
            }, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup the view
        setContentView(R.layout.share_activity);

        ArrayList<ShareTarget> targets;
        final Intent activityIntent = getIntent();
        final Parcelable parcelableExtra = activityIntent.getParcelableExtra(Intent.EXTRA_INTENT);
        // Without an Intent extra there is nothing to share, so the chooser closes at once.
        if (!(parcelableExtra instanceof Intent)) {
            finish();
            return;
        }
        launchIntent = (Intent) parcelableExtra;
        final CharSequence title = activityIntent.getCharSequenceExtra(Intent.EXTRA_TITLE);
        ((TextView) findViewById(R.id.titleText)).setText(title != null ? title :
                getText(R.string.complete_action_using) + "...");

        // Attribution
        String attributionUrl = activityIntent.getStringExtra("attribution_url");
        if (attributionUrl != null) {
            TextView attribution = findViewById(R.id.attribution);
            attribution.setVisibility(View.VISIBLE);
            AttributionSpan span = new AttributionSpan(this, attributionUrl);
            // Make the span clickable
            String text1 = getString(R.string.attribution1);
            String spanText = text1 + "\n\n" + getString(R.string.attribution2);
            Spannable attrText = Spannable.Factory.getInstance().newSpannable(spanText);
            // The start offset text1.length() + 2 skips the two newlines, so only the second
            // string is clickable; with a 10-character first string, the span starts at 12.
            attrText.setSpan(span, text1.length() + 2, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            attribution.setText(attrText);
        }

        history = new PickerHistory(this);

        final List<ResolveInfo> rList = PackageUtils.packageManager().queryIntentActivities(launchIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // Filter our list to exclude ourself
        if (rList == null) {
            targets = new ArrayList<ShareTarget>();
        } else {
            final String ourName = getApplication().getPackageName();

            Iterator<ResolveInfo> it = rList.iterator();
            while (it.hasNext()) {
                ResolveInfo ri = it.next();
                ActivityInfo info = ri.activityInfo;
                // Resolve entries without activity info are kept.
                if (info != null && ourName.equals(info.packageName)) {
                    it.remove();
                }
            }
            targets = new ArrayList<ShareTarget>();
            for (ResolveInfo ri : rList) {
                targets.add(new ResolveTarget(ri));
            }
        }

        // The extra may be a single target or an iterable of targets; any other type is ignored.
        Object items = getIntent().getSerializableExtra("display_items");
        Iterable<ShareTarget> displayTargets = null;
        if (items instanceof ShareTarget) {
            displayTargets = Collections.singletonList((ShareTarget)items);
        } else if (items instanceof Iterable<?>) {
            displayTargets = (Iterable<ShareTarget>)items;
        }

        // Each display item first removes every resolved target with the same package name, and
        // then all display items are appended, so the caller's entries replace all system entries
        // for those packages.
        if (displayTargets != null) {
            for (final ShareTarget target : displayTargets) {
                final String targetPackageName = target.getPackageName();
                for (Iterator<ShareTarget> i = targets.iterator();
                     i.hasNext(); ) {
                    ShareTarget prior = i.next();
                    if (prior.getPackageName().equals(targetPackageName)) {
                        i.remove();
                    }
                }
            }
            for (final ShareTarget target : displayTargets) {
                targets.add(target);
            }
        }

        // Group the targets by their rank
        final List<ScoredTarget> firstTargets = new ArrayList<>();
        final List<ScoredTarget> topTargets = new ArrayList<>();
        final List<ScoredTarget> otherTargets = new ArrayList<>();
        final ArrayList<List<ScoredTarget>> setsForRank = new ArrayList<>(3);
        setsForRank.add(firstTargets);
        setsForRank.add(topTargets);
        setsForRank.add(otherTargets);
        for (ShareTarget target : targets) {
            // The recent list is loaded once and cached, so the file is not reread for each
            // target.
            int frequency = Collections.frequency(history.loadRecentPackages(), target.getPackageName());
            ScoredTarget scored = new ScoredTarget(target, frequency);
            // FIRST rank or a score of at least 100 goes to the first group; TOP rank or any
            // nonzero score goes to the top group; the rest go to the others. For example, a
            // resolved target with weight 1 and no picks scores 0.01 and lands in the top group.
            if (target.getRank() == ShareTarget.Rank.FIRST || scored.score >= 100.0F) {
                firstTargets.add(scored);
            } else if (target.getRank() == ShareTarget.Rank.TOP || scored.score != 0.0F) {
                topTargets.add(scored);
            } else {
                otherTargets.add(scored);
            }
        }

        // Sort the candidate lists
        for (List<ScoredTarget> candidates : setsForRank) {
            // Each group is ordered by PickerHistory.compareCandidates: higher score first, then
            // label.
            if (candidates.size() > 1) {
                Collections.sort(candidates, new Comparator<ScoredTarget>() {
                    @Override
                    public int compare(ScoredTarget lhs, ScoredTarget rhs) {
                        return history.compareCandidates(lhs, rhs);
                    }
                });
            }
        }

        // Unwrap the scored targets of each group
        final List<List<ShareTarget>> targetsForRank = new ArrayList<>();
        for (int i = 0; i < setsForRank.size(); ++i) {
            final List<ScoredTarget> sources = setsForRank.get(i);
            List<ShareTarget> dest = new ArrayList<>();
            targetsForRank.add(dest);
            for (ScoredTarget st : sources) {
                dest.add(st.target);
            }
        }
        // An adapter is built for every group, even an empty one, so indexes 0 to 2 match the
        // groups used below.
        ArrayList<TargetAdapter> dataAdapters = new ArrayList<>();
        for (List<ShareTarget> sublist : targetsForRank) {
            dataAdapters.add(new TargetAdapter(this, this, 0, sublist));
        }
        final MergeAdapter adapter = new MergeAdapter();
        // The first group has no header; each empty group is left out along with its header.
        if (!targetsForRank.get(0).isEmpty()) {
            adapter.addAdapter(dataAdapters.get(0));
        }
        if (!targetsForRank.get(1).isEmpty()) {
            adapter.addView(createHeader(R.string.top_apps), false);
            adapter.addAdapter(dataAdapters.get(1));
        }
        if (!targetsForRank.get(2).isEmpty()) {
            adapter.addView(createHeader(R.string.other_apps), false);
            adapter.addAdapter(dataAdapters.get(2));
        }

        ListView listView = findViewById(R.id.optionList);
        listView.setAdapter(adapter);
        // Set the listener for selections
        listView.setOnItemClickListener(new ItemClickListener(this, adapter));

        String type = launchIntent.getType();
        final ImageView previewImage = findViewById(R.id.previewImage);
        // Image shares show the EXTRA_STREAM URI as a preview; every other type hides the preview
        // view.
        if (type != null && type.startsWith("image/")) {
            // Show image preview
            Uri uri = (Uri) launchIntent.getExtras().get(Intent.EXTRA_STREAM);
            previewImage.setImageURI(uri);
        } else {
            previewImage.setVisibility(View.GONE);
        }
        // This is logged only on a fresh start, not when the activity is recreated with saved
        // state.
        if (savedInstanceState == null) {
            final StringBuilder builder = new StringBuilder("/");
            builder.append(ShareActivity.class.getSimpleName());
            Analytics.logEvent(builder.toString());
        }

        // The interstitial is acquired when the chooser opens and shown later in onActivityResult.
        // It is requested only if interstitial_on_end is not set to false and ads are enabled.
        if (activityIntent.getBooleanExtra("interstitial_on_end", true) && AdConfig.INSTANCE.isAdEnabled()) {
            interstitial = Interstitials.acquire(this, Interstitials.Location.IN_APP);
        }
    }

    /**
     * Inflates a group header row without a parent and sets its title from the given string
     * resource.
     */
    public final View createHeader(int header) {
        View headerView = getLayoutInflater().inflate(R.layout.share_groupheader_item, null);
        TextView dest = headerView.findViewById(R.id.item_title);
        dest.setText(getText(header));
        return headerView;
    }

}
