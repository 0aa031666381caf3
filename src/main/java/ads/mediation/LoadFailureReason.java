/*
 * Reasons an adapter load can fail, each mapped to the FetchResult value that the event store
 * records for it.
 */
package ads.mediation;

import lib.proto.mediation.config.FetchResult;

public enum LoadFailureReason {
    ADAPTER_NOT_FOUND(FetchResult.ADAPTER_NOT_FOUND),
    NO_FILL(FetchResult.NO_FILL),
    ERROR(FetchResult.ERROR),
    TIMEOUT(FetchResult.TIMEOUT);

    public final FetchResult adapterError;

    LoadFailureReason(FetchResult adapterError) {
        this.adapterError = adapterError;
    }
}
