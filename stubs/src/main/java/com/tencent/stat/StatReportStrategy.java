// Stand-in for Tencent MTA's report strategies; not the real SDK.
package com.tencent.stat;

public enum StatReportStrategy {
    APP_LAUNCH
}
