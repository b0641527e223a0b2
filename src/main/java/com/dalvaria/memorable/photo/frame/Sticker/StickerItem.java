/*
 * A sticker is a drawable plus the matrix that places it; StickerView sets the matrix, and both
 * drawing and hit testing go through it.
 */
package com.dalvaria.memorable.photo.frame.Sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A drawable placed on the StickerView by its matrix.
 */
public class StickerItem {
    final Drawable drawable;
    final Matrix matrix = new Matrix();

    public StickerItem(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are fixed once at the intrinsic size, so all placement, scaling and turning live
        // in the matrix.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    void draw(Canvas canvas) {
        canvas.save();
        // save and restore keep this matrix from leaking into the next sticker's drawing.
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Sets outRect to the box around the drawable's four corners as the matrix maps them.
     */
    void getBounds(RectF outRect) {
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        float[] corners = {0, 0, width, 0, 0, height, width, height};
        matrix.mapPoints(corners);
        BoundsUtils.calculateBounds(outRect, corners);
    }
}
