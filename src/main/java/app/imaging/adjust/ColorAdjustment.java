/*
 * Fills an Android ColorMatrix that scales red, green and blue about 127 and then shifts them,
 * with alpha left as it is; uniform brightness and contrast are used when offsets is null,
 * otherwise the per-channel scales and offsets.
 */
package app.imaging.adjust;

import android.graphics.ColorMatrix;

public class ColorAdjustment
{
	public float[]scales, offsets;
	/**
	 * 明るさ
	 */
	public float brightness = 0;
	
	/**
	 * 対比
	 * 1で変化なし
	 */
	public float contrast = 1;

	public void applyTo(ColorMatrix matrix)
	{		
		float[] adj = null;
		if(offsets == null)
		{
			float add = (brightness * 255) + 127;
			float mult = contrast;
			// Chosen so that input 127 maps to 127 + brightness*255. For example, contrast 2 and
			// brightness 0 give offset -127, so 0 maps to -127 and 255 maps to 383.
			float offset = add - (127 * mult);	
			adj = new float[]{ 
					mult, 0, 0, 0, offset, 
					0, mult, 0, 0, offset,
					0, 0, mult, 0, offset,
					0, 0, 0, 1, 0
					};			
		}
		else
		{	
			float[] add = new float[3];
			
			for (int i = 0; i < 3; i++)
			{
				// This branch reads three entries from both scales and offsets, so both arrays
				// must be non-null and hold at least three values.
				add[i] = (offsets[i] * 255) + 127 - (scales[i] * 127);	
			}
			
			adj = new float[]{ 
					scales[0], 0, 0, 0, add[0], 
					0, scales[1], 0, 0, add[1],
					0, 0, scales[2], 0, add[2],
					0, 0, 0, 1, 0
					};
					
		}
		
		matrix.set(adj);
	}
}
