/*
 * Starts a fresh SDK before each test. It starts SplusServer, nulls the SDK's singleton fields by
 * reflection and clears two preference files, then calls PayManager's onCreate and init in that
 * order. The init and login callbacks write "init <code>" and "login <uid-or-code>" lines to
 * results. results is cleared after init, so a test sees only its own lines. After each test the
 * paid flag is reset and any limit-check timer is cancelled. Subclasses get helpers to poll the
 * main thread, read and write private fields, find text in a view tree and drive an APK download.
 */
package com.android.splus.sdk.apiinterface;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.draritro.gamesdk.channel.impl.ChannelTestBase;

import com.android.splus.sdk._splussdk._SplusSdk;
import com.android.splus.sdk.apiinterface.data.FYDataLogCache;
import com.android.splus.sdk.apiinterface.downloadapk.DownLoadUtils;
import com.android.splus.sdk.apiinterface.limit.CheckLoginTOffline;
import com.android.splus.server.SplusServer;

/**
 * A fresh 11wan SDK (partner 105) started as the game starts it (onCreate, then init), against the
 * 11wan server stand-in.
 */
public abstract class SplusSdkTestBase extends ChannelTestBase {
    protected final List<String> results = new ArrayList<String>();
    protected _SplusSdk partner;

    /**
     * Success and failure write the same "init <code>" form, so only the code tells them apart.
     */
    protected final InitCallBack initResult = new InitCallBack() {
        @Override
        public void initSuccess(int code, JSONObject json) {
            results.add("init " + code);
        }

        @Override
        public void initFaile(int code, String msg) {
            results.add("init " + code);
        }
    };

    /**
     * Both outcomes share the "login " prefix: success adds the uid and failure adds the code.
     */
    protected final LoginCallBack loginResult = new LoginCallBack() {
        @Override
        public void loginSuccess(UserAccount account) {
            results.add("login " + account.getUserUid());
        }

        @Override
        public void loginFaile(int code, String msg) {
            results.add("login " + code);
        }
    };

    @Before
    public void startSdk() throws Exception {
        // The server starts first, then the singletons are nulled, so that each getInstance below
        // builds new objects.
        SplusServer.start();
        set(PayManager.class, "mPayManager", null);
        set(_SplusSdk.class, "instance", null);
        set(CheckLoginTOffline.class, "checkLoginTOffline", null);
        set(FYDataLogCache.class, "fyDataLogCache", null);
        set(FYDataLogCache.class, "dataJSONArray", null);
        // Clearing both files stops records saved by an earlier test from being loaded and sent
        // again in this one.
        activity.getSharedPreferences("datalog", 0).edit().clear().commit();
        activity.getSharedPreferences("paydatalog", 0).edit().clear().commit();
        PayManager.getInstance().onCreate(activity);
        PayManager.getInstance().init(activity, 1001, "splus-test-key", initResult, false, 2);
        partner = _SplusSdk.getInstance();
        // This drops the "init" line, so a test's first result, which signIn reads as
        // results.get(0), is its login.
        results.clear();
    }

    @After
    public void stopLimitCheck() throws Exception {
        // setPaid is static, so a test that turned paying on would otherwise leave it on for the
        // next test.
        SplusServer.setPaid(false);
        Timer timer = (Timer) get(CheckLoginTOffline.getInstant(), "timer");
        if (timer != null) {
            timer.cancel();
        }
    }

    /** Runs the main thread's posts until the condition holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms sleep give about 10 s, plus the time spent idling. The last
        // idle and assertion catch a condition that became true on the final round.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        // When owner is a Class, the field is static and is read with a null instance.
        // getDeclaredField finds only fields declared on that exact class, not on its
        // superclasses.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner instanceof Class ? null : owner, value);
    }

    protected static Object get(Object owner, String name) throws ReflectiveOperationException {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner instanceof Class ? null : owner);
    }

    /** The texts under the root, each in brackets. */
    static String dump(View root) {
        // Walks depth-first. Views that are neither TextView nor ViewGroup add nothing. Buttons
        // are TextViews, so their labels are included.
        StringBuilder texts = new StringBuilder();
        if (root instanceof TextView) {
            texts.append('[').append(((TextView) root).getText()).append(']');
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.append(dump(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** The view showing this text under the root, or null. */
    static TextView text(View root, String text) {
        // The whole text must match exactly, and the first match in depth-first order is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Downloads /apk/game.apk of this size from the server stand-in, on a mobile network; gives the file. */
    static File downloadApk(Activity game, int size) throws Exception {
        // The download needs mounted external storage and an active connected network. Mobile is
        // chosen so that the prompt below appears.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager network = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // The size query tells the server how many bytes to serve.
        new DownLoadUtils(game, "1001", "2.0").download("http://127.0.0.1:" + SplusServer.PORT + "/apk/game.apk?size=" + size);
        // Not on Wi-Fi: the player is asked first.
        waitFor(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续游戏") != null);
        // This clicks the same button the wait above found, which lets the download go ahead.
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续游戏").performClick();
        // The name joins the two constructor arguments: "1001" + "2.0" gives 10012.0.apk. The file
        // is returned before the download has finished, so callers wait before reading it.
        File apk = new File(Environment.getExternalStorageDirectory(), ".yhy/.apk/10012.0.apk");
        return apk;
    }
}
