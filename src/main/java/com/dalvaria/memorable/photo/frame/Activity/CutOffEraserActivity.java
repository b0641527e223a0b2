/*
 * Lets the user trace a closed outline over the picked photo and cuts the photo down to it.
 * ImagePickerActivity fills the static sourceBitmap before starting this screen, and onCreate
 * hands it to the trace view. The done button turns the view's path into a copy that is
 * transparent outside the outline, then passes it on to EraserActivity through that screen's
 * static fields.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.dalvaria.memorable.photo.frame.R;

public class CutOffEraserActivity extends Activity implements OnClickListener {
  public static Bitmap sourceBitmap;
  CutOffTraceView traceView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cut_off_eraser);

    traceView = findViewById(R.id.trace_view);
    traceView.bitmap = sourceBitmap;

    ImageView hintView = findViewById(R.id.hint_view);
    hintView.post(new AnimationStarter(this, (AnimationDrawable) hintView.getDrawable()));

    findViewById(R.id.btn_done).setOnClickListener(this);
  }

  public void onClick(View v) {
    // A tap alone yields only two points, a down and an up, which enclose no area, so three is the
    // least that is accepted.
    if (traceView.pointCount < 3) {
      new AlertDialog.Builder(this)
          .setMessage("Draw around the part of the photo to keep first.")
          .setPositiveButton("OK", new CutOffEraserNoopDialogListener(this))
          .show();
      return;
    }
    // The path is in bitmap coordinates: the photo is kept inside it, the rest stays transparent.
    Bitmap cut = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(cut);
    canvas.clipPath(traceView.path);
    canvas.drawBitmap(sourceBitmap, 0, 0, null);

    // The untouched photo goes along with the cut so the later screens still have both.
    EraserActivity.sourceBitmap = sourceBitmap;
    EraserActivity.cutOutBitmap = cut;
    startActivity(new Intent(this, EraserActivity.class));
  }
}
