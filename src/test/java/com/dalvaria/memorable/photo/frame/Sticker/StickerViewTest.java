/*
 * Robolectric tests of the sticker layer on MainActivity. The screen's sticker listener is wrapped
 * in a dynamic proxy that records each callback's name before passing the call on. Each test can
 * therefore check both the sticker's bounds after synthetic touches and the exact order of
 * callbacks. A red 60x40 bitmap is added through MainActivity's static addTextDrawable. The tests
 * cover centring, dragging the body, growing by the corner handle, tapping, pressing empty space
 * and adding before layout.
 */
package com.dalvaria.memorable.photo.frame.Sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;

import com.dalvaria.memorable.photo.frame.Activity.MainActivity;
import com.dalvaria.memorable.photo.frame.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    /**
     * Filled by the proxy; JUnit makes a new instance for every test, so the list starts empty
     * each time.
     */
    private final List<String> events = new ArrayList<>();
    private StickerView view;

    private ActivityController<MainActivity> create() {
        MainActivity.sourceBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        MainActivity.cutOutBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Only create() runs here; start, resume and layout are left to the caller so a test can
        // add a sticker before the view has a size.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        view = controller.get().findViewById(R.id.stickerView);
        // Records each callback by name, then hands it on to the screen's own listener.
        StickerView.StickerListener logger = view.getOnStickerOperationListener();
        view.setOnStickerOperationListener((StickerView.StickerListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {StickerView.StickerListener.class},
                (proxy, method, args) -> {
                    events.add(method.getName());
                    // The call goes on to the original listener, so the screen behaves as before
                    // while the name is logged.
                    return method.invoke(logger, args);
                }));
        return controller;
    }

    /** Opens MainActivity and adds a red 60x40 sticker through addTextDrawable. */
    private StickerItem open() {
        // visible() attaches the window so the view is laid out; idling then runs anything posted
        // to the main looper.
        create().start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // The later checks need the view to be larger than the sticker so that it and the moves
        // around it fit.
        assertTrue(view.getWidth() > 60 && view.getHeight() > 40);
        addRedSticker();
        return view.getCurrentSticker();
    }

    private void addRedSticker() {
        Bitmap red = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // The call is static and takes no activity or view; idling afterwards lets any work it
        // posted finish.
        MainActivity.addTextDrawable(new BitmapDrawable(view.getResources(), red));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RectF bounds(StickerItem sticker) {
        RectF rect = new RectF();
        sticker.getBounds(rect);
        return rect;
    }

    private void touch(int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void stickerShowsCentredAndDragMovesIt() {
        StickerItem sticker = open();
        RectF start = bounds(sticker);
        // Within half a pixel, the sticker starts centred in the view at its own 60 pixel width,
        // unscaled.
        assertEquals(view.getWidth() / 2f, start.centerX(), 0.5f);
        assertEquals(view.getHeight() / 2f, start.centerY(), 0.5f);
        assertEquals(60, start.width(), 0.1f);
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        assertEquals(Color.RED, shot.getPixel((int) start.centerX(), (int) start.centerY()));
        // the handle, just outside the sticker's bottom-right corner
        assertEquals(Color.WHITE, shot.getPixel((int) start.right + 4, (int) start.bottom + 4));

        touch(MotionEvent.ACTION_DOWN, start.centerX(), start.centerY());
        touch(MotionEvent.ACTION_MOVE, start.centerX() + 30, start.centerY() + 20);
        touch(MotionEvent.ACTION_UP, start.centerX() + 30, start.centerY() + 20);
        // A drag from the centre by (30,20) must move the bounds by exactly that offset without
        // changing their size.
        start.offset(30, 20);
        assertEquals(start, bounds(sticker));
        // A drag gives touched-down and then drag-finished, with no clicked callback.
        assertEquals(Arrays.asList("onStickerAdded", "onStickerTouchedDown", "onStickerDragFinished"), events);
    }

    @Test
    public void handleDragOutwardGrowsStickerAndFinishesZoom() {
        StickerItem sticker = open();
        RectF start = bounds(sticker);
        // Pressing exactly at the bottom-right corner hits the handle, so the gesture zooms
        // instead of dragging, and no touched-down callback is expected.
        touch(MotionEvent.ACTION_DOWN, start.right, start.bottom);
        touch(MotionEvent.ACTION_MOVE, start.right + 30, start.bottom + 30);
        touch(MotionEvent.ACTION_UP, start.right + 30, start.bottom + 30);
        RectF end = bounds(sticker);
        assertTrue(end.width() > start.width() + 30 && end.height() > start.height() + 30);
        // The sticker grows about its centre: the centre stays in place while width and height
        // each grow by more than 30.
        assertEquals(start.centerX(), end.centerX(), 0.5f);
        assertEquals(start.centerY(), end.centerY(), 0.5f);
        assertSame(sticker, view.getCurrentSticker());
        assertEquals(Arrays.asList("onStickerAdded", "onStickerZoomFinished"), events);
    }

    @Test
    public void tapIsClickAndDownOnEmptySpaceLeavesNoCurrentSticker() {
        StickerItem sticker = open();
        RectF start = bounds(sticker);
        touch(MotionEvent.ACTION_DOWN, start.centerX(), start.centerY());
        // A MOVE to the same point is no movement, so the gesture counts as a click and the bounds
        // stay unchanged.
        touch(MotionEvent.ACTION_MOVE, start.centerX(), start.centerY());
        touch(MotionEvent.ACTION_UP, start.centerX(), start.centerY());
        assertEquals(start, bounds(sticker));
        assertSame(sticker, view.getCurrentSticker());
        assertEquals(Arrays.asList("onStickerAdded", "onStickerTouchedDown", "onStickerClicked"), events);

        // (2,2) lies outside the centred sticker, so the press clears the current sticker without
        // any callback, leaving three events.
        touch(MotionEvent.ACTION_DOWN, 2, 2);
        touch(MotionEvent.ACTION_UP, 2, 2);
        assertNull(view.getCurrentSticker());
        assertEquals(3, events.size());
    }

    @Test
    public void stickerAddedBeforeLayoutAppearsOnceLaidOut() {
        ActivityController<MainActivity> controller = create();
        addRedSticker();
        // Before layout the view has no size, so the added sticker is not current yet.
        assertNull(view.getCurrentSticker());
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        StickerItem sticker = view.getCurrentSticker();
        assertNotNull(sticker);
        assertEquals(view.getWidth() / 2f, bounds(sticker).centerX(), 0.5f);
        // After layout the pending sticker appears centred, with exactly one onStickerAdded
        // callback.
        assertEquals(Arrays.asList("onStickerAdded"), events);
    }
}
