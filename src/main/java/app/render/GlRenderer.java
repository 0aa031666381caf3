package app.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Base renderer that clears the screen each frame and keeps frame timing; subclasses draw after
 * calling onDrawFrame.
 */
public class GlRenderer implements GLSurfaceView.Renderer
{
    public int frameDeltaMs = 0;
	public int totalDeltaMs = 0;
	public long lastFrameTime = 0;
	public long frameCount = 0;

    @Override
    public void onDrawFrame(GL10 gl)
    {
        /*
         * Usually, the first thing one might want to do is to clear
         * the screen. The most efficient way of doing this is to use
         * glClear().
         */

        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();

        long newTime = System.currentTimeMillis();
        // The first frame has no previous time, so frameDeltaMs stays 0 until a second frame
        // arrives.
        if (frameCount > 0)
        {
        	// The cast to int is fine for gaps under about 24 days of milliseconds.
        	frameDeltaMs = (int)(newTime - lastFrameTime);
        	totalDeltaMs += frameDeltaMs;
        }
        // Every 3000 ms the frame counter restarts and the excess carries over, e.g. totalDeltaMs
        // 3016 becomes 16.
        if (totalDeltaMs > 3000 && frameCount > 1)
        {
        	totalDeltaMs -= 3000;
        	frameCount = 0;
        }
        lastFrameTime = newTime;
        frameCount++;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        /*
         * By default, OpenGL enables features that improve quality
         * but reduce performance. One might want to tweak that
         * especially on software renderer.
         */
        gl.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_TEXTURE_2D);

         gl.glDisable(GL10.GL_LIGHTING);
         gl.glDisable(GL10.GL_CULL_FACE);
         gl.glFrontFace(GL10.GL_CCW);
         gl.glShadeModel(GL10.GL_FLAT);
         gl.glEnable(GL10.GL_DITHER);
         gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,
                 GL10.GL_FASTEST);
         gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // Repeats the clear color set above, so both calls must be changed together.
        gl.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
    }

    // viewport setup is left to subclasses
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
    }
}
