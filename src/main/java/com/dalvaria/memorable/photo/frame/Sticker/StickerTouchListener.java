/*
 * Callbacks that StickerView forwards in the order down, move, up for as long as a gesture that
 * began on the handle lasts.
 */
package com.dalvaria.memorable.photo.frame.Sticker;

import android.view.MotionEvent;

/**
 * Receives the gesture that starts on the current sticker's handle.
 */
public interface StickerTouchListener {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
