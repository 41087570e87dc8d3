package com.android.splus.sdk.apiinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

import com.android.splus.sdk.apiinterface.limit.SimulatorUtil;

import com.android.splus.server.SplusServer;

/**
 * The 11wan SDK's public jobs besides init, login and pay, each through its public call.
 */
public class SplusJobsTest extends SplusSdkTestBase {

    @Test
    public void loginCheckSignsInThenChecksTheLimitOrGivesUpAfterFiveRetries() throws Exception {
        partner.setLoginCallBack(loginResult);
        partner.loginSuccessSplus(activity, InitBean.initBean, "1001", "pu1", "sess1", "tok1", "pname", "nick");
        waitFor(() -> !results.isEmpty());
        String uid = results.get(0).substring("login ".length());
        assertTrue(uid, uid.startsWith("sp1001-"));
        waitFor(() -> SplusServer.limitChecks.contains(uid));

        // The server refuses a login without a sign: the retry dialog, five times, then 8002.
        results.clear();
        partner.loginSetParams(Collections.singletonMap("sign", ""));
        partner.loginSuccessSplus(activity, InitBean.initBean, "1001", "pu1", "sess1", "tok1", "pname", "nick");
        AlertDialog[] shown = {null};
        for (int retry = 0; retry < 5; retry++) {
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != shown[0]
                    && "参数错误".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
            shown[0] = ShadowAlertDialog.getLatestAlertDialog();
            shown[0].getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        }
        waitFor(() -> !results.isEmpty());
        assertEquals("[login 8002]", results.toString());
    }

    @Test
    public void partnerOnCreateShowsTheSplashForItsTimeAndReadsTheBuglyId() {
        ShadowLog.clear();
        partner.onCreate(activity);
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        View logo = splash.findViewById(android.R.id.content);
        assertTrue(((ViewGroup) logo).getChildAt(0) instanceof DialogLayout);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertFalse(splash.isShowing());
        assertTrue(ShadowLog.getLogsForTag("TXBugly").stream()
                .anyMatch(log -> log.msg.equals("TXBugly crashReportAppID = bugly-test-1")));
    }

    @Test
    public void simulatorCheckReadsTheBasebandAndWarnsOnASimulator() {
        ShadowSystemProperties.override("gsm.version.baseband", "no message");
        assertTrue(new SimulatorUtil().isSimulator());
        new SimulatorUtil().exitSDKGame(activity, "0");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        new SimulatorUtil().exitSDKGame(activity, "105");
        idle();
        assertEquals("为了正常的体验游戏，请改为手机体验.",
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

        ShadowSystemProperties.override("gsm.version.baseband", "MPSS.AT.4.0");
        assertFalse(new SimulatorUtil().isSimulator());
    }
}
