// Stand-in for the Baidu game SDK's response callback; not the real SDK.
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(int resultCode, String resultDesc, T extraData);
}
