/*
 * Copies the i-th offer out of an OfferList's parallel lists into one object. The id, title,
 * description, image, target url and token lists are read without a size check, so i must be a
 * valid index in each. Scores and extras are read only when their lists are long enough, otherwise
 * defaulting to 0 and null.
 */
package ads;

import app.message.AppPackage;
import app.message.OfferList;

/**
 * Immutable interstitial offer.
 */
public class AlertItem {
  public final String appId;
  public final String title;
  public final String description;
  public final String imageUrl;
  public final String targetUrl;
  public final String token;
  public final String packageName;
  public final String label;
  public final int score;
  public final boolean trackClicks;
  public final String extra;

  public AlertItem(OfferList response, int i) {
    appId = response.appIds.get(i);
    title = response.titles.get(i);
    description = response.descriptions.get(i);
    imageUrl = response.imageUrls.get(i);
    targetUrl = response.targetUrls.get(i);
    token = response.tokens.get(i);
    int value;
    // Scores are cast to the protobuf IntArrayList to read its primitive array directly; e.g. with
    // 2 scores and i = 3 the score becomes 0.
    if (response.scores.size() > i) {
      protobuf.lite.IntArrayList scores = (protobuf.lite.IntArrayList) response.scores;
      scores.ensureIndexInRange(i);
      value = scores.array[i];
    } else {
      value = 0;
    }
    score = value;
    trackClicks = response.trackClicks;
    label = response.label;
    // With an empty package list every offer gets the default AppPackage's name; otherwise the
    // i-th package is used.
    packageName = (response.packages.size() == 0
        ? AppPackage.defaultInstance : (AppPackage) response.packages.get(i)).name;
    extra = response.extras.size() > i ? response.extras.get(i) : null;
    if (response.ratings.size() > i) {
      protobuf.lite.FloatArrayList ratings = (protobuf.lite.FloatArrayList) response.ratings;
      ratings.ensureIndexInRange(i);
      float v = ratings.array[i];
    }
    if (response.captions.size() > i) {
      String s = response.captions.get(i);
    }
    if (response.subtitles.size() > i) {
      String s = response.subtitles.get(i);
    }
  }
}
