package app.vision2;

import android.graphics.Bitmap;

/**
 * Wraps a bitmap with its size captured at construction, rotation 0 and format -1.
 */
public final class InputImage {
  public final int format;
  public final int rotation;

  /**
   * Volatile so a bitmap written on one thread is seen by readers on other threads.
   */
  public volatile Bitmap bitmap;

  public final int width;
  public final int height;

  public InputImage(Bitmap bitmap) {
    // Fails before any bitmap getter runs, so fromBitmap throws here on null input.
    if (bitmap == null) {
      throw new NullPointerException("null reference");
    }
    this.bitmap = bitmap;
    this.width = bitmap.getWidth();
    this.height = bitmap.getHeight();
    this.rotation = 0;
    this.format = -1;
  }

  /** Creates an {@link InputImage} from a {@link Bitmap}. */
  public static InputImage fromBitmap(Bitmap bitmap) {
    // The shrunk fromBitmap also sent a construction-time log event; that body is kept in
    // InputImageLog (left out: it reaches ML Kit's private telemetry classes).
    return new InputImage(bitmap);
  }
}
