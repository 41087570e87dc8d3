// Stand-in for the Moge (Leyou) SDK's pay result; not the real SDK.
package com.moge.sdk.listener;

public class PaymentResult {
}
