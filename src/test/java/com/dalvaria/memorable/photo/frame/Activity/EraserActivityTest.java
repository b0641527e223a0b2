/*
 * Robolectric tests of the eraser screen, which receives a photo and a cut-out through static
 * fields and edits the cut-out's alpha through the EraserView named brush. The window is laid out
 * at 480x800 so the brush has a real size. Touches are given in bitmap pixels and mapped to view
 * pixels by fitting the 100x100 bitmap centred at a uniform scale. The tests cover stroke width,
 * displacement of the cleared line, a colour-tolerance fill, the held preview button, the back
 * confirmation and Done handing the result to MainActivity.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvaria.memorable.photo.frame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EraserActivityTest {
  /**
   * The statics are set before the activity is built so its setup reads them; the source is a
   * blank bitmap, and only the cut-out's pixels are checked.
   */
  private EraserActivity start(Bitmap cut) {
    EraserActivity.sourceBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    EraserActivity.cutOutBitmap = cut;
    EraserActivity activity = Robolectric.buildActivity(EraserActivity.class).setup().get();
    View root = activity.getWindow().getDecorView();
    root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);
    return activity;
  }

  private static Bitmap red() {
    Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.RED);
    return bitmap;
  }

  private static void setBar(EraserActivity activity, int id, int progress) {
    ((SeekBar) activity.findViewById(id)).setProgress(progress);
  }

  /** Sends DOWN, a MOVE per further point and UP to the brush; points are in bitmap pixels. */
  private static void touch(EraserView brush, float... points) {
    // If the brush were 480x600, scale would be min(4.8, 6) = 4.8, left 0 and top (600 - 480) / 2
    // = 60, so bitmap (50,50) would map to view (240,300).
    float scale = Math.min(brush.getWidth() / 100f, brush.getHeight() / 100f);
    float left = (brush.getWidth() - 100 * scale) / 2, top = (brush.getHeight() - 100 * scale) / 2;
    float x = 0, y = 0;
    for (int i = 0; i < points.length; i += 2) {
      x = left + points[i] * scale;
      y = top + points[i + 1] * scale;
      int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
      brush.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
    // The last point is sent again as UP, so a call with one point is a tap made of DOWN and UP at
    // the same place.
    brush.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
  }

  private static int alpha(EraserActivity activity, int x, int y) {
    return Color.alpha(activity.brush.getBitmap().getPixel(x, y));
  }

  @Test
  public void dragClearsItsPathAtTheSetWidth() {
    EraserActivity activity = start(red());
    setBar(activity, R.id.seek_stroke_width, 10);
    touch(activity.brush, 10, 50, 50, 50, 90, 50);
    // With width 10 the band reaches about 5 pixels either side of y = 50, so rows 50 and 53 are
    // cleared while rows 58 and 42 stay opaque. x = 97 lies past the stroke's end at 90 plus 5.
    assertEquals(0, alpha(activity, 50, 50));
    assertEquals(0, alpha(activity, 30, 53));
    assertEquals(255, alpha(activity, 50, 58));
    assertEquals(255, alpha(activity, 30, 42));
    assertEquals(255, alpha(activity, 97, 50));
  }

  @Test
  public void displacementMovesTheClearedLineBelowTheFinger() {
    EraserActivity activity = start(red());
    setBar(activity, R.id.seek_stroke_width, 6);
    setBar(activity, R.id.seek_displacement, 125);
    TextView label = activity.findViewById(R.id.label_displacement);
    assertEquals("25", label.getText().toString());
    touch(activity.brush, 10, 30, 90, 30);
    // The brush gets 4 * 25 view pixels, so the line sits 100 / scale bitmap pixels lower.
    EraserView brush = activity.brush;
    float scale = Math.min(brush.getWidth() / 100f, brush.getHeight() / 100f);
    // The row under the finger, y = 30, stays opaque; only the row shifted 100 view pixels lower
    // is cleared. For example, with scale 4.8 that row is 30 + 20.8, which rounds to 51.
    assertEquals(255, alpha(activity, 50, 30));
    assertEquals(0, alpha(activity, 50, Math.round(30 + 100 / scale)));
  }

  @Test
  public void magicTapClearsTheRegionOfLikeColourOnlyAboveZero() {
    Bitmap cut = red();
    for (int x = 0; x < 100; x++) {
      for (int y = 50; y < 100; y++) cut.setPixel(x, y, Color.BLUE);
    }
    // This pixel differs from the red around it by 10 in the red channel; it tests the tolerance.
    cut.setPixel(20, 20, Color.rgb(245, 0, 0));
    EraserActivity activity = start(cut);
    // At threshold zero, a tap must clear nothing, not even the pixel tapped.
    touch(activity.brush, 50, 25);
    assertEquals(255, alpha(activity, 50, 25));
    setBar(activity, R.id.seek_magic_threshold, 10);
    touch(activity.brush, 50, 25);
    assertEquals(0, alpha(activity, 50, 25));
    // The off-red pixel at (20,20) joins the fill, (99,49) shows the fill reaches the far corner
    // of the red top half, and the blue half below keeps its exact colour.
    assertEquals(0, alpha(activity, 20, 20));
    assertEquals(0, alpha(activity, 99, 49));
    assertEquals(Color.BLUE, activity.brush.getBitmap().getPixel(50, 50));
  }

  private static int resId(View view) {
    // Uses Robolectric's shadow to tell which drawable resource a background was created from.
    return shadowOf(view.getBackground()).getCreatedFromResId();
  }

  @Test
  public void holdingViewButtonShowsAPreviewBackgroundUntilRelease() {
    EraserActivity activity = start(red());
    View button = activity.findViewById(R.id.button_view);
    button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    // While the button is held, the background chosen by backgroundIndex shows and the button uses
    // its hover image; on release eraser_bg and the normal image return.
    assertEquals(activity.backgroundIds[activity.backgroundIndex], resId(activity.backgroundView));
    assertEquals(R.drawable.btn_view_eraser_hover, resId(button));
    button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    assertEquals(R.drawable.eraser_bg, resId(activity.backgroundView));
    assertEquals(R.drawable.btn_view_eraser, resId(button));
  }

  /**
   * Requires the confirmation dialog to be showing, clicks the given button, then idles the main
   * looper so any work the click posted runs before the asserts.
   */
  private static void answerBack(EraserActivity activity, int which) {
    activity.onBackPressed();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    dialog.getButton(which).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void backAsksAndOnlyYesLeaves() {
    EraserActivity activity = start(red());
    answerBack(activity, DialogInterface.BUTTON_NEGATIVE);
    assertFalse(activity.isFinishing());
    answerBack(activity, DialogInterface.BUTTON_POSITIVE);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void doneHandsTheErasedCutOutToMainActivity() {
    EraserActivity activity = start(red());
    // A stroke across row 50 at the default width clears (50,50). MainActivity's cut-out must show
    // that pixel as transparent and must receive the source photo as the same object.
    touch(activity.brush, 10, 50, 90, 50);
    activity.findViewById(R.id.button_done).performClick();
    assertEquals(MainActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertSame(EraserActivity.sourceBitmap, MainActivity.sourceBitmap);
    assertEquals(0, Color.alpha(MainActivity.cutOutBitmap.getPixel(50, 50)));
  }
}
