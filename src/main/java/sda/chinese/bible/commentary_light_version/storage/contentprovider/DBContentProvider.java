/*
 * Forwards each call to the SQLiteDatabase given to the constructor, so subclasses add only their
 * table-specific queries and cursorToEntity. The class never opens or closes the database; whoever
 * created it owns its lifetime. Writes that must land together go between beginTransaction,
 * setTransactionSuccessful and endTransaction, all on the same thread.
 */
package sda.chinese.bible.commentary_light_version.storage.contentprovider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the data access classes: thin calls on one open database, which every subclass reaches
 * through super. Cursors are the database's own; the caller closes them.
 */
public abstract class DBContentProvider {
    private SQLiteDatabase mDb;

    public DBContentProvider(SQLiteDatabase db) {
        this.mDb = db;
    }

    /**
     * Builds the subclass's entity from the cursor's current row.
     */
    protected abstract Object cursorToEntity(Cursor cursor);

    /**
     * Passes null for GROUP BY and HAVING, so rows come back ungrouped. A null selection returns
     * every row, and a null sortOrder leaves the order to SQLite.
     */
    public Cursor query(String tableName, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        return mDb.query(tableName, columns, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * Same as above, returning at most limit rows.
     */
    public Cursor query(String tableName, String[] columns, String selection, String[] selectionArgs, String sortOrder, String limit) {
        // limit is SQL text; for example, "1" reads only the first matching row.
        return mDb.query(tableName, columns, selection, selectionArgs, null, null, sortOrder, limit);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        // Each ? in sql is bound, in order, to the matching selectionArgs entry as a string.
        return mDb.rawQuery(sql, selectionArgs);
    }

    /**
     * Returns the new row id, or -1 when the insert failed.
     */
    public long insert(String tableName, ContentValues values) {
        return mDb.insert(tableName, null, values);
    }

    /**
     * Inserts the row, replacing any row it conflicts with on a key or unique column, and returns
     * its row id. Throws SQLException on failure.
     */
    public long insertOrUpdate(String tableName, ContentValues values) {
        // With CONFLICT_REPLACE, SQLite deletes the conflicting row before inserting, so columns
        // missing from values are not carried over from the old row.
        return mDb.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns the number of rows changed.
     */
    public int update(String tableName, ContentValues values, String selection, String[] selectionArgs) {
        return mDb.update(tableName, values, selection, selectionArgs);
    }

    /**
     * Returns the number of rows deleted; a null selection deletes every row.
     */
    public int delete(String tableName, String selection, String[] selectionArgs) {
        return mDb.delete(tableName, selection, selectionArgs);
    }

    public void beginTransaction() {
        mDb.beginTransaction();
    }

    public void setTransactionSuccessful() {
        mDb.setTransactionSuccessful();
    }

    /**
     * Commits only if setTransactionSuccessful ran after beginTransaction, and otherwise rolls
     * back; call it in a finally block so a thrown exception still ends the transaction.
     */
    public void endTransaction() {
        mDb.endTransaction();
    }
}
