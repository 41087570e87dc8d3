package com.android.splus.sdk.apiinterface;

/** Passed through PayManager to the partner. */
public interface XMEfunfunServerInfo {
}
