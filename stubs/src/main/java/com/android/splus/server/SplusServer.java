// Stand-in for the 11wan server (login, pay order, H5 pages, server time, data log, limit check, order check,
// client log, APK download); not the real server.
package com.android.splus.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the 11wan SDK on 127.0.0.1 at PORT, the address assets/splusSplash/sdkGWebsite.properties
 * names. Each answer is computed from its request: a login gives a user made from the game id and
 * a count of logins; an order gives an order id from the game's order and the H5 cashier's
 * address; the cashier page answers not paid unless a test has called setPaid(true). The login
 * and cashier pages answer with the JSON their script hands to the SDK's "sdk" object. The limit
 * check answers "1" (with the check interval) for a user it signed in, "2" for one a test banned,
 * "3" for any other; the data log refuses a record without logType or logTime; an order is paid
 * once its cashier answered paid; /apk/NAME?size=N serves N bytes (byte i is i*7+N, mod 256),
 * whole or by Range.
 */
public class SplusServer {
    public static final int PORT = 18611;
    /** Every data log record received, as sent. */
    public static final List<String> dataLogs = Collections.synchronizedList(new ArrayList<String>());
    /** The uid of every limit check received. */
    public static final List<String> limitChecks = Collections.synchronizedList(new ArrayList<String>());
    /** The data of every client log received. */
    public static final List<String> clientLogs = Collections.synchronizedList(new ArrayList<String>());
    private static final Map<String, String> bans = new HashMap<String, String>();
    private static final List<String> users = new ArrayList<String>();
    private static final List<String> paidOrders = new ArrayList<String>();
    private static int limitMinutes = 10;
    private static HttpServer server;
    private static boolean paid;
    private static int logins;
    private static int orders;

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String answer;
                if (exchange.getRequestURI().getPath().startsWith("/apk/")) {
                    apk(exchange);
                    return;
                }
                try {
                    answer = answer(exchange.getRequestURI().getPath(), params(exchange));
                } catch (JSONException e) {
                    answer = "{\"code\":0,\"msg\":\"" + e.getMessage() + "\"}";
                }
                byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(answer.isEmpty() ? 404 : 200, answer.isEmpty() ? -1 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    public static synchronized void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** The limit check answers "2" with this message for the user. */
    public static synchronized void ban(String uid, String message) {
        bans.put(uid, message);
    }

    /** The check interval, in minutes, the limit check answers. */
    public static synchronized void setLimitMinutes(int minutes) {
        limitMinutes = minutes;
    }

    private static String answer(String path, Map<String, String> in) throws JSONException {
        JSONObject out = new JSONObject();
        if (path.equals("/time")) {
            return String.valueOf(System.currentTimeMillis() / 1000);
        } else if (path.equals("/login") || path.equals("/wap/login")) {
            if (!in.containsKey("gameid") || !in.containsKey("deviceno") || !in.containsKey("sign")
                    || in.get("sign").isEmpty()) {
                return out.put("code", 0).put("msg", "参数错误=splsu=missing gameid, deviceno or sign").toString();
            }
            String uid = "sp" + in.get("gameid") + "-" + nextLogin();
            synchronized (SplusServer.class) {
                users.add(uid);
            }
            String time = in.get("time");
            JSONObject data = new JSONObject().put("uid", uid).put("username", "player" + uid)
                    .put("sessionID", md5("session" + uid + time)).put("timestamp", time)
                    .put("sign", md5(uid + time + in.get("gameid"))).put("partner_uid", in.get("partner_uid"))
                    .put("partner", Integer.parseInt(in.get("partner"))).put("partnerCode", "splus")
                    .put("partnerName", "11wan").put("isNewUser", "0");
            return out.put("code", 1).put("msg", "ok").put("data", data).toString();
        } else if (path.equals("/pay/order")) {
            if (!in.containsKey("uid") || in.get("uid").isEmpty() || !in.containsKey("money")) {
                return out.put("code", 0).put("msg", "未登录或无金额").toString();
            }
            String orderId = "SP" + nextOrder() + "-" + in.get("gameOrderid");
            JSONObject data = new JSONObject().put("paySwitch", 1).put("productId", in.get("productId"))
                    .put("partner", in.get("partner")).put("partnerCode", "splus").put("isSendPayData", "1")
                    .put("payUrl", "http://127.0.0.1:" + PORT + "/h5pay?orderid=" + orderId + "&money=" + in.get("money"));
            return out.put("code", 1).put("orderid", orderId).put("msg", "ok").put("data", data).toString();
        } else if (path.equals("/h5pay") || path.equals("/iapppay")) {
            synchronized (SplusServer.class) {
                if (paid) {
                    paidOrders.add(in.get("orderid"));
                }
            }
            return out.put("code", isPaid() ? 1 : 0).put("orderid", in.get("orderid")).put("money", in.get("money"))
                    .toString();
        } else if (path.equals("/api")) {
            String data = in.get("data");
            JSONArray records = data.startsWith("[") ? new JSONArray(data) : new JSONArray().put(new JSONObject(data));
            for (int i = 0; i < records.length(); i++) {
                if (!records.getJSONObject(i).has("logType") || !records.getJSONObject(i).has("logTime")) {
                    return out.put("code", "0").put("msg", "record " + i + " has no logType or logTime").toString();
                }
            }
            dataLogs.add(data);
            return out.put("code", "1").put("count", dataLogs.size()).toString();
        } else if (path.equals("/checklimit")) {
            String uid = String.valueOf(in.get("uid"));
            limitChecks.add(uid);
            synchronized (SplusServer.class) {
                if (bans.containsKey(uid)) {
                    return out.put("code", "2").put("msg", bans.get(uid)).toString();
                }
                boolean known = users.contains(uid) && in.containsKey("gameid") && in.containsKey("sign");
                return out.put("code", known ? "1" : "3").put("time", limitMinutes).toString();
            }
        } else if (path.equals("/order/check")) {
            boolean isPaidOrder;
            synchronized (SplusServer.class) {
                isPaidOrder = paidOrders.contains(in.get("orderid"));
            }
            JSONObject data = new JSONObject().put("status", isPaidOrder ? "1" : "0").put("orderid", in.get("orderid"));
            return out.put("code", 1).put("data", data).toString();
        } else if (path.equals("/log/client")) {
            clientLogs.add(in.get("data"));
            return out.put("code", 1).toString();
        }
        return "";
    }

    /** Serves the bytes of /apk/NAME?size=N, all of them or the asked range (206). */
    private static void apk(HttpExchange exchange) throws IOException {
        int size = Integer.parseInt(params(exchange).get("size"));
        long from = 0;
        long to = size - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null) {
            String[] ends = range.substring("bytes=".length()).split("-");
            from = Long.parseLong(ends[0]);
            to = Long.parseLong(ends[1]);
        }
        byte[] body = new byte[(int) (to - from + 1)];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) ((from + i) * 7 + size);
        }
        exchange.sendResponseHeaders(range == null ? 200 : 206, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static synchronized boolean isPaid() {
        return paid;
    }

    private static synchronized int nextLogin() {
        return ++logins;
    }

    private static synchronized int nextOrder() {
        return ++orders;
    }

    /** The query's parameters, then the form body's. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            body.write(buffer, 0, n);
        }
        decode(body.toString("UTF-8"), params);
        return params;
    }

    private static void decode(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
