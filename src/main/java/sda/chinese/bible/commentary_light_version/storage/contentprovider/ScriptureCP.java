/*
 * Reads and writes the scripture table through DBContentProvider, mapping rows to Scripture
 * objects with cursorToEntity. Queries share the mCursor field and are closed after reading, while
 * addScripture relies on setContentValues filling the shared contentValues field just before
 * insertOrUpdate. getAllScriptures runs the full read on an AsyncTask, calling the listener's
 * onLoad first and then onSuccess or onError on the UI thread. hasScripture checks the table by
 * month and day.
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

import sda.chinese.bible.commentary_light_version.entity.Scripture;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.schema.ScriptureSchema;

public class ScriptureCP extends DBContentProvider implements ScriptureSchema {

    private Cursor mCursor;
    private ContentValues contentValues;
    public ScriptureCP(SQLiteDatabase db) {
        super(db);
    }
    @Override
    protected Scripture cursorToEntity(Cursor cursor) {
        // A null cursor gives null. getColumnIndex returns -1 for a column absent from the
        // projection, instead of throwing.
        return cursor != null ? new Scripture(
            cursor.getInt(cursor.getColumnIndex("_id")),
            cursor.getInt(cursor.getColumnIndex("version")),
            cursor.getInt(cursor.getColumnIndex("verse_id")),
            cursor.getInt(cursor.getColumnIndex("month")),
            cursor.getInt(cursor.getColumnIndex("day")),
            cursor.getString(cursor.getColumnIndex("bg_url")),
            cursor.getString(cursor.getColumnIndex("share_content_cn")),
            cursor.getString(cursor.getColumnIndex("share_content_tc"))) : null;
    }

    public List<Integer> getAllVersion() {
        List<Integer> list = new ArrayList<Integer>();
        try {
            // Reads only the version column, one value per row in _id order, using the narrower
            // SCRIPTURE_VERSION_COLUMN projection.
            mCursor = super.query("scripture", SCRIPTURE_VERSION_COLUMN, null, null, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    // Guards the single pass the do loop makes over an empty cursor.
                    if (mCursor.getCount() > 0)
                        list.add(mCursor.getInt(mCursor.getColumnIndex("version")));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void getAllScriptures(final InternalDataAccessListener internalDataAccessListener){
        final List<Scripture> mlist = new ArrayList<Scripture>();

        AsyncTask<Void, Boolean,Boolean> asyncTask = new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before the background read.
                internalDataAccessListener.onLoad();
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                // The inner listener logs the end of the load and only turns the outcome into true
                // or false for onPostExecute.
                return getAllScriptures(mlist, new InternalDataAccessListener() {
                    @Override
                    public boolean onSuccess(Object result) {
                        Log.i("scriptureload","end");
                        return true;
                    }
                    @Override
                    public boolean onError(String error) {
                        return false;
                    }
                    @Override
                    public void onLoad() {
                    }
                });
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                // The caller gets the filled list, or an empty error string, because the exception
                // text stops at the inner listener.
                if(aBoolean) internalDataAccessListener.onSuccess(mlist);
                else internalDataAccessListener.onError("");
            }
        };
        asyncTask.execute();
    }


    public boolean hasScripture(int mon, int day, int ver, String scr){
        // True when a row for that month and day holds a version no higher than ver. With mon=3,
        // day=14 and ver=5, a stored version 4 matches and a stored version 6 does not.
        mCursor = super.query("scripture", SCRIPTURE_COLUMN, "month=? AND day=? AND version<=? ",
                new String[]{""+mon, ""+day,""+ver}, "_id");
        if(mCursor != null){
            boolean found = mCursor.getCount()>0;
            mCursor.close();
            return found;
        }
        return false;
    }


    /**
     * Appends rows in _id order into the caller's list and returns whatever the given listener
     * returns.
     */
    private boolean getAllScriptures(List<Scripture> tmList, InternalDataAccessListener internalDataAccessListener){
        try{
            mCursor = super.query("scripture", SCRIPTURE_COLUMN, null, null, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0)
                        tmList.add(cursorToEntity(mCursor));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
            return internalDataAccessListener.onSuccess(tmList);
        }catch(SQLException e){
            return internalDataAccessListener.onError(e.toString());
        }
    }

    public Scripture getScriptureById(int id){
        String strid = ""+id;
        try {
            mCursor = super.query("scripture", SCRIPTURE_COLUMN, "_id=? ", new String[]{strid}, "_id");
            if (mCursor != null) {
                // Only the first matching row is turned into an entity and returned. An empty
                // cursor falls through to the close and returns null.
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0)
                        return cursorToEntity(mCursor);
                } while (mCursor.moveToNext());
            }
            mCursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int delScripture(int id) {
        int result = -1;
        String sqlwhere = "" + id;

        try {
            // Returns the number of rows deleted, or -1 after an SQLException.
            result = super.delete("scripture", "_id=? ", new String[] {sqlwhere});
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean addScripture(int scrid, int ver, int detid, int month, int day, String bgurl, String tccontent, String cncontent, boolean flag) {
        // Must run before insertOrUpdate, which reads the contentValues field it fills.
        setContentValues(scrid, ver, detid, month, day, bgurl, tccontent, cncontent, flag);

        try {
            // Any return value above 0 counts as success; otherwise, or after an SQLException, the
            // method returns false.
            if(super.insertOrUpdate("scripture", contentValues)>0){
                return true;
            }
        } catch(SQLException e) {
            Log.e("insertError", e.toString());
        }
        return false;
    }

    private void setContentValues(int id,int ver, int detid, int month, int day, String bgurl, String tccontent, String cncontent, boolean flag){
        // A fresh instance replaces the field; tccontent goes to share_content_tc and cncontent
        // goes to share_content_cn.
        contentValues = new ContentValues();
        contentValues.put("_id", id);
        contentValues.put("version", ver);
        contentValues.put("verse_id", detid);
        contentValues.put("month", month);
        contentValues.put("day", day);
        contentValues.put("bg_url", bgurl);
        contentValues.put("share_content_tc", tccontent);
        contentValues.put("share_content_cn", cncontent);

    }

    public void onDestroy(){
        // Checks for null before closing, so it is harmless when no query has run yet.
        if (mCursor != null) mCursor.close();
        mCursor = null;
        contentValues = null;
    }
}
