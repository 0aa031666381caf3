package app.message;

/**
 * Holds only the nested Type enum; the private constructor blocks any instance.
 */
public final class OpenSource {
  private OpenSource() {
  }

  public enum Type {
    WEB_VIEW;
  }
}
