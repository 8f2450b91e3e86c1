/*
 * Finds which of a fixed list of messaging and social app packages are installed and builds an
 * AppInfo for each one found. scanMessengers runs the package checks on a new background thread,
 * then posts the collected list to mainHandler, so the listener is called on the thread whose
 * looper that handler uses. The worker holds the caller's context only weakly; if it is collected
 * mid-scan, the scan ends and the listener is never called. Results follow the order of
 * MESSENGER_PACKAGES.
 */
package com.norroro.me.pro.stats;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.norroro.me.pro.model.AppInfo;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * Scanner for looking for products that install on the current phone.
 */
public class AppScanner implements ScanCallback {
    /**
     * Package names checked one by one in this order; a package that is not installed is skipped.
     */
    private static final String[] MESSENGER_PACKAGES = {
            "com.google.android.apps.fireball",
            "im.allo",
            "com.google.android.apps.tachyon",
            "om.glidetalk.glideapp",
            "com.android.mms",
            "com.android.email",
            "com.android.sms",
            "com.sec.chaton",
            "com.google.android.gm",
            "com.jb.gosms",
            "com.jb.gosms.aemoji",
            "com.jb.gosmspro.theme.go",
            "com.jb.gosms.plugin.gochat",
            "com.google.android.talk",
            "com.facebook.katana",
            "com.facebook.orca",
            "com.google.android.apps.messaging",
            "com.whatsapp",
            "com.aleskovacic.messenger",
            "org.telegram.messenger",
            "com.snapchat.android",
            "com.woow.talk",
            "com.bsb.hike",
            "com.imo.android.imoim",
            "com.kakao.talk",
            "jp.naver.line.android",
            "com.yahoo.mobile.client.android.im",
            "com.nimbuzz",
            "kik.android",
            "com.instanza.baba",
            "com.sgiggle.production",
            "com.icq.mobile.client",
            "ru.mail",
            "org.telegram.messenger.erick",
            "com.bbm",
            "com.skype.raider",
            "com.viber.voip",
            "com.tencent.mm",
            "com.igg.android.linkmessenger",
            "com.calea.echo",
            "org.thoughtcrime.securesms",
            "com.truecaller.messenger",
            "ironroad.vms",
            "org.telegram.plus",
            "com.xiaomi.channel",
            "org.kontalk",
            "com.gmessenger.gmessenger",
            "com.invi.android",
            "org.getgemsmessenger.app",
            "com.halici.pyramid",
            "com.smartvia.match_chn",
            "ms.blabber.messenger",
            "de.shapeservices.impluslite",
            "com.clipdis.clipdisformessenger",
            "com.vapc.squre",
            "com.upwork.android",
            "dev.de.dpag.simsme",
            "com.path.paperboy",
            "im.fsn.messenger",
            "com.ansa.messenger",
            "com.reelmessenger",
            "com.turkcell.bip",
            "kr.co.tictocplus",
            "com.learnanything.classmessenger",
            "com.keechat.client",
            "com.appredeem.smugchat",
            "ch.threema.app",
            "com.invi.messenger",
            "com.viettel.mocha.app",
            "com.vipole.client",
            "com.zohib.android",
            "org.apache.android.xmpp",
            "com.me.xapp.product.xface",
            "com.hipchat",
            "com.getflow.messengeree",
            "com.fourtalk.im",
            "com.abewy.android.apps.klyph.messenger",
            "com.liquable.nemo",
            "sg.bigo",
            "lifeisbetteron.com",
            "com.jott.android.jottmessenger",
            "com.unearby.sayhi",
            "com.myyearbook.m",
            "com.jnj.mocospace.android",
            "net.lovoo.android",
            "com.badoo.mobile",
            "com.voyager.babble",
            "im.dasher",
            "com.gowiper.android",
            "com.moez.QKSMS",
            "com.hejjo.app",
            "com.omtech.uandme",
            "com.cyberlink.U",
            "ru.st1ng.vk",
            "com.chikka.gero",
            "com.textmeinc.textme",
            "free.text.sms",
            "com.mplusapp",
            "com.palringo.android",
            "co.inbox.messenger",
            "com.glidetalk.glideapp",
            "com.rounds.android",
            "com.catfiz",
            "air.com.bilye.b_messenger_lite",
            "com.voxofon",
            "com.oovoo",
            "com.tuenti.messenger",
            "com.litebig.messenger",
            "mic.messenger.im",
            "com.rokoroku.lolmessengerv2",
            "com.azarlive.android",
            "com.beetalk",
            "com.minus.android",
            "com.chopchat.mobile",
            "com.tencent.mobileqqi",
            "com.alibaba.android.rimet",
            "com.hellochat.android",
            "com.tencent.tim",
    };

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed; the trace
     * is printed and packageInfo stays null, so the result is false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Handler() binds to the looper of the thread that constructs this scanner, so that thread
     * needs a Looper or construction throws; results are delivered on that same thread.
     */
    private Handler mainHandler = new Handler();

    /**
     * Returns at once. ResultListener is ScanCallback's nested interface, reachable here
     * unqualified because this class implements ScanCallback; the listener itself is held strongly
     * until the result is posted.
     */
    public void scanMessengers(final Context context, final ResultListener listener) {
        // The worker keeps only this weak reference, so a running scan does not hold the context
        // in memory.
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final LinkedList<AppInfo> found = new LinkedList<>();
                for (String pname : MESSENGER_PACKAGES) {
                    // Null once the context has been collected; the scan then stops and delivers
                    // nothing.
                    Context liveContext = contextRef.get();
                    if (liveContext == null) {
                        return;
                    }
                    if (isInstalled(liveContext, pname)) {
                        // Each found app starts with a click count of zero.
                        found.add(AppInfo.loadFromPackage(liveContext, pname));
                    }
                }
                // The worker does not change found after this point, and the listener receives it
                // on the handler's thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAppsFound(found);
                    }
                });
            }
        }).start();
    }
}
