/*
 * Seek bar listener that passes each position to the eraser activity's brush as its magic
 * threshold and shows the same number in the label, with no offset or scaling. Touch start and
 * stop do nothing.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.widget.SeekBar;
import android.widget.TextView;

class MagicThresholdSeekListener implements SeekBar.OnSeekBarChangeListener 
      {
        public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
        {
         activity.brush.setMagicThreshold(progress); 
         label.setText(String.valueOf(progress));
        }

        public void onStartTrackingTouch(SeekBar seekBar) 
        {
          
        }

        public void onStopTrackingTouch(SeekBar seekBar) 
        {
          
        }
        
        MagicThresholdSeekListener(EraserActivity activity, TextView label) {
          this.activity = activity;
          this.label = label;
        }
        
        final EraserActivity activity;
        final TextView label;
      }
