/*
 * Runs on the looper thread that created the owning LoginDialog and applies countdown messages to
 * its views. A message with what 1 carries the remaining seconds for the status text; a message
 * with what 0 performs the auto-login by hiding the dialog and calling its listener.
 */
package cn.draritro.gamesdk.channel.util;

import android.os.Handler;
import android.os.Message;

class DialogHandler extends Handler {

        final LoginDialog dialog;

        DialogHandler(LoginDialog dialog2){
            this.dialog = dialog2;
        }

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1) {
                // obj is the boxed Integer that CountdownRunnable put there, so this cast unboxes
                // it.
                int second = (int) msg.obj;
                dialog.countdownText.setText(second + "秒后自动登录");
            } else if(msg.what == 0) {
                // Both senders of message 0 have usually set this already; setting it again keeps
                // the flag true however the message was posted.
                dialog.loginPending = true;
                dialog.hide();
                if(dialog.listener != null) {
                    dialog.listener.onAutoLogin();
                }
            }
        }
    }
