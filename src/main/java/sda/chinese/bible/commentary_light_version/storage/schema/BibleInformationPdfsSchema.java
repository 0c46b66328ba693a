/*
 * Defines the table of per-book information PDFs. Each row carries a version, a book id, and
 * titles, URLs and background URLs in both simplified and traditional script, plus the SQL pieces
 * built from these names.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface BibleInformationPdfsSchema {
    String BOOK_INFORMATION_PDFS_TABLE = "bible_book_information_pdfs";

    String COLUMN_ID = "_id";
    String VERSION = "version";
    String BG_URL_CN = "bg_url_cn";
    String BG_URL_TC = "bg_url_tc";
    String BOOK_ID = "bible_book_id";
    String TITLE_CN = "title_cn";
    String TITLE_TC = "title_tc";
    String URL_CN = "url_cn";
    String URL_TC = "url_tc";

    String BOOK_INFORMATION_PDFS_TABLE_CREATE = "create table if not exists " + BOOK_INFORMATION_PDFS_TABLE + " ( "
            + COLUMN_ID + " integer primary key, "
            + VERSION + " integer, "
            + BOOK_ID + " integer, "
            + BG_URL_CN + " varchar(255), "
            + BG_URL_TC + " varchar(255), "
            + URL_CN + " varchar(255), "
            + URL_TC + " varchar(255), "
            + TITLE_TC + " varchar(255), "
            + TITLE_CN + " varchar(255)"
            + " )";

    /**
     * The projection order differs from the create order, so positions in a result read with this
     * array follow the array, not the table.
     */
    String[] BOOK_INFORMATION_PDFS_COLUMN = new String[]{
            COLUMN_ID,
            VERSION,
            BG_URL_CN,
            BG_URL_TC,
            BOOK_ID,
            TITLE_CN,
            TITLE_TC,
            URL_CN,
            URL_TC,
    };

    /**
     * Has the same text as QUERY_COLUMN_BYID; both match at most one row by primary key.
     */
    String DEL_COLUMN_BYID = COLUMN_ID + "=? ";
    String QUERY_COLUMN_BYID = COLUMN_ID + "=? ";
    String QUERY_COLUMN_BYBID = BOOK_ID + "=? ";
}
