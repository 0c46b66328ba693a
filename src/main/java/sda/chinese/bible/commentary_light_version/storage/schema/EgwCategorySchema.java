/*
 * Names the basicdata_egw_category table and its columns, with a projection and key selections for
 * reading or deleting one row.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface EgwCategorySchema {
    String Egw_CATEGORY_TABLE="basicdata_egw_category";
    String COLUMN_ID="_id";
    String SORT_ORDER="sort_order";
    String ITEM_CN="item_cn";
    String ITEM_TC="item_tc";

    String[] EGW_CATEGORY_COLUMN=new String[]{
            COLUMN_ID,
            SORT_ORDER,
            ITEM_CN,
            ITEM_TC
    };
    String DEL_COLUMN_BYID=COLUMN_ID+"=? ";
    String QUERY_COLUMN_BYID=COLUMN_ID+"=? ";
}
