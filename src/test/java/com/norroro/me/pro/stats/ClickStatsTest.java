/*
 * Tests ClickStats against the click_app shared preferences. recordClick increments a long stored
 * per package name. loadClickedApps filters and orders the given app list and sets each kept app's
 * count on it. refresh can be called before any load without throwing.
 */
package com.norroro.me.pro.stats;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.norroro.me.pro.model.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClickStatsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static AppInfo app(String packageName) {
        AppInfo app = new AppInfo();
        app.setPackageName(packageName);
        return app;
    }

    @Test
    public void recordClickCountsFromZeroInTheClickAppPreferences() {
        ClickStats.recordClick(context, "a");
        ClickStats.recordClick(context, "a");
        assertEquals(2, context.getSharedPreferences("click_app", Context.MODE_PRIVATE).getLong("a", 0));
    }

    @Test
    public void loadClickedAppsKeepsClickedOnesMostClickedFirstWithTheirCounts() {
        AppInfo never = app("never"), once = app("once"), twice = app("twice");
        ClickStats.recordClick(context, "once");
        ClickStats.recordClick(context, "twice");
        ClickStats.recordClick(context, "twice");

        // never has no stored count and is dropped, twice with 2 comes before once with 1, and the
        // counts are set on the passed-in objects themselves.
        List<AppInfo> clicked = new ClickStats().loadClickedApps(context, Arrays.asList(never, once, twice));

        assertEquals(Arrays.asList(twice, once), clicked);
        assertEquals(2, twice.getClickCount());
        assertEquals(1, once.getClickCount());
    }

    @Test
    public void refreshBeforeAnyLoadDoesNothing() {
        // The test passes as long as this call throws nothing.
        new ClickStats().refresh(context);
    }
}
