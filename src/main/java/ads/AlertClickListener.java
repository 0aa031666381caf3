/*
 * Click handler for an interstitial offer. It opens the offer's target url with the click details,
 * records the click with EventManager when the offer tracks clicks, dispatches AD_CLICKED for the
 * host screen and then closes that screen.
 */
package ads;

import android.app.Activity;
import android.view.View;

public class AlertClickListener implements View.OnClickListener {
  public final Screen host;
  public final AlertItem alert;
  public final String source;

  public AlertClickListener(Screen host, AlertItem alert, String source) {
    this.host = host;
    this.alert = alert;
    this.source = source;
  }

  @Override
  public void onClick(View view) {
    Activity activity = host.getActivity();
    OfferActions.open(activity,
        alert.targetUrl,
        new OfferActions.ClickInfo(alert.trackClicks, alert.appId,
            source, alert.token, alert.score));
    if (alert.trackClicks) {
      EventManager.getInstance().recordClick(alert.appId, source, alert.token);
    }
    ScreenEvents.dispatchEvent(host.getAid(), ScreenEvents.ScreenState.AD_CLICKED);
    host.close();
  }
}
