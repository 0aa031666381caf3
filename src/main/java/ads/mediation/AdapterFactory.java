/*
 * Creates mediation adapters from a MediationConfig and builds ad request protos. The banner and
 * interstitial factories switch on the config's AdType ordinal. One ordinal builds a bundled
 * adapter directly, the others load an adapter class by name through createAdapter, and a missing
 * ad type or an unmapped ordinal yields null. Each created adapter is returned in a wrapper that
 * pairs it with its AdType. toProto builds an AdRequestProto only when the AdId permits the
 * requested type.
 */
package ads.mediation;

import android.util.Log;

import app.proto.AdRequestProto;

import com.appbrain.mediation.AppBrainAppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.appbrain.mediation.AppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;


import app.adnetwork.AdId;
import lib.proto.mediation.config.AdType;
import lib.proto.mediation.config.MediationConfig;

public final class AdapterFactory {
    /**
     * Pairs a banner adapter with its AdType, so logs and destroy messages can name the network
     * type.
     */
    public static class BannerAdapterWrapper {
        public final AppBrainBannerAdapter adapter;
        public final AdType adType;

        public BannerAdapterWrapper(AppBrainBannerAdapter adapter, AdType adType) {
            this.adapter = adapter;
            this.adType = adType;
        }

        /**
         * Catches any Throwable from the adapter's onDestroy and only logs it, so a failing
         * adapter cannot break the caller's teardown path.
         */
        public void destroy() {
            try {
                adapter.onDestroy();
            } catch (Throwable e) {
                Log.println(Log.INFO, "AppBrain",
                        "Error destroying banner: " + adType + ", " + e);
            }
        }

        @Override
        public String toString() {
            return adType + " adapter" + " (safely wrapped)";
        }
    }

    public static class InterstitialAdapterWrapper {
        public final AppBrainInterstitialAdapter adapter;
        public final AdType adType;

        public InterstitialAdapterWrapper(AppBrainInterstitialAdapter adapter, AdType adType) {
            this.adapter = adapter;
            this.adType = adType;
        }
    }

    /**
     * Returns null when the config has no ad type, when the ordinal is not 1, 2, 3, 5 or 6, or
     * when createAdapter cannot instantiate the class. BannerLoader records that null as
     * ADAPTER_NOT_FOUND.
     */
    public static BannerAdapterWrapper createBannerAdapter(MediationConfig config) {
        if (!config.hasAdType()) {
            return null;
        }

        AdType adType = config.getAdType();
        AppBrainBannerAdapter adapter;
        // Cases are AdType ordinals
        switch (adType.ordinal()) {
            case 1:
                adapter = new AppBrainAppBrainBannerAdapter();
                break;
            case 2:
                adapter = createAdapter("com.appbrain.mediation.AdMobAppBrainBannerAdapter");
                break;
            case 3:
                adapter = createAdapter("com.appbrain.facebook.FacebookAppBrainBannerAdapter");
                break;
            // Ordinal 4 has no banner case and falls to default; it is mapped only for
            // interstitials.
            case 5:
                adapter = createAdapter("com.appbrain.inmobi.InMobiAppBrainBannerAdapter");
                break;
            case 6:
                adapter = createAdapter("com.appbrain.mopub.MoPubAppBrainBannerAdapter");
                break;
            default:
                adapter = null;
        }

        return adapter != null ? new BannerAdapterWrapper(adapter, adType) : null;
    }

    /**
     * Same contract as createBannerAdapter, except that every ordinal from 1 to 6 maps to an
     * adapter; 0 and any higher ordinal return null.
     */
    public static InterstitialAdapterWrapper createInterstitialAdapter(MediationConfig config) {
        if (!config.hasAdType()) {
            return null;
        }

        AdType adType = config.getAdType();
        AppBrainInterstitialAdapter adapter;
        // Cases are AdType ordinals
        switch (adType.ordinal()) {
            case 1:
                adapter = new AppBrainAppBrainInterstitialAdapter();
                break;
            case 2:
                adapter = createAdapter("com.appbrain.mediation.AdMobAppBrainInterstitialAdapter");
                break;
            case 3:
                adapter = createAdapter("com.appbrain.facebook.FacebookAppBrainInterstitialAdapter");
                break;
            case 4:
                adapter = createAdapter(
                        "com.appbrain.chartboost.ChartboostAppBrainInterstitialAdapter");
                break;
            case 5:
                adapter = createAdapter("com.appbrain.inmobi.InMobiAppBrainInterstitialAdapter");
                break;
            case 6:
                adapter = createAdapter("com.appbrain.mopub.MoPubAppBrainInterstitialAdapter");
                break;
            default:
                adapter = null;
        }

        return adapter != null ? new InterstitialAdapterWrapper(adapter, adType) : null;
    }

    /**
     * Instantiates the named class through its public no-argument constructor and returns it as
     * the caller's expected type. Any Throwable, such as a class absent from the classpath or a
     * failing constructor, is logged at INFO and becomes null, so callers need only a null check.
     */
    public static <T> T createAdapter(String name) {
        try {
            @SuppressWarnings("unchecked")
            T ret = (T) Class.forName(name).newInstance();
            return ret;
        } catch (Throwable e) {
            Log.println(Log.INFO, "AppBrain", "Could not create " + name + ", " + e);
            return null;
        }
    }

    /**
     * Only AdRequestType ordinals 0 and 1 are accepted: ordinal 0 is gated by allowsBanner and
     * ordinal 1 by allowsInterstitial. Any other type returns null. For example, an ordinal 1
     * request for an AdId whose allowsInterstitial is false returns null before a builder is
     * created.
     */
    public static AdRequestProto toProto(AdId adId, AdRequestProto.AdRequestType adRequestType) {
        // Cases are AdRequestType ordinals
        switch (adRequestType.ordinal()) {
            case 0:
                if (!adId.allowsBanner) {
                    return null;
                }
                break;
            case 1:
                if (!adId.allowsInterstitial) {
                    return null;
                }
                break;
            default:
                return null;
        }

        AdRequestProto.Builder builder = AdRequestProto.newBuilder();
        // copyOnWrite() is called before each write to builder.instance; both writes rely on it.
        builder.copyOnWrite();
        AdRequestProto.setType(builder.instance, adRequestType);
        int id = adId.id;
        builder.copyOnWrite();
        AdRequestProto proto = builder.instance;
        // Sets the presence bit for the id together with its value, so the built message treats
        // the id as set.
        proto.presenceBits |= 2;
        proto.id = id;
        return builder.build();
    }
}
