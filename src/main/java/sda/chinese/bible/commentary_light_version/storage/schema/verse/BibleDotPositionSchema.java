package sda.chinese.bible.commentary_light_version.storage.schema.verse;

/**
 * Dot markers on a verse. POSITION and LENGTH are stored with each marker, and DOTS_IDEX is its
 * index within the verse.
 */
public interface BibleDotPositionSchema {
	
	/** The name of the column containing the unique id. */
	public static final String COLUMN_ID = "_id";
	/** The name of the column containing the version. */
	public static final String VERSION = "version";
	/** The name of the column containing the verse id. */
	public static final String BIBLE_VERSE_ID = "bible_verse_id";
	/** The name of the column containing the length. */
	public static final String LENGTH = "length";
	/** The name of the column containing the position. */
	public static final String POSITION = "position";
	/** The name of the column containing the index of the dot. */
	public static final String DOTS_IDEX = "dots_idx";

	/** The name of the bible dot position table. */
	public static final String BIBLE_DOT_POSITION_TABLE = "bible_dot_position";
	/** The sql statement to create a bible dot position table. */
	public static final String BIBLE_DOT_POSITION_TABLE_CREATE = 
		"create table if not exists " + BIBLE_DOT_POSITION_TABLE + " ( " +
		COLUMN_ID + " integer primary key, "+
		VERSION + " integer, "+
		BIBLE_VERSE_ID + " integer, "+
		LENGTH + " integer, "+
		POSITION + " integer, "+
		DOTS_IDEX+ " integer )";
	
	/** The string to select dot. */
	public static final String QUERY_BY = 
		BIBLE_VERSE_ID + "= ? AND " +
		DOTS_IDEX + "= ?";

}
