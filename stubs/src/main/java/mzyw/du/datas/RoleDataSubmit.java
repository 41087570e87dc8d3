// Stand-in for the Muzhi data SDK's role upload; not the real SDK. It keeps each upload instead
// of posting it and answers success.
package mzyw.du.datas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoleDataSubmit {
    /** Every upload as "gameId signType sign data", for tests to read. */
    public static final List<String> uploads = Collections.synchronizedList(new ArrayList<String>());

    public static String setRoleInfo(String data, String gameId, String signType, String sign) {
        uploads.add(gameId + " " + signType + " " + sign + " " + data);
        return "{\"code\":0}";
    }
}
