package app.gallery.data;

import app.gallery.picker.CategoryCatalog;

import java.util.List;

/**
 * The application's list of gallery categories.
 */
public interface CategoryProvider {
  /**
   * The categories the gallery can show, as CategoryCatalog.Category values.
   */
  List<CategoryCatalog.Category> getCategories();
}
