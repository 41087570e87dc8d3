/*
 * Acts as the script of the SDK's H5 pages: page waits for the game to start a page activity and
 * builds it, fetch reads what the page's URL returns from SplusServer, sdk finds the object the
 * page registered as "sdk", and answer chains the three to pass the server's answer to that
 * object. Everything runs on Robolectric's main looper, which the helpers drain so that posted
 * work, such as a started activity or a dialog, has happened before they look for it.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.draritro.gamesdk.fuse.FuseCore;

import com.android.splus.sdk.apiinterface.h5login.YhyH5LoginActivity;
import com.android.splus.sdk.apiinterface.h5pay.YhyH5PayActivity;
import com.android.splus.server.SplusServer;

/**
 * Plays the 11wan SDK's H5 pages as their script would: it fetches the page from the 11wan server
 * stand-in and hands the server's answer to the page's "sdk" object.
 */
public class SplusPages {

    /**
     * For the 11wan channel: starts the server stand-in, then answers the login or cashier page the
     * SDK opened (a cashier that is not paid is cancelled and the player confirms).
     */
    public static void answer(FuseCore host, Activity game) throws Exception {
        // Returns at once for any other channel, so callers may use it with any host.
        if (!(host.channel instanceof CommonSdkImpl11wan)) {
            return;
        }
        SplusServer.start();
        // null accepts whichever page was opened, login or cashier.
        WebView page = page(game, null);
        String answer = fetch(shadowOf(page).getLastLoadedUrl());
        Object sdk = sdk(page);
        // The object's type tells the pages apart; a cashier answer containing "code":1 counts as
        // paid, and anything else, such as the unpaid "code":0, is cancelled.
        if (sdk instanceof YhyH5LoginActivity.YhyJavascriptInterface) {
            ((YhyH5LoginActivity.YhyJavascriptInterface) sdk).sdkLogin(answer);
        } else if (answer.contains("\"code\":1")) {
            ((YhyH5PayActivity.YhyJavascriptInterface) sdk).onPaySuccess(answer);
        } else {
            ((YhyH5PayActivity.YhyJavascriptInterface) sdk).onPayCanle();
            // The cancel posts a confirm dialog; draining shows it, and draining again after the
            // click delivers the result.
            ShadowLooper.idleMainLooper();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Waits for the game to open an H5 page (of this class, when given), opens it and gives its WebView. */
    static WebView page(Activity game, Class<? extends Activity> pageClass) throws Exception {
        Intent intent = null;
        // Up to 250 rounds drain the looper and sleep 20 ms while nothing has started; if no page
        // opens, intent stays null and getComponent below throws.
        for (int i = 0; i < 250 && intent == null; i++) {
            ShadowLooper.idleMainLooper();
            intent = shadowOf(game).getNextStartedActivity();
            if (intent == null) {
                Thread.sleep(20);
            }
        }
        if (pageClass != null) {
            assertEquals(pageClass.getName(), intent.getComponent().getClassName());
        }
        Class<? extends Activity> opened = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the page through create, start and resume with the game's intent, which
        // builds its views.
        Activity page = Robolectric.buildActivity(opened, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        // The WebView is the first child of the first child of the content view, so a page laid
        // out differently breaks this cast.
        return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    static Object sdk(WebView page) {
        return shadowOf(page).getJavascriptInterface("sdk");
    }

    /** What the page's script gets from the server. */
    static String fetch(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The whole body is read before decoding, so a UTF-8 character split across reads is not
        // damaged.
        in.transferTo(body);
        in.close();
        return body.toString("UTF-8");
    }
}
