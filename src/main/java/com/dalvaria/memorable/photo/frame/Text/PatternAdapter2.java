/*
 * Adapter for a Gallery strip of background swatches in which each position shows one drawable
 * from a fixed list as a 100 by 100 image with a light background and 2-pixel padding. The list's
 * length sets the count. Several adapter callbacks return fixed values instead of values derived
 * from the data.
 */
package com.dalvaria.memorable.photo.frame.Text;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dalvaria.memorable.photo.frame.R;

public class PatternAdapter2 extends BaseAdapter {
    private Context context;
    /**
     * The order defines what each position means: 16 bg_pattern entries come first, then 85
     * pattern_bg, 37 bg_gradient and 33 gradient entries, for 171 in all. Any code that indexes a
     * parallel array by the same position depends on this exact order.
     */
    private Integer[] patternIds = new Integer[]{R.drawable.bg_pattern_1, R.drawable.bg_pattern_2, R.drawable.bg_pattern_3, R.drawable.bg_pattern_4, R.drawable.bg_pattern_5, R.drawable.bg_pattern_6, R.drawable.bg_pattern_7, R.drawable.bg_pattern_8, R.drawable.bg_pattern_9, R.drawable.bg_pattern_10, R.drawable.bg_pattern_11, R.drawable.bg_pattern_12, R.drawable.bg_pattern_13, R.drawable.bg_pattern_14, R.drawable.bg_pattern_15, R.drawable.bg_pattern_16, R.drawable.pattern_bg_1, R.drawable.pattern_bg_2, R.drawable.pattern_bg_3, R.drawable.pattern_bg_4, R.drawable.pattern_bg_5, R.drawable.pattern_bg_6, R.drawable.pattern_bg_7, R.drawable.pattern_bg_8, R.drawable.pattern_bg_9, R.drawable.pattern_bg_10, R.drawable.pattern_bg_11, R.drawable.pattern_bg_12, R.drawable.pattern_bg_13, R.drawable.pattern_bg_14, R.drawable.pattern_bg_15, R.drawable.pattern_bg_16, R.drawable.pattern_bg_17, R.drawable.pattern_bg_18, R.drawable.pattern_bg_19, R.drawable.pattern_bg_20, R.drawable.pattern_bg_21, R.drawable.pattern_bg_22, R.drawable.pattern_bg_23, R.drawable.pattern_bg_24, R.drawable.pattern_bg_25, R.drawable.pattern_bg_26, R.drawable.pattern_bg_27, R.drawable.pattern_bg_28, R.drawable.pattern_bg_29, R.drawable.pattern_bg_30, R.drawable.pattern_bg_31, R.drawable.pattern_bg_32, R.drawable.pattern_bg_33, R.drawable.pattern_bg_34, R.drawable.pattern_bg_35, R.drawable.pattern_bg_36, R.drawable.pattern_bg_37, R.drawable.pattern_bg_38, R.drawable.pattern_bg_39, R.drawable.pattern_bg_40, R.drawable.pattern_bg_41, R.drawable.pattern_bg_42, R.drawable.pattern_bg_43, R.drawable.pattern_bg_44, R.drawable.pattern_bg_45, R.drawable.pattern_bg_46, R.drawable.pattern_bg_47, R.drawable.pattern_bg_48, R.drawable.pattern_bg_49, R.drawable.pattern_bg_50, R.drawable.pattern_bg_51, R.drawable.pattern_bg_52, R.drawable.pattern_bg_53, R.drawable.pattern_bg_54, R.drawable.pattern_bg_55, R.drawable.pattern_bg_56, R.drawable.pattern_bg_57, R.drawable.pattern_bg_58, R.drawable.pattern_bg_59, R.drawable.pattern_bg_60, R.drawable.pattern_bg_61, R.drawable.pattern_bg_62, R.drawable.pattern_bg_63, R.drawable.pattern_bg_64, R.drawable.pattern_bg_65, R.drawable.pattern_bg_66, R.drawable.pattern_bg_67, R.drawable.pattern_bg_68, R.drawable.pattern_bg_69, R.drawable.pattern_bg_70, R.drawable.pattern_bg_71, R.drawable.pattern_bg_72, R.drawable.pattern_bg_73, R.drawable.pattern_bg_74, R.drawable.pattern_bg_75, R.drawable.pattern_bg_76, R.drawable.pattern_bg_77, R.drawable.pattern_bg_78, R.drawable.pattern_bg_79, R.drawable.pattern_bg_80, R.drawable.pattern_bg_81, R.drawable.pattern_bg_82, R.drawable.pattern_bg_83, R.drawable.pattern_bg_84, R.drawable.pattern_bg_85, R.drawable.bg_gradient_1, R.drawable.bg_gradient_2, R.drawable.bg_gradient_3, R.drawable.bg_gradient_4, R.drawable.bg_gradient_5, R.drawable.bg_gradient_6, R.drawable.bg_gradient_7, R.drawable.bg_gradient_8, R.drawable.bg_gradient_9, R.drawable.bg_gradient_10, R.drawable.bg_gradient_11, R.drawable.bg_gradient_12, R.drawable.bg_gradient_13, R.drawable.bg_gradient_14, R.drawable.bg_gradient_15, R.drawable.bg_gradient_16, R.drawable.bg_gradient_17, R.drawable.bg_gradient_18, R.drawable.bg_gradient_19, R.drawable.bg_gradient_20, R.drawable.bg_gradient_21, R.drawable.bg_gradient_22, R.drawable.bg_gradient_23, R.drawable.bg_gradient_24, R.drawable.bg_gradient_25, R.drawable.bg_gradient_26, R.drawable.bg_gradient_27, R.drawable.bg_gradient_28, R.drawable.bg_gradient_29, R.drawable.bg_gradient_30, R.drawable.bg_gradient_31, R.drawable.bg_gradient_32, R.drawable.bg_gradient_33, R.drawable.bg_gradient_34, R.drawable.bg_gradient_35, R.drawable.bg_gradient_36, R.drawable.bg_gradient_37, R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3, R.drawable.gradient_4, R.drawable.gradient_5, R.drawable.gradient_6, R.drawable.gradient_7, R.drawable.gradient_8, R.drawable.gradient_9, R.drawable.gradient_10, R.drawable.gradient_11, R.drawable.gradient_12, R.drawable.gradient_13, R.drawable.gradient_14, R.drawable.gradient_15, R.drawable.gradient_16, R.drawable.gradient_17, R.drawable.gradient_18, R.drawable.gradient_19, R.drawable.gradient_20, R.drawable.gradient_21, R.drawable.gradient_22, R.drawable.gradient_23, R.drawable.gradient_24, R.drawable.gradient_25, R.drawable.gradient_26, R.drawable.gradient_27, R.drawable.gradient_28, R.drawable.gradient_29, R.drawable.gradient_30, R.drawable.gradient_31, R.drawable.gradient_32, R.drawable.gradient_33};

    public PatternAdapter2(Context context) {
        this.context = context;
    }

    public int getCount() {
        return this.patternIds.length;
    }

    /**
     * The boxed position is returned as the item, and getItemId returns the same number as the id.
     */
    public Object getItem(int index) {
        return index;
    }

    public long getItemId(int pos) {
        return pos;
    }

    /**
     * Returns null, so a host that asks for drop-down rows gets no view.
     */
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Every row shares view type 0.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Ids are reported as unstable, even though each id equals its position.
     */
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Always reports that the adapter has items, which matches the fixed, non-empty list.
     */
    public boolean isEmpty() {
        return false;
    }

    /**
     * Registration stores nothing, so no observer is ever told about data changes. The fixed list
     * gives it nothing to report.
     */
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    public int getViewTypeCount() {
        return 0;
    }

    /**
     * Builds a new ImageView on every call and ignores the passed-in view. FIT_XY stretches each
     * drawable to fill the 100 by 100 cell, less the padding.
     */
    public View getView(int index, View view, ViewGroup parent) {
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(this.patternIds[index]);
        imageView.setLayoutParams(new Gallery.LayoutParams(100, 100));
        imageView.setBackgroundColor(this.context.getResources().getColor(android.R.color.background_light));
        imageView.setPadding(2, 2, 2, 2);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
}
