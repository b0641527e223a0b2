package com.dalvaria.memorable.photo.frame.Sticker;

import android.graphics.RectF;

class BoundsUtils {
    BoundsUtils() {
    }

    /**
     * Treats points as interleaved x,y pairs and grows outRect to enclose every pair; a trailing
     * unpaired value is ignored.
     */
    public static void calculateBounds(RectF outRect, float[] points) {
        // Starts from an inverted infinite rect so the first point sets all four edges.
        outRect.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        int i = 1;
        while (true) {
            if (i < points.length) {
                // coordinates are rounded to one decimal place before extending the bounds
                float x = Math.round(points[i - 1] * 10.0f) / 10.0f;
                float y = Math.round(points[i] * 10.0f) / 10.0f;
                outRect.left = outRect.left < x ? outRect.left : x;
                outRect.top = outRect.top < y ? outRect.top : y;
                outRect.right = outRect.right > x ? outRect.right : x;
                outRect.bottom = outRect.bottom > y ? outRect.bottom : y;
                i += 2;
            } else {
                // With no pairs the edges stay inverted, so sorting them leaves an infinite rect.
                outRect.sort();
                return;
            }
        }
    }
}
