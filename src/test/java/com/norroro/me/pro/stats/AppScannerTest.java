/*
 * Tests AppScanner.scanMessengers on its own. The scan helper starts a scan of the installed apps,
 * then idles the main looper until the callback has stored both its result and the thread it ran
 * on.
 */
package com.norroro.me.pro.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.norroro.me.pro.Phone;
import com.norroro.me.pro.model.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class AppScannerTest {
    private Thread deliveredOn;
    private LinkedList<AppInfo> found;

    private void scan() throws InterruptedException {
        new AppScanner().scanMessengers(RuntimeEnvironment.getApplication(), new ScanCallback.ResultListener() {
            @Override
            public void onAppsFound(LinkedList<AppInfo> apps) {
                deliveredOn = Thread.currentThread();
                found = apps;
            }
        });
        // found stays null until the listener runs, so polling it shows when delivery has
        // happened; an empty list still counts as delivered.
        Phone.idleUntil(() -> found != null);
    }

    @Test
    public void deliversOnTheCreatingThreadTheInstalledAppsOfItsListInListOrder() throws Exception {
        Phone.install("org.telegram.messenger", "Telegram");
        Phone.install("com.example.notes", "Notes");
        Phone.install("com.whatsapp", "WhatsApp");
        scan();
        // The test runs on the main looper's thread, so matching threads show the result was
        // posted back to that thread.
        assertSame(Thread.currentThread(), deliveredOn);
        assertEquals(2, found.size());
        assertEquals("com.whatsapp", found.get(0).getPackageName());
        assertEquals("org.telegram.messenger", found.get(1).getPackageName());
    }

    @Test
    public void deliversAnEmptyListWhenNoneIsInstalled() throws Exception {
        scan();
        assertTrue(found.isEmpty());
    }
}
