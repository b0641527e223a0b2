package com.dalvaria.memorable.photo.frame.Activity;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.SeekBar;

/**
 * Reprocesses the image with the chosen level only once the user lets go of the bar.
 */
class ProgressApplySeekListener implements SeekBar.OnSeekBarChangeListener {
  public void onProgressChanged(SeekBar seekBar, int progress,
      boolean fromUser) {
    // Shifted by one so bar position 0 gives level 1.
    this.progress = progress + 1;
  }

  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  public void onStopTrackingTouch(SeekBar seekBar) {
    // A release without movement fires no change, so the level is read from the bar itself.
    this.progress = seekBar.getProgress() + 1;
    try {
      // If processBitmap throws, the image and label keep their previous state and the error is
      // logged.
      this.activity.resultBitmap = MainActivity.processBitmap(this.activity,
          this.activity.sourceBitmap, this.progress);
      activity.imageView.setBackgroundDrawable(new BitmapDrawable(this.activity.resultBitmap));
      activity.progressLabel.setText(this.progress + "");
    } catch (Exception ex) {
      Log.e(MainActivity.TAG, "Could not apply level " + this.progress, ex);
    }
  }

  /**
   * The bar's position plus one; read from the bar again on each release.
   */
  int progress;

  ProgressApplySeekListener(MainActivity activity) {
    this.activity = activity;
  }

  final MainActivity activity;
      }
