/*
 * Carries a device's id, type and version plus the app version as four strings, all set once by
 * the constructor; the class has no accessors.
 */
package sda.chinese.bible.commentary_light_version.storage.pojo.body;

public class AppDownloadRate {
    private String device_id;
    private String device_type;
    private String device_version;
    private String app_version;

    public AppDownloadRate(String deviceId, String deviceType, String deviceVersion, String appVersion) {
        this.device_id = deviceId;
        this.device_type = deviceType;
        this.device_version = deviceVersion;
        this.app_version = appVersion;
    }
}
