/*
 * Robolectric tests of the launcher's btn_frame and btn_normal picks. Each test builds whichever
 * activity the manifest names as launcher and clicks a button. It then checks that an image
 * GET_CONTENT request went out and answers with a file URI to a 30x20 PNG in a temp file. A
 * successful pick must load the photo into the chosen editor's static sourceBitmap and start that
 * editor. A cancelled pick must start nothing and load nothing.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.dalvaria.memorable.photo.frame.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {
  /** The app's launcher screen, built from the manifest's launch intent, with one button clicked. */
  static ShadowActivity launchAndClick(int buttonId) throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // The class is resolved by name from the launch intent, so the test follows the manifest;
    // asSubclass throws if that class is not an Activity.
    Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
        .asSubclass(Activity.class), launch).setup().get();
    activity.findViewById(buttonId).performClick();
    return shadowOf(activity);
  }

  /** Picks a 30x20 cyan PNG written by the test; returns the screen the pick opened. */
  static Intent pick(int buttonId) throws Exception {
    File file = File.createTempFile("photo", ".png");
    Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
    photo.eraseColor(Color.CYAN);
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG at quality 100 is lossless, so the decoded pixels stay exactly cyan and assertPhoto
      // can compare them for equality.
      photo.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    ShadowActivity picker = launchAndClick(buttonId);
    Intent request = picker.getNextStartedActivity();
    assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
    assertEquals("image/*", request.getType());
    // receiveResult delivers the answer to the picker as though the chooser had returned this URI.
    picker.receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    // The request was already taken off the started-activity queue, so this returns what the
    // result handler started, or null.
    return picker.getNextStartedActivity();
  }

  static void assertPhoto(Bitmap bitmap) {
    assertEquals(30, bitmap.getWidth());
    assertEquals(20, bitmap.getHeight());
    // The 30x20 size and the cyan centre pixel show the photo was decoded at its full size.
    assertEquals(Color.CYAN, bitmap.getPixel(15, 10));
  }

  @Test
  public void framePickShowsThePhotoOnTheCutOutScreenWithTheHintRunning() throws Exception {
    Intent next = pick(R.id.btn_frame);
    assertEquals(CutOffEraserActivity.class.getName(), next.getComponent().getClassName());
    assertPhoto(CutOffEraserActivity.sourceBitmap);

    CutOffEraserActivity cutOff = Robolectric.buildActivity(CutOffEraserActivity.class, next).setup().get();
    // Idling lets posted work run, so the hint animation has had its chance to start before
    // isRunning is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(CutOffEraserActivity.sourceBitmap, cutOff.traceView.bitmap);
    ImageView hint = cutOff.findViewById(R.id.hint_view);
    assertTrue(((AnimationDrawable) hint.getDrawable()).isRunning());
  }

  @Test
  public void normalPickOpensNormalMainWithThePhoto() throws Exception {
    Intent next = pick(R.id.btn_normal);
    assertEquals(NormalMainActivity.class.getName(), next.getComponent().getClassName());
    assertPhoto(NormalMainActivity.sourceBitmap);
  }

  @Test
  public void cancelledPickOpensNothing() throws Exception {
    for (int buttonId : new int[] {R.id.btn_frame, R.id.btn_normal}) {
      // Both statics are cleared on each pass, so a photo left by the earlier button or another
      // test cannot meet the null checks.
      CutOffEraserActivity.sourceBitmap = null;
      NormalMainActivity.sourceBitmap = null;
      ShadowActivity picker = launchAndClick(buttonId);
      // A cancelled result carries no data intent.
      picker.receiveResult(picker.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
      assertNull(picker.getNextStartedActivity());
      assertNull(CutOffEraserActivity.sourceBitmap);
      assertNull(NormalMainActivity.sourceBitmap);
    }
  }
}
