/*
 * Bundles a book id and version with per-verse version numbers and a list of dictionary Version
 * entries; the constructor stores the given lists as passed, without copying.
 */
package sda.chinese.bible.commentary_light_version.storage.pojo.body;

import java.util.List;

import sda.chinese.bible.commentary_light_version.storage.pojo.Version;

public class BibleBook {

    private int book_id;
    private int book_version;
    private List<Integer> verse_versions;
    private List<Version> dictionaries;

    public BibleBook(int id, int version, List<Integer> versions, List<Version> dictionaries) {
        this.book_id = id;
        this.book_version = version;
        this.verse_versions = versions;
        this.dictionaries = dictionaries;
    }



}
