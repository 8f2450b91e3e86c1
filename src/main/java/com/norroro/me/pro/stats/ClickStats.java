/*
 * Keeps per-app click counts in the private SharedPreferences file click_app, keyed by package
 * name. The static recordClick bumps one count. An instance takes a list of apps through
 * loadClickedApps, keeps those whose stored count is non-zero with that count set, and sorts them
 * most-clicked first; refresh rebuilds that result from the same list.
 */
package com.norroro.me.pro.stats;

import android.content.Context;
import android.content.SharedPreferences;

import com.norroro.me.pro.model.AppInfo;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ClickStats {
    private static final String FILENAME = "click_app";
    private List<AppInfo> allApps;
    private List<AppInfo> clickedApps;

    public static void recordClick(Context context, String packageName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit();
        long clickCount = getClickCount(context, packageName);
        // A stored count of 4 becomes 5; a package with no entry reads as 0 and is stored as 1.
        editor.putLong(packageName, ++clickCount).apply();
    }

    private static long getClickCount(Context context, String packageName) {
        SharedPreferences preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        return preferences.getLong(packageName, 0);
    }

    private void updateClickedApps(Context context) {
        clickedApps.clear();
        for (AppInfo app : allApps) {
            long clickCount = getClickCount(context, app.getPackageName());
            if (clickCount != 0) {
                // Updates the caller's AppInfo objects in place, since allApps is the very list
                // passed to loadClickedApps.
                app.setClickCount(clickCount);
                clickedApps.add(app);
            }
        }
        // AppInfo.compareTo puts higher counts first; Collections.sort is stable, so equal counts
        // keep their order from allApps.
        Collections.sort(clickedApps);
    }

    public List<AppInfo> loadClickedApps(Context context, List<AppInfo> allApps) {
        this.allApps = allApps;
        clickedApps = new LinkedList<>();
        updateClickedApps(context);
        return clickedApps;
    }

    public void refresh(Context context) {
        // Before loadClickedApps has run there is no list, and nothing happens.
        if (allApps != null) {
            updateClickedApps(context);
        }
    }
}
