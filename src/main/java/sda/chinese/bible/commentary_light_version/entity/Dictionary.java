/*
 * Stores a dictionary word in pinyin, Traditional, Simplified and English forms, plus optional
 * detail text. The short constructor leaves every detail field null until setDetail fills it. The
 * long constructor sets every detail except the definition, so getDefinition stays null unless
 * setDetail is called. getWord picks the Chinese form from the exact locale and defaults to
 * Traditional.
 */
package sda.chinese.bible.commentary_light_version.entity;

import java.io.Serializable;
import java.util.Locale;

public class Dictionary implements Serializable {
    private int id;
    private String word_py;
    private String word_tc;
    private String word_cn;
    private String word_en;

    private int versiom;
    private String name;
    private String language;
    private String meaning;
    private String pronunication;
    private String definition;

    public Dictionary(int id, String word_py, String word_tc, String word_cn, String word_en) {
        this.id = id;
        this.word_py = word_py;
        this.word_en = word_en;
        this.word_tc = word_tc;
        this.word_cn = word_cn;
    }

    public Dictionary(int id, int versiom, String name, String language, String meaning, String pronunication, String word_py, String word_tc, String word_cn, String word_en) {
        this.id = id;
        this.word_py = word_py;
        this.word_en = word_en;
        this.word_tc = word_tc;
        this.word_cn = word_cn;

        this.versiom = versiom;
        this.name = name;
        this.language = language;
        this.meaning = meaning;
        this.pronunication = pronunication;
    }

    /**
     * Overwrites every detail field at once, including any set by the long constructor.
     */
    public void setDetail(int versiom, String name, String language, String meaning, String pronunication, String defination) {
        this.versiom = versiom;
        this.name = name;
        this.language = language;
        this.meaning = meaning;
        this.pronunication = pronunication;
        this.definition = defination;
    }

    public String getWord_py() {
        return word_py;
    }

    public String getWord(Locale locale) {
        // zh_TW gives word_tc; zh_CN or plain zh give word_cn; any other locale, including English
        // ones, gives word_tc, because the English form is returned only by getWord_en.
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return word_tc;

        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return word_cn;
        } else {
            return word_tc;
        }
    }

    public String getWord_en() {
        return word_en;
    }

    public String getName() {
        return name;
    }

    public String getPronunication() {
        return pronunication;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getDefinition() {
        return definition;
    }

    public int getId() {
        return id;
    }
}
