/*
 * Turns a TT login result into the game's login callback. On success it reads the game id, uid and
 * session from the SDK and passes them as JSON extras, with uid as the user id; any other result
 * reports failure code -1.
 */
package cn.draritro.gamesdk.channel.impl;

import com.wett.cooperation.container.SdkCallback;
import com.wett.cooperation.container.TTSDKV2;

import org.json.JSONException;
import org.json.JSONObject;

class TTLoginCallback extends SdkCallback<String> {
    final TTChannel channel;

    TTLoginCallback(TTChannel channel) {
        this.channel = channel;
    }

    @Override
    protected boolean onResult(int result, Object ext) {
        return handleLoginResult(result, (String) ext);
    }

    protected boolean handleLoginResult(int result, String ext) {
        if (result == 0) {
            String gameId = TTSDKV2.getInstance().getGameId();
            String uid = TTSDKV2.getInstance().getUid();
            String session = TTSDKV2.getInstance().getSession();
            JSONObject extraData = new JSONObject();
            // A JSON error is only logged, and onLoginSuccess is still called with whatever keys
            // were added before the error.
            try {
                extraData.put("uid", uid);
                extraData.put("gameId", gameId);
                extraData.put("sid", session);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The second argument is always empty here, and only the extras carry the session.
            channel.callback.onLoginSuccess(uid, "", extraData, null, null);
        } else {
            channel.callback.onLoginFail(-1);
        }
        return false;
    }
}
