// Stand-in for the HMS real-name page answer; not the real SDK.
package com.huawei.hms.support.api.game;

import android.content.Intent;

public class CertificateIntentResult {
    private final Intent intent;

    public CertificateIntentResult(Intent intent) {
        this.intent = intent;
    }

    public Status getStatus() {
        return new Status(0);
    }

    public Intent getCertificationIntent() {
        return intent;
    }
}
