/*
 * Dialog click listener whose onClick does nothing for any button; the stored activity reference
 * is never read here.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.content.DialogInterface;

class CutOffEraserNoopDialogListener implements DialogInterface.OnClickListener {
  CutOffEraserNoopDialogListener(CutOffEraserActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
  }

  final CutOffEraserActivity activity;
}
