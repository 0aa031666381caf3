/*
 * Reads package version codes through the shared package manager and strips a fixed list of
 * package-name prefixes. For the store package only, getVersionCode also loads signing
 * certificates and compares each against a stored hash, and a mismatch is marked by negating the
 * version code.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Defines utility methods to transform package names.
 */
public final class AppPackages {

    /**
     * Compared with the MD5 digest of each signer's bytes, encoded as URL-safe Base64 with no
     * wrapping or padding.
     */
    private static final String GOOGLE_PLAY_SIG_HASH = "zen2II1nK1Sx2swLcCn16w";

    /**
     * Strip known prefixes
     */
    public static final List<String> knownPrefixes = Collections.unmodifiableList(Arrays.asList(
            "com.appspot.swisscodemonkeys.",
            "com.zalnonex.",
            "com.appbrain.",
            "com.swiss_codemonkeys."
    ));

    /**
     * Returns the version code of the package, or -1 if it cannot be read. For the Play Store
     * the value is negated when none of its signers has the expected hash.
     *
     * @param packageName 包名
     * @return PackageName版本码
     */
    public static int getVersionCode(String packageName) {
        PackageInfo p = null;
        try {
            int flags = 0;
            // Signatures are requested only for the store package; for every other package the
            // flags stay 0 and the signer check below is skipped.
            boolean getSignatures = packageName.equals("com.android.vending");
            if (getSignatures) {
                // API 28 and later use the signing-certificate flag and signingInfo, while older
                // releases read the signatures array.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    flags = PackageManager.GET_SIGNING_CERTIFICATES;
                } else {
                    flags = PackageManager.GET_SIGNATURES;
                }
            }
            p = PackageUtils.packageManager().getPackageInfo(packageName, flags);
            if (getSignatures) {
                Signature[] sigs = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // With several signers the current APK signers are checked; with one signer
                    // its whole rotation history is checked, so a past certificate also matches.
                    if (p.signingInfo.hasMultipleSigners()) {
                        sigs = p.signingInfo.getApkContentsSigners();
                    } else {
                        sigs = p.signingInfo.getSigningCertificateHistory();
                    }
                } else {
                    sigs = p.signatures;
                }
                boolean ok = false;
                for (Signature s : sigs) {
                    if (GOOGLE_PLAY_SIG_HASH.equals(Base64.encodeToString(
                            app.common.Utils.md5(s.toByteArray()),
                            Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING))) {
                        ok = true;
                        break;
                    }
                }
                // For example, a store build with version code 8 and no matching signer returns
                // -8.
                if (!ok) {
                    // Signature mismatch
                    return -p.versionCode;
                }
            }
        } catch (Throwable e) {
            // Any failure ends in -1, including an unknown package or a null packageName, whose
            // equals call throws inside the try.
            e.printStackTrace();
            p = null;
        }
        return p == null ? -1 : p.versionCode;
    }

    /**
     * Returns the rest of the name after the first prefix that matches in list order, or null when
     * none matches; com.appbrain.foo gives foo, and a null name throws.
     */
    public static String stripPrefix(String packageName) {
        for (String knownPrefix : knownPrefixes) {
            if (packageName.startsWith(knownPrefix)) {
                return packageName.substring(knownPrefix.length());
            }
        }
        return null;
    }
}
