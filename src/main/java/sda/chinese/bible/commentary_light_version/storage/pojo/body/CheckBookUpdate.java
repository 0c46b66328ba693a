/*
 * Pairs a list of book Version entries with one book category version number, both set only by the
 * constructor.
 */
package sda.chinese.bible.commentary_light_version.storage.pojo.body;

import java.util.List;

import sda.chinese.bible.commentary_light_version.storage.pojo.Version;

public class CheckBookUpdate {

    private List<Version> books;
    private int book_category_version;

    public CheckBookUpdate(List<Version> books, int version) {
        this.books = books;
        this.book_category_version = version;
    }
}
