package sda.chinese.bible.commentary_light_version.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ThreadPoolExecutor;

import sda.chinese.bible.commentary_light_version.storage.contentprovider.BasicDataCP;
import sda.chinese.bible.commentary_light_version.storage.contentprovider.BibleBookCP;
import sda.chinese.bible.commentary_light_version.storage.contentprovider.BiblePlanCP;
import sda.chinese.bible.commentary_light_version.storage.contentprovider.BibleVerseCP;
import sda.chinese.bible.commentary_light_version.storage.contentprovider.BookmarkCP;
import sda.chinese.bible.commentary_light_version.storage.contentprovider.CollectionCP;
import sda.chinese.bible.commentary_light_version.storage.contentprovider.DictionaryCP;
import sda.chinese.bible.commentary_light_version.storage.contentprovider.EgwCP;
import sda.chinese.bible.commentary_light_version.storage.contentprovider.MagazineCP;
import sda.chinese.bible.commentary_light_version.storage.contentprovider.ScriptureCP;
import sda.chinese.bible.commentary_light_version.storage.contentprovider.TopicCP;
import sda.chinese.bible.commentary_light_version.storage.contentprovider.VideoCP;

/**
 * <p>This is the content provider for internal database model.</p>
 */
public class InternalDatabase {
    private static final String DATABASE_ASSET_NAME = "databases/bible_testing";
    private static final String DATABASE_NAME = "bible_testing.db";
    /**
     * initDatabase compares this with the installed file's stored version. Raising it makes every
     * lower-versioned install be deleted and recopied from the asset, and its contents are lost.
     */
    private static final int DATABASE_VERSION = 96;

    private final Context mContext;
    private DatabaseOpenHelper mDatabaseOpenHelper;
    private SQLiteDatabase mDatabase;
    public BookmarkCP mBookmarkCP;
    public CollectionCP mCollectionCP;
    public VideoCP mVideoCP;
    public ScriptureCP mScriptureCP;
    public MagazineCP mMagazineCP;
    public BasicDataCP mBasicDataCP;
    public BibleBookCP mBibleBookCP;
    public BibleVerseCP mBibleVerseCP;
    public TopicCP mTopicCP;
    public DictionaryCP mDictionaryCP;
    public EgwCP mEgwCP;
    public BiblePlanCP mBiblePlanCP;

    public InternalDatabase(Context context) {
        this.mContext = context;
    }

    /**
     * <p>This is to init internal database</p>
     */
    public void initDatabase() {
        try {
            if (mDatabaseOpenHelper == null) {
                mDatabaseOpenHelper = new DatabaseOpenHelper(this.mContext);
            }
            // The copy must come first, because the indexes are built on tables from the copied
            // file.
            mDatabaseOpenHelper.initDatabase();
            mDatabaseOpenHelper.createIndex();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>Check if database is open</p>
     *
     * @return <b>true</b> if database opens
     *         <b>false</b> if database not opens
     */
    public boolean isOpen() {
        // Returns false until open() has run. After close() it reflects the closed state of
        // mDatabase.
        if (mDatabaseOpenHelper != null && mDatabase != null) {
            return mDatabase.isOpen();
        }
        return false;
    }

    /**
     * <p>Open/Create database</p>
     *
     * @throws SQLException If the database cannot be opened for writing
     * @return a read/write database object valid until {@link #close} is called
     */
    public InternalDatabase open() throws SQLException {
        // Builds a new helper on every call, replacing the one from initDatabase. All content
        // providers below share this single connection.
        mDatabaseOpenHelper = new DatabaseOpenHelper(this.mContext);
        // Set before getWritableDatabase so write-ahead logging applies when the file is opened.
        mDatabaseOpenHelper.setWriteAheadLoggingEnabled(true);
        mDatabase = mDatabaseOpenHelper.getWritableDatabase();

        // init the content providers
        mBookmarkCP = new BookmarkCP(mDatabase);
        mCollectionCP = new CollectionCP(mDatabase);
        mScriptureCP = new ScriptureCP(mDatabase);
        mMagazineCP = new MagazineCP(mDatabase);
        mVideoCP = new VideoCP(mDatabase);
        mBasicDataCP = new BasicDataCP(mDatabase);
        mBibleBookCP = new BibleBookCP(mDatabase);
        mBibleVerseCP = new BibleVerseCP(mDatabase);
        mTopicCP = new TopicCP(mDatabase);
        mDictionaryCP = new DictionaryCP(mDatabase);
        mEgwCP = new EgwCP(mDatabase);
        mBiblePlanCP = new BiblePlanCP(mDatabase);
        return this;
    }

    /**
     * <p>This is to begin SQL Transaction</p>
     */
    public void beginTransaction() {
        // Pair this with endTransaction, ideally in finally. Without setTransactionSuccessful the
        // work rolls back.
        mDatabase.beginTransaction();
    }

    /**
     * <p>This is to set Transaction Successful</p>
     */
    public void setTransactionSuccessful() {
        mDatabase.setTransactionSuccessful();
    }

    /**
     * <p>This is to insert value to table</p>
     *
     * @param tableName table name
     * @param values new values
     * @return <b>true</b> if insert success
     *         <b>false</b> if insert fails
     */
    public boolean insert(String tableName, ContentValues values) {
        // CONFLICT_REPLACE deletes and replaces a row that clashes on a unique key instead of
        // rejecting it. A result of -1 means the insert failed.
        return mDatabase.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    /**
     * <p>This is to update value to table</p>
     *
     * @param tableName table name
     * @param values new values
     * @param whereClause where the clause
     * @param whereArgs where the arguments
     * @return <b>true</b> if update success
     *         <b>false</b> if update fails
     */
    public boolean update(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        return mDatabase.update(tableName, values, whereClause, whereArgs) != -1;
    }

    public void endTransaction() {
        mDatabase.endTransaction();
    }

    /**
     * <p>This is to close database</p>
     */
    public void close() {
        // Closing the helper also closes mDatabase. The field itself is not cleared.
        if (mDatabaseOpenHelper != null) {
            mDatabaseOpenHelper.close();
        }
    }

    /**
     * Closes the database after the tasks queued with AsyncTask.execute, which run one at a time,
     * and the steps their onPostExecute queues in turn.
     */
    public void closeAfterQueuedTasks() {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        closeAfterQueuedTasks(tasks.getCompletedTaskCount(), 0);
    }

    /**
     * Each check is an empty task, so it runs after the tasks queued before it. A task handed to a
     * thread may not show as running yet, so the database is closed only when two checks in a row
     * found no other task running or finished since the first of them was queued.
     */
    private void closeAfterQueuedTasks(final long completedBefore, final int checks) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
                if (tasks.getActiveCount() > 0
                        || tasks.getCompletedTaskCount() - completedBefore > checks + 1) {
                    closeAfterQueuedTasks();
                } else if (checks == 0) {
                    closeAfterQueuedTasks(completedBefore, 1);
                } else {
                    close();
                }
            }
        }.execute();
    }

    /**
     * This class helps open, create, and upgrade the database file.
     */
    private class DatabaseOpenHelper extends SQLiteOpenHelper {

        private String DB_PATH;

        DatabaseOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            // Absolute path of the file inside the app's database directory. copyDatabase writes
            // here.
            DB_PATH = context.getDatabasePath(DATABASE_NAME).getAbsolutePath();
        }

        /**
         * This is to copy database when onCreate
         *
         * @param db the newly created database
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // Writes the asset over the file from inside the open call. An IOException is only
            // logged, leaving the newly created database.
            try {
                copyDatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * <p>This is to create index</p>
         */
        private void createIndex() {
            // Reuses the connection from open() when there is one. Otherwise it opens its own and
            // stores it in mDatabase.
            if (mDatabase == null) {
                mDatabase = this.getWritableDatabase();
            }

            // For verse dictionaries performance
            mDatabase.execSQL("CREATE INDEX IF NOT EXISTS verse_dictionary_bible_dictionary_verse_dictionary_dictionaries_id ON verse_dictionary_bible_dictionary(verse_dictionary_dictionaries_id)");

            // For bible chain references performance
            mDatabase.execSQL("CREATE INDEX IF NOT EXISTS bible_chain_reference_bible_verse_bible_chain_reference_id ON bible_chain_reference_bible_verse(bible_chain_reference_id)");
            mDatabase.execSQL("CREATE INDEX IF NOT EXISTS bible_chain_reference_from_verses_id ON bible_chain_reference(from_verses_id)");
            mDatabase.execSQL("CREATE INDEX IF NOT EXISTS bible_chain_reference_bible_verse_to_verses_idx ON bible_chain_reference_bible_verse(to_verses_idx)");

            // For locale contents performance
            mDatabase.execSQL("CREATE INDEX IF NOT EXISTS bible_verse_locale_contents_locale_contents_idx ON bible_verse_locale_contents(locale_contents_idx)");
            mDatabase.execSQL("CREATE INDEX IF NOT EXISTS bible_verse_locale_contents_locale_contents ON bible_verse_locale_contents(locale_contents)");

            // For books category performance
            mDatabase.execSQL("CREATE INDEX IF NOT EXISTS basicdata_book_to_category_book_category_id ON basicdata_book_to_category(book_category_id)");

            // For verse commentary performance
            mDatabase.execSQL("CREATE INDEX IF NOT EXISTS bible_verse_locale_commentaries_locale_commentaries_idx ON bible_verse_locale_commentaries(locale_commentaries_idx)");
            mDatabase.execSQL("CREATE INDEX IF NOT EXISTS bible_verse_locale_commentaries_locale_commentaries ON bible_verse_locale_commentaries(locale_commentaries)");

            // For books performance
            mDatabase.execSQL("CREATE INDEX IF NOT EXISTS bible_chapter_bible_book_id ON bible_chapter(bible_book_id)");
            mDatabase.execSQL("CREATE INDEX IF NOT EXISTS bible_verse_bible_chapter_id ON bible_verse(bible_chapter_id)");

            mDatabase.execSQL("CREATE INDEX IF NOT EXISTS bible_verse_bible_id ON bible_verse(_id)");

            // For dictionary indexes performance
            mDatabase.execSQL("CREATE INDEX IF NOT EXISTS sda_dictionary_locale_words_locale_words ON bible_verse_locale_contents(locale_words)");
        }

        public void initDatabase() throws IOException {
            if (isDbExist()) {
                int dbVersion = getVersionId();
                // Example: if DATABASE_VERSION is 96, an installed file at 95 is replaced, while
                // one at 96 or higher is kept.
                if (dbVersion < DATABASE_VERSION) {
                    this.deleteDb();
                    copyDatabase();
                }
            } else {
                // Opening and closing creates the databases directory, so FileOutputStream has a
                // folder to write into. onCreate also copies during this open.
                this.getReadableDatabase().close();
                copyDatabase();
            }
        }

        private void copyDatabase() throws IOException {
            InputStream is = mContext.getAssets().open(DATABASE_ASSET_NAME);
            File f = new File(DB_PATH);
            OutputStream os = new FileOutputStream(f);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read signals end of stream with -1.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
            os.close();
            is.close();
        }

        private boolean isDbExist() {
            File dbFile = mContext.getDatabasePath(DB_PATH);
            return dbFile.exists();
        }

        public void deleteDb() {
            File f = new File(DB_PATH);
            if (f.exists()) {
                f.delete();
            }
        }

        private int getVersionId() {
            int version = 0;
            SQLiteDatabase myDataBase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
            version = myDataBase.getVersion();
            myDataBase.close();
            return version;
        }

        /**
         * This is to upgrade database when onUpgrade.
         * We don't use onUpgrade method in this App.
         *
         * @param db      the target database
         * @param oldVers the older version
         * @param newVers the newer version
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVers, int newVers) {
        }

    }
}
