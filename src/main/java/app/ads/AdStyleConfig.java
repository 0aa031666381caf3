/*
 * Holds row, column and per-page counts for search ads alongside a dynamic-height search ad
 * request builder whose colours are set from packed colour ints.
 */
package app.ads;

import app.common.Utils;

import com.google.android.gms.ads.search.DynamicHeightSearchAdRequest;

public class AdStyleConfig {
    public final DynamicHeightSearchAdRequest.Builder params;
    public int maxAds;
    public int adsPerPage;
    public int rowCount;
    public int columnCount;

    public AdStyleConfig(final AdLoadFailureListener adLoadFailureListener) {
        params = new DynamicHeightSearchAdRequest.Builder();
        maxAds = -1;
        adsPerPage = 0;
        rowCount = 6;
        columnCount = 4;
    }

    /**
     * Each int passes through Utils.colorToHex before reaching the builder, and the domain colour
     * is converted once and reused for the domain link, attribution and annotation colours, so
     * those three match after every call.
     */
    public void setColors(final int titleLink, final int text, final int domain) {
        final String domainColor = Utils.colorToHex(domain);
        params.setColorTitleLink(Utils.colorToHex(titleLink));
        params.setColorText(Utils.colorToHex(text));
        params.setColorDomainLink(domainColor);
        params.setColorAttribution(domainColor);
        params.setColorAnnotation(domainColor);
    }
}
