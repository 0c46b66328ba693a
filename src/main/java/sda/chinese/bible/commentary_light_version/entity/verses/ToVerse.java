/*
 * Serializable holder of two int fields, id and verse_id, built through an empty constructor.
 */
package sda.chinese.bible.commentary_light_version.entity.verses;

import java.io.Serializable;

public class ToVerse implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private int verse_id;

    public ToVerse() {
    }
}
