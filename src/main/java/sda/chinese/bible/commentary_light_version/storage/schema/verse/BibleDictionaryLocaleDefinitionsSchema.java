package sda.chinese.bible.commentary_light_version.storage.schema.verse;

/**
 * Rows of definition text. Rows sharing one LOCALE_DEFINITIONS value form a set, and
 * LOCALE_DEFINITIONS_IDX keys each entry within it.
 */
public interface BibleDictionaryLocaleDefinitionsSchema {

	/** The name of the column containing the unique id. */
	public static final String COLUMN_ID = "_id";
	/** The name of the column containing the definitions. */
	public static final String LOCALE_DEFINITIONS = "locale_definitions";
	/** The name of the column containing the index of the definitions. */
	public static final String LOCALE_DEFINITIONS_IDX = "locale_definitions_idx";
	/** The name of the column containing the definitions content. */
	public static final String LOCALE_DEFINITIONS_ELT = "locale_definitions_elt";
	
	/** The name of the bible dictionary locale definitions table. */
	public static final String BIBLE_DICTIONARY_LOCALE_DEFINITIONS_TABLE = "bible_dictionary_locale_definitions";
	/** The sql statement to create a bible dictionary locale definitions table. */
	public static final String BIBLE_DICTIONARY_LOCALE_DEFINITIONS_TABLE_CREATE = 
		"create table if not exists " + BIBLE_DICTIONARY_LOCALE_DEFINITIONS_TABLE + " ( " +
		COLUMN_ID + " integer primary key, "+
		LOCALE_DEFINITIONS + " integer, "+
		LOCALE_DEFINITIONS_IDX+ " varchar(255), "+
		LOCALE_DEFINITIONS_ELT + " text )";
	
	/** The string to select bible dictionary locale definitions. */
	public static final String QUERY_BY = 
		LOCALE_DEFINITIONS + "= ? AND " +
		LOCALE_DEFINITIONS_IDX + "= ?";

}
