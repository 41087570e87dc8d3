// Stand-in for the Yixin pay SDK's result delegate; not the real SDK.
package im.yixin.paysdk.api;

public interface YXPayDelegate {
    void onTradeComplete(int result);
}
