/*
 * Implements CommonInterface with no behaviour. Every void method does nothing, the boolean
 * queries return false, and the three string getters return null. init keeps no ImplCallback, so
 * no init, login, pay or exit result is ever reported back from this class.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.ImplCallback;

public class StubChannel implements CommonInterface {

    @Override
    public void init(Activity activity, KKKGameInitInfo gameInitInfo, ImplCallback callback) {

    }

    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {

    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {

    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {

    }

    @Override
    public boolean showExitView(Activity activity) {
        // Returning false tells the caller no channel exit view was shown, unlike JuefengChannel,
        // which returns true.
        return false;
    }

    @Override
    public boolean hasExitView() {
        // Reports that the channel has no exit view of its own, so the caller must handle exit
        // itself.
        return false;
    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {

    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData roleInfo) {

    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData roleInfo) {

    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleInfo) {

    }

    @Override
    public String getUserId() {
        // Unlike the other channels, the user id is not read from CommonBackLoginInfo. Callers get
        // null here and from the version and name getters.
        return null;
    }

    @Override
    public String getChannelVersion() {
        return null;
    }

    @Override
    public String getChannelName() {
        return null;
    }

    /**
     * There is nothing to release, since no SDK is set up.
     */
    @Override
    public void onDestroy(Activity activity) {

    }
}
