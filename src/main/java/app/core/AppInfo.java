package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import app.common.Utils;

import java.util.Locale;

/** The app and device facts that go into requests and alert urls, read once. */
public final class AppInfo {
  private static AppInfo instance;

  public static class LocaleInfo {
    public final String language = Locale.getDefault().getLanguage();
    public final String country = Locale.getDefault().getCountry();
    public final String platform = "android";
  }

  public final String packageName;
  public final int versionCode;
  public final String packageVersion;
  public final String appId;
  public final String installer;
  public final String language;
  public final LocaleInfo localeInfo = new LocaleInfo();
  /** The id sent when there is no advertising id: the device's Android id. */
  public final String fallbackId;
  /** The ad library's version. */
  public final int sdkVersion = 187;
  /**
   * The locale is read once at construction; a later change of locale is not reflected.
   */
  public final String osVersion = Build.VERSION.INCREMENTAL;
  /** The version of the WebView that shows the ads, "" when unknown. */
  public final String renderEngineId;
  /** Screen width x height in pixels @ density dpi. */
  public final String displayMetrics;
  private final boolean largeScreen;

  private AppInfo(Context context) {
    AppConfig config = AppConfig.getInstance();
    packageName = context.getPackageName();
    versionCode = config.versionCode;
    appId = config.appId;
    // Field initializers run before the constructor body, so localeInfo is already set here.
    language = localeInfo.language;
    String version = "";
    String installedBy = null;
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
      version = info.versionName == null ? "" : info.versionName;
      // The installer may be null, for example for sideloaded installs.
      installedBy = context.getPackageManager().getInstallerPackageName(packageName);
    } catch (Exception e) {
      Utils.logError("AppInfo", e);
    }
    packageVersion = version;
    installer = installedBy;
    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    fallbackId = androidId == null ? "" : androidId;
    // getCurrentWebViewPackage() exists only from API 26; older devices report "".
    PackageInfo webView = Build.VERSION.SDK_INT >= 26 ? android.webkit.WebView.getCurrentWebViewPackage() : null;
    renderEngineId = webView == null || webView.versionName == null ? "" : webView.versionName;
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    // For example, "1080x1920@420".
    displayMetrics = metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi;
    largeScreen = ThreadUtils.isLargeScreen(context);
  }

  public static synchronized AppInfo getInstance() {
    if (instance == null) {
      instance = new AppInfo(Utils.getContext());
    }
    return instance;
  }

  /** 1 on a large screen (a tablet), else 0. */
  public int deviceType() {
    return largeScreen ? 1 : 0;
  }

  /** Seconds of the install: the feedback prompt counts its first wait from there. */
  public int defaultLastShown() {
    // A cast of seconds to int, taken from the install time.
    return (int) AppConfig.getInstance().getInstallTime();
  }
}
