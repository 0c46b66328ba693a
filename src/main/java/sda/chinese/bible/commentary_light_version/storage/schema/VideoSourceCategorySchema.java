/*
 * Names, a projection and a create statement for the video source category table, which has an id,
 * a sort order and two item text columns.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface VideoSourceCategorySchema {
	public static final String QUERY_COLUMN_BYID = VideoSourceCategorySchema.COLUMN_ID + "=? ";
	public static final String DEL_COLUMN_BYID = VideoSourceCategorySchema.COLUMN_ID + "=? ";
	
	public static final String COLUMN_ID = "_id";
	public static final String SORT_ORDER = "sort_order";
	
	public static final String ITEM_CN = "item_cn";
	public static final String ITEM_TC = "item_tc";
	
	/**
	 * Result column indexes follow this array order: 0 id, 1 sort order, 2 item_cn, 3 item_tc.
	 */
	public static final String[] VIDEO_SOURCE_CATEGORY_COLUMN = {COLUMN_ID,SORT_ORDER,ITEM_CN,ITEM_TC};
	
	public static final String VIDEO_SOURCE_CATEGORY_TABLE = "basicdata_video_source_category";
	
	/**
	 * "if not exists" makes repeated runs harmless when the table already exists.
	 */
	public static final String VIDEO_SOURCE_CATEGORY_TABLE_CREATE =
		"create table if not exists " + VIDEO_SOURCE_CATEGORY_TABLE
		+ " ( "
		+ COLUMN_ID + " integer primary key, "
		+ SORT_ORDER + " integer ,"
		+ ITEM_CN+ " varchar(255), "
		+ ITEM_TC+ " varchar(255) "
		+ ")";

}
