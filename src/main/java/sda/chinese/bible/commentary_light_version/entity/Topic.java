/*
 * Holds one topic: an id, version, nid, pinyin and name, plus a teaser, title and URL in both
 * traditional and simplified Chinese. Each localized getter uses the same rule. zh_TW and any
 * unlisted locale get the traditional value, and zh_CN or bare zh get the simplified one.
 */
package sda.chinese.bible.commentary_light_version.entity;

import java.io.Serializable;
import java.util.Locale;

public class Topic implements Serializable{
    private int id;
    private String pin_yin;
    private int version;
    private int nid;
    private String name;
    private String teaser_tc;
    private String title_tc;
    private String url_tc;

    private String teaser_cn;
    private String title_cn;
    private String url_cn;

    /**
     * The traditional values come before the simplified ones in the parameter list, so swapping
     * them at a call site would swap the output of every localized getter.
     */
    public Topic(int id, int version, int nid, String pin_yin,
                 String name, String teaser_tc, String title_tc, String url_tc,
                 String teaser_cn, String title_cn, String url_cn) {
        this.id = id;
        this.version = version;
        this.nid = nid;
        this.pin_yin = pin_yin;
        this.name = name;
        this.teaser_tc = teaser_tc;
        this.teaser_cn = teaser_cn;
        this.title_tc = title_tc;
        this.title_cn = title_cn;
        this.url_tc = url_tc;
        this.url_cn = url_cn;

    }

    public String getPin_yin() {
        return pin_yin;
    }

    public String getTitle(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return title_tc;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return title_cn;
        }
        return title_tc;
    }

    public String getTeaser(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return teaser_tc;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return teaser_cn;
        }
        return teaser_tc;
    }

    /**
     * For example, Locale.US returns url_tc, because Locale.equals compares language and country
     * exactly; a null locale throws NullPointerException.
     */
    public String getUrl(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return url_tc;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return url_cn;
        }
        return url_tc;
    }

    public int getId() {
        return id;
    }
}
