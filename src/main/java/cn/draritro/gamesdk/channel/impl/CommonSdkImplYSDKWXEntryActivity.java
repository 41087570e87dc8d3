/*
 * Extends the YSDK WeChat entry activity. After the base class handles a WeChat response, a
 * response of type 2 is forwarded to the shared WXApiHolder listener with event 3 and the error
 * code as a string. The activity then closes whatever the type.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.channel.util.WXApiHolder;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;

public class CommonSdkImplYSDKWXEntryActivity extends YSDKWXEntryActivity implements IWXAPIEventHandler {
   @Override
   public void onResp(BaseResp resp) {
      super.onResp(resp);
      Logger.d("YSDK微信回调onResp code = " + resp.getType());
      switch(resp.getType()) {
      case 2:
         // Skipped when no listener is registered, and the activity still finishes.
         if(WXApiHolder.wxApi != null) {
            WXApiHolder.wxApi.onWxResp(3, "" + resp.errCode, null);
         }
         break;
      default:
         break;
      }

      this.finish();
   }
}
