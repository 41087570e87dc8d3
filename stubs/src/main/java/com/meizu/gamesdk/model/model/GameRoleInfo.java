// Stand-in for the Meizu game SDK's role; not the real SDK.
package com.meizu.gamesdk.model.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.meizu.gamesdk.online.common.exception.ParamsException;

public class GameRoleInfo {
    private final Bundle bundle = new Bundle();

    public void setRoleId(String roleId) { bundle.putString("role_id", roleId); }
    public void setRoleName(String roleName) { bundle.putString("role_name", roleName); }
    public void setRoleZone(String roleZone) { bundle.putString("role_zone", roleZone); }
    public void setRoleLevel(int level) { bundle.putInt("role_level", level); }
    public void setRoleVip(int vip) { bundle.putInt("role_vip", vip); }

    public Bundle toBundle() throws ParamsException {
        if (TextUtils.isEmpty(bundle.getString("role_id"))) {
            throw new ParamsException("role_id");
        }
        return bundle;
    }
}
