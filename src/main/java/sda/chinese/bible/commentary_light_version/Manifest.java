/*
 * Exposes one custom permission name as a string constant, grouped under a nested permission
 * class.
 */
package sda.chinese.bible.commentary_light_version;

public final class Manifest {
  public static final class permission {
    public static final String commentary_light_version = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.sda.chinese.bible.commentary_light_version";
  }
}
