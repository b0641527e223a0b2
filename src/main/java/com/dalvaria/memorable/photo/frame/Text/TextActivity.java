/*
 * Builds a styled text label on a preview TextView and hands the rendered image to another screen.
 * Text typed in a dialog goes to the preview. Galleries, a preset grid, buttons and seek bars then
 * change its typeface, per-letter colour spans, gradient or bitmap shaders, shadow or emboss mask
 * filter, and the background, padding and opacity of the layout around it. Handlers share state
 * through fields such as textSize, shadowColor, shadowOffset, shadowRadius and embossMode, so a
 * later handler reuses what an earlier one stored. onCreate must load colorArray and fontFamilies
 * and set activity before the first style is applied. On done the save layout is drawn to a
 * bitmap, written to the file prepared in onCreate, decoded and passed to a static addTextDrawable
 * on one of two screens, and onDestroy deletes that file.
 */
package com.dalvaria.memorable.photo.frame.Text;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvaria.memorable.photo.frame.R;
import com.dalvaria.memorable.photo.frame.Activity.ImagePickerActivity;
import com.dalvaria.memorable.photo.frame.Activity.MainActivity;
import com.dalvaria.memorable.photo.frame.Activity.NormalMainActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Every button click goes through onClick and every seek bar through onProgressChanged, each
 * switching on the view id; galleries and the preset grid use separate item listeners.
 */
public class TextActivity
    extends Activity
    implements OnClickListener, OnSeekBarChangeListener {

  /**
   * Static, so it points at the preview of the most recently created instance; every style method
   * and listener writes to the preview through this field rather than through a fresh lookup.
   */
  static TextView previewText;
  /**
   * Replaced each time showEditTextDialog builds a dialog; the btn_edittext_done case reads the
   * typed text from it.
   */
  private EditText dialogEditText = null;
  /**
   * Static snapshot of the preview text as a plain String, taken by setCharColor and applyPreset
   * just before they rebuild the spans.
   */
  public static String currentText;
  /**
   * Receives the same text and size as the preview, but none of its colours, shaders or shadow.
   */
  TextView demoTextView;
  /**
   * Target of background, padding and alpha changes; it is the same view that
   * applyGradientBackground finds again by R.id.textviewLayout.
   */
  RelativeLayout textLayout;
  /**
   * Pattern image decoded by the preset code for the pattern-filled text styles; each such tap
   * decodes a new one and replaces the previous reference.
   */
  Bitmap shaderBitmap;
  /**
   * Tiles shaderBitmap in both directions with REPEAT, so a pattern smaller than the text repeats
   * across it.
   */
  public BitmapShader bitmapShader = null;
  /**
   * Assigned to this in onCreate; applyPreset and one preset toast reach resources and context
   * through it, so they throw NullPointerException if run before that assignment.
   */
  public TextActivity activity;
  /**
   * The view whose drawing is captured into the saved bitmap when done is pressed.
   */
  private RelativeLayout saveLayout;
  /**
   * Set once by prepareOutputFile in onCreate; captureTextBitmap writes it, the done case decodes
   * it and onDestroy deletes it.
   */
  public File outputFile = null;
  Typeface typeface;
  /**
   * Asset paths for Typeface.createFromAsset, loaded from R.array.FontFamily; the presets index up
   * to 27, so the array needs at least 28 entries.
   */
  String[] fontFamilies;
  /**
   * One adapter instance serves the text colour, background colour and shadow colour galleries.
   */
  private ColorAdapter colorAdapter;
  /**
   * Colour strings parsed with Color.parseColor; onCreate and the presets read indices 0, 5, 11,
   * 12, 13, 15, 16 and 60 directly, so the array needs at least 61 entries.
   */
  public String[] colorArray;
  /**
   * selectCode comes from the SelectObjectCode extra and picks the screen that receives the
   * result; sdkVersion is compared with Build.VERSION_CODES.O to choose emboss or a shadow
   * fallback.
   */
  private int selectCode, sdkVersion;
  /**
   * Static; holds the last colour given to a character span, and multiColorListener stores its
   * third colour here before calling setCharColor.
   */
  public static String currentColor;
  /**
   * Static; the colour strings of the last preset loaded by applyPreset, read four at a time in a
   * cycle.
   */
  public static String[] presetColors;

  /**
   * 1 means font, 2 text colour, 3 shadow and 4 background.
   */
  int menuMode = 1;
  /**
   * Text size passed to setTextSize by the size seek bar. The gradient code also uses it as a
   * length, so the default of 30 makes text gradients end at y = 120 and background gradients
   * repeat every 90.
   */
  private int textSize = 30;
  /**
   * Used for both the horizontal and the vertical shadow offset, so the shadow always moves along
   * the diagonal.
   */
  int shadowOffset = 2;
  /**
   * Shadow blur radius; a value of 0 removes the shadow layer from the paint.
   */
  int shadowRadius = 2;

  boolean firstColorSelected = true;
  boolean singleTextColor = true;
  boolean singleBackgroundColor = true;

  /**
   * gradientColorA and gradientColorB feed the text gradients, shaderColorA and shaderColorB the
   * striped text shader and the flat backgrounds, and shadowColor every shadow call. onCreate
   * seeds all five from colorArray; until then they are null.
   */
  String gradientColorA, gradientColorB, shaderColorA, shaderColorB, shadowColor;
  /**
   * Rebuilt on each tap of the text input view; the dialog's done and cancel clicks dismiss it.
   */
  private Dialog editDialog;
  /**
   * Loaded in onCreate, shown after done only when ready, and destroyed in onDestroy together with
   * the banner.
   */
  private InterstitialAd interstitialAd;
  private AdView bannerAd;

  /**
   * Holds the simple name of ImagePickerActivity.
   */
  final String logTag = ImagePickerActivity.class.getSimpleName();

  /**
   * Applies preset style 0 to 14 to the preview, with the same effects that presetListener gives
   * for grid positions 0 to 14; any other value changes nothing. Each case loads a typeface from
   * fontFamilies, colours the letters through applyPreset, setCharColor, applyGradientText or a
   * pattern shader, chooses emboss or a shadow, and then sets the background. onCreate calls it
   * with 6, so fontFamilies, colorArray and textLayout must already be set.
   */
  @SuppressLint("NewApi")
  final void applyTextStyle(int style) {
    switch (style) {
      case 0:
        // Typeface.createFromAsset reads the font asset anew on every call, and a path that is not
        // in the assets makes it throw.
        typeface = Typeface.createFromAsset(getAssets(), fontFamilies[13]);
        previewText.setTypeface(typeface);
        applyPreset(1);
        // Setting embossMode makes the shadow seek bars and the style tab leave the shadow alone,
        // even where the API 26 branch below draws a shadow instead.
        embossMode = true;
        // Removes any earlier shadow so the emboss is not drawn on top of it.
        previewText.getPaint().clearShadowLayer();
        // Below API level 26 the emboss mask filter is used; from 26 on, this branch falls back to
        // a plain shadow.
        if (sdkVersion < Build.VERSION_CODES.O) {
          // Light direction (1, 5, 1), ambient light 0.5, specular 10 and blur radius 7.5; every
          // emboss in this class uses these same values.
          EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
              7.5f);
          // The preview is drawn in a software layer before the mask filter is set on its paint,
          // so the filter takes effect when the text is rendered.
          previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          previewText.getPaint().setMaskFilter(emboss);
        } else {
          // Fallback shadow in colorArray[0] with radius 2 and offset 2, with the mask filter
          // removed so no older emboss remains.
          shadowColor = colorArray[0];
          previewText.getPaint().setMaskFilter(null);
          previewText.setShadowLayer(2, 2.0f, 2.0f, Color.parseColor(shadowColor));
          previewText.invalidate();
        }
        // backgroundDrawables[0] is the transparent pattern, which most presets show behind the
        // text.
        textLayout.setBackgroundResource(backgroundDrawables[0]);
        break;

      case 1:
        typeface = Typeface.createFromAsset(getAssets(), fontFamilies[0]);
        previewText.setTypeface(typeface);
        // applyPreset(21) clears any shader and colours the letters from preset_21 in a cycle of
        // four.
        applyPreset(21);
        // With embossMode false, later moves of the shadow seek bars act on this shadow.
        embossMode = false;
        shadowColor = colorArray[0];
        previewText.getPaint().setMaskFilter(null);
        previewText.setShadowLayer(2, 2.0f, 2.0f, Color.parseColor(shadowColor));
        previewText.invalidate();
        textLayout.setBackgroundResource(backgroundDrawables[0]);
        break;

      case 2:
        typeface = Typeface.createFromAsset(getAssets(), fontFamilies[2]);
        previewText.setTypeface(typeface);
        // The gradient runs from the first colour at the top to the second at y = 4 * textSize.
        applyGradientText("#fdf431", "#3e7b00");
        embossMode = true;
        previewText.getPaint().clearShadowLayer();
        if (sdkVersion < Build.VERSION_CODES.O) {
          EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
              7.5f);
          previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          previewText.getPaint().setMaskFilter(emboss);
        } else {
          shadowColor = colorArray[0];
          previewText.getPaint().setMaskFilter(null);
          // Radius 0 removes the shadow layer, so from API 26 on this style shows the gradient
          // with neither shadow nor emboss.
          previewText.setShadowLayer(0, 0.0f, 0.0f, Color.parseColor(shadowColor));
          previewText.invalidate();
        }
        textLayout.setBackgroundResource(backgroundDrawables[0]);
        break;

      case 3:
        typeface = Typeface.createFromAsset(getAssets(), fontFamilies[19]);
        previewText.setTypeface(typeface);
        embossMode = false;
        // A BitmapShader on the paint takes precedence over the text colour and any colour spans,
        // so the letters show the pattern; the shadow is not touched here and any earlier one
        // remains.
        shaderBitmap = BitmapFactory.decodeResource(getResources(), patternDrawables[59]);
        bitmapShader =
            new BitmapShader(shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // Software layer for the shader drawing, as in the emboss cases.
        previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        previewText.getPaint().setShader(bitmapShader);
        previewText.invalidate();
        textLayout.setBackgroundResource(backgroundDrawables[0]);
        break;

      case 4:
        typeface = Typeface.createFromAsset(getAssets(), fontFamilies[0]);
        previewText.setTypeface(typeface);
        // setCharColor removes the shader, so the letters show plain white spans.
        setCharColor("#ffffff");
        shadowColor = colorArray[0];
        previewText.getPaint().setMaskFilter(null);
        previewText.setShadowLayer(2, 2.0f, 2.0f, Color.parseColor(shadowColor));
        // The only preset background taken from backgroundDrawables at an index other than 0.
        textLayout.setBackgroundResource(backgroundDrawables[45]);
        embossMode = false;
        previewText.invalidate();
        break;

      case 5:
        typeface = Typeface.createFromAsset(getAssets(), fontFamilies[20]);
        previewText.setTypeface(typeface);
        applyPreset(7);
        embossMode = true;
        previewText.getPaint().clearShadowLayer();
        if (sdkVersion < Build.VERSION_CODES.O) {
          EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
              7.5f);
          previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          previewText.getPaint().setMaskFilter(emboss);
        } else {
          shadowColor = colorArray[0];
          previewText.getPaint().setMaskFilter(null);
          previewText.setShadowLayer(2, 2.0f, 2.0f, Color.parseColor(shadowColor));
          previewText.invalidate();
        }
        // applyGradientBackground with the same colour twice gives a flat fill, and it replaces
        // the layout background with a shape drawable rather than a resource.
        this.shaderColorA = colorArray[5];
        applyGradientBackground(this.shaderColorA, this.shaderColorA);
        break;

      case 6:
        typeface = Typeface.createFromAsset(getAssets(), fontFamilies[14]);
        previewText.setTypeface(typeface);
        setCharColor("#25438b");
        embossMode = true;
        previewText.getPaint().clearShadowLayer();
        if (sdkVersion < Build.VERSION_CODES.O) {
          EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
              7.5f);
          previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          previewText.getPaint().setMaskFilter(emboss);
        } else {
          // From API 26 on, this style tells the user that emboss is unavailable and removes the
          // shadow, leaving only the letter colour.
          Toast.makeText(this, "Sorry, Emboss is not supported by your device !",
              Toast.LENGTH_SHORT).show();
          shadowColor = colorArray[0];
          previewText.getPaint().setMaskFilter(null);
          previewText.setShadowLayer(0, 0.0f, 0.0f, Color.parseColor(shadowColor));
          previewText.invalidate();
        }
        textLayout.setBackgroundResource(backgroundDrawables[0]);
        break;

      case 7:
        typeface = Typeface.createFromAsset(getAssets(), fontFamilies[25]);
        previewText.setTypeface(typeface);
        applyPreset(8);
        embossMode = true;
        previewText.getPaint().clearShadowLayer();
        if (sdkVersion < Build.VERSION_CODES.O) {
          EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
              7.5f);
          previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          previewText.getPaint().setMaskFilter(emboss);
        } else {
          shadowColor = colorArray[0];
          previewText.getPaint().setMaskFilter(null);
          previewText.setShadowLayer(2, 2.0f, 2.0f, Color.parseColor(shadowColor));
          previewText.invalidate();
        }
        textLayout.setBackgroundResource(backgroundDrawables[0]);
        break;

      case 8:
        typeface = Typeface.createFromAsset(getAssets(), fontFamilies[1]);
        previewText.setTypeface(typeface);
        applyGradientText("#75efe8", "#5c7ee9");
        embossMode = true;
        previewText.getPaint().clearShadowLayer();
        if (sdkVersion < Build.VERSION_CODES.O) {
          EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
              7.5f);
          previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          previewText.getPaint().setMaskFilter(emboss);
        } else {
          shadowColor = colorArray[0];
          previewText.getPaint().setMaskFilter(null);
          previewText.setShadowLayer(0, 0.0f, 0.0f, Color.parseColor(shadowColor));
          previewText.invalidate();
        }
        textLayout.setBackgroundResource(backgroundDrawables[0]);
        break;

      case 9:
        typeface = Typeface.createFromAsset(getAssets(), fontFamilies[21]);
        previewText.setTypeface(typeface);
        setCharColor("#008080");
        embossMode = true;
        previewText.getPaint().clearShadowLayer();
        if (sdkVersion < Build.VERSION_CODES.O) {
          EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
              7.5f);
          previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          previewText.getPaint().setMaskFilter(emboss);
        } else {
          shadowColor = colorArray[0];
          previewText.getPaint().setMaskFilter(null);
          previewText.setShadowLayer(0, 0.0f, 0.0f, Color.parseColor(shadowColor));
          previewText.invalidate();
        }
        textLayout.setBackgroundResource(backgroundDrawables[0]);
        break;

      case 10:
        typeface = Typeface.createFromAsset(getAssets(), fontFamilies[23]);
        previewText.setTypeface(typeface);
        setCharColor("#e82f68");
        shadowColor = colorArray[0];
        previewText.getPaint().setMaskFilter(null);
        previewText.setShadowLayer(2, 2.0f, 2.0f, Color.parseColor(shadowColor));
        embossMode = false;
        previewText.invalidate();
        textLayout.setBackgroundResource(backgroundDrawables[0]);
        break;

      case 11:
        typeface = Typeface.createFromAsset(getAssets(), fontFamilies[27]);
        previewText.setTypeface(typeface);
        setCharColor("#ffffff");
        shadowColor = colorArray[0];
        previewText.getPaint().setMaskFilter(null);
        previewText.setShadowLayer(2, 2.0f, 2.0f, Color.parseColor(shadowColor));
        // colorArray[60] is the highest index read from the colour array, which sets its minimum
        // length.
        this.shaderColorA = colorArray[60];
        applyGradientBackground(this.shaderColorA, this.shaderColorA);
        embossMode = false;
        previewText.invalidate();
        break;

      case 12:
        typeface = Typeface.createFromAsset(getAssets(), fontFamilies[17]);
        previewText.setTypeface(typeface);
        applyGradientText("#fde8aa", "#f16d6c");
        embossMode = true;
        previewText.getPaint().clearShadowLayer();
        if (sdkVersion < Build.VERSION_CODES.O) {
          EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
              7.5f);
          previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          previewText.getPaint().setMaskFilter(emboss);
        } else {
          shadowColor = colorArray[0];
          previewText.getPaint().setMaskFilter(null);
          previewText.setShadowLayer(0, 0.0f, 0.0f, Color.parseColor(shadowColor));
          previewText.invalidate();
        }
        textLayout.setBackgroundResource(backgroundDrawables[0]);
        break;

      case 13:
        typeface = Typeface.createFromAsset(getAssets(), fontFamilies[6]);
        previewText.setTypeface(typeface);
        embossMode = true;
        // This style sets both a pattern shader and emboss; below API 26 the mask filter is
        // applied on top of the pattern.
        shaderBitmap = BitmapFactory.decodeResource(getResources(), patternDrawables[3]);
        bitmapShader =
            new BitmapShader(shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        previewText.getPaint().setShader(bitmapShader);
        previewText.invalidate();
        embossMode = true;
        previewText.getPaint().clearShadowLayer();
        if (sdkVersion < Build.VERSION_CODES.O) {
          EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
              7.5f);
          previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          previewText.getPaint().setMaskFilter(emboss);
        } else {
          shadowColor = colorArray[0];
          previewText.getPaint().setMaskFilter(null);
          previewText.setShadowLayer(0, 0.0f, 0.0f, Color.parseColor(shadowColor));
          previewText.invalidate();
        }
        // A flat background in colorArray[13] sits behind the embossed pattern text.
        this.shaderColorA = colorArray[13];
        applyGradientBackground(this.shaderColorA, this.shaderColorA);
        break;

      case 14:
        typeface = Typeface.createFromAsset(getAssets(), fontFamilies[22]);
        previewText.setTypeface(typeface);
        embossMode = true;
        shaderBitmap = BitmapFactory.decodeResource(getResources(), patternDrawables[107]);
        bitmapShader =
            new BitmapShader(shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        previewText.getPaint().setShader(bitmapShader);
        previewText.invalidate();
        embossMode = true;
        previewText.getPaint().clearShadowLayer();
        if (sdkVersion < Build.VERSION_CODES.O) {
          EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
              7.5f);
          previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          previewText.getPaint().setMaskFilter(emboss);
        } else {
          shadowColor = colorArray[0];
          previewText.getPaint().setMaskFilter(null);
          previewText.setShadowLayer(0, 0.0f, 0.0f, Color.parseColor(shadowColor));
          previewText.invalidate();
        }
        textLayout.setBackgroundResource(backgroundDrawables[0]);
        break;
    }
  }


  /**
   * @param startColor 1st color of gradient
   * @param endColor 2nd color of gradient
   */
  final void applyGradientText(String startColor, String endColor) {
    // Builds a vertical gradient from (0, 0) to (0, 4 * textSize) with stops at 0 and 1 and CLAMP,
    // so text below the end point keeps endColor; with textSize 30 the blend ends at y = 120. Both
    // strings go through Color.parseColor, which throws IllegalArgumentException on an unknown
    // colour. The shader replaces any earlier one and hides existing colour spans until a method
    // clears it.
    Shader textShader =
        new LinearGradient(
            0,
            0,
            0,
            4 * textSize,
            new int[] {
                Color.parseColor(startColor), Color.parseColor(endColor)},
            new float[] {0, 1}, Shader.TileMode.CLAMP);

    previewText.getPaint().setShader(textShader);
    previewText.invalidate();
  }

  /**
   * Read from the activityCode extra in onCreate, defaulting to 1.
   */
  private int activityCode = 1;
  /**
   * 172 ids in five runs: index 0 is the transparent pattern, 1 to 37 are bg_gradient_1 to 37, 38
   * to 70 are gradient_1 to 33, 71 to 86 are bg_pattern_1 to 16, and 87 to 171 are pattern_bg_1 to
   * 85. Indices used elsewhere depend on this order.
   */
  Integer[] backgroundDrawables = {
      R.drawable.bg_pattern_transprant, R.drawable.bg_gradient_1, R.drawable.bg_gradient_2,
      R.drawable.bg_gradient_3, R.drawable.bg_gradient_4, R.drawable.bg_gradient_5,
      R.drawable.bg_gradient_6, R.drawable.bg_gradient_7, R.drawable.bg_gradient_8,
      R.drawable.bg_gradient_9, R.drawable.bg_gradient_10, R.drawable.bg_gradient_11,
      R.drawable.bg_gradient_12, R.drawable.bg_gradient_13, R.drawable.bg_gradient_14,
      R.drawable.bg_gradient_15, R.drawable.bg_gradient_16, R.drawable.bg_gradient_17,
      R.drawable.bg_gradient_18, R.drawable.bg_gradient_19, R.drawable.bg_gradient_20,
      R.drawable.bg_gradient_21, R.drawable.bg_gradient_22, R.drawable.bg_gradient_23,
      R.drawable.bg_gradient_24, R.drawable.bg_gradient_25, R.drawable.bg_gradient_26,
      R.drawable.bg_gradient_27, R.drawable.bg_gradient_28, R.drawable.bg_gradient_29,
      R.drawable.bg_gradient_30, R.drawable.bg_gradient_31, R.drawable.bg_gradient_32,
      R.drawable.bg_gradient_33, R.drawable.bg_gradient_34, R.drawable.bg_gradient_35,
      R.drawable.bg_gradient_36, R.drawable.bg_gradient_37, R.drawable.gradient_1,
      R.drawable.gradient_2, R.drawable.gradient_3, R.drawable.gradient_4, R.drawable.gradient_5,
      R.drawable.gradient_6, R.drawable.gradient_7, R.drawable.gradient_8, R.drawable.gradient_9,
      R.drawable.gradient_10, R.drawable.gradient_11, R.drawable.gradient_12, R.drawable.gradient_13,
      R.drawable.gradient_14, R.drawable.gradient_15, R.drawable.gradient_16, R.drawable.gradient_17,
      R.drawable.gradient_18, R.drawable.gradient_19, R.drawable.gradient_20, R.drawable.gradient_21,
      R.drawable.gradient_22, R.drawable.gradient_23, R.drawable.gradient_24, R.drawable.gradient_25,
      R.drawable.gradient_26, R.drawable.gradient_27, R.drawable.gradient_28, R.drawable.gradient_29,
      R.drawable.gradient_30, R.drawable.gradient_31, R.drawable.gradient_32, R.drawable.gradient_33,
      R.drawable.bg_pattern_1, R.drawable.bg_pattern_2, R.drawable.bg_pattern_3,
      R.drawable.bg_pattern_4, R.drawable.bg_pattern_5, R.drawable.bg_pattern_6,
      R.drawable.bg_pattern_7, R.drawable.bg_pattern_8, R.drawable.bg_pattern_9,
      R.drawable.bg_pattern_10, R.drawable.bg_pattern_11, R.drawable.bg_pattern_12,
      R.drawable.bg_pattern_13, R.drawable.bg_pattern_14, R.drawable.bg_pattern_15,
      R.drawable.bg_pattern_16, R.drawable.pattern_bg_1, R.drawable.pattern_bg_2,
      R.drawable.pattern_bg_3, R.drawable.pattern_bg_4, R.drawable.pattern_bg_5,
      R.drawable.pattern_bg_6, R.drawable.pattern_bg_7, R.drawable.pattern_bg_8,
      R.drawable.pattern_bg_9, R.drawable.pattern_bg_10, R.drawable.pattern_bg_11,
      R.drawable.pattern_bg_12, R.drawable.pattern_bg_13, R.drawable.pattern_bg_14,
      R.drawable.pattern_bg_15, R.drawable.pattern_bg_16, R.drawable.pattern_bg_17,
      R.drawable.pattern_bg_18, R.drawable.pattern_bg_19, R.drawable.pattern_bg_20,
      R.drawable.pattern_bg_21, R.drawable.pattern_bg_22, R.drawable.pattern_bg_23,
      R.drawable.pattern_bg_24, R.drawable.pattern_bg_25, R.drawable.pattern_bg_26,
      R.drawable.pattern_bg_27, R.drawable.pattern_bg_28, R.drawable.pattern_bg_29,
      R.drawable.pattern_bg_30, R.drawable.pattern_bg_31, R.drawable.pattern_bg_32,
      R.drawable.pattern_bg_33, R.drawable.pattern_bg_34, R.drawable.pattern_bg_35,
      R.drawable.pattern_bg_36, R.drawable.pattern_bg_37, R.drawable.pattern_bg_38,
      R.drawable.pattern_bg_39, R.drawable.pattern_bg_40, R.drawable.pattern_bg_41,
      R.drawable.pattern_bg_42, R.drawable.pattern_bg_43, R.drawable.pattern_bg_44,
      R.drawable.pattern_bg_45, R.drawable.pattern_bg_46, R.drawable.pattern_bg_47,
      R.drawable.pattern_bg_48, R.drawable.pattern_bg_49, R.drawable.pattern_bg_50,
      R.drawable.pattern_bg_51, R.drawable.pattern_bg_52, R.drawable.pattern_bg_53,
      R.drawable.pattern_bg_54, R.drawable.pattern_bg_55, R.drawable.pattern_bg_56,
      R.drawable.pattern_bg_57, R.drawable.pattern_bg_58, R.drawable.pattern_bg_59,
      R.drawable.pattern_bg_60, R.drawable.pattern_bg_61, R.drawable.pattern_bg_62,
      R.drawable.pattern_bg_63, R.drawable.pattern_bg_64, R.drawable.pattern_bg_65,
      R.drawable.pattern_bg_66, R.drawable.pattern_bg_67, R.drawable.pattern_bg_68,
      R.drawable.pattern_bg_69, R.drawable.pattern_bg_70, R.drawable.pattern_bg_71,
      R.drawable.pattern_bg_72, R.drawable.pattern_bg_73, R.drawable.pattern_bg_74,
      R.drawable.pattern_bg_75, R.drawable.pattern_bg_76, R.drawable.pattern_bg_77,
      R.drawable.pattern_bg_78, R.drawable.pattern_bg_79, R.drawable.pattern_bg_80,
      R.drawable.pattern_bg_81, R.drawable.pattern_bg_82, R.drawable.pattern_bg_83,
      R.drawable.pattern_bg_84, R.drawable.pattern_bg_85
  };

  /**
   * True while emboss is chosen. The shadow seek bars and the style tab skip shadow changes while
   * it is set, and the presets set it to true even where the API 26 branch draws a shadow.
   */
  private boolean embossMode = false;

  /**
   * 171 ids in a different order from backgroundDrawables: 0 to 15 are bg_pattern_1 to 16, 16 to
   * 100 are pattern_bg_1 to 85, 101 to 137 are bg_gradient_1 to 37, and 138 to 170 are gradient_1
   * to 33. The same drawable therefore has different indices in the two arrays.
   */
  Integer[] patternDrawables = {
      R.drawable.bg_pattern_1, R.drawable.bg_pattern_2, R.drawable.bg_pattern_3,
      R.drawable.bg_pattern_4, R.drawable.bg_pattern_5, R.drawable.bg_pattern_6,
      R.drawable.bg_pattern_7, R.drawable.bg_pattern_8, R.drawable.bg_pattern_9,
      R.drawable.bg_pattern_10, R.drawable.bg_pattern_11, R.drawable.bg_pattern_12,
      R.drawable.bg_pattern_13, R.drawable.bg_pattern_14, R.drawable.bg_pattern_15,
      R.drawable.bg_pattern_16, R.drawable.pattern_bg_1, R.drawable.pattern_bg_2,
      R.drawable.pattern_bg_3, R.drawable.pattern_bg_4, R.drawable.pattern_bg_5,
      R.drawable.pattern_bg_6, R.drawable.pattern_bg_7, R.drawable.pattern_bg_8,
      R.drawable.pattern_bg_9, R.drawable.pattern_bg_10, R.drawable.pattern_bg_11,
      R.drawable.pattern_bg_12, R.drawable.pattern_bg_13, R.drawable.pattern_bg_14,
      R.drawable.pattern_bg_15, R.drawable.pattern_bg_16, R.drawable.pattern_bg_17,
      R.drawable.pattern_bg_18, R.drawable.pattern_bg_19, R.drawable.pattern_bg_20,
      R.drawable.pattern_bg_21, R.drawable.pattern_bg_22, R.drawable.pattern_bg_23,
      R.drawable.pattern_bg_24, R.drawable.pattern_bg_25, R.drawable.pattern_bg_26,
      R.drawable.pattern_bg_27, R.drawable.pattern_bg_28, R.drawable.pattern_bg_29,
      R.drawable.pattern_bg_30, R.drawable.pattern_bg_31, R.drawable.pattern_bg_32,
      R.drawable.pattern_bg_33, R.drawable.pattern_bg_34, R.drawable.pattern_bg_35,
      R.drawable.pattern_bg_36, R.drawable.pattern_bg_37, R.drawable.pattern_bg_38,
      R.drawable.pattern_bg_39, R.drawable.pattern_bg_40, R.drawable.pattern_bg_41,
      R.drawable.pattern_bg_42, R.drawable.pattern_bg_43, R.drawable.pattern_bg_44,
      R.drawable.pattern_bg_45, R.drawable.pattern_bg_46, R.drawable.pattern_bg_47,
      R.drawable.pattern_bg_48, R.drawable.pattern_bg_49, R.drawable.pattern_bg_50,
      R.drawable.pattern_bg_51, R.drawable.pattern_bg_52, R.drawable.pattern_bg_53,
      R.drawable.pattern_bg_54, R.drawable.pattern_bg_55, R.drawable.pattern_bg_56,
      R.drawable.pattern_bg_57, R.drawable.pattern_bg_58, R.drawable.pattern_bg_59,
      R.drawable.pattern_bg_60, R.drawable.pattern_bg_61, R.drawable.pattern_bg_62,
      R.drawable.pattern_bg_63, R.drawable.pattern_bg_64, R.drawable.pattern_bg_65,
      R.drawable.pattern_bg_66, R.drawable.pattern_bg_67, R.drawable.pattern_bg_68,
      R.drawable.pattern_bg_69, R.drawable.pattern_bg_70, R.drawable.pattern_bg_71,
      R.drawable.pattern_bg_72, R.drawable.pattern_bg_73, R.drawable.pattern_bg_74,
      R.drawable.pattern_bg_75, R.drawable.pattern_bg_76, R.drawable.pattern_bg_77,
      R.drawable.pattern_bg_78, R.drawable.pattern_bg_79, R.drawable.pattern_bg_80,
      R.drawable.pattern_bg_81, R.drawable.pattern_bg_82, R.drawable.pattern_bg_83,
      R.drawable.pattern_bg_84, R.drawable.pattern_bg_85, R.drawable.bg_gradient_1,
      R.drawable.bg_gradient_2, R.drawable.bg_gradient_3, R.drawable.bg_gradient_4,
      R.drawable.bg_gradient_5, R.drawable.bg_gradient_6, R.drawable.bg_gradient_7,
      R.drawable.bg_gradient_8, R.drawable.bg_gradient_9, R.drawable.bg_gradient_10,
      R.drawable.bg_gradient_11, R.drawable.bg_gradient_12, R.drawable.bg_gradient_13,
      R.drawable.bg_gradient_14, R.drawable.bg_gradient_15, R.drawable.bg_gradient_16,
      R.drawable.bg_gradient_17, R.drawable.bg_gradient_18, R.drawable.bg_gradient_19,
      R.drawable.bg_gradient_20, R.drawable.bg_gradient_21, R.drawable.bg_gradient_22,
      R.drawable.bg_gradient_23, R.drawable.bg_gradient_24, R.drawable.bg_gradient_25,
      R.drawable.bg_gradient_26, R.drawable.bg_gradient_27, R.drawable.bg_gradient_28,
      R.drawable.bg_gradient_29, R.drawable.bg_gradient_30, R.drawable.bg_gradient_31,
      R.drawable.bg_gradient_32, R.drawable.bg_gradient_33, R.drawable.bg_gradient_34,
      R.drawable.bg_gradient_35, R.drawable.bg_gradient_36, R.drawable.bg_gradient_37,
      R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3, R.drawable.gradient_4,
      R.drawable.gradient_5, R.drawable.gradient_6, R.drawable.gradient_7, R.drawable.gradient_8,
      R.drawable.gradient_9, R.drawable.gradient_10, R.drawable.gradient_11, R.drawable.gradient_12,
      R.drawable.gradient_13, R.drawable.gradient_14, R.drawable.gradient_15, R.drawable.gradient_16,
      R.drawable.gradient_17, R.drawable.gradient_18, R.drawable.gradient_19, R.drawable.gradient_20,
      R.drawable.gradient_21, R.drawable.gradient_22, R.drawable.gradient_23, R.drawable.gradient_24,
      R.drawable.gradient_25, R.drawable.gradient_26, R.drawable.gradient_27, R.drawable.gradient_28,
      R.drawable.gradient_29, R.drawable.gradient_30, R.drawable.gradient_31, R.drawable.gradient_32,
      R.drawable.gradient_33
  };

  /**
   * @param startColor 1st color of gradient
   * @param endColor 2nd color of gradient
   */
  final void applyGradientBackground(String startColor, String endColor) {
    // Fills the text layout with a rectangle shape whose paint carries a vertical gradient from y
    // = 0 to y = 3 * textSize with REPEAT, so the blend restarts every 3 * textSize; with textSize
    // 30 it repeats every 90. Passing the same colour twice, as the presets do, gives a flat fill.
    // Any exception, such as an unparseable colour, is caught and the background is left as it
    // was.
    try {
      ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());

      Shader linearGradient =
          new LinearGradient(
              0,
              0,
              0,
              3 * textSize,
              Color.parseColor(startColor),
              Color.parseColor(endColor),
              Shader.TileMode.REPEAT);

      shapeDrawable.getPaint().setShader(linearGradient);
      findViewById(R.id.textviewLayout).setBackgroundDrawable(shapeDrawable);
      findViewById(R.id.textviewLayout).invalidate();
    } catch (Exception e) {

    }

  }

  /**
   * Gives every character of the preview the same colour, through one ForegroundColorSpan per
   * character, after removing the paint's shader so the spans show. String.valueOf turns the text
   * into a plain String, so earlier spans are dropped and only the new ones remain. On empty text
   * no span is added, currentColor keeps its old value, and the preview is set to an empty
   * SpannableString.
   */
  void setCharColor(String colorCode) {
    // Without this step, a gradient or pattern shader would hide the span colours.
    previewText.getPaint().setShader(null);
    currentText = String.valueOf(previewText.getText());
    int len = currentText.length();
    Spannable word = new SpannableString(currentText);
    // i runs from 1 to len, so span i covers characters i - 1 to i; for example, "ABC" gets spans
    // 0-1, 1-2 and 2-3.
    for (int i = 1; i <= len; i++) {
      currentColor = colorCode;
      word.setSpan(
          new ForegroundColorSpan(Color.parseColor(currentColor)),
          i - 1,
          i,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    previewText.setText(word);
  }

  /**
   * Picks the file the captured bitmap is written to. When external storage is mounted, this is
   * text_1.jpg in a temp folder named after the app on that storage; otherwise it is text_1.jpg in
   * the app's internal files directory. The folder is created before the storage state is checked.
   */
  private void prepareOutputFile() {
    String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
    File folder =
        new File(extStorageDirectory + "/" + getString(R.string.app_name) + "/"
            + "temp");
    folder.mkdirs();
    String extStorage = Environment.getExternalStorageState();
    if (Environment.MEDIA_MOUNTED.equals(extStorage)) {
      outputFile = new File(extStorageDirectory + "/" + getString(R.string.app_name) + "/"
              + "temp/", "text_1.jpg");
      try {
        // Opening and closing a FileOutputStream creates the file empty, or empties an existing
        // one, so no earlier capture can be read back. An IOException is only printed, and
        // outputFile keeps the path.
        new FileOutputStream(outputFile).close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else {
      // Used when external storage is not mounted; nothing is created here until captureTextBitmap
      // writes to it.
      outputFile = new File(getFilesDir(), "text_1.jpg");
    }
  }

  /**
   * Builds a new full-screen translucent dialog on each call. Its done and cancel buttons are
   * routed to this activity's onClick, which reads dialogEditText and dismisses the dialog.
   */
  private void showEditTextDialog() {
    editDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    editDialog.setContentView(R.layout.edit_text_dialog);
    editDialog.findViewById(R.id.btn_edittext_done).setOnClickListener(this);
    editDialog.findViewById(R.id.btn_edittext_cancel).setOnClickListener(this);
    dialogEditText = editDialog.findViewById(R.id.editText);
    editDialog.show();
    // Keeps the soft keyboard shown while the dialog window has focus.
    editDialog.getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
  }

  /**
   * Sets all six style buttons to their normal images; callers run it first and then set the
   * chosen button's hover image, so the order matters.
   */
  private void resetStyleButtons() {

    findViewById(R.id.btn_normalfont).setBackgroundResource(
        R.drawable.btn_text_style_regular_normal);
    findViewById(R.id.btn_boldfont).setBackgroundResource(R.drawable.btn_text_style_bold_normal);
    findViewById(R.id.btn_italicfont).setBackgroundResource(
        R.drawable.btn_text_style_italic_normal);
    findViewById(R.id.btn_bolditalicfont).setBackgroundResource(
        R.drawable.btn_text_style_italic_bold_normal);

    findViewById(R.id.btn_underlinefont).setBackgroundResource(
        R.drawable.btn_text_style_underline_normal);
    findViewById(R.id.btn_strikefont)
        .setBackgroundResource(R.drawable.btn_text_style_stike_normal);
  }

  /**
   * Hides the four tool panels and the preset grid, and resets the five tab buttons. Each tab case
   * in onClick calls it first and then shows its own panel and highlights its own button.
   */
  private void hideAllPanels() {
    findViewById(R.id.colorLayout).setVisibility(View.GONE);
    findViewById(R.id.fontLayout).setVisibility(View.GONE);
    findViewById(R.id.TextbackgroundLayout).setVisibility(View.GONE);
    findViewById(R.id.textStyleLayout).setVisibility(View.GONE);

    findViewById(R.id.btn_font).setBackgroundResource(R.drawable.btn_font_normal);
    findViewById(R.id.btn_preDesing).setBackgroundResource(R.drawable.btn_predesing_normal);
    findViewById(R.id.btn_textColor).setBackgroundResource(R.drawable.btn_text_paint_normal);
    findViewById(R.id.btn_textStyle).setBackgroundResource(R.drawable.btn_text_shawod_normal);
    findViewById(R.id.btn_textBg).setBackgroundResource(R.drawable.btn_text_bg_normal);

    findViewById(R.id.gridview_preDesignText).setVisibility(View.GONE);
  }


  /**
   * All Click Listeners
   */
  private OnItemClickListener colorListener = new OnItemClickListener() {
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
      // Only menuMode 2 (text colour) and 3 (shadow colour) act, so taps in any other mode do
      // nothing. position indexes colorArray, so an adapter must not offer more items than
      // colorArray holds.
      switch (menuMode) {
        case 2: {
          // Text Color
          previewText.getPaint().setShader(null);
          // setTextColor sets the view's default colour, but ForegroundColorSpans left by a preset
          // or by setCharColor still override it on the letters they cover.
          previewText.setTextColor(Color.parseColor(colorArray[position]));
          break;
        }
        case 3: {
          // Shadow Color
          shadowColor = colorArray[position];
          previewText.getPaint().setMaskFilter(null);
          previewText
              .setShadowLayer(
                  shadowRadius, shadowOffset, shadowOffset, Color.parseColor(colorArray[position]));
          embossMode = false;
          previewText.invalidate();
          break;
        }
      }
    }
  };

  /**
   * Maps a tapped position straight to a background resource.
   */
  private OnItemClickListener shadowColorListener = new OnItemClickListener() {
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
      // position indexes backgroundDrawables (172 entries), not colorArray.
      textLayout.setBackgroundResource(backgroundDrawables[position]);
    }
  };

  private OnItemClickListener gradientFontListener = new OnItemClickListener() {
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

      // Positions 0 to 19 each store a fixed colour pair and show it on the two swatch views; any
      // other position keeps the previous pair and still reapplies it.
      switch (position) {
        case 0: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#1B53D9"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#0A269C"));
          gradientColorA = "#1B53D9";
          gradientColorB = "#0A269C";
          break;
        }
        case 1: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#A7C008"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#EE8E0D"));
          gradientColorA = "#A7C008";
          gradientColorB = "#EE8E0D";
          break;
        }
        case 2: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#FF0000"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#560808"));
          gradientColorA = "#FF0000";
          gradientColorB = "#560808";
          break;
        }
        case 3: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#560808"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#FF0000"));
          gradientColorA = "#560808";
          gradientColorB = "#FF0000";
          break;
        }
        case 4: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#F533B6"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#A50D79"));
          gradientColorA = "#F533B6";
          gradientColorB = "#A50D79";
          break;
        }
        case 5: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#ADDDFC"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#10A3F1"));
          gradientColorA = "#ADDDFC";
          gradientColorB = "#10A3F1";
          break;
        }
        case 6: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#2FEA1C"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#1F7F0F"));
          gradientColorA = "#2FEA1C";
          gradientColorB = "#1F7F0F";
          break;
        }
        case 7: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#1F043C"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#0F011B"));
          gradientColorA = "#1F043C";
          gradientColorB = "#0F011B";
          break;
        }
        case 8: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#2F0D0D"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#030000"));
          gradientColorA = "#2F0D0D";
          gradientColorB = "#030000";
          break;
        }
        case 9: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#F1823F"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#E31818"));
          gradientColorA = "#F1823F";
          gradientColorB = "#E31818";
          break;
        }
        case 10: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#FF0066"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#FF0000"));
          gradientColorA = "#FF0066";
          gradientColorB = "#FF0000";
          break;
        }
        case 11: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#6AD284"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#71C58E"));
          gradientColorA = "#6AD284";
          gradientColorB = "#71C58E";
          break;
        }
        case 12: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#FF87BD"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#BF34D7"));
          gradientColorA = "#FF87BD";
          gradientColorB = "#BF34D7";
          break;
        }
        case 13: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#47D0FD"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#4CBDFF"));
          gradientColorA = "#47D0FD";
          gradientColorB = "#4CBDFF";
          break;
        }
        case 14: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#FA3BD5"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#FA1FCA"));
          gradientColorA = "#FA3BD5";
          gradientColorB = "#FA1FCA";
          break;
        }
        case 15: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#A2EC95"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#52DE32"));
          gradientColorA = "#A2EC95";
          gradientColorB = "#52DE32";
          break;
        }
        case 16: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#3AB4F8"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#1F9CF8"));
          gradientColorA = "#3AB4F8";
          gradientColorB = "#1F9CF8";
          break;
        }
        case 17: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#FF1F1F"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#FF130C"));
          gradientColorA = "#FF1F1F";
          gradientColorB = "#FF130C";
          break;
        }
        case 18: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#FFFFFF"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#000000"));
          gradientColorA = "#FFFFFF";
          gradientColorB = "#000000";
          break;
        }
        case 19: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#000000"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#FFFFFF"));
          gradientColorA = "#000000";
          gradientColorB = "#FFFFFF";
          break;
        }
      }

      // Same vertical gradient as applyGradientText, from 0 to 4 * textSize with CLAMP, built from
      // the pair just chosen. Colour spans stay on the text, but the shader hides them.
      Shader textShader =
          new LinearGradient(0, 0, 0, 4 * textSize, new int[] {Color.parseColor(gradientColorA),
              Color.parseColor(gradientColorB),}, new float[] {0, 1}, Shader.TileMode.CLAMP);

      previewText.getPaint().setShader(textShader);
      previewText.invalidate();
    }
  };

  private OnItemClickListener multiColorListener = new OnItemClickListener() {
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

      // Positions 0 to 5 set two gradient colours plus a third colour shown on colorLayout3; other
      // positions reuse the stored values.
      switch (position) {
        case 0: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#72efe8"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#5a7fe8"));
          findViewById(R.id.colorLayout3).setBackgroundColor(Color.parseColor("#FFF200"));
          gradientColorA = "#72efe8";
          gradientColorB = "#5a7fe8";
          currentColor = "#FFF200";
          break;
        }
        case 1: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#ADFA1D"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#8DC63F"));
          findViewById(R.id.colorLayout3).setBackgroundColor(Color.parseColor("#F91C1C"));
          gradientColorA = "#ADFA1D";
          gradientColorB = "#8DC63F";
          currentColor = "#F91C1C";
          break;
        }
        case 2: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#095EE7"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#055CED"));
          findViewById(R.id.colorLayout3).setBackgroundColor(Color.parseColor("#FFF200"));
          gradientColorA = "#095EE7";
          gradientColorB = "#055CED";
          currentColor = "#FFF200";
          break;
        }
        case 3: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#F2019A"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#5E0235"));
          findViewById(R.id.colorLayout3).setBackgroundColor(Color.parseColor("#FFF200"));
          gradientColorA = "#F2019A";
          gradientColorB = "#5E0235";
          currentColor = "#FFF200";
          break;
        }
        case 4: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#5A04C3"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#1D026E"));
          findViewById(R.id.colorLayout3).setBackgroundColor(Color.parseColor("#00FF6C"));
          gradientColorA = "#5A04C3";
          gradientColorB = "#1D026E";
          currentColor = "#00FF6C";
          break;
        }
        case 5: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#630062"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#2C002C"));
          findViewById(R.id.colorLayout3).setBackgroundColor(Color.parseColor("#FFFF60"));
          gradientColorA = "#630062";
          gradientColorB = "#2C002C";
          currentColor = "#FFFF60";
          break;
        }
      }

      // Three stops, A at 0, B at 0.5 and A again at 1, take the colour from A to B and back over
      // 4 * textSize; with textSize 30, B is reached at y = 60 and A again at y = 120.
      Shader textShader =
          new LinearGradient(
              0,
              0,
              0,
              4 * textSize,
              new int[] {
                  Color.parseColor(gradientColorA),
                  Color.parseColor(gradientColorB),
                  Color.parseColor(gradientColorA)},
              new float[] {0, 0.5f, 1}, Shader.TileMode.CLAMP);

      // setCharColor removes any shader and gives every character currentColor, so it runs before
      // the gradient is set.
      setCharColor(currentColor);
      previewText.getPaint().setShader(textShader);
      previewText.invalidate();
    }
  };

  private OnItemClickListener shaderListener = new OnItemClickListener() {
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

      // Positions 0 to 5 store a colour pair and show it on the two swatches; other positions
      // reuse shaderColorA and shaderColorB as they are.
      switch (position) {
        case 0: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#72efe8"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#5a7fe8"));
          shaderColorA = "#72efe8";
          shaderColorB = "#5a7fe8";
          break;
        }
        case 1: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#ADFA1D"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#8DC63F"));
          shaderColorA = "#ADFA1D";
          shaderColorB = "#8DC63F";
          break;
        }
        case 2: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#095EE7"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#055CED"));
          shaderColorA = "#095EE7";
          shaderColorB = "#055CED";
          break;
        }
        case 3: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#F2019A"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#5E0235"));
          shaderColorA = "#F2019A";
          shaderColorB = "#5E0235";
          break;
        }
        case 4: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#5A04C3"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#1D026E"));
          shaderColorA = "#5A04C3";
          shaderColorB = "#1D026E";
          break;
        }
        case 5: {
          findViewById(R.id.colorLayout1).setBackgroundColor(Color.parseColor("#630062"));
          findViewById(R.id.colorLayout2).setBackgroundColor(Color.parseColor("#2C002C"));
          shaderColorA = "#630062";
          shaderColorB = "#2C002C";
          break;
        }
      }

      try {
        // Software layer, as in the other shader and emboss code.
        previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Unlike the other text gradients, this one spans only textSize and uses REPEAT, so it
        // stripes the text; with textSize 30 the blend restarts every 30 units down the text.
        Shader textShader =
            new LinearGradient(
                0,
                0,
                0,
                textSize,
                Color.parseColor(shaderColorA),
                Color.parseColor(shaderColorB),
                Shader.TileMode.REPEAT);

        previewText.getPaint().setShader(textShader);
        previewText.invalidate();
      } catch (Exception e) {

      }
    }
  };

  /**
   * Loads colour array preset_N for N from 1 to 30 and spreads it across the letters in a cycle of
   * four. Any other number keeps the previously loaded presetColors, which are null until a preset
   * has been loaded. Like setCharColor, it clears the shader and rebuilds spans from the plain
   * text, so earlier spans are dropped.
   */
  public void applyPreset(int number) {
    // Resources are reached through activity, which onCreate assigns.
    if (number == 1)
      presetColors = activity.getResources().getStringArray(R.array.preset_1);
    else if (number == 2)
      presetColors = activity.getResources().getStringArray(R.array.preset_2);
    else if (number == 3)
      presetColors = activity.getResources().getStringArray(R.array.preset_3);
    else if (number == 4)
      presetColors = activity.getResources().getStringArray(R.array.preset_4);
    else if (number == 5)
      presetColors = activity.getResources().getStringArray(R.array.preset_5);
    else if (number == 6)
      presetColors = activity.getResources().getStringArray(R.array.preset_6);
    else if (number == 7)
      presetColors = activity.getResources().getStringArray(R.array.preset_7);
    else if (number == 8)
      presetColors = activity.getResources().getStringArray(R.array.preset_8);
    else if (number == 9)
      presetColors = activity.getResources().getStringArray(R.array.preset_9);
    else if (number == 10)
      presetColors = activity.getResources().getStringArray(R.array.preset_10);
    else if (number == 11)
      presetColors = activity.getResources().getStringArray(R.array.preset_11);
    else if (number == 12)
      presetColors = activity.getResources().getStringArray(R.array.preset_12);
    else if (number == 13)
      presetColors = activity.getResources().getStringArray(R.array.preset_13);
    else if (number == 14)
      presetColors = activity.getResources().getStringArray(R.array.preset_14);
    else if (number == 15)
      presetColors = activity.getResources().getStringArray(R.array.preset_15);
    else if (number == 16)
      presetColors = activity.getResources().getStringArray(R.array.preset_16);
    else if (number == 17)
      presetColors = activity.getResources().getStringArray(R.array.preset_17);
    else if (number == 18)
      presetColors = activity.getResources().getStringArray(R.array.preset_18);
    else if (number == 19)
      presetColors = activity.getResources().getStringArray(R.array.preset_19);
    else if (number == 20)
      presetColors = activity.getResources().getStringArray(R.array.preset_20);
    else if (number == 21)
      presetColors = activity.getResources().getStringArray(R.array.preset_21);
    else if (number == 22)
      presetColors = activity.getResources().getStringArray(R.array.preset_22);
    else if (number == 23)
      presetColors = activity.getResources().getStringArray(R.array.preset_23);
    else if (number == 24)
      presetColors = activity.getResources().getStringArray(R.array.preset_24);
    else if (number == 25)
      presetColors = activity.getResources().getStringArray(R.array.preset_25);
    else if (number == 26)
      presetColors = activity.getResources().getStringArray(R.array.preset_26);
    else if (number == 27)
      presetColors = activity.getResources().getStringArray(R.array.preset_27);
    else if (number == 28)
      presetColors = activity.getResources().getStringArray(R.array.preset_28);
    else if (number == 29)
      presetColors = activity.getResources().getStringArray(R.array.preset_29);
    else if (number == 30)
      presetColors = activity.getResources().getStringArray(R.array.preset_30);

    previewText.getPaint().setShader(null);
    currentText = String.valueOf(previewText.getText());
    int len = currentText.length();
    Spannable word = new SpannableString(currentText);
    // j starts at -1 and is raised before use, so the first letter takes presetColors[0].
    int j = -1;
    for (int i = 1; i <= len; i++) {
      j = j + 1;
      currentColor = presetColors[j];
      word.setSpan(
          new ForegroundColorSpan(Color.parseColor(currentColor)),
          i - 1,
          i,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // Resetting j after index 3 makes letter k use presetColors[k % 4], so "HELLO" gets colours
      // 0, 1, 2, 3, 0. Every preset array therefore needs four entries once the text has four
      // letters, and entries past index 3 are never read.
      if (j == 3)
        j = -1;
    }
    previewText.setText(word);

  }

  /**
   * Applies grid position 0 to 14 through the same steps as applyTextStyle with the same number;
   * other positions do nothing.
   */
  private OnItemClickListener presetListener = new OnItemClickListener() {
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
      switch (position) {
        case 0: {
          // As in applyTextStyle, the font asset is reloaded from fontFamilies on every tap.
          typeface = Typeface.createFromAsset(getAssets(), fontFamilies[13]);
          previewText.setTypeface(typeface);
          applyPreset(1);
          embossMode = true;
          previewText.getPaint().clearShadowLayer();
          if (sdkVersion < Build.VERSION_CODES.O) {
            EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
                7.5f);
            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            previewText.getPaint().setMaskFilter(emboss);
          } else {
            shadowColor = colorArray[0];
            previewText.getPaint().setMaskFilter(null);
            previewText.setShadowLayer(2, 2.0f, 2.0f, Color.parseColor(shadowColor));
            previewText.invalidate();
          }
          textLayout.setBackgroundResource(backgroundDrawables[0]);

          break;
        }
        case 1: {
          typeface = Typeface.createFromAsset(getAssets(), fontFamilies[0]);
          previewText.setTypeface(typeface);
          applyPreset(21);
          embossMode = false;
          shadowColor = colorArray[0];
          previewText.getPaint().setMaskFilter(null);
          previewText.setShadowLayer(2, 2.0f, 2.0f, Color.parseColor(shadowColor));
          previewText.invalidate();
          textLayout.setBackgroundResource(backgroundDrawables[0]);
          break;
        }
        case 2: {
          typeface = Typeface.createFromAsset(getAssets(), fontFamilies[2]);
          previewText.setTypeface(typeface);
          applyGradientText("#fdf431", "#3e7b00");
          embossMode = true;
          previewText.getPaint().clearShadowLayer();
          if (sdkVersion < Build.VERSION_CODES.O) {
            EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
                7.5f);
            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            previewText.getPaint().setMaskFilter(emboss);
          } else {
            shadowColor = colorArray[0];
            previewText.getPaint().setMaskFilter(null);
            previewText.setShadowLayer(0, 0.0f, 0.0f, Color.parseColor(shadowColor));
            previewText.invalidate();
          }
          textLayout.setBackgroundResource(backgroundDrawables[0]);
          break;
        }
        case 3: {
          typeface = Typeface.createFromAsset(getAssets(), fontFamilies[19]);
          previewText.setTypeface(typeface);
          embossMode = false;
          // patternDrawables[59] is pattern_bg_44, since pattern_bg_1 sits at index 16; each tap
          // decodes a full new bitmap.
          shaderBitmap = BitmapFactory.decodeResource(getResources(), patternDrawables[59]);
          bitmapShader =
              new BitmapShader(shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
          previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          previewText.getPaint().setShader(bitmapShader);
          previewText.invalidate();
          textLayout.setBackgroundResource(backgroundDrawables[0]);
          break;
        }
        case 4: {
          typeface = Typeface.createFromAsset(getAssets(), fontFamilies[0]);
          previewText.setTypeface(typeface);
          setCharColor("#ffffff");
          shadowColor = colorArray[0];
          previewText.getPaint().setMaskFilter(null);
          previewText.setShadowLayer(2, 2.0f, 2.0f, Color.parseColor(shadowColor));
          // backgroundDrawables[45] is gradient_8, since gradient_1 sits at index 38.
          textLayout.setBackgroundResource(backgroundDrawables[45]);
          embossMode = false;
          previewText.invalidate();
          break;
        }
        case 5: {
          typeface = Typeface.createFromAsset(getAssets(), fontFamilies[20]);
          previewText.setTypeface(typeface);
          applyPreset(7);
          embossMode = true;
          previewText.getPaint().clearShadowLayer();
          if (sdkVersion < Build.VERSION_CODES.O) {
            EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
                7.5f);
            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            previewText.getPaint().setMaskFilter(emboss);
          } else {
            shadowColor = colorArray[0];
            previewText.getPaint().setMaskFilter(null);
            previewText.setShadowLayer(2, 2.0f, 2.0f, Color.parseColor(shadowColor));
            previewText.invalidate();
          }
          // The flat background colour is stored in shaderColorA, which shaderListener overwrites
          // on its next tap.
          shaderColorA = colorArray[5];
          applyGradientBackground(shaderColorA, shaderColorA);

          break;
        }
        case 6: {
          typeface = Typeface.createFromAsset(getAssets(), fontFamilies[14]);
          previewText.setTypeface(typeface);
          setCharColor("#25438b");
          embossMode = true;
          previewText.getPaint().clearShadowLayer();
          if (sdkVersion < Build.VERSION_CODES.O) {
            EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
                7.5f);
            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            previewText.getPaint().setMaskFilter(emboss);
          } else {
            // Uses the activity field as the toast context; applyTextStyle passes this, which is
            // the same object once onCreate has run.
            Toast.makeText(activity, "Sorry, Emboss is not supported by your device !",
                Toast.LENGTH_SHORT).show();
            shadowColor = colorArray[0];
            previewText.getPaint().setMaskFilter(null);
            previewText.setShadowLayer(0, 0.0f, 0.0f, Color.parseColor(shadowColor));
            previewText.invalidate();
          }
          textLayout.setBackgroundResource(backgroundDrawables[0]);
          break;
        }
        case 7: {
          typeface = Typeface.createFromAsset(getAssets(), fontFamilies[25]);
          previewText.setTypeface(typeface);
          applyPreset(8);
          embossMode = true;
          previewText.getPaint().clearShadowLayer();
          if (sdkVersion < Build.VERSION_CODES.O) {
            EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
                7.5f);
            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            previewText.getPaint().setMaskFilter(emboss);
          } else {
            shadowColor = colorArray[0];
            previewText.getPaint().setMaskFilter(null);
            previewText.setShadowLayer(2, 2.0f, 2.0f, Color.parseColor(shadowColor));
            previewText.invalidate();
          }
          textLayout.setBackgroundResource(backgroundDrawables[0]);
          break;
        }
        case 8: {
          typeface = Typeface.createFromAsset(getAssets(), fontFamilies[1]);
          previewText.setTypeface(typeface);
          applyGradientText("#75efe8", "#5c7ee9");
          embossMode = true;
          previewText.getPaint().clearShadowLayer();
          if (sdkVersion < Build.VERSION_CODES.O) {
            EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
                7.5f);
            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            previewText.getPaint().setMaskFilter(emboss);
          } else {
            shadowColor = colorArray[0];
            previewText.getPaint().setMaskFilter(null);
            previewText.setShadowLayer(0, 0.0f, 0.0f, Color.parseColor(shadowColor));
            previewText.invalidate();
          }
          textLayout.setBackgroundResource(backgroundDrawables[0]);
          break;
        }
        case 9: {
          typeface = Typeface.createFromAsset(getAssets(), fontFamilies[21]);
          previewText.setTypeface(typeface);
          setCharColor("#008080");
          embossMode = true;
          previewText.getPaint().clearShadowLayer();
          if (sdkVersion < Build.VERSION_CODES.O) {
            EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
                7.5f);
            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            previewText.getPaint().setMaskFilter(emboss);
          } else {
            shadowColor = colorArray[0];
            previewText.getPaint().setMaskFilter(null);
            previewText.setShadowLayer(0, 0.0f, 0.0f, Color.parseColor(shadowColor));
            previewText.invalidate();
          }
          textLayout.setBackgroundResource(backgroundDrawables[0]);
          break;
        }
        case 10: {
          typeface = Typeface.createFromAsset(getAssets(), fontFamilies[23]);
          previewText.setTypeface(typeface);
          setCharColor("#e82f68");
          shadowColor = colorArray[0];
          previewText.getPaint().setMaskFilter(null);
          previewText.setShadowLayer(2, 2.0f, 2.0f, Color.parseColor(shadowColor));
          textLayout.setBackgroundResource(backgroundDrawables[0]);
          embossMode = false;
          previewText.invalidate();
          break;
        }
        case 11: {
          typeface = Typeface.createFromAsset(getAssets(), fontFamilies[27]);
          previewText.setTypeface(typeface);
          setCharColor("#ffffff");
          shadowColor = colorArray[0];
          previewText.getPaint().setMaskFilter(null);
          previewText.setShadowLayer(2, 2.0f, 2.0f, Color.parseColor(shadowColor));
          // colorArray[60] gives the flat fill behind the white letters.
          shaderColorA = colorArray[60];
          applyGradientBackground(shaderColorA, shaderColorA);
          embossMode = false;
          previewText.invalidate();
          break;
        }
        case 12: {
          typeface = Typeface.createFromAsset(getAssets(), fontFamilies[17]);
          previewText.setTypeface(typeface);
          applyGradientText("#fde8aa", "#f16d6c");
          embossMode = true;
          previewText.getPaint().clearShadowLayer();
          if (sdkVersion < Build.VERSION_CODES.O) {
            EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
                7.5f);
            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            previewText.getPaint().setMaskFilter(emboss);
          } else {
            shadowColor = colorArray[0];
            previewText.getPaint().setMaskFilter(null);
            previewText.setShadowLayer(0, 0.0f, 0.0f, Color.parseColor(shadowColor));
            previewText.invalidate();
          }
          textLayout.setBackgroundResource(backgroundDrawables[0]);
          break;
        }
        case 13: {
          typeface = Typeface.createFromAsset(getAssets(), fontFamilies[6]);
          previewText.setTypeface(typeface);
          embossMode = true;
          // patternDrawables[3] is bg_pattern_4.
          shaderBitmap = BitmapFactory.decodeResource(getResources(), patternDrawables[3]);
          bitmapShader =
              new BitmapShader(shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
          previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          previewText.getPaint().setShader(bitmapShader);
          previewText.invalidate();
          embossMode = true;
          previewText.getPaint().clearShadowLayer();
          if (sdkVersion < Build.VERSION_CODES.O) {
            EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
                7.5f);
            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            previewText.getPaint().setMaskFilter(emboss);
          } else {
            shadowColor = colorArray[0];
            previewText.getPaint().setMaskFilter(null);
            previewText.setShadowLayer(0, 0.0f, 0.0f, Color.parseColor(shadowColor));
            previewText.invalidate();
          }
          shaderColorA = colorArray[13];
          applyGradientBackground(shaderColorA, shaderColorA);
          break;
        }
        case 14: {
          typeface = Typeface.createFromAsset(getAssets(), fontFamilies[22]);
          previewText.setTypeface(typeface);
          embossMode = true;
          // patternDrawables[107] is bg_gradient_7, since bg_gradient_1 sits at index 101.
          shaderBitmap = BitmapFactory.decodeResource(getResources(), patternDrawables[107]);
          bitmapShader =
              new BitmapShader(shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
          previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          previewText.getPaint().setShader(bitmapShader);
          previewText.invalidate();
          embossMode = true;
          previewText.getPaint().clearShadowLayer();
          if (sdkVersion < Build.VERSION_CODES.O) {
            EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10,
                7.5f);
            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            previewText.getPaint().setMaskFilter(emboss);
          } else {
            shadowColor = colorArray[0];
            previewText.getPaint().setMaskFilter(null);
            previewText.setShadowLayer(0, 0.0f, 0.0f, Color.parseColor(shadowColor));
            previewText.invalidate();
          }
          textLayout.setBackgroundResource(backgroundDrawables[0]);
          break;
        }
      }
    }
  };

  /**
   * Draws saveLayout through its drawing cache, writes the bitmap as PNG to outputFile and returns
   * it. An IOException while writing is only printed, and the bitmap is still returned.
   */
  protected Bitmap captureTextBitmap() {
    saveLayout.setDrawingCacheEnabled(true);
    int screenWidth = saveLayout.getMeasuredWidth();
    int screenHeight = saveLayout.getMeasuredHeight();
    // Lays the view out at the origin with its measured size, so the cache covers the whole
    // layout.
    saveLayout.layout(0, 0, screenWidth, screenHeight);
    // The bitmap belongs to the view's drawing cache, not to the caller.
    Bitmap bmp = saveLayout.getDrawingCache(true);

    FileOutputStream out = null;

    try {
      out = new FileOutputStream(outputFile);
      // PNG is lossless, so the quality value 90 has no effect on the output.
      bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
      out.close();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return bmp;
  }


  /**
   * Dispatches every click registered in onCreate, plus the two dialog buttons, by view id; ids
   * without a case are ignored.
   */
  @Override
  public void onClick(View v) {

    switch (v.getId()) {

      case R.id.inputKet:
        showEditTextDialog();
        break;

      // Tab cases set menuMode first, then hide all panels and show their own, so the colour
      // listener acts on the tab now open.
      case R.id.btn_font:
        menuMode = 1;
        hideAllPanels();
        findViewById(R.id.fontLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_font).setBackgroundResource(R.drawable.btn_font_hover);
        break;

      case R.id.btn_preDesing:
        // The preset tab leaves menuMode as it was.
        hideAllPanels();
        findViewById(R.id.gridview_preDesignText).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_preDesing).setBackgroundResource(R.drawable.btn_predesing_hover);
        break;

      case R.id.btn_textColor:
        menuMode = 2;
        hideAllPanels();
        findViewById(R.id.colorLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_textColor).setBackgroundResource(R.drawable.btn_text_paint_hover);
        break;

      case R.id.btn_textStyle:
        menuMode = 3;
        // Unless emboss is on, entering the shadow tab redraws the shadow at radius 2, not
        // shadowRadius, with the current offset and colour, so a shadow removed by the none button
        // appears again.
        if (!embossMode)
          previewText.setShadowLayer(2, shadowOffset, shadowOffset, Color.parseColor(shadowColor));
        hideAllPanels();
        findViewById(R.id.textStyleLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_textStyle).setBackgroundResource(R.drawable.btn_text_shawod_hover);
        break;

      case R.id.btn_textBg:
        menuMode = 4;
        hideAllPanels();
        findViewById(R.id.TextbackgroundLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_textBg).setBackgroundResource(R.drawable.btn_text_bg_hover);
        break;

      case R.id.btn_emboss:
        // The selected option button gets #2d343c and the other two get #363e48; the shadow and
        // none cases do the same.
        findViewById(R.id.btn_shadow).setBackgroundColor(Color.parseColor("#363e48"));
        findViewById(R.id.btn_none).setBackgroundColor(Color.parseColor("#363e48"));
        findViewById(R.id.btn_emboss).setBackgroundColor(Color.parseColor("#2d343c"));
        // Set on every API level, so from API 26 on the seek bars stop moving the shadow even
        // though only the toast below is shown.
        embossMode = true;
        if (sdkVersion < Build.VERSION_CODES.O) {
          try {
            previewText.getPaint().clearShadowLayer();
            EmbossMaskFilter emboss =
                new EmbossMaskFilter(new float[] {1f, 5f, 1f}, 0.5f, 10, 7.5f);
            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            previewText.getPaint().setMaskFilter(emboss);
          } catch (Exception e) {

          }
        } else {
          Toast.makeText(this, "Sorry, This Emboss Feature is not supported in your device!!",
              Toast.LENGTH_SHORT).show();
        }
        break;

      case R.id.btn_shadow:
        findViewById(R.id.btn_emboss).setBackgroundColor(Color.parseColor("#363e48"));
        findViewById(R.id.btn_none).setBackgroundColor(Color.parseColor("#363e48"));
        findViewById(R.id.btn_shadow).setBackgroundColor(Color.parseColor("#2d343c"));
        embossMode = false;
        // Removes any emboss before the shadow is redrawn with the stored radius, offset and
        // colour.
        previewText.getPaint().setMaskFilter(null);
        previewText.setShadowLayer(shadowRadius, shadowOffset, shadowOffset,
            Color.parseColor(shadowColor));
        break;

      case R.id.btn_none:
        findViewById(R.id.btn_emboss).setBackgroundColor(Color.parseColor("#363e48"));
        findViewById(R.id.btn_shadow).setBackgroundColor(Color.parseColor("#363e48"));
        findViewById(R.id.btn_none).setBackgroundColor(Color.parseColor("#2d343c"));
        embossMode = false;
        previewText.getPaint().setMaskFilter(null);
        // Radius 0 removes the shadow but keeps shadowOffset and shadowColor for the next shadow.
        previewText.setShadowLayer(0, shadowOffset, shadowOffset, Color.parseColor(shadowColor));
        break;


      case R.id.btn_normalfont:
        // setPaintFlags(0) clears every paint flag, underline and strike-through included, so each
        // style button replaces the previous decoration rather than adding to it.
        previewText.setPaintFlags(0);
        previewText.invalidate();
        // Typeface.create with NORMAL builds a plain variant of the current family. The other
        // cases pass the style to setTypeface, which may synthesise bold or skew when the family
        // lacks that style.
        previewText.setTypeface(Typeface.create(previewText.getTypeface(), Typeface.NORMAL));
        previewText.invalidate();
        resetStyleButtons();
        findViewById(R.id.btn_normalfont).setBackgroundResource(
            R.drawable.btn_text_style_regular_hover);
        break;

      case R.id.btn_boldfont:
        previewText.setPaintFlags(0);
        previewText.setTypeface(previewText.getTypeface(), Typeface.BOLD);
        previewText.invalidate();
        resetStyleButtons();
        findViewById(R.id.btn_boldfont).setBackgroundResource(R.drawable.btn_text_style_bold_hover);
        break;

      case R.id.btn_italicfont:
        previewText.setPaintFlags(0);
        previewText.setTypeface(previewText.getTypeface(), Typeface.ITALIC);
        previewText.invalidate();
        resetStyleButtons();
        findViewById(R.id.btn_italicfont).setBackgroundResource(
            R.drawable.btn_text_style_italic_hover);
        break;

      case R.id.btn_bolditalicfont:
        previewText.setPaintFlags(0);
        previewText.setTypeface(previewText.getTypeface(), Typeface.BOLD_ITALIC);
        previewText.invalidate();
        resetStyleButtons();
        findViewById(R.id.btn_bolditalicfont).setBackgroundResource(
            R.drawable.btn_text_style_italic_bold_hover);
        break;

      case R.id.btn_underlinefont:
        previewText.setPaintFlags(0);
        // The flags were just cleared, so the result is underline alone, while the typeface style
        // set by an earlier button stays.
        previewText.setPaintFlags(previewText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        previewText.invalidate();
        resetStyleButtons();
        findViewById(R.id.btn_underlinefont).setBackgroundResource(
            R.drawable.btn_text_style_underline_hover);
        break;

      case R.id.btn_strikefont:
        previewText.setPaintFlags(0);
        previewText.setPaintFlags(previewText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        previewText.invalidate();
        resetStyleButtons();
        findViewById(R.id.btn_strikefont).setBackgroundResource(R.drawable.btn_text_style_stike_hover);
        break;

      // Switches between the normal and advanced colour panels and marks the chosen button.
      case R.id.btn_color_normal:
        findViewById(R.id.btn_color_advance).setBackgroundColor(Color.parseColor("#363e48"));
        findViewById(R.id.btn_color_normal).setBackgroundColor(Color.parseColor("#2d343c"));
        findViewById(R.id.layout_color_advance).setVisibility(View.GONE);
        findViewById(R.id.layout_color_normal).setVisibility(View.VISIBLE);
        break;

      case R.id.btn_color_advance:
        findViewById(R.id.btn_color_normal).setBackgroundColor(Color.parseColor("#363e48"));
        findViewById(R.id.btn_color_advance).setBackgroundColor(Color.parseColor("#2d343c"));
        findViewById(R.id.layout_color_advance).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_color_normal).setVisibility(View.GONE);
        break;

      case R.id.btn_cancel:
        // Closes without sending any image back.
        finish();
        break;

      case R.id.btn_done:
        Bitmap captured = captureTextBitmap();
        // The image is reloaded from the outputFile that captureTextBitmap has just written. When
        // it could not be written, a copy of the capture is used, as the view's cache goes with it.
        Bitmap bitmapFromFile = BitmapFactory.decodeFile(outputFile.getAbsolutePath());
        if (bitmapFromFile == null)
          bitmapFromFile = captured.copy(Bitmap.Config.ARGB_8888, false);
        // selectCode 7 sends the drawable to NormalMainActivity and any other value sends it to
        // MainActivity, both through a static method.
        if (this.selectCode == 7)
          NormalMainActivity.addTextDrawable(new BitmapDrawable(bitmapFromFile));
        else
          MainActivity.addTextDrawable(new BitmapDrawable(bitmapFromFile));
        // The activity is finished first; the interstitial is then shown only when it has loaded
        // and has not been invalidated.
        this.finish();
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
          if (!interstitialAd.isAdInvalidated()) {
            interstitialAd.show();
          }
        }
        break;

      case R.id.btn_edittext_done:
        // The text is set as a plain String, so per-letter spans are dropped while the paint's
        // shader, shadow and typeface stay; a preset or colour tap is needed to colour the new
        // letters again.
        editDialog.dismiss();
        previewText.setText(dialogEditText.getText().toString());
        // Both views get the same text, but only the preview carries the styles.
        demoTextView.setText(dialogEditText.getText().toString());
        break;

      case R.id.btn_edittext_cancel:
        editDialog.dismiss();
        break;
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Sets up the screen in a fixed order: window flags and layout, then ads, listeners, views,
   * colours and galleries, the output file, fonts and the activity field, and finally the first
   * style.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // requestWindowFeature must come before setContentView, which Android enforces.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_text);

    /* Facebook Interstitial Ad */
    interstitialAd = new InterstitialAd(this, getString(R.string.FB_INTRESTITIAL_ADUNIT_ID));
    interstitialAd.setAdListener(new InterstitialAdLogger(this));
    interstitialAd.loadAd();

    // A 50 dp banner is placed in banner_container and loaded right away.
    bannerAd = new AdView(this, getString(R.string.FB_BANNER_ADUNIT_ID), AdSize.BANNER_HEIGHT_50);
    LinearLayout adContainer = findViewById(R.id.banner_container);
    adContainer.addView(bannerAd);
    bannerAd.loadAd();


    sdkVersion = Build.VERSION.SDK_INT;
    // getExtras() returns null when the launching intent has no extras, which makes this line
    // throw; with extras but no SelectObjectCode key, selectCode is 0.
    selectCode = getIntent().getExtras().getInt("SelectObjectCode");
    findViewById(R.id.inputKet).setOnClickListener(this);
    findViewById(R.id.btn_font).setOnClickListener(this);
    findViewById(R.id.btn_normalfont).setOnClickListener(this);
    findViewById(R.id.btn_boldfont).setOnClickListener(this);
    findViewById(R.id.btn_italicfont).setOnClickListener(this);
    findViewById(R.id.btn_bolditalicfont).setOnClickListener(this);
    findViewById(R.id.btn_underlinefont).setOnClickListener(this);
    findViewById(R.id.btn_strikefont).setOnClickListener(this);
    findViewById(R.id.btn_emboss).setOnClickListener(this);
    findViewById(R.id.btn_shadow).setOnClickListener(this);
    findViewById(R.id.btn_none).setOnClickListener(this);


    findViewById(R.id.btn_color_advance).setOnClickListener(this);
    findViewById(R.id.btn_color_normal).setOnClickListener(this);

    findViewById(R.id.btn_preDesing).setOnClickListener(this);
    findViewById(R.id.btn_textColor).setOnClickListener(this);
    findViewById(R.id.btn_textStyle).setOnClickListener(this);
    findViewById(R.id.btn_textBg).setOnClickListener(this);
    findViewById(R.id.btn_done).setOnClickListener(this);
    findViewById(R.id.btn_cancel).setOnClickListener(this);

    activityCode = getIntent().getIntExtra("activityCode", 1);

    // textLayout gets background, padding and alpha changes, while saveLayout is the view that
    // gets captured.
    textLayout = findViewById(R.id.textviewLayout);
    saveLayout = findViewById(R.id.textSaveLayout);

    // Stored in the static field that all style code writes through.
    previewText = findViewById(R.id.textView);
    demoTextView = findViewById(R.id.textViewDemo);


    colorAdapter = new ColorAdapter(this);
    // Loaded before the colour fields below and before any preset reads an index.
    colorArray = getResources().getStringArray(R.array.colorArray);
    gradientColorA = colorArray[11];
    gradientColorB = colorArray[12];
    shaderColorA = colorArray[15];
    shaderColorB = colorArray[16];
    // shadowColor needs a value before any shadow call, since Color.parseColor cannot take null.
    shadowColor = colorArray[0];

    // The shader, multi-colour and preset pickers use listeners declared in this class; the font,
    // colour and background galleries get their own listener objects.
    Gallery fontGallery = findViewById(R.id.fontGallery);
    fontGallery.setAdapter(new FontAdapter(this));
    fontGallery.setOnItemClickListener(new FontPickerClickListener(this));

    Gallery shaderGallery = findViewById(R.id.shaderGallery);
    shaderGallery.setAdapter(new PatternAdapter2(this));
    shaderGallery.setOnItemClickListener(shaderListener);

    Gallery multiColorGallery = findViewById(R.id.fontMultiColorGallery);
    multiColorGallery.setAdapter(new MultiColorAdapter(this));
    multiColorGallery.setOnItemClickListener(multiColorListener);

    Gallery gradientColorGallery = findViewById(R.id.fontGradientGallery);
    gradientColorGallery.setAdapter(new GradientAdapter(this));
    gradientColorGallery.setOnItemClickListener(new ColorPairClickListener(this));

    Gallery textColorGallery = findViewById(R.id.colorGallery);
    // The same colorAdapter serves this gallery and the next two.
    textColorGallery.setAdapter(colorAdapter);
    textColorGallery.setOnItemClickListener(new FontPickerClickListener(this));

    Gallery textColorGalleryBg = findViewById(R.id.colorGalleryBg);
    textColorGalleryBg.setAdapter(colorAdapter);
    textColorGalleryBg.setOnItemClickListener(new FontPickerClickListener(this));

    Gallery shadowColorGallery = findViewById(R.id.shadowcolorGallery);
    shadowColorGallery.setAdapter(colorAdapter);
    shadowColorGallery.setOnItemClickListener(new BackgroundPickerClickListener(this));

    Gallery textBgGallery = findViewById(R.id.patternGallery);
    textBgGallery.setAdapter(new PatternAdapter(this));
    textBgGallery.setOnItemClickListener(new BackgroundPickerClickListener(this));

    SeekBar textSeekBar = findViewById(R.id.seekBar);
    textSeekBar.setOnSeekBarChangeListener(this);

    SeekBar textOpacitySeekBar = findViewById(R.id.textOpacitySeekBar);
    textOpacitySeekBar.setOnSeekBarChangeListener(this);

    SeekBar paddingSeekBar = findViewById(R.id.paddingSeekBar);
    paddingSeekBar.setOnSeekBarChangeListener(this);

    SeekBar bgOpacitySeekBar = findViewById(R.id.bgOpacitySeekBar);
    bgOpacitySeekBar.setOnSeekBarChangeListener(this);

    SeekBar shadowXYSeekBar = findViewById(R.id.shadwoXYSeekBar);
    shadowXYSeekBar.setOnSeekBarChangeListener(this);

    SeekBar shadowRadiusSeekBar = findViewById(R.id.shadowRadiosSeekBar);
    shadowRadiusSeekBar.setOnSeekBarChangeListener(this);

    // Prepared here, so outputFile is set before the done case or onDestroy read it.
    prepareOutputFile();

    // Loaded before the applyTextStyle call below, which reads it.
    fontFamilies = getResources().getStringArray(R.array.FontFamily);

    // Set before any preset runs, since applyPreset reads resources through this field.
    activity = this;

    GridView presetGrid = findViewById(R.id.gridview_preDesignText);
    presetGrid.setAdapter(new PreDesignAdapter(this));
    presetGrid.setOnItemClickListener(presetListener);

    try {
      // Style 6 gives dark blue letters, embossed below API 26. Any exception is logged with a
      // fixed message, and the preview keeps its layout defaults.
      applyTextStyle(6);
    } catch (Exception e) {
      Log.i("Hello", "hello");
    }

  }

  @Override
  protected void onDestroy() {
    // Removes the captured image file; any exception is swallowed, so the ads are still destroyed.
    try {
      if (outputFile.exists())
        outputFile.delete();
    } catch (Exception e) {

    }
     if (bannerAd != null) {
         bannerAd.destroy();
     }
     if (interstitialAd != null) {
         interstitialAd.destroy();
     }
    super.onDestroy();

  }


  @Override
  public void onPause() {
    super.onPause();
  }


  /**
   * Each seek bar updates one property; the two shadow bars do nothing while embossMode is set.
   */
  @SuppressLint("NewApi")
  @Override
  public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
    switch (seekBar.getId()) {
      case R.id.seekBar:
        // The new textSize is used by the next gradient that is built, while a shader already on
        // the paint keeps the height it was made with.
        textSize = value;
        previewText.setTextSize(textSize);
        demoTextView.setTextSize(textSize);
        break;

      case R.id.textOpacitySeekBar:
        try {
          // value / 100f maps progress to alpha, so 50 gives 0.5 and 100 gives full opacity.
          previewText.setAlpha(value / 100f);
        } catch (Exception e) {

        }
        break;

      case R.id.paddingSeekBar:
        // Equal padding in pixels on all four sides.
        textLayout.setPadding(value, value, value, value);
        break;

      case R.id.shadwoXYSeekBar:
        if (embossMode)
          break;
        // Integer division maps progress to an offset of value / 5 - 10, so 0 gives -10, 23 gives
        // -6, 50 gives 0 and 100 gives 10.
        shadowOffset = value / 5 - 10;
        previewText.setShadowLayer(shadowRadius, shadowOffset, shadowOffset,
            Color.parseColor(shadowColor));
        previewText.invalidate();
        break;

      case R.id.shadowRadiosSeekBar:
        if (embossMode)
          break;
        // Integer division, so 12 gives 2 and any value below 5 gives 0, which removes the shadow.
        shadowRadius = value / 5;
        previewText.setShadowLayer(shadowRadius, shadowOffset, shadowOffset,
            Color.parseColor(shadowColor));
        previewText.invalidate();
        break;

      case R.id.bgOpacitySeekBar:
        try {
          // Same mapping as the text opacity bar, applied to the whole text layout.
          textLayout.setAlpha(value / 100f);
        } catch (Exception e) {

        }
        break;

      default:
        break;

    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }


  @Override
  protected void onStart() {
    super.onStart();
  }


  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }
}
