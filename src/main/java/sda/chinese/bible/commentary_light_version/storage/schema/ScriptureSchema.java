/*
 * Defines the scripture table, where each row ties a verse id to a month and day, with a
 * background URL and blob share text in two scripts, plus projections and selections.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface ScriptureSchema {
    String SCRIPTURE_TABLE = "scripture";

    String COLUMN_ID = "_id";
    String VERSION = "version";
    String VERSE_ID = "verse_id";
    String MONTH = "month";
    String DAY = "day";
    String BG_URL = "bg_url";
    String SHARE_CONTENT_TC = "share_content_tc";
    String SHARE_CONTENT_CN = "share_content_cn";

    String SCRIPTURE_TABLE_CREATE = "create table if not exists " + SCRIPTURE_TABLE + " ( "
            + COLUMN_ID + " integer primary key, "
            + VERSION + " integer default -1, "
            + VERSE_ID + " integer, "
            + MONTH + " integer, "
            + DAY + " integer, "
            + BG_URL + " varchar(255), "
            + SHARE_CONTENT_TC + " blob, "
            + SHARE_CONTENT_CN + " blob"
            + " )";

    String[] SCRIPTURE_COLUMN = new String[]{
            COLUMN_ID,
            VERSION,
            VERSE_ID,
            MONTH,
            DAY,
            BG_URL,
            SHARE_CONTENT_TC,
            SHARE_CONTENT_CN
    };

    String[] SCRIPTURE_VERSION_COLUMN = new String[]{
            COLUMN_ID,
            VERSION
    };


    String QUERY_COLUMN_BYID=COLUMN_ID+"=? ";
    String DEL_COLUMN_BYID= COLUMN_ID+"=? ";
    /**
     * Takes a month, a day and a version limit. For example, binding 12, 25 and 5 matches rows for
     * that date whose version is at most 5, including rows left at the default of -1.
     */
    String QUERY_COLUMN_BYMDV=MONTH+"=? AND "+DAY+"=? AND "+VERSION+"<=? ";

}
