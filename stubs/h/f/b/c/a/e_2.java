// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here), under the shortened
// names the app uses: the banner size AdSize, in dp (the same type as the real-named AdSize).
package h.f.b.c.a;

public final class e_2 extends com.google.android.gms.ads.AdSize {
  public e_2(int width, int height) {
    super(width, height);
  }
}
