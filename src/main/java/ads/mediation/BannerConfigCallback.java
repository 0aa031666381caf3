/*
 * Handles the mediation config response for a BannerLoader and does nothing if the loader was
 * destroyed. A null response or one with no configs tears down the mediated banner and starts a
 * new BannerController from the options stored in the host's setup. Otherwise it records the
 * response id for the placement and starts the waterfall.
 */
package ads.mediation;

import ads.AdConfig;
import ads.AdContainer;
import ads.BannerController;
import ads.BannerMediationCallback;

import app.core.Callback;

import app.api.BannerView;
import lib.proto.mediation.config.MediationResponse;

public class BannerConfigCallback implements Callback {
    public final BannerLoader loader;

    public BannerConfigCallback(BannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(Object object) {
        MediationResponse result = (MediationResponse) object;
        if (loader.destroyed) {
            return;
        }

        if (result == null || result.getConfigsCount() == 0) {
            // No mediation config: stop mediation and start a new request from the stored options
            BannerMediationCallback callback = (BannerMediationCallback) loader.callback;
            callback.controller.destroyBanner();
            BannerView host = callback.controller.host;
            BannerView.BannerSetup setup = host.setup;
            AdContainer.AdContainerCallback container = setup.container;
            AdConfig.AdConfigBuilder optionsBuilder = setup.optionsBuilder;
            AdConfig options = new AdConfig(optionsBuilder, null);
            setup.loader = new BannerController(container, options);
            host.setup.loader.load();
        } else {
            MediationEventStore.getInstance().setMediationId(loader.placementId,
                    result.id);
            // The weights must be loaded before loadNext, because loadNext draws its next config
            // from configFetcher.
            loader.configFetcher.loadWeights(result);
            loader.loadNext();
        }
    }
}
