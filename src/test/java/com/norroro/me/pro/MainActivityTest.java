/*
 * Checks that the main activity's pager has three pages with the expected titles in order, and
 * that each page fragment has a view once the activity is set up.
 */
package com.norroro.me.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.norroro.me.pro.activity.MainActivity;
import com.norroro.me.pro.fragment.ChatAppsFragment;
import com.norroro.me.pro.fragment.LiteStatistic;
import com.norroro.me.pro.fragment.SocialSitesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsTheThreePagesWithTheirViews() throws Exception {
        Phone.install("com.whatsapp", "WhatsApp");
        // startMain creates the service, waits for its scan and registers its binder before the
        // activity starts, so the pages have a service to bind to.
        MainActivity activity = Phone.startMain().get();

        PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        String[] titles = new String[adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(adapter.getPageTitle(i));
        }
        assertArrayEquals(new String[]{"Chat apps", "Social sites", "Statistics"}, titles);
        for (Class<? extends Fragment> page : new Class[]{ChatAppsFragment.class, SocialSitesFragment.class, LiteStatistic.class}) {
            // Phone.page finds a fragment only if the pager has added it, and the offscreen limit
            // of 2 keeps all three pages attached.
            assertNotNull(page.getSimpleName(), Phone.page(activity, page).getView());
        }
    }
}
