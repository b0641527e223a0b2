/*
 * Seek bar listener that sends each position change to the eraser activity's brush as a
 * displacement and shows the centred value in a label. Touch start and stop are ignored.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.widget.SeekBar;
import android.widget.TextView;

class DisplacementSeekListener implements SeekBar.OnSeekBarChangeListener {
    public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
     // The bar is centred at 100; the shown offset is scaled by 4 for the brush
     activity.brush.setDisplacement((progress-100)*4); 
     // The label shows the unscaled offset: progress 110 shows 10 while the brush receives 40, and
     // progress 90 shows -10 with -40.
     label.setText(String.valueOf(progress-100));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        
    }
    
    DisplacementSeekListener(EraserActivity activity, TextView label) {
      this.activity = activity;
      this.label = label;
    }
    
    final EraserActivity activity;
    final TextView label;
  }
