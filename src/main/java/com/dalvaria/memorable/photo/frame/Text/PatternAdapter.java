/*
 * Backs a thumbnail Gallery in which each position shows the drawable at that index of an Integer
 * array of resource ids. The array is either passed in or taken from a TextActivity context.
 * getItem returns null and getItemId returns 0, so item listeners can only act on the position.
 */
package com.dalvaria.memorable.photo.frame.Text;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class PatternAdapter extends BaseAdapter {
    private Context context;
    /**
     * By default the TextActivity's backgroundDrawables, so a position here is the index its
     * listener reads.
     */
    private Integer[] thumbnailIds;

    public PatternAdapter(Context ctx) {
        // The cast means this constructor works only with a TextActivity context; any other
        // context throws ClassCastException.
        this(ctx, ((TextActivity) ctx).backgroundDrawables);
    }

    PatternAdapter(Context ctx, Integer[] thumbnailIds) {
        this.context = ctx;
        this.thumbnailIds = thumbnailIds;
    }

    public int getCount() {
        return this.thumbnailIds.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled view is reused as it is; only a new view gets the 60x60 layout and FIT_XY
        // scaling, so every cell is drawn at that size.
        if (convertView == null) {
            imageView = new ImageView(this.context);
            imageView.setLayoutParams(new Gallery.LayoutParams(60, 60));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(this.thumbnailIds[position]);
        return imageView;
    }
}
