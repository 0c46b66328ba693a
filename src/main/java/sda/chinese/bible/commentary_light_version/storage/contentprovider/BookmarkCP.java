/*
 * Stores verse bookmarks as (verse_id, book_id) rows in bookmark_verse and loads them back with
 * their verse text. The public getAllBookmarks runs the private loader on an AsyncTask, which
 * reads every row, fetches the matching verses from the InternalDatabase verse provider in the
 * locale saved in shared preferences, and attaches them. The result reaches the caller's listener
 * on the main thread. onDestroy closes any cursor left in the shared field.
 */
package sda.chinese.bible.commentary_light_version.storage.contentprovider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sda.chinese.bible.commentary_light_version.entity.Bookmark;
import sda.chinese.bible.commentary_light_version.entity.verses.Verse;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.Constant;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.storage.schema.BookmarkSchema;

public class BookmarkCP extends DBContentProvider implements BookmarkSchema {
    private ContentValues contentValues;
    private Cursor mCursor;
    private SQLiteDatabase localMDb = null;

    public BookmarkCP(SQLiteDatabase mDb) {
        super(mDb);
        localMDb = mDb;
    }

    @Override
    protected Bookmark cursorToEntity(Cursor cursor) {
        Bookmark tempBM = new Bookmark();
        if (cursor != null) {
            tempBM.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            tempBM.setVerseId(cursor.getInt(cursor.getColumnIndex("verse_id")));
            tempBM.setBookId(cursor.getInt(cursor.getColumnIndex("book_id")));
        }
        return tempBM;
    }

    /**
     * Calls onLoad before the work starts, fills the list in the background, then calls onSuccess
     * with the list or onError with an empty message.
     */
    public void getAllBookmarks(final InternalDatabase internalDatabase, final Context context, final InternalDataAccessListener listener) {
        final List<Bookmark> list = new ArrayList<>();
        new AsyncTask<Void, Boolean, Boolean>() {

            @Override
            public void onPreExecute() {
                listener.onLoad();
            }

            @Override
            public Boolean doInBackground(final Void... params) {
                // The inner listener turns the loader's outcome into a Boolean: true from
                // onSuccess and false from onError, which onPostExecute then checks.
                return getAllBookmarks(internalDatabase, context, list, new InternalDataAccessListener() {
                    @Override
                    public void onLoad() {
                    }

                    @Override
                    public boolean onError(String errorMsg) {
                        return false;
                    }

                    @Override
                    public boolean onSuccess(Object result) {
                        return true;
                    }
                });
            }

            @Override
            public void onPostExecute(Boolean result) {
                if (result) {
                    listener.onSuccess(list);
                } else {
                    listener.onError("");
                }
            }
        }.execute();

    }

    /**
     * True when a row has both this verse id and this book id; a null cursor counts as no
     * bookmark.
     */
    public boolean hasBookmark(int vid, int bookid) {
        mCursor = super.query("bookmark_verse", BOOKMARK_COLUMN, "verse_id=? AND book_id=? ", new String[]{vid + "", bookid + ""}, "_id");
        if (mCursor != null) {
            int count = mCursor.getCount();
            mCursor.close();
            Log.i("bookmark", count + "");
            if (count > 0)
                return true;
            else return false;
        } else {
            Log.i("bookmark", "null");
            return false;
        }
    }

    /**
     * Builds Bookmark objects ordered by _id, then attaches each one's verse; a bookmark whose
     * verse id is not in the returned map keeps no verse.
     */
    private boolean getAllBookmarks(InternalDatabase internalDatabase, Context context, List<Bookmark> list, InternalDataAccessListener listener) {
        try {
            mCursor = super.query("bookmark_verse", BOOKMARK_COLUMN, null, null, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        list.add(cursorToEntity(mCursor));
                    }
                } while (mCursor.moveToNext());
            }

            // Verse ids are passed as strings, and the returned map is looked up with the same
            // string form.
            List<String> vids = new ArrayList<>();
            for (Bookmark b : list) {
                vids.add(b.getVerseId() + "");
            }
            if (!vids.isEmpty()) {
                // The locale comes from the saved preference and falls back to
                // Constant.BIBLE_CONTENT_VERSION_DEFAULT.
                HashMap<String, Verse> verses = internalDatabase.mBibleVerseCP.readBookmarkVerses(vids, new BibleSharedPreferences(context).getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE",
                        Constant.BIBLE_CONTENT_VERSION_DEFAULT));

                if (verses != null) {
                    int index = 0;
                    for (Bookmark b : list) {
                        if (verses.containsKey(b.getVerseId() + "")) {
                            b.setVerse(verses.get(b.getVerseId() + ""));
                            list.set(index, b);
                        }
                        index++;
                    }
                }
            }

            mCursor.close();
            return listener.onSuccess(list);
        } catch (SQLException ex) {
            return listener.onError(ex.toString());
        }
    }

    /**
     * Deletes the bookmark with this _id; returns the deleted row count, or -1 on SQLException.
     */
    public int delBookmark(int eid) {
        int returnValue;
        String whereClause = "_id=? ";
        String[] whereArgs = new String[]{eid + ""};
        try {
            returnValue = super.delete("bookmark_verse", whereClause, whereArgs);
        } catch (SQLException e) {
            e.printStackTrace();
            returnValue = -1;
        }
        return returnValue;
    }

    /**
     * Refuses a duplicate: returns false without writing when this verse and book pair is already
     * bookmarked.
     */
    public boolean addBookmark(int vid, int bookid) {
        if (hasBookmark(vid, bookid))
            return false;
        setContentValues(vid, bookid);

        try {
            return super.insertOrUpdate("bookmark_verse", contentValues) > 0;
        } catch (SQLException e) {
            Log.e("insertError", e.toString());
            return false;
        }
    }

    /**
     * Unlike the int overload, this one writes without checking for an existing bookmark.
     */
    public boolean addBookmark(Verse verse, int bkId) {
        setContentValues(verse.getId(), bkId);

        try {
            return super.insertOrUpdate("bookmark_verse", contentValues) > 0;
        } catch (SQLException e) {
            Log.e("insertError", e.toString());
            return false;
        }
    }

    /**
     * Must run right before insertOrUpdate, which reads the shared contentValues field that this
     * method replaces.
     */
    private void setContentValues(int vid, int bookid) {
        contentValues = new ContentValues();
        contentValues.put("verse_id", vid);
        contentValues.put("book_id", bookid);
    }

    public void onDestroy() {
        if (mCursor != null) mCursor.close();
        mCursor = null;
        contentValues = null;
    }
}
