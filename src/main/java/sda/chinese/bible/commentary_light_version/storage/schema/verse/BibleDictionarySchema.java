package sda.chinese.bible.commentary_light_version.storage.schema.verse;

/**
 * One row per dictionary entry, with its name and origin.
 */
public interface BibleDictionarySchema {

	/** The name of the column containing the unique id. */
	public static final String COLUMN_ID = "_id";
	/** The name of the column containing the version. */
	public static final String VERSION = "version";
	/** The name of the column containing the name. */
	public static final String NAME = "name";
	/** The name of the column containing the origin. */
	public static final String ORIGIN = "origin";
	
	/** The name of the bible dictionary table. */
	public static final String BIBLE_DICTIONARY_TABLE = "bible_dictionary";
	/** The sql statement to create a bible dictionary table. */
	public static final String BIBLE_DICTIONARY_TABLE_CREATE = 
		"create table if not exists " + BIBLE_DICTIONARY_TABLE + " ( " +
		COLUMN_ID + " integer primary key, "+
		VERSION + " integer, "+
		NAME + " varchar(255), "+
		ORIGIN + " varchar(255) )";
	
	/** The string to select bible dictionary. */
	public static final String QUERY_BY = 
		COLUMN_ID + "= ?";

}
