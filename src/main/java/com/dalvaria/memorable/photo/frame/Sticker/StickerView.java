/*
 * Touch-driven sticker layer. addSticker fits and centres a sticker at or below its natural size,
 * appends it and makes it current. onDraw paints stickers in list order, with a frame and handle
 * on the current one. A down on the handle hands the gesture to handleListener, a down on a
 * sticker starts a drag, and a down elsewhere clears the selection. downMatrix snapshots the
 * matrix at the down, so every move is applied from it rather than piled on.
 */
package com.dalvaria.memorable.photo.frame.Sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds stickers in the order they were added and draws them; the current one gets a border and
 * a square handle at its bottom-right corner that scales and turns it.
 */
public class StickerView extends View {
    // Centred is the only placement; the mode is carried through StickerRedrawTask.
    static final int POSITION_CENTER = 0;
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_DRAG = 1;
    /**
     * The touch mode is fixed at ACTION_DOWN and kept until ACTION_UP resets it to TOUCH_NONE.
     */
    private static final int TOUCH_HANDLE = 2;

    private final List<StickerItem> stickers = new ArrayList<>();
    private final StickerTouchListener handleListener = new DefaultStickerTouchListener();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused scratch box; onHandle leaves the current sticker's bounds here for ACTION_DOWN to
     * read.
     */
    private final RectF bounds = new RectF();
    private final Matrix downMatrix = new Matrix();
    /**
     * Half the side of the handle square, 12 dp in pixels; it is also the hit tolerance around the
     * corner.
     */
    private final float handleHalf;
    private final int touchSlop;
    private StickerItem currentSticker;
    private StickerListener onStickerOperationListener;
    private int touchMode = TOUCH_NONE;
    /**
     * Set once the finger passes touchSlop and never cleared mid-gesture, so a drag that returns
     * to its start still counts as a drag.
     */
    private boolean moved;
    private float downX;
    private float downY;
    private float centerX;
    /**
     * Sticker centre at the handle down, the fixed pivot for scaling and turning.
     */
    private float centerY;

    public interface StickerListener {
        void onStickerAdded(StickerItem sticker);

        void onStickerClicked(StickerItem sticker);

        void onStickerTouchedDown(StickerItem sticker);

        void onStickerDragFinished(StickerItem sticker);

        void onStickerZoomFinished(StickerItem sticker);

        // No gesture of this view reports the last three.
        void onStickerDeleted(StickerItem sticker);

        void onStickerFlipped(StickerItem sticker);

        void onDoubleTapped(StickerItem sticker);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleHalf = 12 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
    }

    public void setOnStickerOperationListener(StickerListener listener) {
        this.onStickerOperationListener = listener;
    }

    public StickerListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public StickerItem getCurrentSticker() {
        return currentSticker;
    }

    public void addSticker(StickerItem sticker) {
        // Before layout the view's size is 0, so the fit below would give scale 0; placement is
        // then posted to run after layout.
        if (isLaidOut()) {
            redrawSticker(sticker, POSITION_CENTER);
        } else {
            post(new StickerRedrawTask(this, sticker, POSITION_CENTER));
        }
    }

    void redrawSticker(StickerItem sticker, int mode) {
        float width = sticker.drawable.getIntrinsicWidth();
        float height = sticker.drawable.getIntrinsicHeight();
        // Never enlarges: a 2160x540 drawable in a 1080x1080 view gets min(1, 0.5, 2) = 0.5 and
        // sits at (0, 405), 1080x270 on screen.
        float scale = Math.min(1f, Math.min(getWidth() / width, getHeight() / height));
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
    }

    /**
     * Scales and turns the current sticker about its centre so the point first touched follows the
     * finger.
     */
    void transformCurrentSticker(MotionEvent event) {
        // Ratio of the finger's distance from the centre now to its distance at the down: 100 px
        // then 150 px scales by 1.5.
        float scale = (float) (Math.hypot(event.getX() - centerX, event.getY() - centerY)
                / Math.hypot(downX - centerX, downY - centerY));
        float degrees = (float) Math.toDegrees(Math.atan2(event.getY() - centerY, event.getX() - centerX)
                - Math.atan2(downY - centerY, downX - centerX));
        // Starting again from downMatrix means each move sets the total change since the down, so
        // rounding never builds up.
        currentSticker.matrix.set(downMatrix);
        currentSticker.matrix.postScale(scale, scale, centerX, centerY);
        currentSticker.matrix.postRotate(degrees, centerX, centerY);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null) {
            currentSticker.getBounds(bounds);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(bounds, paint);
            paint.setStyle(Paint.Style.FILL);
            // The handle is centred on the bounding box's bottom-right corner, with half of it
            // outside the box.
            canvas.drawRect(bounds.right - handleHalf, bounds.bottom - handleHalf,
                    bounds.right + handleHalf, bounds.bottom + handleHalf, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                // The handle is checked first because it lies partly outside the sticker, where
                // findSticker would miss it or pick another sticker.
                if (currentSticker != null && onHandle(downX, downY)) {
                    touchMode = TOUCH_HANDLE;
                    // bounds was filled by onHandle just above, so the centre is the box's centre
                    // at the moment of the down.
                    centerX = bounds.centerX();
                    centerY = bounds.centerY();
                    downMatrix.set(currentSticker.matrix);
                    handleListener.onActionDown(this, event);
                    break;
                }
                // A down on empty space sets currentSticker to null, which also removes the border
                // and handle on redraw.
                currentSticker = findSticker(downX, downY);
                touchMode = currentSticker == null ? TOUCH_NONE : TOUCH_DRAG;
                if (currentSticker != null) {
                    downMatrix.set(currentSticker.matrix);
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerTouchedDown(currentSticker);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_HANDLE) {
                    handleListener.onActionMove(this, event);
                } else if (touchMode == TOUCH_DRAG) {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    moved = moved || Math.hypot(dx, dy) > touchSlop;
                    // Reset, then move by the full offset since the down, so the sticker follows
                    // the finger without drift.
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(dx, dy);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchMode == TOUCH_HANDLE) {
                    handleListener.onActionUp(this, event);
                } else if (touchMode == TOUCH_DRAG && onStickerOperationListener != null) {
                    if (moved) {
                        onStickerOperationListener.onStickerDragFinished(currentSticker);
                    } else {
                        onStickerOperationListener.onStickerClicked(currentSticker);
                    }
                }
                touchMode = TOUCH_NONE;
                break;
        }
        return true;
    }

    /**
     * Leaves the current sticker's bounds in bounds and tells whether (x, y) is on its handle.
     */
    private boolean onHandle(float x, float y) {
        currentSticker.getBounds(bounds);
        return Math.abs(x - bounds.right) <= handleHalf && Math.abs(y - bounds.bottom) <= handleHalf;
    }

    private StickerItem findSticker(float x, float y) {
        // Searched from the end because later stickers are drawn on top, so the topmost one under
        // the finger wins. The test uses the turned sticker's axis-aligned box, which can be
        // larger than the sticker.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            stickers.get(i).getBounds(bounds);
            if (bounds.contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
