/*
 * Holds one video: localized title and description, a thumbnail Bitmap, and a list of VideoLink
 * entries that each pair a category item id with a link. The full constructor builds a two-entry
 * link list, while the empty constructor leaves the list null until appendVideoLink creates it.
 * The bitmap is transient, so Java serialization drops it and it comes back null.
 */
package sda.chinese.bible.commentary_light_version.entity;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Video implements Serializable {

    private static final long serialVersionUID = 1L;
    private int id;
    private int version;
    private int status;
    private int category_item_id;
    private String thumbnail_url;
    private String title_cn;
    private String title_tc;
    private String desc_cn;
    private String desc_tc;
    private String upload_date;

    private transient Bitmap thumbnail_bitmap;

    private List<VideoLink> video_links;

    public Video() {
    }

    /**
     * Status comes before version here, and descriptions come before titles. The first link
     * argument is always stored first in video_links and the second after it, even when either
     * string is null.
     */
    public Video(int id, int status, int version, int category_item_id, int linkCategoryItemId, String link,
                 int secondLinkCategoryItemId, String second_link, String thumbnail_url, String desc_cn,
                 String desc_tc, String title_cn, String title_tc, String upload_date) {
        this.id = id;
        this.status = status;
        this.version = version;
        this.category_item_id = category_item_id;
        this.thumbnail_url = thumbnail_url;
        this.desc_cn = desc_cn;
        this.desc_tc = desc_tc;
        this.title_cn = title_cn;
        this.title_tc = title_tc;
        this.upload_date = upload_date;
        video_links = new ArrayList<>();
        video_links.add(new VideoLink(linkCategoryItemId, link));
        video_links.add(new VideoLink(secondLinkCategoryItemId, second_link));
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getVersion() {
        return version;
    }

    public int getCategoryItemId() {
        return category_item_id;
    }

    /**
     * Returns the same internal list as getVideoLinks, not a copy.
     */
    public List<VideoLink> getVideo_links() {
        return video_links;
    }

    public String getThumbnailUrl() {
        return thumbnail_url;
    }

    /**
     * zh_TW and any unlisted locale, such as en_US, give title_tc; zh_CN and bare zh give
     * title_cn.
     */
    public String getTitle(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return title_tc;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return title_cn;
        }
        return title_tc;
    }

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

    public String getUploadDate() {
        return upload_date;
    }


    /**
     * Adds after any links the constructor created, so a fully constructed video with one appended
     * link holds three links.
     */
    public void appendVideoLink(VideoLink videoLink) {
        if (video_links == null) {
            video_links = new ArrayList<>();
        }
        video_links.add(videoLink);
    }

    public List<VideoLink> getVideoLinks() {
        return video_links;
    }

    /**
     * As a non-static inner class, each VideoLink keeps a reference to its enclosing Video, so
     * serializing a link also serializes that Video.
     */
    public class VideoLink implements Serializable {
        int category_item_id;
        String link;

        VideoLink(int category_item_id, String link) {
            this.category_item_id = category_item_id;
            this.link = link;
        }

        public String getLink() {
            return link;
        }

        public int getCategoryItemId() {
            return category_item_id;
        }
    }
}
