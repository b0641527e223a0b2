package com.dalvaria.memorable.photo.frame.Text;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dalvaria.memorable.photo.frame.R;

public class MultiColorAdapter extends BaseAdapter {
    private Context context;
    public Integer[] thumbnailIds = {R.drawable.multi_color_1, R.drawable.multi_color_2, R.drawable.multi_color_3, R.drawable.multi_color_4, R.drawable.multi_color_5, R.drawable.multi_color_6};

    public MultiColorAdapter(Context ctx) {
        this.context = ctx;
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
        if (convertView == null) {
            imageView = new ImageView(this.context);
            imageView.setLayoutParams(new Gallery.LayoutParams(60, 60));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(this.thumbnailIds[position].intValue());
        return imageView;
    }
}
