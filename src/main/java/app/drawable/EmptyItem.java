package app.drawable;

// Base for items that are created without a name.
public abstract class EmptyItem extends DrawableItem {

	/**
	 * The name becomes "unnamed" in DrawableItem.
	 */
	protected EmptyItem() {
		super(null);
	}
}
