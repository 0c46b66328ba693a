package sda.chinese.bible.commentary_light_version.storage.schema.verse;

/**
 * Link rows from one chain reference to one verse. TO_VERSES_IDX holds the verse's index within
 * that reference.
 */
public interface BibleChainReferenceBibleVerseSchema {

	/** The name of the column containing the unique id. */
	public static final String COLUMN_ID = "_id";
	/** The name of the column containing the Bible chain reference id. */
	public static final String BIBLE_CHAIN_REFERENCE_ID = "bible_chain_reference_id";
	/** The name of the column containing the verse id. */
	public static final String BIBLE_VERSE_ID = "bible_verse_id";
	/** The name of the column containing the index of the verse. */
	public static final String TO_VERSES_IDX = "to_verses_idx";

	/** The name of the verse chain reference table. */
	public static final String BIBLE_CHAIN_REFERENCE_BIBLE_VERSE_TABLE = "bible_chain_reference_bible_verse";
	/** The sql statement to create a chain reference verse table. */
	public static final String BIBLE_CHAIN_REFERENCE_BIBLE_VERSE_TABLE_CREATE = 
		"create table if not exists " + BIBLE_CHAIN_REFERENCE_BIBLE_VERSE_TABLE + " ( " +
		COLUMN_ID + " integer primary key, "+
		BIBLE_CHAIN_REFERENCE_ID + " integer, "+
		BIBLE_VERSE_ID + " integer, "+
		TO_VERSES_IDX+ " integer )";
	
}
