/*
 * Identifies a chapter by book id and chapter number, both fixed by the constructor. It also
 * carries a clicked flag that starts false and changes only through setClicked. The other fields
 * are never assigned in this class and keep their defaults.
 */
package sda.chinese.bible.commentary_light_version.entity;

import java.io.Serializable;

public class Chapter implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean is_recommanded;
    private int id;
    private int book_num;
    private int chapter_num;
    private int version;
    private String summary;
    private Translate name;
    private boolean isClicked = false;
    private int book_id;

    public Chapter(int book_id, int chapter_num) {
        this.book_id = book_id;
        this.chapter_num = chapter_num;
    }

    public int getBookId() {
        return this.book_id;
    }

    public int getChapterNum() {
        return this.chapter_num;
    }

    public void setClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }

    public boolean isClicked() {
        return this.isClicked;
    }
}
