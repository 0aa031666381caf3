package app.ads;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Provides recent search suggestions configured by a given search config.
 */
public abstract class SearchSuggestionsProvider extends SearchRecentSuggestionsProvider {

    /**
     * This field is final and assigned exactly once, in whichever constructor runs. It supplies
     * the authority and mode passed to setupSuggestions, or is null when the subclass passes them.
     */
    public final SearchConfig config;

    /**
     * The config is left unset here: a subclass that comes through this constructor calls
     * setupSuggestions itself.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    @Deprecated
    public SearchSuggestionsProvider() {
        this.config = null;
        if (config != null) {
            setupSuggestions(config.authority, config.mode);
        }
    }

    /**
     * config must be non-null here, because its authority and mode are read immediately.
     * setupSuggestions runs during construction, so the provider is set up before any query
     * reaches it.
     */
    public SearchSuggestionsProvider(final SearchConfig config) {
        this.config = config;
        setupSuggestions(config.authority, config.mode);
    }
}
