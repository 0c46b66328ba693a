/*
 * Column names, a projection array, a create statement and selection strings for the video table.
 * The selection strings contain ? placeholders, so callers must pass one argument per placeholder,
 * in order. The create statement uses "if not exists", so running it when the table already exists
 * does nothing.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface VideoSchema {
	/**
	 * The literal "status" here is the same name as STATUS, so changing one column name also means
	 * changing this string.
	 */
	public static final String QUERY_BY_STATUS = "status=? ";

	/**
	 * The query and delete selections are the same text. Each needs exactly one argument, the row
	 * id.
	 */
	public static final String QUERY_COLUMN_BYID = VideoSchema.COLUMN_ID + "=? ";
	public static final String DEL_COLUMN_BYID = VideoSchema.COLUMN_ID + "=? ";
	/**
	 * Six placeholders are joined by OR: three test title_cn and three test desc_cn with like. Six
	 * arguments are required. For example, binding one pattern to all six matches a row when
	 * either column matches it.
	 */
	public static final String QUERY_COLUMN_BYD_NAMECN = VideoSchema.TITLE_CN
			+ " like ? or " + VideoSchema.TITLE_CN
			+ " like ? or " + VideoSchema.TITLE_CN
			+ " like ? or " + VideoSchema.DESC_CN
			+ " like ? or " + VideoSchema.DESC_CN
			+ " like ? or " + VideoSchema.DESC_CN
			+ " like ?";
	
	/**
	 * This has the same shape as the CN search but tests title_tc and desc_tc, so it also needs
	 * six arguments.
	 */
	public static final String QUERY_COLUMN_BYD_NAMETC = VideoSchema.TITLE_TC
			+ " like ? or " + VideoSchema.TITLE_TC
			+ " like ? or " + VideoSchema.TITLE_TC
			+ " like ? or " + VideoSchema.DESC_TC
			+ " like ? or " + VideoSchema.DESC_TC
			+ " like ? or " + VideoSchema.DESC_TC
			+ " like ?";
	
	
	/**
	 * The selections above reference this through the interface name; as a compile-time constant
	 * it is already set when they are built.
	 */
	public static final String COLUMN_ID = "_id";
	public static final String VERSION = "version";
	public static final String STATUS = "status";
	
	public static final String VIDEO_CATEGORY_ITEM ="video_category_item";
	public static final String THUMBNAIL_URL = "thumbnail_url";
	
	public static final String VIDEO_FIRST_CATEGORY_ITEM_ID = "video_first_category_item_id";
	public static final String VIDEO_SECOND_CATEGORY_ITEM_ID = "video_second_category_item_id";
	
	public static final String VIDEO_FIRST_LINK = "video_first_link";
	public static final String VIDEO_SECOND_LINK = "video_second_link";
	
	public static final String DESC_TC ="desc_tc";
	public static final String DESC_CN = "desc_cn";
	public static final String TITLE_TC = "title_tc";
	public static final String TITLE_CN = "title_cn";
	public static final String UPLOAD_DATE = "upload_date";
	
	/**
	 * The order here differs from the create statement, so column indexes in a result follow this
	 * array; for example, DESC_CN is index 5.
	 */
	public static final String[] VIDEO_COLUMN = {COLUMN_ID,STATUS,VERSION,VIDEO_CATEGORY_ITEM,THUMBNAIL_URL,
		DESC_CN, DESC_TC, TITLE_CN, TITLE_TC,VIDEO_FIRST_CATEGORY_ITEM_ID, VIDEO_SECOND_CATEGORY_ITEM_ID,
	    VIDEO_FIRST_LINK, VIDEO_SECOND_LINK,UPLOAD_DATE};
	
	public static final String VIDEO_TABLE = "video";
	
	/**
	 * Status defaults to 0 and version to -1 when an insert leaves them out. The title and
	 * description columns are declared as blob.
	 */
	public static final String VIDEO_TABLE_CREATE =
		"create table if not exists " + VIDEO_TABLE
		+ " ( "
		+ COLUMN_ID + " integer primary key, "
		+ STATUS + " integer default 0, "
		+ VERSION + " integer default -1, "
		+ VIDEO_CATEGORY_ITEM +" integer, "
		+ THUMBNAIL_URL +" varchar(255), "
		+ VIDEO_FIRST_CATEGORY_ITEM_ID + " integer, "
		+ VIDEO_SECOND_CATEGORY_ITEM_ID + " integer, "
		+ VIDEO_FIRST_LINK +" varchar(255), "
		+ VIDEO_SECOND_LINK + " varchar(255), "
		+ DESC_TC +" blob, "
		+ DESC_CN + " blob, "
		+ TITLE_TC+ " blob, "
		+ TITLE_CN + " blob, "
		+ UPLOAD_DATE + " varchar(255) "
		+ ")";

}
