/*
 * Defines the collection_book table, whose rows hold a magazine id and a book id, with selections
 * and deletes keyed on either id or on the row key.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface CollectionSchema {
    String COLLECTION_TABLE = "collection_book";
    String COLUMN_ID = "_id";
    String MAGAZINE_ID = "magazine_id";
    String BOOK_ID = "book_id";
    String COLLECTION_TABLE_CREATE = "create table if not exists " + COLLECTION_TABLE + " ( "
            + COLUMN_ID + " integer primary key, "
            + MAGAZINE_ID + " integer, "
            + BOOK_ID + " integer"
            + " )";
    String[] COLLECTION_COLUMN = new String[]{
            COLUMN_ID,
            MAGAZINE_ID,
            BOOK_ID
    };
    String QURRY_BID=BOOK_ID+"=? ";
    String QURRY_MID=MAGAZINE_ID+"=? ";
    /**
     * Has the same text as QURRY_BID; a delete with it removes every row for that book.
     */
    String DEL_COLUMN_BYBID=BOOK_ID+"=? ";
    String DEL_COLUMN_BYMID=MAGAZINE_ID+"=? ";
    String DEL_COLUMN_BYID=COLUMN_ID+"=? ";
}
