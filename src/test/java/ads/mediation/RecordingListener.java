package ads.mediation;

import app.adnetwork.AdListener;
import java.util.ArrayList;
import java.util.List;

/** Writes down the events an ad reports, in order. */
final class RecordingListener implements AdListener {
  final List<String> events = new ArrayList<>();

  @Override
  public void onAdClicked() {
    events.add("clicked");
  }

  @Override
  public void onAdLoaded() {
    events.add("loaded");
  }

  @Override
  public void onAdFailed(AdError error) {
    // Gives e.g. "failed NO_FILL", the error's string form, which the tests compare.
    events.add("failed " + error);
  }

  @Override
  public void onAdOpened() {
    events.add("opened");
  }

  @Override
  public void onAdClosed(boolean completed) {
    // Gives e.g. "closed false".
    events.add("closed " + completed);
  }
}
