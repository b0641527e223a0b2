/*
 * Adapter that shows fifteen pre-design thumbnail drawables as 150 by 150 center-cropped images
 * and reuses views passed back to it.
 */
package com.dalvaria.memorable.photo.frame.Text;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalvaria.memorable.photo.frame.R;

public class PreDesignAdapter extends BaseAdapter {
    private Context context;
    /**
     * Public, so other code can map a position to the same drawable id, and the count follows the
     * array's length.
     */
    public Integer[] thumbnailIds = {R.drawable.pre_desing_1, R.drawable.pre_desing_2, R.drawable.pre_desing_3, R.drawable.pre_desing_4, R.drawable.pre_desing_5, R.drawable.pre_desing_6, R.drawable.pre_desing_7, R.drawable.pre_desing_8, R.drawable.pre_desing_9, R.drawable.pre_desing_10, R.drawable.pre_desing_11, R.drawable.pre_desing_12, R.drawable.pre_desing_13, R.drawable.pre_desing_14, R.drawable.pre_desing_15};

    public PreDesignAdapter(Context ctx) {
        this.context = ctx;
    }

    public int getCount() {
        return this.thumbnailIds.length;
    }

    /**
     * No item or id is exposed, and the position is the only identifier.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Layout params and scale type are set only when a view is created. A recycled view keeps
        // them and only gets its image replaced below.
        if (convertView == null) {
            imageView = new ImageView(this.context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(150, 150));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(this.thumbnailIds[position]);
        return imageView;
    }
}
