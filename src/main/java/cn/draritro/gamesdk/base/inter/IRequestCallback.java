/*
 * The whole ResultInfo arrives at once; check its code before reading data.
 */
package cn.draritro.gamesdk.base.inter;

import cn.draritro.gamesdk.base.entity.ResultInfo;

/**
 * The answer to a request made to the host's server.
 */
public interface IRequestCallback {
    void onResponse(ResultInfo result);
}
