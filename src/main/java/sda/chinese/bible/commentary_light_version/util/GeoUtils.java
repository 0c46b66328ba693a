/*
 * Chooses backend base URLs from a process-wide flag set through `setLocationInChina`. Both
 * getters let the `bible.cms.url` system property override the built-in host. Only the non-China
 * resource URL appends /bible-cms.
 */
package sda.chinese.bible.commentary_light_version.util;

public class GeoUtils {
    private static boolean isLocationInChina = false;

    public static void setLocationInChina(boolean locationInChina) {
        isLocationInChina = locationInChina;
    }

    public static String getGeoResourceUrl() {
        if (isLocationInChina) {
            return System.getProperty("bible.cms.url", "http://resources.example");
        } else return System.getProperty("bible.cms.url", "https://api.example:8443") + "/bible-cms";
    }
    public static String getGeoUrl() {
        return System.getProperty("bible.cms.url", "https://api.example:8443") + "/";
    }
}
