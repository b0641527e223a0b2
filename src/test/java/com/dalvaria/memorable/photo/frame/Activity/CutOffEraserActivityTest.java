/*
 * Robolectric tests of the cut-out screen. A 100x100 blue photo is passed in through a static
 * field, the trace view is laid out at 200x400, and synthetic touches draw a path. Pressing Done
 * must do one of two things. With a closed trace, it starts EraserActivity with the same photo and
 * a cut-out that keeps only the traced area. Without a trace, it shows a dialog whose button
 * starts nothing and stores nothing.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import com.dalvaria.memorable.photo.frame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CutOffEraserActivityTest {
  Bitmap photo;
  CutOffEraserActivity activity;

  @Before
  public void openWithPhoto() {
    photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    photo.eraseColor(Color.BLUE);
    CutOffEraserActivity.sourceBitmap = photo;
    // Clearing EraserActivity's statics before each test means the checks after Done see only what
    // this test produced.
    EraserActivity.sourceBitmap = null;
    EraserActivity.cutOutBitmap = null;
    activity = Robolectric.buildActivity(CutOffEraserActivity.class).setup().get();
    // 200x400: the photo is drawn at twice its size, 100 px below the top.
    CutOffTraceView view = activity.findViewById(R.id.trace_view);
    view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
    view.layout(0, 0, 200, 400);
  }

  /**
   * The first point is sent as ACTION_DOWN, the last as ACTION_UP and the rest as ACTION_MOVE, so
   * a two-point call has no MOVE at all.
   */
  void trace(float[][] points) {
    CutOffTraceView view = activity.findViewById(R.id.trace_view);
    for (int i = 0; i < points.length; i++) {
      int action = i == 0 ? MotionEvent.ACTION_DOWN
          : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      long now = SystemClock.uptimeMillis();
      view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, points[i][0], points[i][1], 0));
    }
  }

  @Test
  public void tracedSquareKeepsThePhotoInsideAndClearsOutside() {
    // View square (40,140)-(160,260) is bitmap square (20,20)-(80,80).
    trace(new float[][] {{40, 140}, {160, 140}, {160, 260}, {40, 260}, {40, 140}});
    activity.findViewById(R.id.btn_done).performClick();

    assertEquals(EraserActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // The photo must be passed on as the same object, not a copy.
    assertSame(photo, EraserActivity.sourceBitmap);
    Bitmap cut = EraserActivity.cutOutBitmap;
    // The cut-out keeps the photo's 100x100 size and ARGB_8888 format, which lets transparency
    // mark the removed pixels.
    assertEquals(Bitmap.Config.ARGB_8888, cut.getConfig());
    assertEquals(100, cut.getWidth());
    assertEquals(100, cut.getHeight());
    // (25,25) and (75,75) lie inside the 20..80 square and keep the blue; (15,50) is left of it
    // and (50,85) is below it, so both must be cleared.
    assertEquals(Color.BLUE, cut.getPixel(25, 25));
    assertEquals(Color.BLUE, cut.getPixel(75, 75));
    assertEquals(Color.TRANSPARENT, cut.getPixel(15, 50));
    assertEquals(Color.TRANSPARENT, cut.getPixel(50, 85));
  }

  @Test
  public void doneWithoutATraceShowsTheDialogWhoseButtonChangesNothing() {
    // A tap is two points, fewer than the three a trace needs.
    trace(new float[][] {{100, 200}, {100, 200}});
    activity.findViewById(R.id.btn_done).performClick();

    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // After the positive button, nothing may be started, no cut-out may be set, and the cut-out
    // screen stays open.
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertNull(EraserActivity.cutOutBitmap);
    assertFalse(activity.isFinishing());
  }
}
