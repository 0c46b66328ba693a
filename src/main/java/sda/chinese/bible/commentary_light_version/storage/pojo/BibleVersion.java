/*
 * Holds three strings, key, value and display key, which are set once in the constructor and
 * exposed only through getters.
 */
package sda.chinese.bible.commentary_light_version.storage.pojo;

import java.io.Serializable;

public class BibleVersion implements Serializable {

    private String key;
    private String value;
    private String display_key;

    public BibleVersion(String key, String value, String display_key) {
        this.key = key ;
        this.value = value ;
        this.display_key = display_key ;
    }

    public String getKey() {return key;}

    public String getValue() {
        return value;
    }

    public  String getDisplayKey() {
        return display_key;
    }

}
