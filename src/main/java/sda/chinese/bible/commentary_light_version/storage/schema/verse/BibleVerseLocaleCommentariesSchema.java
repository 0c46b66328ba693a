package sda.chinese.bible.commentary_light_version.storage.schema.verse;

/**
 * Commentary text rows, grouped by LOCALE_COMMENTARIES and keyed within a group by
 * LOCALE_COMMENTARIES_IDX.
 */
public interface BibleVerseLocaleCommentariesSchema {
	
	/** The name of the column containing the unique id. */
	public static final String COLUMN_ID = "_id";
	/** The name of the column containing the commentaries. */
	public static final String LOCALE_COMMENTARIES = "locale_commentaries";
	/** The name of the column containing the index of the commentaries. */
	public static final String LOCALE_COMMENTARIES_IDX = "locale_commentaries_idx";
	/** The name of the column containing the commentaries content. */
	public static final String LOCALE_COMMENTARIES_ELT = "locale_commentaries_elt";
	
	/** The name of the bible verse locale commentaries table. */
	public static final String BIBLE_VERSE_LOCALE_COMMENTARIES_TABLE = "bible_verse_locale_commentaries";
	/** The sql statement to create a Bible verse locale commentaries table. */
	public static final String BIBLE_VERSE_LOCALE_COMMENTARIES_TABLE_CREATE = 
		"create table if not exists " + BIBLE_VERSE_LOCALE_COMMENTARIES_TABLE + " ( " +
		COLUMN_ID + " integer primary key, "+
		LOCALE_COMMENTARIES + " integer, "+
		LOCALE_COMMENTARIES_IDX+ " varchar(255), "+
		LOCALE_COMMENTARIES_ELT + " text )";
	
	/** The string to select bible verse locale commentaries. */
	public static final String QUERY_BY = 
		LOCALE_COMMENTARIES + "= ? AND " +
		LOCALE_COMMENTARIES_IDX + "= ?";

}
