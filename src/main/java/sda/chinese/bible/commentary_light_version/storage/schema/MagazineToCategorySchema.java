/*
 * Defines a link table that pairs magazine ids with magazine category ids, with its create
 * statement, projection and two selections.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface MagazineToCategorySchema {
    String MAGAZINE_TO_CATEGORY_TABLE = "basicdata_magazine_to_category";
    String MAGAZINE_TO_CATEGORY_COLUMN_ID = "_id";
    String MAGAZINE_CATEGORY_ID = "magazine_category_id";
    String MAGAZINE_ID = "magazine_id";
    String MAGAZINE_TO_CATEGORY_TABLE_CREATE = "create table if not exists " + MAGAZINE_TO_CATEGORY_TABLE + " ( "
            + MAGAZINE_TO_CATEGORY_COLUMN_ID + " integer primary key, "
            + MAGAZINE_CATEGORY_ID + " integer, "
            + MAGAZINE_ID + " integer"
            + " )";

    String[] MAGAZINE_TO_CATEGORY_COLUMN = new String[]{
            MAGAZINE_TO_CATEGORY_COLUMN_ID,
            MAGAZINE_CATEGORY_ID,
            MAGAZINE_ID
    };

    /**
     * Binds the magazine id first, then the category id, which is the reverse of the column order
     * in the create statement; QUERY_BYMID drops the category test.
     */
    String QUERY_BYMC=MAGAZINE_ID+"=? AND "+MAGAZINE_CATEGORY_ID+"=? ";
    String QUERY_BYMID=MAGAZINE_ID+"=? ";
}
