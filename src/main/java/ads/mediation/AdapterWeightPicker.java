/*
 * Picks mediation configs at random in proportion to their weights, without replacement.
 * loadWeights fills the list from a response, and each pick removes and returns one entry.
 * Repeated calls therefore walk a weighted random order until the list is empty, after which pick
 * returns null.
 */
package ads.mediation;

import lib.proto.mediation.config.MediationConfig;
import lib.proto.mediation.config.MediationResponse;

import java.util.ArrayList;
import java.util.List;

public class AdapterWeightPicker {

    public final List<WeightedAdapter> entries = new ArrayList<>();

    /**
     * Any earlier entries are replaced. The config and weight at the same index are paired, so
     * both lists in the response must hold at least getConfigsCount items.
     */
    public void loadWeights(MediationResponse response) {
        entries.clear();
        for (int i = 0; i < response.getConfigsCount(); i++) {
            entries.add(new WeightedAdapter(
                    response.configs.get(i),
                    response.weights.get(i)));
        }
    }

    public MediationConfig pick() {
        if (entries.isEmpty()) {
            return null;
        }
        float totalWeight = 0F;
        for (WeightedAdapter entry: entries) {
            totalWeight += entry.weight;
        }
        // Example: weights 1 and 3 give a total of 4. A draw of 2.5 leaves 1.5 after the first
        // entry and -1.5 after the second, so the second entry is chosen.
        float pick = (float) (Math.random() * totalWeight);
        for (WeightedAdapter entry: entries) {
            pick -= entry.weight;
            if (pick < 0F) {
                // Returning right after the removal keeps the loop from advancing its iterator
                // over the changed list.
                entries.remove(entry);
                return entry.adapter;
            }
        }
        // Reached when pick never drops below zero, for example when all weights are zero or float
        // rounding leaves a small remainder. The last entry is taken then.
        return entries.remove(entries.size() - 1).adapter;
    }

    public static class WeightedAdapter {
        public final MediationConfig adapter;
        public final float weight;

        public WeightedAdapter(MediationConfig adapter, float weight) {
            this.adapter = adapter;
            this.weight = weight;
        }
    }
}
