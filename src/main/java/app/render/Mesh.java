/*
 * Builds the direct, native-order buffers for a unit square drawn as a four-vertex triangle strip:
 * 16.16 fixed-point positions, texture coordinates, strip indices and RGBA colors. Each buffer is
 * filled with relative puts and then rewound to position 0, so a GL pointer or draw call reads
 * from its first element.
 */
package app.render;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

/**
 * A unit quad drawn as a triangle strip, with texture coordinates and vertex colors.
 */
public class Mesh
{
		// fixed-point (16.16) positions
		public IntBuffer vertices;

		public ShortBuffer indices;

        public FloatBuffer colors;

        public FloatBuffer texCoords;

        public Mesh()
        {
        		// 48 bytes hold 12 ints, which is x, y and z for each of the four vertices.
        		vertices = ByteBuffer.allocateDirect(48)
        			.order(ByteOrder.nativeOrder()).asIntBuffer();

        		texCoords = ByteBuffer.allocateDirect(32)
        			.order(ByteOrder.nativeOrder()).asFloatBuffer();
        		texCoords.position(0);
        		// Vertex (x, y) gets texture coordinate (x, 1 - y), so the image is flipped
        		// vertically across the quad.
        		for(int y = 0; y < 2; y++)
                {
                    for(int x = 0; x < 2; x++)
                    {
                    	texCoords.put(x * 1.0f);
                    	texCoords.put(1.0f - y * 1.0f);
                    }
                }
        		texCoords.position(0);

        		indices = ByteBuffer.allocateDirect(8)
        			.order(ByteOrder.nativeOrder()).asShortBuffer();
        		colors = ByteBuffer.allocateDirect(64)
        			.order(ByteOrder.nativeOrder()).asFloatBuffer();

        		vertices.position(0);
                for(int y = 0; y < 2; y++)
                {
                    for(int x = 0; x < 2; x++)
                    {
                    	// 0x10000 is 1.0 in 16.16 fixed point.
                    	vertices.put(0x10000 * x);
                    	vertices.put(0x10000 * y);
                    	vertices.put(0);
                    }
                }
                vertices.position(0);

            indices.position(0);
            // Order 0, 2, 1, 3 over vertices (0,0), (1,0), (0,1), (1,1) gives strip triangles
            // 0-2-1 and 2-1-3.
            indices.put((short)0); indices.put((short)2);
            indices.put((short)1); indices.put((short)3);
            indices.position(0);

            colors.position(0);
            for(int y = 0; y < 2; y++)
            {
                for(int x = 0; x < 2; x++)
                {
                	colors.put(1.0f);
                	colors.put(1.0f);
                	colors.put(1.0f);
                    // RGB stays white; alpha is 0.3 on the y = 0 edge and 0 on the y = 1 edge.
                    colors.put((1.0f - y * 1.0f) * 0.3f);
                }
            }
            colors.position(0);


        }
 }
