package app.gallery.data;

import app.AppException;
import app.common.Utils;
import app.gallery.api.GalleryApi;
import app.gallery.api.GalleryResponse;
import app.gallery.model.GalleryEntryProto;
import app.ui.PagedAdapter;
import app.ui.resource.StringResources;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The gallery's query state: the category or search term shown, the token of the next page and the
 * entries loaded so far. nextPage fetches the next page of the current query.
 */
public class GalleryQuery {

  /** What the application hands the gallery (the wallpaper app's FxPlaceholder). */
  public interface Settings {
  }

  /**
   * Supplies the Settings a GalleryQuery is built with.
   */
  public interface Provider {
    Settings getSettings();
  }

  /**
   * Collects the entries of every page of the current query, in load order.
   */
  public static class Cache {
    public final List<GalleryEntryProto> entries = new ArrayList<GalleryEntryProto>();
  }

  public final GalleryApi api;
  public final GalleryAnalytics analytics;
  public final Settings settings;
  public final Cache cache = new Cache();

  public volatile String category;
  public volatile String query;
  /** Null asks for the first page. */
  public volatile String pageToken;

  public GalleryQuery(GalleryApi api, GalleryAnalytics analytics, Settings settings) {
    this.api = api;
    this.analytics = analytics;
    this.settings = settings;
  }

  /**
   * Fetches the page after the last one. A search without any result fails with the "no results"
   * message.
   */
  public PagedAdapter.PageResult<GalleryEntryProto> nextPage() throws IOException, AppException {
    // Reads each field once, so the request and the check below use the same values even if they
    // change meanwhile.
    String category = this.category;
    String query = this.query;
    String token = pageToken;
    GalleryResponse response = api.list(category, query, token);
    // Fails only on the first page (null token) of a search. An empty category page or an empty
    // later page gives an empty result.
    if (token == null && query != null && response.entries.isEmpty()) {
      throw new AppException(Utils.getContext().getString(StringResources.no_results_found));
    }
    PagedAdapter.PageResult<GalleryEntryProto> result = new PagedAdapter.PageResult<GalleryEntryProto>();
    result.items.addAll(response.entries);
    result.hasMore = response.hasNextPageToken();
    // A present but empty token still counts as more pages; nextKey is null only on the last page.
    result.nextKey = result.hasMore ? response.nextPageToken : null;
    // Compares by reference, so an equal string set again as a new object counts as a replaced
    // query.
    synchronized (this) {
      // A page of a query that was replaced meanwhile changes nothing.
      if (category == this.category && query == this.query) {
        pageToken = result.nextKey;
        cache.entries.addAll(result.items);
      }
    }
    return result;
  }
}
