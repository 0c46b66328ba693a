/*
 * Holds one reading entry of a plan: a day number with a Book and a Verse, plus an id, a plan id
 * and a read flag. Every field is set only through the constructors.
 */
package sda.chinese.bible.commentary_light_version.entity;

import java.io.Serializable;

import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.entity.verses.Verse;

public class PlanDetail implements Serializable {

    private int id;
    private int planId;
    private int dayNo;
    private Book book;
    private Verse verse;
    private boolean isRead;

    /**
     * Leaves id and planId at 0 and isRead false, since Java defaults apply to the fields this
     * constructor does not set.
     */
    public PlanDetail(int dayNo, Book book, Verse verse) {
        this.dayNo = dayNo;
        this.book = book;
        this.verse = verse;
    }

    public PlanDetail(int id, int planId, int dayNo, Book book, Verse verse, boolean isRead) {
        this.id = id;
        this.planId = planId;
        this.dayNo = dayNo;
        this.book = book;
        this.verse = verse;
        this.isRead = isRead;
    }

    public int getId() {
        return id;
    }

    public Book getBook() {
        return book;
    }

    public Verse getVerse() {
        return verse;
    }

    public int getDayNo() {
        return dayNo;
    }

    public int getPlanId() {
        return planId;
    }
    public boolean isRead() {
        return isRead;
    }
}
