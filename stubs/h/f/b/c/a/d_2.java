// Stand-in for the Google Mobile Ads SDK, under the shortened names the app uses: AdRequest and
// its Builder; "a" is the SDK's internal request that an AdView loads.
package h.f.b.c.a;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class d_2 {
  /** The internal request: the test devices it was built with. */
  public static final class Internal {
    public final Set<String> testDevices;

    Internal(Set<String> testDevices) {
      this.testDevices = Collections.unmodifiableSet(testDevices);
    }
  }

  /** AdRequest.Builder; "a" is its internal builder. */
  public static final class a {
    public static final class InternalBuilder {
      final Set<String> testDevices = new LinkedHashSet<>();

      public void zzcf(String deviceId) {
        testDevices.add(deviceId);
      }
    }

    public final InternalBuilder a = new InternalBuilder();

    public d_2 a() {
      return new d_2(new Internal(new LinkedHashSet<>(a.testDevices)));
    }
  }

  public final Internal a;

  d_2(Internal internal) {
    a = internal;
  }
}
