/*
 * Shows a fixed grid of social and mail sites, each an icon with its name, and opens a tapped
 * site's URL in LiteWebView. siteNames, siteUrls and the image ids built in loadItems are parallel
 * arrays: the entry at one index in each belongs to the same site, and all three hold 48 entries.
 * onCreateView inflates the layout, looks up the grid and calls setupGrid. setupGrid builds the
 * item maps through loadItems before handing them to a SimpleAdapter.
 */
package com.norroro.me.pro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norroro.me.pro.R;
import com.norroro.me.pro.activity.LiteWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialSitesFragment extends Fragment {

    private GridView gridView;
    private SimpleAdapter adapter;
    private List<Map<String, Object>> items = new ArrayList<>();
    /**
     * Display names in grid order; index i must match siteUrls[i] and the icon at index i in
     * loadItems.
     */
    String[] siteNames = new String[]{"Facebook", "Twitter", "Instagram", "Snapchat", "Dailymotion", "VK", "Pinterest", "Outlook",
            "Gmail", "Quora", "Yahoo Messenger", "Aol", "Yandex mail", "Vine", "Badoo",
            "Flickr", "9gag", "Google+", "Zoosk", "Vimeo",
            "Linkedin", "Flipboard", "Topface", "My space", "Mocospace",
            "Tumblr", "Reddit", "Mail.ru", "Plenty of fish", "Buzzfeed", "Weheartit",
            "Yelp", "Soundcloud", "Fandango", "Cyworld", "Digg", "Classmates",
            "Matchandtalk", "Meetme", "Last.fm", "Twoo", "Box", "Ok", "Wayn", "Slack",
            "Netflix","Medium","Meetup"};
    Unbinder unbinder;
    /**
     * Addresses in the same order as siteNames; a tap at position i sends siteUrls[i].
     */
    String[]siteUrls=new String[]{"https://www.facebook.com/","https://twitter.com/login",
            "https://www.instagram.com/?hl=en",
            "https://accounts.snapchat.com/accounts/login",
            "http://www.dailymotion.com","https://vk.com/",
            "https://in.pinterest.com/",
            "https://outlook.live.com/owa/",
            "https://mail.google.com/mail/u/0/",
            "https://www.quora.com/",
            "https://messenger.yahoo.com/",
            "http://www.aol.in/",
            "https://mail.yandex.com/",
            "https://vine.co/","https://badoo.com/",
            "https://www.flickr.com/","http://9gag.com/",
            "https://plus.google.com/",
            "https://www.zoosk.com/","https://vimeo.com/",
            "https://in.linkedin.com/","https://flipboard.com/",
            "https://topface.com/","https://myspace.com/signin",
            "http://www.mocospace.com/","https://www.tumblr.com/","https://www.reddit.com/",
            "https://mail.ru/","http://www.pof.com/","https://www.buzzfeed.com/?country=in",
            "http://weheartit.com/","https://www.yelp.com/sf",
            "https://soundcloud.com/","http://www.fandango.com/",
            "http://www.cyworld.com/cymain/?f=cymain","http://digg.com/",
            "http://www.classmates.com/","https://www.matchandtalk.com/en/",
            "https://www.meetme.com/","https://www.last.fm/","https://www.twoo.com/",
            "https://www.box.com/home","https://ok.ru/","http://www2.wayn.com/",
            "https://slack.com/","https://www.netflix.com/in/","https://medium.com/",
            "https://www.meetup.com/"};

    private void setupGrid() {
        loadItems();
        // Each item map's image entry goes to the view R.id.iv and its text entry to R.id.tv;
        // SimpleAdapter treats an int bound to an ImageView as a drawable resource id.
        String from[] = {"image", "text"};
        int[] to = {R.id.iv, R.id.tv};
        adapter = new SimpleAdapter(getContext(), items, R.layout.free_gridview, from, to);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), LiteWebView.class);
                // The grid position indexes siteUrls directly, so tapping the third cell sends the
                // third URL, the one paired with Instagram; the URL travels under the extra key
                // name.
                intent.putExtra("name", siteUrls[position]);
                getContext().startActivity(intent);
            }
        });


    }

    /**
     * Rebuilds items as one map per site, holding the icon resource id under image and the site
     * name under text, in array order.
     */
    public void loadItems() {
        int[] image = new int[]{R.drawable.t, R.drawable.aj, R.drawable.z, R.drawable.ae, R.drawable.r, R.drawable.am, R.drawable.a9,
                R.drawable.a7, R.drawable.x, R.drawable.ab, R.drawable.ao, R.drawable.l, R.drawable.ap, R.drawable.al, R.drawable.m, R.drawable.v,
                R.drawable.j, R.drawable.y, R.drawable.ar, R.drawable.ak, R.drawable.a1, R.drawable.w, R.drawable.ah, R.drawable.a5, R.drawable.ai,
                R.drawable.ac, R.drawable.a2, R.drawable.k, R.drawable.o, R.drawable.an, R.drawable.aq, R.drawable.af, R.drawable.u, R.drawable.q,
                R.drawable.q, R.drawable.s, R.drawable.p, R.drawable.h, R.drawable.a8, R.drawable.a0, R.drawable.a_, R.drawable.n, R.drawable.aa,
                R.drawable.i, R.drawable.ad1, R.drawable.a6, R.drawable.a3, R.drawable.a4};
        String[] text = new String[siteNames.length];

        // Both loops run to image.length while text has siteNames.length slots, so image must not
        // be longer than siteNames; with 48 of each, every name is copied.
        for (int i = 0; i < image.length; i++) {
            text[i] = siteNames[i];
        }

        // A new list replaces items on every call, so loading again does not append duplicates;
        // setupGrid creates the adapter afterwards over this new list.
        items = new ArrayList<Map<String, Object>>();

        for (int j = 0; j < image.length; j++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("image", image[j]);
            item.put("text", text[j]);
            items.add(item);
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.free_main, container, false);
        gridView = v.findViewById(R.id.gv);
        setupGrid();
        // onDestroyView calls unbind on the object stored here.
        unbinder=ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
      unbinder.unbind();
    }
}
