package com.norroro.me.pro.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.norroro.me.pro.model.AppInfo;
import com.norroro.me.pro.stats.AppScanner;
import com.norroro.me.pro.stats.ClickStats;
import com.norroro.me.pro.stats.ScanCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Scans for the installed messengers once, on creation, and keeps them; the launched apps are the
 * ones of those with clicks, most-clicked first. Both lists stay empty until the scan delivers.
 */
public class LiteAppService extends Service {
    private final IBinder binder = new LocalBinder();
    private final ClickStats clickStats = new ClickStats();
    private List<AppInfo> cachedApps = new ArrayList<>();
    private List<AppInfo> launchedApps = new ArrayList<>();

    public class LocalBinder extends Binder {
        public LiteAppService getService() {
            return LiteAppService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created on the main thread, so the scanner delivers there.
        new AppScanner().scanMessengers(this, new ScanCallback.ResultListener() {
            @Override
            public void onAppsFound(LinkedList<AppInfo> apps) {
                cachedApps = apps;
                launchedApps = clickStats.loadClickedApps(LiteAppService.this, apps);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public List<AppInfo> getCachedApps() {
        return cachedApps;
    }

    /**
     * Counts recorded since the last call show, as refresh reads them anew.
     */
    public List<AppInfo> getLaunchedApps() {
        clickStats.refresh(this);
        return launchedApps;
    }
}
