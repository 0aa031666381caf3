/*
 * Provides one process-wide Random, used here by StatsTracker's sampling.
 */
package app.stats;

import java.util.Random;

public final class RandomHolder
{
	public static final Random random = new Random();
}
