/*
 * Defines the basicdata_video_category table, with a key, a sort order and names in both scripts,
 * plus its create statement, projection and key selections.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface VideoCategorySchema {
    String VIDEO_CATEGORY_TABLE= "basicdata_video_category";
    String COLUMN_ID="_id";
    String SORT_ORDER="sort_order";
    String ITEM_CN="item_cn";
    String ITEM_TC="item_tc";
    /**
     * Because of "if not exists", running this again leaves an existing table and its rows
     * untouched.
     */
    String VIDEO_CATEGORY_TABLE_CREATE = "create table if not exists " + VIDEO_CATEGORY_TABLE + " ( "
            + COLUMN_ID + " integer primary key, "
            + SORT_ORDER + " integer ,"
            + ITEM_CN + " varchar(255), "
            + ITEM_TC + " varchar(255)"
            + " )";

    String[] VIDEO_CATEGORY_COLUMN=new String[]{
            COLUMN_ID,
            SORT_ORDER,
            ITEM_CN,
            ITEM_TC
    };
    String DEL_COLUMN_BYID=COLUMN_ID+"=? ";
    String QUERY_COLUMN_BYID=COLUMN_ID+"=? ";
}
