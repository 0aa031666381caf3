package app.drawable;

/**
 * State used during a touch event.
 */
public class TouchState {
	/** The pivot of the item being transformed, in screen coordinates. */
	public final float[] center = new float[2];

	public float distance;
	public float angle;
	public float rotation;
	public float startScale;

	/**
	 * Clamps the result to 0.1..25, e.g. scale 20 times 2 gives 25.
	 */
	public static void applyScale(ItemDrawable.Item item, float increment) {
		// Make sure that the scale doesn't go out of bounds.
		item.setScale(Math.max(0.1F,
				Math.min(25.0F, item.getScale() * increment)));
	}
}
