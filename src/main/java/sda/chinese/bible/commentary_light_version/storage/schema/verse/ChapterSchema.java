package sda.chinese.bible.commentary_light_version.storage.schema.verse;

/**
 * Chapters of a book, found by book id and chapter number.
 */
public interface ChapterSchema {
	/** The unique id of the column. */
	public static final String COLUMN_ID = "_id";
	/** The name of the column containing the version of this chapter. */
	public static final String VERSION = "version";
	/** The name of the column containing the book id. */
	public static final String BIBLE_BOOK_ID = "bible_book_id";
	/** The name of the column containing the chapter number. */
	public static final String CHAPTERS_NUM = "chapter_num";
	/** The name of the column containing the index of the chapter. */
	public static final String CHAPTERS_IDX = "chapters_idx";
	
	/** The name of the chapter table. */
	public static final String CHAPTER_TABLE = "bible_chapter";
	/** The sql statement to create a chapter table. */
	public static final String CHAPTER_TABLE_CREATE = 
		"create table if not exists " + CHAPTER_TABLE + " ( " +
		COLUMN_ID + " integer primary key, "+
		VERSION + " integer, "+
		BIBLE_BOOK_ID + " integer, "+
		CHAPTERS_NUM + " integer, "+
		CHAPTERS_IDX + " integer )";
	
	/** The columns to select for a chapter. */
	public static final String[] CHAPTER_COLUMN = {
		COLUMN_ID,VERSION,BIBLE_BOOK_ID,CHAPTERS_NUM,CHAPTERS_IDX};
	
	/** The string to query chapter. */
	public static final String QUERY_COLUMN_BYBID_NUM = 
		BIBLE_BOOK_ID+"=? AND "
		+ CHAPTERS_NUM +"=? ";
	
}
