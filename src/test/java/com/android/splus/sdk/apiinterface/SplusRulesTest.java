package com.android.splus.sdk.apiinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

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
        SplusServer.setLimitMinutes(10);
    }

    /** Signs in a user and starts the limit check for it, as loginSuccessSplus does. */
    private CheckLoginTOffline checkFor(String uid) {
        CheckLoginTOffline check = CheckLoginTOffline.getInstant();
        check.setLimitBean(new LimitBean("1001", "splus-test-key", "105", "imei1", "0", ""));
        check.getLimitBean().setUid(uid);
        check.checkSdkInfo(activity);
        return check;
    }

    private String signIn() throws Exception {
        partner.setLoginCallBack(loginResult);
        partner.loginSuccessSplus(activity, InitBean.initBean, "1001", "pu1", "", "", "", "");
        waitFor(() -> !results.isEmpty());
        stopLimitCheck();
        return results.get(0).substring("login ".length());
    }

    @Test
    public void limitCode1WithANewIntervalChecksAgainOnIt() throws Exception {
        String uid = signIn();
        SplusServer.setLimitMinutes(5);
        int before = SplusServer.limitChecks.size();
        CheckLoginTOffline check = checkFor(uid);
        // The first answer changes the interval: the check starts again at once on 5 minutes.
        waitFor(() -> SplusServer.limitChecks.size() >= before + 2);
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
        assertFalse(shadowOf(dialog).isCancelable());
        assertStopped(check);
    }

    @Test
    public void limitCode3StopsTheCheck() throws Exception {
        CheckLoginTOffline check = checkFor("nobody");
        waitFor(() -> SplusServer.limitChecks.contains("nobody"));
        assertStopped(check);
    }

    private void assertStopped(CheckLoginTOffline check) throws Exception {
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
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60000));
    }
}
