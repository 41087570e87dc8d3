/*
 * Handles a tap on the direct-login link by hiding the dialog and raising onAutoLogin at once,
 * without waiting for the countdown.
 */
package cn.draritro.gamesdk.channel.util;

import android.view.View;

class DirectLoginClickListener implements View.OnClickListener {

        final LoginDialog dialog;

        DirectLoginClickListener(LoginDialog dialog){
            this.dialog=dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.hide();
            // Setting loginPending makes a running countdown break on its next tick instead of
            // firing a second login.
            dialog.loginPending = true;
            dialog.listener.onAutoLogin();
        }
    }
