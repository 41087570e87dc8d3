/*
 * Receives the SGGameProxy.reportOptData result for role creation and level-up reports; neither
 * outcome triggers any action.
 */
package cn.draritro.gamesdk.channel.impl;

import com.sandglass.game.interf.SGReportDataBackInf;
import com.sandglass.game.model.SGResult;

class ReportDataCallback implements SGReportDataBackInf {
    final LinyouChannel channel;

    ReportDataCallback(LinyouChannel channel) {
        this.channel = channel;
    }

    public void onCallBack(SGResult result) {
        if (result.isOK()) {
        }

    }
}
