package ads.mediation;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapters waiting to load, the one now loading, and whether a load is in progress.
 */
public class PendingConfigQueue {
    public final List<MediatedInterstitial> queue = new ArrayList<>();
    public MediatedInterstitial current;
    public boolean busy;
}
