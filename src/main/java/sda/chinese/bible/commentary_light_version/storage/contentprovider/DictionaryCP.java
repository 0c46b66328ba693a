/*
 * Reads the dictionary tables with raw SQL. Most list methods group sda_dictionary_locale_words by
 * locale_words and join each group's locale_words_elt values with "<br>". They then split that
 * text and build a Dictionary from the group key and the first four pieces. getDictionaryById
 * chooses the simplified or traditional table from the default locale and fills in an existing
 * Dictionary. Bookmarks are rows of sda_dictionary_bookmark keyed by sda_dictionary_id, and
 * updateDictionaryWordDate stamps words so that getDictionaryByIds can list the five most recently
 * stamped.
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
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.entity.Dictionary;
import sda.chinese.bible.commentary_light_version.storage.schema.SdaDictionarySchema;
import sda.chinese.bible.commentary_light_version.util.LocaleHelper;

public class DictionaryCP extends DBContentProvider implements SdaDictionarySchema {

    private Cursor mCursor;
    private ContentValues contentValues;

    public DictionaryCP(SQLiteDatabase db) {
        super(db);
    }

    /**
     * Returns null. The methods below build Dictionary objects directly from column positions
     * instead.
     */
    @Override
    protected Dictionary cursorToEntity(Cursor cursor) {
        return null;
    }

    public List<Dictionary> getAllDictionaryList(int page) {
        List<Dictionary> dictionaries = new ArrayList<>();
        // Pages of 20: page 0 reads from row 0, page 1 from row 20 and page 2 from row 40.
        String arg[] = {("" + (page * 20))};

        try {
            // Column 0 is locale_words, column 1 the comma-joined locale_words_idx values, and
            // column 2 the locale_words_elt values joined with "<br>".
            mCursor = super.rawQuery(
                    "select locale_words, group_concat(locale_words_idx, ',') ," +
                            " group_concat(locale_words_elt, '<br>') from sda_dictionary_locale_words " +
                            "group by locale_words limit 20 offset ? ", arg);

            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        // For example, "a<br>b<br>c<br>d" splits into four pieces. The constructor
                        // receives the key, then "a", "b", "d", "c", so the fourth piece comes
                        // before the third. Groups with three pieces or fewer are skipped, and any
                        // pieces after the fourth are ignored.
                        String[] details = mCursor.getString(2).split("<br>");
                        if (details.length > 3) {
                            dictionaries.add(new Dictionary(mCursor.getInt(0), details[0], details[1], details[3], details[2]));
                        }
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return dictionaries;

    }

    public boolean updateDictionaryWordDate(int dictionaryWords) {
        // The stamp is milliseconds since the epoch, written as a decimal string. It goes into
        // every row whose locale_words equals the argument.
        String date = new Date().getTime()+"";
        contentValues = new ContentValues();
        contentValues.put("locale_update_date", date);
        String[] whereArgs = { dictionaryWords + "" };

        //update
        try {
            // The row count from update is ignored, so the method returns true whenever no
            // SQLException occurs, even if no row matched.
            super.update("sda_dictionary_locale_words", contentValues, "locale_words = ?", whereArgs);
        } catch (SQLException ex) {
            ex.printStackTrace();
            return false;
        }
        return true;

    }

    public Dictionary getDictionaryById(Dictionary dictionary) {
        String arg[] = {("" + dictionary.getId())};
        // The locale name "cn" selects the sda_dictionary_mobile_sc_all table. Any other locale
        // selects the _tc_ table.
        String lang = LocaleHelper.getLocaleName(Locale.getDefault());

        try {
            if (lang.equals("cn")) {
                mCursor = super.rawQuery("select * from sda_dictionary_mobile_sc_all where id = ?", arg);
            } else {
                mCursor = super.rawQuery("select * from sda_dictionary_mobile_tc_all where id = ?", arg);
            }

            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        // Columns are read by position: column 1 as an int, and columns 3, 4, 5, 6
                        // and then 2 as strings. If no row matches the id, the Dictionary passed
                        // in is returned unchanged.
                        dictionary.setDetail(mCursor.getInt(1), mCursor.getString(3), mCursor.getString(4),
                                mCursor.getString(5), mCursor.getString(6), mCursor.getString(2));
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
            return dictionary;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return dictionary;
    }


    public List<Dictionary> getDictionaryByIds() {
        List<Dictionary> dictionaries = new ArrayList<>();

        try {
            // Takes no arguments. Groups are ordered by locale_update_date, newest first, and at
            // most five are returned. This is the order that updateDictionaryWordDate feeds.
            mCursor = super.rawQuery(
                    "select locale_words, group_concat(locale_words_idx, ',') ," +
                            " group_concat(locale_words_elt, '<br>'), locale_update_date from sda_dictionary_locale_words " +
                            "group by locale_words Order by locale_update_date DESC limit 5", new String[0]);


            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        String[] details = mCursor.getString(2).split("<br>");
                        String sUpdateDate = mCursor.getString(3);
                        if (details.length > 3) {
                            dictionaries.add(new Dictionary(mCursor.getInt(0), details[0], details[1], details[3], details[2]));
                        }
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return dictionaries;

    }

    public List<Dictionary> getAllDictionaryByWord(String word) {
        List<Dictionary> dictionaries = new ArrayList<>();
        // The word is wrapped in % for a substring LIKE match, so any % or _ inside the word also
        // acts as a wildcard.
        String arg[] = {("%" + word + "%")};

        try {
            // The subquery finds words with at least one matching element. The outer query then
            // returns each whole group, so the Dictionary gets all of its pieces and not only the
            // matching one. At most five are returned.
            mCursor = super.rawQuery(
                    "select locale_words, group_concat(locale_words_idx, ',') ," +
                            " group_concat(locale_words_elt, '<br>') from sda_dictionary_locale_words " +
                            "where locale_words IN (select locale_words from sda_dictionary_locale_words where " +
                            "locale_words_elt LIKE ?) group by locale_words limit 5", arg);

            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        String[] details = mCursor.getString(2).split("<br>");
                        if (details.length > 3) {
                            dictionaries.add(new Dictionary(mCursor.getInt(0), details[0], details[1], details[3], details[2]));
                        }
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return dictionaries;

    }

    public List<Dictionary> getAllBookmarkedDictionary() {
        List<Dictionary> dictionaries = new ArrayList<>();
        try {
            // Bookmark rows are matched against locale_words. This is the same value that becomes
            // the Dictionary id through getInt(0), and it is the value addBookmark stores.
            mCursor = super.rawQuery(
                    "select locale_words, group_concat(locale_words_idx, ',') ," +
                            " group_concat(locale_words_elt, '<br>') from sda_dictionary_locale_words " +
                            "where locale_words IN " +
                            "(select sda_dictionary_id from sda_dictionary_bookmark) " +
                            "group by locale_words", new String[0]);

            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    if (mCursor.getCount() > 0) {
                        String[] details = mCursor.getString(2).split("<br>");
                        if (details.length > 3) {
                            dictionaries.add(new Dictionary(mCursor.getInt(0), details[0], details[1], details[3], details[2]));
                        }
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return dictionaries;
    }

    /**
     * True when any bookmark row has this id.
     */
    public boolean hasBookmark(int _id) {
        String arg[] = {(_id+"")};

        mCursor = super.rawQuery(
                "select * from sda_dictionary_bookmark where sda_dictionary_id = ?"
                , arg);

        if (mCursor != null) {
            if (mCursor.getCount() > 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns the number of bookmark rows deleted, or -1 on SQLException.
     */
    public int delBookmark(int _id) {
        String arg[] = {("" + _id)};
        try {
            return (super.delete("sda_dictionary_bookmark", "sda_dictionary_id = ?", arg));
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean addBookmark(int _id) {
        contentValues = new ContentValues();
        contentValues.put("sda_dictionary_id", _id);

        try {
            // Any row id above 0 counts as success.
            long temp = super.insertOrUpdate("sda_dictionary_bookmark", contentValues);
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

    /**
     * Builds a list of SQL placeholders, for example "?,?,?" for a count of 3, with the builder's
     * capacity of count * 2 - 1 = 5 matching that length exactly. count must be at least 1,
     * because 0 gives a capacity of -1, which StringBuilder rejects.
     */
    private String makePlaceHolder(int count) {
        StringBuilder builder = new StringBuilder(count * 2 - 1);
        builder.append("?");
        for (int i = 1; i < count; i++) {
            builder.append(",?");
        }
        return builder.toString();
    }

}
