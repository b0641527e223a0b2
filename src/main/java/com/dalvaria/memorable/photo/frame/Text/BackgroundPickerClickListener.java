/*
 * Handles a tap in a picker whose meaning depends on the activity's menuMode: in mode 3 the tapped
 * entry of colorArray becomes the preview text's shadow color, and otherwise the tapped entry of
 * backgroundDrawables becomes the text layout's background.
 */
package com.dalvaria.memorable.photo.frame.Text;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

class BackgroundPickerClickListener implements AdapterView.OnItemClickListener {
    final TextActivity activity;
    BackgroundPickerClickListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Shadow mode clears any mask filter and the drawing cache before setting the shadow
        // layer, so no earlier filter is combined with the new shadow; the color string must be
        // one Color.parseColor accepts or it throws.
        if (this.activity.menuMode == 3) {
            this.activity.shadowColor = this.activity.colorArray[position];
            this.activity.previewText.getPaint().setMaskFilter(null);
            this.activity.previewText.destroyDrawingCache();
            this.activity.previewText.setShadowLayer(this.activity.shadowRadius, this.activity.shadowOffset, this.activity.shadowOffset, Color.parseColor(this.activity.shadowColor));
            this.activity.previewText.invalidate();
        } else if (position >= 70) {
            this.activity.shaderBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.backgroundDrawables[position]);
            BitmapDrawable tiledBackground = new BitmapDrawable(this.activity.shaderBitmap);
            tiledBackground.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            this.activity.textLayout.setBackgroundDrawable(tiledBackground);
        } else {
            this.activity.textLayout.setBackgroundResource(this.activity.backgroundDrawables[position]);
        }
    }
}
