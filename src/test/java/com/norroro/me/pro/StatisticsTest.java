/*
 * Tests the statistics page end to end. setUp installs three messengers and records clicks for two
 * of them before the app starts, then starts the main activity and takes the LiteStatistic
 * fragment's view. The tests read rows of the click list and the total click count, and check what
 * tapping a row starts and records.
 */
package com.norroro.me.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norroro.me.pro.activity.MainActivity;
import com.norroro.me.pro.fragment.LiteStatistic;
import com.norroro.me.pro.stats.ClickStats;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private ActivityController<MainActivity> controller;
    private View page;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Phone.install("com.whatsapp", "WhatsApp");
        Phone.install("org.telegram.messenger", "Telegram");
        Phone.install("com.skype.raider", "Skype");
        // These clicks are stored before startMain, so the service's first load after its scan
        // already sees Telegram 1, Skype 3 and WhatsApp 0.
        ClickStats.recordClick(app, "org.telegram.messenger");
        for (int i = 0; i < 3; i++) {
            ClickStats.recordClick(app, "com.skype.raider");
        }
        controller = Phone.startMain();
        page = Phone.page(controller.get(), LiteStatistic.class).getView();
    }

    private String text(int position, int id) {
        RecyclerView list = page.findViewById(R.id.rv_click_apps);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLaunchedAppsMostClickedFirstAndReloadsOnResume() {
        // Skype's 3 clicks sort it above Telegram's 1, WhatsApp has none and is left out, and the
        // total 4 is 3 + 1.
        assertEquals("Skype", text(0, R.id.tv_name));
        assertEquals("x 3", text(0, R.id.tv_count));
        assertEquals("Telegram", text(1, R.id.tv_name));
        assertEquals("x 1", text(1, R.id.tv_count));
        assertEquals("4", ((TextView) page.findViewById(R.id.tv_click_count)).getText().toString());

        // These go straight into the preferences while the page is showing; the pause and resume
        // below are what the test relies on to show them.
        ClickStats.recordClick(controller.get(), "com.whatsapp");
        ClickStats.recordClick(controller.get(), "com.whatsapp");
        // Once the page reloads, WhatsApp has 2 clicks, between Skype's 3 and Telegram's 1, so it
        // moves to row 1 and the total becomes 3 + 2 + 1 = 6; idle drains the main looper before
        // the reads.
        controller.pause().resume();
        Phone.idle();

        assertEquals("WhatsApp", text(1, R.id.tv_name));
        assertEquals("x 2", text(1, R.id.tv_count));
        assertEquals("6", ((TextView) page.findViewById(R.id.tv_click_count)).getText().toString());
    }

    @Test
    public void tappingARowLaunchesTheAppAndCountsTheClick() {
        RecyclerView list = page.findViewById(R.id.rv_click_apps);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("org.telegram.messenger", started.getComponent().getPackageName());
        // The tap adds one to the click recorded in setUp, so Telegram goes from 1 to 2.
        assertEquals(2, controller.get().getSharedPreferences("click_app", Context.MODE_PRIVATE)
                .getLong("org.telegram.messenger", 0));
    }

    @Test
    public void tappingARowOfAnAppWithNoLauncherActivityStartsNothing() {
        shadowOf(controller.get().getPackageManager()).removeActivity(
                new ComponentName("org.telegram.messenger", "org.telegram.messenger.Main"));
        RecyclerView list = page.findViewById(R.id.rv_click_apps);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
