/*
 * Robolectric tests of TextActivity, which styles a line of text and captures it as a sticker for
 * the editor chosen by the SelectObjectCode extra. The helpers start the screen with a code, click
 * buttons and then idle the main looper, tap adapter positions and move seek bars. Colours are
 * read back per character from ForegroundColorSpans, or from the paint's shader by drawing it into
 * a one-pixel bitmap. The tests cover the input dialog, the font, colour, shadow, background and
 * preset panels, the starting look, and Done writing a capture and handing a sticker to
 * MainActivity or NormalMainActivity.
 */
package com.dalvaria.memorable.photo.frame.Text;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvaria.memorable.photo.frame.Activity.MainActivity;
import com.dalvaria.memorable.photo.frame.Activity.NormalMainActivity;
import com.dalvaria.memorable.photo.frame.R;
import com.dalvaria.memorable.photo.frame.Sticker.StickerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    private TextActivity a;

    /**
     * Each call replaces the current activity, so one test can restart the screen with a new code.
     */
    private void start(int code) {
        a = Robolectric.buildActivity(TextActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TextActivity.class).putExtra("SelectObjectCode", code)).setup().get();
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    private TextView text() {
        return (TextView) v(R.id.textView);
    }

    private void click(int id) {
        v(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id, int position) {
        ((AdapterView<?>) v(id)).performItemClick(null, position, 0);
    }

    private void bar(int id, int progress) {
        ((SeekBar) v(id)).setProgress(progress);
    }

    private Typeface font(int i) {
        // The tests compare with assertSame, so they expect the screen's typeface to be the very
        // object this call returns for the same FontFamily entry.
        return Typeface.createFromAsset(a.getAssets(), a.getResources().getStringArray(R.array.FontFamily)[i]);
    }

    private int color(String s) {
        return Color.parseColor(s);
    }

    private int charColor(int k) {
        // Returns the first span covering character k; it throws if the text is not Spanned or the
        // character has no ForegroundColorSpan.
        return ((Spanned) text().getText()).getSpans(k, k + 1, ForegroundColorSpan.class)[0].getForegroundColor();
    }

    private void assertAllChars(String c) {
        // Plain per-character colour also requires that no shader is left on the paint.
        assertNull(text().getPaint().getShader());
        for (int k = 0; k < text().length(); k++) assertEquals(color(c), charColor(k));
    }

    /** The colour the drawable paints (or the shader, for y outside its 0..120 span) at a point. */
    private int pixelAt(Drawable d, Shader s, float y) {
        Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Translating by -y puts row y of the drawing onto the bitmap's only pixel.
        c.translate(0, -y);
        if (d != null) {
            // With 4x4 bounds, only y from 0 to 4 lands inside the drawable.
            d.setBounds(0, 0, 4, 4);
            d.draw(c);
        } else {
            Paint p = new Paint();
            p.setShader(s);
            // drawPaint fills the whole canvas with the shader, so any y can be sampled, including
            // points outside the gradient's own span.
            c.drawPaint(p);
        }
        return b.getPixel(0, 0);
    }

    @Test
    public void inputStripEditsTextInDialog() {
        start(1);
        click(R.id.inputKet);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editText)).setText("Hi you");
        // Done must copy the text to both textView and textViewDemo and close the dialog; cancel
        // must close it and leave the text as it was.
        d.findViewById(R.id.btn_edittext_done).performClick();
        assertFalse(d.isShowing());
        assertEquals("Hi you", text().getText().toString());
        assertEquals("Hi you", ((TextView) v(R.id.textViewDemo)).getText().toString());
        click(R.id.inputKet);
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editText)).setText("other");
        d.findViewById(R.id.btn_edittext_cancel).performClick();
        assertFalse(d.isShowing());
        assertEquals("Hi you", text().getText().toString());
    }

    @Test
    public void fontPanelSetsTypefaceStyleAndSize() {
        start(1);
        // The font panel is the one open at start.
        assertEquals(View.VISIBLE, v(R.id.fontLayout).getVisibility());
        // Gallery position 3 must set FontFamily entry 3 on both the text and its demo.
        tap(R.id.fontGallery, 3);
        assertSame(font(3), text().getTypeface());
        assertSame(font(3), ((TextView) v(R.id.textViewDemo)).getTypeface());
        int[] ids = {R.id.btn_boldfont, R.id.btn_italicfont, R.id.btn_bolditalicfont, R.id.btn_normalfont};
        int[] styles = {Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC, Typeface.NORMAL};
        for (int i = 0; i < 4; i++) {
            click(ids[i]);
            assertEquals(styles[i], text().getTypeface().getStyle());
        }
        // Masking both line flags shows that strike replaces underline rather than adding to it:
        // after strike only STRIKE_THRU remains.
        int lines = Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG;
        click(R.id.btn_underlinefont);
        assertEquals(Paint.UNDERLINE_TEXT_FLAG, text().getPaintFlags() & lines);
        click(R.id.btn_strikefont);
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, text().getPaintFlags() & lines);
        bar(R.id.seekBar, 44);
        assertEquals(44f, text().getTextSize(), 0.01f);
    }

    @Test
    public void colourPanelGalleriesColourTheText() {
        start(1);
        click(R.id.btn_textColor);
        tap(R.id.colorGallery, 20);
        // Gallery position 20 must colour every character with colorArray[20] through spans and
        // leave no shader.
        assertAllChars(a.colorArray[20]);
        tap(R.id.fontGradientGallery, 1);
        Shader s = text().getPaint().getShader();
        // Gradient position 1 runs from #c285fe to #f63d79; sampling above the top and far below
        // the bottom gives the two end colours.
        assertEquals(color("#c285fe"), pixelAt(null, s, -10));
        assertEquals(color("#f63d79"), pixelAt(null, s, 500));
        click(R.id.btn_color_advance);
        // The advance button swaps the normal colour layout for the advanced one.
        assertEquals(View.VISIBLE, v(R.id.layout_color_advance).getVisibility());
        assertEquals(View.GONE, v(R.id.layout_color_normal).getVisibility());
        tap(R.id.fontMultiColorGallery, 4);
        // A multi-colour pick sets character spans and a shader at once and shows one of its
        // colours on colorLayout1; the red check at y = 60 allows an error of 1. Position 4 is the
        // fifth case, following MultiColorAdapter's array order.
        assertEquals(color("#00FF6C"), charColor(0));
        assertEquals(0x1D, Color.red(pixelAt(null, text().getPaint().getShader(), 60)), 1);
        assertEquals(color("#5A04C3"), ((ColorDrawable) v(R.id.colorLayout1).getBackground()).getColor());
        tap(R.id.shaderGallery, 2);
        // Shader position 2 must install a LinearGradient and show its colour on colorLayout2.
        assertTrue(text().getPaint().getShader() instanceof LinearGradient);
        assertEquals(color("#055CED"), ((ColorDrawable) v(R.id.colorLayout2).getBackground()).getColor());
        bar(R.id.textOpacitySeekBar, 50);
        // Opacity progress 50 must give the text an alpha of 0.5.
        assertEquals(0.5f, text().getAlpha(), 0.001f);
    }

    @Test
    public void shadowPanelButtonsAndColour() {
        start(1);
        click(R.id.btn_textStyle);
        click(R.id.btn_shadow);
        // Switching shadow on gives radius 2 in colorArray[0] by default.
        assertEquals(2f, text().getShadowRadius(), 0);
        assertEquals(color(a.colorArray[0]), text().getShadowColor());
        Drawable bg = v(R.id.textviewLayout).getBackground();
        tap(R.id.shadowcolorGallery, 11);
        assertEquals(color(a.colorArray[11]), text().getShadowColor());
        // Changing the shadow colour must leave the layout's background as the same object.
        assertSame(bg, v(R.id.textviewLayout).getBackground());
        click(R.id.btn_none);
        assertEquals(0f, text().getShadowRadius(), 0);
        click(R.id.btn_emboss);
        // Emboss is expected to answer with a not-supported toast.
        assertEquals("Sorry, This Emboss Feature is not supported in your device!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backgroundPanelPaintsTextLayout() {
        start(1);
        click(R.id.btn_textBg);
        View layout = v(R.id.textviewLayout);
        tap(R.id.colorGalleryBg, 30);
        // pixelAt draws the background to read its colour, so the check does not depend on the
        // drawable's type.
        assertEquals(color(a.colorArray[30]), pixelAt(layout.getBackground(), null, 0));
        tap(R.id.patternGallery, 69);
        assertEquals(R.drawable.gradient_32, shadowOf(layout.getBackground()).getCreatedFromResId());
        // Pattern 69 must be gradient_32 with no tile mode, while pattern 70 must tile vertically,
        // so the gallery mixes stretched and tiled backgrounds.
        assertNull(((BitmapDrawable) layout.getBackground()).getTileModeX());
        tap(R.id.patternGallery, 70);
        assertEquals(Shader.TileMode.REPEAT, ((BitmapDrawable) layout.getBackground()).getTileModeY());
        bar(R.id.paddingSeekBar, 12);
        assertEquals(12, layout.getPaddingTop());
        bar(R.id.bgOpacitySeekBar, 40);
        // Padding progress 12 must become 12 pixels of top padding, and background opacity 40 must
        // become alpha 0.4.
        assertEquals(0.4f, layout.getAlpha(), 0.001f);
    }

    @Test
    public void preDesignGridAppliesEachLookAndStartsWithLookSix() {
        start(1);
        // Before any tap the screen has a preset look: FontFamily entry 14, which matches entry 6
        // of the fonts table below, every character in #25438b, and an emboss toast.
        assertSame(font(14), text().getTypeface());
        assertAllChars("#25438b");
        assertEquals("Sorry, Emboss is not supported by your device !", ShadowToast.getTextOfLatestToast());
        click(R.id.btn_preDesing);
        assertEquals(View.VISIBLE, v(R.id.gridview_preDesignText).getVisibility());
        assertEquals(View.GONE, v(R.id.fontLayout).getVisibility());
        // The expected font index for each preset cell in order; the loop runs to the grid's
        // count, so a cell without an entry here throws ArrayIndexOutOfBoundsException.
        int[] fonts = {13, 0, 2, 19, 0, 20, 14, 25, 1, 21, 23, 27, 17, 6, 22};
        for (int i = 0; i < ((AdapterView<?>) v(R.id.gridview_preDesignText)).getCount(); i++) {
            tap(R.id.gridview_preDesignText, i);
            assertSame(font(fonts[i]), text().getTypeface());
        }
        // The last preset tapped must leave a BitmapShader on the text paint.
        assertTrue(text().getPaint().getShader() instanceof BitmapShader);
    }

    @Test
    public void doneHandsCaptureToMainEditorAndCancelCloses() {
        // MainActivity needs its statics before it is built, and it must exist before Done so that
        // it holds the sticker.
        MainActivity.sourceBitmap = MainActivity.cutOutBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        start(1);
        click(R.id.btn_done);
        assertTrue(a.isFinishing());
        Bitmap png = BitmapFactory.decodeFile(a.outputFile.getPath());
        // outputFile holds the capture written on Done, and its width must equal textSaveLayout's.
        assertEquals(v(R.id.textSaveLayout).getWidth(), png.getWidth());
        assertNotNull(((StickerView) main.findViewById(R.id.stickerView)).getCurrentSticker());
        // The capture can't be written (its folder is missing): the sticker still shows it.
        View stickers = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.stickerView);
        start(1);
        click(R.id.btn_textBg);
        tap(R.id.colorGalleryBg, 30);
        // Pointing outputFile into a folder that does not exist makes the write fail.
        a.outputFile = new File(a.getFilesDir(), "missing/text_1.jpg");
        click(R.id.btn_done);
        Bitmap shot = Bitmap.createBitmap(stickers.getWidth(), stickers.getHeight(), Bitmap.Config.ARGB_8888);
        stickers.draw(new Canvas(shot));
        // The capture is centred vertically, so top is its upper edge in the view; 3 pixels below
        // that at mid-width lies in background colour 30.
        int top = (stickers.getHeight() - v(R.id.textSaveLayout).getHeight()) / 2;
        assertEquals(color(a.colorArray[30]), shot.getPixel(shot.getWidth() / 2, top + 3));
        start(1);
        click(R.id.btn_cancel);
        // Cancel must finish the screen as well.
        assertTrue(a.isFinishing());
    }

    @Test
    public void presetColoursRepeatEveryFourCharacters() {
        start(1);
        tap(R.id.gridview_preDesignText, 1);
        String[] preset = a.getResources().getStringArray(R.array.preset_21);
        // Preset cell 1 cycles the four colours of preset_21: character k gets entry k % 4, so the
        // fifth character repeats the first colour.
        for (int k = 0; k < text().length(); k++) assertEquals(color(preset[k % 4]), charColor(k));
    }

    @Test
    public void shadowBarsIgnoredWhileEmbossIsOn() {
        start(1);
        click(R.id.btn_textStyle);
        bar(R.id.shadwoXYSeekBar, 100);
        bar(R.id.shadowRadiosSeekBar, 40);
        // Before shadow is switched on, the shadow bars change nothing and the radius stays 0.
        assertEquals(0f, text().getShadowRadius(), 0);
        click(R.id.btn_shadow);
        bar(R.id.shadwoXYSeekBar, 95);
        bar(R.id.shadowRadiosSeekBar, 35);
        assertEquals(9f, text().getShadowDx(), 0);
        // With shadow on, XY progress 95 must give an offset of 9 and radius progress 35 a radius
        // of 7.
        assertEquals(7f, text().getShadowRadius(), 0);
        click(R.id.btn_emboss);
        bar(R.id.shadwoXYSeekBar, 20);
        // Once emboss is on, moving the XY bar leaves dy at the 9 set before.
        assertEquals(9f, text().getShadowDy(), 0);
    }

    @Test
    public void doneChoosesEditorBySelectObjectCode() {
        MainActivity.sourceBitmap = MainActivity.cutOutBitmap = NormalMainActivity.sourceBitmap =
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NormalMainActivity normal = Robolectric.buildActivity(NormalMainActivity.class).setup().get();
        start(7);
        click(R.id.btn_done);
        // Code 7 must send the sticker to NormalMainActivity and leave MainActivity without one.
        assertNotNull(((StickerView) normal.findViewById(R.id.stickerView)).getCurrentSticker());
        assertNull(((StickerView) main.findViewById(R.id.stickerView)).getCurrentSticker());
    }
}
