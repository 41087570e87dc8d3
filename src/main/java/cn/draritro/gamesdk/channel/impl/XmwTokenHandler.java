/*
 * Handles the message sent to XmwChannel.handler, reading a JSON string under the data key and
 * storing its access_token on the owner for later order requests and the floating menu.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class XmwTokenHandler extends Handler {
	final XmwChannel owner;

	XmwTokenHandler(final XmwChannel owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		if (bundle != null) {
			String data = bundle.getString("data");
			try {
				JSONObject jsonObject = new JSONObject(data);
				// A missing or malformed token leaves the previous accessToken in place, and the
				// error is only printed.
				owner.accessToken = jsonObject.getString("access_token");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
