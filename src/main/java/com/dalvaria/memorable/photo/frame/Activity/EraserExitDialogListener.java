/*
 * Dialog click listener that finishes the eraser activity whichever button index is passed,
 * closing that screen.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.content.DialogInterface;

class EraserExitDialogListener implements DialogInterface.OnClickListener {
  EraserExitDialogListener(EraserActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }

  final EraserActivity activity;
        }
