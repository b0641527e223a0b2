/*
 * Final cut-out screen: the photo fills the back view, the erased cut-out sits over it, and frame
 * and text sticker layers go on top. Frames come from a grid built on frameIds and text comes from
 * TextActivity. Both reach this screen through the static applyFrame and addTextDrawable, which
 * use the views kept in static fields. processBitmap supplies a box blur, done as two row passes
 * that each transpose their output.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvaria.memorable.photo.frame.R;
import com.dalvaria.memorable.photo.frame.Sticker.StickerItem;
import com.dalvaria.memorable.photo.frame.Sticker.StickerView;
import com.dalvaria.memorable.photo.frame.Text.TextActivity;

/**
 * The cut-out from the eraser over a blurred copy of the photo, under a frame, with text stickers.
 * EraserActivity sets sourceBitmap and cutOutBitmap before starting it.
 */
public class MainActivity extends Activity {

  public static String TAG = "MainActivity";
  public static Bitmap sourceBitmap, cutOutBitmap;
  /**
   * Static so the static applyFrame and addTextDrawable can reach the live screen; they hold
   * nothing until onCreate has run, and then point at the most recent instance.
   */
  private static ImageView frameView;
  private static StickerView stickerView;
  Bitmap resultBitmap;
  ImageView imageView;
  TextView progressLabel;
  /**
   * 34 frame drawables, indexed 0 to 33.
   */
  int[] frameIds = {
      R.drawable.memorable_frame_1,
      R.drawable.memorable_frame_2,
      R.drawable.memorable_frame_3,
      R.drawable.memorable_frame_4,
      R.drawable.memorable_frame_5,
      R.drawable.memorable_frame_6,
      R.drawable.memorable_frame_7,
      R.drawable.memorable_frame_8,
      R.drawable.memorable_frame_9,
      R.drawable.memorable_frame_10,
      R.drawable.memorable_frame_11,
      R.drawable.memorable_frame_12,
      R.drawable.memorable_frame_13,
      R.drawable.memorable_frame_14,
      R.drawable.memorable_frame_15,
      R.drawable.memorable_frame_16,
      R.drawable.memorable_frame_17,
      R.drawable.memorable_frame_18,
      R.drawable.memorable_frame_19,
      R.drawable.memorable_frame_20,
      R.drawable.memorable_frame_21,
      R.drawable.memorable_frame_22,
      R.drawable.memorable_frame_23,
      R.drawable.memorable_frame_24,
      R.drawable.memorable_frame_25,
      R.drawable.memorable_frame_26,
      R.drawable.memorable_frame_27,
      R.drawable.memorable_frame_28,
      R.drawable.memorable_frame_29,
      R.drawable.memorable_frame_30,
      R.drawable.memorable_frame_31,
      R.drawable.memorable_frame_32,
      R.drawable.memorable_frame_33,
      R.drawable.memorable_frame_34
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    imageView = findViewById(R.id.imageView);
    // As a background, the photo is stretched to the view's bounds rather than scaled like an
    // image source.
    imageView.setBackgroundDrawable(new BitmapDrawable(getResources(), sourceBitmap));
    ((ImageView) findViewById(R.id.cutOutView)).setImageBitmap(cutOutBitmap);
    frameView = findViewById(R.id.frameView);
    stickerView = findViewById(R.id.stickerView);
    stickerView.setOnStickerOperationListener(new StickerEventLogger(this));
    progressLabel = findViewById(R.id.progressLabel);
    ((SeekBar) findViewById(R.id.blurSeekBar))
        .setOnSeekBarChangeListener(new ProgressApplySeekListener(this));
    GridView frameGrid = findViewById(R.id.frameGrid);
    frameGrid.setAdapter(new FrameThumbAdapter(this));
    frameGrid.setOnItemClickListener(new FrameSelectListener(this));
    findViewById(R.id.btn_text).setOnClickListener(v -> startActivity(
        new Intent(this, TextActivity.class).putExtra("SelectObjectCode", 1)));
  }

  public static void applyFrame(Drawable frame) {
    frameView.setImageDrawable(frame);
  }

  public static void addTextDrawable(BitmapDrawable drawable) {
    stickerView.addSticker(new StickerItem(drawable));
  }

  /**
   * Box blur of radius level into a new bitmap; the source is left as it was.
   */
  public static Bitmap processBitmap(Context context, Bitmap source, int level) {
    int w = source.getWidth(), h = source.getHeight();
    int[] pixels = new int[w * h];
    source.getPixels(pixels, 0, w, 0, 0, w, h);
    // A horizontal pass runs first. The same routine then runs on the transposed result with width
    // and height swapped, which blurs the columns and restores the orientation. Level 0 averages
    // each pixel with itself alone, giving a plain copy.
    pixels = blurRows(blurRows(pixels, w, h, level), h, w, level);
    Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    result.setPixels(pixels, 0, w, 0, 0, w, h);
    return result;
  }

  // Averages each row over x-r..x+r and writes the result transposed, so a second call blurs the
  // columns and turns the image back.
  private static int[] blurRows(int[] in, int w, int h, int r) {
    int[] out = new int[w * h];
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        int a = 0, red = 0, g = 0, b = 0, n = 0;
        // The window is clamped to the row and n counts only the pixels inside it: with r = 2 at x
        // = 0 the loop reads x 0..2 and divides by 3.
        for (int i = Math.max(0, x - r); i <= Math.min(w - 1, x + r); i++, n++) {
          int c = in[y * w + i];
          // Unsigned shift for alpha, since a signed shift would make opaque pixels negative.
          a += c >>> 24;
          red += (c >> 16) & 0xff;
          g += (c >> 8) & 0xff;
          b += c & 0xff;
        }
        // Row y, column x of the input becomes row x, column y of an h-wide output; integer
        // division rounds every channel down.
        out[x * h + y] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | b / n;
      }
    }
    return out;
  }
}
