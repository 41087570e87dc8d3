/*
 * Runs on a background thread started by LoginDialog.showAuthorized. Once a second it posts the
 * remaining seconds to the dialog's timerHandler, and it ends in an auto-login message unless the
 * dialog was cancelled or a login had already started.
 */
package cn.draritro.gamesdk.channel.util;

import android.os.Message;

import cn.draritro.gamesdk.base.util.Logger;

class CountdownRunnable implements Runnable {

        final LoginDialog dialog;
        CountdownRunnable(LoginDialog dialog2){
            dialog=dialog2;
        }
        @Override
        public void run() {
            // Ticks 3, 2, 1 and 0 arrive about 1, 2, 3 and 4 seconds after start, and the final
            // auto-login follows right after the last tick, so the wait is about four seconds.
            for(int i = 3; i >= 0; i--) {
                try {
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = i;
                    // The flags are checked after each sleep, so a direct login or a cancel stops
                    // the loop within about one second and suppresses that tick.
                    if(dialog.loginPending) {
                        Logger.d("dialog -> 提前自动登录");
                        break;
                    } else if(dialog.cancelled) {
                        Logger.d("dialog -> 取消自动登录");
                        break;
                    } else {
                        dialog.timerHandler.sendMessage(message);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Setting loginPending before posting message 0 records that the login has already
            // begun, for any code that checks the flag afterwards.
            if(!dialog.cancelled && !dialog.loginPending) {
                dialog.loginPending = true;
                dialog.timerHandler.sendEmptyMessage(0);
            }
        }
    }
