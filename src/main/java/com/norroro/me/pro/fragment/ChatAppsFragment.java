/*
 * Shows the apps held in LiteAppService's cache as a three-column icon grid and starts an app when
 * its icon is tapped. onCreateView binds to the service, and only when the connection callback
 * delivers the service does the fragment take its cached list and build the adapter, so the grid
 * stays empty until then. A tap resolves the package's launch intent, counts the tap through
 * ClickStats and redraws the grid. The ServiceConnection is released in onDestroy, or earlier when
 * the view is created again.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norroro.me.pro.R;
import com.norroro.me.pro.adapter.AppAdapter;
import com.norroro.me.pro.model.AppInfo;
import com.norroro.me.pro.service.LiteAppService;
import com.norroro.me.pro.stats.ClickStats;

import java.util.ArrayList;
import java.util.List;

public class ChatAppsFragment extends Fragment {
    private RecyclerView recyclerView;
    private AppAdapter adapter;
    /**
     * Starts empty and is replaced by the service's list on connection; setupRecycler must run
     * after that replacement so the adapter is built over the new list.
     */
    private List<AppInfo> apps = new ArrayList<>();

    private LiteAppService appService;
    private ServiceConnection serviceConnection;
    private void setupRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is created on every call, with each cell showing the label and icon of its
        // app.
        adapter = new AppAdapter(apps, R.layout.chat_icon) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                TextView tvLabel = (TextView) holder.getView(R.id.tv_name);
                ImageView ivIcon = (ImageView) holder.getView(R.id.iv_app);
                tvLabel.setText(apps.get(position).getLabel());
                ivIcon.setImageDrawable(apps.get(position).getIcon());
            }
        };
        adapter.setOnItemClickListener(new AppAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                String packageName = apps.get(pos).getPackageName();
                launchApp(getContext(), packageName);
                // The tap is counted even when launchApp found no launch intent and started
                // nothing.
                ClickStats.recordClick(getContext(), packageName);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.chat_recycler, container, false);
        recyclerView = view.findViewById(R.id.rv_app_list);
        // A view created again after onDestroyView binds anew, so the earlier binding is released.
        if (serviceConnection != null) {
            getActivity().unbindService(serviceConnection);
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                appService = ((LiteAppService.LocalBinder) service).getService();
                apps = appService.getCachedApps();
                setupRecycler();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        // BIND_AUTO_CREATE starts the service if needed; onServiceConnected arrives later on the
        // main thread, after this method has returned the view.
        getActivity().bindService(new Intent(getActivity(), LiteAppService.class),
                serviceConnection, Context.BIND_AUTO_CREATE);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (serviceConnection != null) {
            getActivity().unbindService(serviceConnection);
        }
    }
}
