/*
 * Robolectric tests of the editor screens. MainActivity receives a photo and a cut-out through
 * static fields. Tapping a frame cell must show that frame, and releasing the blur bar must blur
 * the shown background from the unchanged photo and label the level. The Text button must open
 * TextActivity with a SelectObjectCode whose Done puts a sticker back into the editor that asked.
 * NormalMainActivity is checked for the same text round trip.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dalvaria.memorable.photo.frame.R;
import com.dalvaria.memorable.photo.frame.Sticker.StickerView;
import com.dalvaria.memorable.photo.frame.Text.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  // Left half black, right half white: a sharp edge between x = 19 and x = 20.
  private static MainActivity openMain() {
    Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    photo.eraseColor(Color.BLACK);
    for (int y = 0; y < 40; y++)
      for (int x = 20; x < 40; x++)
        photo.setPixel(x, y, Color.WHITE);
    MainActivity.sourceBitmap = photo;
    // The cut-out is a blank 40x40 bitmap, because only the photo's pixels are checked.
    MainActivity.cutOutBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private static Bitmap background(MainActivity main) {
    return ((BitmapDrawable) main.imageView.getBackground()).getBitmap();
  }

  @Test
  public void frameTapShowsThatFrameOverThePhoto() {
    MainActivity main = openMain();
    ImageView frame = main.findViewById(R.id.frameView);
    assertNull(frame.getDrawable());
    GridView grid = main.findViewById(R.id.frameGrid);
    // performItemClick needs a view, so the adapter's own view for position 4 is passed. Position
    // 4 must show memorable_frame_5, and sameAs compares the pixels with a fresh decode of that
    // resource.
    grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 0);
    Bitmap shown = ((BitmapDrawable) frame.getDrawable()).getBitmap();
    assertTrue(shown.sameAs(
        BitmapFactory.decodeResource(main.getResources(), R.drawable.memorable_frame_5)));
  }

  @Test
  public void blurReleaseSmoothsTheEdgeAndShowsTheLevel() {
    MainActivity main = openMain();
    Bitmap photo = MainActivity.sourceBitmap;
    assertEquals(Color.BLACK, background(main).getPixel(19, 20));
    assertEquals(Color.WHITE, background(main).getPixel(20, 20));
    SeekBar bar = main.findViewById(R.id.blurSeekBar);
    // Progress 4 gives level 5, as the label check confirms. The listener is called by hand
    // because setProgress alone does not fire onStopTrackingTouch.
    bar.setProgress(4);
    shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    // Level 5: at x = 19 the box 14..24 holds 5 white pixels of 11.
    assertEquals(255 * 5 / 11, Color.red(background(main).getPixel(19, 20)));
    // At x = 20 the box 15..25 holds six white pixels, 20 through 25; both expected values use
    // integer division.
    assertEquals(255 * 6 / 11, Color.red(background(main).getPixel(20, 20)));
    assertEquals("5", main.progressLabel.getText().toString());
    // The photo itself stays sharp, so every release blurs from the original.
    assertEquals(Color.BLACK, photo.getPixel(19, 20));
  }

  // Clicks Text, opens the text screen it asked for and presses Done there.
  private static StickerView textDone(Activity editor, int code) {
    editor.findViewById(R.id.btn_text).performClick();
    Intent intent = shadowOf(editor).getNextStartedActivity();
    assertEquals(TextActivity.class.getName(), intent.getComponent().getClassName());
    // The code tells TextActivity which editor to return to: 1 for MainActivity and 7 for
    // NormalMainActivity in these tests.
    assertEquals(code, intent.getIntExtra("SelectObjectCode", -1));
    StickerView stickers = editor.findViewById(R.id.stickerView);
    // No sticker exists before Done, so the non-null check afterwards can be met only by the text
    // result.
    assertNull(stickers.getCurrentSticker());
    TextActivity text = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
    text.findViewById(R.id.btn_done).performClick();
    // Idling runs any work Done posted, so the sticker is in place before the view is returned.
    shadowOf(Looper.getMainLooper()).idle();
    return stickers;
  }

  @Test
  public void textDoneLandsAStickerInMainActivity() {
    assertNotNull(textDone(openMain(), 1).getCurrentSticker());
  }

  @Test
  public void textDoneLandsAStickerInNormalMainActivity() {
    // NormalMainActivity reads its own static photo, which must be set before it is built.
    NormalMainActivity.sourceBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    NormalMainActivity normal =
        Robolectric.buildActivity(NormalMainActivity.class).setup().get();
    assertNotNull(textDone(normal, 7).getCurrentSticker());
  }
}
