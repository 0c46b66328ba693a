/*
 * Reads and writes the app's basic reference data in SQLite: one settings row in basicdata, Bible
 * book categories and their book mappings, video and video-source categories, magazine categories
 * and banners. Writes go through a setContentValues overload that fills the shared contentValues
 * field, and the calling add method then hands that field to the inherited insertOrUpdate, so the
 * fill must come right before the insert. Reads use the inherited query or rawQuery, walk the
 * cursor and turn each row into an entity through a cursor-to-entity helper. The listener-based
 * loaders run the matching private helper on an AsyncTask worker thread and report the filled list
 * back through the caller's InternalDataAccessListener on the main thread.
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

import sda.chinese.bible.commentary_light_version.entity.Banner;
import sda.chinese.bible.commentary_light_version.entity.BibleCategory;
import sda.chinese.bible.commentary_light_version.entity.MagazineCategory;
import sda.chinese.bible.commentary_light_version.entity.Scripture;
import sda.chinese.bible.commentary_light_version.entity.VideoCategory;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.schema.BannerSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.BasicDataSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.BookCategorySchema;
import sda.chinese.bible.commentary_light_version.storage.schema.BookToCategorySchema;
import sda.chinese.bible.commentary_light_version.storage.schema.MagazineCategorySchema;
import sda.chinese.bible.commentary_light_version.storage.schema.VideoCategorySchema;

public class BasicDataCP extends DBContentProvider implements BannerSchema, MagazineCategorySchema, VideoCategorySchema, BookCategorySchema, BookToCategorySchema, BasicDataSchema {

    /**
     * Kept alongside the copy given to the superclass so getHomeScripture can build a ScriptureCP
     * on the same database.
     */
    private SQLiteDatabase mDb;
    /**
     * Shared by every query method here, including those run on an AsyncTask worker thread; each
     * query reassigns it, and onDestroy closes whichever cursor it last held.
     */
    private Cursor mCursor;
    /**
     * Filled by a setContentValues overload or a settings writer and read by the insert or update
     * that follows, so nothing may replace it between those two steps.
     */
    private ContentValues contentValues;

    public BasicDataCP(SQLiteDatabase db) {
        super(db);
        mDb = db;
    }

    //BasicDataSchema
    public boolean removeFirstLaunch() {
        // Only the row with _id 1 is updated; the result is true when at least one row changed,
        // and false when no row matched or an SQLException was logged. After this, isFirstLaunched
        // reads true.
        contentValues = new ContentValues();
        contentValues.put("is_first_launched", 0);
        try {
            return super.update("basicdata", contentValues, "_id=? ", new String[]{"1"}) > 0;
        } catch (SQLException e) {
            Log.e("insertError", e.toString());
        }

        return false;
    }

    public boolean addFirstLaunch() {

        contentValues = new ContentValues();
        // Sets the flag to 1 on row _id 1, after which isFirstLaunched reads false; the success
        // rule is the same as in removeFirstLaunch.
        contentValues.put("is_first_launched", 1);
        try {
            return super.update("basicdata", contentValues, "_id=? ", new String[]{"1"}) > 0;
        } catch (SQLException e) {
            Log.e("insertError", e.toString());
        }

        return false;
    }

    public boolean addScriptureToHome(int scriptureId) {

        contentValues = new ContentValues();
        // Stores the scripture id that getHomeScripture later resolves; only this column of row
        // _id 1 changes.
        contentValues.put("scripture_id", scriptureId);
        try {
            return super.update("basicdata", contentValues, "_id=? ", new String[]{"1"}) > 0;
        } catch (SQLException e) {
            Log.e("insertError", e.toString());
        }

        return false;
    }


    public boolean isFirstLaunched() {
        try {
            // Reads the basicdata rows ordered by _id and decides from the first one: a stored
            // is_first_launched of 0 or less gives true, 1 gives false. With no rows the loop ends
            // without returning and the method falls through to true, as it also does after an
            // SQLException.
            mCursor = super.query("basicdata", BASIC_DATA_COLUMN, null, null, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        return mCursor.getInt(mCursor.getColumnIndex("is_first_launched")) <= 0;
                    }
                } while (mCursor.moveToNext());
            }

            mCursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return true;
    }

    public Scripture getHomeScripture() {
        try {
            // Only the first row counts: its scripture_id is looked up through a ScriptureCP on
            // the same database and that lookup's result is returned as is. No rows or an
            // SQLException give null.
            mCursor = super.query("basicdata", BASIC_DATA_COLUMN, null, null, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        ScriptureCP scriptureCP = new ScriptureCP(mDb);
                        return scriptureCP.getScriptureById(mCursor.getInt(mCursor.getColumnIndex("scripture_id")));
                    }
                } while (mCursor.moveToNext());
            }

            mCursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    //BookCategorySchema

    protected BibleCategory cursorToBookEntity(Cursor cursor) {
        // Reads columns by name, so the order inside BOOK_CATEGORY_COLUMN does not matter; a null
        // cursor gives null.
        if (cursor != null) {
            return new BibleCategory(cursor.getInt(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("item_tc")),
                    cursor.getString(cursor.getColumnIndex("item_cn"))
            );
        }
        return null;
    }

    /**
     * Starts a background load and returns true at once, before any data exists. onLoad fires on
     * the main thread first; the worker thread fills list through the private getAllBookCategory;
     * onPostExecute then passes the list to onSuccess, or calls onError with an empty message.
     */
    public boolean getBibleBookCategory(final InternalDataAccessListener internalDataAccessListener) {
        final List<BibleCategory> list = new ArrayList<>();

        new AsyncTask<Void, Boolean, Boolean>() {
            protected void onPreExecute() {
                internalDataAccessListener.onLoad();
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                // The inner listener only turns the helper's outcome into the task's Boolean
                // result: success gives true, an SQLException gives false; its onLoad does
                // nothing.
                return getAllBookCategory(list, new InternalDataAccessListener() {
                    @Override
                    public boolean onSuccess(Object object) {
                        return true;
                    }

                    @Override
                    public boolean onError(String errrorMsg) {
                        return false;
                    }

                    @Override
                    public void onLoad() {

                    }
                });
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                if (aBoolean) {
                    internalDataAccessListener.onSuccess(list);
                } else {
                    internalDataAccessListener.onError("");
                }
            }
        }.execute();

        return true;
    }

    /**
     * Builds categories with their full Book objects from one joined query. The inner select pairs
     * each category with its mapped book ids, the outer left join adds the bible_book columns, and
     * rows come ordered by category _id, so all rows of one category are adjacent.
     */
    public List<BibleCategory> getAllBooknCategory() {
        List<BibleCategory> list = new ArrayList<>();

        Cursor cursor = super.rawQuery("" +
                "select distinct * from " +
                "(" +
                "select bc._id, bc.item_cn, bc.item_tc, btc.book_id from " +
                "basicdata_bible_category as bc " +
                "left join basicdata_book_to_category as btc on bc._id = btc.book_category_id " +
                ") as bc " +
                "Left join bible_book as b on bc.book_id = b._id " +
                "order by bc._id asc"
                , null)
                ;


        // Placeholder that the first row pushes into the list before any real category exists; it
        // is removed after the loop.
        BibleCategory item = new BibleCategory();

        try {
            if (cursor != null) {

                if (cursor.getCount() > 0) {

                    Book book;
                    cursor.moveToFirst();
                    int record = -1;
                    do {
                        // Starts a new group whenever the category id changes. Trace for rows with
                        // ids 1, 1, 2: row one adds the placeholder and creates category 1; row
                        // two appends to it; row three adds category 1 and creates category 2;
                        // after the loop category 2 is added and the placeholder at index 0 is
                        // removed, leaving [1, 2].
                        if (record != cursor.getInt(0)) {
                            record = cursor.getInt(0);
                            list.add(item);
                            // In the inner select column 1 is item_cn and column 2 is item_tc, so
                            // they are passed in the (id, item_tc, item_cn) order that
                            // cursorToBookEntity also uses.
                            item = new BibleCategory(cursor.getInt(0), cursor.getString(2), cursor.getString(1));
                        }

                        // Columns from index 4 onward come from bible_book through the outer join;
                        // integer flags become booleans by comparing with 1, and column 13 goes
                        // last to the constructor. Every row appends one Book, the first row of
                        // each new category included.
                        item.appendBook(
                                book = new Book(
                                        cursor.getInt(4),
                                        cursor.getInt(5),
                                        cursor.getInt(6),
                                        cursor.getString(7),
                                        cursor.getString(8),
                                        cursor.getString(9),
                                        cursor.getString(10),
                                        cursor.getInt(11) == 1,
                                        cursor.getInt(12) == 1,
                                        cursor.getString(14),
                                        cursor.getString(15),
                                        cursor.getString(16),
                                        cursor.getString(17),
                                        cursor.getString(18),
                                        cursor.getInt(19) == 1,
                                        cursor.getInt(13)
                                )
                        );

                    } while (cursor.moveToNext());

                    // Reached only when at least one row came back, so an empty result leaves the
                    // list empty and the remove below never runs.
                    list.add(item);
                    // drop the empty placeholder category added before the first row
                    list.remove(0);
                }
            }

            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return list;
    }


    /**
     * Loads categories without Book objects in two passes that must run in this order: the first
     * reads every category ordered by _id, the second walks basicdata_book_to_category and
     * attaches each book id to the category with the matching id.
     */
    public List<BibleCategory> getAllBookCategory() {
        List<BibleCategory> list = new ArrayList<>();

        try {
            mCursor = super.query("basicdata_bible_category", BOOK_CATEGORY_COLUMN, null, null, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        list.add(cursorToBookEntity(mCursor));
                    }
                } while (mCursor.moveToNext());
            }

            mCursor.close();

            mCursor = super.query("basicdata_book_to_category", BOOK_TO_CATEGORY_COLUMN, null, null, "_id");
            int category_id, book_id;
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        category_id = mCursor.getInt(mCursor.getColumnIndex("book_category_id"));

                        // A stored -1 in either column is treated as no mapping and skipped. Each
                        // mapping row scans the whole list, so a category present twice would
                        // receive the book id in both entries.
                        if (category_id != -1) {
                            for (BibleCategory item : list) {

                                if (category_id == item.getId()) {
                                    book_id = mCursor.getInt(mCursor.getColumnIndex("book_id"));
                                    if (book_id != -1)
                                        item.appendBookId(book_id);
                                }

                            }
                        }
                    }
                } while (mCursor.moveToNext());
            }

            mCursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Background half of getBibleBookCategory: fills the caller's list in place, then returns
     * whatever the listener's onSuccess or onError returns, which the async wrapper uses as its
     * task result.
     */
    private boolean getAllBookCategory(List<BibleCategory> list, InternalDataAccessListener listener) {
        try {
            mCursor = super.query("basicdata_bible_category", BOOK_CATEGORY_COLUMN, null, null, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        list.add(cursorToBookEntity(mCursor));
                    }
                } while (mCursor.moveToNext());
            }

            mCursor.close();

            return listener.onSuccess(list);
        } catch (SQLException e) {
            return listener.onError(e.toString());
        }
    }

    public boolean removeBookCategory() {
        try {
            // Empties the whole table; any non-negative count, zero rows included, counts as
            // success.
            return super.delete("basicdata_bible_category", null, null) >= 0;
        } catch (SQLException e) {
            Log.e("insertError", e.toString());
        }

        return false;
    }

    public boolean addBookCategory(String id, String sort_order, String item_tc, String item_cn) {
        // The BibleCategory argument only selects the category overload, which fills contentValues
        // for the insertOrUpdate below.
        setContentValues(id, sort_order, item_tc, item_cn, new BibleCategory());

        try {
            return super.insertOrUpdate("basicdata_bible_category", contentValues) > 0;
        } catch (SQLException e) {
            Log.e("insertError", e.toString());
        }

        return false;
    }

    public boolean removeBookMapCategory() {
        try {
            return super.delete("basicdata_book_to_category", null, null) >= 0;
        } catch (SQLException e) {
            Log.e("delError", e.toString());
        }

        return false;
    }

    public boolean addBookMapCategory(int book_id, List<Integer> book_cat_ids) {


        // Nothing is written for a book id of 0 or less. Each category id becomes one mapping row,
        // and &= still evaluates every insert, so one failure does not stop the loop. Example: ids
        // [2, 5] with the second insert returning 0 give true & true, then true & false, so false.
        // An empty list writes nothing and returns true.
        if (book_id > 0) {
            try {
                boolean bool = true;

                for (int cat_id : book_cat_ids) {
                    bool &= super.insertOrUpdate("basicdata_book_to_category", mapBookCategoryContentValue(book_id, cat_id)) > 0;
                }
                return bool;
            } catch (SQLException e) {
                Log.e("insertError", e.toString());
            }
        }
        return false;
    }

    /**
     * Built fresh for each mapping row rather than through the shared contentValues field.
     */
    private ContentValues mapBookCategoryContentValue(int book_id, int book_cat_id) {
        ContentValues cv = new ContentValues();
        cv.put("book_id", book_id);
        cv.put("book_category_id", book_cat_id);
        return cv;
    }

    //VideoCategorySchema
    protected VideoCategory cursorToVideoEntity(Cursor cursor) {
        // Same name-based mapping as the book category helper, producing a VideoCategory; a null
        // cursor gives null.
        if (cursor != null) {
            return new VideoCategory(cursor.getInt(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("item_tc")),
                    cursor.getString(cursor.getColumnIndex("item_cn"))
            );
        }
        return null;
    }

    /**
     * Fills the caller's list with video categories ordered by sort_order, then returns the
     * listener's onSuccess or onError result, like the other private loaders.
     */
    private boolean getAllVideoCategory(List<VideoCategory> list, InternalDataAccessListener listener) {
        try {
            mCursor = super.query("basicdata_video_category", VIDEO_CATEGORY_COLUMN, null, null, "sort_order");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        list.add(cursorToVideoEntity(mCursor));
                    }
                } while (mCursor.moveToNext());
            }

            mCursor.close();

            return listener.onSuccess(list);
        } catch (SQLException e) {
            return listener.onError(e.toString());
        }
    }

    public boolean removeAllVideoSourceCategory() {
        try {
            // Clears every source category; an SQLException is swallowed without logging and
            // yields false.
            return super.delete("basicdata_video_source_category", null, null) >= 0;
        } catch (SQLException e) {
        }

        return false;
    }

    public boolean addVideoSourceCategory(String id, String sort_order, String item_tc, String item_cn) {
        // The six-argument overload writes the same four columns as the plain video category one;
        // its trailing flag is not stored.
        setContentValues(id, sort_order, item_tc, item_cn, new VideoCategory(), true);

        try {
            return super.insertOrUpdate("basicdata_video_source_category", contentValues) > 0;
        } catch (SQLException e) {
            Log.e("insertError", e.toString());
        }

        return false;
    }

    public boolean removeAllVideoCategory() {
        try {
            return super.delete("basicdata_video_category", null, null) >= 0;
        } catch (SQLException e) {
        }

        return false;
    }

    public boolean addVideoCategory(String id, String sort_order, String item_tc, String item_cn) {

        // Same four columns as the source category insert, but written into
        // basicdata_video_category.
        setContentValues(id, sort_order, item_tc, item_cn, new VideoCategory());

        try {
            return super.insertOrUpdate("basicdata_video_category", contentValues) > 0;
        } catch (SQLException e) {
            Log.e("insertError", e.toString());
        }

        return false;
    }

    //MagazineCategorySchema
    protected MagazineCategory cursorToMagazineEntity(Cursor cursor) {
        if (cursor != null) {
            // Unlike the book and video helpers, this one also reads sort_order, as an int.
            return new MagazineCategory(cursor.getInt(cursor.getColumnIndex("_id")),
                    cursor.getInt(cursor.getColumnIndex("sort_order")),
                    cursor.getString(cursor.getColumnIndex("item_tc")),
                    cursor.getString(cursor.getColumnIndex("item_cn"))
            );
        }
        return null;
    }

    /**
     * Same AsyncTask pattern as getBibleBookCategory but with no return value: onLoad on the main
     * thread, the private overload fills list on the worker thread, then onSuccess with the list
     * or onError with an empty message.
     */
    public void getAllMagazineCategory(final InternalDataAccessListener internalDataAccessListener) {
        final List<MagazineCategory> list = new ArrayList<>();

        new AsyncTask<Void, Boolean, Boolean>() {
            protected void onPreExecute() {
                internalDataAccessListener.onLoad();
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                return getAllMagazineCategory(list, new InternalDataAccessListener() {
                    @Override
                    public boolean onSuccess(Object object) {
                        return true;
                    }

                    @Override
                    public boolean onError(String errrorMsg) {
                        return false;
                    }

                    @Override
                    public void onLoad() {

                    }
                });
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                if (aBoolean) {
                    internalDataAccessListener.onSuccess(list);
                } else {
                    internalDataAccessListener.onError("");
                }
            }
        }.execute();
    }

    public List<VideoCategory> getAllVideoCategory() {

        List<VideoCategory> list = new ArrayList<>();
        try {
            // Ordered by sort_order rather than _id; an empty table or an SQLException gives an
            // empty list.
            mCursor = super.query("basicdata_video_category", VIDEO_CATEGORY_COLUMN, null, null, "sort_order");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        list.add(cursorToVideoEntity(mCursor));
                    }
                } while (mCursor.moveToNext());
            }

            mCursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return list;
    }

    public List<VideoCategory> getAllVideoSourceCategory() {

        List<VideoCategory> list = new ArrayList<>();
        try {
            // Reads the source table with the same column set and mapper as the video categories.
            mCursor = super.query("basicdata_video_source_category", VIDEO_CATEGORY_COLUMN, null, null, "sort_order");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        list.add(cursorToVideoEntity(mCursor));
                    }
                } while (mCursor.moveToNext());
            }

            mCursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return list;
    }

    public List<MagazineCategory> getAllMagazineCategory() {
        List<MagazineCategory> list = new ArrayList<>();
        try {
            mCursor = super.query("basicdata_magazine_category", MAGAZINE_CATEGORY_COLUMN, null, null, "sort_order");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        list.add(cursorToMagazineEntity(mCursor));
                    }
                } while (mCursor.moveToNext());
            }

            mCursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Background half of the listener-based magazine loader; the listener's return value becomes
     * the task result.
     */
    private boolean getAllMagazineCategory(List<MagazineCategory> list, InternalDataAccessListener listener) {
        try {
            mCursor = super.query("basicdata_magazine_category", MAGAZINE_CATEGORY_COLUMN, null, null, "sort_order");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        list.add(cursorToMagazineEntity(mCursor));
                    }
                } while (mCursor.moveToNext());
            }

            mCursor.close();

            return listener.onSuccess(list);
        } catch (SQLException e) {
            return listener.onError(e.toString());
        }
    }

    public boolean removeAllMagazineCategory() {
        try {
            return super.delete("basicdata_magazine_category", null, null) >= 0;
        } catch (SQLException e) {
            Log.e("insertError", e.toString());
        }

        return false;
    }

    public boolean addMagazineCategory(String id, String sort_order, String item_tc, String item_cn) {
        // The MagazineCategory argument picks the overload that fills contentValues with _id,
        // sort_order and both titles.
        setContentValues(id, sort_order, item_tc, item_cn, new MagazineCategory());

        try {
            return super.insertOrUpdate("basicdata_magazine_category", contentValues) > 0;
        } catch (SQLException e) {
            Log.e("insertError", e.toString());
        }

        return false;
    }

    //bannerSchema
    @Override
    protected Banner cursorToEntity(Cursor cursor) {
        // Banner mapping used by both banner loaders: _id, img_url and link are read by column
        // name.
        if (cursor != null) {
            return new Banner(cursor.getInt(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("img_url")),
                    cursor.getString(cursor.getColumnIndex("link"))
            );
        }

        return null;
    }

    public int delBanner(int id) {
        // Deletes by primary key and returns the deleted row count, or -1 after an SQLException,
        // so a failure differs from a missing row (0).
        String[] arr = {id + ""};

        try {
            return super.delete("basicdata_banner", "_id=? ", arr);
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * Same AsyncTask pattern as the magazine loader, delivering banners ordered by _id.
     */
    public void getAllBanners(final InternalDataAccessListener internalDataAccessListener) {
        final List<Banner> list = new ArrayList<>();

        new AsyncTask<Void, Boolean, Boolean>() {
            protected void onPreExecute() {
                internalDataAccessListener.onLoad();
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                return getAllBanners(list, new InternalDataAccessListener() {
                    @Override
                    public boolean onSuccess(Object object) {
                        return true;
                    }

                    @Override
                    public boolean onError(String errrorMsg) {
                        return false;
                    }

                    @Override
                    public void onLoad() {

                    }
                });
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                if (aBoolean) {
                    internalDataAccessListener.onSuccess(list);
                } else {
                    internalDataAccessListener.onError("");
                }
            }
        }.execute();

    }

    public boolean hasBanner(String img_url) {
        String[] arr = {img_url};
        // Matches the exact image url; true when at least one row has it. The cursor is closed
        // before returning.
        mCursor = super.query("basicdata_banner", BANNER_COLUMN, "img_url=? ", arr, "_id");
        if (mCursor != null) {
            boolean found = !(mCursor.getCount() <= 0);
            mCursor.close();
            return found;
        } else return false;
    }

    public boolean delAllBanners(List<String> imgs) {
        // Deletes every banner whose img_url is not in imgs, so only the listed banners remain.
        boolean is_del_all = false;
        boolean is_del_success;
        String[] arr;
        StringBuilder where = new StringBuilder();

        // Builds one placeholder per url: for three urls the loop yields "img_url NOT IN (?, ?,
        // ?", and the closing parenthesis is added in the delete call.
        for (String img_url : imgs) {
            where.append(where.length() == 0 ? "img_url NOT IN (?" : ", ?");
        }
        // An empty list skips the delete entirely, so no banner is removed and false is returned.
        if (!imgs.isEmpty()) {
            arr = imgs.toArray(new String[0]);

            try {
                // Success means the delete reported exactly one row; zero or several removed rows
                // both give false.
                is_del_success = super.delete("basicdata_banner", where + ") ", arr) == 1;
                is_del_all = is_del_success;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return is_del_all;
    }

    public List<Banner> getAllBanners() {
        List<Banner> list = new ArrayList<>();

        try {
            // Synchronous banner read ordered by _id; an empty table or an SQLException gives an
            // empty list.
            mCursor = super.query("basicdata_banner", BANNER_COLUMN, null, null, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        list.add(cursorToEntity(mCursor));
                    }
                } while (mCursor.moveToNext());
            }

            mCursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return list;
    }

    private boolean getAllBanners(List<Banner> list, InternalDataAccessListener listener) {
        try {
            mCursor = super.query("basicdata_banner", BANNER_COLUMN, null, null, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        list.add(cursorToEntity(mCursor));
                    }
                } while (mCursor.moveToNext());
            }

            mCursor.close();

            return listener.onSuccess(list);
        } catch (SQLException e) {
            return listener.onError(e.toString());
        }
    }

    public boolean addBanner(String img_url, String link) {
        // Banners carry no id, so only img_url and link go into contentValues before the
        // insertOrUpdate.
        setContentValues(img_url, link);

        try {
            return super.insertOrUpdate("basicdata_banner", contentValues) > 0;
        } catch (SQLException e) {
            Log.e("insertError", e.toString());
        }

        return false;
    }

//Private methods
    //BookCategory
    private void setContentValues(String id, String sort_order, String item_tc, String item_cn, BibleCategory book) {
        // The trailing typed parameter exists only to pick the overload; every category overload
        // puts the same _id, sort_order, item_tc and item_cn keys, each passed as a string.
        contentValues = new ContentValues();
        contentValues.put("_id", id);
        contentValues.put("sort_order", sort_order);
        contentValues.put("item_tc", item_tc);
        contentValues.put("item_cn", item_cn);
    }

    //VideoCategory
    private void setContentValues(String id, String sort_order, String item_tc, String item_cn, VideoCategory video) {
        contentValues = new ContentValues();
        contentValues.put("_id", id);
        contentValues.put("sort_order", sort_order);
        contentValues.put("item_tc", item_tc);
        contentValues.put("item_cn", item_cn);
    }

    //VideoCategory
    private void setContentValues(String id, String sort_order, String item_tc, String item_cn, VideoCategory video, boolean is_src) {
        contentValues = new ContentValues();
        contentValues.put("_id", id);
        contentValues.put("sort_order", sort_order);
        contentValues.put("item_tc", item_tc);
        contentValues.put("item_cn", item_cn);
    }

    //MagazineCategory
    private void setContentValues(String id, String sort_order, String item_tc, String item_cn, MagazineCategory magazine) {
        contentValues = new ContentValues();
        contentValues.put("_id", id);
        contentValues.put("sort_order", sort_order);
        contentValues.put("item_tc", item_tc);
        contentValues.put("item_cn", item_cn);
    }

    //Banner
    private void setContentValues(String img_url, String link) {
        // Only img_url and link are set; no _id is written for banners.
        contentValues = new ContentValues();
        contentValues.put("img_url", img_url);
        contentValues.put("link", link);
    }

    private void setContentValues(int is_prod, int id, String api_key, int retry, String lang_key, int is_offline_mode, String company_image_url, String media_cover_url, String video_default_img_url, String magazine_default_img_url) {
        // Only resets contentValues to an empty set; none of the parameters are stored.
        contentValues = new ContentValues();
    }


    public void onDestroy() {
        // Releases the last cursor held in mCursor and drops the shared write buffer, so it
        // belongs after every query of this instance has finished.
        mCursor.close();
        mCursor = null;
        contentValues = null;
    }
}
