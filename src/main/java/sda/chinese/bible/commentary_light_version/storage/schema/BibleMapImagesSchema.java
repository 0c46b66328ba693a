/*
 * Defines the per-book map image table, with URLs stored as text, titles in two scripts, a version
 * and a book id, plus the SQL pieces built from these names.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface BibleMapImagesSchema {
    String BOOK_MAP_IMAGES_TABLE = "bible_book_map_images";

    String COLUMN_ID = "_id";
    String VERSION = "version";
    String BG_URL = "bg_url";
    String BOOK_ID = "bible_book_id";
    String TITLE_CN = "title_cn";
    String TITLE_TC = "title_tc";
    String URL = "url";

    String BOOK_MAP_IMAGES_TABLE_CREATE = "create table if not exists " + BOOK_MAP_IMAGES_TABLE + " ( "
            + COLUMN_ID + " integer primary key, "
            + VERSION + " integer, "
            + BG_URL + " text, "
            + URL + " text, "
            + BOOK_ID + " integer, "
            + TITLE_TC + " varchar(255), "
            + TITLE_CN + " varchar(255)"
            + " )";

    String[] BOOK_MAP_IMAGES_COLUMN = new String[]{
            COLUMN_ID,
            VERSION,
            BG_URL,
            URL,
            BOOK_ID,
            TITLE_CN,
            TITLE_TC,
    };

    String DEL_COLUMN_BYID = COLUMN_ID + "=? ";
    String QUERY_COLUMN_BYID = COLUMN_ID + "=? ";
    /**
     * Matches every map row of one book, unlike the two key selections above, which match at most
     * one row.
     */
    String QUERY_COLUMN_BYBID = BOOK_ID + "=? ";
}
