package com.norroro.me.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.norroro.me.pro.activity.MainActivity;
import com.norroro.me.pro.service.LiteAppService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.function.BooleanSupplier;

/**
 * Plays the phone's part in the tests: installed apps, and the system that creates the service
 * and hands its binder to whoever binds it.
 */
public final class Phone {
    private Phone() {
    }

    public static void install(String packageName, String label) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
    }

    /** Creates the service, waits for its scan of the installed apps, and registers its binder. */
    public static LiteAppService startService() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        LiteAppService service = Robolectric.buildService(LiteAppService.class).create().get();
        idleUntil(() -> !service.getCachedApps().isEmpty());
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LiteAppService.class), service.onBind(new Intent()));
        return service;
    }

    /** Starts the app as the launcher does, with the installed apps scanned by then. */
    public static ActivityController<MainActivity> startMain() throws InterruptedException {
        startService();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Idles the main looper until the condition holds, as what a worker thread posts arrives there. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
