package com.dalvaria.memorable.photo.frame.Text;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps a clicked position to a preset gradient pair for the text.
 */
class ColorPairClickListener implements AdapterView.OnItemClickListener {
    final TextActivity activity;

    ColorPairClickListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    /**
     * Each position must match the order of the items shown in the list this listener is attached
     * to; reordering those items changes which pair is applied.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The first color of each pair is passed as the gradient's first color and the second as
        // its second color, both as "#rrggbb" strings.
        if (i == 0) {
            this.activity.applyGradientText("#fdf431", "#3e7b00");
        } else if (i == 1) {
            this.activity.applyGradientText("#c285fe", "#f63d79");
        } else if (i == 2) {
            this.activity.applyGradientText("#ff8f93", "#ffc27d");
        } else if (i == 3) {
            this.activity.applyGradientText("#7e4bae", "#6187ed");
        } else if (i == 4) {
            this.activity.applyGradientText("#a163f5", "#efbcd5");
        } else if (i == 5) {
            this.activity.applyGradientText("#64a3e7", "#f3dffc");
        } else if (i == 6) {
            this.activity.applyGradientText("#22eaeb", "#d2fcae");
        } else if (i == 7) {
            this.activity.applyGradientText("#f8359d", "#ff899d");
        } else if (i == 8) {
            this.activity.applyGradientText("#6365ed", "#66cce2");
        } else if (i == 9) {
            this.activity.applyGradientText("#fdebab", "#f16b6b");
        } else if (i == 10) {
            this.activity.applyGradientText("#ff7171", "#f550a4");
        } else if (i == 11) {
            this.activity.applyGradientText("#76f2e8", "#5c7de9");
        } else if (i == 12) {
            this.activity.applyGradientText("#c13265", "#682a75");
        } else if (i == 13) {
            this.activity.applyGradientText("#eb6a6a", "#680ce9");
        } else if (i == 14) {
            this.activity.applyGradientText("#6fecae", "#38b1b7");
        } else if (i == 15) {
            this.activity.applyGradientText("#1f586d", "#56c684");
        } else if (i == 16) {
            this.activity.applyGradientText("#f13ac5", "#688fe8");
        } else if (i == 17) {
            this.activity.applyGradientText("#ffcb2f", "#ff8741");
        } else if (i == 18) {
            this.activity.applyGradientText("#f896c7", "#50e44e");
        } else if (i == 19) {
            this.activity.applyGradientText("#ff2b61", "#d99edb");
        } else if (i == 20) {
            this.activity.applyGradientText("#f9c227", "#ff175e");
        } else if (i == 21) {
            this.activity.applyGradientText("#ff2a60", "#d99fdc");
        } else if (i == 22) {
            this.activity.applyGradientText("#68f513", "#14ebd9");
        } else if (i == 23) {
            this.activity.applyGradientText("#e396e4", "#a357c2");
        } else if (i == 24) {
            this.activity.applyGradientText("#b55e18", "#da7e31");
        } else if (i == 25) {
            this.activity.applyGradientText("#a031db", "#7e18b4");
        } else if (i == 26) {
            this.activity.applyGradientText("#da4331", "#b52818");
        } else if (i == 27) {
            this.activity.applyGradientText("#7bda30", "#5db418");
        } else if (i == 28) {
            this.activity.applyGradientText("#31d8da", "#18b2b4");
        } else if (i == 29) {
            this.activity.applyGradientText("#daa631", "#b48518");
        } else if (i == 30) {
            this.activity.applyGradientText("#3064da", "#1847b4");
        } else if (i == 31) {
            this.activity.applyGradientText("#b51981", "#db31a3");
        } else if (i == 32) {
            // Positions above 32 fall through without any change.
            this.activity.applyGradientText("#19b56e", "#31db8e");
        }
    }
}
