/*
 * Builds a role record from the Muzhi channel's state and the role data held by
 * RoleServerIdCallback, encrypts and signs it, and submits it through RoleDataSubmit. It runs on
 * its own thread, started by RoleServerIdCallback once the server id is settled, and only logs the
 * submit result. On a JSON or encoding error the exception is printed and nothing is sent.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.util.Logger;

import java.io.UnsupportedEncodingException;

import mzyw.du.datas.AES;
import mzyw.du.datas.RoleDataSubmit;
import mzyw.du.datas.Rsa;

import org.json.JSONException;
import org.json.JSONObject;

class RoleDataPoster implements Runnable {
    final RoleServerIdCallback roleServerIdCallback;

    RoleDataPoster(RoleServerIdCallback roleServerIdCallback) {
        this.roleServerIdCallback = roleServerIdCallback;
    }

    @Override
    public void run() {
        MuzhiChannel channel = roleServerIdCallback.channel;
        KKKGameRoleData roleData = roleServerIdCallback.roleData;
        JSONObject roleJson = new JSONObject();
        try {
            roleJson.put("user_id", MuzhiChannel.userId);
            roleJson.put("gameId", channel.gameId);
            // Reads the channel server id as it stands when this thread runs, so the value
            // RoleServerIdCallback set just before starting it is the one included.
            roleJson.put("ServerId", channel.channelServerId);
            roleJson.put("ServerName", roleData.getServerName());
            roleJson.put("RoleId", roleData.getRoleId());
            roleJson.put("RoleName", roleData.getRoleName());
            roleJson.put("RoleLevel", roleData.getRoleLevel());
            roleJson.put("RoleVipLv", roleData.getVipLevel());
            // Wraps the single record in a JSON array, e.g. [{"user_id":"12345",...}].
            String dataStr = "[" + roleJson.toString() + "]";
            // The API key is passed as both AES arguments.
            AES aes = AES.getInstance(channel.apiKey,
                    channel.apiKey);
            String datas = aes.encrypt(dataStr.getBytes("UTF8"));
            // The signature input is the encrypted data followed by the API key, hashed with
            // Rsa.getMD5; the submit call names the matching md5 sign type.
            String param = "data=" + datas + "apiKey=" + channel.apiKey;
            String sign = Rsa.getMD5(param);
            String postRoleResult = RoleDataSubmit.setRoleInfo(datas,
                    channel.gameId, "md5", sign).toString();
            Logger.d("postRoleResult : " + postRoleResult);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
