/*
 * Draws the photo scaled to fit the view and collects a traced outline from touch input. One
 * matrix maps bitmap space to view space. Touches go through its inverse so the path is stored in
 * bitmap pixels, and drawing goes forward through it.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the photo fitted and centred, and records one closed freehand path traced over it. Each
 * new touch starts a new path. The path is kept in bitmap coordinates.
 */
public class CutOffTraceView extends View {
  Bitmap bitmap;
  final Path path = new Path();
  int pointCount;
  private final Matrix matrix = new Matrix();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public CutOffTraceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(3);
    paint.setColor(Color.RED);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Needs bitmap set before the first layout, which CutOffEraserActivity does in onCreate.
    // Example: a 2000x1000 bitmap in a 1000x1000 view scales by 0.5 and shifts down 250.
    matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
        new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    Matrix inverse = new Matrix();
    matrix.invert(inverse);
    float[] point = {event.getX(), event.getY()};
    // With that matrix, a touch at (500, 500) maps back to bitmap point (1000, 500).
    inverse.mapPoints(point);
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        path.reset();
        path.moveTo(point[0], point[1]);
        pointCount = 1;
        break;
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP:
        path.lineTo(point[0], point[1]);
        pointCount++;
        if (event.getAction() == MotionEvent.ACTION_UP)
          path.close();
        break;
    }
    invalidate();
    return true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawBitmap(bitmap, matrix, null);
    Path shown = new Path();
    path.transform(matrix, shown);
    canvas.drawPath(shown, paint);
  }
}
