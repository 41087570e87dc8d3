/*
 * One entry point for all WeChat answers, told apart by type.
 */
package cn.draritro.gamesdk.base.inter;

/**
 * Receives WeChat answers: type 1 an auth code, 2 a pay result, 3 a share result.
 */
public interface IWXApi {
    void onWxResp(int type, String codeOrErr, Object extra);
}
