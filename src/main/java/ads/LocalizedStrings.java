package ads;

/**
 * The texts of the library's own banners, by key: 0-3 the link texts, 4, 23 and 24 the headlines.
 * Only English is held; other languages get it too.
 */
public final class LocalizedStrings {
  private LocalizedStrings() {
  }

  /**
   * language is not consulted. A key outside 0-4, 23 and 24 gives "".
   */
  public static String get(int key, String language) {
    switch (key) {
      case 0:
        return "Free apps";
      case 1:
        return "More apps";
      case 2:
        return "Top games";
      case 3:
        return "New apps";
      case 4:
        return "Discover new apps";
      case 23:
        return "Find the best free apps";
      case 24:
        return "Popular apps today";
      default:
        return "";
    }
  }
}
