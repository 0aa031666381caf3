package core;

/** Whether the Audience Network SDK the Facebook adapters call is in the app. */
public final class AdAvailability {
    private static final AdAvailability INSTANCE = new AdAvailability();

    public static AdAvailability getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        try {
            // Looked up by name, so this class runs whether or not the SDK is bundled.
            Class.forName("com.facebook.ads.AudienceNetworkAds");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
