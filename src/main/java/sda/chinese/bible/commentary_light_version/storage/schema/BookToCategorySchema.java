/*
 * Defines a link table that pairs a book category id with a book id, so one book can appear in
 * several categories.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface BookToCategorySchema {
    String BOOK_TO_CATEGORY_TABLE = "basicdata_book_to_category";
    String BOOK_TO_CATEGORY_COLUMN_ID = "_id";
    String BOOK_CATEGORY_ID = "book_category_id";
    String BOOK_ID = "book_id";
    String BOOK_TO_CATEGORY_TABLE_CREATE = "create table if not exists " + BOOK_TO_CATEGORY_TABLE + " ( "
            + BOOK_TO_CATEGORY_COLUMN_ID + " integer primary key, "
            + BOOK_CATEGORY_ID + " integer, "
            + BOOK_ID + " integer"
            + " )";

    String[] BOOK_TO_CATEGORY_COLUMN = new String[]{
            BOOK_TO_CATEGORY_COLUMN_ID,
            BOOK_CATEGORY_ID,
            BOOK_ID
    };
    /**
     * Takes two arguments in this order, category id then book id, and matches links for that
     * exact pair.
     */
    String QUERY_BYBCB=BOOK_CATEGORY_ID+"=? AND "+BOOK_ID+"=? ";
}
