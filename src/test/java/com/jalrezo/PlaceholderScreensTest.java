/*
 * Checks, under Robolectric, that each activity the app declares in a com.jalrezo package starts
 * and shows a root view whose tag is built from its package and class name. It also checks that
 * exactly 36 such activities were opened.
 */
package com.jalrezo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderScreensTest {
    @Test
    public void eachPlaceholderOpensWithItsOwnLayout() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> opened = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // Only app activities are started; the list also holds those of libraries and the
            // platform.
            if (!info.name.startsWith("com.jalrezo.")) continue;
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // For a class com.jalrezo.placeholder.pages.PagesBlankActivity this gives
            // pqchat_com_jalrezo_placeholder_pages_activity_pagesblank. replace drops every
            // "Activity" in the simple name, not just the suffix.
            String expected = "pqchat_" + type.getPackage().getName().replace('.', '_') + "_activity_"
                    + type.getSimpleName().replace("Activity", "").toLowerCase();
            assertEquals(expected, content.getChildAt(0).getTag());
            opened.add(info.name);
        }
        assertEquals(36, opened.size());
    }
}
