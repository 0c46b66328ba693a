/*
 * Keeps rows of the collection_book table, each pairing a magazine_id with a book_id, and uses the
 * query, delete and insertOrUpdate helpers of DBContentProvider to read and write them. The
 * existence checks and the full listing all store their result in the shared mCursor, so each
 * query replaces the cursor of the one before, and onDestroy closes whichever cursor is left.
 * addCollection fills the shared contentValues through setContentValues and then inserts it.
 * getAllCollections does the listing on a background AsyncTask and reports back to the caller's
 * listener on the UI thread.
 */
package sda.chinese.bible.commentary_light_version.storage.contentprovider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import sda.chinese.bible.commentary_light_version.entity.Collection;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.schema.CollectionSchema;

public class CollectionCP extends DBContentProvider implements CollectionSchema {
	private Cursor mCursor;
	private ContentValues contentValues; 

	public CollectionCP(SQLiteDatabase db) {
		super(db);
	}
	
	@Override 
	protected Collection cursorToEntity(Cursor cursor) {
		// magazine_id and book_id are read only when the cursor has those columns, because
		// getColumnIndex returns -1 for a missing one; otherwise the entity keeps its default
		// values.
		Collection col = new Collection();
		if (cursor != null) {
			col.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			if (cursor.getColumnIndex("magazine_id") != -1) {
				col.setMagazineId(cursor.getInt(cursor.getColumnIndex("magazine_id")));
			}
			if (cursor.getColumnIndex("book_id") != -1) {
				col.setBookId(cursor.getInt(cursor.getColumnIndex("book_id")));
			}	
		}
		return col;
	}
	
	public void getAllCollections(final InternalDataAccessListener internalDataAccessListener) {
		final List<Collection> collections = new ArrayList<Collection>();
		// onPreExecute runs on the UI thread and calls onLoad before the query starts.
		// onPostExecute receives the Boolean returned by doInBackground.
		new AsyncTask<Void, Boolean, Boolean>() {
			@Override
			protected void onPreExecute() {
				internalDataAccessListener.onLoad();
			}
			@Override
			protected Boolean doInBackground(Void... params) {
				// The inner listener turns onSuccess into true and onError into false, so this
				// boolean becomes the task's result. The rows themselves reach onPostExecute
				// through the shared collections list, not through the listener.
				return getAllBookmarks(collections, new InternalDataAccessListener() {
					@Override
					public void onLoad() { }
					@Override
					public boolean onSuccess(Object transformedEntities) {
						return true;
					}
					@Override
					public boolean onError(String message) {
						return false;
					}
				});
			}
			
			@Override
			protected void onPostExecute(Boolean success) {
				// On success the caller receives the list that was filled in the background. On
				// failure it receives onError with an empty message.
				if (success) {
					internalDataAccessListener.onSuccess(collections);
				} else {
					internalDataAccessListener.onError("");
				}
			}
		}.execute();
	}
	
	/**
	 * True when at least one collection_book row has this magazine_id and book_id: -1 for a
	 * magazine, -2 for an EGW book, whose ids overlap. The cursor stays in mCursor until the next
	 * query replaces it or onDestroy closes it.
	 */
	public boolean hasMagazineCollection(int magazine_id, int book_id) {
		String arg[] = { magazine_id + "", book_id + "" };
		mCursor = super.query("collection_book", COLLECTION_COLUMN, "magazine_id=? AND book_id=? ",
				arg, "_id");
		if (mCursor != null) {
			if (mCursor.getCount() > 0)
				return true;
			else
				return false;
		}
		return false;
	}
	
	/**
	 * True when any row has this book_id, whatever its magazine_id is.
	 */
	public boolean hasBookCollection(int book_id) {
		String arg[] = { book_id + "" };
		mCursor = super.query("collection_book", COLLECTION_COLUMN, "book_id=? ", arg,
				"_id");
		if (mCursor != null) {
			if (mCursor.getCount() > 0)
				return true;
			else
				return false;
		}
		return false;
	}

	private boolean getAllBookmarks(List<Collection> cList, InternalDataAccessListener internalDataAccessListener) {
		try {
			mCursor = super.query("collection_book", COLLECTION_COLUMN, null, null,
					"_id");
			if (mCursor != null) {
				mCursor.moveToFirst();
				// A do-while runs its body once even when the cursor is empty. The getCount check
				// stops that first pass from reading a row that does not exist.
				do {
					if (mCursor.getCount() > 0) {
						cList.add(cursorToEntity(mCursor));
					}

				} while (mCursor.moveToNext());
			}
			mCursor.close();
			// The value the listener returns becomes this method's result.
			return internalDataAccessListener.onSuccess(cList);

		} catch (SQLException e) {
			return internalDataAccessListener.onError(e.toString());
		}
	}
	
	/**
	 * Returns the number of rows deleted, 0 when none match, or -1 on SQLException.
	 */
	public int delCollectionByMid(int magazine_id, int book_id) {
		String arg[] = {magazine_id+"", book_id+""};
		try {
			return (super.delete("collection_book", "magazine_id=? AND book_id=? ",
					arg));
		} catch (SQLException e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	public int delCollectionByBid(int book_id) {
		String arg[] = {book_id+""};
		try {
			return (super.delete("collection_book", "book_id=? ",
					arg));
		} catch (SQLException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public int delCollection(int _id) {
		String arg[] = {_id+""};
		try {
			return (super.delete("collection_book", "_id=? ",
					arg));
		} catch (SQLException e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	public boolean addCollection(int magazine_id, int book_id) {
		setContentValues(magazine_id, book_id);

		try {
			long temp = super.insertOrUpdate("collection_book", contentValues);
			// Any row id above 0 from insertOrUpdate counts as success.
			if (temp > 0) {
				return true;
			} else {
				return false;
			}

		} catch (SQLException e) {

			Log.e("insertError", e.toString());
			return false;
		}
	}
	
	private void setContentValues(int magazine_id, int book_id) {
		contentValues = new ContentValues();
		contentValues.put("magazine_id", magazine_id);
		contentValues.put("book_id", book_id);

	}
	
	public void onDestroy() {
		mCursor.close();
		mCursor = null;
		contentValues = null;
	}

}
