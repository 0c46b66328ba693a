/*
 * Defines the basicdata table, with an integer key, a scripture id and a first-launch flag, along
 * with its create statement and projection.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface BasicDataSchema {
    String BASIC_DATA_TABLE = "basicdata";
    String BASIC_DATA_COLUMN_ID = "_id";
    String SCRIPTURE_ID = "scripture_id";
    String IS_FIRST_LAUNCH = "is_first_launched";
    /**
     * is_first_launched defaults to 0, so a row inserted without it starts at 0; "if not exists"
     * makes a repeat run a no-op.
     */
    String BASIC_DATA_TABLE_CREATE = "create table if not exists "
            + BASIC_DATA_TABLE + " ( "
            + BASIC_DATA_COLUMN_ID + " integer primary key, "
            + SCRIPTURE_ID + " integer, "
            + IS_FIRST_LAUNCH + " integer default 0"
            + " )";
    String[] BASIC_DATA_COLUMN = new String[]{
            BASIC_DATA_COLUMN_ID,
            SCRIPTURE_ID,
            IS_FIRST_LAUNCH,
    };
}
