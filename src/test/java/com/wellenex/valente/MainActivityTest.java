/*
 * Robolectric checks of the built activity and its packaged resources: the switch from launch
 * theme to runtime theme, the default EditText styling, settings read back through their resource
 * names, bitmap widths, and the icon font header. Each test instance builds one activity, and the
 * helpers share its Resources.
 */
package com.wellenex.valente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.widget.EditText;
import java.io.DataInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * setup() drives the activity through create, start and resume, so the setTheme call in onCreate
   * has already run.
   */
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  private final Resources res = activity.getResources();

  private static int windowBackground(Resources.Theme theme) {
    TypedValue value = new TypedValue();
    // Passing true follows references, so resourceId names the final drawable rather than an
    // intermediate attribute.
    theme.resolveAttribute(android.R.attr.windowBackground, value, true);
    return value.resourceId;
  }

  @Test
  public void launchesUnderSplashThenAppTheme() throws Exception {
    assertEquals("Valente", activity.getTitle());
    // The manifest-declared theme stays the splash theme even after onCreate replaces the runtime
    // theme.
    int launch = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme;
    assertEquals(R.style.Theme_App_SplashScreen, launch);
    Resources.Theme splash = res.newTheme();
    splash.applyStyle(launch, true);
    assertEquals(R.drawable.splashscreen, windowBackground(splash));
    assertNotEquals(R.drawable.splashscreen, windowBackground(activity.getTheme()));
  }

  @Test
  public void textInputTakesResetEditText() {
    EditText input = new EditText(activity);
    assertEquals(0, input.getPaddingLeft());
    // Comparing constant states checks that both drawables come from the same resource, since
    // getDrawable returns a new instance on each call.
    assertEquals(activity.getDrawable(R.drawable.rn_edit_text_material).getConstantState(),
        input.getBackground().getConstantState());
  }

  private String setting(int id) {
    TypedValue value = new TypedValue();
    // Converts the id to its name and back, so the test fails if the name lookup finds a different
    // entry; coerceToString turns an integer such as 8081 into text.
    res.getValue(res.getIdentifier(res.getResourceName(id), null, null), value, true);
    return value.coerceToString().toString();
  }

  @Test
  public void settingsResolveByIdAndName() {
    assertEquals("contain", setting(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", setting(R.string.expo_splash_screen_status_bar_translucent));
    assertEquals("light", setting(R.string.expo_system_ui_user_interface_style));
    assertEquals("8081", setting(R.integer.react_native_dev_server_port));
    // getIdentifier returns 0 for an unknown name instead of throwing.
    assertEquals(0, res.getIdentifier("expo_missing", "string", "com.wellenex.valente"));
  }

  @Test
  public void bundledImagesDecodeAtTheirSize() {
    assertEquals(48, BitmapFactory.decodeResource(res, R.drawable.node_modules_exporouter_assets_error).getWidth());
    assertEquals(1, BitmapFactory.decodeResource(res, R.drawable.assets_isologo).getWidth());
  }

  @Test
  public void iconFontIsTrueType() throws Exception {
    // readInt reads big-endian, and 0x00010000 is the sfnt version tag that opens a TrueType font.
    assertEquals(0x00010000, new DataInputStream(res.openRawResource(
        R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign)).readInt());
  }
}
