/*
 * Hosts a swipeable pager of three fragments that are created once, along with the activity. The
 * adapter returns the same instance for each position and takes that page's title from the string
 * resource at the same index, so the two arrays must keep the same length and order.
 */
package com.norroro.me.pro.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.norroro.me.pro.R;
import com.norroro.me.pro.fragment.ChatAppsFragment;
import com.norroro.me.pro.fragment.LiteStatistic;
import com.norroro.me.pro.fragment.SocialSitesFragment;

/**
 * The launcher activity: three pages, chat apps, social sites and statistics.
 */
public class MainActivity extends FragmentActivity {
    /**
     * A fragment's index here is its position in the pager, and titles uses the same indexes.
     */
    private final Fragment[] pages = {new ChatAppsFragment(), new SocialSitesFragment(), new LiteStatistic()};
    private final int[] titles = {R.string.chat_apps, R.string.social_sites, R.string.statistics};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ViewPager pager = findViewById(R.id.pager);
        // All three pages stay alive, so each fragment binds the service once and unbinds it once.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The adapter never builds a fragment itself; each index from 0 to 2 maps to one
                // prebuilt instance.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
    }
}
