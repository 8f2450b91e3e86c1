/*
 * Robolectric tests for the chat-apps page. setUp installs two messengers and one other app,
 * starts the main activity after the service's scan is done, and finds the page's RecyclerView.
 * The tests check which apps appear, in what order, and what tapping a row starts and records.
 */
package com.norroro.me.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norroro.me.pro.activity.MainActivity;
import com.norroro.me.pro.fragment.ChatAppsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatAppsTest {
    private MainActivity activity;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        Phone.install("org.telegram.messenger", "Telegram");
        Phone.install("com.example.notes", "Notes");
        // WhatsApp is installed after Telegram yet is expected first below, so the order comes
        // from the scanner's list, not from install order; the notes app is not on that list and
        // must not appear.
        Phone.install("com.whatsapp", "WhatsApp");
        activity = Phone.startMain().get();
        grid = Phone.page(activity, ChatAppsFragment.class).getView().findViewById(R.id.rv_app_list);
    }

    private String label(int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name))
                .getText().toString();
    }

    @Test
    public void gridShowsTheInstalledMessengersInListOrder() {
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("WhatsApp", label(0));
        assertEquals("Telegram", label(1));
    }

    @Test
    public void tappingAnAppLaunchesItAndCountsTheClick() {
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.telegram.messenger", started.getComponent().getPackageName());
        // Each tap adds one to the long stored under the package name in the click_app
        // preferences, counting from zero.
        assertEquals(1, activity.getSharedPreferences("click_app", Context.MODE_PRIVATE)
                .getLong("org.telegram.messenger", 0));
    }

    @Test
    public void tappingAnAppWithNoLauncherActivityStartsNothing() {
        // This removes the only launcher activity that Phone.install registered, which leaves the
        // package with nothing to start.
        shadowOf(activity.getPackageManager()).removeActivity(
                new ComponentName("org.telegram.messenger", "org.telegram.messenger.Main"));
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
