package com.dalvaria.memorable.photo.frame.Activity;

import android.graphics.drawable.BitmapDrawable;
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
    try {
      // If processBitmap throws, the image and label keep their previous state.
      this.activity.resultBitmap = MainActivity.processBitmap(this.activity,
          this.activity.sourceBitmap, this.progress);
      activity.imageView.setBackgroundDrawable(new BitmapDrawable(this.activity.resultBitmap));
      activity.progressLabel.setText(this.progress + "");
    } catch (Exception ex) { }
  }

  /**
   * Stays 0 until the first change, so a release without movement processes with 0.
   */
  int progress;

  ProgressApplySeekListener(MainActivity activity) {
    this.activity = activity;
  }

  final MainActivity activity;
      }
