// Stand-in for the vivo union SDK's callback; not the real SDK.
package com.vivo.unionsdk.open;

public interface OrderResultEventHandler {
    void process(OrderResultInfo info);
}
