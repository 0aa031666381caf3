/*
 * Starts an interstitial load by asking the shared config cache for the ad's interstitial
 * mediation config; the cache is created on first use, and the reply goes to an
 * InterstitialConfigCallback for this request.
 */
package ads.mediation;

import app.proto.AdRequestProto.AdRequestType;

public class InterstitialLoadTask implements Runnable {
    public final InterstitialManager request;

    public InterstitialLoadTask(InterstitialManager request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (MediationConfigCache.instance == null) {
            MediationConfigCache.instance = new MediationConfigCache();
        }
        MediationConfigCache.instance.loadConfig(
                request.adId,
                AdRequestType.INTERSTITIAL,
                new InterstitialConfigCallback(request));
    }
}
