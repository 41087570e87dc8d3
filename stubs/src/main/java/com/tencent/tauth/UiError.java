// Stand-in for QQ's open SDK (Tencent tauth) error; not the real SDK.
package com.tencent.tauth;

/**
 * No fields here, unlike the SDK's UiError, which has errorCode, errorMessage and errorDetail.
 */
public class UiError {
}
