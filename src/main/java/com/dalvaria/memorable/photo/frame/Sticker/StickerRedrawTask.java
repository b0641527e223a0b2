/*
 * Runnable that defers a redraw: it captures a view, a sticker and a mode value, and when run
 * passes the sticker and mode to the view's redrawSticker.
 */
package com.dalvaria.memorable.photo.frame.Sticker;

class StickerRedrawTask implements Runnable {
    final int mode;
    final StickerView stickerView;
    final StickerItem sticker;

    StickerRedrawTask(StickerView stickerView, StickerItem sticker, int mode) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.mode = mode;
    }

    @Override
    public void run() {
        this.stickerView.redrawSticker(this.sticker, this.mode);
    }
}
