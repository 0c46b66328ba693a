package sda.chinese.bible.commentary_light_version.storage.schema.verse;

/**
 * Verse content text rows, grouped by LOCALE_CONTENTS and keyed within a group by
 * LOCALE_CONTENTS_IDX.
 */
public interface BibleVerseLocaleContentSchema {
	
	/** The name of the column containing the unique id. */
	public static final String COLUMN_ID = "_id";
	/** The name of the column containing the content. */
	public static final String LOCALE_CONTENTS = "locale_contents";
	/** The name of the column containing the index of the content. */
	public static final String LOCALE_CONTENTS_IDX = "locale_contents_idx";
	/** The name of the column containing the content. */
	public static final String LOCALE_CONTENTS_ELT = "locale_contents_elt";
	
	/** The name of the bible verse locale content table. */
	public static final String BIBLE_VERSE_LOCALE_CONTENT_TABLE = "bible_verse_locale_contents";
	/** The sql statement to create a Bible verse locale content table. */
	public static final String BIBLE_VERSE_LOCALE_CONTENT_TABLE_CREATE = 
		"create table if not exists " + BIBLE_VERSE_LOCALE_CONTENT_TABLE + " ( " +
		COLUMN_ID + " integer primary key, "+
		LOCALE_CONTENTS + " integer, "+
		LOCALE_CONTENTS_IDX+ " varchar(255), "+
		LOCALE_CONTENTS_ELT + " text )";
	
	/** The string to select bible verse locale contents. */
	public static final String QUERY_BY = 
		LOCALE_CONTENTS + "= ? AND " +
		LOCALE_CONTENTS_IDX + "= ?";

}
