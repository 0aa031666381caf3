package com.appspot.swisscodemonkeys.wallpaperfx.search;

import app.ads.SearchSuggestionsProvider;
import app.ads.SearchConfig;

public class WallpaperFxSearchSuggestProvider extends SearchSuggestionsProvider {
	public static final SearchConfig suggestAuthority =
		new SearchConfig("zalnonex.backgrounds.SuggestionProvider", 1);

	public WallpaperFxSearchSuggestProvider() {
		super(suggestAuthority);
	}
}
