/*
 * Decodes the first given source off the UI flow with decoder.decodeSampled, then passes the
 * bitmap, or null and the caught error, to the callback.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.core.BackgroundTask;

public class DecodeTask extends BackgroundTask<BitmapDecoder.BitmapSource, Void, Bitmap> {

  public final BitmapDecoder.DecodeCallback callback;
  public final BitmapDecoder decoder;
  public Throwable error;

  public DecodeTask(BitmapDecoder decoder, BitmapDecoder.DecodeCallback callback) {
    this.decoder = decoder;
    this.callback = callback;
  }

  @Override public Bitmap doInBackground(BitmapDecoder.BitmapSource... sources) {
    Bitmap result;
    try {
      result = decoder.decodeSampled(sources[0]);
    } catch (Throwable e) {
      // Any throwable is kept for the callback rather than propagated, including an
      // OutOfMemoryError rethrown by decodeSampled.
      error = e;
      result = null;
    }
    return result;
  }

  @Override public void onPostExecute(Bitmap result) {
    callback.onDecoded(result, error);
  }
}
