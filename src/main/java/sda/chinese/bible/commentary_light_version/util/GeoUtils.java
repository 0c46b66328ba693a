package sda.chinese.bible.commentary_light_version.util;

public class GeoUtils {
    /**
     * Process-wide flag, false until setLocationInChina is called.
     */
    private static boolean isLocationInChina = false;

    public static void setLocationInChina(boolean locationInChina) {
        isLocationInChina = locationInChina;
    }

    public static String getGeoResourceUrl() {
        // Only the resource URL depends on the flag; getGeoUrl never changes.
        if (isLocationInChina) {
            return "http://resources.example";
        } else return "https://api.example:8443/bible-cms";
    }
    public static String getGeoUrl() {
        return "https://api.example:8443/";
    }
}
