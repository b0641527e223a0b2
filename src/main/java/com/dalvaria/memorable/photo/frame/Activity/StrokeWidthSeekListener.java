/*
 * Seek bar listener that sets the eraser brush's stroke width to the raw bar position on each
 * change and shows that number in the label. Touch start and stop are ignored.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.widget.SeekBar;
import android.widget.TextView;

class StrokeWidthSeekListener implements SeekBar.OnSeekBarChangeListener 
  {
    public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
    {
     activity.brush.setStrokeWidth(progress); 
     label.setText(String.valueOf(progress));
    }

    public void onStartTrackingTouch(SeekBar seekBar) 
    {

    }

    public void onStopTrackingTouch(SeekBar seekBar) 
    {

    }
    
    StrokeWidthSeekListener(EraserActivity activity, TextView label) {
      this.activity = activity;
      this.label = label;
    }
    
    final EraserActivity activity;
    final TextView label;
  }
