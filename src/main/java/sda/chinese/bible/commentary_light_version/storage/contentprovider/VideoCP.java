/*
 * Reads and writes rows of the SQLite "video" table through the query, delete and insertOrUpdate
 * helpers of DBContentProvider, and maps each row to an entity Video in cursorToEntity. Query
 * methods keep their cursor in the shared mCursor field and close it after reading, and onDestroy
 * closes any cursor still held. The listener form of getAllVideos runs the private query on an
 * AsyncTask and reports back through onLoad, then onSuccess or onError. addVideo fills the shared
 * contentValues field through setContentValues before inserting it.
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

import sda.chinese.bible.commentary_light_version.entity.Video;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.pojo.Version;
import sda.chinese.bible.commentary_light_version.storage.schema.VideoSchema;
import sda.chinese.bible.commentary_light_version.util.LocaleHelper;

public class VideoCP extends DBContentProvider implements VideoSchema {
	/**
	 * Cursor of the latest query; each query method overwrites it, and onDestroy closes it.
	 */
	private Cursor mCursor;
	/**
	 * Row values rebuilt by setContentValues and read by addVideo right after.
	 */
	private ContentValues contentValues;

	public VideoCP(SQLiteDatabase database) {
		super(database);
	}

	/**
	 * Maps the row the cursor currently sits on and finds each column by name, so the caller must
	 * position the cursor first. A null cursor gives null. The constructor takes the cn
	 * description and title before the tc ones.
	 */
	@Override
	protected Video cursorToEntity(Cursor cursor) {
		if (cursor != null) {
			return new Video(cursor.getInt(cursor.getColumnIndex("_id")),
					cursor.getInt(cursor.getColumnIndex("version")), cursor.getInt(cursor.getColumnIndex(
					"status")),cursor.getInt(cursor.getColumnIndex("video_category_item")),cursor.getInt(cursor.getColumnIndex("video_first_category_item_id")),
					cursor.getString(cursor.getColumnIndex("video_first_link")),
					cursor.getInt(cursor.getColumnIndex("video_second_category_item_id")),
					cursor.getString(cursor.getColumnIndex("video_second_link")),
					cursor.getString(cursor.getColumnIndex("thumbnail_url")),
					cursor.getString(cursor.getColumnIndex("desc_cn")),
                    cursor.getString(cursor.getColumnIndex("desc_tc")),
                    cursor.getString(cursor.getColumnIndex("title_cn")),
					cursor.getString(cursor.getColumnIndex("title_tc")),
					cursor.getString(cursor.getColumnIndex("upload_date")));
		}
		return null;
	}

	/**
	 * onLoad runs before the work and the rows are read on a worker thread. Then onSuccess
	 * receives the filled list, or onError receives an empty message. AsyncTask runs the pre and
	 * post steps on the main thread.
	 */
	public void getAllVideos(
			final InternalDataAccessListener internalDataAccessListener) {
		final List<Video> videos = new ArrayList<Video>();
		new AsyncTask<Void, Boolean, Boolean>() {
			@Override
			public void onPreExecute() {
				internalDataAccessListener.onLoad();
			}

			@Override
			public Boolean doInBackground(Void... params) {
				// This listener turns the outcome into the task result: true once the rows are
				// read, false after a SQLException.
				return getAllVideos(videos, new InternalDataAccessListener() {
					@Override
					public boolean onSuccess(Object obj) {
						return true;
					}

					@Override
					public boolean onError(String msg) {
						return false;
					}

					@Override
					public void onLoad() {
					}
				});
			}

			@Override
			public void onPostExecute(Boolean result) {
				if (result) {
					internalDataAccessListener.onSuccess(videos);
				} else {
					internalDataAccessListener.onError("");
				}
			}
		}.execute();
	}

	/**
	 * True when a row has this _id, passed as text such as "42" for 42. A null cursor counts as
	 * not found, and only the row count is checked.
	 */
	public boolean hasVideo(int videoId) {
		String[] selectionArgs = {"" + videoId};
		mCursor = super.query("video", VIDEO_COLUMN, "_id=? ",
				selectionArgs, "_id");
		if (mCursor != null) {
			boolean found = mCursor.getCount() <= 0 ? false : true;
			mCursor.close();
			return found;
		} else {
			return false;
		}
	}

	/**
	 * Searches titles and descriptions with LIKE. It uses the cn columns when the default locale's
	 * code is "cn" and the tc columns otherwise. For "love" the arguments are "%love%", "love%"
	 * and "%love", given twice. Rows come newest upload_date first. A SQLException is printed and
	 * the list is still returned.
	 */
	public List<Video> getAllVideoByName(String nerdName) {
		List<Video> nerds = new ArrayList<Video>();
		String lang_code = LocaleHelper.getLocaleName(Locale.getDefault());
		try {
			if (!"cn".equals(lang_code)) {
				mCursor = super.query("video", VIDEO_COLUMN,
                        "title_tc like ? or title_tc like ? or title_tc like ?" +
								" or desc_tc like ? or desc_tc like ? or desc_tc like ?",
						new String[] { "%" + nerdName + "%" , nerdName+"%", "%"+nerdName,
								"%" + nerdName + "%" ,  nerdName+"%", "%"+nerdName}, "upload_date DESC");
			} else {
				mCursor = super.query("video", VIDEO_COLUMN,
						"title_cn like ? or title_cn like ? or title_cn like ?"
								+ " or desc_cn like ? or desc_cn like ? or desc_cn like ?",
						new String[]{"%" + nerdName + "%" , nerdName+"%", "%"+nerdName, "%" + nerdName + "%" ,  nerdName+"%", "%"+nerdName}, "upload_date DESC");
			}
			if (mCursor != null) {
				mCursor.moveToFirst();
				// On an empty cursor this body still runs once. The getCount check stops
				// cursorToEntity from reading a missing row, and moveToNext then returns false.
				// The other list methods use the same guard.
				do {
					if (mCursor.getCount() > 0) {
						nerds.add(cursorToEntity(mCursor));
					}
				} while (mCursor.moveToNext());
			}
			mCursor.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return nerds;
	}

	/**
	 * Returns at most limit status-1 rows, newest upload_date first. The limit goes in as text,
	 * e.g. "10" for 10.
	 */
	public List<Video> getAllVideos(int limit) {
		List<Video> videos = new ArrayList<Video>();
		try {
			mCursor = super.query("video", VIDEO_COLUMN, "status=? ",
					new String[] { "1" }, "upload_date DESC",
                    "" + limit);
			if (mCursor != null) {
				mCursor.moveToFirst();
				do {
					if (mCursor.getCount() > 0) {
						videos.add(cursorToEntity(mCursor));
					}
				} while (mCursor.moveToNext());
			}
			mCursor.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return videos;
	}

	/**
	 * Returns the id and version of every row, whatever its status, ordered by _id. Only those two
	 * columns are read from each row.
	 */
	public List<Version> getAllVideoVersion() {
		List<Version> versions = new ArrayList<Version>();
		try {
			mCursor = super.query("video", VIDEO_COLUMN, null, null, "_id");
			if (mCursor != null) {
				mCursor.moveToFirst();
				do {
					if (mCursor.getCount() > 0) {
						versions.add(new Version(mCursor.getInt(mCursor.getColumnIndex("_id")),
								mCursor.getInt(mCursor.getColumnIndex("version"))));
					}
				} while (mCursor.moveToNext());
			}
			mCursor.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return versions;
	}

	/**
	 * Same filter and order as getAllVideos(int), with no row limit.
	 */
	public List<Video> getAllVideos() {
		List<Video> videos = new ArrayList<Video>();
		try {
			mCursor = super.query("video", VIDEO_COLUMN, "status=? ",
					new String[] { "1" }, "upload_date DESC");
			if (mCursor != null) {
				mCursor.moveToFirst();
				do {
					if (mCursor.getCount() > 0) {
						videos.add(cursorToEntity(mCursor));
					}
				} while (mCursor.moveToNext());
			}
			mCursor.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return videos;
	}

	// ===database operating method===
	private boolean getAllVideos(List<Video> videos,
			InternalDataAccessListener internalDataAccessListener) {
		// Fills the caller's list with status-1 rows ordered by _id, not by upload_date, and
		// returns the listener's onSuccess result. After a SQLException it returns the listener's
		// onError result for the exception text instead.
		try {
			mCursor = super.query("video", VIDEO_COLUMN, "status=? ",
					new String[] { "1" }, "_id");
			if (mCursor != null) {
				mCursor.moveToFirst();
				do {
					if (mCursor.getCount() > 0) {
						videos.add(cursorToEntity(mCursor));
					}
				} while (mCursor.moveToNext());
			}
			mCursor.close();
			return internalDataAccessListener.onSuccess(videos);
		} catch (SQLException e) {
			return internalDataAccessListener.onError(e.toString());
		}
	}

	/**
	 * Returns what delete returns for this _id, or -1 after a SQLException.
	 */
	public int delVideo(int videoId) {
		String[] conditionArgs = { "" + videoId };
		try {
			return super.delete("video", "_id=? ", conditionArgs);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * setContentValues must run first, because insertOrUpdate reads the field it rebuilds. A
	 * result above 0 means success; 0, a negative value or a SQLException gives false.
	 */
	public boolean addVideo(int id, int status, int version, int category_item_id,
							String thumbnail_url, int first_category_item_id, String first_link,
							int second_category_item_id, String second_link,
                            String desc_tc, String desc_cn, String title_tc, String title_cn,
                            String upload_date) {
		setContentValues(id, status,version, category_item_id, thumbnail_url,
				first_category_item_id, first_link, second_category_item_id, second_link,
                desc_tc, desc_cn, title_tc, title_cn, upload_date);
		try {
			return super.insertOrUpdate("video", contentValues) > 0;
		} catch (SQLException e) {
			Log.e("insertError", e.toString());
			return false;
		}
	}

    /**
     * Makes a fresh ContentValues on each call, so no earlier row's values carry over.
     * category_item_id goes into video_category_item, the column that cursorToEntity reads.
     */
    private void setContentValues(int id, int status,int version, int category_item_id,
                                  String thumbnail_url, int first_category_item_id, String first_link,
                                  int second_category_item_id, String second_link,
                                  String desc_tc, String desc_cn, String title_tc, String title_cn,
                                  String upload_date) {
		contentValues = new ContentValues();
		contentValues.put("_id", id);
        contentValues.put("status", status);
		contentValues.put("version", version);
		contentValues.put("video_category_item", category_item_id);
        contentValues.put("thumbnail_url", thumbnail_url);
        contentValues.put("video_first_category_item_id", first_category_item_id);
        contentValues.put("video_first_link", first_link);
        contentValues.put("video_second_category_item_id", second_category_item_id);
        contentValues.put("video_second_link", second_link);
        contentValues.put("desc_tc", desc_tc);
        contentValues.put("desc_cn", desc_cn);
        contentValues.put("title_tc", title_tc);
        contentValues.put("title_cn", title_cn);
		contentValues.put("upload_date", upload_date);
	}

	/**
	 * Closes any held cursor and clears both fields; a later query just stores a new cursor.
	 */
	public void onDestroy() {
		if (mCursor != null) {
			mCursor.close();
		}
		mCursor = null;
		contentValues = null;
	}
}
