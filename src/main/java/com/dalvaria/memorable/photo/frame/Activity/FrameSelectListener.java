/*
 * Grid click listener that looks up the frame drawable at the clicked position in the activity's
 * frameIds and passes it to MainActivity.applyFrame. The position must be a valid index into
 * frameIds.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.view.View;
import android.widget.AdapterView;

class FrameSelectListener implements AdapterView.OnItemClickListener {
  FrameSelectListener(MainActivity activity) {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    MainActivity.applyFrame(activity.getDrawable(activity.frameIds[position]));
  }

  final MainActivity activity;
        }
