/*
 * Drives one book's reading screen, a five-page pager of chapter picker, verses, maps, summary and
 * information, filled from the local database through GlobalVariable. Start-up runs initModel,
 * which reads the intent extras; then loadCategory and postLoadCatgory find the book in the two
 * category groups and call init on the UI thread to build the views and adapter. A chapter tap
 * goes through loadBook, which runs a chapter load and a whole-book load side by side. Each
 * success replaces the shared mBibleBook and hands it to the fragments through listener callbacks.
 * downloadBible fetches a book's files over Retrofit, stores PDFs and map images, then writes the
 * book into SQLite, while onClick serves the option menu.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Response;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.BibleCategory;
import sda.chinese.bible.commentary_light_version.entity.Translate;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.entity.verses.Dictionary;
import sda.chinese.bible.commentary_light_version.fragment.BibleChapterFragment;
import sda.chinese.bible.commentary_light_version.fragment.BibleMapFragment;
import sda.chinese.bible.commentary_light_version.fragment.BibleVerseFragment;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.Constant;
import sda.chinese.bible.commentary_light_version.storage.GlobalVariable;
import sda.chinese.bible.commentary_light_version.storage.pojo.BibleBookResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.BibleVersion;
import sda.chinese.bible.commentary_light_version.storage.pojo.body.BibleBook;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.storage.schema.BibleApi;
import sda.chinese.bible.commentary_light_version.util.BibleAnimation;
import sda.chinese.bible.commentary_light_version.util.BibleImageFile;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.util.ShareUtil;
import sda.chinese.bible.commentary_light_version.view.BaseCoverRecyclerAdapter;
import sda.chinese.bible.commentary_light_version.view.BibleDialog;
import sda.chinese.bible.commentary_light_version.view.BibleVersionDialog;
import sda.chinese.bible.commentary_light_version.view.BibleViewPager;
import sda.chinese.bible.commentary_light_version.view.CustomSwitchCompat;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

/**
 * Holds the loaded book, its category lists and the pager; the view and adapter fields stay null
 * until init runs, so methods that can be reached earlier check them for null.
 */
public class BookActivity extends MenuActivity {

    /**
     * Opened in initModel and closed in onDestroy; shared by the load, bookmark and download
     * paths, while addBookCollection opens its own instance instead.
     */
    private InternalDatabase mInternalDatabase;
    /**
     * Created in initModel before either loadCategory call; loadCategory and loadBook do nothing
     * while it is null.
     */
    private GlobalVariable mGlobalVariable;

    /**
     * Category groups from GlobalVariable; index 0 sets isNew to true and index 1 to false, and
     * initDetailPagerAdapter reads both, so the list needs at least two entries.
     */
    private List<BibleCategory> mBibleCategoryList;
    /**
     * Chapter numbers 1..chapterNum of the book postLoadCatgory found, handed to the chapter page.
     */
    private List<Integer> mChapterList;
    /**
     * Current book, replaced by postLoadCatgory and by each success of the chapter and book loads
     * in loadBook, whichever finishes last; setBibleMenu and getItem dereference it without a null
     * check.
     */
    private Book mBibleBook;

    private BibleViewPager viewPager;
    private TabLayout mTabLayout;
    private DetailPagerAdapter detailPagerAdapter;

    private ImageView mCollectionIV;
    private ImageView mBookmarkIV;

    /**
     * False until loadBook runs; the tab touch listeners read it on every touch, so while it is
     * false the tabs ignore taps.
     */
    private boolean isBookLoaded;
    /**
     * True when the book was found in category 0, false for category 1; picks which group fills
     * the chapter page.
     */
    private boolean isNew;

    /**
     * Only the empty-share branch of onClick creates it; addBookVerseSqlite reuses it for the
     * download-done notice when it is not null.
     */
    private BibleDialog mBibleDialog;

    /**
     * 1-based chapter from the intent or from the verse lookup; 0 means none was given.
     */
    private int verserFragmentChapterPosition;
    /**
     * Verse from the intent; a nonzero value makes initModel open that verse after loading.
     */
    private int verserFragmentVersePosition;

    /**
     * Font seek bar value; the verse text size is this value plus 14.
     */
    private int mProgress;
    /**
     * Id of the book shown on the chapter page, used for collections and as the base of the global
     * chapter number; -1 until a book is found.
     */
    private int mCollectionBookId=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMenuFragmentState(102);
        // The layout must be added before init looks up its views through findMainViewById.
        addMainContent(R.layout.activity_detail);
        setDrawerScrollable();
        initOptionMenu(new boolean[]{false, true, true, true, true, true, true, true,false,true,true});
        // initModel starts the asynchronous category load; the views are wired only once that
        // finishes, in init.
        initModel();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initModel() {
        // Opened before any load so the category and verse lookups below can query it.
        mInternalDatabase = new InternalDatabase(this).open();
        isBookLoaded = false;
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle; bible_book_from, when present, replaces the default title text.
        if(getIntent().getExtras().containsKey("bible_book_from")){
            setMenuButtonText(getIntent().getExtras().getString("bible_book_from"), true);
        }else{
            setMenuButtonText(getString(R.string.detail_page_title), true);
        }
        // Stays 0 if no book id is passed; in that case only a verse id can supply the book.
        int book_id=0;
        if(getIntent().getExtras().containsKey("bible_book_id")){
            book_id = getIntent().getExtras().getInt("bible_book_id");
        }
        if(getIntent().getExtras().containsKey("bible_chapter_position")){
            verserFragmentChapterPosition=getIntent().getExtras().getInt("bible_chapter_position");
        }
        if(getIntent().getExtras().containsKey("bible_verse_position")){
            verserFragmentVersePosition=getIntent().getExtras().getInt("bible_verse_position");
        }

        mGlobalVariable = new GlobalVariable();
        // A verse id without a chapter is resolved through the database: the lookup returns book
        // id, chapter index and verse, and the chapter is shifted by one to the 1-based positions
        // pagerLoadBook expects.
        if(verserFragmentVersePosition!=0){
            if(verserFragmentChapterPosition==0){
                int[] resultBook=mInternalDatabase.mBibleVerseCP.getBookByVerseId(verserFragmentVersePosition);
                book_id=resultBook[0];
                verserFragmentChapterPosition=resultBook[1]+1;
                verserFragmentVersePosition=resultBook[2];
                Log.i("scripture",""+verserFragmentVersePosition);
            }
            // Copied into a final local so the anonymous listener can capture it.
            final int bookid=book_id;
            // Once the book is found, init builds the pager and pagerLoadBook then loads the
            // chapter and opens it at the verse. Example: chapter 3, verse 5 gives
            // pagerLoadBook(book, 3, 4, true), which ends in setChapterPosition(2, 4).
            loadCategory(book_id, new OnBookLoadListener() {
                @Override
                public void onLoaded() {
                    init();
                    if(detailPagerAdapter!=null){
                        detailPagerAdapter.pagerLoadBook(bookid,verserFragmentChapterPosition,verserFragmentVersePosition-1,true);
                    }
                }
            });
        }else{
            loadCategory(book_id, new OnBookLoadListener() {
                @Override
                public void onLoaded() {
                    init();
                }
            });
        }
    }

    /**
     * Linear search of list for key; returns the display key of the first match, or an empty
     * string when key is absent, which leaves blank text inside the title brackets.
     */
    private String getDisplayBibleVersionKey(String key,List<BibleVersion> list){

        for(BibleVersion version:list){
            if(version.getKey().equals(key)){
                return version.getDisplayKey();
            }
        }
        return "";
    }

    /**
     * Builds the title as book name plus version in brackets, or, with the MENU_TRANSLATE_KEY
     * switch on, book name plus primary and second version; needs mBibleBook to be set.
     */
    private void setBibleMenu() {
        BibleSharedPreferences preferences = new BibleSharedPreferences(this);
        String bibleVersion = preferences.getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE", Constant.BIBLE_CONTENT_VERSION_DEFAULT);
        String bibleVersion_second = preferences.getPreferenceStringValue("com.bible.android.storage.BIBLE_SECOND_LOCALE", "en_nasb");

        // The list defaults to the TC set and switches to the CN set only if the stored key
        // appears there, so a key in neither set is still looked up in TC and shows empty.
        List<BibleVersion> versionList = Constant.BIBLE_CONTENT_VERSION_TC;
        for(BibleVersion version:Constant.BIBLE_CONTENT_VERSION_CN){
            if(version.getKey().equals(bibleVersion)){
                versionList = Constant.BIBLE_CONTENT_VERSION_CN;
            }
        }
        // BIBLE_LOCALE_EN is handled differently in the two branches: side-by-side mode resets the
        // primary to the default version and clears the flag, single mode shows the second version
        // key instead.
        boolean bibleLoc_en = preferences.getPreferenceBooleanValue("com.bible.android.storage.BIBLE_LOCALE_EN", false);
        if (getMenuFragmentSwitchState("com.bible.android.storage.MENU_TRANSLATE_KEY", 114)) {
            if (bibleLoc_en) {
                bibleVersion = Constant.BIBLE_CONTENT_VERSION_DEFAULT;
                versionList = Constant.BIBLE_CONTENT_VERSION_TC;
                for(BibleVersion version:Constant.BIBLE_CONTENT_VERSION_CN){
                    if(version.getKey().equals(bibleVersion)){
                        versionList = Constant.BIBLE_CONTENT_VERSION_CN;
                    }
                }
            }
            // Cleared in side-by-side mode even when it was already false.
            preferences.setPreferenceBooleanValue("com.bible.android.storage.BIBLE_LOCALE_EN", false);
            setMenuTitle(mBibleBook.getName(Locale.getDefault()) + " (" + getDisplayBibleVersionKey(bibleVersion,versionList)
                    + ", " + getDisplayBibleVersionKey(bibleVersion_second,Constant.BIBLE_CONTENT_VERSION_EN) + ")");
        } else {
            if (bibleLoc_en) {
                bibleVersion =preferences.getPreferenceStringValue("com.bible.android.storage.BIBLE_SECOND_LOCALE", "en_nasb");
            }
            // A key found in the EN list switches to it; otherwise the CN or TC choice made above
            // stays.
            for(BibleVersion version:Constant.BIBLE_CONTENT_VERSION_EN){
                if(version.getKey().equals(bibleVersion)){
                    versionList = Constant.BIBLE_CONTENT_VERSION_EN;
                }
            }
            setMenuTitle(mBibleBook.getName(Locale.getDefault()) + " (" + getDisplayBibleVersionKey(bibleVersion,versionList) + ")");
        }
    }

    /**
     * Builds views and the pager once the book is known; it runs from the load listener on the UI
     * thread, so nothing it creates exists before then.
     */
    private void init() {
        setMenuButtonIcon(R.drawable.btn_back);
        activateMenuTitleClickable();
        setBibleMenu();

        final BibleSharedPreferences bibleSharedPreferences = new BibleSharedPreferences(this);
        // Read once here and then updated live by the seek bar listener below.
        mProgress = bibleSharedPreferences.getPreferenceIntValue("com.bible.android.storage.FONT_SIZE_KEY");
        mCollectionIV = (ImageView) findViewById(R.id.detail_collection_iv);
        mBookmarkIV = (ImageView) findViewById(R.id.detail_bookmark_iv);
        mCollectionIV.bringToFront();
        mTabLayout = (TabLayout) findMainViewById(R.id.detail_tablayout);
        viewPager = (BibleViewPager) findMainViewById(R.id.detail_viewpager);
        // The adapter is created before initDetailPagerAdapter so setList has a target; the
        // earlier call in postLoadCatgory found it null and did nothing.
        detailPagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        // Keeps one page on each side alive; FragmentPagerAdapter calls getItem only for pages not
        // yet created, so the fragment fields stay null until their page is first built.
        viewPager.setOffscreenPageLimit(1);
        initDetailPagerAdapter();
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(detailPagerAdapter);
        // Two-way link: pager moves update the selected tab, and the tab listener below moves the
        // pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Touch blocking must be installed after setupWithViewPager, since the tab views exist
        // only from then on.
        if (!isBookLoaded) {
            switchTabLayoutTocuh();
        }
        // With both positions known, the verse page opens at once with the values as passed;
        // initModel's listener then also calls pagerLoadBook, which reloads with the verse reduced
        // by one.
        if(verserFragmentChapterPosition!=0&&verserFragmentVersePosition!=0){
            detailPagerAdapter.scrollToVerse(verserFragmentChapterPosition,verserFragmentVersePosition);
        }
        // The size is applied and saved only when the finger lifts, not on every step. Example:
        // progress 4 sets text size 18 and stores 4.
        setSeekBarChangedListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (detailPagerAdapter != null) {
                    detailPagerAdapter.setVerseFragmentTextSize(mProgress);
                    bibleSharedPreferences.setPreferenceIntValue("com.bible.android.storage.FONT_SIZE_KEY", mProgress);
                }
            }
        }, mProgress);
    }

    // Tabs swallow touches until a book has been loaded
    private void switchTabLayoutTocuh() {

        // Relies on the TabLayout's first child being the strip that holds one view per tab.
        if (mTabLayout != null) {
            ViewGroup tabStrip = (ViewGroup) mTabLayout.getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);
                // Each call replaces the listener; the flag is read at touch time and returning
                // true consumes the event, so taps pass through only once isBookLoaded is true.
                tabView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return !isBookLoaded;
                    }
                });
            }
        }
    }

    /**
     * Gives the adapter the book's own group for the chapter page and a full list of group 0
     * followed by group 1.
     */
    private void initDetailPagerAdapter() {
        if (mBibleCategoryList != null) {
            // isNew true selects group 0, false selects group 1.
            List<Book> categotyList = mBibleCategoryList.get(isNew?0:1).getBookList();
            List<Book> fullList = new ArrayList<>();
            for (Book book : mBibleCategoryList.get(0).getBookList()) {
                fullList.add(book);
            }
            for (Book book : mBibleCategoryList.get(1).getBookList()) {
                fullList.add(book);
            }
            if (detailPagerAdapter != null) {
                detailPagerAdapter.setList(categotyList, mChapterList,fullList);
            }
        }
    }

    /**
     * Guarded because callers can run before init sets viewPager.
     */
    private void scrollToPosition(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Collects the distinct dictionary ids as strings and passes them with the full list to the
     * verse provider; returns false without writing when the database is null or the list is null
     * or empty. Example: ids 7, 7, 9 give ids '7' and '9' with the three-entry list.
     */
    public boolean appendDictionaries(List<Dictionary> dictionaryList) {
        if (mInternalDatabase != null) {
            List<String> idList = new ArrayList();
            if (dictionaryList != null && !dictionaryList.isEmpty()) {
                for (Dictionary dictionary : dictionaryList) {
                    // contains on a list keeps the first of each duplicate id; cost grows with the
                    // square of the list size.
                    if (!idList.contains("" + dictionary.getId())) {
                        idList.add("" + dictionary.getId());
                    }
                }
            }
            if (!idList.isEmpty()) {
                return mInternalDatabase.mBibleVerseCP.addDictionaryDefWord(idList, dictionaryList);
            }
        }
        return false;
    }

    /**
     * Returns an empty map rather than null when the database is not set, so callers can iterate
     * the result.
     */
    public HashMap appendChainedVerses(List<String> idList) {
        if (mInternalDatabase != null) {
            return mInternalDatabase.mBibleVerseCP.readToVerses(idList);
        }
        return new HashMap();
    }

    // Loads the bible categories, then the book with the given id
    public void loadCategory(final int id, final OnBookLoadListener onBookLoadListener) {
        // The category list is cached in GlobalVariable; only when it is null does a database load
        // start, and postLoadCatgory then runs from its success callback.
        if (mGlobalVariable != null) {
            mBibleCategoryList = mGlobalVariable.getBibleCategoryList();
            if (mBibleCategoryList == null) {
                mGlobalVariable.initBibleCategory(mInternalDatabase, new InternalDataAccessListener() {
                    @Override
                    public boolean onSuccess(Object object) {
                        mBibleCategoryList = (List<BibleCategory>) object;
                        postLoadCatgory(id, onBookLoadListener);
                        return true;
                    }

                    @Override
                    public void onLoad() {

                    }

                    // On error the listener is never called, so init does not run and the pager
                    // stays unbuilt.
                    @Override
                    public boolean onError(String message) {
                        return false;
                    }
                });
            } else {
                postLoadCatgory(id, onBookLoadListener);
            }
        }
    }

    /**
     * Looks for the id in category 0, then category 1; if both hold it the category 1 match wins
     * because it is checked last. If neither does, mBibleBook keeps its prior value, and when that
     * is null the listener never fires.
     */
    private void postLoadCatgory(int id, final OnBookLoadListener onBookLoadListener) {
        if (mBibleCategoryList.get(0).getBook(id)!=null) {
            mBibleBook = mBibleCategoryList.get(0).getBook(id);
            isNew = true;
        }
        if (mBibleCategoryList.get(1).getBook(id)!=null) {
            mBibleBook = mBibleCategoryList.get(1).getBook(id);
            isNew = false;
        }

        if (mBibleBook != null) {
            mCollectionBookId = mBibleBook.getId();
            // Chapter numbers start at 1: a book with 5 chapters gives 1, 2, 3, 4, 5.
            mChapterList = new ArrayList<>();
            for (int i = 1; i <= mBibleBook.getChapterNum(); i++) {
                mChapterList.add(i);
            }
            // Posted to the UI thread since this can run from the database callback; on the first
            // load initDetailPagerAdapter finds no adapter yet, and init fills it itself before
            // the loading view is hidden.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initDetailPagerAdapter();
                    onBookLoadListener.onLoaded();
                    hideLoadingView();
                }
            });

        }
    }

    public void setNonScrollable(boolean isTrue) {
        setGroupScrollable(isTrue);
    }

    /**
     * Loads a chapter and its whole book in parallel, with mBibleDCId as the book id and id as the
     * chapter counted across books. onChapterLoadListener runs after the chapter load and
     * onBookLoadListener after the book load, both on the UI thread, each after mBibleBook has
     * been replaced with that load's result.
     */
    public void loadBook(final int mBibleDCId, final int id,
                         final OnBookLoadListener onBookLoadListener,
                         final OnBookLoadListener onChapterLoadListener) {
        // Set before the touch listeners are reinstalled, so tab taps pass through from now on.
        isBookLoaded = true;
        switchTabLayoutTocuh();
        if (mGlobalVariable != null) {
            // The four switches keyed MENU_REMARK_KEY, MENU_RELEVANCE_KEY, MENU_DICTIONARY_KEY and
            // MENU_DOT_KEY are read at call time and passed to the chapter load.
            boolean[] flags = {
                    getMenuFragmentSwitchState("com.bible.android.storage.MENU_REMARK_KEY", 110),
                    getMenuFragmentSwitchState("com.bible.android.storage.MENU_RELEVANCE_KEY", 111),
                    getMenuFragmentSwitchState("com.bible.android.storage.MENU_DICTIONARY_KEY", 112),
                    getMenuFragmentSwitchState("com.bible.android.storage.MENU_DOT_KEY", 113)
            };
            // The last argument is the progress HUD, already shown before the load starts.
            mGlobalVariable.initBibleChapterBook(this,mInternalDatabase, mBibleDCId, id, flags, new InternalDataAccessListener() {
                @Override
                public void onLoad() {
                    Log.i("startload","startchapter");
                }

                @Override
                public boolean onSuccess(final Object object) {
                    BookActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingView();
                            Log.i("startload","endchapter");
                            // A null chapter result hides the loader and stops; mBibleBook, the
                            // listener and the page switch are all skipped.
                            if (object == null) {
                                Log.i("chapter_id",  "null object");
                                return;
                            }
                            mBibleBook = (Book) object;
                            onChapterLoadListener.onLoaded();
                            // Moves to the verse page after the chapter listener has filled it.
                            viewPager.setCurrentItem(1);
                        }
                    });
                    return true;
                }

                @Override
                public boolean onError(String message) {
                    // Only the loader is hidden; no listener runs, so the fragments keep their
                    // previous content.
                    hideLoadingView();
                    return false;
                }
            }, showKProgressHub(KProgressHUD.Style.PIE_DETERMINATE).show());

            // The whole-book load starts from a background task and runs alongside the chapter
            // load; its listener may fire before or after the chapter listener.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {

                    mGlobalVariable.initBibleBook(mInternalDatabase, BookActivity.this, mBibleDCId, new InternalDataAccessListener() {
                        @Override
                        public void onLoad() {
                            Log.i("startload","startbook");
                        }
                        @Override
                        public boolean onSuccess(final Object object2) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.i("startload","endbook");
                                    mBibleBook = (Book) object2;
                                    onBookLoadListener.onLoaded();
                                }
                            });
                            return true;
                        }

                        @Override
                        public boolean onError(String message) {
                            return false;
                        }
                    });
                    return null;
                }
            }.execute();
        }
    }

    /**
     * Asks the API for a book's files, saves them in a background task and then stores the book in
     * SQLite; a failed call only prints the stack trace, and a null body ends silently.
     */
    public void downloadBible(final int bibleBookId, int version) {
        // The request body carries the book id, the version and two empty lists.
        Call<BibleBookResponse> mOkHttpResponseCall = BibleApi.retrofit.create(BibleApi.class)
                .getBibleBook(
                        new BibleBook(bibleBookId, version, new ArrayList<>(), new ArrayList<>())
                );
        mOkHttpResponseCall.enqueue(new retrofit2.Callback<BibleBookResponse>() {
            @Override
            public void onResponse(Call<BibleBookResponse> call, final Response<BibleBookResponse> response) {
                final BibleBookResponse bibleBookResponse = response.body();
                if (bibleBookResponse == null) {
                    return;
                }

                new AsyncTask<Void, Boolean, Boolean>() {
                    @Override
                    protected void onPreExecute() {
                    }

                    @Override
                    protected Boolean doInBackground(Void... integers) {
                        // Each &= still runs the save on its right, so one failure does not skip
                        // the later files; isSuccess only records that something failed.
                        boolean isSuccess = true;
                        // Summary files are saved under names ending in the book id; for example
                        // book_id 12 gives bible_book_summary_cn_pdf_12 and
                        // bible_book_summary_tc_pdf_12.
                        isSuccess &= BibleImageFile.savePdf(BookActivity.this,BibleApi.BASE_URL+bibleBookResponse.summary_pdf.getCn(),"bible_book_summary_cn_pdf_"+bibleBookResponse.book_id);
                        isSuccess &= BibleImageFile.savePdf(BookActivity.this,BibleApi.BASE_URL+bibleBookResponse.summary_pdf.getTw(),"bible_book_summary_tc_pdf_"+bibleBookResponse.book_id);
                        // summary_pdf_bg points at the saved names only when both summary saves
                        // succeeded; otherwise it keeps what the response held.
                        if(isSuccess){
                            bibleBookResponse.summary_pdf_bg=new Translate("bible_book_summary_tc_pdf_"+bibleBookResponse.book_id,"bible_book_summary_cn_pdf_"+bibleBookResponse.book_id);
                        }
                        // Each information PDF gets cn and tc copies; bg_url is set to the local
                        // name whether or not that save worked, and each result is folded into
                        // isSuccess.
                        for(int i=0;i<bibleBookResponse.information_pdfs.size();i++){
                            boolean small=BibleImageFile.savePdf(BookActivity.this,BibleApi.BASE_URL+bibleBookResponse.information_pdfs.get(i).cn.url,"bible_book_information_cn_pdf_"+bibleBookResponse.information_pdfs.get(i).id);
                            bibleBookResponse.information_pdfs.get(i).cn.bg_url="bible_book_information_cn_pdf_"+bibleBookResponse.information_pdfs.get(i).id;
                            isSuccess &=small;
                            small=BibleImageFile.savePdf(BookActivity.this,BibleApi.BASE_URL+bibleBookResponse.information_pdfs.get(i).tc.url,"bible_book_information_tc_pdf_"+bibleBookResponse.information_pdfs.get(i).id);
                            bibleBookResponse.information_pdfs.get(i).tc.bg_url="bible_book_information_tc_pdf_"+bibleBookResponse.information_pdfs.get(i).id;
                            isSuccess &=small;
                        }

                        // Map images are fetched synchronously through Glide's get() on this
                        // background thread, stored as bible_book_map_image_ plus the image id,
                        // and bg_url is set to that name.
                        for(int i=0;i<bibleBookResponse.map_images.size();i++){
                            try{
                                Bitmap bitmap = Glide.with(BookActivity.this)
                                        .load(BibleApi.BASE_URL+bibleBookResponse.map_images.get(i).url)
                                        .asBitmap()
                                        .into(-1, -1)
                                        .get();
                                isSuccess &= BibleImageFile.saveBitmap(BookActivity.this,bitmap,"bible_book_map_image_"+bibleBookResponse.map_images.get(i).id);
                                bibleBookResponse.map_images.get(i).bg_url="bible_book_map_image_"+bibleBookResponse.map_images.get(i).id;
                                if(!bitmap.isRecycled()&&isSuccess){
                                    bitmap.recycle();
                                }
                            }catch (ExecutionException e){
                                e.printStackTrace();
                            }catch (InterruptedException e){
                                e.printStackTrace();
                            }
                        }
                        return isSuccess;
                    }

                    @Override
                    protected void onPostExecute(Boolean isSucess) {
                        // The database write runs whatever isSuccess was; the flag affects only
                        // summary_pdf_bg.
                        addBookVerseSqlite(bibleBookResponse);
                    }
                }.execute();
            }

            @Override
            public void onFailure(Call<BibleBookResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Writes the downloaded book through the verse provider on a background thread, then on the UI
     * thread reuses mBibleDialog to announce the download.
     */
    private void addBookVerseSqlite(final BibleBookResponse bibleBookResponse) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                // Reopens the shared database if it has been closed since initModel.
                if (!mInternalDatabase.isOpen()) {
                    mInternalDatabase.open();
                }
                mInternalDatabase.mBibleVerseCP.addBook(bibleBookResponse);
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                // With no dialog, nothing is shown and mBibleBook is not marked as downloaded.
                if (mBibleDialog != null) {
                    if (mBibleDialog.isShowing()) {
                        mBibleDialog.dismiss();
                    }
                    ((TypeFaceTextView) mBibleDialog.findViewById(R.id.bible_ncb_tftv)).setText(getString(R.string.bible_downloaded_statement, mBibleBook.getName(Locale.getDefault())));
                    ((TypeFaceTextView) mBibleDialog.findViewById(R.id.download_button_tftv)).setText(getString(R.string.done));
                    // The dialog is dismissed, given the book name and a done label, then shown
                    // again.
                    mBibleDialog.show();
                    mBibleBook.setIsDownloaded(true);
                }
            }
        }.execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Routes option-menu and menu-bar clicks after the base class has handled them.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        boolean isAdd = false;
        // Collects the text to send; it stays empty when the current page has nothing, which
        // suppresses every send below.
        String msg="";
        switch (view.getId()) {
            case R.id.menu_bar_button:
                onBackPressed();
                break;
            // Tapping the title opens DetailActivity and finishes this screen, so back does not
            // return here.
            case R.id.menu_bar_title:
                startActivity(new Intent(this, DetailActivity.class));
                finish();
                break;
            // After a version is picked, the title is rebuilt and the current book reloads from
            // chapter 1 without jumping to a chapter, so the verse content refreshes in place.
            case R.id.option_menu_version:
                BibleVersionDialog dialog = new BibleVersionDialog(this, getMenuFragmentSwitchState("com.bible.android.storage.MENU_TRANSLATE_KEY", 114), new BibleVersionDialog.OnClickUIInterface() {
                    @Override
                    public void onCompleted() {
                        setBibleMenu();
                        if(detailPagerAdapter!=null){
                            // pagerLoadBook counts the global chapter from mCollectionBookId, not
                            // from the id passed here.
                            detailPagerAdapter.pagerLoadBook(mBibleBook.getId(),1,1,false);
                        }
                        disableContentSwitch(); //disable the bible content switch, because content will be reload
                    }
                });
                dialog.getWindow().setLayout(-2, -2);
                dialog.show();
                break;
            case R.id.option_menu_collection:
                addBookCollection();
                break;
            // Bookmarks every selected verse against the current book; |= does not short-circuit,
            // so each verse is written, and the icon animates if at least one add returned true.
            case R.id.option_menu_bookmark: {
                isAdd=false;
                if(detailPagerAdapter!=null&&detailPagerAdapter.verseFragment!=null&&mInternalDatabase!=null){
                    for(Integer id:detailPagerAdapter.verseFragment.getSelectedVerseList()){
                        isAdd|=mInternalDatabase.mBookmarkCP.addBookmark(id,mBibleBook.getId());
                    }
                }

                if (isAdd) {
                    BibleAnimation.instagramEffectAnimator(mBookmarkIV);
                }
            }
            break;
            case R.id.option_menu_share:
            case R.id.option_menu_copy:
            case R.id.option_menu_fb_share:
                if(viewPager!=null){
                    // The message depends on the visible page: 1 verses, 2 map, 3 summary, 4
                    // information; page 0 and any other leave it empty.
                    switch (viewPager.getCurrentItem()){
                        case 1:
                            BibleSharedPreferences  sharedPreferences=new BibleSharedPreferences(this);
                            // Only the presence of the MENU_REMARK_KEY preference is checked, not
                            // its value, to pick the text with commentary.
                            if(sharedPreferences.containPreference("com.bible.android.storage.MENU_REMARK_KEY")){
                                msg=detailPagerAdapter.verseFragment.getShareContentCommentary();
                            }else{
                                msg=detailPagerAdapter.verseFragment.getShareContent();
                            }
                            // With nothing selected a dialog says there is nothing to share
                            // instead of sending; this is also the dialog addBookVerseSqlite later
                            // reuses.
                            if(msg.isEmpty()){
                                mBibleDialog = new BibleDialog(this);
                                mBibleDialog.setContentView(R.layout.view_download_dialog);
                                ((TypeFaceTextView) mBibleDialog.findViewById(R.id.bible_ncb_tftv)).setText(getString(R.string.bible_share_empty_statement));
                                ((TypeFaceTextView) mBibleDialog.findViewById(R.id.download_button_tftv)).setText(getString(R.string.confirm));
                                mBibleDialog.findViewById(R.id.download_button_fl).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mBibleDialog.dismiss();
                                        hideDecorView();
                                    }
                                });
                                mBibleDialog.show();
                                hideDecorView();
                            }
                            break;
                        case 2:
                            if(detailPagerAdapter!=null&&detailPagerAdapter.bibleMapFragment!=null){
                                msg=getString(R.string.share_map_subtitle, mBibleBook.getName(Locale.getDefault()),detailPagerAdapter.bibleMapFragment.getMapTitle());
                                msg=msg+ System.getProperty("line.separator")+getString(R.string.download)+": ";
                                // The link is the site address plus the fragment's current link
                                // with the /uploads segment removed, for example
                                // /uploads/maps/a.jpg becomes /maps/a.jpg.
                                msg=msg+ "https://www.bible-commentary.example"+ detailPagerAdapter.bibleMapFragment.getCurrentLink().replace("/uploads","");
                            }
                            break;
                        // The subtitle and download label are added even when the summary fragment
                        // does not exist yet, so the message is then sent without a link.
                        case 3:
                            msg=getString(R.string.share_summary_subtitle, mBibleBook.getName(Locale.getDefault()));
                            msg=msg + '\n'+getString(R.string.download)+": ";
                            if(detailPagerAdapter!=null&&detailPagerAdapter.bibleSummaryFragment!=null){
                                msg=msg+ "https://www.bible-commentary.example"+ detailPagerAdapter.bibleSummaryFragment.getCurrentLink().replace("/uploads","");
                            }
                            break;
                        case 4:
                            msg=getString(R.string.share_information_subtitle, mBibleBook.getName(Locale.getDefault()));
                            msg=msg + '\n'+getString(R.string.download)+": ";
                            if(detailPagerAdapter!=null&&detailPagerAdapter.bibleInformationFragment!=null){
                                msg=msg+ "https://www.bible-commentary.example"+ detailPagerAdapter.bibleInformationFragment.getCurrentLink().replace("/uploads","");
                            }
                            break;
                        default:
                            break;
                    }
                    // Copy works only from the verse page and does nothing elsewhere, while the
                    // two share actions send whatever message was built.
                    if(!msg.isEmpty()){
                        if (view.getId() == R.id.option_menu_copy) {
                            if(viewPager.getCurrentItem()==1){
                                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("", msg);
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
                            }
                        } else if (view.getId() == R.id.option_menu_fb_share) {
                            ShareUtil.shareFBContent(this,msg);
                        } else {
                            ShareUtil.shareContent(this,ShareUtil.getShareTitle(this),msg);
                        }
                    }

                }
                break;
            case R.id.option_menu_selectall:
                if(detailPagerAdapter!=null&&detailPagerAdapter.verseFragment!=null){
                    detailPagerAdapter.verseFragment.selectAllVerse();
                }
                break;
            case R.id.option_menu_unselect_all:
                if(detailPagerAdapter!=null&&detailPagerAdapter.verseFragment!=null){
                    detailPagerAdapter.verseFragment.unselectAllVerse();
                }
                break;
        }
    }

    /**
     * Adds the current book to collections once: skipped when no book is loaded, when the id is
     * still -1 or when it is already collected; the icon recolors and animates only on a new add.
     */
    private void addBookCollection() {
        if (mBibleBook != null) {
            // A separate database instance that shadows the field, opened and closed within this
            // call.
            InternalDatabase mInternalDatabase = new InternalDatabase(this).open();
            if (mCollectionBookId != -1 && !mInternalDatabase.mCollectionCP.hasBookCollection(mCollectionBookId)) {
                mInternalDatabase.mCollectionCP.addCollection(-1, mCollectionBookId);
                BibleAnimation.changeVectorDrawableColor(R.color.vector_button_clicked, mCollectionIV, this);
                BibleAnimation.instagramEffectAnimator(mCollectionIV);
            }
            mInternalDatabase.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies night mode to the verse page on every resume; before init the adapter is null
        // and this is skipped.
        if (detailPagerAdapter != null) {
            detailPagerAdapter.setNightMode();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the references and closes the database opened in initModel, after the book,
        // chapter and download tasks still queued.
        mBibleBook = null;
        mBibleCategoryList = null;
        mInternalDatabase.closeAfterQueuedTasks();
        super.onDestroy();
    }

    /**
     * Completion callback for category, book and chapter loads; this class always calls it on the
     * UI thread.
     */
    public interface OnBookLoadListener {
        void onLoaded();
    }

    /**
     * Serves the five fixed pages and keeps references to the fragments it creates so the activity
     * can reach them; it also listens to the content switches to refresh the verse page.
     */
    private class DetailPagerAdapter extends FragmentPagerAdapter implements CustomSwitchCompat.OnSwitchCheckedChangeListener {

        /**
         * Fragment references are set in getItem and stay null until that page is first built.
         */
        private BibleChapterFragment fragment;
        private BibleVerseFragment verseFragment;
        private BibleMapFragment bibleMapFragment, bibleSummaryFragment, bibleInformationFragment;
        /**
         * mList holds the books of the current group for the chapter page, mIntList the chapter
         * numbers shown there, and mFullBookList both groups for the verse page.
         */
        private List mList;
        private List mFullBookList;
        private List mIntList;
        /**
         * Book last chosen on the chapter page; chapter taps load this book.
         */
        private int mCurrentBookId;

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Replaces the lists and asks the pager to refresh; fragments already created keep the
         * lists they were given.
         */
        public void setList(List<Book> list, List<Integer> intList,List<Book> fullbooklist) {
            this.mList = list;
            this.mIntList = intList;
            this.mFullBookList=fullbooklist;
            this.notifyDataSetChanged();
        }

        public void setVerseFragmentTextSize(int size) {
            if (verseFragment != null) {
                // The text size is the seek bar value plus 14, so 0 gives 14.
                verseFragment.setContentRATextSize(size + 14);
            }
        }

        public void setNightMode() {
            if (verseFragment != null) {
                verseFragment.setNightMode();
            }
        }
        /**
         * Loads book bookId and 1-based chapter c_id through loadBook; with loadChapter it then
         * places the verse page at chapter c_id-1 and verse v_id, otherwise it only refreshes the
         * chapter content.
         */
        public void pagerLoadBook(final int bookId, final int c_id, final int v_id, final boolean loadChapter){
            // Chapter id counted across all books preceding the current one
            int id=0;
            // Only the first mCollectionBookId-1 entries are added: with mCollectionBookId 3 and
            // entries 50 and 40 at indexes 0 and 1, id becomes 90, and c_id 2 gives 92; a value of
            // 1 or -1 adds nothing.
            for(int i=0;i<mCollectionBookId;i++){
                if(i+1<mCollectionBookId){
                    id+=Constant.BIBLE_CHAPTER_ARRAYLIST.get(i);
                }
            }
            id+=c_id;
            loadBook( bookId, id, new OnBookLoadListener() {
                @Override
                public void onLoaded() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // getActivity() is checked so a fragment not attached to the activity
                            // is left alone.
                            if (verseFragment != null&&verseFragment.getActivity()!=null) {
                                verseFragment.setBook(mBibleBook);
                                if(loadChapter){
                                    verseFragment.setChapterPosition(c_id-1,v_id);
                                }else{
                                    verseFragment.notifyChapterContent();
                                }
                            }
                        }
                    });
                }
            }, new OnBookLoadListener() {
                @Override
                public void onLoaded() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(verseFragment!=null){
                                // Element 2 of the array from Converter.CatIdxToDraRes themes the
                                // verse page; element 1 is used on the chapter page.
                                int parentBookResId = Converter.CatIdxToDraRes(mBibleBook.getSubCategoryIndex())[2];
                                verseFragment.setThemeRes(parentBookResId);
                                verseFragment.setBook(mBibleBook);
                                verseFragment.setFullBookList(mFullBookList);
                            }
                            if(bibleMapFragment!=null){
                                bibleMapFragment.setBitmapList(BookActivity.this,mBibleBook.getMapImageList(),false);
                            }
                            if(bibleSummaryFragment!=null){
                                bibleSummaryFragment.setPdfRender(BibleImageFile.getPdfRenderer(BookActivity.this,mBibleBook.getSummaryBg(Locale.getDefault())),mBibleBook.getSummaryBg(Locale.getDefault()),mBibleBook.getSummary(Locale.getDefault()));
                            }
                            if(bibleInformationFragment!=null){
                                bibleInformationFragment.setBitmapList(BookActivity.this,mBibleBook.getInformationPdfList(),true);
                            }
                            // Ends on the verse page once every fragment that exists has the new
                            // book.
                            scrollToPosition(1);
                        }
                    });
                }
            });
        }

        /**
         * Opens the verse page and, if it has been built, positions it with c_id and v_id exactly
         * as given, unlike pagerLoadBook, which subtracts one from the chapter.
         */
        public void scrollToVerse(final int c_id, final int v_id){
            scrollToPosition(1);

            if(verseFragment!=null){
                int parentBookResId = Converter.CatIdxToDraRes(mBibleBook.getSubCategoryIndex())[2];
                verseFragment.setThemeRes(parentBookResId);
                verseFragment.setBook(mBibleBook);
                verseFragment.setFullBookList(mFullBookList);
                verseFragment.setChapterPosition(c_id,v_id);
            }
        }

        /**
         * Finds a book by id in the current group only; returns null for books of the other group
         * or before setList has run.
         */
        private Book listedBook(int mBookSortId) {
            if (mList != null) {
                for (Object o : mList) {
                    Book book = (Book) o;
                    if (book.getId() == mBookSortId) {
                        return book;
                    }
                }
            }
            return null;
        }

        /**
         * Builds each page once; FragmentPagerAdapter keeps the result, so a page is not rebuilt
         * when the lists change.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Pages 0 to 4 all read mBibleBook, so it must be set before the pager asks
                    // for any page.
                    mCurrentBookId = mBibleBook.getId();
                    int subCatResId = Converter.CatIdxToDraRes(mBibleBook.getSubCategoryIndex())[1];
                    fragment = new BibleChapterFragment();
                    fragment.setBookList(mList, mIntList, subCatResId, mBibleBook.getId(),isNew);
                    fragment.initBookList(mCurrentBookId);
                    // Picking a book on the chapter page changes the title, the chapter grid and
                    // the ids, but loads nothing until a chapter is tapped.
                    fragment.setOnBibleCoverClickListener(new BaseCoverRecyclerAdapter.BibleCoverClickListener() {
                        @Override
                        public void onClick(int id, RecyclerView.ViewHolder holder) {
                            // Ignores ids that are not in the current group.
                            Book book = listedBook(id);
                            if (book == null) {
                                return;
                            }
                            setMenuTitle(book.getName(Locale.getDefault()));
                            // A book with 3 chapters gives a chapter grid of 1, 2, 3.
                            mIntList = new ArrayList<>();
                            for (int i = 1; i <= book.getChapterNum(); i++) {
                                mIntList.add(i);
                            }
                            fragment.initBookList(id);
                            int subCatResId = Converter.CatIdxToDraRes(book.getSubCategoryIndex())[1];
                            fragment.initChapterGrid(mIntList, subCatResId);
                            // Both ids move together so the chapter tap and the collection button
                            // refer to the picked book.
                            mCurrentBookId = id;
                            mCollectionBookId=id;
                        }
                    });
                    fragment.setOnBibleChapterCoverClickListener(new BaseCoverRecyclerAdapter.BibleCoverClickListener() {
                        @Override
                        public void onClick(final int id, RecyclerView.ViewHolder holder) {
                            // Same global chapter count as in pagerLoadBook: the chapter counts of
                            // the books before mCollectionBookId plus the tapped chapter id.
                            int chapterId=0;
                            for(int i=0;i<mCollectionBookId;i++){
                                if(i+1<mCollectionBookId){
                                    chapterId+=Constant.BIBLE_CHAPTER_ARRAYLIST.get(i);
                                }
                            }
                            chapterId+=id;
                            Log.i("chapter_id",""+chapterId);
                            loadBook(mCurrentBookId, chapterId, new OnBookLoadListener() {
                                @Override
                                public void onLoaded() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A chapter tap opens at its first verse, position
                                            // id-1 with verse 0.
                                            if (verseFragment != null&&verseFragment.getActivity()!=null) {
                                                verseFragment.setBook(mBibleBook);
                                                verseFragment.setChapterPosition(id - 1,0);
                                            }
                                        }
                                    });
                                }
                            }, new OnBookLoadListener() {
                                @Override
                                public void onLoaded() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(verseFragment!=null){
                                                int parentBookResId = Converter.CatIdxToDraRes(mBibleBook.getSubCategoryIndex())[2];
                                                verseFragment.setThemeRes(parentBookResId);
                                                verseFragment.setBook(mBibleBook);
                                                verseFragment.setFullBookList(mFullBookList);
                                                verseFragment.setChapterPosition(id - 1,0);
                                            }
                                            if(bibleMapFragment!=null){
                                                bibleMapFragment.setBitmapList(BookActivity.this,mBibleBook.getMapImageList(),false);
                                            }
                                            if(bibleSummaryFragment!=null){
                                                bibleSummaryFragment.setPdfRender(BibleImageFile.getPdfRenderer(BookActivity.this,mBibleBook.getSummaryBg(Locale.getDefault())),mBibleBook.getSummaryBg(Locale.getDefault()),mBibleBook.getSummary(Locale.getDefault()));
                                            }
                                            if(bibleInformationFragment!=null){
                                                bibleInformationFragment.setBitmapList(BookActivity.this,mBibleBook.getInformationPdfList(),true);
                                            }
                                            scrollToPosition(1);
                                        }
                                    });
                                }
                            });
                        }
                    });
                    return fragment;
                // The verse page gets the book, theme, full book list and current font size;
                // registering this adapter as the switch listener makes later switch changes
                // refresh it.
                case 1:
                    int parentBookResId = Converter.CatIdxToDraRes(mBibleBook.getSubCategoryIndex())[2];
                    verseFragment = new BibleVerseFragment();
                    verseFragment.setThemeRes(parentBookResId);
                    verseFragment.setBook(mBibleBook);
                    verseFragment.setFullBookList(mFullBookList);
                    verseFragment.setContentRATextSize(mProgress + 14);
                    setOnSwitchCheckedChangeListener(this);
                    return verseFragment;
                // Maps use setBitmapList with false; the information page uses the same fragment
                // class with true.
                case 2:
                    bibleMapFragment = new BibleMapFragment();
                    bibleMapFragment.setBitmapList(BookActivity.this,mBibleBook.getMapImageList(),false);
                    return bibleMapFragment;
                // The summary page uses the same fragment class without a title, with a PDF
                // renderer built from the locale's saved summary file name.
                case 3:
                    bibleSummaryFragment = new BibleMapFragment();
                    bibleSummaryFragment.setTitleOn(false);
                    bibleSummaryFragment.setPdfRender(BibleImageFile.getPdfRenderer(BookActivity.this,mBibleBook.getSummaryBg(Locale.getDefault())),mBibleBook.getSummaryBg(Locale.getDefault()),mBibleBook.getSummary(Locale.getDefault()));
                    return bibleSummaryFragment;
                case 4:
                    bibleInformationFragment = new BibleMapFragment();
                    bibleInformationFragment.setBitmapList(BookActivity.this,mBibleBook.getInformationPdfList(),true);
                    return bibleInformationFragment;
                // Not reached while getCount returns 5.
                default:
                    return new BibleMapFragment();
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.book_chapter_title);
                case 1:
                    return getString(R.string.book_verse_title);
                case 2:
                    return getString(R.string.book_map_title);
                case 3:
                    return getString(R.string.book_summary_title);
                case 4:
                    return getString(R.string.book_information_title);
                default:
                    return "";
            }
        }

        /**
         * The arguments are ignored: all five switch states are read again and the title is
         * rebuilt, and nothing happens until the verse page exists.
         */
        @Override
        public void onCheckedChanged(boolean isChecked, String key, int id) {
            if (verseFragment != null) {
                verseFragment.setVerseContentFlag(
                        getMenuFragmentSwitchState("com.bible.android.storage.MENU_REMARK_KEY", 110),
                        getMenuFragmentSwitchState("com.bible.android.storage.MENU_RELEVANCE_KEY", 111),
                        getMenuFragmentSwitchState("com.bible.android.storage.MENU_DICTIONARY_KEY", 112),
                        getMenuFragmentSwitchState("com.bible.android.storage.MENU_DOT_KEY", 113),
                        getMenuFragmentSwitchState("com.bible.android.storage.MENU_TRANSLATE_KEY", 114)
                );
                setBibleMenu();
            }
        }

        /**
         * Must match the cases in getItem and getPageTitle.
         */
        @Override
        public int getCount() {
            return 5;
        }
    }
}
