/*
 * Holds one scripture entry keyed by month and day, with a verse id, a background image URL and
 * share text in simplified and traditional Chinese. getShareContent picks the text by locale, and
 * every field is fixed at construction.
 */
package sda.chinese.bible.commentary_light_version.entity;

import java.io.Serializable;
import java.util.Locale;

public class Scripture implements Serializable {
    private int id;
    private int day, month, version, verse_id;
    private String bg_url;
    private String share_content_tc;
    private String share_content_cn;

    /**
     * The parameters come in a different order from the fields: version and verse_id come before
     * month and day, and the simplified share text comes before the traditional one.
     */
    public Scripture(int id, int version, int verse_id, int month, int day, String bg_url, String share_content_cn, String share_content_tc) {
        this.id = id;
        this.version = version;
        this.verse_id = verse_id;
        this.month = month;
        this.day = day;
        this.bg_url = bg_url;
        this.share_content_cn = share_content_cn;
        this.share_content_tc = share_content_tc;
    }

    public int getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getVerseId() {
        return verse_id;
    }

    public String getBg_url() {
        return bg_url;
    }

    public String getShareContent(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return share_content_tc;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return share_content_cn;
        }
        return share_content_tc;
    }
}
