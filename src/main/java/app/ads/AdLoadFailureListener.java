package app.ads;

public class AdLoadFailureListener extends h.f.b.c.a.b_2 {

    public final Runnable callback;

    public AdLoadFailureListener(final Runnable callback) {
        super();
        this.callback = callback;
    }

    /**
     * The superclass handler runs first, then the callback. A null callback is allowed and simply
     * skipped.
     */
    @Override
    public void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (callback != null) {
            callback.run();
        }
    }
}
