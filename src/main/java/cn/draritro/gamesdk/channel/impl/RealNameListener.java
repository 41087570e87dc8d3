/*
 * Handles the Squirrel SDK's real-name result and then finishes login. A verified user's age and
 * identity details are saved on the channel object, and then the login response stored earlier by
 * LoginListener3 is dispatched whether or not verification passed. Call order matters, because
 * dispatch reads loginResponse as it stands when this callback fires.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.util.Logger;

import com.sdk.model.RealNameInfo;
import com.squirrel.sdk.listener.SquirrelRealNameListener;

class RealNameListener implements SquirrelRealNameListener {

    final SquirrelInitCallBack owner;

    RealNameListener(SquirrelInitCallBack owner) {

        this.owner = owner;
    }

    @Override
    public void onRealNameResult(RealNameInfo realNameInfo) {

        if (realNameInfo.getIsRealName() == 1) {
            /** 实名认证通过，保存用户年龄及实名信息 */

            owner.owner.age = realNameInfo.getAge() + "";
            // A blank value leaves the previously saved field untouched, while age is always
            // overwritten.
            if(!TextUtils.isEmpty(realNameInfo.getRealName())){
                owner.owner.realName = realNameInfo.getRealName();
            }
            if(!TextUtils.isEmpty(realNameInfo.getIDCardNo())){
                owner.owner.idCardNo = realNameInfo.getIDCardNo();
            }
            if (!TextUtils.isEmpty(realNameInfo.getBirthDay())) {
                owner.owner.birthDay = realNameInfo.getBirthDay();
            }
            Logger.d("isRealName age : " + owner.owner.age + " , realName : " + owner.owner.realName + " , idcardNo : " + owner.owner.idCardNo + " , birthday : " + owner.owner.birthDay);
        }

        // 将登录结果交回渠道实现处理
        SquirrelChannelImpl.dispatchLoginResponse(owner.owner, owner.owner.loginResponse);
    }
}
