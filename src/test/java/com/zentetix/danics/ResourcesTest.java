/*
 * Checks under Robolectric that the generated resource ids and the packaged resources agree. One
 * test walks every nested class of R by reflection and checks that each field's id resolves back
 * to a name built from package, class and field. The other reads the app label, the splash theme
 * background and the dev server settings through those ids.
 */
package com.zentetix.danics;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdResolvesToItsTypeAndName() throws Exception {
    Resources res = context.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Fields are static, so no instance is passed.
        int id = field.getInt(null);
        // Style names keep dots while Java fields use underscores, so Theme_App_SplashScreen maps
        // back to Theme.App.SplashScreen.
        String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals("com.zentetix.danics:" + type.getSimpleName() + "/" + name, res.getResourceName(id));
      }
    }
  }

  @Test
  public void appPartsReadThroughTheIds() {
    assertEquals(context.getString(R.string.app_name),
        context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    context.setTheme(R.style.Theme_App_SplashScreen);
    TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
    // The cast requires the theme's windowBackground to be a plain colour drawable.
    assertEquals(context.getColor(R.color.splashscreen_background), ((ColorDrawable) a.getDrawable(0)).getColor());
    a.recycle();
    // Expected dev server values are pinned here, so changing those resources breaks this test.
    assertEquals("localhost", context.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, context.getResources().getInteger(R.integer.react_native_dev_server_port));
  }
}
