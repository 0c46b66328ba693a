// Stand-in for Fabric (io.fabric.sdk.android), which no registry serves: starts the given kits.
// The only kit, Crashlytics, needs no start here, so this does nothing.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    public static void with(Context context, Crashlytics... kits) {
    }
}
