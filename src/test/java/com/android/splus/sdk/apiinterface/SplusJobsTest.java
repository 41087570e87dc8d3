/*
 * Drives the SDK's other jobs one public call at a time: login checks with their retry dialog, the
 * splash shown by onCreate, the simulator check, the two data-log queues, the web cashier page,
 * the ranged APK download and crash keeping with restart. Each test makes the call on the
 * inherited partner or PayManager, then uses waitFor or idles the Robolectric main looper until
 * the effect appears in the shared results list, a dialog, the SplusServer records or
 * SharedPreferences. Server lists are compared against a size read beforehand, so entries left by
 * earlier steps do not disturb the counts.
 */
package com.android.splus.sdk.apiinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;

import java.net.URL;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

import com.android.splus.sdk.apiinterface.data.FYDataLogCache;
import com.android.splus.sdk.apiinterface.data.FYDataLogCache1;
import com.android.splus.sdk.apiinterface.data.FYDataLogSave;
import com.android.splus.sdk.apiinterface.data.FYDataLogToServer;
import com.android.splus.sdk.apiinterface.iapppay.YhyIappayActivity;
import com.android.splus.sdk.apiinterface.limit.SimulatorUtil;
import com.android.splus.sdk.apiinterface.log.SplusCrashHandler;
import com.android.splus.sdk.apiinterface.log.SplusLogToServer;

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
        // A one-element array lets the lambda see the dialog handled last; each round waits for a
        // different dialog with the refusal message, so one dialog is never counted twice. Only
        // after five negative presses does the callback get 8002.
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
        // Clearing the log first means the later search only sees lines written by this onCreate.
        ShadowLog.clear();
        partner.onCreate(activity);
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        View logo = splash.findViewById(android.R.id.content);
        // The splash content's first child must be a DialogLayout.
        assertTrue(((ViewGroup) logo).getChildAt(0) instanceof DialogLayout);
        // Advancing the looper clock by 2000 ms must be enough to hide the splash.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertFalse(splash.isShowing());
        // The expected line carries the crash-report app id read from configuration,
        // "bugly-test-1".
        assertTrue(ShadowLog.getLogsForTag("TXBugly").stream()
                .anyMatch(log -> log.msg.equals("TXBugly crashReportAppID = bugly-test-1")));
    }

    @Test
    public void simulatorCheckReadsTheBasebandAndWarnsOnASimulator() {
        // With this baseband value isSimulator() is true; with the baseband set further down it is
        // false.
        ShadowSystemProperties.override("gsm.version.baseband", "no message");
        assertTrue(new SimulatorUtil().isSimulator());
        // Code "0" must show no dialog, while "105" shows the phone-only warning once the looper
        // is idled.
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
        // Waiting for loginTime to leave "0" ensures the later logout report has a start time to
        // measure from.
        waitFor(() -> !results.isEmpty() && !"0".equals(((AbstractIPayManager) partner).loginTime));
        String uid = results.get(0).substring("login ".length());
        // Baseline size of the server's data logs; each step below expects exactly one more entry.
        int logs = SplusServer.dataLogs.size();

        // Role reports wait in the queue and go out together on the 20th tick of the 1 s timer.
        PayManager.getInstance().sendGameStatics(activity, "2", uid, "7", "s7", "r1", "hero", "1", "0", "0", "", "");
        idle();
        PayManager.getInstance().sendGameStatics(activity, "1", uid, "7", "s7", "r1", "hero", "1", "0", "0", "", "");
        idle();
        PayManager.getInstance().sendGameStatics(activity, "4", uid, "7", "s7", "r1", "hero", "2", "0", "0", "", "");
        // All three reports must sit in the queue before the clock moves, so they leave together
        // as one batch.
        waitFor(() -> queued() == 3);
        // 21 s passes the 20th tick with one second to spare.
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        waitFor(() -> SplusServer.dataLogs.size() == logs + 1);
        String roles = SplusServer.dataLogs.get(logs);
        // The single batch is a JSON array holding all three log types, each with the logged-in
        // uid as channelAccid and the configured appId.
        assertTrue(roles, roles.startsWith("[") && roles.contains("\"logType\":\"roleCreate\"")
                && roles.contains("\"logType\":\"login\"") && roles.contains("\"logType\":\"levelUp\"")
                && roles.contains("\"channelAccid\":\"" + uid + "\"") && roles.contains("\"appId\":\"1000009\""));

        // Going to the background reports the online time at once.
        partner.onStop(activity);
        waitFor(() -> SplusServer.dataLogs.size() == logs + 2);
        assertTrue(SplusServer.dataLogs.get(logs + 1).contains("\"logType\":\"logout\""));

        // A pay log kept with its order goes out once the server says the order is paid.
        SplusServer.setPaid(true);
        // The server records order SP-t1 while paid is set; the saved pay log below carries the
        // same id as its zhOrderId, so the server can match it.
        new URL("http://127.0.0.1:" + SplusServer.PORT + "/h5pay?orderid=SP-t1&money=6.0").openStream().close();
        RechargeBean order = new RechargeBean();
        order.setRoleId("r1");
        order.setRoleName("hero");
        order.setServerId(7);
        order.setMoney(6.0f);
        order.setProductId("p60");
        order.setOutOrderid("KKK7-r1-1");
        order.setZhOrderId("SP-t1");
        // payDataLogSave keeps the log under the "paydatalog" preferences; resetSendDataLog then
        // sends what is kept.
        new FYDataLogSave().payDataLogSave(activity, order);
        new FYDataLogSave().resetSendDataLog(activity, InitBean.initBean.getDeviceNo(), InitBean.initBean);
        waitFor(() -> SplusServer.dataLogs.size() == logs + 3);
        String pay = SplusServer.dataLogs.get(logs + 2);
        assertTrue(pay, pay.contains("\"logType\":\"pay\"") && pay.contains("\"chOrderId\":\"SP-t1\""));
        // The "?" default tells a missing key apart from an entry emptied after sending; only the
        // empty string passes.
        waitFor(() -> "".equals(activity.getSharedPreferences("paydatalog", 0).getString("paydatalogkey", "?")));

        // The other queue sends what a partner adds to it.
        FYDataLogToServer device = new FYDataLogToServer(activity);
        // Each log JSON goes through getSdkPhoneInfo before it is queued; onPause then flushes
        // both as one array starting with "[{".
        FYDataLogCache1.getInstan(activity).addDataLog(device.getSdkPhoneInfo("{\"logType\":\"login\",\"roleId\":\"r1\"}"));
        FYDataLogCache1.getInstan(activity).addDataLog(device.getSdkPhoneInfo("{\"logType\":\"levelUp\",\"roleId\":\"r1\"}"));
        FYDataLogCache1.getInstan(activity).onPause();
        waitFor(() -> SplusServer.dataLogs.size() == logs + 4);
        String both = SplusServer.dataLogs.get(logs + 3);
        assertTrue(both, both.startsWith("[{") && both.contains("levelUp"));
    }

    /**
     * The queue is a static field read by reflection; a null queue counts as 0, and reflection
     * errors become unchecked so the helper can be used inside waitFor lambdas.
     */
    private static int queued() {
        try {
            JSONArray queue = (JSONArray) get(FYDataLogCache.class, "dataJSONArray");
            return queue == null ? 0 : queue.length();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A null account is recorded as "pay ok null", which the cashier test expects for a paid
     * order.
     */
    private final RechargeCallBack payResult = new RechargeCallBack() {
        @Override
        public void rechargeSuccess(UserAccount account) {
            results.add("pay ok " + account);
        }

        @Override
        public void rechargeFaile(int code, String msg) {
            results.add("pay " + code);
        }

        @Override
        public void rechargeOrderId(String json) {
            results.add("order " + json);
        }
    };

    /** Opens the IApppay cashier on an order of the server stand-in and answers as its script would. */
    private YhyIappayActivity iapppay(String orderId) throws Exception {
        // The static callback must be set before the activity is built, because the page reports
        // to whatever that field holds.
        YhyIappayActivity.iappayRechargeCallBack = payResult;
        Intent intent = new Intent(activity, YhyIappayActivity.class)
                .putExtra("iappayKey", "http://127.0.0.1:" + SplusServer.PORT + "/iapppay?orderid=" + orderId + "&money=6.0");
        YhyIappayActivity page = Robolectric.buildActivity(YhyIappayActivity.class, intent).setup().get();
        // The WebView is assumed to be the first child of the first child of the content view.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The test fetches the URL the WebView last loaded itself, then calls the page's "sdk"
        // interface: an answer containing "code":1 goes to onPaySuccess with the whole answer,
        // anything else to onPayCanle.
        String answer = new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8");
        YhyIappayActivity.YhyJavascriptInterface sdk =
                (YhyIappayActivity.YhyJavascriptInterface) shadowOf(web).getJavascriptInterface("sdk");
        if (answer.contains("\"code\":1")) {
            sdk.onPaySuccess(answer);
        } else {
            sdk.onPayCanle();
        }
        return page;
    }

    @Test
    public void iapppayPageReportsItsScriptsAnswersAndItsBackKeyAsks() throws Exception {
        // SP-i1 is requested before setPaid and ends in 1003; SP-i2 after it ends in success; both
        // pages finish.
        assertTrue(iapppay("SP-i1").isFinishing());
        SplusServer.setPaid(true);
        assertTrue(iapppay("SP-i2").isFinishing());
        assertEquals("[pay 1003, pay ok null]", results.toString());

        // Back with no page to go back to asks first; "cancel" stays, "confirm" gives up the order.
        YhyIappayActivity.iappayRechargeCallBack = payResult;
        Intent intent = new Intent(activity, YhyIappayActivity.class).putExtra("iappayKey", "http://127.0.0.1:" + SplusServer.PORT + "/iapppay?orderid=SP-i3");
        YhyIappayActivity page = Robolectric.buildActivity(YhyIappayActivity.class, intent).setup().get();
        // Back is consumed (true) and opens a confirmation dialog instead of finishing the page.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the dialog and leaves the page open with no new result.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing() || page.isFinishing());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The positive button finishes the page and reports 1002 as a third result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(page.isFinishing());
        assertEquals("[pay 1003, pay ok null, pay 1002]", results.toString());
    }

    @Test
    public void apkUpdateDownloadsInRangesShowsProgressAndOffersInstall() throws Exception {
        // 3 * 1024 * 1024 = 3145728 bytes, shown as "3m" in the progress text.
        int size = 3 * 1024 * 1024;
        File apk = downloadApk(activity, size);
        // The download dialog shows the sizes from the start.
        Dialog asked = ShadowDialog.getLatestDialog();
        // Running one main-looper task at a time stops as soon as a new dialog replaces the one
        // that asked, so the download dialog is caught before later progress changes its text.
        while (ShadowDialog.getLatestDialog() == asked) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Dialog downloading = ShadowDialog.getLatestDialog();
        // The dialog's text must contain "[(Nm/3m)...]" with one digit for the megabytes done so
        // far.
        assertTrue(dump(downloading.getWindow().getDecorView()).matches(".*\\[\\(\\dm/3m\\)\\.\\.\\.\\].*"));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk, new File(install.getData().getPath()));
        byte[] bytes = java.nio.file.Files.readAllBytes(apk.toPath());
        assertEquals(size, bytes.length);
        // Byte i must equal (byte) (i * 7 + size); size is 0x300000 with a low byte of 0, so byte
        // 1 is 7 and byte 40 is 280 mod 256 = 24. Any range written at the wrong offset breaks the
        // pattern.
        for (int i = 0; i < size; i++) {
            assertEquals((byte) (i * 7 + size), bytes[i]);
        }
        View view = downloading.getWindow().getDecorView();
        // Waits until progress reads "(3m/3m)..." before the install button is checked.
        waitFor(() -> text(view, "(3m/3m)...") != null);
        TextView installButton = text(view, "继续游戏");
        assertEquals(View.VISIBLE, installButton.getVisibility());
        // The visible button must start another VIEW activity, which offers the install again.
        installButton.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void crashIsKeptWithARestartThenReportedAtTheNextStart() throws Exception {
        // Setting isDebug to "1" and inflating InitBean makes the SDK run with debug on;
        // SplusLogToServer.isDebug is reset to false at the end.
        Properties config = PayManager.getInstance().readXMLToPropertites(activity, "splusconfig.xml");
        config.setProperty("isDebug", "1");
        InitBean.inflactBean(activity, config);
        // A launcher entry for the package gives the crash handler an activity for its restart;
        // the scheduled alarm later names Activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.getPackageName());
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = activity.getPackageName();
        game.activityInfo.name = Activity.class.getName();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launcher, game);
        // The system's own handler: the SDK's keeps the crash, and only the refused exit of its restart thread comes here.
        List<String> system = Collections.synchronizedList(new ArrayList<String>());
        // The previous default handler is restored in both finally blocks.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler systemHandler = (thread, e) -> system.add(e.getMessage());
        Thread.setDefaultUncaughtExceptionHandler(systemHandler);
        // The SDK ends the process after a crash: here the exit is refused once the handler is back.
        List<Integer> exits = Collections.synchronizedList(new ArrayList<Integer>());
        CountDownLatch handedBack = new CountDownLatch(1);
        // Every permission is allowed except exit, which records its status, waits up to 10 s for
        // handedBack, and then throws SecurityException "exit <status>" instead of ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                try {
                    handedBack.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                throw new SecurityException("exit " + status);
            }
        });
        try {
            partner.onCreate(activity);
            // onCreate must install SplusCrashHandler as the default uncaught-exception handler.
            assertSame(SplusCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
            Thread crash = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            crash.start();
            // Both exit calls must be waiting before systemHandler is put back; only then is the
            // latch released, so the exception that escapes reaches systemHandler, and only "exit
            // 0" may arrive there.
            waitFor(() -> exits.size() == 2);
            Thread.setDefaultUncaughtExceptionHandler(systemHandler);
            handedBack.countDown();
            // The join is bounded at 10 s, so a crash thread that never ends cannot hang the test.
            crash.join(10000);
            waitFor(() -> system.size() == 1);
        } finally {
            // The security manager and handler are removed even when an assertion fails, so later
            // tests can exit and crash normally.
            System.setSecurityManager(null);
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals("[exit 0]", system.toString());
        assertEquals("[0, 10]", exits.toString());
        SharedPreferences log = activity.getSharedPreferences("spluslog", 0);
        // "false" marks a trace that is kept but not yet uploaded; the trace names this test class
        // because the exception was thrown from its lambda.
        assertEquals("false", log.getString("isToServer", ""));
        String trace = log.getString("logdata", "");
        assertTrue(trace, trace.contains("SplusJobsTest"));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The restart is an alarm whose PendingIntent holds an intent for the registered launcher
        // activity.
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(Activity.class.getName(), restart.getComponent().getClassName());

        // The next start uploads the trace once.
        try {
            partner.onCreate(activity);
            // onCreate installs the SDK handler again, so the previous one is put back at once.
            Thread.setDefaultUncaughtExceptionHandler(before);
            waitFor(() -> SplusServer.clientLogs.contains(trace));
            // After the upload the flag turns "true", so a further start does not send the same
            // trace again.
            assertEquals("true", log.getString("isToServer", ""));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            SplusLogToServer.isDebug = false;
        }
    }
}
