/*
 * Adapts a system-resolved activity to ShareTarget, taking the label, icon, package and activity
 * names from its ResolveInfo.
 */
package share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import app.core.PackageUtils;

public class ResolveTarget implements ShareTarget {
    public final PackageManager packageManager = PackageUtils.packageManager();
    public final ResolveInfo resolveInfo;

    public ResolveTarget(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    @Override
    public Drawable getIcon(Context context) {
        // The context is not used; the icon comes from the package manager fetched at
        // construction.
        return resolveInfo.loadIcon(packageManager);
    }

    @Override
    public String getActivityName() {
        return resolveInfo.activityInfo.name;
    }

    /**
     * This is always OTHER, so a resolved activity moves into the first or top group only through
     * its history score.
     */
    @Override
    public Rank getRank() {
        return Rank.OTHER;
    }

    @Override
    public String getLabel(Context context) {
        return resolveInfo.loadLabel(packageManager).toString();
    }

    @Override
    public String getPackageName() {
        return resolveInfo.activityInfo.packageName;
    }
}
