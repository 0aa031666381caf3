/*
 * Builds, once at class load, the TestableUrls for each server. Four start from their own base
 * list, override keys, limit and enabled flag. adServerFallback is derived from adServer, and
 * offerUrlServer and noPlayServer from offerwallServer, each adding its own path and secondary
 * key.
 */
package ads;

import app.core.TestableUrls;

/**
 * Server addresses and their override keys etc.
 */
public class ServerConfigs {
  public static final TestableUrls mainServer;

  public static final TestableUrls adServer;

  public static final TestableUrls adServerFallback;

  public static final TestableUrls offerwallServer;

  public static final TestableUrls offerUrlServer;

  public static final TestableUrls noPlayServer;

  public static final TestableUrls mediationServer;

  static {
    // The builder takes a comma-separated list of base addresses.
    TestableUrls.Builder mainBuilder =
        TestableUrls.builder("https://main-a.example,https://main-b.example");
    mainBuilder.primaryKey = "pserver";
    mainBuilder.fallbackUrl = "/api/pb?action=";
    mainBuilder.secondaryKey = "ppath";
    mainBuilder.limit = 8086;
    mainBuilder.enabled = true;
    mainServer = mainBuilder.build();
    TestableUrls.Builder adBuilder =
        TestableUrls.builder("https://ads-a.example,https://ads-b.example");
    adBuilder.primaryKey = "adserver";
    adBuilder.enabled = true;
    adBuilder.limit = 8092;
    adServer = adBuilder.build();
    // Derived through adServer.toBuilder(), then given its own fallback path and secondary key.
    TestableUrls.Builder adFallbackBuilder = adServer.toBuilder();
    adFallbackBuilder.fallbackUrl = "/api/pb?action=";
    adFallbackBuilder.secondaryKey = "ppath";
    adServerFallback = adFallbackBuilder.build();
    TestableUrls.Builder offerwallBuilder = TestableUrls.builder("https://ads-a.example");
    offerwallBuilder.primaryKey = "owserver";
    offerwallBuilder.enabled = true;
    offerwallBuilder.limit = 8092;
    offerwallServer = offerwallBuilder.build();
    // Derived from offerwallServer with the "/offerwall/" path and its own secondary key.
    TestableUrls.Builder offerUrlBuilder = offerwallServer.toBuilder();
    offerUrlBuilder.fallbackUrl = "/offerwall/";
    offerUrlBuilder.secondaryKey = "offer_url";
    offerUrlServer = offerUrlBuilder.build();
    // Also derived from offerwallServer, with a different path and secondary key.
    TestableUrls.Builder noPlayBuilder = offerwallServer.toBuilder();
    noPlayBuilder.fallbackUrl = "/no-google-play";
    noPlayBuilder.secondaryKey = "noplaypath";
    noPlayServer = noPlayBuilder.build();
    // Has its own single base address and no secondary key.
    TestableUrls.Builder mediationBuilder = TestableUrls.builder("https://relay.example");
    mediationBuilder.primaryKey = "medserver";
    mediationBuilder.fallbackUrl = "/api/mediation?action=";
    mediationBuilder.enabled = true;
    mediationBuilder.limit = 8113;
    mediationServer = mediationBuilder.build();
  }
}
