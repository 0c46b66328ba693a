package sda.chinese.bible.commentary_light_version.storage.schema.verse;

/**
 * Chain references that start from a verse. CHAIN_REFERENCES_IDX holds the index of each reference
 * among those of its FROM_VERSES_ID.
 */
public interface BibleChainReferenceSchema {

	/** The name of the column containing the unique id. */
	public static final String COLUMN_ID = "_id";
	/** The name of the column containing the version. */
	public static final String VERSION = "version";
	/** The name of the column containing the "from verses" id. */
	public static final String FROM_VERSES_ID = "from_verses_id";
	/** The name of the column containing the position. */
	public static final String POSITION = "position";
	/** The name of the column containing the index of the chain reference. */
	public static final String CHAIN_REFERENCES_IDX = "chain_references_idx";

	/** The name of the chain reference table. */
	public static final String BIBLE_CHAIN_REFERENCE_TABLE = "bible_chain_reference";
	/** The sql statement to create a chain reference table. */
	public static final String BIBLE_CHAIN_REFERENCE_TABLE_CREATE = 
		"create table if not exists " + BIBLE_CHAIN_REFERENCE_TABLE + " ( " +
		COLUMN_ID + " integer primary key, "+
		VERSION + " integer, "+
		FROM_VERSES_ID + " integer, "+
		POSITION + " integer, "+
		CHAIN_REFERENCES_IDX+ " integer )";
	
	/** The string to select chain references. */
	public static final String QUERY_BY = 
		FROM_VERSES_ID + "= ? AND " +
		CHAIN_REFERENCES_IDX + "= ?";

	
}
