/*
 * Serializable entry tied to a span of text given by a position and a length, with words and a
 * definition in traditional and simplified forms plus an origin string. It can be built with only
 * the span and filled in later through the setters. Locale getters return traditional for
 * TRADITIONAL_CHINESE or any unmatched locale and simplified for SIMPLIFIED_CHINESE or CHINESE.
 */
package sda.chinese.bible.commentary_light_version.entity.verses;

import java.io.Serializable;
import java.util.Locale;

public class Dictionary implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id, position, length;
    private String definition_tw, definition_cn, words_tw, words_cn;
    private String origin;

    /**
     * Leaves words, definitions and origin null until setWords, setDefinitions and setOrigin are
     * called.
     */
    public Dictionary(int id, int position, int length) {
        this.id = id;
        this.position = position;
        this.length = length;
    }

    public Dictionary(int id, int position, int length, String definition_tw, String definition_cn, String words_tw, String words_cn, String origin) {
        this.id = id;
        this.position = position;
        this.length = length;
        this.definition_cn = definition_cn;
        this.definition_tw = definition_tw;
        this.words_cn = words_cn;
        this.words_tw = words_tw;
        this.origin = origin;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Takes simplified first, then traditional, the reverse of the full constructor's order;
     * setDefinitions uses the same simplified-first order.
     */
    public void setWords(String words_cn, String words_tw) {
        this.words_cn = words_cn;
        this.words_tw = words_tw;
    }

    public void setDefinitions(String definition_cn, String definition_tw) {
        this.definition_cn = definition_cn;
        this.definition_tw = definition_tw;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public int getLength() {
        return length;
    }

    public String getOrigin() {
        return origin;
    }

    public String getWords(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return words_tw;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return words_cn;
        } else {
            return words_tw;
        }
    }

    public String getDefinition(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return definition_tw;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return definition_cn;
        } else {
            return definition_tw;
        }
    }
}
