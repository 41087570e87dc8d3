/*
 * Handles a tap on the switch-account link. It sets cancelled so the countdown ends without
 * logging in, then calls onSwitchAccount; the dialog itself is left showing.
 */
package cn.draritro.gamesdk.channel.util;

import android.view.View;

class SwitchAccountClickListener implements View.OnClickListener {

        final LoginDialog dialog;

        SwitchAccountClickListener(LoginDialog dialog){
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.cancelled = true;
            dialog.listener.onSwitchAccount();
        }
    }
