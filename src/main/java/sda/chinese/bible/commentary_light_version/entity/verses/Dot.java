/*
 * Holds one marked span of a verse as plain ints set by the constructor. position and length give
 * the range [position, position + length), so a Dot with position 4 and length 3 covers characters
 * 4, 5 and 6 of the verse text.
 */
package sda.chinese.bible.commentary_light_version.entity.verses;

import java.io.Serializable;

/**
 * A dot marker on a verse: the span starting at position (in characters of the verse text) and
 * running length characters, drawn underlined.
 */
public class Dot implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id, length, position;

    /**
     * Takes length before position, as the bible_dot_position rows are read.
     */
    public Dot(int id, int length, int position) {
        this.id = id;
        this.length = length;
        this.position = position;
    }

    public int getLength() {
        return length;
    }

    public int getPosition() {
        return position;
    }
}
