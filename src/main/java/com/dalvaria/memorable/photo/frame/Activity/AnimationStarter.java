/*
 * Runnable that starts the stored AnimationDrawable when run, so a caller can defer the start; the
 * stored activity is never read here.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.graphics.drawable.AnimationDrawable;

class AnimationStarter implements Runnable {     
  AnimationStarter(CutOffEraserActivity activity,AnimationDrawable drawable) 
  {
    this.activity = activity;
    this.drawable = drawable;
  }

  public void run()  {
    drawable.start();
  }
  
  final CutOffEraserActivity activity;
  final AnimationDrawable drawable;
}
