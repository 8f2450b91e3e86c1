/*
 * Unit tests for AppInfo. Its natural ordering puts higher click counts first, loadFromPackage on
 * a package that isn't installed yields an object with every field at its default, and a parcel
 * round trip carries only the label and the click count.
 */
package com.norroro.me.pro.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {
    private static AppInfo app(String label, long clicks) {
        AppInfo app = new AppInfo();
        app.setLabel(label);
        app.setClickCount(clicks);
        return app;
    }

    @Test
    public void orderPutsMoreClicksFirstAndEqualCountsTogether() {
        List<AppInfo> apps = new ArrayList<>();
        for (long clicks : new long[]{1, 5, 3, 5}) {
            apps.add(app("", clicks));
        }
        // Sorting {1, 5, 3, 5} gives {5, 5, 3, 1}, and the two fives compare as equal.
        Collections.sort(apps);
        long[] sorted = new long[apps.size()];
        for (int i = 0; i < sorted.length; i++) {
            sorted[i] = apps.get(i).getClickCount();
        }
        assertArrayEquals(new long[]{5, 5, 3, 1}, sorted);
        assertEquals(0, apps.get(0).compareTo(apps.get(1)));
    }

    @Test
    public void loadFromPackageOfAnAppNotInstalledIsEmpty() {
        // No package by this name was installed in the test, so the lookup finds nothing.
        AppInfo app = AppInfo.loadFromPackage(RuntimeEnvironment.getApplication(), "com.example.missing");
        assertNull(app.getLabel());
        assertNull(app.getIcon());
        assertNull(app.getPackageName());
        assertEquals(0, app.getClickCount());
    }

    @Test
    public void parcelKeepsLabelAndClickCountOnly() {
        AppInfo app = app("Skype", 7);
        app.setPackageName("com.skype.raider");
        Parcel parcel = Parcel.obtain();
        app.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        // The package name set above is not written to the parcel, so the copy's package name is
        // null.
        AppInfo copy = AppInfo.CREATOR.createFromParcel(parcel);
        assertEquals("Skype", copy.getLabel());
        assertEquals(7, copy.getClickCount());
        assertNull(copy.getPackageName());
    }
}
