/*
 * Names the columns of the table called "book". They cover status, version, titles and
 * descriptions, PDF and background URLs, a download flag and a category item id, and come with a
 * projection and selections.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface EgwSchema {
    String EGW_TABLE = "book";

    String COLUMN_ID = "_id";
    String STATUS = "status";
    String VERSION = "version";
    String PINYIN = "pin_yin";
    String NAME = "name";
    String BG_URL = "bg_url";
    String PDF_URL = "pdf_url";
    String TITLE_CN = "title_cn";
    String TITLE_TC = "title_tc";
    String TITLE_EN = "title_en";
    String DESC_CN = "desc_cn";
    String DESC_TC = "desc_tc";
    String ISSUE_DATE = "issue_date";
    String IS_DOWNLOADED = "is_downloaded";
    String CATEGORY_ITEM_ID="category_item_id";

    String[] EGW_COLUMN = new String[]{
            COLUMN_ID,
            STATUS,
            VERSION,
            PINYIN,
            NAME,
            BG_URL,
            PDF_URL,
            TITLE_CN,
            TITLE_TC,
            TITLE_EN,
            DESC_CN,
            DESC_TC,
            ISSUE_DATE,
            IS_DOWNLOADED,
            CATEGORY_ITEM_ID
    };
    String DEL_COLUMN_BYID=COLUMN_ID+"=? ";
    /**
     * Matches the row with the bound key only if its stored version is below the second bound
     * value. For example, key 7 with a stored version of 2 matches when 3 is bound.
     */
    String QUERY_COLUMN_BYID=COLUMN_ID+"=? AND "+VERSION+" <? ";
    String QUERY_COLUMN_BYD=IS_DOWNLOADED+"=0 ";
    String QUERY_STATUS_GT=STATUS+">?";
}
