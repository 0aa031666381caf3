/*
 * Holds a GL texture name with its size and width-over-height aspect.
 */
package app.render;

public class Texture
{
	public float width;
	public float height;
	public float aspect; // width / height

	public int textureId;
}
