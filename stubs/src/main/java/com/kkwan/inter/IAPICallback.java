// Stand-in for the Kuyou (kkwan) SDK's result callback; not the real SDK.
package com.kkwan.inter;

import java.util.HashMap;

import com.kkwan.constants.ParamKeys;
import com.kkwan.constants.RetCode;

public interface IAPICallback {
    void OnComplete(RetCode code, HashMap<ParamKeys, String> params);
}
