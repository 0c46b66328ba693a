// Stand-in for the Facebook SDK (com.facebook:facebook-android-sdk), which no registry serves: the
// SDK set-up. There is no sign-in or network here, so both calls do nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void setApplicationId(String applicationId) {
    }

    public static void sdkInitialize(Context context) {
    }
}
