/*
 * Runs the launch screen: it fixes the app locale, mounts a bundled expansion file to copy its
 * images once, then asks the server what has changed for Bible books, magazines, videos and the
 * egw books and stores the answers in the local database and image files. Each download or write
 * is an AsyncTask chain whose last step calls transitWhenAllThreadsDone, and those calls are
 * counted against maxCount, which is grown and shrunk as each response is read. Once the count is
 * reached, or the main request fails, the screen loads static verse data and opens MainActivity,
 * first showing a nine-page tutorial on a first launch. Large batches (more than five items) are
 * not downloaded here but handed to MainActivity in the intent extras.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.OnObbStateChangeListener;
import android.os.storage.StorageManager;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.AppLaunchChecker;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.IdTranslate;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.Constant;
import sda.chinese.bible.commentary_light_version.storage.GlobalVariable;
import sda.chinese.bible.commentary_light_version.storage.pojo.BasicData;
import sda.chinese.bible.commentary_light_version.storage.pojo.BibleVersion;
import sda.chinese.bible.commentary_light_version.storage.pojo.CheckBookUpdateResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.CheckUpdateResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.RawResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.ScriptureResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.Version;
import sda.chinese.bible.commentary_light_version.storage.pojo.Video;
import sda.chinese.bible.commentary_light_version.storage.pojo.body.AppDownloadRate;
import sda.chinese.bible.commentary_light_version.storage.pojo.body.CheckBookUpdate;
import sda.chinese.bible.commentary_light_version.storage.pojo.body.CheckUpdate;
import sda.chinese.bible.commentary_light_version.storage.pojo.body.ViewCount;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.storage.schema.BibleApi;
import sda.chinese.bible.commentary_light_version.util.BibleImageFile;
import sda.chinese.bible.commentary_light_version.util.LocaleHelper;

public class SplashActivity extends BaseActivity {
    /**
     * Request code for the phone-state permission; onRequestPermissionsResult acts only on this
     * value, so both must stay equal.
     */
    private static final int READ_PHONE_REQUEST_CODE = 601;

    /**
     * Opened in initModel before any request is made and shared by every background task here;
     * onDestroy closes it after the queued tasks.
     */
    InternalDatabase mInternalDatabase;

    /**
     * Read from the database in checkUpdate; when true, both transit paths show the tutorial
     * instead of opening MainActivity directly, and the app download rate is reported.
     */
    private boolean first_launch;
    /**
     * Becomes true when an update holds more than five magazines and videos or more than five egw
     * books; it is passed to MainActivity so it can offer those items for download.
     */
    private boolean isLargeDownload;

    /**
     * Lists held back by a large update; putDeferredDownloads puts each one that is not null into
     * the bundle for MainActivity.
     */
    private List mEgwList;
    private List mMagazineList;
    private List mVideoList;
    /**
     * Set once the screen has started moving on. Book downloads are not started after this.
     */
    private boolean mTransitStarted;

    ImageView iv;
    /**
     * successCount counts finished tasks and maxCount is the target; transitWhenAllThreadsDone
     * moves on when a call finds successCount already at or above maxCount, so with maxCount = 4
     * the fifth completion starts the transit. Both are only changed from main-thread callbacks,
     * so they need no locking.
     */
    int successCount;
    int maxCount;
    int failureCount;
    int baseThreadNumber;

    /**
     * Host for the tutorial view; initTutorial adds the tutorial to it only when the layout has
     * it.
     */
    ViewGroup mTutorialContainer;

    /**
     * Order matters: the notification channel and locale are set before the OBB mount and the
     * update requests start, and initModel must open the database before checkUpdate reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        iv = (ImageView) findViewById(R.id.temp_iv);
        mTutorialContainer = ( ViewGroup) findViewById(R.id.tutorial_container);
        // Creating a channel whose id already exists does nothing, so running this on every launch
        // is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library

            CharSequence name = "SDA";

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("10100", name, importance);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // The saved Bible locale decides the UI language and the default content version: nothing
        // saved falls back to the traditional ("tc") setup and stores it so later launches take
        // the else branch.
        String bible_locale = (new BibleSharedPreferences(this)).getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE");
        if (bible_locale==null||bible_locale.isEmpty()) {
            LocaleHelper.setLocale(SplashActivity.this, "zh-rHK");
            Constant.BIBLE_CONTENT_VERSION_DEFAULT = "tc";
            (new BibleSharedPreferences(SplashActivity.this)).setPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE", Constant.BIBLE_CONTENT_VERSION_DEFAULT);
        }else{
            // A saved key that matches any entry of BIBLE_CONTENT_VERSION_CN switches the UI to
            // simplified Chinese and rewrites the preference to "cn_rcuv"; any other saved key
            // leaves the locale as it is.
            for(BibleVersion b:Constant.BIBLE_CONTENT_VERSION_CN){
                if(b.getKey().equals(bible_locale)){
                    LocaleHelper.setLocale(SplashActivity.this, "zh-rCN");
                    Constant.BIBLE_CONTENT_VERSION_DEFAULT = "cn";
                    (new BibleSharedPreferences(SplashActivity.this)).setPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE", "cn_rcuv");
                }
            }
        }


        // Applies the locale chosen above to the whole app before any text is loaded.
        new LocaleHelper().setGlobalLocale(this);
        readExpansionFile();
        initModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Resets the completion counters before any request can call transitWhenAllThreadsDone,
     * records the time of this update check, and opens the database that checkUpdate and all later
     * tasks use.
     */
    private void initModel() {
        successCount = 0;
        maxCount = 0;
        failureCount = 0;
        baseThreadNumber = 1;
        isLargeDownload = false;

        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Stored as minutes only, in the form "yyyy-MM-dd HH:mm", under the last-update preference
        // key.
        String formattedDate = df.format(c.getTime());
        (new BibleSharedPreferences(SplashActivity.this)).setPreferenceStringValue("com.bible.android.storage.UPDATE_LAST_UPDATE", formattedDate);

        mInternalDatabase = (new InternalDatabase(SplashActivity.this)).open();
        checkUpdate();
    }

    /**
     * Mounts the app's expansion file from the external obb folder when it exists; nothing happens
     * when the file is absent, and the update flow does not wait for the mount.
     */
    private void readExpansionFile() {
        final StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);

        File file = new File(Environment.getExternalStorageDirectory() + "/Android/obb/" + getPackageName()
                + "/main.14." + getPackageName() + ".obb");
        if (file.exists()) {
            Log.i("pathRef", "exist");
            OnObbStateChangeListener mObbStateListener = new OnObbStateChangeListener() {
                @Override
                public void onObbStateChange(String path, int state) {
                    super.onObbStateChange(path, state);
                    Log.i("pathRef", path + ":" + state);
                    // Only a MOUNTED state gives a usable path; other states are just logged. The
                    // mount path is stored in Constant so other code can read files straight from
                    // the expansion.
                    if (state == OnObbStateChangeListener.MOUNTED) {
                        String path_ref = storageManager.getMountedObbPath(path);
                        Constant.setExpansionRootPathRef(path_ref);

                        File[] listImg = (new File(path_ref + "/image")).listFiles();

                        // copy the bundled images only once
                        if(!(new BibleSharedPreferences(SplashActivity.this)).containPreference(("com.bible.android.storage.KEY__MOUNT_SCRIPTURE"))){
                            boolean interrupt = false;
                            // interrupt starts true only when the folder has files, and each save
                            // is ANDed into it, so the flag is set only when at least one file
                            // exists and every attempted save succeeded; one failed save leaves it
                            // unset and the copy is tried again on the next mount.
                            if (listImg.length > 0) {
                                interrupt = true;
                            }
                            for (File imgFile : listImg) {
                                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), BibleImageFile.setBitmapFactory());
                                String filepath = imgFile.getAbsolutePath();
                                String[] tempRes = filepath.split("/");
                                // The last path segment is used as the stored image name; macOS
                                // ".DS_Store" entries and names already saved are skipped, and
                                // skipped files do not change interrupt.
                                if (!tempRes[tempRes.length - 1].equals(".DS_Store") && !BibleImageFile.hasBitmap(SplashActivity.this, tempRes[tempRes.length - 1])) {
                                    interrupt &= BibleImageFile.saveBitmap(SplashActivity.this, bitmap, tempRes[tempRes.length - 1]);
                                }
                            }
                            if (interrupt){
                                (new BibleSharedPreferences(SplashActivity.this)).setPreferenceBooleanValue("com.bible.android.storage.KEY__MOUNT_SCRIPTURE",true);

                            }
                        }

                    }
                }
            };
            // No key is passed, and the result arrives asynchronously through the listener above.
            storageManager.mountObb(file.getAbsolutePath(), null, mObbStateListener);
        }
    }

    /**
     * Adds the number of items in this response to maxCount and then subtracts one, because the
     * transit fires on the call after successCount reaches maxCount. Example: 2 magazines, 1 video
     * and basic data with 2 banners give 5 - 1 = 4, so the fifth completion moves on. A null list
     * adds nothing; the egw argument is only added when basic data is present.
     */
    private void calMaxCount(List<CheckUpdateResponse.Magazine> magazine, List<Video> video, BasicData basicData, int egw) {
        if (magazine != null) {
            maxCount += magazine.size();
        }
        if (video != null) {
            maxCount += video.size();
        }
        if (basicData != null) {
            maxCount += basicData.banner.size() + egw;
        }
        maxCount -= 1;
    }

    /**
     * Sends two update requests in parallel: one for the egw books and one for books, magazines
     * and videos. Each sends the versions already stored so the server can reply with what
     * changed. Retrofit delivers both callbacks on the main thread, so the shared counters and
     * lists are only touched there.
     */
    private void checkUpdate() {
        List<Integer> book_version = new ArrayList<>();
        List<Version> magazine_verison = new ArrayList<>();
        List<Version> video_verison = new ArrayList<>();
        List<Version> egw_version = new ArrayList<>();

        // Default book ids 1 to 66, replaced below by the stored versions whenever the database is
        // open.
        for (int i = 1; i <= 66; i++) {
            book_version.add(i);
        }

        if (mInternalDatabase != null) {
            book_version = mInternalDatabase.mBibleBookCP.getAllBookVersion();

            magazine_verison = mInternalDatabase.mMagazineCP.getAllMagazineVersion();
            video_verison = mInternalDatabase.mVideoCP.getAllVideoVersion();
            // The scripture versions are read here but their result is not sent in either body.
            mInternalDatabase.mScriptureCP.getAllVersion();
            egw_version = mInternalDatabase.mEgwCP.getAllMagazineVersion();
        }
        // The second list and the three trailing zeros are sent as empty or zero values; the
        // server side decides their meaning.
        CheckUpdate updateBody = new CheckUpdate(book_version, new ArrayList<>(), magazine_verison, video_verison, 0, 0, 0);
        CheckBookUpdate egwBody = new CheckBookUpdate(egw_version, 0);

        first_launch = mInternalDatabase.mBasicDataCP.isFirstLaunched();
        // Records a launcher start with the support library; the logged flag is only informational
        // and does not affect first_launch.
        AppLaunchChecker.onActivityCreate(SplashActivity.this);
        Log.i("first_launch", AppLaunchChecker.hasStartedFromLauncher(SplashActivity.this) ? "true" : "false");

        //init api
        BibleApi api = BibleApi.retrofit.create(BibleApi.class);
        // The download rate is reported only on a first launch, before the update requests are
        // sent.
        if (first_launch) {
            addDownloadRate();
        }
        // The egw response adds its own items to maxCount; since it can arrive before or after the
        // main response, the counter target is a running total rather than a fixed number.
        api.checkBookUpdate(egwBody).enqueue(new Callback<CheckBookUpdateResponse>() {
            @Override
            public void onResponse(Call<CheckBookUpdateResponse> call, Response<CheckBookUpdateResponse> response) {
                // Once the screen has started moving on, or was left, the books are left for a
                // later launch.
                if (response.body() == null || mTransitStarted || isFinishing()) return;
                List<CheckBookUpdateResponse.Book> egwList = response.body().books;
                // More than five books are not fetched here but deferred to MainActivity; five or
                // fewer each add one to maxCount and start a thumbnail chain that ends in exactly
                // one completion.
                if (egwList.size() > 5) {
                    isLargeDownload = true;
                    mEgwList = egwList;
                } else {
                    maxCount += egwList.size();
                    for (CheckBookUpdateResponse.Book magazine : egwList) {
                        addEgwThumbnail(magazine);
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckBookUpdateResponse> call, Throwable t) {

            }
        });

        // The main update response drives the transit: it either fails straight to
        // transitWhenThreadsFail or sets maxCount and starts the writes whose completions are
        // counted.
        api.checkUpdate(updateBody).enqueue(new Callback<CheckUpdateResponse>() {
            @Override
            public void onResponse(Call<CheckUpdateResponse> call, Response<CheckUpdateResponse> response) {
                CheckUpdateResponse cr = response.body();
                // A screen that was left leaves the update for a later launch, as with the books.
                if (isFinishing()) return;
                // An error status has no body and is handled as a failed request.
                if (cr == null) {
                    transitWhenThreadsFail();
                    return;
                }
                final List book_ids = cr.book_ids;
                final List most_viewed = cr.most_viewed;
                final List recommended = cr.recommended;
                // Missing lists become empty ones so the size arithmetic in calMaxCount and
                // onPostExecute never meets null.
                List<CheckUpdateResponse.Magazine> magazine = cr.magazines != null ? cr.magazines : new ArrayList<CheckUpdateResponse.Magazine>();
                List<Video> video = cr.videos != null ? cr.videos : new ArrayList<Video>();
                final BasicData basicData = cr.basic_data;
                calMaxCount(magazine, video, basicData, 0);
                // The book flags are written in a background transaction; the rest of the basic
                // data is written after it, on the main thread in onPostExecute.
                new AsyncTask<Void, Boolean, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... params) {
                        boolean interrupt = true;
                        mInternalDatabase.beginTransaction();
                        // Book ids are 1-based while the loop index is 0-based, hence id + 1. The
                        // name lists hold the traditional and simplified name in pairs, so id 0
                        // reads indexes 0 and 1 and id 1 reads 2 and 3.
                        for (int id = 0; id < Constant.BIBLE_CHAPTER_ARRAYLIST.size(); id++) {
                            boolean isRecommended = (recommended != null && recommended.contains(id + 1)) ? true : false;
                            boolean isMostViewed = (most_viewed != null && most_viewed.contains(id + 1)) ? true : false;
                            String name_tw = Constant.BIBLE_NAME_ARRAYLIST.get(id * 2);
                            String name_cn = Constant.BIBLE_NAME_ARRAYLIST.get(id * 2 + 1);
                            String short_name_tw = Constant.BIBLE_SHORT_NAME_ARRAYLIST.get(id * 2);
                            String short_name_cn = Constant.BIBLE_SHORT_NAME_ARRAYLIST.get(id * 2 + 1);
                            int colorTheme = GlobalVariable.getCategoryBookThemeColor(id + 1);
                            // Rows are updated only when the server sent at least one of the two
                            // lists; with both null the loop changes nothing and interrupt stays
                            // true. interrupt holds the result of the last update that ran, as
                            // update returning -1 counts as failure.
                            if (recommended != null || most_viewed != null) {
                                interrupt = mInternalDatabase.mBibleBookCP.update("bible_book",
                                        mInternalDatabase.mBibleBookCP.getBookUpdateContentValue(id + 1, isRecommended, isMostViewed, name_tw, name_cn, colorTheme),
                                        "_id=? ", new String[]{"" + (id + 1)}) != -1;
                            }
                        }
                        // The transaction is marked successful whatever the update results were,
                        // so rows that did update are kept.
                        mInternalDatabase.setTransactionSuccessful();
                        mInternalDatabase.endTransaction();
                        return interrupt;
                    }

                    @Override
                    public void onPostExecute(Boolean b) {
                        // With no basic data, or when the book update failed, nothing is
                        // refreshed. The counts for this response are replaced by this one
                        // completion.
                        if (basicData == null || !b) {
                            // Undoes what calMaxCount added for this response and lets this single
                            // call count as the response's only completion. Example: with maxCount
                            // 0 before, 2 magazines, 1 video and no basic data, calMaxCount makes
                            // it 2, this subtracts 3 + 0 - 1 = 2 back to 0, and the call below
                            // then finds 0 >= 0 and moves on.
                            maxCount -= magazine.size() + video.size() + (basicData != null ? basicData.banner.size() : 0) - 1;
                            transitWhenAllThreadsDone();
                            return;
                        }
                        if (b) {
                            mInternalDatabase.beginTransaction();
                            // Marks each book id in the response as downloaded.
                            if (book_ids != null && !book_ids.isEmpty()) {
                                for (int bid : (List<Integer>) book_ids) {
                                    mInternalDatabase.mBibleBookCP.setDownloaded(bid);
                                }
                            }
                            // Each category table is cleared and then refilled from the response;
                            // when a clear reports failure the refill for that table is skipped,
                            // so old rows are not doubled.
                            if (mInternalDatabase.mBasicDataCP.removeBookCategory()) {
                                for (IdTranslate i : basicData.bible_category.items) {
                                    mInternalDatabase.mBasicDataCP.addBookCategory(i.getId(), i.getSortOrder(), i.getTw(), i.getCn());
                                }
                            }
                            if (mInternalDatabase.mBasicDataCP.removeBookMapCategory()) {
                                for (BasicData.BookCategoryMapping bm : basicData.book_category_mapping) {
                                    mInternalDatabase.mBasicDataCP.addBookMapCategory(bm.book_id, bm.category_item_ids);
                                }
                            }
                            if (mInternalDatabase.mBasicDataCP.removeAllVideoCategory()) {
                                for (IdTranslate i : basicData.video_category.items) {
                                    mInternalDatabase.mBasicDataCP.addVideoCategory(i.getId(), i.getSortOrder(), i.getTw(), i.getCn());
                                }
                            }
                            if (mInternalDatabase.mBasicDataCP.removeAllVideoSourceCategory()) {
                                for (IdTranslate i : basicData.video_source_category.items) {
                                    mInternalDatabase.mBasicDataCP.addVideoSourceCategory(i.getId(), i.getSortOrder(), i.getTw(), i.getCn());
                                }
                            }
                            if (mInternalDatabase.mBasicDataCP.removeAllMagazineCategory()) {
                                for (IdTranslate i : basicData.magazine_category.items) {
                                    mInternalDatabase.mBasicDataCP.addMagazineCategory(i.getId(), i.getSortOrder(), i.getTw(), i.getCn());
                                }
                            }
                            // Starts the banner chain (delete old files, delete old rows, download
                            // each banner); each banner ends in one completion, matching the
                            // banner count added in calMaxCount.
                            removeBannerThumbnail(basicData.banner);

                            // More than five magazines and videos together are deferred: their
                            // counts are taken back out of maxCount, leaving only the banners.
                            // Example: 4 magazines, 3 videos and 2 banners give 9 - 1 = 8, minus 7
                            // leaves 1, so the second banner completion moves on.
                            if ((magazine.size() + video.size()) > 5) {
                                maxCount -= magazine.size();
                                maxCount -= video.size();
                                isLargeDownload = true;
                                mMagazineList = magazine;
                                mVideoList = video;
                            } else {
                                // Five or fewer items are fetched now; each thumbnail chain ends
                                // in one completion.
                                for (CheckUpdateResponse.Magazine magazineUnit : magazine) {
                                    addMagazineThumbnail(magazineUnit);
                                }
                                for (Video video_unit : video) {
                                    addVideoThumbnail(video_unit);
                                }
                            }
                            // Committed after the category rows are written; the thumbnail and
                            // banner tasks started above run later, outside this transaction.
                            mInternalDatabase.setTransactionSuccessful();
                            mInternalDatabase.endTransaction();
                        }
                    }
                }.execute();
            }

            @Override
            public void onFailure(Call<CheckUpdateResponse> call, Throwable t) {
                // When the main request fails, the screen moves on at once, without waiting on the
                // counter, unless it was left.
                if (isFinishing()) return;
                transitWhenThreadsFail();
                t.printStackTrace();
            }
        });

    }

    /**
     * Adds one verse record in the background and counts one completion.
     */
    private void addVerseSqlite(final int cid, final int vid) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return mInternalDatabase.mBibleVerseCP.addVerse(cid, vid);
            }

            @Override
            public void onPostExecute(Boolean b) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Writes one chapter row and then one row per verse, where the verse count comes from
     * BIBLE_VERSE_ARRAYLIST at cid; it returns true only when every insert succeeded. It runs
     * inside the caller's transaction and does not open its own.
     */
    private boolean addChapterSqlite(final int cid, final int id, int i) {
        boolean interupt = true;
        interupt &= mInternalDatabase.insert("bible_chapter", mInternalDatabase.mBibleBookCP.getChapterContentValues(cid, id, i));
        for (int j = 1; j <= Constant.BIBLE_VERSE_ARRAYLIST.get(cid).intValue(); j++) {
            interupt &= mInternalDatabase.insert("bible_verse", mInternalDatabase.mBibleVerseCP.getVerseContentValues(cid, cid, j));
        }
        return interupt;
    }

    /**
     * On a first launch it inserts the book row and all its chapters and verses; otherwise it only
     * updates the book's flags and names. Either way one completion is counted when the
     * transaction ends.
     */
    private void addBookSqlite(final int id, final boolean isRecommended, final boolean isMostViewed, final String name_tw, final String name_cn,
                               final int colorTheme, final boolean first_launch) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                boolean interrupt = true;
                mInternalDatabase.beginTransaction();
                if(first_launch){
                    interrupt &= mInternalDatabase.insert("bible_book",
                            mInternalDatabase.mBibleBookCP.getBookContentValue(id, isRecommended, isMostViewed, name_tw, name_cn, "", "", colorTheme));
                }else {
                    interrupt &= mInternalDatabase.update("bible_book",
                            mInternalDatabase.mBibleBookCP.getBookUpdateContentValue(id, isRecommended, isMostViewed, name_tw, name_cn, colorTheme),"_id=? ",new String[]{""+id});
                }

                if(first_launch) {
                    int chapterNumber = 1;
                    // Chapters are numbered from 1 up to the chapter count stored for this book at
                    // index id - 1; interrupt keeps the result of the last chapter written.
                    for (int i = 1; i <= Constant.BIBLE_CHAPTER_ARRAYLIST.get(id - 1); i++) {
                        interrupt = addChapterSqlite(chapterNumber, id, i);
                        chapterNumber += 1;
                    }
                }
                mInternalDatabase.setTransactionSuccessful();
                mInternalDatabase.endTransaction();
                return interrupt;
            }

            @Override
            public void onPostExecute(Boolean b) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Puts a scripture on the home list in the background and counts one completion.
     */
    private void addHomeScriptureSqlite(final int sid) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return mInternalDatabase.mBasicDataCP.addScriptureToHome(sid);
            }

            @Override
            public void onPostExecute(Boolean b) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * The remove helpers clear a table in the background and then start one add task per item from
     * the main thread; only the add tasks count completions, so a list of n items adds n to the
     * count.
     */
    private void removeBookCategoryMappingSqlite(final List<BasicData.BookCategoryMapping> bookCategoryList) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return mInternalDatabase.mBasicDataCP.removeBookMapCategory();
            }

            @Override
            public void onPostExecute(Boolean b) {
                for (BasicData.BookCategoryMapping bookCategory : bookCategoryList) {
                    addBookCategoryMappingSqlite(bookCategory);
                }
            }
        }.execute();
    }

    private void addBookCategoryMappingSqlite(final BasicData.BookCategoryMapping bookCategoryMap) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return mInternalDatabase.mBasicDataCP.addBookMapCategory(bookCategoryMap.book_id, bookCategoryMap.category_item_ids);
            }

            @Override
            public void onPostExecute(Boolean b) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Unlike the other remove helpers, the table is cleared a second time on the main thread
     * before the items are added.
     */
    private void removeBookCategorySqlite(final List<IdTranslate> items) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return mInternalDatabase.mBasicDataCP.removeBookCategory();
            }

            @Override
            public void onPostExecute(Boolean b) {
                mInternalDatabase.mBasicDataCP.removeBookCategory();
                for (IdTranslate bookCategory : items) {
                    addBookCategorySqlite(bookCategory);
                }
            }
        }.execute();
    }

    private void addBookCategorySqlite(final IdTranslate bookCategory) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return mInternalDatabase.mBasicDataCP.addBookCategory(bookCategory.getId(), bookCategory.getSortOrder(), bookCategory.getTw(), bookCategory.getCn());
            }

            @Override
            public void onPostExecute(Boolean b) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    private void removeAllVideoSourceCategorySqlite(final List<IdTranslate> items) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return mInternalDatabase.mBasicDataCP.removeAllVideoSourceCategory();
            }

            @Override
            public void onPostExecute(Boolean b) {
                for (IdTranslate videoCategory : items) {
                    addVideoSourceCategorySqlite(videoCategory);
                }
            }
        }.execute();
    }

    private void addVideoSourceCategorySqlite(final IdTranslate videoCategory) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return mInternalDatabase.mBasicDataCP.addVideoSourceCategory(videoCategory.getId(), videoCategory.getSortOrder(), videoCategory.getTw(), videoCategory.getCn());
            }

            @Override
            public void onPostExecute(Boolean b) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    private void removeAllVideoCategorySqlite(final List<IdTranslate> items) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return mInternalDatabase.mBasicDataCP.removeAllVideoCategory();
            }

            @Override
            public void onPostExecute(Boolean b) {
                for (IdTranslate videoCategory : items) {
                    addVideoCategorySqlite(videoCategory);
                }
            }
        }.execute();
    }

    private void addVideoCategorySqlite(final IdTranslate videoCategory) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return mInternalDatabase.mBasicDataCP.addVideoCategory(videoCategory.getId(), videoCategory.getSortOrder(), videoCategory.getTw(), videoCategory.getCn());
            }

            @Override
            public void onPostExecute(Boolean b) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    private void removeAllMagazineCategorySqlite(final List<IdTranslate> items) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return mInternalDatabase.mBasicDataCP.removeAllMagazineCategory();
            }

            @Override
            public void onPostExecute(Boolean b) {
                for (IdTranslate magazineCategory : items) {
                    addMagazineCategorySqlite(magazineCategory);
                }
            }
        }.execute();
    }

    private void addMagazineCategorySqlite(final IdTranslate magazineCategory) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return mInternalDatabase.mBasicDataCP.addMagazineCategory(magazineCategory.getId(), magazineCategory.getSortOrder(), magazineCategory.getTw(), magazineCategory.getCn());
            }

            @Override
            public void onPostExecute(Boolean b) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * First step of the banner chain: deletes the stored files named bible_banner_0 up to one less
     * than the new banner count, then hands the same list to removeBannerSqlite. The result of the
     * deletes is not checked.
     */
    private void removeBannerThumbnail(final List<BasicData.Banner> basicDataBanner) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                List<String> banner = new ArrayList<>();
                boolean interrupt = true;
                for (int i = 0; i < basicDataBanner.size(); i++) {
                    interrupt &= BibleImageFile.delBitmap(SplashActivity.this, "bible_banner_" + i);
                }
                return interrupt;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                removeBannerSqlite(basicDataBanner);
            }
        }.execute();
    }

    /**
     * Deletes banner rows with the new image URLs passed in, then starts one download per banner
     * with its list index, which becomes the file name suffix.
     */
    private void removeBannerSqlite(final List<BasicData.Banner> basicDataBanner) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                List<String> banner = new ArrayList<>();
                for (int i = 0; i < basicDataBanner.size(); i++) {
                    banner.add(basicDataBanner.get(i).img_url);
                }

                return mInternalDatabase.mBasicDataCP.delAllBanners(banner);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                int counter = 0;
                for (BasicData.Banner b : basicDataBanner) {
                    addBannerThumbnail(b, counter);
                    counter += 1;
                }
            }
        }.execute();
    }

    /**
     * Downloads a banner only when no row with its image URL exists; it returns the index as a
     * string on success and null when the banner is already stored or the download throws.
     */
    private void addBannerThumbnail(final BasicData.Banner banner, final int id) {
        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    if (!mInternalDatabase.mBasicDataCP.hasBanner(banner.img_url)) {
                        // get() blocks until the image is loaded, which is why this must stay in
                        // doInBackground and never run on the main thread.
                        Bitmap bitmap = Glide.with(SplashActivity.this)
                                .load(BibleApi.BASE_URL + banner.img_url)
                                .asBitmap()
                                .into(-1, -1)
                                .get();
                        BibleImageFile.saveBitmap(SplashActivity.this, bitmap, "bible_banner_" + id);
                        return "" + id;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(String bitmapPath) {
                // Success goes on to write the row, which counts the completion; null counts it
                // here, so each banner counts exactly once either way.
                if (bitmapPath != null) {
                    addBannerSqlite(banner, bitmapPath);
                } else {
                    transitWhenAllThreadsDone();
                }
            }
        }.execute();
    }

    /**
     * Saves the banner row with the file name built from the index, so bible_banner_0 here matches
     * the file written by addBannerThumbnail.
     */
    private void addBannerSqlite(final BasicData.Banner banner, final String bitmapPath) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return mInternalDatabase.mBasicDataCP.addBanner("bible_banner_" + bitmapPath, banner.link);
            }

            @Override
            public void onPostExecute(Boolean b) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * A status of -1 marks a removed video: its stored image is deleted instead of saved, though
     * the thumbnail is still downloaded first. It returns the video id as the image name suffix,
     * or null when loading throws.
     */
    private void addVideoThumbnail(final Video video) {
        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    Bitmap bitmap = Glide.with(SplashActivity.this)
                            .load(BibleApi.BASE_URL + video.thumbnail_url)
                            .asBitmap()
                            .into(-1, -1)
                            .get();
                    String videoId = "" + video.id;
                    if (video.status == -1) {
                        BibleImageFile.delBitmap(SplashActivity.this, "bible_video_" + videoId);
                    } else {
                        BibleImageFile.saveBitmap(SplashActivity.this, bitmap, "bible_video_" + videoId);
                    }
                    return videoId;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }

            // The row step runs in both cases and counts the completion, so each video counts
            // once.
            @Override
            public void onPostExecute(String bitmapPath) {
                addVideoSqlite(video, bitmapPath);
            }
        }.execute();
    }

    private void addVideoSqlite(final Video video, final String bitmapPath) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // A removed video counts as done only when exactly one row was deleted.
                if (video.status == -1) {
                    return mInternalDatabase.mVideoCP.delVideo(video.id) == 1;
                } else {
                    int hd_category_item_id = -1;
                    String hd_link = "";
                    // With exactly two links the second fills the hd fields; otherwise they stay
                    // -1 and empty. The first link is always read, so a video needs at least one
                    // link.
                    if (video.video_links.size() == 2) {
                        hd_category_item_id = video.video_links.get(1).category_item_id;
                        hd_link = video.video_links.get(1).link;
                    }
                    return mInternalDatabase.mVideoCP.addVideo(video.id, video.status, video.version,
                            video.category_item_id, "bible_video_" + bitmapPath,
                            video.video_links.get(0).category_item_id, video.video_links.get(0).link,
                            hd_category_item_id, hd_link,
                            video.desc.getTw(), video.desc.getCn(), video.title.getTw(), video.title.getCn(), video.upload_date);
                }
            }

            @Override
            public void onPostExecute(Boolean b) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Same pattern as videos: a status of -1 deletes the stored image, any other status saves it,
     * and the magazine id is returned as the image name suffix.
     */
    private void addMagazineThumbnail(final CheckUpdateResponse.Magazine magazine) {
        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    Bitmap bitmap = Glide.with(SplashActivity.this)
                            .load(BibleApi.BASE_URL + magazine.thumbnail_url)
                            .asBitmap()
                            .into(-1, -1)
                            .get();
                    String mid = "" + magazine.id;
                    if (magazine.status == -1) {
                        BibleImageFile.delBitmap(SplashActivity.this, "bible_magazine_" + mid);
                    } else {
                        BibleImageFile.saveBitmap(SplashActivity.this, bitmap, "bible_magazine_" + mid);

                    }
                    return mid;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(String bitmapPath) {
                // A failed load skips the row step and counts the completion here, so each
                // magazine still counts once.
                if (bitmapPath != null) {
                    addMagazineSqlite(magazine, bitmapPath);
                } else {
                    transitWhenAllThreadsDone();
                }
            }
        }.execute();
    }

    /**
     * A removed magazine succeeds only when exactly one row was deleted; otherwise the magazine is
     * inserted or stored with its image name, titles, descriptions, issue date and categories.
     */
    private void addMagazineSqlite(final CheckUpdateResponse.Magazine magazine, final String bitmapPath) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                if (magazine.status == -1) {
                    return mInternalDatabase.mMagazineCP.delMagazine(magazine.id) == 1;
                } else {
                    return mInternalDatabase.mMagazineCP.addMagazine(magazine.id, magazine.version, magazine.status,
                            "bible_magazine_" + bitmapPath, magazine.pdf_url, magazine.title.getTw(), magazine.title.getCn(),
                            magazine.desc.getTw(), magazine.desc.getCn(), magazine.issue_date, magazine.category_item_ids);
                }
            }

            @Override
            public void onPostExecute(Boolean b) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Same chain as magazines but for the egw books, with images named bible_egw_ plus the book
     * id.
     */
    private void addEgwThumbnail(final CheckBookUpdateResponse.Book magazine) {
        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    Bitmap bitmap = Glide.with(SplashActivity.this)
                            .load(BibleApi.BASE_URL + magazine.thumbnail_url)
                            .asBitmap()
                            .into(-1, -1)
                            .get();
                    String mid = "" + magazine.id;
                    if (magazine.status == -1) {
                        BibleImageFile.delBitmap(SplashActivity.this, "bible_egw_" + mid);
                    } else {
                        BibleImageFile.saveBitmap(SplashActivity.this, bitmap, "bible_egw_" + mid);

                    }
                    return mid;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(String bitmapPath) {
                if (bitmapPath != null) {
                    addEgwBookSqlite(magazine, bitmapPath);
                } else {
                    transitWhenAllThreadsDone();
                }
            }
        }.execute();
    }

    /**
     * Writes or deletes the egw row. The stored fields include the English name, author and
     * pin_yin, which magazines do not have.
     */
    private void addEgwBookSqlite(final CheckBookUpdateResponse.Book magazine, final String bitmapPath) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                if (magazine.status == -1) {
                    return mInternalDatabase.mEgwCP.delMagazine(magazine.id) == 1;
                } else {
                    return mInternalDatabase.mEgwCP.addMagazine(magazine.id, magazine.version, magazine.status,
                            "bible_egw_" + bitmapPath, magazine.pdf_url, magazine.name.getTw(), magazine.name.getCn(), magazine.name.getEn(),
                            magazine.desc.getTw(), magazine.desc.getCn(), magazine.issue_date, magazine.category_item_id, magazine.author, magazine.pin_yin);
                }
            }

            @Override
            public void onPostExecute(Boolean b) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Names the image by zero-padded month and day, so month 3 day 7 gives bible_scripture_0307;
     * an existing scripture for that day has its old image removed before the new one is saved. It
     * returns null, counted as a completion in onPostExecute, when the database is closed or the
     * download throws.
     */
    private void addScriptureBanner(final ScriptureResponse scriptureResponse) {
        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    if (mInternalDatabase != null && mInternalDatabase.isOpen()) {
                        String tt = String.format("%02d", scriptureResponse.month) + String.format("%02d", scriptureResponse.day);
                        Log.i("scripture", tt);
                        if (mInternalDatabase.mScriptureCP.hasScripture(scriptureResponse.month, scriptureResponse.day,
                                scriptureResponse.version, "bible_scripture_" + tt)) {
                            BibleImageFile.delBitmap(SplashActivity.this, "bible_scripture_" + tt);

                        }
                        Bitmap bitmap = Glide.with(SplashActivity.this)
                                .load(BibleApi.BASE_URL + scriptureResponse.bg_url)
                                .asBitmap()
                                .into(-1, -1)
                                .get();
                        BibleImageFile.saveBitmap(SplashActivity.this, bitmap, "bible_scripture_" + tt);
                        return tt;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(String bitmapPath) {
                if (bitmapPath != null) {
                    addScriputreSqlite(scriptureResponse, bitmapPath);
                } else {
                    transitWhenAllThreadsDone();
                }
            }
        }.execute();
    }

    /**
     * Stores the scripture row pointing at the saved image; the final true is passed through to
     * addScripture.
     */
    private void addScriputreSqlite(final ScriptureResponse scriptureResponse, final String bitmapPath) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return mInternalDatabase.mScriptureCP.addScripture(scriptureResponse.id, scriptureResponse.version, scriptureResponse.verse_id,
                        scriptureResponse.month, scriptureResponse.day, "bible_scripture_" + bitmapPath, scriptureResponse.share_content.getTw(),
                        scriptureResponse.share_content.getCn(), true);
            }

            @Override
            public void onPostExecute(Boolean b) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Sends a view count with the device id, platform, OS release and a timestamp with zone
     * offset. It uses the blocking execute(), so it may only be called from a background thread. A
     * missing phone permission surfaces as SecurityException and is only logged.
     */
    private void addViewCount() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();
            String platform = "Android";
            String platformVersion = "" + Build.VERSION.RELEASE;
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
            String formattedDate = df.format(Calendar.getInstance().getTime());

            //init api
            BibleApi api = BibleApi.retrofit.create(BibleApi.class);
            api.addViewCount(new ViewCount(deviceId, platform, platformVersion, formattedDate, 0)).execute();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * The report is sent only when both permission checks pass. When the permission is granted
     * later, onRequestPermissionsResult sends the same report under the same request code.
     */
    private void addDownloadRate() {
        boolean granted = permissionGrant("android.permission.READ_PHONE_STATE", READ_PHONE_REQUEST_CODE);
        if (granted) {
            if (hasPermissions(SplashActivity.this, "android.permission.READ_PHONE_STATE")) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    String deviceId = telephonyManager.getDeviceId();
                    String platform = "Android";
                    String platformVersion = "" + Build.VERSION.RELEASE;
                    String varchar = "1.0.11";
                    //init api
                    BibleApi api = BibleApi.retrofit.create(BibleApi.class);
                    // The outcome is ignored; the report does not affect the launch flow.
                    api.addAppDownloadRate(new AppDownloadRate(deviceId, platform, platformVersion, varchar)).enqueue(new Callback<RawResponse>() {
                        @Override
                        public void onResponse(Call<RawResponse> call, Response<RawResponse> response) {
                        }

                        @Override
                        public void onFailure(Call<RawResponse> call, Throwable t) {
                            // no need to do anything
                        }
                    });
                } catch (SecurityException e) {
                    e.printStackTrace();
                    // The exception is also sent to Crashlytics, unlike the same catch in
                    // onRequestPermissionsResult.
                    Crashlytics.logException(e);
                }
            }
        }

    }

    /**
     * Starts the transit without checking the counters. mTransitStarted is set first so a late egw
     * response does not start downloads after this point.
     */
    private void transitWhenThreadsFail() {
        mTransitStarted = true;
        // No matter the result, works done callback the mainactivity;
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // Static verse data is loaded before MainActivity opens; its result is not
                // checked.
                return mInternalDatabase.mBibleVerseCP.initStaticData();
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                putDeferredDownloads(bundle);
                // On a first launch the bundle goes to the tutorial, whose buttons add it to the
                // intent that they start.
                if (first_launch) {
                    initTutorial(bundle);
                } else {
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            }
        }.execute();
    }

    /**
     * Called once per finished task. Until successCount reaches maxCount it only increments; the
     * first call that finds successCount at or above maxCount starts the transit, so a target of n
     * completions needs maxCount = n - 1.
     */
    private void transitWhenAllThreadsDone() {
        if (successCount >= maxCount) {
            mTransitStarted = true;
            // No matter the result, works done callback the mainactivity;
            new AsyncTask<Void, Boolean, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... params) {
                    return mInternalDatabase.mBibleVerseCP.initStaticData();
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    super.onPostExecute(result);
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    putDeferredDownloads(bundle);
                    intent.putExtras(bundle);


                    if (first_launch) {
                        initTutorial(bundle);
                    } else {
                        Log.i("initstart", "splashend");
                        startActivity(intent);
                        finish();
                    }
                }
            }.execute();
        } else {
            // Counted only on the main thread, since every caller is an onPostExecute or Retrofit
            // callback.
            successCount += 1;
            Log.d("count", successCount + ":" + maxCount);
        }
    }

    /**
     * Hands the items held back on a large update to MainActivity, which offers to download them.
     */
    private void putDeferredDownloads(Bundle bundle) {
        // The flag is written even when false, so MainActivity always finds a value.
        bundle.putBoolean("SPLASH_DOWNLOAD_HUGE", isLargeDownload);
        if (mMagazineList != null) bundle.putSerializable("SPLASH_DOWNLOAD_MAGAZINE", (Serializable) mMagazineList);
        if (mVideoList != null) bundle.putSerializable("SPLASH_DOWNLOAD_VIDEO", (Serializable) mVideoList);
        if (mEgwList != null) bundle.putSerializable("SPLASH_DOWNLOAD_EGW", (Serializable) mEgwList);
    }

    /**
     * Builds a nine-page tutorial in the current language and shows it in mTutorialContainer; only
     * the last page's buttons leave the screen, each passing arg to MainActivity.
     */
    private void initTutorial(final Bundle arg) {

        List resList = new ArrayList();
        // Only the exact simplified-Chinese locale picks the sc images; every other locale gets
        // the tc set.
        if (Locale.SIMPLIFIED_CHINESE.equals(Locale.getDefault())) {
            Integer[] sc = {R.drawable.tutorial_full_sc_1, R.drawable.tutorial_full_sc_3, R.drawable.tutorial_full_sc_4,
                    R.drawable.tutorial_full_sc_5, R.drawable.tutorial_full_sc_6, R.drawable.tutorial_full_sc_7,
                    R.drawable.tutorial_full_sc_8, R.drawable.tutorial_full_sc_9, R.drawable.tutorial_full_sc_10};
            resList.addAll(Arrays.asList(sc));
        } else {
            Integer[] tc = {R.drawable.tutorial_full_tc_1, R.drawable.tutorial_full_tc_3, R.drawable.tutorial_full_tc_4,
                    R.drawable.tutorial_full_tc_5, R.drawable.tutorial_full_tc_6, R.drawable.tutorial_full_tc_7,
                    R.drawable.tutorial_full_tc_8, R.drawable.tutorial_full_tc_9, R.drawable.tutorial_full_tc_10};
            resList.addAll(Arrays.asList(tc));
        }

        View tutorialView = View.inflate(this, R.layout.view_tutorial, null);
        final ViewPager viewPager = (ViewPager) tutorialView.findViewById(R.id.tutorial_viewpager);
        // Keeps three pages on each side alive so swiping back and forth does not reload the
        // images.
        viewPager.setOffscreenPageLimit(3);
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == (View) object;
            }

            @Override
            public Object instantiateItem(final ViewGroup container, final int position) {
                View pagerView = View.inflate(SplashActivity.this, R.layout.view_tutorial_pager, null);
                View cross_btn = pagerView.findViewById(R.id.pager_cross_btn);
                final ViewGroup final_btn_group = (ViewGroup) pagerView.findViewById(R.id.pager_final_btn_group);
                ImageView imageView = (ImageView) pagerView.findViewById(R.id.pager_image);
                Glide.with(SplashActivity.this)
                        .load((Integer) resList.get(position))
                        .dontAnimate()
                        .into(imageView);
                // Position 8 is the last of the nine pages; it must stay equal to getCount() - 1
                // and to the size of resList.
                if (position == 8) {
                    final_btn_group.setVisibility(View.VISIBLE);
                    cross_btn.setVisibility(View.VISIBLE);
                    cross_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //add first launch
                            mInternalDatabase.mBasicDataCP.addFirstLaunch();

                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            intent.putExtras(arg);
                            startActivity(intent);

                            finish();
                        }
                    });
                    final_btn_group.findViewById(R.id.pager_read_again_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Returns to the first page without leaving the tutorial.
                            viewPager.setCurrentItem(0);
                        }
                    });
                    final_btn_group.findViewById(R.id.pager_show_again_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //remove first launch
                            mInternalDatabase.mBasicDataCP.removeFirstLaunch();

                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            intent.putExtras(arg);
                            startActivity(intent);
                            finish();
                        }
                    });
                    final_btn_group.findViewById(R.id.pager_no_show_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //add first launch
                            mInternalDatabase.mBasicDataCP.addFirstLaunch();

                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            intent.putExtras(arg);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    final_btn_group.setVisibility(View.GONE);
                    cross_btn.setVisibility(View.GONE);
                }

                container.addView(pagerView);
                return pagerView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                // Fixed to the nine images in each language list; a change there must change this
                // count and the last-page check.
                return 9;
            }

        };

        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = (TabLayout) tutorialView.findViewById(R.id.tutorial_tablayout);
        // Creates one tab per page as a position indicator.
        tabLayout.setupWithViewPager(viewPager);

        if(mTutorialContainer!=null) {
            mTutorialContainer.addView(tutorialView);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // An empty result array means the request was cancelled, and then nothing is sent.
            case READ_PHONE_REQUEST_CODE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        String deviceId = telephonyManager.getDeviceId();
                        String platform = "Android";
                        String platformVersion = "" + Build.VERSION.RELEASE;
                        String varchar = "1.0.11";
                        //init api
                        BibleApi api = BibleApi.retrofit.create(BibleApi.class);
                        api.addAppDownloadRate(new AppDownloadRate(deviceId, platform, platformVersion, varchar)).enqueue(new Callback<RawResponse>() {
                            @Override
                            public void onResponse(Call<RawResponse> call, Response<RawResponse> response) {
                            }

                            @Override
                            public void onFailure(Call<RawResponse> call, Throwable t) {
                                // no need to do anything
                            }
                        });
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }

                }
        }
    }

    @Override
    public void onDestroy() {
        // Background tasks started by this screen may still be queued, so the database is closed
        // after them.
        mInternalDatabase.closeAfterQueuedTasks();
        super.onDestroy();
    }
}
