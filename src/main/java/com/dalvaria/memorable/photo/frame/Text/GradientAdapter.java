/*
 * Gives PatternAdapter the 33 gradient drawables in a fixed order, so position i shows
 * gradient_(i+1). Apart from this list it adds nothing to its parent.
 */
package com.dalvaria.memorable.photo.frame.Text;

import android.content.Context;

import com.dalvaria.memorable.photo.frame.R;

public class GradientAdapter extends PatternAdapter {
    /**
     * Array order matches the pairs of ColorPairClickListener.
     */
    public GradientAdapter(Context ctx) {
        // Inserting or removing an entry shifts every later position, so the matching pairs in
        // ColorPairClickListener must change in step.
        super(ctx, new Integer[]{R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3, R.drawable.gradient_4, R.drawable.gradient_5, R.drawable.gradient_6, R.drawable.gradient_7, R.drawable.gradient_8, R.drawable.gradient_9, R.drawable.gradient_10, R.drawable.gradient_11, R.drawable.gradient_12, R.drawable.gradient_13, R.drawable.gradient_14, R.drawable.gradient_15, R.drawable.gradient_16, R.drawable.gradient_17, R.drawable.gradient_18, R.drawable.gradient_19, R.drawable.gradient_20, R.drawable.gradient_21, R.drawable.gradient_22, R.drawable.gradient_23, R.drawable.gradient_24, R.drawable.gradient_25, R.drawable.gradient_26, R.drawable.gradient_27, R.drawable.gradient_28, R.drawable.gradient_29, R.drawable.gradient_30, R.drawable.gradient_31, R.drawable.gradient_32, R.drawable.gradient_33});
    }
}
