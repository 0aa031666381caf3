/*
 * Draws a vertical gradient background and up to two image ripples, current and next, each
 * animated by linear value/velocity tracks. addTexture, which may run on another thread, queues
 * ripples and lists replaced textures for deletion; current, next and pendingDeletes are guarded
 * by this object's lock. Each onDrawFrame deletes the listed textures on the GL thread, draws the
 * background, advances and draws both ripples, and promotes next to current once it has aged two
 * seconds. onSurfaceChanged must run before drawing, since it sets the pixel projection and the
 * view size used for the background.
 */
package app.render.ripple;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import app.render.GlRenderer;
import app.render.Mesh;
import app.render.Texture;

import app.util.gl.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RippleRenderer extends GlRenderer
{
	public Mesh quad = new Mesh();
	public int viewWidth;
	public int viewHeight;
	public int screenWidth;
	public int screenHeight;
	public int originX;
	public int originY;
	public int textureId;

	public static Random random = new Random();

	/**
	 * One animated scalar: advance adds velocity times elapsed seconds to value, and nothing
	 * clamps the result.
	 */
	public static class Track
	{
		public float value;
		public float velocity;
	}

	public static class Ripple
	{
		public final Texture texture;

		public Track scale = new Track();;
		public Track offsetX = new Track();;
		public Track offsetY = new Track();;
		public Track alpha = new Track();;
		public Track rotation = new Track();;

		public float age = 0;

		/**
		 * Forward-Euler step of all five tracks by dt seconds; age counts seconds since reset.
		 */
		public static void advance(Ripple r, float dt)
		{
			r.offsetX.value += r.offsetX.velocity * dt;
			r.offsetY.value += r.offsetY.velocity * dt;
			r.alpha.value += r.alpha.velocity * dt;
			r.scale.value += r.scale.velocity * dt;
			r.rotation.value += r.rotation.velocity * dt;

			r.age += dt;
		}

		/**
		 * Sets each track to reach its rest value after 30 seconds: scale 0.5 grows by (1 - 0.5) /
		 * 30 per second to 1.0, offsets in [0, 0.5) and rotation of 7 or -7 degrees fall to 0.
		 * Alpha rises 0.5 per second and reaches 1 after 2 seconds, the age at which onDrawFrame
		 * promotes next.
		 */
		public void reset()
		{
			alpha.value = 0;
			alpha.velocity = 0.5f;

			// instantly set
			scale.value = 0.5f;

			offsetX.value = random.nextFloat() * (1 - scale.value);
			offsetY.value = random.nextFloat() * (1 - scale.value);

			rotation.value = random.nextBoolean() ? -7.0f : 7.0f;

			scale.velocity = (1.0f - scale.value) / 30.0f;
			offsetX.velocity = (0 - offsetX.value) / 30.0f;
			offsetY.velocity = (0 - offsetY.value) / 30.0f;
			rotation.velocity = (0 - rotation.value) / 30.0f;

			age = 0;
		}

		public Ripple(Texture texture)
		{
			this.texture = texture;
		}
	}

	public Ripple current;
	public Ripple next;

	public List<Texture> pendingDeletes = new ArrayList<Texture>();

	/**
	 * Three cases: with no current, the new ripple becomes current and any next is dropped; with
	 * current but no next, it becomes next; with both, current's texture is listed for deletion,
	 * next moves up and the new ripple becomes next. Dropped textures are only listed here and are
	 * deleted later on the GL thread.
	 */
	public synchronized void addTexture(Texture t)
	{
		Ripple ripple = new Ripple(t);
		ripple.reset();

		if (current == null)
		{
			current = ripple;

			// drop next, since we don't have a current
			if (next != null)
			{
				pendingDeletes.add(next.texture);
				next = null;
			}
		}
		else
		{
			if (next != null)
			{
				pendingDeletes.add(current.texture);
				current = next;
			}
			next = ripple;
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		super.onSurfaceCreated(gl, config);

		// Overrides the grey clear color set by the base class.
		gl.glClearColor(0.2f, 0.2f, 0.2f, 1.0f);
		gl.glEnable(GL10.GL_BLEND);
		gl.glShadeModel(GL10.GL_SMOOTH);

		// An 8 by 256 bitmap filled with a top-to-bottom gradient from black to 0xFF333333 becomes
		// the background texture.
		Bitmap textureBitmap = Bitmap.createBitmap(8, 256, Bitmap.Config.ARGB_8888);

		Paint paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);

		int h = textureBitmap.getHeight();

		LinearGradient grad = new LinearGradient(
		        0, 0, 0, h,
		        Color.BLACK, 0xFF333333, Shader.TileMode.CLAMP);

		paint.setShader(grad);
		paint.setStyle(Paint.Style.FILL);

		Canvas c = new Canvas(textureBitmap);
		c.drawPaint(paint);

		// create background texture
		Texture t = Utils.loadTexture(gl, textureBitmap, h);
		textureId = t.textureId;
	}

	/**
	 * Vertices go through the transforms below in reverse order: scale to texture size, rotate
	 * about the texture centre, zoom by 1 / scale (scale 0.5 doubles the size), shift by the
	 * offsets, scale to fit the screen, centre, then move to originX, originY. glLoadIdentity
	 * replaces the caller's modelview, and the push/pop pair restores it afterwards.
	 */
	public final void drawRipple(Ripple r, GL10 gl, boolean darken)
	{
		Texture t = r.texture;

		float scale = r.scale.value;
		float offsetX = r.offsetX.value;
		float offsetY = r.offsetY.value;
		float alpha = r.alpha.value;
		float rotation = r.rotation.value;

		gl.glPushMatrix();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, t.textureId);

		// Chooses the smaller of the two axis scales so the texture fits the screen, as the
		// centering below expects.
		float scaleNeeded = Math.min(
				screenWidth / t.width,
				screenHeight / t.height);
		gl.glLoadIdentity();

		float screenAspect = (float)screenWidth / screenHeight;

		gl.glTranslatef(originX, originY, 0);

		// Example: a 1000 by 500 screen has aspect 2; a texture of aspect 4 fits at height 1000 /
		// 4 = 250, so it is moved up by (500 - 250) / 2 = 125.
		if (t.aspect > screenAspect)
		{
			// render at screen width, clip Y
			float height = screenWidth / t.aspect;
			float centerOffset = (screenHeight - height) / 2;
			gl.glTranslatef(0, centerOffset, 0);
		}
		else
		{
			float width = screenHeight * t.aspect;
			float centerOffset = (screenWidth - width) / 2;
			gl.glTranslatef(centerOffset, 0, 0);
		}

		gl.glScalef(scaleNeeded, scaleNeeded, 1);
		gl.glTranslatef(-offsetX, -offsetY, 0);

		gl.glScalef(1.0f / scale, 1.0f / scale, 1.0f);
		gl.glTranslatef(t.width / 2, t.height / 2, 0);
		gl.glRotatef(rotation, 0.0f, 0.0f, 1.0f);
		gl.glTranslatef(-t.width / 2, -t.height / 2, 0);

		gl.glScalef(t.width, t.height, 1);

		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);

		// With darken, the texture is multiplied by the current color with alpha clamped to [0,
		// 1], so the alpha track fades the ripple in; GL_REPLACE ignores the current color and so
		// the alpha track.
		if (darken)
		{
			gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
			gl.glColor4f(1.0f, 1.0f, 1.0f, Math.max(0, Math.min(1.0f, alpha)));
			gl.glEnable(GL10.GL_BLEND);
	        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
		else
		{
			gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
		}

		quad.vertices.position(0);
		gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, 4, GL10.GL_UNSIGNED_SHORT, quad.indices);

		gl.glDisable(GL10.GL_BLEND);

		// Re-enables the color array disabled above and sets the texture mode back to modulate.
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);

		{
			gl.glScalef(1.0f, -0.5f, 1.0f);
			gl.glColor4f(0.4f, 0.4f, 0.4f, 1.0f);
		}

		gl.glPopMatrix();
	}

	// called when there is no current ripple, or it has run out with none queued
	public void recycleRipples()
	{
		throw null;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		// Orthographic projection in pixels with the origin at the bottom-left and y up; the view
		// size is stored for the background quad.
		gl.glViewport(0, 0, width, height);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

		gl.glOrthof(0, width, 0, height, -50, 50);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();

        this.viewWidth = width;
        this.viewHeight = height;
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		super.onDrawFrame(gl);

		// The list is read and cleared under the lock so addTexture cannot change it mid-loop.
		// Only nonzero ids are deleted and each is zeroed, so a texture listed twice is deleted
		// once: three entries with one id already zero give ofs = 2.
		synchronized(this) {
			// delete pending textures
			List<Texture> pend = pendingDeletes;

			if (pend.size() > 0)
			{
				int[] textureIds = new int[pend.size()];
				int ofs = 0;
				for(Texture t : pend) {
				    if (t.textureId != 0) {
					    textureIds[ofs] = t.textureId;
					    t.textureId = 0;
					    ofs++;
				    }
				}
				gl.glDeleteTextures(ofs, textureIds, 0);
			}

		    pendingDeletes.clear();
		}

		gl.glFrontFace(GL10.GL_CW);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// The quad's buffers are bound once per frame, and the background and both ripples reuse
		// these pointers.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, quad.vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, quad.texCoords);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, quad.colors);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);

		gl.glLoadIdentity();
        // The unit quad scaled by the view size covers the whole viewport under the pixel
        // projection.
        gl.glScalef(viewWidth, viewHeight, 1);

        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
	    gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);

	    Utils.setupTexture(gl, textureId);
        quad.vertices.position(0);
        gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, 4, GL10.GL_UNSIGNED_SHORT, quad.indices);

        Ripple r1, r2;

        // Snapshot under the lock; the rest of the frame works on r1 and r2 even if addTexture
        // changes the fields meanwhile.
        synchronized(this) {
			r1 = current;
		    r2 = next;
		}

		// frameDeltaMs comes from the base class; 16 ms gives dt = 0.016 seconds.
		float dt = frameDeltaMs / 1000.0f;

        if (r1 != null) {
        	Ripple.advance(r1, dt);
        }

        if (r2 != null) {
	        Ripple.advance(r2, dt);
        }

        gl.glTranslatef(-0.5f, -0.5f, 0.0f);

        if (r1 != null) {
        	drawRipple(r1, gl, false);
        }

        if (r2 != null) {
        	// next is drawn after current and with darken, so it fades in over it.
        	drawRipple(r2, gl, true);
        }

        // && binds tighter than ||, so this fires with no current, or when current has aged 30
        // seconds and nothing is queued.
        if (r1 == null || r1.age >= 30 && r2 == null)
		{
			recycleRipples();
		}

        if (r2 != null && r2.age >= 2) // next has fully faded in
		{
			// discard r1
			synchronized(this) {
				// next may have been replaced by addTexture since the snapshot, so the swap only
				// runs while next is still the ripple that faded in.
				if (next == r2) { // ensure still valid
					// addTexture only sets next while current is set, and this swap clears next,
					// so current is non-null here.
					pendingDeletes.add(current.texture);
					current = next;
					next = null;
				}
			}
		}
	}
}
