package banner;

import vw.AdmobSCM$a;

/**
 * Forwards a click to onAdClicked on the listener's val$k field.
 */
public class AdClickRunnable implements Runnable {
  public final AdmobSCM$a listener;

  public AdClickRunnable(AdmobSCM$a listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.val$k.onAdClicked();
  }
}
