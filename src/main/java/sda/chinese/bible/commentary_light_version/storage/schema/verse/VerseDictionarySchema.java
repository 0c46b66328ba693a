package sda.chinese.bible.commentary_light_version.storage.schema.verse;

/**
 * Dictionary markers on a verse. POSITION and LENGTH are stored with each marker, and
 * DICTIONARIES_IDEX is its index within the verse.
 */
public interface VerseDictionarySchema {
	
	/** The name of the column containing the unique id. */
	public static final String COLUMN_ID = "_id";
	/** The name of the column containing the version. */
	public static final String VERSION = "version";
	/** The name of the column containing the verse id. */
	public static final String BIBLE_VERSE_ID = "bible_verse_id";
	/** The name of the column containing the length of the marker. */
	public static final String LENGTH = "length";
	/** The name of the column containing the position of the marker. */
	public static final String POSITION = "position";
	/** The name of the column containing the index of the marker. */
	public static final String DICTIONARIES_IDEX = "dictionaries_idx";

	/** The name of the verse dictionary table. */
	public static final String VERSE_DICTIONARY_TABLE = "verse_dictionary";
	/** The sql statement to create a verse dictionary table. */
	public static final String VERSE_DICTIONARY_TABLE_CREATE = 
		"create table if not exists " + VERSE_DICTIONARY_TABLE + " ( " +
		COLUMN_ID + " integer primary key, "+
		VERSION + " integer, "+
		BIBLE_VERSE_ID + " integer, "+
		LENGTH + " integer, "+
		POSITION + " integer, "+
		DICTIONARIES_IDEX+ " integer )";
	
	/** The string to select verse dictionary. */
	public static final String QUERY_BY = 
		BIBLE_VERSE_ID + "= ? AND " +
		DICTIONARIES_IDEX + "= ?";

}
