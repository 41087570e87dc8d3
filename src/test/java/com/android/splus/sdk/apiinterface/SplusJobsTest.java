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

import java.net.URL;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

import com.android.splus.sdk.apiinterface.data.FYDataLogCache;
import com.android.splus.sdk.apiinterface.data.FYDataLogCache1;
import com.android.splus.sdk.apiinterface.data.FYDataLogSave;
import com.android.splus.sdk.apiinterface.data.FYDataLogToServer;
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

    @Test
    public void dataLogsOfRolesLevelsOnlineTimeAndPaidOrdersReachTheServer() throws Exception {
        partner.setLoginCallBack(loginResult);
        partner.loginSuccessSplus(activity, InitBean.initBean, "1001", "pu1", "", "", "", "");
        waitFor(() -> !results.isEmpty() && !"0".equals(((AbstractIPayManager) partner).loginTime));
        String uid = results.get(0).substring("login ".length());
        int logs = SplusServer.dataLogs.size();

        // Role reports wait in the queue and go out together on the 20th tick of the 1 s timer.
        PayManager.getInstance().sendGameStatics(activity, "2", uid, "7", "s7", "r1", "hero", "1", "0", "0", "", "");
        idle();
        PayManager.getInstance().sendGameStatics(activity, "1", uid, "7", "s7", "r1", "hero", "1", "0", "0", "", "");
        idle();
        PayManager.getInstance().sendGameStatics(activity, "4", uid, "7", "s7", "r1", "hero", "2", "0", "0", "", "");
        waitFor(() -> queued() == 3);
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        waitFor(() -> SplusServer.dataLogs.size() == logs + 1);
        String roles = SplusServer.dataLogs.get(logs);
        assertTrue(roles, roles.startsWith("[") && roles.contains("\"logType\":\"roleCreate\"")
                && roles.contains("\"logType\":\"login\"") && roles.contains("\"logType\":\"levelUp\"")
                && roles.contains("\"channelAccid\":\"" + uid + "\"") && roles.contains("\"appId\":\"1000009\""));

        // Going to the background reports the online time at once.
        partner.onStop(activity);
        waitFor(() -> SplusServer.dataLogs.size() == logs + 2);
        assertTrue(SplusServer.dataLogs.get(logs + 1).contains("\"logType\":\"logout\""));

        // A pay log kept with its order goes out once the server says the order is paid.
        SplusServer.setPaid(true);
        new URL("http://127.0.0.1:" + SplusServer.PORT + "/h5pay?orderid=SP-t1&money=6.0").openStream().close();
        RechargeBean order = new RechargeBean();
        order.setRoleId("r1");
        order.setRoleName("hero");
        order.setServerId(7);
        order.setMoney(6.0f);
        order.setProductId("p60");
        order.setOutOrderid("KKK7-r1-1");
        order.setZhOrderId("SP-t1");
        new FYDataLogSave().payDataLogSave(activity, order);
        new FYDataLogSave().resetSendDataLog(activity, InitBean.initBean.getDeviceNo(), InitBean.initBean);
        waitFor(() -> SplusServer.dataLogs.size() == logs + 3);
        String pay = SplusServer.dataLogs.get(logs + 2);
        assertTrue(pay, pay.contains("\"logType\":\"pay\"") && pay.contains("\"chOrderId\":\"SP-t1\""));
        waitFor(() -> "".equals(activity.getSharedPreferences("paydatalog", 0).getString("paydatalogkey", "?")));

        // The other queue sends what a partner adds to it.
        FYDataLogToServer device = new FYDataLogToServer(activity);
        FYDataLogCache1.getInstan(activity).addDataLog(device.getSdkPhoneInfo("{\"logType\":\"login\",\"roleId\":\"r1\"}"));
        FYDataLogCache1.getInstan(activity).addDataLog(device.getSdkPhoneInfo("{\"logType\":\"levelUp\",\"roleId\":\"r1\"}"));
        FYDataLogCache1.getInstan(activity).onPause();
        waitFor(() -> SplusServer.dataLogs.size() == logs + 4);
        String both = SplusServer.dataLogs.get(logs + 3);
        assertTrue(both, both.startsWith("[{") && both.contains("levelUp"));
    }

    private static int queued() {
        try {
            JSONArray queue = (JSONArray) get(FYDataLogCache.class, "dataJSONArray");
            return queue == null ? 0 : queue.length();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
