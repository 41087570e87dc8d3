/*
 * Only the exit dialog's outcome reaches the game through this interface.
 */
package cn.draritro.gamesdk.base.inter;

/**
 * The game-facing callback of the host.
 */
public interface KKKGameCallBack {
    void exitViewOnFinish(int code, String msg);
}
