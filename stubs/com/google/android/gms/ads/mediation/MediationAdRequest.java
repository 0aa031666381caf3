// Stand-in for the Google Mobile Ads SDK's mediation request (an outside ad service): handed to a
// custom event and not read by the app.
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
