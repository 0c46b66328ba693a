/*
 * Defines the bible_book table and the SQL used against it: a create statement, a full projection,
 * a short id-and-version projection and several selections. The three flag columns default to 0.
 * Their selections compare them only with a literal 1 or 0, so those selections take no arguments.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface BookSchema {
    String BOOK_TABLE = "bible_book";

    String COLUMN_ID = "_id";
    String VERSION = "version";
    String BOOK_NUM = "book_num";
    String NAME_TC = "name_tc";
    String NAME_CN = "name_cn";
    String SHORT_NAME_TC = "short_name_tc";
    String SHORT_NAME_CN = "short_name_cn";
    String IS_RECOMMENDED = "is_recommended";
    String IS_MOST_VIEW = "is_most_view";
    String COLOR_THEME = "color_theme";
    String NAME = "name";
    String SUMMARY_TC_BG = "summary_tc_bg";
    String SUMMARY_CN_BG = "summary_cn_bg";
    String SUMMARY_TC = "summary_tc";
    String SUMMARY_CN = "summary_cn";
    String IS_DOWNLOAD="is_download";

    String BOOK_TABLE_CREATE = "create table if not exists " + BOOK_TABLE + " ( "
            + COLUMN_ID + " integer primary key, "
            + VERSION + " integer, "
            + BOOK_NUM + " integer, "
            + NAME_TC + " varchar(255), "
            + NAME_CN + " varchar(255), "
            + SHORT_NAME_TC + " varchar(255), "
            + SHORT_NAME_CN + " varchar(255), "
            + IS_RECOMMENDED + " integer default 0, "
            + IS_MOST_VIEW + " integer default 0, "
            + COLOR_THEME + " integer, "
            + NAME + " text, "
            + SUMMARY_TC_BG + " text, "
            + SUMMARY_CN_BG + " text, "
            + SUMMARY_TC + " text, "
            + SUMMARY_CN + " text, "
            + IS_DOWNLOAD + " integer default 0"
            + " )";
    /**
     * Lists the same sixteen columns as the create statement, but in a different order, with
     * color_theme near the end; positions in a result follow this array.
     */
    String[] BOOK_COLUMN = new String[]{
            COLUMN_ID,
            VERSION,
            BOOK_NUM,
            NAME_TC,
            NAME_CN,
            SHORT_NAME_TC,
            SHORT_NAME_CN,
            IS_RECOMMENDED,
            IS_MOST_VIEW,
            NAME,
            SUMMARY_TC_BG,
            SUMMARY_CN_BG,
            SUMMARY_TC,
            SUMMARY_CN,
            COLOR_THEME,
            IS_DOWNLOAD
    };

    /**
     * Reads only the key and the version, which is enough to compare a stored book version with
     * another without loading the text columns.
     */
    String[] BOOK_ID_COLUMN = new String[]{
            COLUMN_ID,
            VERSION,
    };
    String QUERY_COLUMN_BYID=COLUMN_ID+"=? ";
    String DEL_COLUMN_BYID=COLUMN_ID+"=? ";
    String QUERY_COLUMN_BYR=IS_RECOMMENDED+"=1 ";
    String QUERY_COLUMN_BYM=IS_MOST_VIEW+"=1 ";
    /**
     * Matches rows where is_download is still at its default of 0; the next selection matches rows
     * set to 1.
     */
    String QUERY_COLUMN_BYD=IS_DOWNLOAD+"=0 ";
    String QUERY_COLUMN_BYD1=IS_DOWNLOAD+"=1 ";
}
