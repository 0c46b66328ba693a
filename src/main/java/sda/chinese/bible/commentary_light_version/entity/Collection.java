/*
 * Mutable holder of a collection entry's own id plus the book id and magazine id it refers to;
 * each is set by its own setter and reads 0 until set.
 */
package sda.chinese.bible.commentary_light_version.entity;

import java.io.Serializable;

public class Collection implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private int book_id;
    private int magazine_id;

    public void setId(int id) {
        this.id = id;
    }

    public void setBookId(int book_id) {
        this.book_id = book_id;
    }

    public void setMagazineId(int magazine_id) {
        this.magazine_id = magazine_id;
    }

    public int getId() {
        return id;
    }

    public int getBookId() {
        return book_id;
    }

    public int getMagazineId() {
        return magazine_id;
    }
}
