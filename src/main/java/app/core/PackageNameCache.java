/*
 * Holds the names of installed packages with their prefix stripped by AppPackages.stripPrefix,
 * published through an AtomicReference so readers get one whole list. Before the first update, and
 * when the lookup returned null or an empty list, it holds a one-element marker list instead.
 */
package app.core;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class PackageNameCache {
    public static final AtomicReference<List<String>> packageNames = new AtomicReference<List<String>>(
            Collections.singletonList("uninitialized"));

    public static void scheduleRefresh() {
        PackageUtils.getInstalledPackages(1000 * 60 * 5);
    }

    public static void updatePackageNames(List<PackageInfo> packages) {
        List<String> result;
        if (packages == null) {
            result = Collections.singletonList("null_pkg_return");
        } else if (packages.size() != 0) {
            ArrayList<String> out = new ArrayList<String>();
            for (PackageInfo packageInfo : packages) {
                String strippedName = AppPackages.stripPrefix(packageInfo.packageName);
                // Names that stripPrefix maps to null are dropped, so a non-empty input can still
                // publish an empty list.
                if (strippedName != null) {
                    out.add(strippedName);
                }
            }
            packageNames.set(out);
            return;
        } else {
            result = Collections.singletonList("empty_pkg_return");
        }
        packageNames.set(result);
    }
}
