/*
 * Groups videos under a category id with traditional and simplified names. appendVideo creates the
 * list on first use, so getVideoList returns null before any append. getVideoIdList instead
 * returns a new list each time, which is empty in that case.
 */
package sda.chinese.bible.commentary_light_version.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoCategory implements Serializable{
    private static final long serialVersionUID = 1L;
    private List<Video> videoList;
    private int id;
    private String name_tw;
    private String name_cn;

    public VideoCategory() {
    }

    public VideoCategory(int id, String name_tw, String name_cn) {
        this.id = id;
        this.name_cn = name_cn;
        this.name_tw = name_tw;
    }

    public void appendVideo(Video video) {
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        videoList.add(video);
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    /**
     * Ids come out in append order and duplicates are kept; for example, videos 4, 9, 4 give [4,
     * 9, 4].
     */
    public List<Integer> getVideoIdList() {
        List<Integer> videoIdList = new ArrayList<>();
        if (videoList != null) {
            for (Video video : videoList) {
                videoIdList.add(video.getId());
            }
        }
        return videoIdList;
    }

    /**
     * Returns name_tw for zh_TW and for unmatched locales, and name_cn for zh_CN or bare zh.
     */
    public String getName(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return name_tw;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return name_cn;
        }
        return name_tw;
    }

    public int getId() {
        return id;
    }
}
