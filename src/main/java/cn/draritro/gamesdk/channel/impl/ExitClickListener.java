/*
 * Click listener that finishes the activity unless it is already finishing, then ends the whole
 * process with System.exit(0) in both cases.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final Activity activity;
    final OppoChannel channel;

    ExitClickListener(OppoChannel channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
        System.exit(0);
    }
}
