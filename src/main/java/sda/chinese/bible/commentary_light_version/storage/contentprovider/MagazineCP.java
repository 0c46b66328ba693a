/*
 * Reads and writes the magazine table and its link table basicdata_magazine_to_category through
 * the query, update, delete and insertOrUpdate helpers of DBContentProvider. Read methods put a
 * query result in the shared mCursor field, turn each row into a Magazine with cursorToEntity, and
 * close the cursor. Write methods build a ContentValues, either in the shared contentValues field
 * or in a local one. Category ids are attached after the main read by scanning the link table for
 * each magazine id. addMagazine depends on setContentValues having filled contentValues first, and
 * onDestroy releases whatever cursor and values were last held.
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
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.entity.Magazine;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.pojo.Version;
import sda.chinese.bible.commentary_light_version.storage.schema.MagazineSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.MagazineToCategorySchema;
import sda.chinese.bible.commentary_light_version.util.LocaleHelper;

public class MagazineCP extends DBContentProvider implements MagazineSchema, MagazineToCategorySchema {

    /**
     * Shared by every method: each query replaces it, so a cursor from an earlier call is no
     * longer reachable once another method runs.
     */
    private Cursor mCursor;
    private ContentValues contentValues;
    public MagazineCP(SQLiteDatabase db) {
        super(db);
    }
    @Override
    protected Magazine cursorToEntity(Cursor cursor) {
        // A null cursor gives null. getColumnIndexOrThrow throws IllegalArgumentException when a
        // column is missing from the projection, and is_downloaded maps to true only for 1, so 0
        // or 2 both give false.
        return cursor != null ? new Magazine(
                                        cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                                        cursor.getInt(cursor.getColumnIndexOrThrow("version")),
                                        cursor.getInt(cursor.getColumnIndexOrThrow("status")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("bg_url")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("pdf_url")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("title_cn")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("title_tc")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("desc_cn")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("desc_tc")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("issue_date")),
                                        cursor.getInt(cursor.getColumnIndexOrThrow("is_downloaded")) == 1) : null;
    }

    public List<Magazine> getAllDownloadedMagazines(String word) {
        List<Magazine> mlist = new ArrayList<Magazine>();
        // The locale name decides which column set is searched.
        String localeText = LocaleHelper.getLocaleName(Locale.getDefault());
        try {
            // "cn" searches the _cn title and description columns, and any other locale name falls
            // through to the _tc columns.
            if("cn".equals(localeText)){
                // The word is bound as a parameter instead of being spliced into the SQL, and rows
                // come back in ascending issue_date order. An empty word becomes "%%", which
                // matches every non-null title.
                mCursor = super.query("magazine", MAGAZINE_COLUMN, "title_cn like ? or title_cn like ? or title_cn like ? or desc_cn like ? or desc_cn like ? or desc_cn like ?",
                        new String[]{"%" + word + "%", word + "%", "%" + word, "%" + word + "%", word + "%", "%" + word}, "issue_date");
            }else{//default is zh_tc
                mCursor = super.query("magazine", MAGAZINE_COLUMN, "title_tc like ? or title_tc like ? or title_tc like ? or desc_tc like ? or desc_tc like ? or desc_tc like ?",
                        new String[]{"%" + word + "%", word + "%", "%" + word, "%" + word + "%", word + "%", "%" + word}, "issue_date");
            }
            if (mCursor != null) {
                mCursor.moveToFirst();
                // On an empty cursor, moveToFirst returns false but the do body still runs once,
                // so the getCount check is what keeps a nonexistent row from being read. The same
                // pattern guards every loop below.
                do {
                    if (mCursor.getCount() > 0)
                        mlist.add(cursorToEntity(mCursor));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mlist;
    }

    public List<Magazine> getAllDownloadableMagazines() {
        List<Magazine> mlist = new ArrayList<Magazine>();
        try {
            // Only rows not yet downloaded are returned, oldest issue first.
            mCursor = super.query("magazine", MAGAZINE_COLUMN, "is_downloaded=0 ", null, "issue_date");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0)
                        mlist.add(cursorToEntity(mCursor));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mlist;
    }

    public int getAllDownloadableMagazinesCount() {
        List<Magazine> mlist = new ArrayList<Magazine>();
        try {
            mCursor = super.query("magazine", MAGAZINE_COLUMN, "is_downloaded=0 ", null, "issue_date");
            if (mCursor != null) {
                // The count comes from the row count of the query; the method returns 0 when the
                // cursor is null or the query throws.
                return mCursor.getCount();
            }
            mCursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public List<Magazine> getAllMagazines(int limit) {
        List<Magazine> mlist = new ArrayList<Magazine>();
        try {
            // The limit goes into SQL as text (limit 3 becomes "3"), newest issue first.
            mCursor = super.query("magazine", MAGAZINE_COLUMN, null, null, "issue_date DESC", limit + "");
            if (mCursor != null) {
                mCursor.moveToFirst();
                // The loop also stops once the position reaches limit. With limit 3, rows 0, 1 and
                // 2 are added, then moveToNext lands on 3 and 3 < 3 ends the loop.
                do {
                    if (mCursor.getCount() > 0)
                        mlist.add(cursorToEntity(mCursor));
                } while (mCursor.moveToNext() && mCursor.getPosition() < limit);
            }
            mCursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mlist;
    }

    /**
     * Builds only _id and version pairs, in issue_date order, without creating full Magazine
     * objects.
     */
    public List<Version> getAllMagazineVersion() {
        List<Version> vlist = new ArrayList<>();
        try{
            mCursor = super.query("magazine", MAGAZINE_COLUMN, null, null, "issue_date");
            if(mCursor!=null){
                mCursor.moveToFirst();
                do{
                    if(mCursor.getCount()>0){
                        vlist.add(new Version(mCursor.getInt(mCursor.getColumnIndex("_id")), mCursor.getInt(mCursor.getColumnIndex("version"))));
                    }
                }while(mCursor.moveToNext());
            }
            mCursor.close();
        }catch(SQLException e){
            e.printStackTrace();
        }
        return vlist;
    }

    public List<Magazine> getAllMagazines() {
        List<Magazine> mlist = new ArrayList<Magazine>();
        try{
            mCursor = super.query("magazine", MAGAZINE_COLUMN, null, null, "issue_date DESC");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0)
                        mlist.add(cursorToEntity(mCursor));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        }catch(SQLException e){
            e.printStackTrace();
        }
        return mlist;
    }

    public List<Magazine> getAllMagazinesWithCategories(int limit){
        // Magazines are loaded, and their cursor closed, before mCursor is reused for the link
        // table.
        List<Magazine> mlist = getAllMagazines(limit);
        try{
            // Link rows are read in _id order, so each magazine's category ids are appended in
            // that order.
            mCursor = super.query("basicdata_magazine_to_category", MAGAZINE_TO_CATEGORY_COLUMN, null, null, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0){
                        int mid = mCursor.getInt(mCursor.getColumnIndex("magazine_id"));
                        // Each link row is checked against every loaded magazine, so the cost is
                        // link rows times magazines. A link row whose magazine_id lies outside the
                        // list, for example beyond the limit, attaches to nothing. A magazine
                        // linked to categories 2 and 5 ends with both ids.
                        for (Magazine magazine : mlist){
                            if(magazine.getId() == mid){
                                magazine.appendCategoryItemId(mCursor.getInt(mCursor.getColumnIndex("magazine_category_id")));
                            }
                        }
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        }catch(SQLException e){
            e.printStackTrace();
        }
        return mlist;
    }

    public List<Magazine> getAllMagazinesWithCategories(){
        // Same merge as the limited version, but over every magazine, newest first.
        List<Magazine> mlist = getAllMagazines();
        try{
            mCursor = super.query("basicdata_magazine_to_category", MAGAZINE_TO_CATEGORY_COLUMN, null, null, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0){
                        int mid = mCursor.getInt(mCursor.getColumnIndex("magazine_id"));
                        for (Magazine magazine : mlist){
                            if(magazine.getId() == mid){
                                magazine.appendCategoryItemId(mCursor.getInt(mCursor.getColumnIndex("magazine_category_id")));
                            }
                        }
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        }catch(SQLException e){
            e.printStackTrace();
        }
        return mlist;
    }

    public void getAllMagazines(final InternalDataAccessListener internalDataAccessListener){
        final List<Magazine> mlist = new ArrayList<Magazine>();

        AsyncTask<Void, Boolean,Boolean> asyncTask = new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before the background read starts.
                internalDataAccessListener.onLoad();
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                // The inner listener only turns the outcome into true or false. The private
                // overload fills mlist in _id order, not issue_date order.
                return getAllMagazines(mlist, new InternalDataAccessListener() {
                    @Override
                    public boolean onSuccess(Object result) {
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
                // Runs on the UI thread. The caller gets the filled list, or an empty error
                // string, because the exception text stops at the inner listener.
                if(aBoolean) internalDataAccessListener.onSuccess(mlist);
                else internalDataAccessListener.onError("");
            }
        };
        asyncTask.execute();
    }

    /**
     * True when row _id = ai is already stored at version ver or newer, so the sync can skip it.
     * For example, ai=7 and ver=3 match if row 7 holds version 3 or higher. Returns false when
     * there is no row or the stored version is older than ver.
     */
    public boolean hasMagazine(int ai, int ver){
        mCursor = super.query("magazine", MAGAZINE_COLUMN, "_id=? AND version >=? ",
                new String[]{""+ai, ""+ver}, "_id");
        // A null cursor counts as not found; otherwise the cursor is closed before the result is
        // returned.
        if(mCursor != null){
            boolean found = mCursor.getCount()>0;
            mCursor.close();
            return found;
        }
        return false;
    }

    /**
     * Appends into the caller's list and returns whatever the given listener returns, so the
     * result depends on that listener.
     */
    private boolean getAllMagazines(List<Magazine> tmList, InternalDataAccessListener internalDataAccessListener){
        try{
            mCursor = super.query("magazine", MAGAZINE_COLUMN, null, null, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0)
                        tmList.add(cursorToEntity(mCursor));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
            // onSuccess is reached only after the cursor has been closed.
            return internalDataAccessListener.onSuccess(tmList);
        }catch(SQLException e){
            return internalDataAccessListener.onError(e.toString());
        }
    }



    public boolean addMagazineDownload(int id) {
        boolean flag = false;
        String sqlwhere = "" + id;
        contentValues = new ContentValues();
        contentValues.put("is_downloaded", 1);

        try {
            // Returns true only when exactly one row changed; an unknown id updates 0 rows and
            // gives false.
            if (super.update("magazine", contentValues, "_id=? ", new String[]{sqlwhere}) == 1)
                flag = true;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * Clears the download flag but keeps the row. Returns the number of rows changed, or -1 after
     * an SQLException.
     */
    public int delIndepMagazine(int id) {
        int result = -1;
        String sqlwhere = "" + id;

        try {
            ContentValues values = new ContentValues();
            values.put("is_downloaded", "0");
            result = super.update("magazine", values, "_id=? ", new String[]{sqlwhere});
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public int delMagazine(int id) {
        int result = -1;
        String sqlwhere = "" + id;

        try {
            // Link rows are deleted only if the magazine row was removed, and the result is the
            // number of link rows removed. A magazine with two categories gives 2, one with none
            // gives 0, and an unknown id leaves -1.
            if (super.delete("magazine", "_id=? ", new String[]{sqlwhere}) > 0) {
                result = super.delete("basicdata_magazine_to_category", "magazine_id=? ", new String[]{sqlwhere});
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean addMagazine(int id, int ver, int status, String bgurl, String pdfurl,
                               String title_tc, String title_cn, String desc_tc, String desc_cn, String issuedate, List<Integer> categoryList) {
        // Note that title_tc comes before title_cn in this parameter list. This call must come
        // first because insertOrUpdate reads the contentValues field, and it also writes
        // is_downloaded as 0.
        setContentValues(id, ver, status, bgurl, pdfurl, title_tc, title_cn, desc_tc, desc_cn, issuedate);

        try {
            // A return value above 0 counts as success, and that value is then used as magazine_id
            // for the link rows.
            long flag = super.insertOrUpdate("magazine", contentValues);
            if (flag > 0) {
                boolean result = true;
                for (Integer item : categoryList){
                    // Checking for an existing link first keeps repeated calls from duplicating
                    // link rows.
                    String[] sqlWhere = {flag + "", item + ""};
                    Cursor cursor = super.query("basicdata_magazine_to_category", MAGAZINE_TO_CATEGORY_COLUMN,
                            "magazine_id=? AND magazine_category_id=? ", sqlWhere, "_id");
                    int count = cursor.getCount();
                    cursor.close();
                    // The non-short-circuit & still attempts every remaining insert after one
                    // fails, but any failure makes the result false. Links that already exist
                    // count as success, so categories [2,5] with 2 already linked insert only 5,
                    // and an empty list returns true.
                    if(count <=0)
                        result = result & super.insertOrUpdate("basicdata_magazine_to_category",mapMagazineCategoryContentValue((int)flag, item)) > 0;
                }
                return result;
            }
        } catch (SQLException e) {
            Log.e("insertError", e.toString());
        }
        return false;
    }

    /**
     * Uses a local ContentValues, so the shared contentValues field is left untouched.
     */
    private ContentValues mapMagazineCategoryContentValue(int mId, int catId){
        ContentValues contentValues = new ContentValues();
        contentValues.put("magazine_id", mId);
        contentValues.put("magazine_category_id",catId);
        return contentValues;
    }

    private void setContentValues(int id, int ver, int status, String bgurl, String pdfurl,
                                  String title_tc, String title_cn, String desc_tc, String desc_cn, String issuedate) {
        // A fresh instance replaces the field, so no values carry over from an earlier call.
        contentValues = new ContentValues();

        contentValues.put("_id", id);
        contentValues.put("status", status);
        contentValues.put("version", ver);
        contentValues.put("bg_url", bgurl);
        contentValues.put("pdf_url", pdfurl);
        contentValues.put("title_tc", title_tc);
        contentValues.put("title_cn", title_cn);
        contentValues.put("desc_tc", desc_tc);
        contentValues.put("desc_cn", desc_cn);
        contentValues.put("issue_date", issuedate);
        contentValues.put("is_downloaded", 0);
    }

    /**
     * Releases the last cursor and values held by this provider.
     */
    public void onDestroy() {
        mCursor.close();
        mCursor = null;
        contentValues = null;
    }
}
