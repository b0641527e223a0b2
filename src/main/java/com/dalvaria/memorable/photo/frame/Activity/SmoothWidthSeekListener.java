/*
 * Seek bar listener that sets the eraser brush's smooth width to the raw bar position on every
 * change and shows the same number in the label. Touch start and stop are ignored.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.widget.SeekBar;
import android.widget.TextView;

class SmoothWidthSeekListener implements SeekBar.OnSeekBarChangeListener 
  {
    public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
    {
     activity.brush.setSmoothWidth(progress); 
     label.setText(String.valueOf(progress));
    }

    public void onStartTrackingTouch(SeekBar seekBar) 
    {
      
    }

    public void onStopTrackingTouch(SeekBar seekBar) 
    {
      
    }
    
    SmoothWidthSeekListener(EraserActivity activity, TextView label) {
      this.activity = activity;
      this.label = label;
    }
    
    final EraserActivity activity;
    final TextView label;
  }
