package ads;

import android.app.Activity;
import android.view.View;

public class AlertClickListener implements View.OnClickListener {
  public final OfferScreen host;
  public final AlertItem alert;
  public final String source;

  public AlertClickListener(OfferScreen host, AlertItem alert, String source) {
    this.host = host;
    this.alert = alert;
    this.source = source;
  }

  @Override
  public void onClick(View view) {
    // The activity is read before the host is dismissed.
    Activity activity = host.getActivity();
    OfferActions.open(activity,
        alert.targetUrl,
        new OfferActions.ClickInfo(alert.trackClicks, alert.appId,
            source, alert.token, alert.score));
    // Click tracking is sent only when the offer asks for it; the screen event is always reported.
    if (alert.trackClicks) {
      EventManager.getInstance().trackClick(alert.appId, source, alert.token);
    }
    ScreenEvents.report(host.getScreenId(), ScreenEvents.ScreenState.AD_CLICKED);
    host.dismiss();
  }
}
