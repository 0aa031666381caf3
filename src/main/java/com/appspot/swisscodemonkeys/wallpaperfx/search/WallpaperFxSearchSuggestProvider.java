package com.appspot.swisscodemonkeys.wallpaperfx.search;

import app.ads.SearchSuggestionsProvider;
import app.common.base.search.SuggestionAuthority;

public class WallpaperFxSearchSuggestProvider extends SearchSuggestionsProvider {
	public static final SuggestionAuthority suggestAuthority =
		new SuggestionAuthority("zalnonex.backgrounds.SuggestionProvider", 1);

	public WallpaperFxSearchSuggestProvider() {
		super(suggestAuthority);
	}
}
