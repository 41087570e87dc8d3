/*
 * Closes the hosting Web3KActivity on tap, ignoring any WebView history that goBack would
 * otherwise step through.
 */
package cn.draritro.gamesdk.channel.util;

import android.view.View;

class CloseClickListener implements View.OnClickListener{

    final Web3KActivity activity;

    CloseClickListener(Web3KActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();

    }
}
