/*
 * Describes one downloadable book: id, version, status, category item, thumbnail and PDF URLs,
 * titles and descriptions per script, issue date, author and a downloaded flag. The constructor
 * sets all of these. Afterwards only the downloaded flag and an in-memory thumbnail Bitmap can
 * change. Title and description getters pick a script from the exact locale and default to
 * Traditional; the English title has its own getter.
 */
package sda.chinese.bible.commentary_light_version.entity;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.Locale;

public class EgwBook implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private int version;
    private int status;
    private int category_item_id;
    private String thumbnail_url;
    private String pdf_url;
    private String title_en;
    private String title_cn;
    private String title_tc;
    private String desc_cn;
    private String desc_tc;
    private String issue_date;
    private String author;
    private boolean is_downloaded;
    /**
     * Null until setThumbnailBitmap is called; the constructor does not set it.
     */
    private Bitmap thumbnail_bitmap;

    /**
     * Parameter order differs from field order: titles come as cn, tc, en and descriptions as cn,
     * tc, with category_item_id and author last, so positional arguments must follow this
     * signature.
     */
    public EgwBook(int id, int version, int status, String thumbnail_url, String pdf_url, String title_cn, String title_tc, String title_en, String desc_cn, String desc_tc, String issue_date, boolean is_downloaded, int category_item_id, String author) {
        this.id = id;
        this.version = version;
        this.status = status;
        this.thumbnail_url = thumbnail_url;
        this.pdf_url = pdf_url;
        this.title_cn = title_cn;
        this.title_tc = title_tc;
        this.title_en = title_en;
        this.desc_cn = desc_cn;
        this.desc_tc = desc_tc;
        this.issue_date = issue_date;
        this.is_downloaded = is_downloaded;
        this.category_item_id = category_item_id;
        this.author = author;
    }

    public void setIsDownloaded(boolean isDownloaded) {
        this.is_downloaded = isDownloaded;
    }

    public int getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbnailUrl() {
        return thumbnail_url;
    }

    public String getPdfUrl() {
        return pdf_url;
    }

    public String getTitle(Locale locale) {
        // zh_TW gives title_tc; zh_CN or plain zh give title_cn; everything else, English locales
        // included, gives title_tc rather than title_en.
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return title_tc;

        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return title_cn;
        } else {
            return title_tc;
        }
    }

    public String getTitleEn() {
        return title_en;
    }

    public String getDesc(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return desc_tc;

        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return desc_cn;
        } else {
            return desc_tc;
        }
    }

    public String getAuthor() {
        return author;
    }

    public void setThumbnailBitmap(Bitmap bitmap) {
        this.thumbnail_bitmap = bitmap;
    }

    public Bitmap getThumbnailBitmap() {
        return this.thumbnail_bitmap;
    }

    public int getCategoryItemId() {
        return this.category_item_id;
    }

    public boolean isDownloaded() {
        return is_downloaded;
    }
}
