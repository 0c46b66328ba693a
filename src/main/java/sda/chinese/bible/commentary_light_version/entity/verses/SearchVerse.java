/*
 * A Verse that also carries a book id, a verse id separate from the inherited id, a locale string
 * and a locale_commentaries value.
 */
package sda.chinese.bible.commentary_light_version.entity.verses;

public class SearchVerse extends Verse {
    private int book_id, locale_commentaries, verse_id;
    private String locale;

    public SearchVerse(int book_id, int id, int verse_id, int verse_num, int chapter_num, String locale, int locale_commentaries) {
        // Contents go to super as null, so hasContent() is false; verse_num is set through the
        // protected field because this constructor of Verse does not take it.
        super(id, chapter_num, null, null);
        this.book_id = book_id;
        this.locale = locale;
        this.chapter_num = chapter_num;
        this.verse_id = verse_id;
        this.verse_num = verse_num;
        this.locale_commentaries = locale_commentaries;
    }

    public int getVerseId() {
        return verse_id;
    }

    public int getBookId() {
        return book_id;
    }

    public String getLocale() {
        return locale;
    }

    public int getLocaleCommentaries() {
        return locale_commentaries;
    }
}
