/*
 * Mutable holder that links a bookmark id to a verse, kept both as verse_id and as an optional
 * Verse object, and to a book id. Each value is set separately, so nothing here keeps verse_id
 * matched to the attached Verse; unset ints read 0 and the Verse reads null.
 */
package sda.chinese.bible.commentary_light_version.entity;

import java.io.Serializable;

import sda.chinese.bible.commentary_light_version.entity.verses.Verse;

public class Bookmark implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private int verse_id;
    private Verse verse;
    private int book_id;

    public void setVerse(Verse verse) {
        this.verse = verse;
    }

    public void setVerseId(int verse_id) {
        this.verse_id = verse_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBookId(int book_id) {
        this.book_id = book_id;
    }

    public int getId() {
        return id;
    }

    public int getVerseId() {
        return this.verse_id;
    }

    public Verse getVerse() {
        return this.verse;
    }

    public int getBookId() {
        return this.book_id;
    }
}
