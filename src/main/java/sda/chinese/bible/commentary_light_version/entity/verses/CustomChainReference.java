/*
 * Extends ChainReference with a book id and short name, a first-in-list flag, a list index and a
 * single target verse held apart from the inherited map.
 */
package sda.chinese.bible.commentary_light_version.entity.verses;

import java.util.List;

public class CustomChainReference extends ChainReference {

    private boolean isFirst;
    private String book_short_name;
    /**
     * listIndex stays 0 until setListIndex is called.
     */
    private int listIndex, book_id;
    /**
     * Set only through setToVerse; appendToVerse fills the inherited map and leaves this field
     * untouched.
     */
    private Verse toVerse;

    public CustomChainReference(int id, int position, int sequence_num, List<String> toVerseList, String book_short_name, int book_id) {
        super(id, position, sequence_num, toVerseList);
        this.book_id = book_id;
        this.book_short_name = book_short_name;
        this.isFirst = false;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public void setToVerse(Verse toVerse) {
        this.toVerse = toVerse;
    }

    public int getListIndex() {
        return listIndex;
    }

    public boolean getIsFirst() {
        return isFirst;
    }

    public Verse getToVerse() {
        return toVerse;
    }

    public String getBookShortName() {
        return book_short_name;
    }

    public int getBookId() {
        return book_id;
    }
}
