/*
 * Supplies PatternAdapter with six multi-colour thumbnail drawables, so the gallery shows them as
 * 60x60 images in that fixed order.
 */
package com.dalvaria.memorable.photo.frame.Text;

import android.content.Context;

import com.dalvaria.memorable.photo.frame.R;

public class MultiColorAdapter extends PatternAdapter {
    /**
     * Array order matches the six cases of the multi-colour listener.
     */
    public MultiColorAdapter(Context ctx) {
        super(ctx, new Integer[]{R.drawable.multi_color_1, R.drawable.multi_color_2, R.drawable.multi_color_3, R.drawable.multi_color_4, R.drawable.multi_color_5, R.drawable.multi_color_6});
    }
}
