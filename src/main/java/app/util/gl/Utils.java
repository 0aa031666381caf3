package app.util.gl;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import app.render.Texture;

import javax.microedition.khronos.opengles.GL10;

/**
 * OpenGL texture helpers of the renderers.
 */
public final class Utils {

    /**
     * Uploads the bitmap, scaled down so that neither side exceeds maxSize, into a new texture.
     */
    public static Texture loadTexture(GL10 gl, Bitmap bitmap, int maxSize) {
        int[] ids = new int[1];
        // A texture name is generated whether or not the bitmap needs scaling.
        gl.glGenTextures(1, ids, 0);
        Bitmap image = bitmap;
        int largest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (largest > maxSize) {
            // The longest side is brought down to maxSize, keeping the aspect ratio. With maxSize
            // 1024, a 2048x1024 bitmap scales by 0.5 to 1024x512.
            float scale = maxSize / (float) largest;
            // Math.max keeps each side at least 1 px. With 4000x1 and maxSize 1000, the height
            // rounds to 0 and becomes 1.
            image = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        // The texture must be bound before texImage2D, because the upload goes to the bound
        // texture.
        setupTexture(gl, ids[0]);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, image, 0);
        Texture texture = new Texture();
        texture.textureId = ids[0];
        // The size recorded is the uploaded size, not that of the source bitmap.
        texture.width = image.getWidth();
        texture.height = image.getHeight();
        texture.aspect = texture.width / texture.height;
        // Only the scaled copy is recycled. The caller's bitmap stays the caller's to manage.
        if (image != bitmap) {
            image.recycle();
        }
        return texture;
    }

    /**
     * Binds the texture and sets linear filtering and edge clamping.
     */
    public static void setupTexture(GL10 gl, int textureId) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // Clamping at both edges keeps texture lookups from wrapping to the opposite side.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
    }
}
