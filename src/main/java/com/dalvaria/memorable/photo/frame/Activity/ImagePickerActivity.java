/*
 * Entry point of the two editing flows. Each button opens the system content picker for an image,
 * with its own request code. On a successful result the image is decoded and stored in the static
 * field of either CutOffEraserActivity or NormalMainActivity before that screen starts. An
 * interstitial ad is loaded in onCreate, shown after the next screen is started and released in
 * onDestroy.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.dalvaria.memorable.photo.frame.R;
import com.facebook.ads.InterstitialAd;

import java.io.FileNotFoundException;

public class ImagePickerActivity extends Activity implements OnClickListener {
  private static final int PICK_FRAME = 1;
  private static final int PICK_NORMAL = 2;

  final String tag = ImagePickerActivity.class.getSimpleName();
  private InterstitialAd interstitialAd;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image_picker);

    interstitialAd = new InterstitialAd(this, getString(R.string.FB_INTRESTITIAL_ADUNIT_ID));
    interstitialAd.setAdListener(new InterstitialAdLogger(this));
    interstitialAd.loadAd();

    findViewById(R.id.btn_frame).setOnClickListener(this);
    findViewById(R.id.btn_normal).setOnClickListener(this);
  }

  public void onClick(View v) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    // The request code carries which button was pressed back to onActivityResult; any id other
    // than btn_frame counts as the plain flow.
    startActivityForResult(intent, v.getId() == R.id.btn_frame ? PICK_FRAME : PICK_NORMAL);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick returns without touching the next screens' static bitmaps.
    if (resultCode != RESULT_OK)
      return;
    Bitmap bmp;
    try {
      bmp = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      return;
    }
    if (requestCode == PICK_FRAME) {
      CutOffEraserActivity.sourceBitmap = bmp;
      startActivity(new Intent(this, CutOffEraserActivity.class));
    } else {
      NormalMainActivity.sourceBitmap = bmp;
      startActivity(new Intent(this, NormalMainActivity.class));
    }
    // Shown only when loaded and still valid; otherwise the user simply goes on to the next
    // screen.
    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
      if (!interstitialAd.isAdInvalidated()) {
        interstitialAd.show();
      }
    }
  }

  @Override
  protected void onDestroy() {
    if (interstitialAd != null) {
      interstitialAd.destroy();
    }
    super.onDestroy();
  }
}
