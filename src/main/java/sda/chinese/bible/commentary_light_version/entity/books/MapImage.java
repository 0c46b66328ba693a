/*
 * Serializable record of an image entry with an id, a link, a background link and a title in
 * traditional and simplified forms; only the title varies by locale.
 */
package sda.chinese.bible.commentary_light_version.entity.books;

import java.io.Serializable;
import java.util.Locale;

public class MapImage implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String url, bg_url;
    private String title_tc, title_cn;

    /**
     * Argument order is background link before link, and simplified title before traditional.
     */
    public MapImage(int id, String bg_url, String url, String title_cn, String title_tc) {
        this.id = id;
        this.url = url;
        this.bg_url = bg_url;
        this.title_tc = title_tc;
        this.title_cn = title_cn;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getBgUrl() {
        return bg_url;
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
