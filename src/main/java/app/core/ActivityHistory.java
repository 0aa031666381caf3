package app.core;

/**
 * On which of the last 31 days the app was in use: bit 0 is today, bit n is n days ago. Each call
 * counts today as a day of use.
 */
public final class ActivityHistory {
  public static synchronized int getBitmap() {
    PrefStore prefs = PrefsManager.INSTANCE.getSdkPrefs();
    // Days since the epoch in UTC.
    long today = System.currentTimeMillis() / (24 * 60 * 60 * 1000L);
    long lastDay = prefs.getLong("act_day", today);
    long shift = today - lastDay;
    // If the last day is unknown, shift is 0. A clock set back or a gap over 31 days clears the
    // history. Bits 101 two days on become 10100, then 10101.
    int bits = shift < 0 || shift > 31 ? 0 : prefs.getInt("act_bits", 0) << shift;
    bits |= 1;
    new PrefEditor(prefs).putLong("act_day", today).putInt("act_bits", bits).commit();
    return bits;
  }
}
