/*
 * Runs when a banner screen's redirect takes too long: it stops loading and marks the timeout, and
 * shows the error view when DialogHelper reports it is not available. If the screen has not loaded
 * and no error view is visible, it tries OfferActions.handleRedirect on the redirect url and
 * closes the screen on success. Either way it logs the outcome.
 */
package ads;

import android.view.View;

import app.ads.config.log.LogCategory;

public class RedirectTimeoutRunnable implements Runnable {
  public final BannerScreen owner;
  public final String redirectUrl;

  @Override
  public void run(){
    LogCategory cat = LogCategory.UI;
    owner.stopLoading();
    owner.timedOut = true;
    if (!DialogHelper.isAvailable()) {
      EventLogger.newLog(cat,"redir_timeout_no_internet").send();
      owner.errorView.setVisibility(View.VISIBLE);
    }
    // Try handling the redirect URL directly.
    if (!owner.isLoaded() &&
        owner.errorView.getVisibility() != View.VISIBLE &&
        OfferActions.handleRedirect(owner.getActivity(), this.redirectUrl,
          owner.clickInfo)) {
      EventLogger.newLog(cat, "redir_timeout_invalid_handled").send();
      owner.close();
    } else {
      EventLogger.newLog(cat,"redir_timeout_invalid_nothandled").send();
    }
  }

  public RedirectTimeoutRunnable(BannerScreen owner, String redirectUrl){
    this.owner = owner;
    this.redirectUrl = redirectUrl;
  }
}
