/*
 * Checks three behaviours against the local SplusServer: how the limit check answers each server
 * code, how the data log's retry wait grows and then stops, and whether a ranged APK download
 * fills the file. The limit tests get a real uid from signIn. signIn cancels the check that
 * sign-in starts, so only the check begun by checkFor reaches the server. Private fields are read
 * by reflection through the base class's get, or through field inside lambdas. SplusServer keeps
 * its settings in static state, so the After method restores the limit to 10 minutes.
 */
package com.android.splus.sdk.apiinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;

import java.io.File;
import java.nio.file.Files;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.android.splus.sdk.apiinterface.data.FYDataLogCache;

import com.android.splus.sdk.apiinterface.limit.CheckLoginTOffline;
import com.android.splus.sdk.apiinterface.limit.LimitBean;
import com.android.splus.server.SplusServer;

/**
 * The rules under the 11wan jobs: the limit check's answer codes, the data log's back-off, and
 * the APK download's ranges.
 */
public class SplusRulesTest extends SplusSdkTestBase {

    @After
    public void defaultLimit() {
        // Without this reset, the 5 minutes set by limitCode1WithANewIntervalChecksAgainOnIt would
        // carry into every later test, because setLimitMinutes is a static setting.
        SplusServer.setLimitMinutes(10);
    }

    /** Signs in a user and starts the limit check for it, as loginSuccessSplus does. */
    private CheckLoginTOffline checkFor(String uid) {
        // The base class nulls the checkLoginTOffline field before each test, so this instance is
        // fresh and holds no timer from an earlier test.
        CheckLoginTOffline check = CheckLoginTOffline.getInstant();
        // The first two arguments match the game id and key that the base class passes to init.
        check.setLimitBean(new LimitBean("1001", "splus-test-key", "105", "imei1", "0", ""));
        check.getLimitBean().setUid(uid);
        check.checkSdkInfo(activity);
        return check;
    }

    /**
     * Returns the uid by stripping the "login " prefix from the first callback line; a failed
     * login would leave its code there instead.
     */
    private String signIn() throws Exception {
        partner.setLoginCallBack(loginResult);
        partner.loginSuccessSplus(activity, InitBean.initBean, "1001", "pu1", "", "", "", "");
        waitFor(() -> !results.isEmpty());
        // This cancels the timer of the check that loginSuccessSplus started, so that check's
        // requests do not add to SplusServer.limitChecks and skew the counts the tests take
        // afterwards.
        stopLimitCheck();
        return results.get(0).substring("login ".length());
    }

    @Test
    public void limitCode1WithANewIntervalChecksAgainOnIt() throws Exception {
        String uid = signIn();
        SplusServer.setLimitMinutes(5);
        // The size is taken before the check starts, so the wait below counts only requests from
        // this check: the first answer and the restart on the new interval, hence before + 2.
        int before = SplusServer.limitChecks.size();
        CheckLoginTOffline check = checkFor(uid);
        // The first answer changes the interval: the check starts again at once on 5 minutes.
        waitFor(() -> SplusServer.limitChecks.size() >= before + 2);
        // maxTime is in milliseconds: 5 minutes × 60 × 1000 gives 300000.
        assertEquals(5 * 60 * 1000L, get(check, "maxTime"));
    }

    @Test
    public void limitCode2BlocksThePlayer() throws Exception {
        String uid = signIn();
        SplusServer.ban(uid, "账号已被封停");
        CheckLoginTOffline check = checkFor(uid);
        waitFor(() -> "账号已被封停".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // A dialog that is not cancelable cannot be dismissed with the back key, so the ban
        // message stays up.
        assertFalse(shadowOf(dialog).isCancelable());
        assertStopped(check);
    }

    @Test
    public void limitCode3StopsTheCheck() throws Exception {
        // "nobody" was never signed in, and the test expects answer code 3 for it; it waits only
        // until the server has recorded the request.
        CheckLoginTOffline check = checkFor("nobody");
        waitFor(() -> SplusServer.limitChecks.contains("nobody"));
        assertStopped(check);
    }

    private void assertStopped(CheckLoginTOffline check) throws Exception {
        // The check's private timer field, read by reflection; it must be declared on the
        // instance's own class, because get uses getDeclaredField.
        Timer timer = (Timer) get(check, "timer");
        waitFor(() -> {
            try {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                    }
                }, 60000);
                timer.cancel();
                return false;
            } catch (IllegalStateException cancelled) {
                return true;
            }
        });
        // java.util.Timer.schedule throws IllegalStateException once the timer has been cancelled,
        // so the throw shows that the check's timer ran out.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60000));
    }

    @Test
    public void dataLogBacksOffOnRefusalsAndOnErrorsThenStops() throws Exception {
        // getInstan gives the shared cache, which the base class resets, along with its
        // dataJSONArray and the saved preferences, before each test.
        FYDataLogCache cache = FYDataLogCache.getInstan(activity);
        // The server refuses a record without logTime; a pay record is sent at once.
        cache.addDataLog(new JSONObject().put("logType", "pay").put("orderId", "o1"));
        idle();
        // For refusals the wait grows by 40 seconds each time (40, 80, 120, 160). After the fifth
        // failure the wait returns to 20 seconds and the retry stops.
        backsOff(cache, 40, 80, 120, 160);

        // A failed request (here a page the server does not have) compounds the wait.
        String api = APIConstants.DATA_LOG_URL_API;
        // DATA_LOG_URL_API is a static field, so it is restored in finally; otherwise a failed
        // assertion would leave every later test sending to the missing page.
        APIConstants.DATA_LOG_URL_API = "http://127.0.0.1:" + SplusServer.PORT + "/none";
        try {
            cache.addDataLog(new JSONObject().put("logType", "pay").put("orderId", "o2"));
            idle();
            // Failed requests multiply the wait: 40 × 4 = 160, then × 6 = 960, then × 8 = 7680
            // seconds.
            backsOff(cache, 40, 160, 960, 7680);
        } finally {
            APIConstants.DATA_LOG_URL_API = api;
        }
    }

    /** After each failure the next send waits the given seconds; the fifth failure stops the timer. */
    private void backsOff(FYDataLogCache cache, int... waits) throws Exception {
        // The loop runs one pass beyond the given waits, to see the fifth failure, where addNum
        // returns to 5 % 5 = 0 and tasTime returns to 20.
        for (int failure = 1; failure <= waits.length + 1; failure++) {
            int failures = failure;
            int wait = failure <= waits.length ? waits[failure - 1] : 20;
            // This waits until both fields show this failure: with waits 40, 80… the first pass
            // expects tasTime 40 and addNum 1.
            waitFor(() -> wait == (int) field(cache, "tasTime") && failures % 5 == (int) field(cache, "addNum"));
            if (failure <= waits.length) {
                // Robolectric's main-looper clock advances one second short of the wait, so no
                // retry may have run yet and addNum must be unchanged; the next second then makes
                // the retry due.
                ShadowLooper.idleMainLooper(wait - 1, TimeUnit.SECONDS);
                assertEquals(failures, (int) field(cache, "addNum"));
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
        }
        // No what = 2 message is left queued on the cache's handler, so no further send is
        // scheduled.
        assertFalse(((Handler) get(cache, "handler")).hasMessages(2));
    }

    @Test
    public void apkRangesThatDoNotDivideEvenlyStillFillTheFile() throws Exception {
        // 1000003 is an odd size, so it does not split evenly into equal ranges, and any range
        // that falls short would show up as a wrong length or a wrong byte.
        int size = 1000003;
        File apk = downloadApk(activity, size);
        // The test takes an activity started by the game as the end of the download before it
        // reads the file.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        byte[] bytes = Files.readAllBytes(apk.toPath());
        assertEquals(size, bytes.length);
        for (int i = 0; i < size; i++) {
            // The expected content depends on each byte's position, so a range written at the
            // wrong offset fails. For example, byte 0 is (byte) 1000003 = 1000003 mod 256 = 67,
            // and byte 1 is 74.
            assertEquals((byte) (i * 7 + size), bytes[i]);
        }
    }

    /**
     * Wraps the checked reflection exception so that this can be called inside a BooleanSupplier
     * lambda, which cannot throw checked exceptions.
     */
    private static Object field(Object owner, String name) {
        try {
            return get(owner, name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
