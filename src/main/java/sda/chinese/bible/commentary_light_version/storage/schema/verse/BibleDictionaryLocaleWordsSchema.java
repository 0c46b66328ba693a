package sda.chinese.bible.commentary_light_version.storage.schema.verse;

/**
 * Rows of word text, grouped by LOCALE_WORDS and keyed within a group by LOCALE_WORDS_IDX.
 */
public interface BibleDictionaryLocaleWordsSchema {

	/** The name of the column containing the unique id. */
	public static final String COLUMN_ID = "_id";
	/** The name of the column containing the words. */
	public static final String LOCALE_WORDS = "locale_words";
	/** The name of the column containing the index of the words. */
	public static final String LOCALE_WORDS_IDX = "locale_words_idx";
	/** The name of the column containing the words content. */
	public static final String LOCALE_WORDS_ELT = "locale_words_elt";
	
	/** The name of the bible dictionary locale words table. */
	public static final String BIBLE_DICTIONARY_LOCALE_WORDS_TABLE = "bible_dictionary_locale_words";
	/** The sql statement to create a bible dictionary locale words table. */
	public static final String BIBLE_DICTIONARY_LOCALE_WORDS_TABLE_CREATE = 
		"create table if not exists " + BIBLE_DICTIONARY_LOCALE_WORDS_TABLE + " ( " +
		COLUMN_ID + " integer primary key, "+
		LOCALE_WORDS + " integer, "+
		LOCALE_WORDS_IDX+ " varchar(255), "+
		LOCALE_WORDS_ELT + " text )";
	
	/** The string to select bible dictionary locale words. */
	public static final String QUERY_BY = 
		LOCALE_WORDS + "= ? AND " +
		LOCALE_WORDS_IDX + "= ?";

}
