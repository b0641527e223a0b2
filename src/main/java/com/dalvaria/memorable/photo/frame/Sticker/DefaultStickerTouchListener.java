/*
 * Default touch handling for a StickerView: a move is passed to the view's
 * transformCurrentSticker, a release tells the view's operation listener that zooming of the
 * current sticker finished, and a press does nothing.
 */
package com.dalvaria.memorable.photo.frame.Sticker;

import android.view.MotionEvent;

public class DefaultStickerTouchListener implements StickerTouchListener {
    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.transformCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // The listener may be null, and a release with none set is skipped.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }
}
