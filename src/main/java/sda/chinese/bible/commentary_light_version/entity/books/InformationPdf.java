/*
 * Serializable record holding an id plus a title, a link and a background link, each stored in a
 * traditional and a simplified form and picked by locale: exact TRADITIONAL_CHINESE gives
 * traditional, SIMPLIFIED_CHINESE or CHINESE give simplified, anything else traditional.
 */
package sda.chinese.bible.commentary_light_version.entity.books;

import java.io.Serializable;
import java.util.Locale;

public class InformationPdf implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String bg_url_tc, bg_url_cn, url_tc, url_cn;
    private String title_tc, title_cn;

    /**
     * Each pair comes simplified first, then traditional (bg_url_cn before bg_url_tc, and so on),
     * the reverse of the field declaration order; swapping them silently shows the wrong script.
     */
    public InformationPdf(int id, String bg_url_cn, String bg_url_tc, String title_cn, String title_tc, String url_cn, String url_tc) {
        this.id = id;
        this.bg_url_tc = bg_url_tc;
        this.bg_url_cn = bg_url_cn;
        this.url_tc = url_tc;
        this.url_cn = url_cn;
        this.title_tc = title_tc;
        this.title_cn = title_cn;
    }

    public int getId() {
        return id;
    }

    public String getUrl(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return url_tc;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return url_cn;
        } else {
            return url_tc;
        }
    }

    public String getBgUrl(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return bg_url_tc;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return bg_url_cn;
        } else {
            return bg_url_tc;
        }
    }

    public String getTitle(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return title_tc;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return title_cn;
        } else {
            return title_tc;
        }
    }
}
