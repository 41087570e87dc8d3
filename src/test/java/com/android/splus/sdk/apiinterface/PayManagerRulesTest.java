/*
 * Checks PayManager's init error codes and the argument checks rechargeByQuota makes before it
 * posts a pay. Before each test, reflection clears the static mPayManager so getInstance() builds
 * a new manager. Both init callbacks write "init <code>" into one shared list, so a test asserts
 * on the code alone. The pay tests read the message of the latest alert dialog or look at message
 * 5 on mHandle.
 */
package com.android.splus.sdk.apiinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.draritro.gamesdk.channel.impl.ChannelTestBase;

import com.android.splus.sdk._splussdk._SplusSdk;

/**
 * The rules under the 11wan jobs: PayManager's init error codes and its pay request checks.
 */
public class PayManagerRulesTest extends ChannelTestBase {
    /**
     * Holds callback records in arrival order; a new list per test instance, so nothing carries
     * over between tests.
     */
    private final List<String> results = new ArrayList<String>();
    private PayManager payManager;

    /**
     * Success and failure are written in the same "init <code>" form, so only the code tells them
     * apart.
     */
    private final InitCallBack initResult = new InitCallBack() {
        @Override
        public void initSuccess(int code, JSONObject json) {
            results.add("init " + code);
        }

        @Override
        public void initFaile(int code, String msg) {
            results.add("init " + code);
        }
    };

    @Before
    public void freshPayManager() throws Exception {
        // Nulling the static instance is what makes getInstance() below return a new manager;
        // otherwise prop, mIPayManagerClass or mIPayManager set by one test would reach the next.
        Field instance = PayManager.class.getDeclaredField("mPayManager");
        instance.setAccessible(true);
        instance.set(null, null);
        payManager = PayManager.getInstance();
    }

    @Test
    public void initWithAnUnknownSdkGives6005() {
        // The config is read from splusconfig.xml, and only usesdk is replaced, so init reaches
        // its SDK lookup with otherwise normal settings; the expected answer is 6005.
        Properties config = payManager.readXMLToPropertites(activity, "splusconfig.xml");
        config.setProperty("usesdk", "4242");
        payManager.prop = config;
        payManager.init(activity, 1001, "key", initResult, false, 2);
        assertEquals("[init 6005]", results.toString());
    }

    @Test
    public void initWithTheClassButNoInstanceGives6002() throws Exception {
        // Only the class field is filled and mIPayManager stays null, which the test expects init
        // to report as 6002.
        Field sdkClass = PayManager.class.getDeclaredField("mIPayManagerClass");
        sdkClass.setAccessible(true);
        sdkClass.set(payManager, _SplusSdk.class);
        payManager.init(activity, 1001, "key", initResult, false, 2);
        assertEquals("[init 6002]", results.toString());
    }

    @Test
    public void payNeedsProductIdAndOrderId() {
        RechargeBean bean = new RechargeBean();
        // Product id "0" counts as missing, like an empty order id; the dialog then lists both
        // problems, product id first, joined by a newline.
        bean.setProductId("0");
        bean.setOutOrderid("");
        payManager.rechargeByQuota(activity, bean, null);
        assertEquals("产品id(productId)不能为null\n订单号(oriderId)不能为null", message());
        bean.setProductId("p60");
        payManager.rechargeByQuota(activity, bean, null);
        assertEquals("订单号(oriderId)不能为null", message());
        bean.setProductId("");
        bean.setOutOrderid("KKK7-r1-1");
        payManager.rechargeByQuota(activity, bean, null);
        assertEquals("产品id(productId)不能为null", message());
        // Message 5 is posted only once both checks pass, so it must still be absent after three
        // refused calls.
        assertFalse(payManager.mHandle.hasMessages(5));
        bean.setProductId("p60");
        payManager.rechargeByQuota(activity, bean, null);
        assertTrue(payManager.mHandle.hasMessages(5));
        // Removing the pending pay keeps it from running whenever the looper is idled later.
        payManager.mHandle.removeMessages(5);
    }

    @Test
    public void twoPaysBeforeTheHandlerRunsEachKeepTheirOrder() throws Exception {
        List<String> orders = new ArrayList<String>();
        Field sdk = PayManager.class.getDeclaredField("mIPayManager");
        sdk.setAccessible(true);
        // The proxy records only args[1]'s order id from rechargeByQuota and returns null for
        // every call, which suits methods with no result.
        sdk.set(payManager, Proxy.newProxyInstance(IPayManager.class.getClassLoader(), new Class<?>[] { IPayManager.class },
                (proxy, method, args) -> {
                    if ("rechargeByQuota".equals(method.getName())) {
                        orders.add(((RechargeBean) args[1]).getOutOrderid());
                    }
                    return null;
                }));
        for (String order : new String[] { "KKK7-r1-1", "KKK7-r1-2" }) {
            RechargeBean bean = new RechargeBean();
            bean.setProductId("p60");
            bean.setOutOrderid(order);
            // Both calls are made before the handler runs; the assertion shows the second bean
            // does not replace the first, since both order ids arrive in call order after idle().
            payManager.rechargeByQuota(activity, bean, null);
        }
        idle();
        assertEquals("[KKK7-r1-1, KKK7-r1-2]", orders.toString());
    }

    /**
     * String.valueOf turns a missing message into the text "null", so a missing message fails the
     * assertEquals instead of throwing.
     */
    private static String message() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
