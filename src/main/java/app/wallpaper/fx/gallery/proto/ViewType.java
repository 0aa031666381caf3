package app.wallpaper.fx.gallery.proto;

public enum ViewType {
  /**
   * The only view type defined; track logs its name.
   */
  DETAIL_VIEW;
}
