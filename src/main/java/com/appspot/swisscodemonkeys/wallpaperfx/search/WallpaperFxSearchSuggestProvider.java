/*
 * Registers a search suggestion provider by passing the superclass one fixed SearchConfig, built
 * from an authority string and the inherited queries mode.
 */
package com.appspot.swisscodemonkeys.wallpaperfx.search;

import app.ads.SearchSuggestionsProvider;
import app.ads.SearchConfig;

public class WallpaperFxSearchSuggestProvider extends SearchSuggestionsProvider {
	public static final SearchConfig suggestAuthority =
		new SearchConfig("zalnonex.backgrounds.SuggestionProvider", DATABASE_MODE_QUERIES);

	public WallpaperFxSearchSuggestProvider() {
		super(suggestAuthority);
	}
}
