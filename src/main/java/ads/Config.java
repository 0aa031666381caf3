/*
 * Shared throttle state for DNS prefetching: the last host list seen and when it was checked.
 */
package ads;

public class Config {
    public static Config current;
    public String hostList;
    public long lastCheckTime = 0;
}
