/*
 * Adapter that shows each font asset path from the FontFamily string array as a 100 by 100 white
 * tile with the text Aa drawn in that font. getView loads a typeface from assets each time it
 * binds a row.
 */
package com.dalvaria.memorable.photo.frame.Text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvaria.memorable.photo.frame.R;

public class FontAdapter extends BaseAdapter {
    Context context;
    /**
     * Static, so creating a new adapter replaces the list seen through every reference to this
     * class.
     */
    public static String[] fontFamilies;
    public TextView previewView;
    public Typeface typeface;

    public FontAdapter(Context ctx) {
        this.context = ctx;
        // The count comes from this array, so it has to be loaded before the adapter is used.
        fontFamilies = this.context.getResources().getStringArray(R.array.FontFamily);
    }

    public int getCount() {
        return fontFamilies.length;
    }

    /**
     * No item object or id is given, and only the position identifies a font.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            this.previewView = new TextView(this.context);
        } else {
            this.previewView = (TextView) convertView;
        }
        // A typeface is created from assets on every bind, including for recycled views. An entry
        // that is not a valid font asset path makes createFromAsset throw.
        this.typeface = Typeface.createFromAsset(this.context.getAssets(), fontFamilies[position]);
        this.previewView.setTypeface(this.typeface);
        this.previewView.setText("Aa");
        this.previewView.setPadding(6, 6, 6, 6);
        this.previewView.setTextColor(Color.BLACK);
        this.previewView.setBackgroundColor(Color.WHITE);
        this.previewView.setGravity(Gravity.CENTER);
        this.previewView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        this.previewView.setWidth(100);
        this.previewView.setHeight(100);
        return this.previewView;
    }
}
