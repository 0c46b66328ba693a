/*
 * Builds the home screen of the Bible commentary app: banner pager, old and new book rows, and
 * magazine and video rows, all read from the local InternalDatabase. init gets the Bible
 * categories, either cached in GlobalVariable or loaded through initBibleCategory, and
 * loadBookList splits them into old and new book lists. It loads verses first if they are missing,
 * then calls readData, which reads everything else in one background transaction and builds the
 * rows on the UI thread. Notification extras that arrive through onNewIntent are parked in shared
 * preferences and consumed in onResume, which opens UpdateActivity. When the launching intent asks
 * for a large download, a dialog chooses the server location and hands the pending lists to
 * CheckUpdateUtil, and readData runs again on success.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.Banner;
import sda.chinese.bible.commentary_light_version.entity.BibleCategory;
import sda.chinese.bible.commentary_light_version.entity.Magazine;
import sda.chinese.bible.commentary_light_version.entity.Scripture;
import sda.chinese.bible.commentary_light_version.entity.Video;
import sda.chinese.bible.commentary_light_version.entity.VideoCategory;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.GlobalVariable;
import sda.chinese.bible.commentary_light_version.storage.pojo.CheckBookUpdateResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.CheckUpdateResponse;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.storage.schema.BibleApi;
import sda.chinese.bible.commentary_light_version.util.BibleImageFile;
import sda.chinese.bible.commentary_light_version.util.CheckUpdateUtil;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.util.GeoUtils;
import sda.chinese.bible.commentary_light_version.view.BaseCoverRecyclerAdapter;
import sda.chinese.bible.commentary_light_version.view.BibleDialog;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

/**
 * The activity is also the click listener for the menu bar buttons. Its list fields are filled by
 * background tasks and then read on the UI thread when rows are built or tapped.
 */
public class MainActivity extends MenuActivity implements View.OnClickListener{
    /**
     * Filled only by loadBookList from the category at index 1. init creates it empty just before,
     * so it holds exactly that category's books.
     */
    private List<Book> mNewBookList;
    /**
     * Counterpart of mNewBookList, filled from the category at index 0. Both lists are passed to
     * initView with viewType 0.
     */
    private List<Book> mOldBookList;
    private List<Book> mBookList;
    /**
     * Set in readData's background step. The video tap handler offers a source choice only when
     * this is non-null and non-empty, and Converter.VideoCategoryTitle looks up dialog titles in
     * it.
     */
    private List<VideoCategory> mVideoSourceList;
    /**
     * Opened once in init and closed in onDestroy. Every database read in this class goes through
     * its content-provider members, some of them from AsyncTask background threads.
     */
    private InternalDatabase mInternalDatabase;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Checked in readData's UI step to decide whether to show the download dialog. It is cleared
     * when updateResources succeeds, so the readData that follows does not show the dialog again.
     */
    private boolean isDownloadHuge = false;
    /**
     * Sum of downloadable book and magazine counts computed in readData. It is stored as
     * UPDATE_COUNT and drives the menu badge.
     */
    private int mCount;
    /**
     * True only between onCreate and the first onResume. This lets onResume skip the magazine
     * rebuild on first start, when readData builds that row anyway.
     */
    private boolean isCreated= false;
    /**
     * Armed by the first back press and cleared by a delayed runnable after 2000 ms.
     */
    boolean doubleBackToExitPressedOnce = false;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent without extras is ignored entirely, so nothing is stored and no restart
        // happens.
        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey("category"))
            {
                new BibleSharedPreferences(getApplicationContext()).setPreferenceStringValue("com.bible.android.storage.KEY__NOTIFICATION_CATEGORY", intent.getExtras().getString("category"));

            }
            if (intent.getExtras().containsKey("object_id"))
            {
                new BibleSharedPreferences(getApplicationContext()).setPreferenceStringValue("com.bible.android.storage.KEY__NOTIFICATION_OBJECT_ID", intent.getExtras().getString("object_id"));


            }
            // The restart intent carries no extras. If it comes back through onNewIntent, the
            // outer check fails and the restart does not repeat.
            Intent update = new Intent(this, MainActivity.class);
            startActivity(update);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setMenuFragmentState(101);
        addMainContent(R.layout.activity_main);
        setMenuMoreButton(R.drawable.btn_search);
        hideOptionMenu();
        init();
        PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
        isCreated=true;
    }

    /**
     * Refreshes the badge, rebuilds the magazine row on every resume except the first, and
     * forwards any parked notification to UpdateActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The badge text caps at "9+": a count of 12 shows "9+" and 3 shows "3". It is visible
        // only when UPDATE_NOTIFY is true and the count is above zero.
        int count= new BibleSharedPreferences(this).getPreferenceIntValue("com.bible.android.storage.UPDATE_COUNT");
        setMenuAlertText((count>9) ? "9+" : count+"", new BibleSharedPreferences(this).getPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY") && count > 0);

        // On the first resume after onCreate, isCreated is still true, so this block is skipped.
        // It is reset right after, so later resumes enter it.
        if(!isCreated) {
            if (mInternalDatabase != null) {
                // Reloads the five newest magazines from the database so the row reflects state
                // changed while the activity was paused. Visibility 0 (View.VISIBLE) shows the
                // separator here, while readData passes 8 (View.GONE).
                initView(mInternalDatabase.mMagazineCP.getAllMagazinesWithCategories(5), R.id.view_magazine_pager_container, R.string.main_magazine, 1, 0);
            }
        }
        isCreated=false;

        // Both stored values must be non-empty. They are copied into the bundle before being
        // deleted, so each parked notification opens UpdateActivity once.
        if (!new BibleSharedPreferences(getApplicationContext()).getPreferenceStringValue("com.bible.android.storage.KEY__NOTIFICATION_CATEGORY").isEmpty()
                && !new BibleSharedPreferences(getApplicationContext()).getPreferenceStringValue("com.bible.android.storage.KEY__NOTIFICATION_OBJECT_ID").isEmpty()) {
            Intent update = new Intent(this, UpdateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("notification_category", new BibleSharedPreferences(getApplicationContext()).getPreferenceStringValue("com.bible.android.storage.KEY__NOTIFICATION_CATEGORY"));
            bundle.putString("notification_object_id", new BibleSharedPreferences(getApplicationContext()).getPreferenceStringValue("com.bible.android.storage.KEY__NOTIFICATION_OBJECT_ID"));
            new BibleSharedPreferences(getApplicationContext()).deletePreference("com.bible.android.storage.KEY__NOTIFICATION_CATEGORY");
            new BibleSharedPreferences(getApplicationContext()).deletePreference("com.bible.android.storage.KEY__NOTIFICATION_OBJECT_ID");
            update.putExtras(bundle);
            startActivity(update);
        }
    }

    @Override
    public void onDestroy(){
        // The database opened in init is closed before the superclass teardown.
        mInternalDatabase.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A second press within the 2000 ms window falls through to the normal back handling and
        // leaves the activity. The first press only shows a toast and arms the flag.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.back_button_exit), Toast.LENGTH_SHORT).show();
            // The Handler is created on the UI thread, so the reset runs there after 2000 ms and
            // disarms the exit.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);

        }
    }

    /**
     * Wires the three feature tiles, seeds the font-size and server-location settings, reads the
     * download flag, opens the database and then starts the book-list path. Every route to
     * readData goes through loadBookList.
     */
    private void init() {
        setMenuTitle(getString(R.string.main_page_title));
        mOldBookList = new ArrayList<>();
        mNewBookList = new ArrayList<>();
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        findViewById(R.id.main_bible_dictionary_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dictionary = new Intent(MainActivity.this, DictionaryActivity.class);
                startActivity(dictionary);
            }
        });
        findViewById(R.id.main_bible_topic_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent topic = new Intent(MainActivity.this, TopicActivity.class);
                startActivity(topic);
            }
        });

        findViewById(R.id.main_bible_plan_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent plan = new Intent(MainActivity.this, BiblePlanActivity.class);
                startActivity(plan);
            }
        });
        Log.i("initstart","homestart");
        // Font size 1 is written only when no value exists yet, so a choice made earlier is kept.
        if (!new BibleSharedPreferences(this).containPreference("com.bible.android.storage.FONT_SIZE_KEY")){
            new BibleSharedPreferences(this).setPreferenceIntValue("com.bible.android.storage.FONT_SIZE_KEY", 1);
        }
        // Applied only when a server location was stored earlier. Otherwise GeoUtils keeps its
        // current setting. The stored flag is true for the overseas server.
        if (new BibleSharedPreferences(this).containPreference("com.bible.android.storage.SERVER_LOCATION")){
            GeoUtils.setLocationInChina(!new BibleSharedPreferences(this).getPreferenceBooleanValue("com.bible.android.storage.SERVER_LOCATION"));
        }

        // The large-download flag comes only from the launching intent's extras. Without extras it
        // is false, and readData offers no download dialog.
        if (getIntent().getExtras() != null){
            isDownloadHuge = getIntent().getExtras().getBoolean("SPLASH_DOWNLOAD_HUGE");
        }
        else{
            isDownloadHuge = false;
        }

        // Opens the database only once, even if init were reached again.
        if (mInternalDatabase == null) {
            mInternalDatabase = new InternalDatabase(this).open();
        }
        // GlobalVariable keeps the categories across activities. On the first load, the listener
        // shows the loading view, then hands the result to loadBookList. onError stops there, so
        // no rows are built.
        if (GlobalVariable.newInstance().getBibleCategoryList() == null) {
            GlobalVariable.newInstance().initBibleCategory(mInternalDatabase, new InternalDataAccessListener() {
                @Override
                public void onLoad() {
                    showLoadingView();
                }

                @Override
                public boolean onSuccess(Object result) {
                    List<BibleCategory> bibleCategories = (List<BibleCategory>) result;
                    loadBookList(bibleCategories);
                    hideLoadingView();
                    return true;
                }

                @Override
                public boolean onError(String obj) {
                    return false;
                }
            });
        }
        else {
            loadBookList(GlobalVariable.newInstance().getBibleCategoryList());
        }
    }

    /**
     * Proceeds only when the list has at least two non-null categories, with index 0 giving the
     * old books and index 1 the new books. If the check fails, readData is never called and the
     * home rows stay empty. The combined list is used only to check and load verses.
     */
    private void loadBookList(List<BibleCategory> bibleCategories){
        if (bibleCategories != null && !bibleCategories.isEmpty() && bibleCategories.get(0) != null && bibleCategories.get(1) != null){
            final List<Book> oldBookList = bibleCategories.get(0).getBookList();
            final List<Book> newBookList = bibleCategories.get(1).getBookList();
            final List<Book> fullBookList = new ArrayList<>();
            for (Book oldBook: oldBookList){
                fullBookList.add(oldBook);
                mOldBookList.add(oldBook);
            }
            for (Book newBook: newBookList){
                fullBookList.add(newBook);
                mNewBookList.add(newBook);
            }
            // Only the first book's verse map is checked. A null map sends the whole combined list
            // to getVersesByBookId before readData.
            if (fullBookList.get(0).getVerseMap()!=null){
                readData();
            }
            else{
                // Verses are not loaded yet, fetch them before reading the rest of the data
                new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoadingView();
                            }
                        });
                    }

                    @Override
                    protected Boolean doInBackground(Void... params) {
                        // The Boolean result is not checked in onPostExecute, so readData runs
                        // whether or not verse loading succeeded.
                        return mInternalDatabase.mBibleVerseCP.getVersesByBookId(fullBookList);
                    }

                    @Override
                    protected void onPostExecute(Boolean success) {
                        super.onPostExecute(success);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingView();
                                readData();
                            }
                        });
                    }
                }.execute();
            }
        }
    }


    /**
     * Reads all home data on a background thread and returns it in a HashMap keyed by string
     * names. The UI step then builds the banner pager and the four rows. It runs once from
     * loadBookList and again after a successful large download.
     */
    private void readData(){
        new AsyncTask<Void, HashMap,HashMap>(){
            @Override
            public void onPreExecute(){
                showLoadingView();
            }

            @Override
            public HashMap doInBackground(Void... params){
                Log.i("initstart","startmaintransaction");
                HashMap map = new HashMap();
                // All reads are grouped in one transaction, which is committed before the update
                // count is written to preferences.
                mInternalDatabase.beginTransaction();
                // The badge count combines downloadable books and magazines. The magazine download
                // path later overwrites UPDATE_COUNT with a magazines-only count.
                mCount = mInternalDatabase.mBibleBookCP.getAllDownloadableBookCount() + mInternalDatabase.mMagazineCP.getAllDownloadableMagazinesCount();

                Scripture scripture = mInternalDatabase.mBasicDataCP.getHomeScripture();
                List<Banner> bannerList = mInternalDatabase.mBasicDataCP.getAllBanners();
                // Magazine and video rows are limited to 5 items each by the argument passed here.
                List<Magazine> magazineList = mInternalDatabase.mMagazineCP.getAllMagazinesWithCategories(5);
                List<Video> videoList = mInternalDatabase.mVideoCP.getAllVideos(5);
                List<Integer> mostViewList = mInternalDatabase.mBibleBookCP.getMostViewBook();
                List<Integer> recommendList = mInternalDatabase.mBibleBookCP.getRecommendBook();
                mBookList = mInternalDatabase.mBibleBookCP.getAllBook();
                mVideoSourceList = mInternalDatabase.mBasicDataCP.getAllVideoSourceCategory();
                mInternalDatabase.setTransactionSuccessful();
                mInternalDatabase.endTransaction();
                // Written before the UI step, so onResume and other screens can read the same
                // count.
                new BibleSharedPreferences(MainActivity.this).setPreferenceIntValue("com.bible.android.storage.UPDATE_COUNT", mCount);
                Log.i("initstart","done");
                map.put("scripture",scripture);
                map.put("bannerList",bannerList);
                map.put("magazineList",magazineList);
                map.put("videoList",videoList);
                map.put("recommendList",recommendList);
                map.put("mostviewList",mostViewList);

                return map;
            }
            @Override
            public void onPostExecute(final HashMap map){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingView();
                        // The map keys must match those used in doInBackground, because the casts
                        // here depend on them.
                        initViewPager((List<Banner>) map.get("bannerList"),(Scripture)map.get("scripture"));
                        // The old and new book rows reuse the containers with ids
                        // view_recommend_pager_container and view_mostview_pager_container.
                        initView(mOldBookList, R.id.view_recommend_pager_container, R.string.main_old, 0, 0);
                        initView(mNewBookList, R.id.view_mostview_pager_container, R.string.main_new, 0, 0);
                        // viewType 1 selects magazine cells and 2 selects video cells. Passing 8
                        // (View.GONE) hides these rows' separators.
                        initView((List<Magazine>) map.get("magazineList"), R.id.view_magazine_pager_container, R.string.main_magazine, 1, 8);
                        initView((List<Video>) map.get("videoList"), R.id.view_video_pager_container, R.string.main_video, 2, 8);
                        setMenuAlertText((mCount > 9) ? "9+" : mCount + "", new BibleSharedPreferences(MainActivity.this).getPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY") && mCount > 0);

                        // bundle is non-null whenever isDownloadHuge is true, because init sets
                        // the flag only from these extras.
                        Bundle bundle = MainActivity.this.getIntent().getExtras();
                        if (isDownloadHuge) {
                            // Each pending list falls back to an empty list when its key is
                            // absent, so updateResources always receives three non-null lists.
                            final List<CheckUpdateResponse.Magazine> magazineList = bundle.containsKey("SPLASH_DOWNLOAD_MAGAZINE")
                                    ? (List<CheckUpdateResponse.Magazine>) MainActivity.this.getIntent().getExtras().getSerializable("SPLASH_DOWNLOAD_MAGAZINE")
                                    : new ArrayList<CheckUpdateResponse.Magazine>();
                            final List<sda.chinese.bible.commentary_light_version.storage.pojo.Video> videoList = bundle.containsKey("SPLASH_DOWNLOAD_VIDEO")
                                    ? (List<sda.chinese.bible.commentary_light_version.storage.pojo.Video>) MainActivity.this.getIntent().getExtras().getSerializable("SPLASH_DOWNLOAD_VIDEO")
                                    : new ArrayList<sda.chinese.bible.commentary_light_version.storage.pojo.Video>();
                            final List<CheckBookUpdateResponse.Book> egwList = bundle.containsKey("SPLASH_DOWNLOAD_EGW")
                                    ? (List<CheckBookUpdateResponse.Book>) MainActivity.this.getIntent().getExtras().getSerializable("SPLASH_DOWNLOAD_EGW")
                                    : new ArrayList<CheckBookUpdateResponse.Book>();
                            // The dialog offers cancel and two update buttons. The update buttons
                            // differ only in the server location they choose before calling
                            // bibleDialogClickEvent.
                            final BibleDialog bibleDialog = new BibleDialog(MainActivity.this);
                            bibleDialog.setContentView(R.layout.view_download_resource_dialog);

                            bibleDialog
                                    .findViewById(R.id.cancel_button_fl)
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (bibleDialog.isShowing()) {
                                                bibleDialog.dismiss();
                                            }
                                            // Cancel dismisses the dialog without downloading.
                                            // isDownloadHuge stays true, so a later readData would
                                            // offer the dialog again.
                                            hideDecorView();
                                        }
                                    });
                            bibleDialog
                                    .findViewById(R.id.update_button_fl)
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // setLocationInChina(false) is paired with storing
                                            // true, which init turns back into
                                            // setLocationInChina(false) on the next start.
                                            GeoUtils.setLocationInChina(false);
                                            new BibleSharedPreferences(MainActivity.this).setPreferenceBooleanValue("com.bible.android.storage.SERVER_LOCATION", true);
                                            bibleDialogClickEvent(bibleDialog,magazineList, videoList, egwList);
                                        }
                                    });
                            bibleDialog
                                    .findViewById(R.id.update_button_chinese_fl)
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The opposite pairing: storing false makes init call
                                            // setLocationInChina(true) on the next start.
                                            GeoUtils.setLocationInChina(true);
                                            new BibleSharedPreferences(MainActivity.this).setPreferenceBooleanValue("com.bible.android.storage.SERVER_LOCATION", false);
                                            bibleDialogClickEvent(bibleDialog,magazineList, videoList, egwList);
                                        }
                                    });
                            bibleDialog.show();
                        }
                    }
                });
            }
        }.execute();
    }

    /**
     * Dismisses the dialog, shows a determinate pie progress HUD and hands the three pending lists
     * to CheckUpdateUtil.updateResources. On success the download flag is cleared and readData
     * rebuilds the screen with the new content.
     */
    private void bibleDialogClickEvent(final BibleDialog bibleDialog, List<CheckUpdateResponse.Magazine> magazineList, List<sda.chinese.bible.commentary_light_version.storage.pojo.Video> videoList, List<CheckBookUpdateResponse.Book> egwList){
        bibleDialog.dismiss();
        hideDecorView();
        KProgressHUD kProgressHUD = showKProgressHub(KProgressHUD.Style.PIE_DETERMINATE);
        final KProgressHUD progressBar = kProgressHUD.show();
        new CheckUpdateUtil()
                .updateResources(magazineList, videoList, egwList, MainActivity.this, mInternalDatabase, new CheckUpdateUtil.OnCheckUpdateListener() {
                    // Running percentage kept across onUpdate calls for this one update run.
                    float progress = 0;
                    @Override
                    public void onSuccess(boolean isNewDate){

                        MainActivity.this.hideLoadingView();
                        isDownloadHuge = false;
                        readData();
                    }
                    @Override
                    public void onFailure() {
                        MainActivity.this.hideLoadingView();
                    }

                    @Override
                    public void onUpdate(int startSec, int totalSec) {
                        // Each call adds startSec*100/totalSec: startSec 1 of totalSec 4 adds 25,
                        // and Math.ceil rounds the shown value up. The division is done in float,
                        // so a totalSec of 0 yields infinity or NaN instead of an exception.
                        progress += (float) (startSec * 100) / totalSec;
                        // The HUD is updated through runOnUiThread, so it changes on the UI thread
                        // whichever thread calls onUpdate.
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress((int) Math.ceil(progress));
                                Log.i("progress",(int) Math.ceil(progress)+"");
                            }
                        });
                    }
                });
    }

    /**
     * Sets up the banner pager with its dot indicator, one page per stored banner.
     */
    private void initViewPager(List<Banner> banners, Scripture scripture){
        // The scripture argument is stored in the adapter together with the banners.
        ViewPager mainViewPage = (ViewPager) findViewById(R.id.main_scripture_vp);
        TabLayout scriptureDot = (TabLayout) findMainViewById(R.id.main_scripture_dots_tl);
        // With autoRefresh true, the dot indicator follows later adapter changes as well as page
        // swipes.
        scriptureDot.setupWithViewPager(mainViewPage, true);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter();
        mainPagerAdapter.setBanners(banners, scripture);
        mainViewPage.setAdapter(mainPagerAdapter);
        mainViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is disabled while the pager is dragging or settling and
                // re-enabled when idle, so horizontal swipes are not read as refresh gestures.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
                }
            }
        });
        // Lower the fling distance so that short swipes change the page
        try {
            Field mScroller;
            // Reflection on ViewPager's private mFlingDistance field. If the field is missing or
            // inaccessible, the error is only printed and the pager keeps its default distance.
            mScroller = ViewPager.class.getDeclaredField("mFlingDistance");
            mScroller.setAccessible(true);
            mScroller.set(mainViewPage, 20);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one horizontal row: it shows the header, sets the separator, titles it with stringId,
     * fills the RecyclerView with a MainPagerRecyclerAdapter and wires the "more" link. viewType
     * 0, 1 or 2 picks both the cell layout and the screen "more" opens. visibility goes straight
     * to setVisibility.
     */
    private void initView(final List recommendedList, int containerId, int stringId, int viewType, int visibility) {
        findMainViewById(containerId).findViewById(R.id.pager_container_header_fl).setVisibility(View.VISIBLE);
        findMainViewById(containerId).findViewById(R.id.pager_separator).setVisibility(visibility);
        RecyclerView pagerContainer = (RecyclerView) findMainViewById(containerId).findViewById(R.id.pager_container_rv);
        TypeFaceTextView mTftvv = (TypeFaceTextView) findMainViewById(containerId).findViewById(R.id.pager_container_tftvv);
        mTftvv.setText(getString(stringId));
        final LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        final MainPagerRecyclerAdapter mainPagerRecyclerAdapter = new MainPagerRecyclerAdapter();
        // Copied into a final local so the anonymous click listener can switch on it.
        final int type = viewType;
        mainPagerRecyclerAdapter.setList(recommendedList, type);
        pagerContainer.setAdapter(mainPagerRecyclerAdapter);
        pagerContainer.setLayoutManager(llm);
        findMainViewById(containerId).findViewById(R.id.pager_more_tftv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                switch (type) {
                    case 0: // book
                        Intent bookIntent = new Intent(MainActivity.this, BookActivity.class);
                        // For book rows, "more" opens BookActivity at the row's first book. With
                        // an empty list it starts without a book id.
                        if (!recommendedList.isEmpty()) bookIntent.putExtra("bible_book_id", ((Book) recommendedList.get(0)).getId());
                        startActivity(bookIntent);
                        break;
                    case 1: // magazine
                        Intent magazineIntent = new Intent(MainActivity.this, MagazineActivity.class);
                        // The magazine target gets an empty bundle. Only the video case adds
                        // MAGAZINE_VIDEO_TAB_TAG, and both cases open MagazineActivity.
                        magazineIntent.putExtras(bundle);
                        startActivity(magazineIntent);
                        break;
                    case 2: // video
                        Intent videoIntent = new Intent(MainActivity.this, MagazineActivity.class);
                        bundle.putInt("MAGAZINE_VIDEO_TAB_TAG", 0);
                        videoIntent.putExtras(bundle);
                        startActivity(videoIntent);
                        break;
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.menu_bar_button:
                triggerOnOffMenu();
                break;
            case R.id.menu_more_button:
                startActivity(new Intent(this,SearchActivity.class));
                break;
        }
    }

    /**
     * One page per stored banner, showing its image; a tap opens its link. getCount gives 0 while
     * banners is null.
     */
    private class MainPagerAdapter extends PagerAdapter {
        private Scripture mScripture;
        private List<Banner> banners;

        /**
         * Replacing the list and notifying lets the attached pager and dot indicator redraw with
         * the new count.
         */
        public void setBanners(List<Banner> banners,Scripture scripture) {
            this.banners = banners;
            mScripture = scripture;
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            if (banners == null) {
                return 0;
            }
            else {
                return banners.size();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return view == (View) object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View bannerView = View.inflate(MainActivity.this, R.layout.view_banner, null);
            ImageView bibleBanner = (ImageView) bannerView.findViewById(R.id.bible_banner_container);
            // The image is loaded by BibleImageFile from the banner's URL into the page's
            // ImageView.
            BibleImageFile.loadBitmap(MainActivity.this, banners.get(position).getImgUrl(), bibleBanner);
            bibleBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appending "" turns a null link into the string "null" rather than passing
                    // null to Uri.parse. The tap then starts an ACTION_VIEW intent for it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banners.get(position).getLink() + "")));
                }
            });
            container.addView(bannerView);
            return bannerView;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Every row uses one adapter instance per list, and all its cells share the single type set by
     * setList. getItemViewType therefore returns the field for every position, and
     * onCreateViewHolder picks the layout from it: 1 magazine, 2 video, anything else book.
     */
    private class MainPagerRecyclerAdapter extends BaseCoverRecyclerAdapter {
        private List mList;
        private int mViewType;
        public void setList(List list, int viewType) {
            mList = list;
            mViewType = viewType;
            notifyDataSetChanged();
        }
        @Override
        public int getItemViewType(int position) {
            return mViewType;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder mainRecyclerViewHolder = null;
            if (mViewType == 1) {
                View mainRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_frontmagazine, parent, false);
                mainRecyclerViewHolder = new BookListViewHolder(mainRecyclerView);
            } else if (mViewType == 2) {
                View mainRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_frontvideo, parent, false);
                mainRecyclerViewHolder = new BookListViewHolder(mainRecyclerView);
            } else {
                View mainRecyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_frontbook, parent, false);
                mainRecyclerViewHolder = new BookListViewHolder(mainRecyclerView);
            }
            return mainRecyclerViewHolder;
        }
        @Override
        public int getItemCount() {
            // A null list shows an empty row instead of failing.
            return (mList == null) ? 0 : mList.size();
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            BookListViewHolder mainViewHolder = (BookListViewHolder) holder;
            if (mList != null) {
                switch (mViewType) {
                    case 0: // book
                        // Null entries receive no text or click listener.
                        if (mList.get(position) != null) {
                            final Book book = (Book) mList.get(position);
                            mainViewHolder.mTypeFaceTextView.setText(book.getName(Locale.getDefault()));
                            // The background is the first drawable in the array that
                            // Converter.CatIdxToDraRes returns for the book's sub-category index.
                            mainViewHolder.mFrameLayout.setBackgroundResource(Converter.CatIdxToDraRes(book.getSubCategoryIndex())[0]);
                            mainViewHolder.mFrameLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    // The tapped book's id goes under the same "bible_book_id" key
                                    // the row's "more" link uses.
                                    bundle.putInt("bible_book_id", book.getId());
                                    Intent book = new Intent(MainActivity.this, BookActivity.class);
                                    book.putExtras(bundle);

                                    startActivity(book);
                                }
                            });
                        }
                        break;
                    case 1: // magazine
                        if (mList.get(position) != null) {
                            final Magazine magazine = (Magazine) mList.get(position);
                            mainViewHolder.mTypeFaceTextView.setText("");
                            // Magazine cells have no caption. The cover is sized to one fifth of
                            // the window height.
                            BibleImageFile.loadBitmapH(MainActivity.this, magazine.getThumbnailUrl(), mainViewHolder.mFrameLayout, Converter.WindowHeight(MainActivity.this) / 5);
                            mainViewHolder.mContainerFrameLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A magazine already marked downloaded opens directly.
                                    // Otherwise its PDF is fetched first, with a pie progress HUD.
                                    if (magazine.isDownloaded()){
                                        transitMagazineDetail(magazine);
                                    }
                                    else{
                                        hideDecorView();
                                        final KProgressHUD kProgressHUD = showKProgressHub(KProgressHUD.Style.PIE_DETERMINATE).show();
                                        new AsyncTask<Void, Integer, Boolean>() {
                                            @Override
                                            protected Boolean doInBackground(Void... params) {
                                                int len = 0;
                                                double currentLen = 0.0;
                                                double totalLen = 0.0;
                                                FileOutputStream fos = null;
                                                InputStream is = null;
                                                // This name is also what transitMagazineDetail
                                                // passes as MAGAZINE_DETAIL_LIST_TAG, so the detail
                                                // screen opens the file written here.
                                                String fileName = "bible_magazine_pdf_" + magazine.getId();
                                                try{
                                                    if (new File(fileName).exists()){
                                                        Log.w("file exists", fileName);
                                                        return true;
                                                    }
                                                    // MODE_WORLD_READABLE is rejected with a
                                                    // SecurityException from Android N on, so private
                                                    // mode is used on N and later.
                                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                                        fos = openFileOutput(fileName, Context.MODE_WORLD_READABLE);
                                                    }
                                                    else{
                                                        fos = openFileOutput(fileName, Context.MODE_PRIVATE);
                                                    }

                                                    // The magazine's PDF path is relative and is
                                                    // appended to BibleApi.BASE_URL.
                                                    String filePath = BibleApi.BASE_URL + magazine.getPdfUrl();
                                                    URL mUrl = new URL(filePath);
                                                    HttpURLConnection conn = (HttpURLConnection)  mUrl.openConnection();
                                                    conn.setRequestMethod("GET");
                                                    conn.setDoOutput(false);
                                                    conn.connect();
                                                    // getContentLength returns -1 when the server sends
                                                    // no length. The percentages are then negative, and
                                                    // onProgressUpdate closes the HUD.
                                                    totalLen = conn.getContentLength();
                                                    is = conn.getInputStream();

                                                    byte[] buffer = new byte[1024];
                                                    // Copies 1 KB chunks until read returns 0 or -1,
                                                    // publishing a rounded-up percentage after each. For
                                                    // example, 2048 of 4096 bytes publishes 50.
                                                    while( (len = is.read(buffer)) > 0 ) {
                                                        fos.write(buffer,0,len);
                                                        currentLen += len;
                                                        publishProgress( (int) Math.ceil(100.0 * currentLen / totalLen));
                                                    }
                                                    fos.close();
                                                    return true;
                                                } catch (FileNotFoundException fnfe) {
                                                    fnfe.printStackTrace();
                                                } catch (IOException ioe) {
                                                    ioe.printStackTrace();
                                                }
                                                // Reached only after a FileNotFoundException or
                                                // IOException. onPostExecute then dismisses the HUD
                                                // and stops.
                                                return false;
                                            }
                                            @Override
                                            public void onPreExecute(){
                                            }

                                            @Override
                                            protected void onProgressUpdate(final Integer... values){
                                                super.onProgressUpdate(values);
                                                if (MainActivity.this == null){
                                                    return;
                                                }
                                                MainActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Values from 0 to 100 move the pie. Anything
                                                        // outside that range, as produced by an unknown
                                                        // content length, dismisses the HUD while the copy
                                                        // continues.
                                                        if (values[0] >= 0 && values[0] <= 100) {
                                                            kProgressHUD.setProgress(values[0]);
                                                        } else {
                                                            kProgressHUD.dismiss();
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onPostExecute(Boolean success){
                                                // A failed download only closes the HUD. The
                                                // magazine stays not downloaded, so the next tap
                                                // tries again.
                                                if (!success) {
                                                    kProgressHUD.dismiss();
                                                    return;
                                                }
                                                // The magazine is marked downloaded and opened only
                                                // when the download succeeded and the database
                                                // insert reports true.
                                                if (MainActivity.this.addMagazineDownloaded(magazine.getId())) {
                                                    magazine.setIsDownloaded(true);
                                                    if (MainActivity.this != null){
                                                        hideDecorView();
                                                        // getDownloadableMagazineCount returns -1 when the
                                                        // database is null, and in that case neither the
                                                        // badge nor UPDATE_COUNT is changed.
                                                        int tempCount = MainActivity.this.getDownloadableMagazineCount();
                                                        if (tempCount != -1){
                                                            MainActivity.this.refreshMenuAlert(tempCount);
                                                            new BibleSharedPreferences(MainActivity.this).setPreferenceIntValue("com.bible.android.storage.UPDATE_COUNT", tempCount);
                                                        }
                                                    }
                                                    // Opens the detail screen for the magazine just
                                                    // recorded as downloaded.
                                                    MainActivity.this.transitMagazineDetail(magazine);
                                                }
                                            }
                                        }.execute();
                                    }
                                }
                            });
                        }
                        break;
                    case 2: // video
                        if (mList.get(position) != null) {
                            final Video video = (Video) mList.get(position);
                            mainViewHolder.mTypeFaceTextView.setText("");
                            // Video cells also have no caption and use the same one-fifth-height
                            // cover.
                            BibleImageFile.loadBitmapH(MainActivity.this, video.getThumbnailUrl(), mainViewHolder.mFrameLayout, Converter.WindowHeight(MainActivity.this) / 5);
                            mainViewHolder.mContainerFrameLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Taps do nothing until readData has loaded the source
                                    // categories, because the dialog titles are looked up in that
                                    // list.
                                    if (mVideoSourceList != null && !mVideoSourceList.isEmpty()){
                                        final BibleDialog bibleDialog = new BibleDialog(MainActivity.this, R.style.BibleDialogTheme);
                                        // The dialog is 95% of the window width, takes its height
                                        // from the activity window's attributes and sits at the
                                        // bottom.
                                        bibleDialog.getWindow().setLayout((int)((double) Converter.WindowWidth(MainActivity.this) * 0.95), MainActivity.this.getWindow().getAttributes().height);
                                        bibleDialog.getWindow().setGravity(Gravity.BOTTOM);
                                        bibleDialog.setContentView(R.layout.view_video_select_dialog);
                                        // With two or more links and a non-empty second link, a
                                        // two-choice dialog opens the chosen link through
                                        // ACTION_VIEW. If the second link is empty, the first link
                                        // plays in VideoActivity instead.
                                        if (video.getVideo_links().size() > 1){
                                            if (video.getVideo_links().get(1).getLink() != null && !video.getVideo_links().get(1).getLink().isEmpty()){
                                                ((TextView) bibleDialog.findViewById(R.id.first_video_textview)).setText(MainActivity.this.getString(R.string.video_source_title, Converter.VideoCategoryTitle(mVideoSourceList, video.getVideo_links().get(0).getCategoryItemId())));
                                                ((TextView) bibleDialog.findViewById(R.id.second_video_textview)).setText(MainActivity.this.getString(R.string.video_source_title, Converter.VideoCategoryTitle(mVideoSourceList, video.getVideo_links().get(1).getCategoryItemId())));
                                                bibleDialog.findViewById(R.id.first_video_container).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(video.getVideo_links().get(0).getLink() + ""));
                                                        startActivity(videoIntent);
                                                        bibleDialog.dismiss();
                                                    }
                                                });
                                                bibleDialog.findViewById(R.id.second_video_container).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(video.getVideo_links().get(1).getLink() + ""));
                                                        startActivity(videoIntent);
                                                        bibleDialog.dismiss();
                                                    }
                                                });
                                                bibleDialog.show();
                                            }
                                            else if (video.getVideo_links().get(0).getLink() != null && !video.getVideo_links().get(0).getLink().isEmpty()){
                                                Intent videoIntent = new Intent(MainActivity.this, VideoActivity.class);
                                                Bundle videoBundle = new Bundle();
                                                videoBundle.putString("videoPath", video.getVideo_links().get(0).getLink());
                                                // videoSource is passed as the fixed value 2
                                                // together with the first link's path.
                                                videoBundle.putInt("videoSource", 2);
                                                videoIntent.putExtras(videoBundle);
                                                startActivity(videoIntent);
                                            }
                                        }
                                        else if (video.getVideo_links().get(0).getLink() != null && !video.getVideo_links().get(0).getLink().isEmpty()){
                                            Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(video.getVideo_links().get(0).getLink()+""));
                                            startActivity(videoIntent);
                                        }
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        }
    }

    /**
     * Returns whatever addMagazineDownload reports. The download task marks and opens the magazine
     * only when this is true.
     */
    public boolean addMagazineDownloaded(final int magazineId) {
        return mInternalDatabase.mMagazineCP.addMagazineDownload(magazineId);
    }

    /**
     * Applies the same "9+" cap and UPDATE_NOTIFY rule as the badge set in onResume and readData.
     */
    public void refreshMenuAlert(int updateCount) {
        setMenuAlert((updateCount > 9) ? "9+" : updateCount + "",
                new BibleSharedPreferences(this).getPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY") && updateCount > 0);
    }

    /**
     * Returns -1 as a marker when the database is not open, and callers skip the update on -1.
     */
    public int getDownloadableMagazineCount() {
        if (mInternalDatabase != null) {
            return mInternalDatabase.mMagazineCP.getAllDownloadableMagazinesCount();
        }
        return -1;
    }

    /**
     * Does nothing for a null magazine. Otherwise it passes the local file name, id, PDF path and
     * default-locale title to MagazineDetailActivity.
     */
    private void transitMagazineDetail(final Magazine magazine){
        if (magazine != null) {
            Bundle bundle = new Bundle();
            bundle.putString("MAGAZINE_DETAIL_LIST_TAG", "bible_magazine_pdf_" + magazine.getId());
            bundle.putInt("MAGAZINE_DETAIL_ID_TAG", magazine.getId());
            bundle.putString("MAGAZINE_DETAIL_URL_TAG", magazine.getPdfUrl());
            bundle.putString("MAGAZINE_DETAIL_NAME_TAG", magazine.getTitle(Locale.getDefault()));
            Intent magazineIntent = new Intent(MainActivity.this, MagazineDetailActivity.class);
            magazineIntent.putExtras(bundle);
            startActivity(magazineIntent);
        }
    }


}
