/*
 * Dialog click listener whose onClick ignores the dialog and button; the stored activity is never
 * read.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.content.DialogInterface;

class EraserNoopDialogListener implements DialogInterface.OnClickListener {
  EraserNoopDialogListener(EraserActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
  }

  final EraserActivity activity;
        }
