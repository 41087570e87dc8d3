package com.android.splus.sdk.apiinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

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
        for (int retry = 0; retry < 5; retry++) {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("参数错误", String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage()));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        }
        waitFor(() -> !results.isEmpty());
        assertEquals("[login 8002]", results.toString());
    }
}
