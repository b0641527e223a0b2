/*
 * Maps a tapped position in a preset list to a fixed pair of hex color strings and asks the
 * activity to draw the text as a gradient between them. The adapter position is the only input,
 * and the view and id arguments are not read. The order of these branches must therefore match the
 * order of the swatches in the list the listener is attached to.
 */
package com.dalvaria.memorable.photo.frame.Text;

import android.view.View;
import android.widget.AdapterView;

/**
 * Holds only the owning activity, and every change this listener makes goes through the activity's
 * applyGradientText.
 */
class ColorPairClickListener implements AdapterView.OnItemClickListener {
    final TextActivity activity;

    ColorPairClickListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The first string of each pair is always passed first and the second string second. For
        // example, position 0 calls applyGradientText with #fdf431 and then #3e7b00, and position
        // 32 calls it with #19b56e and then #31db8e.
        if (position == 0) {
            this.activity.applyGradientText("#fdf431", "#3e7b00");
        } else if (position == 1) {
            this.activity.applyGradientText("#c285fe", "#f63d79");
        } else if (position == 2) {
            this.activity.applyGradientText("#ff8f93", "#ffc27d");
        } else if (position == 3) {
            this.activity.applyGradientText("#7e4bae", "#6187ed");
        } else if (position == 4) {
            this.activity.applyGradientText("#a163f5", "#efbcd5");
        } else if (position == 5) {
            this.activity.applyGradientText("#64a3e7", "#f3dffc");
        } else if (position == 6) {
            this.activity.applyGradientText("#22eaeb", "#d2fcae");
        } else if (position == 7) {
            this.activity.applyGradientText("#f8359d", "#ff899d");
        } else if (position == 8) {
            this.activity.applyGradientText("#6365ed", "#66cce2");
        } else if (position == 9) {
            this.activity.applyGradientText("#fdebab", "#f16b6b");
        } else if (position == 10) {
            this.activity.applyGradientText("#ff7171", "#f550a4");
        } else if (position == 11) {
            this.activity.applyGradientText("#76f2e8", "#5c7de9");
        } else if (position == 12) {
            this.activity.applyGradientText("#c13265", "#682a75");
        } else if (position == 13) {
            this.activity.applyGradientText("#eb6a6a", "#680ce9");
        } else if (position == 14) {
            this.activity.applyGradientText("#6fecae", "#38b1b7");
        } else if (position == 15) {
            this.activity.applyGradientText("#1f586d", "#56c684");
        } else if (position == 16) {
            this.activity.applyGradientText("#f13ac5", "#688fe8");
        } else if (position == 17) {
            this.activity.applyGradientText("#ffcb2f", "#ff8741");
        } else if (position == 18) {
            this.activity.applyGradientText("#f896c7", "#50e44e");
        } else if (position == 19) {
            this.activity.applyGradientText("#ff2b61", "#d99edb");
        } else if (position == 20) {
            this.activity.applyGradientText("#f9c227", "#ff175e");
        } else if (position == 21) {
            this.activity.applyGradientText("#ff2a60", "#d99fdc");
        } else if (position == 22) {
            this.activity.applyGradientText("#68f513", "#14ebd9");
        } else if (position == 23) {
            this.activity.applyGradientText("#e396e4", "#a357c2");
        } else if (position == 24) {
            this.activity.applyGradientText("#b55e18", "#da7e31");
        } else if (position == 25) {
            this.activity.applyGradientText("#a031db", "#7e18b4");
        } else if (position == 26) {
            this.activity.applyGradientText("#da4331", "#b52818");
        } else if (position == 27) {
            this.activity.applyGradientText("#7bda30", "#5db418");
        } else if (position == 28) {
            this.activity.applyGradientText("#31d8da", "#18b2b4");
        } else if (position == 29) {
            this.activity.applyGradientText("#daa631", "#b48518");
        } else if (position == 30) {
            this.activity.applyGradientText("#3064da", "#1847b4");
        } else if (position == 31) {
            this.activity.applyGradientText("#b51981", "#db31a3");
        } else if (position == 32) {
            // Position 32 is the last one handled. A position of 33 or more falls through every
            // branch and leaves the text unchanged.
            this.activity.applyGradientText("#19b56e", "#31db8e");
        }
    }
}
