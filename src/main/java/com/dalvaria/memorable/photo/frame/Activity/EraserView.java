/*
 * Erases pixels from a working copy of the cut-out in two ways. A drag builds a path in bitmap
 * coordinates; the path is previewed with a clearing paint and burned into the copy on release. A
 * tap with a threshold above 0 runs a flood fill instead. setBitmap must run before the first draw
 * or touch, since both read the bitmap's size.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a mutable copy of the cut-out scaled to fit and erases it under the finger. A drag clears
 * a stroke along its path; a tap with a magic threshold above 0 clears a region of like colour.
 */
public class EraserView extends View {
  private Bitmap bitmap;
  private Canvas bitmapCanvas;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path path = new Path();
  private boolean moved;
  private int magicThreshold;
  private int displacement;

  public EraserView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);
    // The same start value as the stroke width bar in activity_eraser.xml.
    paint.setStrokeWidth(30);
  }

  void setBitmap(Bitmap source) {
    // Canvas needs a mutable bitmap, hence the mutable copy; the caller's bitmap stays as it was.
    bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
    bitmapCanvas = new Canvas(bitmap);
    invalidate();
  }

  Bitmap getBitmap() {
    return bitmap;
  }

  /** Diameter in bitmap pixels. */
  void setStrokeWidth(int width) {
    paint.setStrokeWidth(width);
  }

  void setSmoothWidth(int width) {
    paint.setMaskFilter(width > 0 ? new BlurMaskFilter(width, BlurMaskFilter.Blur.NORMAL) : null);
  }

  void setMagicThreshold(int threshold) {
    magicThreshold = threshold;
  }

  /** View pixels between the finger and the erase point, which lies below it when positive. */
  void setDisplacement(int displacement) {
    this.displacement = displacement;
  }

  private float scale() {
    // Fit-inside scale shared by drawing and touch mapping. Example: a 500x500 bitmap in a
    // 1000x2000 view gives min(2, 4) = 2.
    return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float scale = scale();
    // The stroke in progress is drawn on a layer so its CLEAR shows the background through.
    canvas.saveLayer(null, null);
    // Translate then scale, so bitmap point (x, y) lands at offset + x * scale; onTouchEvent
    // inverts exactly this.
    canvas.translate((getWidth() - bitmap.getWidth() * scale) / 2,
        (getHeight() - bitmap.getHeight() * scale) / 2);
    canvas.scale(scale, scale);
    canvas.drawBitmap(bitmap, 0, 0, null);
    canvas.drawPath(path, paint);
    canvas.restore();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float scale = scale();
    float x = (event.getX() - (getWidth() - bitmap.getWidth() * scale) / 2) / scale;
    // With the example above the y offset is 500, so a touch at (100, 700) with no displacement
    // hits bitmap pixel (50, 100).
    float y = (event.getY() + displacement - (getHeight() - bitmap.getHeight() * scale) / 2) / scale;
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        moved = false;
        path.moveTo(x, y);
        break;

      case MotionEvent.ACTION_MOVE:
        moved = true;
        path.lineTo(x, y);
        break;

      case MotionEvent.ACTION_UP:
        // A drag is any down followed by at least one move. The path is in bitmap pixels, so the
        // stroke width is too.
        if (moved) {
          bitmapCanvas.drawPath(path, paint);
        } else if (magicThreshold > 0) {
          clearRegion((int) x, (int) y);
        }
        path.reset();
        break;
    }
    invalidate();
    return true;
  }

  /**
   * Clears the 4-connected region around (x, y) whose channels each differ from that pixel's by
   * at most magicThreshold.
   */
  private void clearRegion(int x, int y) {
    int w = bitmap.getWidth(), h = bitmap.getHeight();
    if (x < 0 || y < 0 || x >= w || y >= h) return;
    int[] pixels = new int[w * h];
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
    int color = pixels[y * w + x];
    boolean[] seen = new boolean[w * h];
    // Each index is pushed at most once because seen is set before pushing, so a stack of w*h
    // entries cannot overflow.
    int[] stack = new int[w * h];
    int top = 0;
    stack[top++] = y * w + x;
    seen[y * w + x] = true;
    while (top > 0) {
      int i = stack[--top];
      pixels[i] = 0;
      // Left and right become -1 at row edges so the fill never wraps onto the next row. Up and
      // down fall outside 0..w*h-1 on the top and bottom rows and are rejected below.
      int[] next = {i % w > 0 ? i - 1 : -1, i % w < w - 1 ? i + 1 : -1, i - w, i + w};
      for (int n : next) {
        if (n >= 0 && n < w * h && !seen[n] && isNear(pixels[n], color)) {
          seen[n] = true;
          stack[top++] = n;
        }
      }
    }
    bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
  }

  private boolean isNear(int a, int b) {
    for (int shift = 0; shift < 32; shift += 8) {
      // Shifts 0, 8, 16 and 24 compare blue, green, red and alpha. With threshold 10, 0xFF808080
      // and 0xFF858A80 differ by 5 in red and 10 in green, so they count as near.
      if (Math.abs((a >> shift & 255) - (b >> shift & 255)) > magicThreshold) return false;
    }
    return true;
  }
}
