/*
 * Drives the gallery screen. It fills the view's category list, turns an incoming intent into
 * either a keyword search or a category browse, and resets the shared GalleryQuery before asking
 * the GalleryActivity to refresh. A click is logged to analytics, with a flag for whether the
 * screen was opened as a content picker, and then passed to the wrapped callback, as selections
 * and activity results are. The view must be a GalleryActivity and the application must implement
 * GalleryQuery.Provider and CategoryProvider, or the casts throw ClassCastException.
 */
package app.gallery.picker;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.SearchRecentSuggestions;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import app.ads.ConfigProvider;
import app.ads.SearchConfig;
import app.core.AppConfig;
import app.core.TestableUrls;
import app.gallery.api.GalleryApi;
import app.gallery.data.GalleryAnalytics;
import app.gallery.data.GalleryQuery;
import app.gallery.data.CategoryProvider;
import app.gallery.model.GalleryEntryProto;
import app.gallery.model.GalleryEvent;
import banner.Analytics;
import banner.ThreadStore;
import app.ui.info.GalleryActivity;
import app.ui.info.InfoListener;

import app.common.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

public class GalleryPresenter implements GalleryContract {
	
	/**
	 * Built once per process by the static block below and shared by the GalleryApi of every
	 * presenter.
	 */
	public static final TestableUrls apiConfig;

	static {
		TestableUrls.Builder builder = TestableUrls.builder("https://gallery-a.photoapp.example,https://gallery-b.photoapp.example");
		builder.resolver = Utils::getSetting;
		builder.fallbackUrl = "/api/gallery?action=";
		builder.primaryKey = "server_gallery";
		builder.limit = 8122;
		apiConfig = builder.build();
	}

	public final Activity activity;
	public final InfoListener view;
	public final GalleryAnalytics analytics;
	public final GalleryCallback callback;
	public final GalleryQuery searchState;
	/**
	 * True when the activity was started with ACTION_GET_CONTENT, that is, when another app asked
	 * for content.
	 */
	public final boolean fromPicker;
	public final List<CategoryCatalog.Category> categories;

	/**
	 * Stays -1 until browseCategory first succeeds; searches do not change it.
	 */
	public int selectedIndex = -1;
	
	public GalleryPresenter(Activity activity, InfoListener view, GalleryCallback callback) {
		this.activity = activity;
		this.view = view;
		this.analytics = GalleryAnalytics.create();
		this.callback = callback;

		GalleryQuery.Settings settings = ((GalleryQuery.Provider) activity.getApplication()).getSettings();
		// The same analytics object is given to the query, so searches and clicks report through
		// one instance.
		this.searchState = new GalleryQuery(new GalleryApi(apiConfig), analytics, settings);
		this.categories = ((CategoryProvider) activity.getApplication()).getCategories();
		this.fromPicker = TextUtils.equals(activity.getIntent().getAction(), Intent.ACTION_GET_CONTENT);
	}
	
	@Override
	public void onItemClicked(GalleryEntryProto item) {
		GalleryAnalytics.ClickInfo clickInfo = new GalleryAnalytics.ClickInfo(item);
		clickInfo.fromPicker = fromPicker;
		analytics.track(item.id, GalleryEvent.CLICK, clickInfo);
		callback.onItemClicked(item);

	}
	
	public void handleIntent(Intent intent) {
		GalleryActivity galleryActivity = (GalleryActivity) view;
		// Cleared and filled again on every intent, so repeated calls do not duplicate entries.
		galleryActivity.categoryAdapter.clear();
		for (CategoryCatalog.Category category : categories) {
			ArrayAdapter<String> adapter = galleryActivity.categoryAdapter;
			Resources resources = galleryActivity.getResources();
			int resId = category.resId;
			// Resource-backed categories show their localized string; tag-only ones (resId 0) show
			// the tag.
			adapter.add(resId != 0 ? resources.getString(resId) : category.tag);
		}
		galleryActivity.categoryAdapter.notifyDataSetChanged();
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			String searchTerm = intent.getStringExtra(SearchManager.QUERY);
			GalleryQuery state = this.searchState;
			ThreadStore.instance.keywords.set(Collections.singleton(searchTerm));
			// Clearing the category, the cached entries and the page token starts the search at
			// its first page, not partway through the previous listing.
			state.category = null;
			state.query = searchTerm;
			state.cache.entries.clear();
			state.pageToken = null;
			Application application = activity.getApplication();
			SearchConfig searchConfig;
			// A recent suggestion is saved only when the application provides a non-null
			// SearchConfig.
			if (!(application instanceof ConfigProvider)) {
				searchConfig = null;
			} else {
				searchConfig = ((ConfigProvider) application).getSearchConfig();
			}
			if (searchConfig != null) {
				new SearchRecentSuggestions(activity, searchConfig.authority, searchConfig.mode).saveRecentQuery(searchTerm, null);
			}
			try {
				// URL-encoding keeps spaces and symbols inside the event path; UTF-8 is a charset
				// every Java platform must support, so the catch is not reached in practice.
				Analytics.logEvent("/search?q=" + URLEncoder.encode(searchTerm, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
			}
			((GalleryActivity) view).refreshGallery();
		} else {
			// After three days the first category is shown, before that the second one.
			int categoryIndex = (int) (System.currentTimeMillis() / 1000L - AppConfig.getInstance().getInstallTime()) > 259200
					? 0
					: 1;
			// Index 1 needs at least two categories; with fewer, categories.get throws
			// IndexOutOfBoundsException.
			browseCategory(categoryIndex);
		}
	}
	
	public void browseCategory(int index) {
		// The query and analytics use the category's text, which for resource-backed entries can
		// differ from the localized string shown in the adapter.
		String category = categories.get(index).text;
		GalleryQuery state = this.searchState;
		ThreadStore.instance.keywords.set(Collections.singleton(category));
		state.category = category;
		state.query = null;
		state.cache.entries.clear();
		state.pageToken = null;

		((GalleryActivity) view).refreshGallery();
		Analytics.logEvent("/browse/" + categories.get(index).text);

		// Set last, so it changes only after the index has been looked up without error.
		selectedIndex = index;
	}

	@Override
	public void onItemSelected(GalleryEntryProto galleryItem) {
		callback.onItemSelected(galleryItem);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		callback.onActivityResult(requestCode, resultCode, data);
	}
	
}
