/*
 * Tests the social-sites page and the web view it opens. The first test reads the grid's size and
 * first label, taps the second cell and checks that the intent targets LiteWebView. The second
 * test starts LiteWebView directly with a URL extra and checks what its WebView loaded.
 */
package com.norroro.me.pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.norroro.me.pro.activity.LiteWebView;
import com.norroro.me.pro.activity.MainActivity;
import com.norroro.me.pro.fragment.SocialSitesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialSitesTest {
    @Test
    public void gridShowsTheSitesAndTappingOneOpensItInTheWebView() throws Exception {
        MainActivity activity = Phone.startMain().get();
        GridView grid = Phone.page(activity, SocialSitesFragment.class).getView().findViewById(R.id.gv);

        assertEquals(48, grid.getAdapter().getCount());
        assertEquals("Facebook", ((TextView) grid.getChildAt(0).findViewById(R.id.tv)).getText().toString());

        // performItemClick goes through the grid's item click listener with position 1, the same
        // path as a user tapping the second cell.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getAdapter().getItemId(1));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiteWebView.class.getName(), started.getComponent().getClassName());
        assertEquals("https://twitter.com/login", started.getStringExtra("name"));
    }

    @Test
    public void webViewLoadsTheUrlItIsGiven() {
        Intent intent = new Intent().putExtra("name", "https://twitter.com/login");
        LiteWebView activity = Robolectric.buildActivity(LiteWebView.class, intent).setup().get();

        // LiteWebView sets the WebView itself as its content view, so it is the only child of the
        // content frame.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("https://twitter.com/login", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }
}
