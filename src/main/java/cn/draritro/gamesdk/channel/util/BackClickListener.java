/*
 * Forwards a tap on the page's back control to Web3KActivity.goBack, which steps back through
 * WebView history or closes the page.
 */
package cn.draritro.gamesdk.channel.util;

import android.view.View;

class BackClickListener implements View.OnClickListener{

    final Web3KActivity activity;

    BackClickListener(Web3KActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
