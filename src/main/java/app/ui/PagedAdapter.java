/*
 * Shows a growing list of gallery entries and fetches more pages in the background. While a page
 * is loading, or after a load failed, one footer row follows the items. The state field decides
 * the row count, the view types, the ids and the item of that footer. loadNextPage sets the
 * loading state, and a BackgroundTask fetches the next page through the presenter, appends it to
 * the shared ItemList and sets the next state. The subclass must be a WallpaperLoader whose
 * presenter is a GalleryPresenter, because binding and loading cast to both.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import app.AppException;

import app.core.BackgroundTask;
import app.core.ImageLoader;

import app.gallery.picker.GalleryPresenter;

import app.ui.info.WallpaperLoader;

import app.ids.LayoutIds;

import app.ui.resource.DrawableIds;

import app.gallery.model.GalleryEvent;
import app.gallery.model.GalleryEntryProto;

import app.gallery.data.GalleryAnalytics;

import java.util.ArrayList;
import java.util.List;

public abstract class PagedAdapter<T> extends BaseAdapter {

    public final Activity activity;
    /**
     * Shared with the caller. Each successful load appends to its items and updates its nextKey
     * and endReached.
     */
    public final ItemList<T> data;
    public BackgroundTask<String, Void, PageResult<T>> loadTask;

    // 0 idle, 1 all loaded, 2 load failed, 3 loading
    public int state;


    public boolean loading = false;
    /**
     * Written on the background thread, which is why it is volatile. It is null after a successful
     * page and holds the exception after a failed one.
     */
    public volatile Exception loadError;


	/**
	 * Three types: 0 is the loading footer, 1 is the error footer and 2 is an item row.
	 */
	public int viewTypeCount;

    public LoadErrorListener errorListener;

    /**
     * Layout inflated for the loading footer. It can be reassigned before rows are created.
     */
    public int loadingLayoutId = LayoutIds.loading;

    public PagedAdapter(Activity activity, ItemList<T> data) {
        this.activity = activity;
        this.data = data;
        viewTypeCount = 3;
        // Data that has already reached its end starts in the all-loaded state, so no further page
        // is ever requested.
        state = data.endReached ? 1: 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        if (position < data.itemCount()){
            // Item ids start at 3 so they never collide with the footer ids 1 (loading) and 2
            // (error). For example, position 0 gets id 3.
            return position + 3;
        }
		return state == 3? 1 : 2;
    }

    @Override
    public boolean isEnabled(int position) {
        return position < data.itemCount();
    }

    @Override
	public int getCount() {
		// Example: with 20 items the count is 21 while loading or after a failure, and 20 when
		// idle or fully loaded.
		return data.itemCount() + ((state == 2 || state == 3) ? 1 : 0);
	}

	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}

	@Override
	public int getItemViewType(int position) {
		return position < data.itemCount() ? 2 : state == 3? 0 : 1;
	}

    @Override
	public Object getItem(int position) {
		return position < data.itemCount() ? data.items.get(position)
				: state == 3 ? "loading in progress" : "retry";
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int itemViewType = getItemViewType(position);
        // Footer views are inflated fresh and returned at once, so only item rows reach the holder
        // and the binding below.
        if (convertView == null) {
            if(itemViewType >= 2){
                convertView = LayoutInflater.from(activity).inflate(
                        app.ids.LayoutIds.gallery_item, null
                );
                WallpaperLoader.ViewHolder holder = new WallpaperLoader.ViewHolder();
                holder.imageView = convertView.findViewById(app.ui.resource.ViewIds.image);
                convertView.setTag(holder);
            } else if (itemViewType == 0) {
                return activity.getLayoutInflater().inflate(loadingLayoutId, null);
            } else if (itemViewType == 1) {
                // This branch assumes the subclass is WallpaperLoader.
                WallpaperLoader galleryAdapter = (WallpaperLoader) this;
                View errorView = activity.getLayoutInflater().inflate(
                        app.ids.LayoutIds.loading_error,
                        null
                );
                errorView.findViewById(app.ui.resource.ViewIds.retry_button).setOnClickListener(v -> galleryAdapter.onRetryClick(v));
                return errorView;
            }
        }
        // bind data
		if (itemViewType >= 2) {
            WallpaperLoader galleryAdapter = (WallpaperLoader) this;
            // The item must be a GalleryEntryProto. Its thumbnailUrl is loaded into the holder's
            // image view with a placeholder drawable.
            GalleryEntryProto proto = (GalleryEntryProto) getItem(position);
            WallpaperLoader.ViewHolder holder = (WallpaperLoader.ViewHolder) convertView.getTag();
            String imageUrl = proto.thumbnailUrl;
            // pad the cells so the spacing between grid columns stays even
            int columns = galleryAdapter.columns;
            // Example with 3 columns and spacing 30: column 0 gets right padding 20, column 2 gets
            // left padding 20, and column 1 gets 10 on each side. Each cell then loses 20 in
            // width, both gaps are 30, and every cell has bottom padding 30.
            int column = position % columns;
            int spacing = galleryAdapter.spacing;
            if (column == 0) {
                convertView.setPadding(0, 0, spacing * 2 / 3, spacing);
            } else if (column == columns - 1) {
                convertView.setPadding(spacing * 2 / 3, 0, 0, spacing);
            } else {
                convertView.setPadding(spacing / 3, 0, spacing / 3, spacing);
            }
            ImageLoader.getInstance().load(holder.imageView, imageUrl, DrawableIds.placeholder);
            GalleryPresenter presenter = (GalleryPresenter) galleryAdapter.presenter;
            GalleryAnalytics analytics = presenter.analytics;
            boolean fromPicker = presenter.fromPicker;
            GalleryAnalytics.ClickInfo params = new GalleryAnalytics.ClickInfo(proto);
            params.fromPicker = fromPicker;
            // An impression is tracked each time a row is bound, including rebinds of a recycled
            // view. The click info carries the presenter's fromPicker flag.
            analytics.track(proto.id, GalleryEvent.IMPRESSION, params);
        }
        return convertView;
    }

	public void loadNextPage() {
		// Returns while a load is running or after all pages are loaded, so repeated scroll events
		// never start a second task.
		if (state == 3 || state == 1) {
			return;
		}
		loading = true;
		state = 3;
		// Notifying here shows the loading footer before the fetch starts.
		notifyDataSetChanged();

		loadTask = new BackgroundTask<String, Void, PageResult<T>>() {

            // Analytics stays disabled until onPostExecute turns it back on, after it has notified
            // the list.
            @Override
            public void onPreExecute() {
                ((GalleryPresenter) ((WallpaperLoader) PagedAdapter.this).presenter).analytics.enabled = false;
            }

            @Override
			public PageResult<T> doInBackground(String... params) {
				try {
                    GalleryPresenter presenter = (GalleryPresenter) ((WallpaperLoader) PagedAdapter.this).presenter;
                    PageResult result;
                    try {
                        // The page comes from the presenter's search state. An AppException has
                        // its message shown as a toast on the UI thread before it is rethrown.
                        result = presenter.searchState.nextPage();
                    } catch (AppException e) {
                        // The message is toasted on the main thread before rethrowing to the
                        // generic handler.
                        presenter.activity.runOnUiThread(() -> Toast.makeText(presenter.activity, e.getMessage(), Toast.LENGTH_LONG).show());
                        throw e;
                    }
					loadError = null;
					return result;
				} catch (Exception e) {
					// Any failure, including the rethrown AppException, is stored in loadError and
					// becomes a null result, which onPostExecute treats as a failed load.
					e.printStackTrace();
					loadError = e;
					return null;
				}
			}

			@Override
            public void onPostExecute(PageResult<T> result) {
                // A cancelled task leaves the data and the state untouched.
                if (isCancelled()) return;

				if (result != null) {
					// PageResult.hasMore defaults to false, so a result that never sets it ends
					// paging.
					data.endReached = !result.hasMore;
					data.nextKey = result.nextKey;
					data.items.addAll(result.items);
					state = data.endReached ? 1 : 0;
				} else {
					// The failed state keeps the error footer in place. Scrolling does not retry,
					// so nothing loads until loadNextPage is called again.
					state = 2;
                    if (errorListener != null){
                        errorListener.onLoadFailed(activity);
                    }
                }
				notifyDataSetChanged();
                ((GalleryPresenter) ((WallpaperLoader) PagedAdapter.this).presenter).analytics.enabled = true;
            }
		};
		String nextKey = data.nextKey;
		loadTask.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, nextKey);
    }


	/**
	 * One fetched page: the items to append, whether more pages exist, and the key for the next
	 * request.
	 */
	public static class PageResult<T> {
		public boolean hasMore = false;
		public List<T> items = new ArrayList<T>();
        public String nextKey;

    }

	public final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Fires when the last visible row reaches the end of the list, but only after an
			// earlier loadNextPage call has set loading. The failed state is skipped so that
			// errors do not trigger repeated loads.
			if (loading && firstVisibleItem + visibleItemCount >= totalItemCount) {
				if (state != 2) {
					loadNextPage();
				}
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	};

	/**
	 * Called from onPostExecute with the owning activity when a page load fails.
	 */
	public static interface LoadErrorListener {
		void onLoadFailed(Activity activity);
    }

}
