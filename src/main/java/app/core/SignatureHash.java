/*
 * Computes, once, a Base64 string of the MD5 digest of the app's signing certificate, through a
 * holder class. The result is null when the package has no signatures, has more than one, or when
 * any exception occurs.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Base64;

public class SignatureHash {

    public static class SignatureHolder {
        /**
         * Initialised on the first getSignatureHash call; class initialisation guarantees it runs
         * once.
         */
        public static final String hash = computeSignatureHash();

    }

    public static String computeSignatureHash() {
        String result = null;
        try {
            int numSignatures;
            Context context = app.common.Utils.getContext();
            PackageInfo packageInfo = PackageUtils.packageManager().getPackageInfo(context.getPackageName(), 64);
            if (!(packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length == 0)) {
                // With several signatures none is hashed, and result stays null.
                if (packageInfo.signatures.length > 1) {
                    numSignatures = packageInfo.signatures.length;
                } else {
                    result = Base64.encodeToString(app.common.Utils.md5(packageInfo.signatures[0].toByteArray()), 11);
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static String getSignatureHash() {
        return SignatureHolder.hash;
    }
}
