package sda.chinese.bible.commentary_light_version.storage.schema.verse;

/**
 * Link table from a verse dictionary marker to the bible dictionary entries it refers to.
 */
public interface VerseDictionaryBibleDictionarySchema {
	
	/** The name of the column containing the unique id. */
	public static final String COLUMN_ID = "_id";
	/** The name of the column containing the verse dictionary id. */
	public static final String VERSE_DICTIONARY_DICTIONARIES_ID = "verse_dictionary_dictionaries_id";
	/** The name of the column containing the bible dictionary id. */
	public static final String BIBLE_DICTIONARY_ID = "bible_dictionary_id";
	
	/** The name of the verse dictionary dictionary table. */
	public static final String VERSE_DICTIONARY_BIBLE_DICTIONARY_TABLE = "verse_dictionary_bible_dictionary";
	/** The sql statement to create a verse dictionary dictionary table. */
	public static final String VERSE_DICTIONARY_BIBLE_DICTIONARY_TABLE_CREATE = 
		"create table if not exists " + VERSE_DICTIONARY_BIBLE_DICTIONARY_TABLE + " ( " +
		COLUMN_ID + " integer primary key, "+
		VERSE_DICTIONARY_DICTIONARIES_ID + " integer, "+
		BIBLE_DICTIONARY_ID+ " integer )";
	
	/** The string to select the dictionaries of a verse dictionary. */
	public static final String QUERY_BY = 
		VERSE_DICTIONARY_DICTIONARIES_ID + "= ?";

}
