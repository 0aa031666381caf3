/*
 * Reloads the held BannerScreen's web view each time the view is clicked.
 */
package ads;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {

  public final BannerScreen bannerScreen;

  public ReloadClickListener(BannerScreen bannerScreen) {
    this.bannerScreen = bannerScreen;
  }

  @Override
  public void onClick(View v) {
    bannerScreen.webView.reload();
  }
}
