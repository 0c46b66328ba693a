package sda.chinese.bible.commentary_light_version.storage.schema.verse;

/**
 * Verses of a chapter, keyed by chapter id and verse number.
 */
public interface VerseSchema {
	/** The unique id of the column. */
	public static final String COLUMN_ID = "_id";
	/** The name of the column containing the version of this verse. */
	public static final String VERSION = "version";
	/** The name of the column containing the verse number. */
	public static final String VERSE_NUM = "verse_num";
	/** The name of the column containing the chapter id. */
	public static final String BIBLE_CHAPTER_ID = "bible_chapter_id";
	/** The name of the column containing the index of the verse. */
	public static final String VERSES_IDX = "verses_idx";
	
	/** The name of the verse table. */
	public static final String VERSE_TABLE = "bible_verse";
	/** The sql statement to create a verse table. */
	public static final String VERSE_TABLE_CREATE = 
		"create table if not exists " + VERSE_TABLE + " ( " +
		COLUMN_ID + " integer primary key, "+
		VERSION + " integer, "+
		BIBLE_CHAPTER_ID + " integer, "+
		VERSE_NUM + " integer, "+
		VERSES_IDX+ " integer )";
	
	/** The columns to select for a verse. */
	public static final String[] VERSE_COLUMN = {COLUMN_ID, VERSE_NUM, BIBLE_CHAPTER_ID};

}
