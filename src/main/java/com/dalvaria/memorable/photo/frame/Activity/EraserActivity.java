/*
 * Second step of the cut-out flow: shows the traced cut in an EraserView for hand erasing and
 * passes the result on. The static bitmaps arrive from CutOffEraserActivity. Four seek bars, each
 * paired with its label view, feed brush settings through their listeners. The done button sends
 * the untouched photo and the view's edited bitmap to MainActivity through that screen's static
 * fields.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.SeekBar;

import com.dalvaria.memorable.photo.frame.R;

/**
 * Refines the cut-out by erasing what should not stay, then hands it to MainActivity.
 */
public class EraserActivity extends Activity implements OnClickListener {
  /** Set by the sender right before it starts this screen. */
  public static Bitmap sourceBitmap, cutOutBitmap;

  EraserView brush;
  View backgroundView;
  /**
   * 64 pattern drawables, so a valid index runs from 0 to 63.
   */
  int[] backgroundIds = {
      R.drawable.pattern_bg_1, R.drawable.pattern_bg_2, R.drawable.pattern_bg_3,
      R.drawable.pattern_bg_4, R.drawable.pattern_bg_5, R.drawable.pattern_bg_6,
      R.drawable.pattern_bg_7, R.drawable.pattern_bg_8, R.drawable.pattern_bg_9,
      R.drawable.pattern_bg_10, R.drawable.pattern_bg_11, R.drawable.pattern_bg_12,
      R.drawable.pattern_bg_13, R.drawable.pattern_bg_14, R.drawable.pattern_bg_15,
      R.drawable.pattern_bg_16, R.drawable.pattern_bg_17, R.drawable.pattern_bg_18,
      R.drawable.pattern_bg_19, R.drawable.pattern_bg_20, R.drawable.pattern_bg_21,
      R.drawable.pattern_bg_22, R.drawable.pattern_bg_23, R.drawable.pattern_bg_24,
      R.drawable.pattern_bg_25, R.drawable.pattern_bg_26, R.drawable.pattern_bg_27,
      R.drawable.pattern_bg_28, R.drawable.pattern_bg_29, R.drawable.pattern_bg_30,
      R.drawable.pattern_bg_31, R.drawable.pattern_bg_32, R.drawable.pattern_bg_33,
      R.drawable.pattern_bg_34, R.drawable.pattern_bg_35, R.drawable.pattern_bg_36,
      R.drawable.pattern_bg_37, R.drawable.pattern_bg_38, R.drawable.pattern_bg_39,
      R.drawable.pattern_bg_40, R.drawable.pattern_bg_41, R.drawable.pattern_bg_42,
      R.drawable.pattern_bg_43, R.drawable.pattern_bg_44, R.drawable.pattern_bg_45,
      R.drawable.pattern_bg_46, R.drawable.pattern_bg_47, R.drawable.pattern_bg_48,
      R.drawable.pattern_bg_49, R.drawable.pattern_bg_50, R.drawable.pattern_bg_51,
      R.drawable.pattern_bg_52, R.drawable.pattern_bg_53, R.drawable.pattern_bg_54,
      R.drawable.pattern_bg_55, R.drawable.pattern_bg_56, R.drawable.pattern_bg_57,
      R.drawable.pattern_bg_58, R.drawable.pattern_bg_59, R.drawable.pattern_bg_60,
      R.drawable.pattern_bg_61, R.drawable.pattern_bg_62, R.drawable.pattern_bg_63,
      R.drawable.pattern_bg_64
  };
  /**
   * Position in backgroundIds; it starts at 0, the first pattern.
   */
  int backgroundIndex;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_eraser);

    backgroundView = findViewById(R.id.background_view);
    brush = findViewById(R.id.brush);
    // setBitmap works on a mutable copy, so erasing never changes cutOutBitmap itself; the edited
    // pixels must be read back from brush.
    brush.setBitmap(cutOutBitmap);

    ((SeekBar) findViewById(R.id.seek_stroke_width)).setOnSeekBarChangeListener(
        new StrokeWidthSeekListener(this, findViewById(R.id.label_stroke_width)));
    ((SeekBar) findViewById(R.id.seek_smooth_width)).setOnSeekBarChangeListener(
        new SmoothWidthSeekListener(this, findViewById(R.id.label_smooth_width)));
    ((SeekBar) findViewById(R.id.seek_magic_threshold)).setOnSeekBarChangeListener(
        new MagicThresholdSeekListener(this, findViewById(R.id.label_magic_threshold)));
    ((SeekBar) findViewById(R.id.seek_displacement)).setOnSeekBarChangeListener(
        new DisplacementSeekListener(this, findViewById(R.id.label_displacement)));

    // A touch listener rather than a click listener, so it receives press, move and release
    // events, not just a finished click.
    findViewById(R.id.button_view).setOnTouchListener(new EraserTouchListener(this));
    findViewById(R.id.button_done).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    MainActivity.sourceBitmap = sourceBitmap;
    // This is the same bitmap object the view keeps erasing into, not a copy.
    MainActivity.cutOutBitmap = brush.getBitmap();
    startActivity(new Intent(this, MainActivity.class));
  }

  @Override
  public void onBackPressed() {
    new AlertDialog.Builder(this)
        .setMessage("Leave the eraser? Your changes will be lost.")
        .setPositiveButton("Yes", new EraserExitDialogListener(this))
        .setNegativeButton("No", new EraserNoopDialogListener(this))
        .show();
  }
}
