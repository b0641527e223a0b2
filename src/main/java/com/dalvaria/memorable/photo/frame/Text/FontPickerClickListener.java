/*
 * Handles taps whose meaning depends on the activity's menuMode. Mode 1 applies a font from
 * fontFamilies to both text views. Mode 2 picks a text color from colorArray, mode 4 picks a
 * background color from colorArray, and any other mode does nothing.
 */
package com.dalvaria.memorable.photo.frame.Text;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontPickerClickListener implements AdapterView.OnItemClickListener {
    final TextActivity activity;
    FontPickerClickListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.activity.menuMode == 1) {
            this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), this.activity.fontFamilies[position]);
            this.activity.previewText.setTypeface(this.activity.typeface);
            this.activity.demoTextView.setTypeface(this.activity.typeface);
        } else if (this.activity.menuMode == 2) {
            // firstColorSelected decides which end of the gradient the tapped color replaces, and
            // the other end keeps its earlier value.
            if (this.activity.firstColorSelected) {
                this.activity.gradientColorA = this.activity.colorArray[position];
            } else {
                this.activity.gradientColorB = this.activity.colorArray[position];
            }
            // In single-color mode only color A is shown, so picking color B changes the stored
            // value but nothing visible until gradient mode is on.
            if (this.activity.singleTextColor) {
                this.activity.setCharColor(this.activity.gradientColorA.toString());
            } else {
                this.activity.applyGradientText(this.activity.gradientColorA, this.activity.gradientColorB);
            }
        } else if (this.activity.menuMode == 4) {
            if (this.activity.firstColorSelected) {
                this.activity.shaderColorA = this.activity.colorArray[position];
            } else {
                this.activity.shaderColorB = this.activity.colorArray[position];
            }
            // A single background color is drawn as a gradient from color A to itself.
            if (this.activity.singleBackgroundColor) {
                this.activity.applyGradientBackground(this.activity.shaderColorA, this.activity.shaderColorA);
            } else {
                this.activity.applyGradientBackground(this.activity.shaderColorA, this.activity.shaderColorB);
            }
        }
    }
}
