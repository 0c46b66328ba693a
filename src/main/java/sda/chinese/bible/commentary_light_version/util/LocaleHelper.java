/*
 * Chooses between simplified and traditional Chinese for the app's resources, based on a language
 * code stored under a fixed preference key. setLocale saves the code and then applies it, and both
 * onAttach overloads read the saved code back. Applying goes through updateResources on API 24 and
 * above, which returns a new configuration context, or through updateResourcesLegacy below that,
 * which changes resources in place. Each apply also sets the JVM default locale and resets the
 * stored bible locale preference to its default.
 */
package sda.chinese.bible.commentary_light_version.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.Constant;

public class LocaleHelper {
    private static Locale globalLocale;


    /**
     * Maps exactly Locale.SIMPLIFIED_CHINESE (zh_CN) to "cn"; every other locale, including
     * non-Chinese ones, maps to "tw".
     */
    public static String getLocaleName(Locale locale) {
        if (locale.equals(Locale.SIMPLIFIED_CHINESE)) {
            return "cn";
        } else {
            return "tw";
        }

    }

    /**
     * Starts from the configuration's primary locale, and on API 24+ scans the whole locale list,
     * where the last zh_CN or zh_TW entry found wins; the result becomes the JVM default. Example:
     * the list [en_US, zh_TW, zh_CN] ends as zh_CN.
     */
    public void setGlobalLocale(Context context) {
        globalLocale = context.getResources().getConfiguration().locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList listLocale = context.getResources().getConfiguration().getLocales();
            for (int i = 0; i < listLocale.size(); i++) {
                Locale locale = listLocale.get(i);
                if (locale.equals(Locale.SIMPLIFIED_CHINESE))
                    globalLocale = Locale.SIMPLIFIED_CHINESE;
                if (locale.equals(Locale.TRADITIONAL_CHINESE))
                    globalLocale = Locale.TRADITIONAL_CHINESE;
            }
        }
        Locale.setDefault(globalLocale);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static Context onAttach(Context context) {
        BibleSharedPreferences sharedPreferences = new BibleSharedPreferences(context);
        String localeLanguage = sharedPreferences.getPreferenceStringValue("com.bible.android.storage.FONT_LOCALE_LANGUAGE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, localeLanguage);
        } else {
            return updateResourcesLegacy(context, localeLanguage);
        }
    }

    public static Context onAttach(Activity activity, String defaultLanguage) {
        BibleSharedPreferences sharedPreferences = new BibleSharedPreferences(activity);
        String localeLanguage = sharedPreferences.getPreferenceStringValue("com.bible.android.storage.FONT_LOCALE_LANGUAGE");
        return setLocale(activity, localeLanguage);
    }

    /**
     * Falls back to "zh-rCN" only when the key is absent; a stored value is returned as is.
     */
    public static String getLanguage(Context context) {
        BibleSharedPreferences sharedPreferences = new BibleSharedPreferences(context);
        if (!sharedPreferences.containPreference("com.bible.android.storage.FONT_LOCALE_LANGUAGE")) {
            return "zh-rCN";
        }
        return new BibleSharedPreferences(context).getPreferenceStringValue("com.bible.android.storage.FONT_LOCALE_LANGUAGE");
    }

    /**
     * Saves the code before applying it, so later onAttach(Context) calls restore the same choice.
     */
    public static Context setLocale(Context c, String language) {
        BibleSharedPreferences sharedPreferences = new BibleSharedPreferences(c);
        String localeLanguage = language;
        sharedPreferences.setPreferenceStringValue("com.bible.android.storage.FONT_LOCALE_LANGUAGE", localeLanguage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(c, localeLanguage);
        } else {
            return updateResourcesLegacy(c, localeLanguage);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        if (language.equals("zh-rCN"))
            locale = Locale.SIMPLIFIED_CHINESE;
        // The Locale constructor lower-cases the language, so the codes "zh-rHK" and "zh-TW"
        // become "zh-rhk" and "zh-tw" and select traditional Chinese; every other code, "zh-rCN"
        // included, selects simplified Chinese.
        if (locale.toString().equals("zh-rhk") || locale.toString().equals("zh-tw")) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else {
            locale = Locale.SIMPLIFIED_CHINESE;
        }
        BibleSharedPreferences sharedPreferences = new BibleSharedPreferences(context);
        sharedPreferences.setPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE", Constant.BIBLE_CONTENT_VERSION_DEFAULT);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        // Only the returned context carries the new locale, so callers must use it, for example as
        // the base context, instead of the one passed in.
        return context.createConfigurationContext(configuration);
    }

    private static Context updateResourcesLegacy(Context context, String language) {
        // Defaults to traditional: only the exact code "zh-rCN" gives simplified, so a code such
        // as "en" ends up traditional here but simplified in updateResources.
        Locale locale = Locale.TRADITIONAL_CHINESE;
        if (language.equals("zh-rCN"))
            locale = Locale.SIMPLIFIED_CHINESE;
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
        } else {
        }
        BibleSharedPreferences sharedPreferences = new BibleSharedPreferences(context);
        sharedPreferences.setPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE", Constant.BIBLE_CONTENT_VERSION_DEFAULT);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // updateConfiguration changes the existing Resources in place, which is why the original
        // context is returned.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }
}
