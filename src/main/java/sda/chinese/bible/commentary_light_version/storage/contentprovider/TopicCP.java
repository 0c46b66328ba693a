/*
 * Reads bible_topic rows as Topic objects and keeps a bookmark table, bible_topic_bookmark, that
 * refers to topics by bible_topic_id. List reads share the mCursor field and follow the same
 * pattern: query, walk with cursorToEntity, close. updateTopicWordDate writes the current time to
 * locale_update_date, which getTopicsByDate then sorts on to return the most recent topics.
 */
package sda.chinese.bible.commentary_light_version.storage.contentprovider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sda.chinese.bible.commentary_light_version.entity.Topic;
import sda.chinese.bible.commentary_light_version.storage.schema.TopicSchema;

public class TopicCP extends DBContentProvider implements TopicSchema {

    private Cursor mCursor;
    private ContentValues contentValues;
    public TopicCP(SQLiteDatabase db) {
        super(db);
    }
    @Override
    protected Topic cursorToEntity(Cursor cursor) {
        // Reads the key from the "id" column, not "_id". getColumnIndex gives -1 for a missing
        // column.
        return cursor != null ? new Topic(
                                    cursor.getInt(cursor.getColumnIndex("id")),
                                    cursor.getInt(cursor.getColumnIndex("version")),
                                    cursor.getInt(cursor.getColumnIndex("nid")),
                                    cursor.getString(cursor.getColumnIndex("pin_yin")),
                                    cursor.getString(cursor.getColumnIndex("name")),
                                    cursor.getString(cursor.getColumnIndex("locale_teasers_tc")),
                                    cursor.getString(cursor.getColumnIndex("locale_titles_tc")),
                                    cursor.getString(cursor.getColumnIndex("locale_urls_tc")),
                                    cursor.getString(cursor.getColumnIndex("locale_teasers_cn")),
                                    cursor.getString(cursor.getColumnIndex("locale_titles_cn")),
                                    cursor.getString(cursor.getColumnIndex("locale_urls_cn"))) : null;
    }


    public List<Topic> getAllTopics() {
        List<Topic> mlist = new ArrayList<Topic>();

        try {
            // Every topic, in ascending id order.
            mCursor = super.query("bible_topic", TOPIC_COLUMN, null, null, "id");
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

    /**
     * The five topics with the latest locale_update_date, most recently opened first. The value is
     * stored as millisecond text, so ordering is by text. This matches time order while all values
     * have the same digit count, e.g. 13 digits for 1700000000000.
     */
    public List<Topic> getTopicsByDate() {
        List<Topic> mlist = new ArrayList<Topic>();

        try {
            mCursor = super.query("bible_topic", TOPIC_COLUMN, null, null, "locale_update_date DESC", "5");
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

    public List<Topic> getAllTopicByWord(String word) {
        List<Topic> mlist = new ArrayList<Topic>();

        try {
            // Matches names that contain the word, returning at most 10 in id order. An empty word
            // becomes "%%" and matches every non-null name.
            mCursor = super.query("bible_topic", TOPIC_COLUMN, "name LIKE ?", new String[] {"%"+word+"%"}, "id", "10");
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

    public List<Topic> getAllBookmarkedTopic(){
        List<Topic> mlist = new ArrayList<Topic>();

        try {
            // The subquery selects bookmarked ids, and GROUP BY id returns each such topic once
            // even if it was bookmarked more than once.
            mCursor = super.rawQuery(
                    "select * from bible_topic where id IN (select bible_topic_id from bible_topic_bookmark) group by id",
                    new String[]{});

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

    public boolean hasBookmark(int id){
        // Any bookmark row for this topic id makes the result true.
        mCursor = super.rawQuery(
                "select * from bible_topic_bookmark where bible_topic_id = ?", new String[]{id+""});
        if(mCursor!=null){
            return mCursor.getCount()>0;
        }
        return false;
    }

    public int delBookmark(int id){
        int result = -1;
        String sqlwhere = id + "";

        try {
            // Removes every bookmark row for the topic. Returns the count removed, or -1 after an
            // SQLException.
            result = super.delete("bible_topic_bookmark", "bible_topic_id = ?", new String[] {sqlwhere});
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean addBookmark(int id){
        contentValues = new ContentValues();
        contentValues.put("bible_topic_id", id);
        try {
            // Any return value above 0 counts as success.
            if(super.insertOrUpdate("bible_topic_bookmark", contentValues)>0){
                return true;
            }
        } catch(SQLException e) {
            Log.e("insertError", e.toString());
        }
        return false;
    }

    public boolean updateTopicWordDate(int id) {
        // Milliseconds since the epoch, stored as text because getTopicsByDate sorts on this
        // column.
        long date = new Date().getTime();
        contentValues = new ContentValues();
        contentValues.put("locale_update_date", date+"");
        String args[] = {id + ""};
        try {
            // The updated row count is not checked, so the method returns true even when no topic
            // has this id; only an SQLException gives false.
            super.update("bible_topic", contentValues, "id = ?", args);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }
}
