/*
 * Shows how often each launched app has been opened: a pie chart of the per-app click counts, a
 * vertical list with each app's count, and the overall total. The fragment binds to LiteAppService
 * in onCreateView. Once it is connected, it takes the service's launched-app list and runs
 * setupList, which sums the counts, feeds them to the pie, rebuilds the list adapter and writes
 * the total. onResume repeats that load whenever the service is already known. Tapping a row
 * starts the app and records the tap through ClickStats.
 */
package com.norroro.me.pro.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norroro.me.pro.R;
import com.norroro.me.pro.adapter.AppAdapter;
import com.norroro.me.pro.model.AppInfo;
import com.norroro.me.pro.service.LiteAppService;
import com.norroro.me.pro.stats.ClickStats;
import com.norroro.me.pro.view.LitePieView;

import java.util.ArrayList;
import java.util.List;

public class LiteStatistic extends Fragment {
    @BindView(R.id.pv_content)
    LitePieView pvContent;

    @BindView(R.id.tv_click_count)
    TextView tvClickCount;

    private RecyclerView recyclerView;
    private AppAdapter adapter;

    private List<AppInfo> apps = new ArrayList<>();
    /**
     * Sum of clickCount over apps, recomputed at the start of each setupList and shown in
     * tvClickCount.
     */
    private long totalClicks;

    private LiteAppService appService;
    private ServiceConnection serviceConnection;
    Unbinder unbinder;

    /**
     * For counts 3, 5 and 2 the total is 10; an empty list leaves it at 0.
     */
    private void computeTotalClicks() {
        totalClicks = 0;
        for (AppInfo app : apps) {
            totalClicks += app.getClickCount();
        }
    }

    private void setupList() {
        computeTotalClicks();
        // Parts are passed in list order, so slice i of the pie belongs to the app in row i.
        pvContent.setParts(getClickCounts());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AppAdapter(apps, R.layout.statistical_click) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ImageView iconView = (ImageView) holder.getView(R.id.iv_app);
                TextView nameView = (TextView) holder.getView(R.id.tv_name);
                TextView countView = (TextView) holder.getView(R.id.tv_count);
                AppInfo app = apps.get(position);
                iconView.setImageDrawable(app.getIcon());
                nameView.setText(app.getLabel());
                // A count of 7 shows as x 7.
                countView.setText("x " + app.getClickCount());
            }
        };
        adapter.setOnItemClickListener(new AppAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                String packageName = apps.get(pos).getPackageName();
                launchApp(getContext(), packageName);
                ClickStats.recordClick(getContext(), packageName);
                // recordClick only changes the stored count; the AppInfo here keeps its old value,
                // so the row keeps showing it until apps is replaced by a new load.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        tvClickCount.setText(String.valueOf(totalClicks));
    }

    /**
     * Returns one count per app in list order; counts 4 and 1 give {4, 1}, and an empty list gives
     * an empty array.
     */
    private long[] getClickCounts() {
        long[] clicks = new long[apps.size()];
        for (int i = 0; i < clicks.length; i++) {
            clicks[i] = apps.get(i).getClickCount();
        }
        return clicks;
    }

    private void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null once the app is uninstalled or has no launcher activity; then nothing starts.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.statistic, container, false);
        recyclerView = v.findViewById(R.id.rv_click_apps);
        // A view created again after onDestroyView binds anew, so the earlier binding is released.
        if (serviceConnection != null) {
            getActivity().unbindService(serviceConnection);
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                appService = ((LiteAppService.LocalBinder) service).getService();
                apps = appService.getLaunchedApps();
                setupList();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        getActivity().bindService(new Intent(getActivity(), LiteAppService.class),
                serviceConnection, Context.BIND_AUTO_CREATE);
        // Binding after bindService still comes before setupList, because the connection callback
        // cannot run on the main thread until this method has returned.
        unbinder = ButterKnife.bind(this,v);
        return v;
    }

    // Reload the list once the service is already bound
    @Override
    public void onResume() {
        super.onResume();
        // appService is null until the first connection callback, and that callback builds the
        // list itself; later resumes rebuild the pie, adapter and total from a fresh load.
        if (appService != null) {
            apps = appService.getLaunchedApps();
            setupList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
       unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (serviceConnection != null) {
            getActivity().unbindService(serviceConnection);
        }
    }
}
