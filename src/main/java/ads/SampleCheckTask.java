/*
 * Reads the app count on a background thread, then decides whether the banner is sampled and
 * passes that Boolean to the callback from BannerController.load().
 */
package ads;

import app.core.AppConfig;
import app.core.BackgroundTask;
import app.core.Callback;

public class SampleCheckTask extends BackgroundTask<Void, Void, Integer> {
  public final BannerController controller;
  public final Callback callback;

   public SampleCheckTask(BannerController controller, Callback callback) {
      this.controller = controller;
      this.callback = callback;
   }

  @Override
  public Integer doInBackground(Void... params) {
    return AppConfig.getInstance().getAppCount();
  }

  @Override
  public void onPostExecute(Integer installedAppNumber) {
    // Below 5000 the banner is not shown.
    boolean sampled = installedAppNumber >= 5000;
    if (sampled) {
      // Show the banner with the configured sample probability.
      final double rnd = Math.random();
      SettingsStore settings = SettingsStore.Holder.INSTANCE;
      // The rate is clamped to [0, 1]. Closeable configs read "bmedsample" and others read
      // "bsample", and the default of 1 shows every time. With bsample at 0.3, a draw of 0.5 gives
      // false.
      double threshold = Math.max(0.0, Math
          .min(1.0, controller.config.closeable
              ? settings.getDouble("bmedsample", 1)
              : settings.getDouble("bsample", 1)));
      sampled = rnd < threshold;
    }

    callback.onResult(sampled);
  }
}
