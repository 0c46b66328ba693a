// Stand-in for Baidu push (com.baidu.android.pushservice), which no registry serves: registers the
// app with the push service. There is no push service here, so nothing is ever delivered.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
        // Only logs; all three arguments go unused.
        Log.i("PushManager", "startWork: no push service in this build");
    }
}
