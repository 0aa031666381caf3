// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here), under the shortened
// name the app uses: the search ad request builder, whose custom parameters ("csa_...") go into
// the Bundle "b".
package h.f.b.c.a.b0;

import android.os.Bundle;

public final class a {
  public final Bundle b = new Bundle();
}
