/*
 * Supplies one plain square per colour string in the colorArray resource, for a Gallery of colour
 * choices. Only the position identifies a colour, since getItem and getItemId carry no data.
 */
package com.dalvaria.memorable.photo.frame.Text;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.dalvaria.memorable.photo.frame.R;

public class ColorAdapter extends BaseAdapter {
    private Context context;
    private String[] colors;

    public ColorAdapter(Context ctx) {
        this.context = ctx;
        this.colors = ctx.getResources().getStringArray(R.array.colorArray);
    }

    public int getCount() {
        return this.colors.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView;
        if (swatch == null) {
            swatch = new View(this.context);
            // Views are recycled: a reused swatch keeps its 60x60 pixel size and only its colour
            // is reset.
            swatch.setLayoutParams(new Gallery.LayoutParams(60, 60));
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        swatch.setBackgroundColor(Color.parseColor(this.colors[position]));
        return swatch;
    }
}
