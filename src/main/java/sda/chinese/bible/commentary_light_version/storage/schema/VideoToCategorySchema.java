/*
 * A link table holding one row per video/category pair, with its own id and two integer columns
 * referring to a category and a video.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface VideoToCategorySchema {
	
	public static final String VIDEO_CATEGORY_ID = "video_category_id";
	public static final String VIDEO_ID = "video_id";
	public static final String VIDEO_TO_CATEGORY_COLUMN_ID = "_id";
	public static final String[] VIDEO_TO_CATEGORY_COLUMN = {
		VIDEO_TO_CATEGORY_COLUMN_ID,VIDEO_CATEGORY_ID,VIDEO_ID};
	
	public static final String VIDEO_TO_CATEGORY_TABLE = "basicdata_video_to_category";
	
	/**
	 * The create statement declares no uniqueness on the pair, so duplicate pairs can be stored.
	 */
	public static final String VIDEO_TO_CATEGORY_TABLE_CREATE =
		"create table if not exists " + VIDEO_TO_CATEGORY_TABLE
		+ " ( "
		+VIDEO_TO_CATEGORY_COLUMN_ID +" integer primary key, "
		+VIDEO_CATEGORY_ID + " integer, "
		+ VIDEO_ID + " integer "
		+ ")";

}
