/*
 * Holds one magazine issue, with titles and descriptions kept in simplified and traditional
 * Chinese that the getters pick by Locale. Only the downloaded flag, the thumbnail Bitmap and the
 * category item id list can change after construction. appendCategoryItemId creates the id list on
 * first use, so getCategoryItemIdList returns null until the first append.
 */
package sda.chinese.bible.commentary_light_version.entity;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Magazine implements Serializable {

    private static final long serialVersionUID = 1L;
    private int id;
    private int version;
    private int status;
    private String thumbnail_url;
    private String pdf_url;
    private String title_cn;
    private String title_tc;
    private String desc_cn;
    private String desc_tc;
    private String issue_date;
    private boolean is_downloaded;

    private Bitmap thumbnail_bitmap;

    /**
     * Stays null until appendCategoryItemId is first called; duplicate ids are kept, because the
     * add is unconditional.
     */
    private List<Integer> category_item_ids;

    /**
     * The status argument is stored here.
     */
    public Magazine(int id, int version, int status, String thumbnail_url, String pdf_url,
                    String title_cn, String title_tc, String desc_cn, String desc_tc, String issue_date, boolean is_downloaded) {
        this.id = id;
        this.version = version;
        this.status = status;
        this.thumbnail_url = thumbnail_url;
        this.pdf_url = pdf_url;
        this.title_cn = title_cn;
        this.title_tc = title_tc;
        this.desc_cn = desc_cn;
        this.desc_tc = desc_tc;
        this.issue_date = issue_date;
        this.is_downloaded = is_downloaded;
    }

    public void setIsDownloaded(boolean is_downloaded) {
        this.is_downloaded = is_downloaded;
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

    /**
     * Locale.equals matches language and country exactly, so zh_TW gives title_tc, and zh_CN or
     * bare zh gives title_cn. Any other locale, for example zh_HK or en_US, falls back to
     * title_tc; a null locale throws NullPointerException.
     */
    public String getTitle(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return title_tc;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return title_cn;
        }
        return title_tc;
    }

    /**
     * Uses the same locale rule as getTitle, applied to the descriptions.
     */
    public String getDesc(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return desc_tc;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return desc_cn;
        }
        return desc_tc;
    }

    public void setThumbnailBitmap(Bitmap bitmap) {
        thumbnail_bitmap = bitmap;
    }

    public Bitmap getThumbnailBitmap() {
        return thumbnail_bitmap;
    }

    public void appendCategoryItemId(int category_item_id) {
        if (category_item_ids == null) {
            category_item_ids = new ArrayList<>();
        }
        category_item_ids.add(category_item_id);
    }

    /**
     * Returns the internal list itself as a raw List, not a copy, or null if nothing was appended.
     */
    public List getCategoryItemIdList() {
        return category_item_ids;
    }

    public boolean isDownloaded() {
        return is_downloaded;
    }
}
