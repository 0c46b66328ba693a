/*
 * Wraps one app-private SharedPreferences file with typed getters and setters that catch and print
 * any exception instead of throwing it, and return a fallback value when they fail. Each setter
 * writes with commit, so the write finishes on the calling thread before the method returns.
 */
package sda.chinese.bible.commentary_light_version.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class BibleSharedPreferences {
    /**
     * Keys that callers pass to the typed methods; all of them live in the single file that the
     * constructor opens.
     */
    public final static String KEY__NIGHT_MODE            = "com.bible.android.storage.NIGHT_MODE";
    public final static String KEY__FONT_SIZE             = "com.bible.android.storage.FONT_SIZE_KEY";
    public final static String KEY__BIBLE_LOCALE          = "com.bible.android.storage.BIBLE_LOCALE";
    public final static String KEY__BIBLE_SECOND_LOCALE   = "com.bible.android.storage.BIBLE_SECOND_LOCALE";
    public final static String KEY__BIBLE_FIRST_LOCALE_EN = "com.bible.android.storage.BIBLE_LOCALE_EN";
    public final static String KEY__LOCALE_LANGUAGE       = "com.bible.android.storage.FONT_LOCALE_LANGUAGE";
    public final static String KEY__SERVER_LOCATION       = "com.bible.android.storage.SERVER_LOCATION";
    public final static String KEY__LAST_UPDATE           = "com.bible.android.storage.UPDATE_LAST_UPDATE";
    public final static String KEY__UPDATE_NOTIFY         = "com.bible.android.storage.UPDATE_NOTIFY";
    public final static String KEY__MENU_TRANSLATE        = "com.bible.android.storage.MENU_TRANSLATE_KEY";
    public final static String KEY__MENU_DOT              = "com.bible.android.storage.MENU_DOT_KEY";
    public final static String KEY__MENU_DICTIONARY       = "com.bible.android.storage.MENU_DICTIONARY_KEY";
    public final static String KEY__MENU_REMARK           = "com.bible.android.storage.MENU_REMARK_KEY";
    public final static String KEY__MENU_RELEVANCE        = "com.bible.android.storage.MENU_RELEVANCE_KEY";
    public final static String KEY__UPDATE_COUNT          = "com.bible.android.storage.UPDATE_COUNT";
    public final static String KEY__DICTIONARY_DOWNLOAD   = "com.bible.android.storage.KEY__DICTIONARY_DOWNLOAD";
    public final static String KEY__MOUNT_SCRIPTURE       = "com.bible.android.storage.KEY__MOUNT_SCRIPTURE";
    public final static String KEY__NOTIFICATION_CATEGORY = "com.bible.android.storage.KEY__NOTIFICATION_CATEGORY";
    public final static String KEY__NOTIFICATION_OBJECT_ID = "com.bible.android.storage.KEY__NOTIFICATION_OBJECT_ID";

    /**
     * Name of the preferences file itself, not a key stored inside it.
     */
    private static final String KEY__SHAREDPREFERENCES    = "com.bible.android.storage.PREFERENCE_FILE_KEY";

    SharedPreferences sharedPreferences;

    public BibleSharedPreferences(Context context) {
        // Every instance built from any Context of this app opens the same private file, so values
        // written through one instance are visible through the others.
        this.sharedPreferences = context.getSharedPreferences(KEY__SHAREDPREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * True when the key holds a stored value of any type; false also when the lookup throws.
     */
    public boolean containPreference(String key){
        try{
            return this.sharedPreferences.contains(key);
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    public boolean deletePreference(String key){
        try{
            // Returns commit's result, and false when an exception is caught.
            return this.sharedPreferences.edit().remove(key).commit();
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    //set the boolean preference
    public void setPreferenceBooleanValue(String key, boolean value){
        try{
            // The result of commit is discarded, so callers cannot tell whether the value was
            // saved.
            this.sharedPreferences.edit().putBoolean(key, value).commit();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    //set the int preference
    public void setPreferenceIntValue(String key, int value){

        try{
            this.sharedPreferences.edit().putInt(key, value).commit();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    //set the string preference
    public void setPreferenceStringValue(String key, String value){
        try{
            this.sharedPreferences.edit().putString(key, value).commit();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    //get the bool preference
    public boolean getPreferenceBooleanValue(String key){
        // A missing key reads as true, not false.
        if(!this.containPreference(key))
            return true;

        try{
            // If the key holds a value of another type, getBoolean throws ClassCastException,
            // which the catch turns into true as well.
            return this.sharedPreferences.getBoolean(key,true);
        }catch(Exception ex){
            ex.printStackTrace();
            return true;
        }
    }

    //get the bool preference
    public boolean getPreferenceBooleanValue(String key, boolean defaultValue){
        // Same rules as the overload above, but with the caller's fallback: no stored value, or a
        // non-boolean one, yields defaultValue.
        if(!this.containPreference(key))
            return defaultValue;

        try{
            return this.sharedPreferences.getBoolean(key,defaultValue);
        }catch(Exception ex){
            ex.printStackTrace();
            return defaultValue;
        }
    }

    //get the int preference
    public int getPreferenceIntValue(String key){
        try{
            // A missing key returns 0, which cannot be told apart from a stored 0; a value of
            // another type also yields 0 through the catch.
            return this.sharedPreferences.getInt(key, 0);
        }catch(Exception ex){
            ex.printStackTrace();
            return 0;
        }
    }

    //get the string preference
    public String getPreferenceStringValue(String key){
        try{
            // A missing key or a non-string value yields the empty string.
            return this.sharedPreferences.getString(key, "");
        }catch(Exception ex){
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Overload with a caller fallback, returned for a missing key or a non-string value.
     */
    public String getPreferenceStringValue(String key, String defaultValue) {
        try{
            return this.sharedPreferences.getString(key, defaultValue);
        }catch(Exception ex){
            ex.printStackTrace();
            return defaultValue;
        }
    }
}
