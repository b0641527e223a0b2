/*
 * Touch listener for a press-and-hold preview on the eraser screen. On press it shows a randomly
 * chosen entry from the activity's background id list and sets the view button's hover image. On
 * release it restores the default eraser background and the normal button image.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.view.MotionEvent;
import android.view.View;

import com.dalvaria.memorable.photo.frame.R;

import java.util.Random;

class EraserTouchListener implements View.OnTouchListener 
    {
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_UP:

                    activity.findViewById(R.id.button_view).setBackgroundResource(R.drawable.btn_view_eraser);
                    activity.backgroundView.setBackgroundResource(R.drawable.eraser_bg);

                    return true;

                case MotionEvent.ACTION_DOWN:

                    // While pressed, show one of the preview backgrounds picked at random
                    activity.backgroundIndex = new Random().nextInt(activity.backgroundIds.length);
                    activity.backgroundView.setBackgroundResource(activity.backgroundIds[activity.backgroundIndex]);
                    activity.findViewById(R.id.button_view).setBackgroundResource(R.drawable.btn_view_eraser_hover);

                    return true;
            }

            // Any other action, such as a move or a cancel, is left unconsumed and changes
            // nothing, so a cancelled press keeps the preview background.
            return false;
        }

        EraserTouchListener(EraserActivity activity) {
            this.activity = activity;
        }

        final EraserActivity activity;
    }
