/*
 * Robolectric test that starts whichever activity the manifest marks as launcher, then checks that
 * its view tree holds a drawer with content and list views and that its options menu carries a
 * settings item titled from string resources.
 */
package com.zz.wzw.cloud170912347;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsDrawerAndSettingsMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the layout is inflated before any view lookup.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        View drawer = activity.findViewById(R.id.drawer_layout);
        assertNotNull(drawer.findViewById(R.id.content_frame));
        assertNotNull(drawer.findViewById(R.id.list_fragment));
        RoboMenu menu = new RoboMenu(activity);
        // The fake menu receives the inflated items so they can be read back by id.
        assertTrue(activity.onCreateOptionsMenu(menu));
        MenuItem settings = menu.findItem(R.id.action_settings);
        assertEquals(activity.getString(R.string.action_settings), settings.getTitle());
    }
}
