// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here), under the shortened
// names the app uses: the banner size AdSize, in dp.
package h.f.b.c.a;

public final class e_2 {
  public final int width;
  public final int height;

  public e_2(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
