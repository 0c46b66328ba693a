/*
 * Gathers version data for books, chapters, magazines and videos together with three category
 * version numbers, all fixed at construction. Books and chapters are given as bare integer lists,
 * while magazines and videos use Version entries.
 */
package sda.chinese.bible.commentary_light_version.storage.pojo.body;

import java.util.List;

import sda.chinese.bible.commentary_light_version.storage.pojo.Version;

public class CheckUpdate {

    private List<Integer> book_versions;
    private List<Integer> chapter_versions;
    private List<Version> magazines;
    private List<Version> videos;

    private int magazine_category_version;
    private int bible_category_version;
    private int video_source_category_version;

    /**
     * Arguments map to fields of the same name; the lists are stored as passed, so later changes
     * made by the caller show through.
     */
    public CheckUpdate(List<Integer> book_versions, List<Integer> chapter_versions,
                       List<Version> magazines, List<Version> videos,
                       int magazine_category_version, int bible_category_version, int video_source_category_version) {
        this.book_versions = book_versions;
        this.chapter_versions = chapter_versions;
        this.magazines = magazines;
        this.videos = videos;
        this.magazine_category_version = magazine_category_version;
        this.bible_category_version = bible_category_version;
        this.video_source_category_version = video_source_category_version;
    }
}
