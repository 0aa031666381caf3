/*
 * Holds the Category value type: either an entry backed by a string resource, with display text
 * and no tag, or an entry with only a tag, whose text is the tag and whose resId is 0.
 */
package app.gallery.picker;

public interface CategoryCatalog {

	public static class Category {
		public final String tag;
		public final String text;
		/**
		 * 0 marks a tag-only category; GalleryPresenter then shows the tag.
		 */
		public final int resId;

		public Category(int resId, String text) {
			this.tag = null;
			this.text = text;
			this.resId = resId;
		}

		@Deprecated
		public Category(String tag) {
			this.tag = tag;
			this.text = tag;
			this.resId = 0;
		}
	}
}
