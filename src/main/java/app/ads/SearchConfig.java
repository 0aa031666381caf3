package app.ads;

/**
 * The authority and database mode of the recent-search suggestions provider.
 */
public class SearchConfig {
    /**
     * This pair is immutable, and the getters return the same values as the fields.
     */
    public final String authority;
    public final int mode;

    public SearchConfig(String authority, int mode) {
        this.authority = authority;
        this.mode = mode;
    }

    public String getAuthority() {
        return authority;
    }

    public int getMode() {
        return mode;
    }
}
