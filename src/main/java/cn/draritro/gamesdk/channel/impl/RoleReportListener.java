/*
 * Receives the result of a Squirrel role report started by RoleReportTask; success and failure are
 * both only logged, so a failed report is never retried or passed on.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.squirrel.sdk.listener.SquirrelReportListener;

class RoleReportListener implements SquirrelReportListener {

    final RoleReportTask task;

    RoleReportListener(RoleReportTask task) {

        this.task = task;
    }

    @Override
    public void onSuccess(String msg) {

        /** 提交成功，一般无需处理 */
        Logger.d("submitRoleInfo onSuccess msg : " + msg);
    }

    @Override
    public void onFailure(String msg) {

        /** 提交失败，一般无需处理 */
        Logger.d("submitRoleInfo onFailure msg : " + msg);
    }
}
