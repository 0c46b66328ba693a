/*
 * Holds one verse's text in three languages: the two Chinese forms go to Translate's constructor,
 * and the English one stays here and is read back through getEn.
 */
package sda.chinese.bible.commentary_light_version.entity;

/**
 * A verse's content, which carries an English (en) text besides tc and cn.
 */
public class ContentTranslate extends Translate {
    private static final long serialVersionUID = 1L;

    protected String en;

    public ContentTranslate(String tc, String cn, String en) {
        super(tc, cn);
        this.en = en;
    }

    public String getEn() {
        return en;
    }
}
