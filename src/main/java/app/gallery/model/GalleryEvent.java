package app.gallery.model;

/**
 * What happened to a gallery entry.
 */
public enum GalleryEvent {
  /**
   * Written by GalleryAnalytics.track as the first word of its log line.
   */
  IMPRESSION,
  CLICK
}
