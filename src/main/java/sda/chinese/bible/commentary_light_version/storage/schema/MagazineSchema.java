/*
 * Defines the magazine table, its projection and selections for text search, for undownloaded rows
 * and for version checks. Titles and descriptions are stored in blob columns, while status,
 * version and the download flag have defaults.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface MagazineSchema {
    String MAGAZINE_TABLE = "magazine";
    String COLUMN_ID = "_id";
    String STATUS = "status";
    String VERSION = "version";
    String BG_URL = "bg_url";
    String TITLE_TC = "title_tc";
    String TITLE_CN = "title_cn";
    String DESC_TC = "desc_tc";
    String DESC_CN = "desc_cn";
    String ISSUE_DATE = "issue_date";
    String IS_DOWNLOADED = "is_downloaded";
    String PDF_URL = "pdf_url";
    String MAGAZINE_TABLE_CREATE = "create table if not exists " + MAGAZINE_TABLE + " ( "
            + COLUMN_ID + " integer primary key, "
            + STATUS + " integer default 0, "
            + VERSION + " integer default -1, "
            + IS_DOWNLOADED + " integer default 0, "
            + BG_URL + " varchar(255), "
            + PDF_URL + " varchar(255), "
            + ISSUE_DATE + " varchar(255), "
            + TITLE_TC + " blob, "
            + TITLE_CN + " blob, "
            + DESC_TC + " blob, "
            + DESC_CN + " blob"
            + " )";

    /**
     * Needs six arguments: the first three are matched against title_cn and the last three against
     * desc_cn, and a row matches if any one of them does.
     */
    String QUERY_COLUMN_BYD_NAMECN = TITLE_CN+" like ? or "+TITLE_CN+" like ? or "+TITLE_CN+" like ? or "+DESC_CN+" like ? or "+DESC_CN+" like ? or "+DESC_CN+" like ?";
    String QUERY_COLUMN_BYD_NAMETC = TITLE_TC+" like ? or "+TITLE_TC+" like ? or "+TITLE_TC+" like ? or "+DESC_TC+" like ? or "+DESC_TC+" like ? or "+DESC_TC+" like ?";
    String QUERY_COLUMN_BYD = IS_DOWNLOADED + "=0 ";
    /**
     * Version defaults to -1, so a row saved without a version matches any bound version of 0 or
     * more, since -1 < 0.
     */
    String QUERY_COLUMN_BYID = COLUMN_ID + "=? AND " + VERSION + " <? ";
    String DEL_COLUMN_BYID = COLUMN_ID + "=? ";
    String[] MAGAZINE_COLUMN = new String[]{
            COLUMN_ID,
            STATUS,
            VERSION,
            BG_URL,
            PDF_URL,
            TITLE_CN,
            TITLE_TC,
            DESC_CN,
            DESC_TC,
            ISSUE_DATE,
            IS_DOWNLOADED
    };

}
