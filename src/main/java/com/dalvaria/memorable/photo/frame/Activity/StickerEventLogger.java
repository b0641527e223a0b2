/*
 * Sticker view listener that writes one debug log line naming each callback under MainActivity's
 * tag. It ignores the StickerItem it receives and changes no sticker or view state. The stored
 * activity reference is never read.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.util.Log;

import com.dalvaria.memorable.photo.frame.Sticker.StickerItem;
import com.dalvaria.memorable.photo.frame.Sticker.StickerView;

class StickerEventLogger implements StickerView.StickerListener {
	
     @Override
     public void onStickerDragFinished(StickerItem stickerItem)
     {
         Log.d(MainActivity.TAG,"onStickerDragFinished");
     }

     @Override
     public void onStickerZoomFinished(StickerItem stickerItem)
     {
         Log.d(MainActivity.TAG,"onStickerZoomFinished");
     }

     @Override
     public void onStickerTouchedDown(StickerItem stickerItem)
     {
         Log.d(MainActivity.TAG,"onStickerTouchedDown");
     }

     /**
      * This callback is left empty, so single clicks are the only sticker event that leaves no log
      * entry.
      */
     @Override
     public void onStickerClicked(StickerItem stickerItem)
     {
        
     }

     @Override
     public void onStickerDeleted(StickerItem stickerItem)
     {
         Log.d(MainActivity.TAG,"onStickerDeleted");
     }

     @Override
     public void onStickerAdded(StickerItem stickerItem)
     {
         Log.d(MainActivity.TAG,"onStickerAdded");
     }

     @Override
     public void onStickerFlipped(StickerItem stickerItem)
     {
         Log.d(MainActivity.TAG,"onStickerFlipped");
     }

     @Override
     public void onDoubleTapped(StickerItem stickerItem)
     {
         Log.d(MainActivity.TAG,"onDoubleTapped: double tap will be with two click");
     }
   
  StickerEventLogger(MainActivity activity) { this.activity = activity; }

  final MainActivity activity;
       }
