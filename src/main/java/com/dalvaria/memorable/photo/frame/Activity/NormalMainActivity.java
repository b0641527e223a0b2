/*
 * Editing screen of the plain flow: the picked photo is shown as it is and text stickers are added
 * over it. ImagePickerActivity sets sourceBitmap before the start, the text button opens
 * TextActivity, and text comes back through the static addTextDrawable.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.dalvaria.memorable.photo.frame.R;
import com.dalvaria.memorable.photo.frame.Sticker.StickerItem;
import com.dalvaria.memorable.photo.frame.Sticker.StickerView;
import com.dalvaria.memorable.photo.frame.Text.TextActivity;

/**
 * Text stickers on the plain photo. ImagePickerActivity sets sourceBitmap before starting it.
 */
public class NormalMainActivity extends Activity {

  public static Bitmap sourceBitmap;
  /**
   * Static so addTextDrawable can reach the live screen's view; it is null until onCreate has run.
   */
  private static StickerView stickerView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_normal_main);
    ((ImageView) findViewById(R.id.photoView)).setImageBitmap(sourceBitmap);
    stickerView = findViewById(R.id.stickerView);
    findViewById(R.id.btn_text).setOnClickListener(v -> startActivity(
        new Intent(this, TextActivity.class).putExtra("SelectObjectCode", 7)));
  }

  public static void addTextDrawable(BitmapDrawable drawable) {
    stickerView.addSticker(new StickerItem(drawable));
  }
}
