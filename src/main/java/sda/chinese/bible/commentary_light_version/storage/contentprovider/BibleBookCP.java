/*
 * Reads and writes the bible_book table and its related chapter, information-PDF and map-image
 * tables through the query, update and insertOrUpdate methods inherited from DBContentProvider.
 * Most read methods store their cursor in the shared mCursor field, step through it with
 * moveToFirst and a do-while loop, and turn each book row into a Book with cursorToEntity. Write
 * methods either build a ContentValues object and return it to the caller, or fill the shared
 * contentValues field and insert it in the same call. getAllBooks runs a private loader on an
 * AsyncTask and reports the result through an InternalDataAccessListener.
 */
package sda.chinese.bible.commentary_light_version.storage.contentprovider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.schema.BibleInformationPdfsSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.BibleMapImagesSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.BookSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.verse.ChapterSchema;

/**
 * Implements BookSchema and ChapterSchema so that their constants, such as BOOK_COLUMN and
 * BOOK_ID_COLUMN, can be used directly as query projections.
 */
public class BibleBookCP extends DBContentProvider implements BookSchema, ChapterSchema {
    /**
     * create content provider on the given database
     * @param db SQLiteDatabase
     */
    public BibleBookCP(SQLiteDatabase db) {
        super(db);
    }

    /**
     * Every query method here except the background getAllBook reassigns this field, and each read
     * uses whichever cursor was stored last.
     */
    private Cursor mCursor;
    /**
     * Holds the values for the most recent insert. setContentValues and addChapter replace it with
     * a new object. addBook reads it right after calling setContentValues, so building the values
     * and inserting them must happen in that order within one call.
     */
    private ContentValues contentValues;

    /**
     * trans Cursor to DataClass Book
     * @param cursor Cursor
     * @return Book or null
     */
    @Override
    protected Book cursorToEntity(final Cursor cursor) {
        // The caller must already have moved the cursor onto a row. A null cursor returns null
        // without reading any column.
        Book book = null;

        if (cursor != null) {
            // Arguments follow the Book constructor's parameter order. Flags are compared with ==
            // 1, so only a stored 1 gives true; 0 or any other number gives false.
            book = new Book(
                    cursor.getInt(cursor.getColumnIndex("_id")),
                    cursor.getInt(cursor.getColumnIndex("version")),
                    cursor.getInt(cursor.getColumnIndex("book_num")),
                    cursor.getString(cursor.getColumnIndex("name_tc")),
                    cursor.getString(cursor.getColumnIndex("name_cn")),
                    cursor.getString(cursor.getColumnIndex("short_name_tc")),
                    cursor.getString(cursor.getColumnIndex("short_name_cn")),
                    cursor.getInt(cursor.getColumnIndex("is_recommended")) == 1,
                    cursor.getInt(cursor.getColumnIndex("is_most_view")) == 1,
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("summary_tc_bg")),
                    cursor.getString(cursor.getColumnIndex("summary_cn_bg")),
                    cursor.getString(cursor.getColumnIndex("summary_tc")),
                    cursor.getString(cursor.getColumnIndex("summary_cn")),
                    cursor.getInt(cursor.getColumnIndex("is_download")) == 1,
                    cursor.getInt(cursor.getColumnIndex("color_theme"))
            );
        }
        return book;
    }

    /**
     * load all bible books in background and report them to the listener
     * @param listener InternalDataAccessListener
     */
    public void getAllBooks(final InternalDataAccessListener listener) {
        // Filled on the background thread by the private getAllBook, then passed as the same
        // object to the listener in onPostExecute.
        final List<Book> videos = new ArrayList<>();

        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected void onPreExecute() {
                // Runs on the main thread before the background load starts, so the caller can
                // show a loading state.
                listener.onLoad();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {

                // The inner listener turns success into true and error into false, and it discards
                // the error text. That boolean becomes the task result passed to onPostExecute.
                return getAllBook(videos, new InternalDataAccessListener() {
                    @Override
                    public void onLoad() {

                    }

                    @Override
                    public boolean onSuccess(Object data) {
                        return true;
                    }

                    @Override
                    public boolean onError(String error) {
                        return false;
                    }
                });
            }

            @Override
            protected void onPostExecute(Boolean success) {
                // On success the caller gets the filled list. On failure it gets an empty message,
                // because the SQLException text is not forwarded.
                if (success) {
                    listener.onSuccess(videos);
                } else {
                    listener.onError("");
                }
            }
        }.execute();
    }

    /**
     * remove bible pdf it's downloaded
     * @param bibleBookId bible book id
     * @return return is remove success
     */
    public boolean setDownloaded(final int bibleBookId) {
        String[] args = new String[1];
        // The id is turned into a string so it can be bound to the ? placeholder in the where
        // clause.
        args[0] = bibleBookId + "";

        ContentValues updateValues = new ContentValues();
        // Clears the download flag for the matching row rather than setting it.
        updateValues.put("is_download", false);
        int r = super.update("bible_book", updateValues, "_id=? ", args);
        // Returns true only when exactly one row changed. An id with no matching row updates 0
        // rows and returns false.
        return r == 1;
    }

    /**
     * check which bible book is downloaded
     * @param bibleBookId is book id
     * @return is bibleBookId is downloaded
     */
    public boolean isDownloaded(final int bibleBookId) {
        boolean r = false;
        String[] args = new String[1];
        args[0] = bibleBookId + "";

        mCursor = super.query("bible_book", BOOK_COLUMN, "_id=? ", args, "_id");
        if (mCursor != null) {
            // If the result is empty, moveToFirst finds no row and the count check below skips the
            // read, so the method returns false.
            mCursor.moveToFirst();
            int count = mCursor.getCount();

            if (count > 0) {
                // Any value above 0 counts as downloaded. For example, a stored 1 returns true
                // here, and cursorToEntity also reads 1 as true.
                int download = mCursor.getInt(mCursor.getColumnIndex("is_download"));
                if (download > 0) {
                    r = true;
                }
            }
        } else {
            // A null cursor is reported as not downloaded.
            return false;
        }

        return r;
    }

    /**
     * check if it has bible book matches id
     * @param bibleBookId is book id
     * @return true if it has this book
     */
    public boolean hasBook(final int bibleBookId) {
        boolean r = false;
        String[] args = new String[1];
        args[0] = bibleBookId + "";
        mCursor = super.query("bible_book", BOOK_COLUMN, "_id=? ", args, "_id");
        if (mCursor != null) {
            // Only the row count matters here; no columns are read.
            int count = mCursor.getCount();
            if (count > 0) {
                return true;
            }
        } else {
            return false;
        }
        return r;
    }

    /**
     * get all bible book is recommended
     * @return List<Integer> bible book's id is recommended bible book
     */
    public List<Integer> getRecommendBook() {
        List<Integer> recommendBooks = new ArrayList<>();
        try {
            // The do-while body runs once even when nothing matches, so the count check keeps an
            // empty result from reading a row that is not there. moveToNext returns false after
            // the last row and ends the loop. Example: with two recommended rows the body runs
            // twice and the list holds both ids.
            mCursor = super.query("bible_book", BOOK_COLUMN, "is_recommended=1 ", null, null);
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    int count = mCursor.getCount();
                    if (count > 0) {
                        recommendBooks.add(mCursor.getInt(mCursor.getColumnIndex("_id")));
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException sqlException) {
            sqlException.printStackTrace();
        }

        return recommendBooks;
    }

    /**
     * get all bible book is most view
     * @return List<Integer> bible book's id is most view bible book
     */
    public List<Integer> getMostViewBook() {
        List<Integer> mostViewBooks = new ArrayList<>();
        try {
            // Uses the same loop as getRecommendBook, filtered on is_most_view=1. An empty result
            // returns an empty list.
            mCursor = super.query("bible_book", BOOK_COLUMN, "is_most_view=1 ", null, null);
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    int count = mCursor.getCount();
                    if (count > 0) {
                        mostViewBooks.add(mCursor.getInt(mCursor.getColumnIndex("_id")));
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException sqlException) {
            sqlException.printStackTrace();
        }
        return mostViewBooks;
    }

    /**
     * get downloadable book count
     * @return downloadable book count which hasn't downloaded
     */
    public int getAllDownloadableBookCount() {
        List<Integer> downloadableBooks = new ArrayList<>();
        try {
            // Counts the rows with is_download=0 straight from the cursor without reading any of
            // them.
            mCursor = super.query("bible_book", BOOK_COLUMN, "is_download=0 ", null, "_id");
            if (mCursor != null) {
                return mCursor.getCount();
            }
            mCursor.close();
        } catch (SQLException sqlException) {
            sqlException.printStackTrace();
        }
        // Reached when the query throws an SQLException or returns a null cursor.
        return 0;
    }

    /**
     * get downloadable and downloaded book
     * @return List<Book> downloaded book
     */
    public List<Book> getAllDownloadedBook() {
        List<Book> downloadableBooks = new ArrayList<>();
        try {
            // Maps every row whose download flag is 1 to a full Book through cursorToEntity.
            mCursor = super.query("bible_book", BOOK_COLUMN, "is_download=1 ", null, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    int count = mCursor.getCount();

                    if (count > 0) {
                        downloadableBooks.add(cursorToEntity(mCursor));
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException sqlException) {
            sqlException.printStackTrace();
        }

        return downloadableBooks;
    }

    /**
     * get downloadable and hasn't downloaded book
     * @return List<Book> downloadable book
     */
    public List<Book> getAllDownloadableBook() {
        List<Book> downloadableBooks = new ArrayList<>();
        try {
            // Same loop as getAllDownloadedBook, but selects the rows whose download flag is 0.
            mCursor = super.query("bible_book", BOOK_COLUMN, "is_download=0 ", null, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    int count = mCursor.getCount();

                    if (count > 0) {
                        downloadableBooks.add(cursorToEntity(mCursor));
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException sqlException) {
            sqlException.printStackTrace();
        }

        return downloadableBooks;
    }

    /**
     * processing pdf file name and version
     * @param bibleBookId bible book id
     * @return Map<String, Integer> pdf file name, file version
     */
    public Map<String, Integer> getAllInformationPdfIdVersions(final int bibleBookId) {
        Map<String, Integer> videoIds = new HashMap<>();

        try {
            // Selects the PDF rows that belong to one book, with the book id bound to the ?
            // placeholder.
            mCursor = super.query("bible_book_information_pdfs", BibleInformationPdfsSchema.BOOK_INFORMATION_PDFS_COLUMN,
                    "bible_book_id=? ", new String[]{String.valueOf(bibleBookId)}, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    int count = mCursor.getCount();

                    if (count > 0) {
                        // The key is the text after the marker in bg_url_cn. For example,
                        // "pdf/bible_book_information_cn_pdf_abc" gives "abc". A value without the
                        // marker splits into one element, and reading index 1 throws an
                        // ArrayIndexOutOfBoundsException, which the SQLException handler does not
                        // catch.
                        String pdfId = mCursor.getString(mCursor.getColumnIndex("bg_url_cn"))
                                .split("bible_book_information_cn_pdf_")[1];
                        // If two rows give the same key, the row read later overwrites the earlier
                        // version in the map.
                        videoIds.put(pdfId, mCursor.getInt(mCursor.getColumnIndex("version")));
                    }
                } while(mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException sqlException) {
            sqlException.printStackTrace();
        }
        return videoIds;
    }

    /**
     * processing bible book image file name and version
     * @param bibleBookId bible book id
     * @return Map<String, Integer> image file name, file version
     */
    public Map<String, Integer> getAllMapImageIdVersions(final int bibleBookId) {
        Map<String, Integer> audioIds = new HashMap<>();

        try {
            mCursor = super.query("bible_book_map_images", BibleMapImagesSchema.BOOK_MAP_IMAGES_COLUMN,
                    "bible_book_id=? ", new String[]{String.valueOf(bibleBookId)}, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    int count = mCursor.getCount();

                    // Rows with a null bg_url are skipped. For the others, the key is the text
                    // after the marker, read the same way as in getAllInformationPdfIdVersions.
                    if (count > 0 && mCursor.getString(mCursor.getColumnIndex("bg_url")) != null) {
                        String audioId = mCursor.getString(mCursor.getColumnIndex("bg_url")).split("bible_book_map_image_")[1];
                        audioIds.put(audioId, mCursor.getInt(mCursor.getColumnIndex("version")));
                    }
                } while(mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException sqlException) {
            sqlException.printStackTrace();
        }
        return audioIds;
    }

    /**
     * get bible book version
     * Processing local file check list
     * @return List<Integer> local bible book versions
     */
    public List<Integer> getAllBookVersion() {
        List<Integer> bookVersions = new ArrayList<>();
        try {
            // Projects BOOK_ID_COLUMN and collects one version per row. Repeated versions are all
            // kept, because the result is a list and not a set.
            mCursor = super.query("bible_book", BOOK_ID_COLUMN, null, null, "_id");
            if (mCursor != null) {
                mCursor.moveToFirst();
                do {
                    int count = mCursor.getCount();

                    if (count > 0) {
                        bookVersions.add(mCursor.getInt(mCursor.getColumnIndex("version")));
                    }
                } while(mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException sqlException) {
            sqlException.printStackTrace();
        }

        return bookVersions;
    }

    /**
     * get all bible book in database
     * @return List<Book> bible book
     */
    public List<Book> getAllBook() {
        List<Book> books = new ArrayList<>();
        try {
            // Synchronous version that runs on the calling thread. It stores its cursor in
            // mCursor, unlike the private overload below.
            mCursor = super.query("bible_book", BOOK_COLUMN, null, null, "_id");

            if (mCursor != null) {
                mCursor.moveToFirst();
                do{
                    int count = mCursor.getCount();

                    if (count > 0) {
                        books.add(cursorToEntity(mCursor));
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (SQLException sqlException) {
            sqlException.printStackTrace();
        }

        return books;
    }

    /**
     * fill books with all bible book in database
     * @return result reported by the listener
     */
    private boolean getAllBook(final List<Book> books, InternalDataAccessListener listener) {
        try {
            // Uses a local cursor rather than mCursor, so a load running on the AsyncTask thread
            // does not replace the shared field.
            Cursor cursor = super.query("bible_book", BOOK_COLUMN, null, null, "_id");
            if (cursor != null) {
                cursor.moveToFirst();
                do {
                    int count = cursor.getCount();

                    if (count > 0) {
                        books.add(cursorToEntity(cursor));
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();
            // The return value of onSuccess becomes the method result. getAllBooks uses this to
            // decide between its success and error callbacks.
            return listener.onSuccess(books);
        } catch (SQLException sqlException) {
            // The SQLException text goes to onError, and whatever onError returns is passed back
            // to the caller.
            return listener.onError(sqlException.toString());
        }
    }

    /**
     * Builds a chapter row without inserting it, leaving the write to the caller.
     */
    public ContentValues getChapterContentValues(final int bibleChapterId,
                                                 final int bibleBookId,
                                                 final int chapterNum) {
        // set Chapter data
        ContentValues values = new ContentValues();
        values.put("_id", bibleChapterId);
        values.put("bible_book_id", bibleBookId);
        values.put("chapter_num", chapterNum);

        return values;
    }

    public boolean addChapter(final int bibleChapterId, final int bibleBookId, final int chapterNum) {
        // set Chapter data & insert to database
        contentValues = new ContentValues();
        contentValues.put("_id", bibleChapterId);
        contentValues.put("bible_book_id", bibleBookId);
        contentValues.put("chapter_num", chapterNum);

        boolean isSuccess = false;

        try{
            // A positive result from insertOrUpdate counts as success. An SQLException is logged
            // under the tag insertError and the method returns false.
            isSuccess = super.insertOrUpdate("bible_chapter", contentValues) > 0;
        } catch (SQLException sqlException) {
            Log.e("insertError", sqlException.toString());
        }

        return isSuccess;
    }


    /**
     * Writes the id, both names, the color and the two flags. The version, book_num, short names
     * and summaries are not part of these values.
     */
    public boolean addBook(final int bibleBookId,
                           final boolean isRecommended,
                           final boolean isMostView,
                           final String nameTc,
                           final String nameCn,
                           final int color) {

        // set Book data & insert to database
        setContentValues(bibleBookId, isRecommended, isMostView, nameTc, nameCn, color);

        boolean isSuccess = false;

        try{
            // Inserts the values that setContentValues just stored in the shared field. An
            // SQLException is logged and gives false.
            isSuccess = super.insertOrUpdate("bible_book", contentValues) > 0;
        } catch (SQLException sqlException) {
            Log.e("insertError", sqlException.toString());
        }

        return isSuccess;
    }

    /**
     * Writes the version, book number, names, short names, flags, name and summaries. It does not
     * include color_theme or the download flag.
     */
    public boolean addBook(final int bibleBookId,
                           final int version,
                           final int bookNum,
                           final String nameTc,
                           final String nameCn,
                           final String shortNameTc,
                           final String shortNameCn,
                           final boolean isRecommended,
                           final boolean isMostView,
                           final String name,
                           final String summaryTc,
                           final String summaryCn) {

        // set Book data & insert to database
        setContentValues(bibleBookId, version,  bookNum, nameTc, nameCn, shortNameTc, shortNameCn,
                isRecommended, isMostView, name, summaryTc, summaryCn);

        boolean isSuccess = false;

        try{
            // Same success rule and error handling as the shorter addBook.
            isSuccess = super.insertOrUpdate("bible_book", contentValues) > 0;
        } catch (SQLException sqlException) {
            Log.e("insertError", sqlException.toString());
        }

        return isSuccess;
    }

    /**
     * Only the two flags are put. The id, names and color parameters are not used, so an update
     * with these values changes only is_recommended and is_most_view.
     */
    public ContentValues getBookUpdateContentValue(final int bibleBookId,
                                                   final boolean isRecommended,
                                                   final boolean isMostView,
                                                   final String nameTc,
                                                   final String nameCn,
                                                   final int color) {
        ContentValues values = new ContentValues();
        values.put("is_recommended", isRecommended ? 1 : 0);
        values.put("is_most_view", isMostView ? 1 : 0);
        return values;
    }

    /**
     * Builds a book row with the id, names, short names, color and flags, but without version or
     * book_num. It returns the values without inserting them.
     */
    public ContentValues getBookContentValue(final int bibleBookId,
                                             final boolean isRecommended,
                                             final boolean isMostView,
                                             final String nameTc,
                                             final String nameCn,
                                             final String shortNameTc,
                                             final String shortNameCn,
                                             final int color) {
        // set Book data
        ContentValues values = new ContentValues();
        values.put("_id", bibleBookId);
        values.put("name_tc", nameTc);
        values.put("name_cn", nameCn);
        values.put("short_name_tc", shortNameTc);
        values.put("short_name_cn", shortNameCn);
        values.put("color_theme", color);
        // Booleans are stored as 1 or 0, which matches the == 1 check in cursorToEntity.
        values.put("is_recommended", isRecommended ? 1 : 0);
        values.put("is_most_view", isMostView ? 1 : 0);
        return values;
    }

    /**
     * Replaces the shared contentValues field with a new object, so values from an earlier call
     * never carry over.
     */
    private void setContentValues(final int bibleBookId,
                                  final boolean isRecommended,
                                  final boolean isMostView,
                                  final String nameTc,
                                  final String nameCn,
                                  final int color) {

        // set Book data
        contentValues = new ContentValues();
        contentValues.put("_id", bibleBookId);
        contentValues.put("name_tc", nameTc);
        contentValues.put("name_cn", nameCn);
        contentValues.put("color_theme", color);
        contentValues.put("is_recommended", isRecommended ? 1 : 0);
        contentValues.put("is_most_view", isMostView ? 1 : 0);
    }

    /**
     * Fills the shared field for the longer addBook, storing both flags as 1 or 0 like the shorter
     * version.
     */
    private void setContentValues(final int bibleBookId, final int version,
                                  final int bookNum,
                                  final String nameTc,
                                  final String nameCn,
                                  final String shortNameTc,
                                  final String shortNameCn,
                                  final boolean isRecommended,
                                  final boolean isMostView,
                                  final String name,
                                  final String summaryTc,
                                  final String summaryCn) {

        // set Book data
        contentValues = new ContentValues();
        contentValues.put("_id", bibleBookId);
        contentValues.put("version", version);
        contentValues.put("book_num", bookNum);
        contentValues.put("name_tc", nameTc);
        contentValues.put("name_cn", nameCn);
        contentValues.put("short_name_tc", shortNameTc);
        contentValues.put("short_name_cn", shortNameCn);
        contentValues.put("is_recommended", isRecommended ? 1 : 0);
        contentValues.put("is_most_view", isMostView ? 1 : 0);
        contentValues.put("name", name);
        contentValues.put("summary_tc", summaryTc);
        contentValues.put("summary_cn", summaryCn);
    }
}
