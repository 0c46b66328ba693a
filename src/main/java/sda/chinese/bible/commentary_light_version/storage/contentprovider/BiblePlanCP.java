/*
 * Reads and writes Bible reading plans through the DBContentProvider base, using the bible_plan,
 * plan_details, registered_plan and Bible text tables. A plan is one bible_plan row plus one
 * plan_details row per book and chapter reading, keyed by a one-based day_no. Registered plans
 * join back to bible_plan, and read progress is a whole-number percentage of read plan_details
 * rows. Each method replaces the shared contentValues or mCursor field before using it, and every
 * query method closes its cursor before returning.
 */
package sda.chinese.bible.commentary_light_version.storage.contentprovider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sda.chinese.bible.commentary_light_version.entity.BiblePlan;
import sda.chinese.bible.commentary_light_version.entity.PlanDetail;
import sda.chinese.bible.commentary_light_version.entity.RegisteredPlan;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.entity.verses.Verse;
import sda.chinese.bible.commentary_light_version.storage.schema.BiblePlanDetailSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.BiblePlanSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.BookSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.RegisteredPlanSchema;

public class BiblePlanCP extends DBContentProvider implements BiblePlanSchema, RegisteredPlanSchema, BiblePlanDetailSchema, BookSchema {
    /**
     * Scratch values for the next insert or update; each writing method replaces it before use.
     */
    private ContentValues contentValues;
    /**
     * Cursor of the current query; each query method reassigns it and closes it before returning.
     */
    private Cursor mCursor;

    public BiblePlanCP(SQLiteDatabase mDb) {
        super(mDb);
    }

    /**
     * Builds a BiblePlan from the current cursor row by column name, so it also works on joined
     * rows that carry the bible_plan columns; returns null only when the cursor is null.
     */
    @Override
    protected BiblePlan cursorToEntity(Cursor cursor) {
        BiblePlan mBiblePlan = null;
        if (cursor != null) {
            mBiblePlan = new BiblePlan(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("name_tc")),
                    cursor.getString(cursor.getColumnIndex("desc_tc")),
                    cursor.getString(cursor.getColumnIndex("name_cn")),
                    cursor.getString(cursor.getColumnIndex("desc_cn")),
                    cursor.getInt(cursor.getColumnIndex("num_of_day")));

        }
        return mBiblePlan;
    }

    public boolean addRegisteredBiblePlan(int planId, String startdate, boolean isNoti, String notidate) {
        contentValues = new ContentValues();
        contentValues.put("plan_id", planId);
        contentValues.put("startdate", startdate);
        // The flag is stored as an integer, 1 for true and 0 for false, and the readers compare it
        // with 1.
        contentValues.put("is_notified", isNoti ? 1 : 0);
        contentValues.put("notifydate", notidate);
        try {
            // Success means the base call reported a positive result; an SQLException is logged
            // and reported as false.
            return super.insertOrUpdate("registered_plan", contentValues) > 0;
        } catch (SQLException e) {
            Log.e("insertError", e.toString());
            return false;
        }
    }

    public List<BiblePlan> getAllBiblePlans() {
        List<BiblePlan> mList = new ArrayList<>();
        try {
            // All plans, ordered by id.
            mCursor = super.query("bible_plan", PLAN_COLUMN, null, null, "id");

            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    // Guards the empty result: moveToFirst fails on zero rows, so without this
                    // check the do-while would read a row that does not exist.
                    if (mCursor.getCount() > 0) {
                        mList.add(cursorToEntity(mCursor));
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return mList;
    }

    /**
     * Returns each distinct day number of a plan once; with no ORDER BY, the order is whatever
     * SQLite returns.
     */
    public List<Integer> getDayListByPlanId(int pid) {
        List<Integer> mList = new ArrayList<>();
        try {
            mCursor = super.rawQuery("select distinct day_no from plan_details where plan_id = ? ",
                    new String[]{pid + ""});

            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        mList.add(mCursor.getInt(0));
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return mList;
    }

    /**
     * Returns the registration with this id together with its plan, or null when no row matches.
     */
    public RegisteredPlan getRegisteredPlanbyId(int id) {
        RegisteredPlan mList = null;
        try {
            // The left join keeps a registration even when its plan row is missing; the plan
            // columns are then null.
            mCursor = super.rawQuery("select * from registered_plan" +
                            " left join bible_plan on registered_plan.plan_id = bible_plan.id" +
                            " where registered_plan.id = ? ",
                    new String[]{id + ""});

            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        // Column 0 is the first registered_plan column, because select * lists the
                        // registered_plan columns before the bible_plan ones.
                        mList = new RegisteredPlan(mCursor.getInt(0),
                                mCursor.getString(mCursor.getColumnIndex("startdate")),
                                cursorToEntity(mCursor),
                                mCursor.getInt(mCursor.getColumnIndex("is_notified")) == 1,
                                mCursor.getString(mCursor.getColumnIndex("notifydate")));
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return mList;

    }

    /**
     * Groups every chapter row by book id, pairing each chapter with its first verse in the given
     * locale; for example, three chapter rows with bible_book_id 5 give one entry for key 5
     * holding three Verse objects.
     */
    public Map<Integer, List<Verse>> getBookVerseDetail(String locale) {
        Map<Integer, List<Verse>> mList = new HashMap<>();
        try {
            // Both joins are left joins, so a chapter without verse 1 or without text in this
            // locale is still listed, with null text.
            mCursor = super.rawQuery("select * from bible_chapter " +
                            "left join (select * from bible_verse where verse_num = 1) as bible_verse " +
                            "ON bible_chapter._id = bible_verse.bible_chapter_id \n" +
                            "left join (select * from bible_verse_locale_contents where locale_contents_idx = ? ) as bv " +
                            "ON bible_verse._id = bv.locale_contents",
                    new String[]{locale});

            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        int bookId=mCursor.getInt(mCursor.getColumnIndex("bible_book_id"));
                        // The first chapter of a book creates the book's list; each later chapter
                        // is appended to it.
                        if(mList.get(bookId)!=null) {
                            List<Verse> verses = mList.get(bookId);
                            // The same locale text column fills both text arguments of the Verse.
                            verses.add(new Verse(mCursor.getInt(mCursor.getColumnIndex("_id")),
                                    mCursor.getInt(mCursor.getColumnIndex("chapter_num")),
                                    mCursor.getString(mCursor.getColumnIndex("locale_contents_elt")),
                                    mCursor.getString(mCursor.getColumnIndex("locale_contents_elt"))));
                            mList.put(bookId, verses);
                        }else{
                            List<Verse> verses = new ArrayList<>();
                            verses.add(new Verse(mCursor.getInt(mCursor.getColumnIndex("_id")),
                                    mCursor.getInt(mCursor.getColumnIndex("chapter_num")),
                                    mCursor.getString(mCursor.getColumnIndex("locale_contents_elt")),
                                    mCursor.getString(mCursor.getColumnIndex("locale_contents_elt"))));
                            mList.put(bookId, verses);
                        }
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return mList;
    }

    /**
     * Returns one PlanDetail per plan_details row of the plan, holding its book, the first verse
     * of its chapter in the given locale and its read flag.
     */
    public List<PlanDetail> getPlanDetailsById(int pid, String locale) {
        List<PlanDetail> mList = new ArrayList<>();
        try {
            // Each plan entry joined with its book and the first verse of the referenced chapter
            mCursor = super.rawQuery("select * from plan_details"
                    + " left join bible_book ON plan_details.book_id = bible_book._id"
                    + " \nLEFT JOIN (" + "\n" +
                    "select * from bible_chapter " +
                    "left join (select * from bible_verse where verse_num = 1) as bible_verse " +
                    "ON bible_chapter._id = bible_verse.bible_chapter_id" + "\n" +
                    "left join (select * from bible_verse_locale_contents where locale_contents_idx = ? ) as bv " +
                    "ON bible_verse._id = bv.locale_contents" + "\n" +
                    ") as v ON "
                    + "plan_details.chapter_id = (v.chapter_num + 1) and plan_details.book_id = v.bible_book_id" +
                    " \nwhere plan_id = ?;",
                    new String[]{locale, pid + ""});

            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        Log.i("_id", mCursor.getInt(0)+"");
                        // Column 0 is the first plan_details column, which appears first under
                        // select *.
                        mList.add(new PlanDetail(mCursor.getInt(0), mCursor.getInt(mCursor.getColumnIndex("plan_id")), mCursor.getInt(mCursor.getColumnIndex("day_no")),
                                new Book(mCursor.getInt(mCursor.getColumnIndex("book_id")),
                                        mCursor.getInt(mCursor.getColumnIndex("version")),
                                        mCursor.getInt(mCursor.getColumnIndex("book_num")),
                                        mCursor.getString(mCursor.getColumnIndex("name_tc")),
                                        mCursor.getString(mCursor.getColumnIndex("name_cn")),
                                        mCursor.getString(mCursor.getColumnIndex("short_name_tc")),
                                        mCursor.getString(mCursor.getColumnIndex("short_name_cn")),
                                        mCursor.getInt(mCursor.getColumnIndex("is_recommended")) == 1,
                                        mCursor.getInt(mCursor.getColumnIndex("is_most_view")) == 1,
                                        mCursor.getString(mCursor.getColumnIndex("name")),
                                        mCursor.getString(mCursor.getColumnIndex("summary_tc_bg")),
                                        mCursor.getString(mCursor.getColumnIndex("summary_cn_bg")),
                                        mCursor.getString(mCursor.getColumnIndex("summary_tc")),
                                        mCursor.getString(mCursor.getColumnIndex("summary_cn")),
                                        mCursor.getInt(mCursor.getColumnIndex("is_download")) == 1,
                                        mCursor.getInt(mCursor.getColumnIndex("color_theme"))),
                                new Verse(mCursor.getInt(mCursor.getColumnIndex("_id")),
                                        mCursor.getInt(mCursor.getColumnIndex("chapter_num")),
                                        mCursor.getString(mCursor.getColumnIndex("locale_contents_elt")),
                                        mCursor.getString(mCursor.getColumnIndex("locale_contents_elt"))),
                                mCursor.getInt(mCursor.getColumnIndex("is_read")) == 1));
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return mList;
    }

    /**
     * Lists every registration with its plan; registrations whose plan row is missing still
     * appear, with null plan columns.
     */
    public List<RegisteredPlan> getAllRegisteredPlans() {
        List<RegisteredPlan> mList = new ArrayList<>();
        try {
            mCursor = super.rawQuery("select * from registered_plan" +
                    " left join bible_plan on registered_plan.plan_id = bible_plan.id", new String[0]);

            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        mList.add(new RegisteredPlan(mCursor.getInt(0),
                                mCursor.getString(mCursor.getColumnIndex("startdate")),
                                cursorToEntity(mCursor),
                                mCursor.getInt(mCursor.getColumnIndex("is_notified")) == 1,
                                mCursor.getString(mCursor.getColumnIndex("notifydate"))));

                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return mList;
    }

    /**
     * Returns the percentage of read rows in one plan, rounded down by integer division: 3 read
     * out of 7 gives 300 / 7 = 42.
     */
    public int getReadListById(int id) {
        int readper = 0;
        try {
            // An aggregate without GROUP BY yields exactly one row, even when the plan has no
            // details; total is then 0.
            mCursor = super.rawQuery("select plan_id, count(*) as total, count(case when is_read == 1 then 1 else NULL end) as read from plan_details where plan_id = ?",
                    new String[]{id + ""});

            if (mCursor != null) {
                Log.i("size", mCursor.getCount() + "");
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        Log.i("size", mCursor.getInt(1) + "");
                        Log.i("size", mCursor.getInt(2) + "");
                        int total = mCursor.getInt(1);
                        // A plan with no details gives 0 here instead of dividing by zero.
                        readper = total > 0 ? mCursor.getInt(2) * 100 / total : 0;
                        // Only the single aggregate row is read.
                        break;
                    }
                } while (mCursor.moveToNext());
            } else {
                Log.i("size", "null");
            }

            mCursor.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return readper;


    }

    /**
     * Maps each plan id that has details to its read percentage, for example 4 read out of 10
     * gives 40.
     */
    public Map<Integer, Integer> getReadList() {

        Map<Integer, Integer> mList = new HashMap<>();
        try {
            mCursor = super.rawQuery("select plan_id, count(*) as total, count(case when is_read == 1 then 1 else NULL end) as read from plan_details group by plan_id",
                    new String[0]);

            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        // GROUP BY only emits plans that have at least one row, so total is at
                        // least 1 here.
                        mList.put(mCursor.getInt(0), mCursor.getInt(2) * 100 / mCursor.getInt(1));

                    }
                } while (mCursor.moveToNext());
            }

            mCursor.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return mList;
    }

    /**
     * Marks one plan_details row, chosen by its _id, as read or unread; the result is true when at
     * least one row changed.
     */
    public boolean updateRead(int id, boolean isRead) {
        contentValues = new ContentValues();
        contentValues.put("is_read", isRead ? 1 : 0);
        try {
            return super.update("plan_details", contentValues, "_id = ?", new String[]{id + ""}) > 0;
        } catch (SQLException ex) {
            Log.e("updateError", ex.toString());
        }

        return false;
    }

    /**
     * Changes the notification flag and date of the registration with this id; an SQLException is
     * logged and reported as false.
     */
    public boolean updateNotification(int id, boolean isNotied, String notidate) {
        contentValues = new ContentValues();
        contentValues.put("is_notified", isNotied ? 1 : 0);
        contentValues.put("notifydate", notidate);
        try {
            return super.update("registered_plan", contentValues, "id = ?", new String[]{id + ""}) > 0;
        } catch (SQLException ex) {
            Log.e("updateError", ex.toString());
        }

        return false;
    }

    /**
     * Deletes only the bible_plan row with this id and leaves its plan_details and registered_plan
     * rows untouched; returns the deleted row count, or -1 on SQLException.
     */
    public int removePlan(int eid) {
        int returnValue;
        String whereClause = "id = ?";
        String[] whereArgs = new String[]{String.valueOf(eid)};
        try {
            returnValue = super.delete("bible_plan", whereClause, whereArgs);
        } catch (SQLException e) {
            e.printStackTrace();
            returnValue = -1;
        }
        return returnValue;
    }

    /**
     * Deletes the registration with this id; returns the row count, or -1 on SQLException.
     */
    public int removeRegPlan(int eid) {
        int returnValue;
        String whereClause = "id = ?";
        String[] whereArgs = new String[]{String.valueOf(eid)};
        try {
            returnValue = super.delete("registered_plan", whereClause, whereArgs);
        } catch (SQLException e) {
            e.printStackTrace();
            returnValue = -1;
        }
        return returnValue;
    }

    /**
     * Deletes every registration of the given plan id, so it can remove several rows at once.
     */
    public int removeRegPlanbyPlanId(int eid) {
        int returnValue;
        String whereClause = "plan_id = ?";
        String[] whereArgs = new String[]{String.valueOf(eid)};
        try {
            returnValue = super.delete("registered_plan", whereClause, whereArgs);
        } catch (SQLException e) {
            e.printStackTrace();
            returnValue = -1;
        }
        return returnValue;
    }

    /**
     * Inserts the plan row, then its details; details are keyed by zero-based day index and stored
     * with day_no one higher, so key 0 becomes day 1.
     */
    public int addPlan(final Map<Integer, List<PlanDetail>> details, final BiblePlan plan) {
        contentValues = new ContentValues();
        contentValues.put("name_tc", plan.getTitle_tc());
        contentValues.put("name_cn", plan.getTitle_cn());
        contentValues.put("desc_tc", plan.getDesc_tc());
        contentValues.put("desc_cn", plan.getDesc_cn());
        contentValues.put("num_of_day", plan.getDay_no());
        try {
            long id = super.insert("bible_plan", contentValues);
            // When the plan insert does not return a positive id, no details are written and that
            // id is returned as it is.
            if (id > 0l) {
                // Every day index below getDayNo() must have a list in the map.
                for (int d = 0; d < plan.getDayNo(); d++) {
                    List<PlanDetail> list = details.get(d);
                    for (PlanDetail item : list) {
                        contentValues = new ContentValues();
                        // Each detail is tied to the new plan id and starts unread.
                        contentValues.put("plan_id", id);
                        contentValues.put("day_no", d + 1);
                        contentValues.put("book_id", item.getBook().getId());
                        // Stores the chapter as chapter_num + 1, the offset that
                        // getPlanDetailsById undoes in its join.
                        contentValues.put("chapter_id", item.getVerse().getChapter_num() + 1);
                        contentValues.put("is_read", false);
                        // The result of each detail insert is not checked, so a failed detail row
                        // does not change the returned id.
                        super.insert("plan_details", contentValues);
                    }
                }
            }
            // The row id is narrowed to int; an SQLException gives 0 instead.
            return (int) id;
        } catch (SQLException e) {
            Log.e("insertError", e.toString());
            return 0;
        }
    }
}
