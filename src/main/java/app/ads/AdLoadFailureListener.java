/*
 * Adapts a Runnable to the Google Mobile Ads AdListener so it runs whenever an ad fails to load; a
 * null Runnable makes failures a no-op.
 */
package app.ads;

public class AdLoadFailureListener extends com.google.android.gms.ads.AdListener {

    public final Runnable callback;

    public AdLoadFailureListener(final Runnable callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (callback != null) {
            callback.run();
        }
    }
}
