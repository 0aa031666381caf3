/*
 * Keeps the share chooser's ranking data: a fixed table of per-package weights and the list of
 * recently picked packages, read from a private JSON file. ShareActivity scores each target from
 * its count in the recent list plus its weight, then sorts each group with compareCandidates.
 * ItemClickListener appends picks to the same list and file.
 */
package share;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class PickerHistory {
    /**
     * Weights are divided by 100 when scored, so for the values listed here they only separate
     * targets with equal pick counts and never outweigh one extra pick.
     */
    public final static Map<String, Integer> packageWeights = new HashMap<>();
    static {
        // Scoring for which items are most likely to be selected by the user
        packageWeights.put("com.whatsapp", 18);
        packageWeights.put("com.facebook.katana", 9);
        packageWeights.put("com.instagram.android", 7);
        packageWeights.put("com.google.android.talk", 3);
        packageWeights.put("com.facebook.orca", 2);
        packageWeights.put("com.android.email", 2);

        packageWeights.put("com.android.mms", 1);
        packageWeights.put("com.android.bluetooth", 1);
        packageWeights.put("com.google.android.gm", 1);

        packageWeights.put("kik.android", 1);
        packageWeights.put("com.google.android.apps.photos", 1);
        packageWeights.put("com.twitter.android", 1);
        packageWeights.put("com.google.android.youtube", 1);
        packageWeights.put("com.google.android.apps.uploader", 1);
        packageWeights.put("com.motorola.blur.conversations", 1);
        packageWeights.put("com.htc.android.mail", 1);
        packageWeights.put("com.htc.socialnetwork.facebook", 1);
        packageWeights.put("com.motorola.messaging", 1);
        packageWeights.put("com.jb.gosms", 1);
        packageWeights.put("com.sonyericsson.conversations", 1);
        packageWeights.put("com.handcent.nextsms", 1);
        packageWeights.put("org.telegram.messenger", 1);
        packageWeights.put("com.google.android.apps.docs", 3);
    }

    public final ShareActivity activity;
    public List<String> recentPackages;

    public PickerHistory(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads the history file once and caches the result; later calls return the same list object,
     * which callers may change. A missing file or malformed JSON yields an empty list, which is
     * also cached, so the file is not read again.
     */
    public final List<String> loadRecentPackages() {
        if (recentPackages != null) {
            return recentPackages;
        }
        final String HISTORY_FILE = "shareactivity_picker";
        try (FileInputStream fis = activity.openFileInput(HISTORY_FILE)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, n);
            }
            // The bytes are decoded with the platform default charset.
            final String content = new String(bos.toByteArray());
            final JSONArray lines = new JSONArray(content);
            final ArrayList<String> contents = new ArrayList<>(lines.length());
            for (int i = 0; i < lines.length(); ++i) {
                contents.add(lines.getString(i));
            }
            return recentPackages = contents;
        } catch (IOException |JSONException e) {
            // Ignore
        }
        return recentPackages = new ArrayList<>();
    }


    public static class ScoredTarget {
        public final ShareTarget target;
        public float score = 0;

        public ScoredTarget(ShareTarget target, int usefulnessScore) {
            this.target = target;
            Integer weight = packageWeights.get(target.getPackageName());
            // The score is the pick count plus weight/100. For example, a target picked twice with
            // weight 18 scores 2.18, and an unlisted package picked twice scores 2.0.
            this.score = weight == null ? usefulnessScore : (weight / 100.f) + usefulnessScore;
        }
    }

    /**
     * Orders higher scores first, then labels by String.compareTo, so ties sort alphabetically and
     * case-sensitively.
     */
    public int compareCandidates(ScoredTarget lhs, ScoredTarget rhs) {
        final float delta = lhs.score - rhs.score;
        if (delta != 0) {
            return delta > 0 ? -1 : 1;
        }
        return lhs.target.getLabel(activity).compareTo(rhs.target.getLabel(activity));
    }

}
