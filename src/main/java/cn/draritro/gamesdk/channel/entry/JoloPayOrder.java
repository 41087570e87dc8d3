/*
 * Builds a Jolo pay order as a flat JSON object of string fields, one setter per key.
 * getOrderString serializes whatever has been set so far.
 */
package cn.draritro.gamesdk.channel.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Jolo payment order; getOrderString is the text that is signed and sent to the Jolo pay page.
 */
public class JoloPayOrder {
    /**
     * Each setter writes one key, so setting a field again overwrites it.
     */
    private final JSONObject order = new JSONObject();

    /**
     * JSONObject.put with a null value removes the key, so passing null to a setter drops that
     * field from the order text instead of writing null.
     */
    private void put(String key, String value) {
        try {
            order.put(key, value);
        } catch (JSONException e) {
            // The keys are fixed, non-null literals, so put does not fail for them in practice. If
            // it did, the field would simply be missing.
            e.printStackTrace();
        }
    }

    public void setAppId(String appId) { put("app_id", appId); }
    public void setAppName(String appName) { put("app_name", appName); }
    public void setOrderId(String orderId) { put("order_id", orderId); }
    public void setNotifyUrl(String notifyUrl) { put("notify_url", notifyUrl); }
    /** Amount in fen, as text. */
    public void setAmount(String amount) { put("amount", amount); }
    public void setProductDescription(String description) { put("product_des", description); }
    public void setProductName(String productName) { put("product_name", productName); }
    public void setProductId(String productId) { put("product_id", productId); }
    public void setUserId(String userId) { put("user_id", userId); }
    public void setUserName(String userName) { put("user_name", userName); }

    public String getOrderString() {
        // Only the keys that were set appear, and every value is a JSON string.
        return order.toString();
    }
}
