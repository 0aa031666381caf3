package ads.mediation;

import java.util.ArrayList;
import java.util.List;

/**
 * The interstitials requested in waterfall order, the one selected to show, and whether it was shown.
 */
public class PendingConfigQueue {
    public final List<MediatedInterstitial> items = new ArrayList<>();
    public MediatedInterstitial selected;
    public boolean shown;
}
