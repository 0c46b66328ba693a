/*
 * Defines the bible book category table, with a key, a sort order and item names in simplified and
 * traditional script, plus its create statement and projection.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface BookCategorySchema {
    String BOOK_CATEGORY_TABLE = "basicdata_bible_category";

    String COLUMN_ID = "_id";
    /**
     * Stored as an integer, so ordering by it is numeric.
     */
    String SORT_ORDER = "sort_order";
    String ITEM_CN = "item_cn";
    String ITEM_TC = "item_tc";

    String BOOK_CATEGORY_TABLE_CREATE = "create table if not exists " + BOOK_CATEGORY_TABLE + " ( "
            + COLUMN_ID + " integer primary key, "
            + SORT_ORDER + " integer ,"
            + ITEM_CN + " varchar(255), "
            + ITEM_TC + " varchar(255)"
            + " )";

    String[] BOOK_CATEGORY_COLUMN = new String[]{
            COLUMN_ID,
            SORT_ORDER,
            ITEM_CN,
            ITEM_TC,
    };
}
