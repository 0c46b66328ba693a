/*
 * Holds one scripture entry with the same fields as BasicData.Scripture, but it is not
 * Serializable.
 */
package sda.chinese.bible.commentary_light_version.storage.pojo;

import sda.chinese.bible.commentary_light_version.entity.Translate;

public class ScriptureResponse {
    public int id;
    public Translate share_content;
    public String bg_url;
    public int month;
    public int day;
    public int verse_id;
    public int version;
}
