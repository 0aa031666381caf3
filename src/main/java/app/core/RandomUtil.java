/*
 * Shared Random; randomInt returns 0 up to bound - 1 and needs a positive bound.
 */
package app.core;

import java.util.Random;

public final class RandomUtil {
    public static final Random random = new Random();

    public static int randomInt(int bound) {
        return random.nextInt(bound);
    }
}
