// Stand-in for the U8 SDK's ProductQueryResult; not the real SDK.
package com.u8.sdk;

public class ProductQueryResult {
}
