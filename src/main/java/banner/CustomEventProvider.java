/*
 * Loads a banner through a CustomEventBanner class named in config. createView instantiates that
 * class by reflection. It then posts the ad request to the handler's thread and blocks the caller
 * for up to 500 ms waiting for onAdLoaded or onAdFailedToLoad. A loaded view is wrapped in a
 * handle whose lifecycle methods do nothing; a failure or a timeout gives null.
 */
package banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.core.ThreadUtils;

import banner.AdContainerView.AdViewHandle;

import com.appbrain.mediation.AdMobAppBrainBannerAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class CustomEventProvider extends AdProvider {
  public Handler handler;
  public String extra;
  public String className;

  public CustomEventProvider(Context context) {
    super(context);
  }

  @Override
  public void loadConfig(JSONObject config) {
    className = config.optString("clazz");
    extra = config.optString("extra");
    // The Handler binds to the Looper of the thread running loadConfig, and requestBannerAd later
    // runs on that thread.
    handler = new Handler();
  }

  @Override
  public AdContainerView.AdViewHandle createView(final Context context, final Dimensions dim,
      Runnable adClickListener) {
    final Activity activity = ThreadUtils.findActivity(context);
    if (activity == null) {
      return null;
    }
    final CustomEventBanner banner;
    try {
      // Requires a public no-arg constructor. Any failure, including a missing class or a class
      // that does not implement CustomEventBanner, returns null.
      banner = (CustomEventBanner) Class.forName(className).newInstance();
    } catch (Throwable t) {
      String message = "Throwable trying to instantiate " + className + " " + t;
      return null;
    }
    // A one-element array lets the callback pass its handle back to this method's thread.
    final AdViewHandle[] retval = new AdViewHandle[1];
    final CountDownLatch latch = new CountDownLatch(1);
    handler.post(new Runnable() {
      @Override
      public void run() {
        banner.requestBannerAd(activity, new CustomEventBannerListener() {
          @Override
          public void onAdLoaded(final View view) {
            retval[0] = new AdViewHandle() {

              @Override
              public View getView() {
                return view;
              }

              @Override
              public void destroy(View currentView) {
              }

              @Override
              public void pause(View currentView) {
              }

              @Override
              public void resume(View currentView) {
              }
            };
            latch.countDown();
          }

          @Override
          public void onAdClicked() {
          }

          @Override
          public void onAdFailedToLoad(int errorCode) {
            latch.countDown();
          }
        }, extra, AdMobAppBrainBannerAdapter.calcAdSize(context), null, null);
      }
    });
    try {
      // The caller waits at most 500 ms. If the ad loads later, retval[0] is set too late and null
      // is returned.
      latch.await(500, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
    }
    return retval[0];
  }
}
