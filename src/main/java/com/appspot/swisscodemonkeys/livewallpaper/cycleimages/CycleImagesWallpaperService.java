package com.appspot.swisscodemonkeys.livewallpaper.cycleimages;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.livewallpaper.cycleimages.WallpaperRenderer;

/**
 * The cycling-photo live wallpaper. Each engine runs a WallpaperRenderer on the GL thread of a
 * GLSurfaceView that draws into the engine's surface. Its settings screen is
 * ImageSelectionModeActivity (xml/livewallpaper).
 */
public class CycleImagesWallpaperService extends WallpaperService {
  @Override
  public Engine onCreateEngine() {
    return new GlEngine();
  }

  public class GlEngine extends Engine {
    public WallpaperRenderer renderer;
    public EngineSurfaceView view;

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
      super.onCreate(surfaceHolder);
      renderer = new WallpaperRenderer(CycleImagesWallpaperService.this);
      view = new EngineSurfaceView();
      // setRenderer starts the GL thread, so the renderer is fully built first.
      view.setRenderer(renderer);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      // Set before the view hears of the change, so the GL thread fits the images to this size.
      renderer.width = width;
      renderer.height = height;
      super.onSurfaceChanged(holder, format, width, height);
    }

    /** The home screen's scroll pans the image: its ripples are drawn from the renderer's origin. */
    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
        int xPixelOffset, int yPixelOffset) {
      renderer.offsetX = xPixelOffset;
      renderer.offsetY = yPixelOffset;
      renderer.imageRenderer.originX = xPixelOffset;
      renderer.imageRenderer.originY = yPixelOffset;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
      if (visible) {
        // The GL thread renders only while the wallpaper is visible.
        view.onResume();
      } else {
        view.onPause();
      }
    }

    @Override
    public void onDestroy() {
      // The GL thread is stopped before the engine goes away.
      view.detach();
      super.onDestroy();
    }

    /**
     * A GLSurfaceView on the engine's surface holder: it registers for the engine's surface
     * callbacks, and its GL thread renders into the wallpaper.
     */
    public class EngineSurfaceView extends GLSurfaceView {
      public EngineSurfaceView() {
        // Built on the service's context, with no layout attributes.
        super(CycleImagesWallpaperService.this);
      }

      @Override
      public SurfaceHolder getHolder() {
        // GLSurfaceView takes its surface from getHolder. Returning the engine's holder makes it
        // draw into the wallpaper rather than a window of its own.
        return getSurfaceHolder();
      }

      /** Stops the GL thread. */
      public void detach() {
        // GLSurfaceView ends its GL thread in onDetachedFromWindow. The call is made by hand
        // because nothing here attaches the view to a window.
        onDetachedFromWindow();
      }
    }
  }
}
