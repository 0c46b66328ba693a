/*
 * Defines the bookmark_verse table, whose rows pair a verse id with a book id, plus its create
 * statement, projection and selections.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface BookmarkSchema {
    String COLUMN_ID = "_id";
    String VERSE_ID = "verse_id";
    String BOOK_ID = "book_id";

    String BOOKMARK_TABLE = "bookmark_verse";
    String[] BOOKMARK_COLUMN = new String[]{
            COLUMN_ID,
            VERSE_ID,
            BOOK_ID
    };

    String BOOKMARK_TABLE_CREATE = "create table if not exists " + BOOKMARK_TABLE + " ( "
            + COLUMN_ID + " integer primary key, "
            + VERSE_ID + " integer, "
            + BOOK_ID+ " integer"
            + " )";

    /**
     * Binds the verse id first, then the book id, to find bookmarks for that pair.
     */
    String QURRY_VID_BID=VERSE_ID+"=? AND "+BOOK_ID+"=? ";
    String DEL_COLUMN_BYID=COLUMN_ID+"=? ";
}
