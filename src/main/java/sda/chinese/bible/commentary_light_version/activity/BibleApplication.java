/*
 * Process-wide setup: on start it enables crash reporting, creates and opens one InternalDatabase
 * kept in the static mDb, and initialises two third-party SDKs. Each configuration change resets
 * the locale, and onTerminate closes the database.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.mob.MobSDK;

import io.fabric.sdk.android.Fabric;

import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.util.LocaleHelper;

public class BibleApplication extends Application {

    /**
     * Public and static, so any class can reach it; it is null until onCreate has run.
     */
    public static InternalDatabase mDb;

    @Override
    public void onCreate() {

        super.onCreate();

        // Crashlytics Report
        Fabric.with(this, new Crashlytics());

        mDb = new InternalDatabase(this);
        mDb.initDatabase();
        mDb.open();
        MobSDK.init(this);
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(this);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        // The locale is forced to zh-rHK whatever newConfig holds, and this runs on every change,
        // such as rotation.
        LocaleHelper.setLocale(this, "zh-rHK");

    }

    @Override
    public void onTerminate() {
        mDb.close();
        super.onTerminate();
    }
}
