// Stand-in for the Juefeng SDK's pay success bean; not the real SDK.
package com.juefeng.sdk.juefengsdk.services.bean;

public class PaySuccessInfo {
}
