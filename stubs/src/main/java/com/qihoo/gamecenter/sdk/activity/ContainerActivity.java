// Stand-in for the 360 game SDK's container activity; not the real SDK.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
