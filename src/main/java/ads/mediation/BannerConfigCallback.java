package ads.mediation;

import ads.AdViewHost;
import ads.BannerMediationCallback;
import ads.BannerOptions;
import ads.OwnBannerRequest;

import app.core.Callback;

import sdk.api.BannerHost;
import sdk.api.BannerSetup;
import lib.proto.mediation.config.MediationResponse;

public class BannerConfigCallback implements Callback {
    public final BannerLoader loader;

    public BannerConfigCallback(BannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(Object object) {
        // Results arriving after the loader is destroyed are dropped so nothing restarts a
        // torn-down banner.
        MediationResponse result = (MediationResponse) object;
        if (loader.destroyed) {
            return;
        }

        // A null response and an empty config list are both treated as no mediation.
        if (result == null || result.getConfigsCount() == 0) {
            // No mediation config: stop mediation and start a new request from the stored options
            BannerMediationCallback callback = (BannerMediationCallback) loader.callback;
            callback.controller.cancelMediation();
            BannerHost host = (BannerHost) callback.controller.host;
            BannerSetup setup = host.setup;
            AdViewHost.Container container = setup.container;
            BannerOptions.Builder optionsBuilder = setup.optionsBuilder;
            BannerOptions options = new BannerOptions(optionsBuilder, null);
            setup.loader = new OwnBannerRequest(container, options);
            host.setup.loader.start();
        } else {
            // Records the mediation id before loading so later failure and load events attach to
            // it.
            MediationEventStore.getInstance().setMediationId(loader.placementId,
                    result.id);
            loader.configFetcher.setResponse(result);
            loader.loadNext();
        }
    }
}
