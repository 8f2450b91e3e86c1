package com.norroro.me.pro.stats;

import com.norroro.me.pro.model.AppInfo;

import java.util.LinkedList;

/**
 * Only holds the listener type that scan results are delivered through.
 */
public interface ScanCallback {

    interface ResultListener {
        /**
         * Will be called when applications were found.
         *
         * @param apps the installed applications that were found
         */
        void onAppsFound(LinkedList<AppInfo> apps);
    }
}
