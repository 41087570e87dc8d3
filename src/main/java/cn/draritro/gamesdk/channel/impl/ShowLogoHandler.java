/*
 * Shows the Momo floating dropzone at the lower left of the channel's current activity when a
 * message with what 200 arrives, after first copying the logged-in user id into the channel. Other
 * messages are ignored, and MomoChannelImpl.onDestroy hides the dropzone again.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.util.Logger;

import com.immomo.gamesdk.manager.MsgManager;
import com.immomo.gamesdk.util.MDKLogoPlaceType;

class ShowLogoHandler extends Handler {
    final MomoChannelImpl channel;

    ShowLogoHandler(MomoChannelImpl channel) {
        this.channel = channel;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 200) {

            channel.userId = CommonBackLoginInfo.getInstance().userId;
            MsgManager.getDefaultMsgManager(channel.activity).showDropzone(channel.activity, MDKLogoPlaceType.MDKLogoPlaceLeftLower);
            Logger.d("显示浮标");
        }
    }
}
