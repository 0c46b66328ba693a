// Stand-in for MobSDK (com.mob), which no registry serves: the set-up call of the ShareSDK share
// service. The share stand-in (cn.sharesdk.onekeyshare.OnekeyShare) needs no set-up, so this does
// nothing.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }
}
