/*
 * Loads one ad view for an AdContainerView. The provider's createView runs on the background
 * executor. The result is attached to the container on completion, and the next refresh is always
 * scheduled, whether or not a view was produced.
 */
package banner;

import android.view.View;
import android.view.ViewGroup;

import app.core.BackgroundTask;
import app.common.Utils;

import banner.AdContainerView.AdViewHandle;
import banner.AdProvider.Dimensions;

public class AdLoadTask extends BackgroundTask<Void, Void, AdViewHandle> {
  public final AdContainerView container;
  public final AdProvider provider;
  public final Dimensions size;

  public AdLoadTask(AdContainerView adContainerView, AdProvider provider, Dimensions size) {
    container = adContainerView;
    this.provider = provider;
    this.size = size;
  }

  @Override
  public AdViewHandle doInBackground(Void... params) {
    return provider.createView(container.getContext(), size, null);
  }

  @Override
  public void onPostExecute(AdViewHandle handle) {
    // A reset or newer load replaced this task, so its result is dropped. This also guarantees
    // container.settings is non-null below.
    if (this != container.loadTask) {
      return;
    }
    container.loadTask = null;
    View view = null;
    try {
      view = handle == null ? null : handle.getView();
    } catch (Exception e) {
      Utils.logError("Exception in creating ad.", e);
    }
    if (view != null) {
      container.currentHandle = handle;
      container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
    }
    // Scheduled even when no view was added, so a failed load retries after the interval.
    container.postDelayed(container.refreshRunnable, container.settings.refreshInterval);
  }
}
