/*
 * Holds one app's label, icon, package name and click count, and orders apps from most to fewest
 * clicks. loadFromPackage fills an instance from the package manager, while setClickCount changes
 * the count afterwards. Only the label and click count go into a Parcel, so an instance read back
 * has a null icon and package name.
 */
package com.norroro.me.pro.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppInfo implements Parcelable, Comparable {
    private Drawable icon;
    private String label;
    private String packageName;
    private long clickCount;

    public AppInfo() {
    }

    /**
     * Reads fields in the order writeToParcel writes them: label, then click count.
     */
    protected AppInfo(Parcel in) {
        label = in.readString();
        clickCount = in.readLong();
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    /**
     * If the package is not found, the trace is printed and an instance with null label, icon and
     * package name and zero clicks is returned, never null.
     */
    public static AppInfo loadFromPackage(Context context, String packageName) {
        AppInfo res = new AppInfo();
        try {
            final PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            res.label = String.valueOf(packageInfo.applicationInfo.loadLabel(packageManager));
            res.icon = packageInfo.applicationInfo.loadIcon(packageManager);
            res.clickCount = 0;
            res.packageName = packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Returns -1 when this app has more clicks, so an ascending sort puts the most-clicked app
     * first: 5 against 2 gives -1, 2 against 5 gives 1, and equal counts give 0.
     */
    public int compareByClicks(AppInfo that) {
        return clickCount < that.clickCount ? 1 : clickCount == that.clickCount ? 0 : -1;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setClickCount(long clickCount) {
        this.clickCount = clickCount;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public Drawable getIcon() { return icon; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeLong(clickCount);
    }

    /**
     * Casts without checking, so comparing with anything but an AppInfo throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return this.compareByClicks((AppInfo) o);
    }

    public long getClickCount() {
        return clickCount;
    }
}
