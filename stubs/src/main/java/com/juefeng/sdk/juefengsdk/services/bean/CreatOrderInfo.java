// Stand-in for the Juefeng SDK's order bean; not the real SDK.
package com.juefeng.sdk.juefengsdk.services.bean;

public class CreatOrderInfo {
}
