/*
 * Sits between the order request and the caller's callback. When the response data holds
 * ext_channel_resp.channel_result, it keeps that value on the channel as the pay token and, if
 * out_order_no is present inside it, overwrites the charge info's order id with that value. The
 * response is then handed on unchanged, including after a JSON parse failure.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class JinliOrderCallback implements IRequestCallback {
  final JinliChannel owner;
  final KKKGameChargeInfo orderInfo;
  final IRequestCallback callback;


  JinliOrderCallback(JinliChannel jinliChannel, KKKGameChargeInfo gameChargeInfo,
      IRequestCallback requestCallback) {
    owner = jinliChannel;
    orderInfo = gameChargeInfo;
    callback = requestCallback;
  }


  @Override
  public void onResponse(ResultInfo resultInfo) {
    if (resultInfo != null) {
      try {
        JSONObject jsonObject = new JSONObject(resultInfo.data);
        if (jsonObject.has("ext_channel_resp")) {
          JSONObject jsonObjectBand =
              jsonObject.getJSONObject(("ext_channel_resp"));
          if (jsonObjectBand.has("channel_result")) {

            // The same key is read as text for payToken and, next, as an object; if it is not an
            // object, getJSONObject throws after payToken is already set and the order id stays as
            // it was.
            owner.payToken = jsonObjectBand.getString("channel_result");
            JSONObject jsonObjectBand2 =
                jsonObjectBand.getJSONObject(("channel_result"));
            if (jsonObjectBand2.has("out_order_no")) {
              orderInfo.setOrderId(
                  jsonObjectBand2.getString("out_order_no"));

            }

          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }

    }

    // Runs after any caught JSON error as well, so the caller still receives the response.
    callback.onResponse(resultInfo);
  }
}
