/*
 * Searches the Bible verses or the downloaded magazines and videos stored in the internal
 * database, then shows the matches in a scrolling list. onCreate builds the menu shell and calls
 * initModel, which reads the search options from the launching Intent's extras. initModel then
 * runs one background task that fills mList and, for magazine searches, mVideoCategoryList. When
 * that task finishes, init attaches UpdateCoverRecyclerAdapter, which binds each row according to
 * the runtime type of its item. The database opened in initModel is closed either in onDestroy or
 * in the task's onCancelled, depending on whether the search is still running.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.BibleCategory;
import sda.chinese.bible.commentary_light_version.entity.Magazine;
import sda.chinese.bible.commentary_light_version.entity.Video;
import sda.chinese.bible.commentary_light_version.entity.VideoCategory;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.entity.verses.SearchVerse;
import sda.chinese.bible.commentary_light_version.entity.verses.Verse;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.GlobalVariable;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.storage.schema.BibleApi;
import sda.chinese.bible.commentary_light_version.util.BibleImageFile;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.util.ShareUtil;
import sda.chinese.bible.commentary_light_version.view.BibleDialog;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

/**
 * Screen built on MenuActivity's menu frame. It also listens for clicks so the menu bar button can
 * act as a back button.
 */
public class SearchDetailActivity extends MenuActivity implements View.OnClickListener {

    /**
     * Filled in doInBackground with either SearchVerse rows from the verse search or Magazine
     * objects followed by Video objects. It stays null until the task ends, and the adapter treats
     * null as an empty list.
     */
    private List mList; // verses, or magazines and videos
    /**
     * Video source categories, loaded only in magazine mode, used to turn each video link's
     * category item id into a label.
     */
    private List<VideoCategory> mVideoCategoryList;

    /**
     * Opened in initModel and shared by the search task and the download task. It is set to null
     * once closed, which the download callback checks before writing to it.
     */
    private InternalDatabase mInternalDatabase;
    /**
     * Kept so that onDestroy can tell whether the search is still running and cancel it instead of
     * closing the database under it.
     */
    private AsyncTask<Void, Void, Boolean> mSearchTask;
    /**
     * Testament-level category list from GlobalVariable. Indexes 0 and 1 are looked up to find a
     * verse's book for the row banner.
     */
    private List<BibleCategory> mBibleCategory;
    /**
     * Passed straight to getSearchVerse. Its default is false when the extra is absent.
     */
    private boolean withReference;

    private String mSearchWord;
    private String mLocale;
    /**
     * Book range handed to the verse search. Both stay 0 unless the extras provide "search_begin"
     * and "search_end", or "search_selected".
     */
    private int mBegin, mEnd;
    /**
     * Chooses the branch in doInBackground: false searches verses, true searches magazines and
     * videos.
     */
    private boolean isMagazine;

    private Book mBook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Menu state code handed to MenuActivity before the content layout is added.
        setMenuFragmentState(108);
        addMainContent(R.layout.activity_search_result);

        hideMenuMoreButton();
        setMenuButtonIcon(R.drawable.btn_meun);
        setMenuTitle(getString(R.string.searching_page_title));

        // Must run after addMainContent, because the search task's completion calls init, which
        // looks up views inside the added layout.
        initModel();
    }

    @Override
    public void onDestroy(){
        // A running or pending task still needs the database, so it is only cancelled here. A
        // finished task, or none at all, lets the database be closed right away.
        if (mSearchTask != null && mSearchTask.getStatus() != AsyncTask.Status.FINISHED) {
            // The database is closed in onCancelled, once the search is done with it.
            mSearchTask.cancel(false);
        } else {
            mInternalDatabase.close();
            mInternalDatabase = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The menu button's icon was swapped in onCreate, so here it returns to the previous
        // screen instead of opening the menu.
        if(v.getId() == R.id.menu_bar_button){
            onBackPressed();
        }
    }

    /**
     * Opens the database, reads the search parameters, then starts the search. The adapter is not
     * created until the search completes, so rows never read a half-filled list.
     */
    private void initModel(){
        mInternalDatabase = new InternalDatabase(this).open();
        mBibleCategory = GlobalVariable.newInstance().getBibleCategoryList();

        // With no extras, mSearchWord and mLocale stay null and the range stays 0 to 0.
        if (getIntent().getExtras() != null){
            Bundle b = getIntent().getExtras();

            if (b.containsKey("search_input")) mSearchWord = b.getString("search_input");
            if (b.containsKey("search_begin")) mBegin = b.getInt("search_begin");
            if (b.containsKey("search_end")) mEnd = b.getInt("search_end");
            // Checked after the begin and end keys, so a selected value overrides both. For
            // example, begin 1, end 66 and selected 5 give a range of 5 to 5.
            if (b.containsKey("search_selected")) {
                mBegin = b.getInt("search_selected");
                mEnd = b.getInt("search_selected");
            }
            if (b.containsKey("search_withreference")) withReference = b.getBoolean("search_withreference");
            if (b.containsKey("search_magazine")) isMagazine = b.getBoolean("search_magazine");
            if (b.containsKey("search_locale")) mLocale = b.getString("search_locale");
        }

        // get list data
        mSearchTask = new AsyncTask<Void, Void, Boolean>(){

            // Runs on the UI thread before doInBackground. The runOnUiThread wrapper therefore
            // runs showLoadingView immediately.
            @Override
            protected void onPreExecute(){
                super.onPreExecute();
                SearchDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingView();
                    }
                });
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                // Verse search: the word, book range, reference flag and locale all go to the
                // verse provider in one query.
                if (!isMagazine){
                    mList = mInternalDatabase.mBibleVerseCP.getSearchVerse(mSearchWord, mBegin, mEnd,withReference, mLocale);
                }
                else {
                    // Magazine mode builds one combined list: magazines first, then videos
                    // appended in place. getItemViewType later tells them apart by type, not by
                    // position.
                    mList = mInternalDatabase.mMagazineCP.getAllDownloadedMagazines(mSearchWord);
                    mList.addAll(mInternalDatabase.mVideoCP.getAllVideoByName(mSearchWord));
                    // Loaded in the same background pass so the video rows can label their links
                    // without touching the database on the UI thread.
                    mVideoCategoryList = mInternalDatabase.mBasicDataCP.getAllVideoSourceCategory();
                }

                return true;
            }

            // Called instead of onPostExecute after cancel(false) from onDestroy, once
            // doInBackground has returned. The database is released here, and init is never run
            // for a destroyed screen.
            @Override
            protected void onCancelled(Boolean result) {
                mInternalDatabase.close();
                mInternalDatabase = null;
            }

            // The result is always true, so every finished search goes on to build the list.
            @Override
            protected void onPostExecute(final Boolean result){
                super.onPostExecute(result);

                SearchDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingView();
                        hideDecorView();
                        // The loading view is hidden before init so the result list and count
                        // appear together.
                        init();
                    }
                });
            }
        }.execute();
    }

    /**
     * Builds the vertical result list and the result count line. The adapter reads mList directly,
     * so it must be created only after the search has set it.
     */
    private void init(){
        final RecyclerView detailRV = (RecyclerView) findMainViewById(R.id.result_rv);
        final SearchDetailActivity.UpdateCoverRecyclerAdapter detailAdapter = new SearchDetailActivity.UpdateCoverRecyclerAdapter();
        detailRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        detailRV.setAdapter(detailAdapter);

        final TypeFaceTextView resultCountTV = (TypeFaceTextView) findViewById(R.id.search_result_count);
        // The count argument is passed as a string. A null list shows "0"; otherwise it shows the
        // list size, for example "12" for twelve matches.
        resultCountTV.setText(getString(R.string.search_result_count_statement, mList == null? "0" : mList.size()+""));
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    // region Adapter.
    private class UpdateCoverRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        public UpdateCoverRecyclerAdapter(){
            super();
        }

        /**
         * Type 1 (video layout) is used only for Video items. Verses and magazines both use type
         * 0, the shared search row layout, and are told apart again in onBindViewHolder.
         */
        @Override
        public int getItemViewType(int position) {
            if (mList == null) return 0;
            if (mList.get(position) instanceof Video) return 1;
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 gets a MagazineViewHolder for both verse rows and magazine rows; any other
            // type gets the video holder.
            if (viewType == 0) {
                View view = LayoutInflater.from(SearchDetailActivity.this).inflate(R.layout.view_searchlist, parent, false);
                return new MagazineViewHolder(view);
            } else {
                View view = LayoutInflater.from(SearchDetailActivity.this).inflate(R.layout.view_videolist, parent, false);
                return new VideoViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each branch casts the holder to match the item type. This holds because
            // getItemViewType sends only Video items to VideoViewHolder.
            if (mList != null) {
                if (mList.get(position) instanceof Verse) {
                    MagazineViewHolder magazineViewHolder = ((SearchDetailActivity.UpdateCoverRecyclerAdapter.MagazineViewHolder) holder);
                    // Items that pass the Verse check are cast to SearchVerse, the type the verse
                    // search returns, to reach the locale text and commentary count.
                    final SearchVerse verse = (SearchVerse)mList.get(position);

                    // Category 1 is checked after category 0, so if a book id appears in both, the
                    // second category's banner image and book name win.
                    if(mBibleCategory.get(0).hasBookid(verse.getBookId())){
                        magazineViewHolder.mBannerIv.setBackgroundResource(Converter.CatIdxToDraRes(mBibleCategory.get(0).getBook(verse.getBookId()).getSubCategoryIndex())[0]);
                        magazineViewHolder.mBannerTFTV.setText(mBibleCategory.get(0).getBook(verse.getBookId()).getName(Locale.getDefault()));
                    }

                    if(mBibleCategory.get(1).hasBookid(verse.getBookId())){
                        magazineViewHolder.mBannerIv.setBackgroundResource(Converter.CatIdxToDraRes(mBibleCategory.get(1).getBook(verse.getBookId()).getSubCategoryIndex())[0]);
                        magazineViewHolder.mBannerTFTV.setText(mBibleCategory.get(1).getBook(verse.getBookId()).getName(Locale.getDefault()));
                    }

                    if (verse != null){
                        String locale = verse.getLocale();
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(locale);

                        // Highlights every non-overlapping occurrence of the search word in
                        // yellow. For example, "abcab" searched for "ab" marks positions 0 to 2
                        // and 3 to 5, then indexOf returns -1 and the loop stops.
                        if (locale.contains(mSearchWord)) {
                            int begin = 0;
                            do {
                                begin = locale.indexOf(mSearchWord, begin);
                                if (begin != -1) {
                                    spannableStringBuilder = Converter.appendBackgroundColor(spannableStringBuilder, Color.YELLOW, begin, begin + mSearchWord.length());
                                    // The next search starts just past the match, so overlaps are
                                    // skipped. For example, "aaa" searched for "aa" highlights
                                    // only 0 to 2.
                                    begin = begin + mSearchWord.length();
                                }
                            } while (begin != -1);
                        }

                        // The reference icon is shown only for verses that have at least one
                        // commentary. It is also explicitly hidden, because recycled holders keep
                        // their previous visibility.
                        if (verse.getLocaleCommentaries() > 0)
                            magazineViewHolder.mReferenceIv.setVisibility(View.VISIBLE);
                        else
                            magazineViewHolder.mReferenceIv.setVisibility(View.GONE);

                            magazineViewHolder.mBannerIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // For a verse with commentaries, the menu preferences are
                                    // reset before the book opens: the remark key is set to 110
                                    // and the dictionary, dot, relevance and translate keys are
                                    // cleared.
                                    if (verse.getLocaleCommentaries() > 0) {
                                        BibleSharedPreferences sharedPref = new BibleSharedPreferences(SearchDetailActivity.this);
                                        sharedPref.setPreferenceIntValue("com.bible.android.storage.MENU_REMARK_KEY", 110);
                                        sharedPref.deletePreference("com.bible.android.storage.MENU_DICTIONARY_KEY");
                                        sharedPref.deletePreference("com.bible.android.storage.MENU_DOT_KEY");
                                        sharedPref.deletePreference("com.bible.android.storage.MENU_RELEVANCE_KEY");
                                        sharedPref.deletePreference("com.bible.android.storage.MENU_TRANSLATE_KEY");
                                    }
                                    Intent intent = new Intent(SearchDetailActivity.this, BookActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("bible_book_id", verse.getBookId());
                                    // The chapter is passed as chapter_num plus 1, the same number
                                    // shown in the row label below. The verse number is passed
                                    // unchanged.
                                    bundle.putInt("bible_chapter_position", verse.getChapter_num()+1);
                                    bundle.putInt("bible_verse_position", verse.getVerse_num());
                                    bundle.putString("bible_book_from", getString(R.string.search_book_menu_title));
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });

                        // The read button repeats the banner's logic exactly, so both entry points
                        // open the book with the same preferences and position.
                        magazineViewHolder.mReadVg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (verse.getLocaleCommentaries() > 0) {
                                    BibleSharedPreferences sharedPref = new BibleSharedPreferences(SearchDetailActivity.this);
                                    sharedPref.setPreferenceIntValue("com.bible.android.storage.MENU_REMARK_KEY", 110);
                                    sharedPref.deletePreference("com.bible.android.storage.MENU_DICTIONARY_KEY");
                                    sharedPref.deletePreference("com.bible.android.storage.MENU_DOT_KEY");
                                    sharedPref.deletePreference("com.bible.android.storage.MENU_RELEVANCE_KEY");
                                    sharedPref.deletePreference("com.bible.android.storage.MENU_TRANSLATE_KEY");
                                }
                                Intent intent = new Intent(SearchDetailActivity.this, BookActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("bible_book_id", verse.getBookId());
                                bundle.putInt("bible_chapter_position", verse.getChapter_num()+1);
                                bundle.putInt("bible_verse_position", verse.getVerse_num());
                                bundle.putString("bible_book_from", getString(R.string.search_book_menu_title));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });

                        // One share dialog is created for each bind and is anchored at the bottom
                        // of the screen. Its width is 95 percent of the window, for example 1026
                        // pixels on a 1080 pixel wide window.
                        final BibleDialog dialog = new BibleDialog(SearchDetailActivity.this, R.style.BibleDialogTheme);
                        dialog.getWindow().setLayout((int) (0.95 * Converter.WindowWidth(SearchDetailActivity.this)), getWindow().getAttributes().height);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.setContentView(R.layout.view_share_select_dialog);
                        magazineViewHolder.mShareVg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The text to share is read when the share button is clicked. The
                                // two targets are wired on each click and both dismiss the dialog
                                // and restore the immersive decor.
                                final String content = verse.getLocale();
                                dialog.findViewById(R.id.share_select_fb).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ShareUtil.shareFBContent(SearchDetailActivity.this, content);
                                        dialog.dismiss();
                                        hideDecorView();
                                    }
                                });

                                dialog.findViewById(R.id.share_select_other).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ShareUtil.shareContent(SearchDetailActivity.this,
                                                ShareUtil.getShareTitle(SearchDetailActivity.this),
                                                content);
                                        dialog.dismiss();
                                        hideDecorView();
                                    }
                                });

                                dialog.show();
                            }
                        });

                        // The highlighted text is set only inside the null check, after all
                        // listeners are attached.
                        magazineViewHolder.mMagazineContentTFTV.setText(spannableStringBuilder);
                    }
                    // Shown as chapter:verse with the chapter offset by one. For example,
                    // chapter_num 2 and verse_num 5 display as "3:5".
                    magazineViewHolder.mContentNumTFTV.setText((verse.getChapter_num()+1) + ":" + verse.getVerse_num());
                    // Visibilities are set on every bind because holders are recycled. Verse rows
                    // hide the magazine title and show the content, number, read and share views.
                    magazineViewHolder.mMagazineTitleTFTV.setVisibility(View.GONE);
                    magazineViewHolder.mMagazineContentTFTV.setVisibility(View.VISIBLE);
                    magazineViewHolder.mContentNumTFTV.setVisibility(View.VISIBLE);
                    magazineViewHolder.mReadVg.setVisibility(View.VISIBLE);
                    magazineViewHolder.mShareVg.setVisibility(View.VISIBLE);

                }else if (mList.get(position) instanceof Magazine) {
                    // A verse list and a magazine list never mix, since doInBackground fills one
                    // or the other. This branch therefore does not reset the verse-only reference
                    // icon or number label.
                    final SearchDetailActivity.UpdateCoverRecyclerAdapter.MagazineViewHolder magazineViewHolder = ((SearchDetailActivity.UpdateCoverRecyclerAdapter.MagazineViewHolder) holder);
                    final Magazine magazine = (Magazine) mList.get(position);
                    // The thumbnail is decoded to half the window width minus 24. For example, a
                    // 1080 pixel window gives 516.
                    BibleImageFile.loadBitmapW(SearchDetailActivity.this, magazine.getThumbnailUrl(), magazineViewHolder.mBannerIv, ((Converter.WindowWidth(SearchDetailActivity.this) / 2)) - 24);
                    magazineViewHolder.mMagazineTitleTFTV.setText(magazine.getTitle(Locale.getDefault()));
                    magazineViewHolder.mMagazineContentTFTV.setText(magazine.getDesc(Locale.getDefault()));

                    // Download and read buttons are mutually exclusive, based on the magazine's
                    // stored downloaded flag.
                    if (magazine.isDownloaded()) {
                        magazineViewHolder.mDownloadVg.setVisibility(View.GONE);
                        magazineViewHolder.mReadVg.setVisibility(View.VISIBLE);
                    } else {
                        magazineViewHolder.mDownloadVg.setVisibility(View.VISIBLE);
                        magazineViewHolder.mReadVg.setVisibility(View.GONE);
                    }

                    magazineViewHolder.mDownloadVg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shows a pie progress HUD before starting the download task. The
                            // task's callbacks update and dismiss it.
                            final KProgressHUD kProgressHUD = showKProgressHub(KProgressHUD.Style.PIE_DETERMINATE).show();
                            new AsyncTask<Void, Integer, Boolean>() {

                                @Override
                                protected Boolean doInBackground(Void... voids) {
                                    // The same name is later passed to the reader in the read
                                    // click handler, so the downloaded file and the reader agree
                                    // on where to find it.
                                    String magazineFilename = "bible_magazine_pdf_" + magazine.getId();
                                    FileOutputStream fileOutputStream;
                                    try {
                                        File file = new File(magazineFilename);
                                        // If a file with this name already exists, the download is
                                        // skipped and reported as a success, so onPostExecute
                                        // still records it as downloaded.
                                        if (file.exists()) {
                                            Log.w("file exists", magazineFilename);
                                            return true;
                                        }

                                        // The file mode passed to openFileOutput depends on the
                                        // device's API level: world-readable below Android N,
                                        // private from N on.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                            fileOutputStream = openFileOutput(magazineFilename, Context.MODE_WORLD_READABLE);
                                        } else fileOutputStream = openFileOutput(magazineFilename, Context.MODE_PRIVATE);

                                        // The PDF path is appended to the API base URL and fetched
                                        // with a plain GET.
                                        URL u = new URL(BibleApi.BASE_URL + magazine.getPdfUrl());
                                        HttpURLConnection c = (HttpURLConnection) u.openConnection();
                                        c.setRequestMethod("GET");
                                        c.setDoOutput(false);
                                        c.connect();
                                        // Kept as a double so the percentage below uses
                                        // floating-point division. A server that sends no length
                                        // yields -1 here.
                                        double total_size = c.getContentLength();
                                        InputStream in = c.getInputStream();
                                        double buffer = 0;
                                        byte[] bufferbyte = new byte[1024];
                                        int len1 = 0;
                                        while ((len1 = in.read(bufferbyte)) > 0) {
                                            fileOutputStream.write(bufferbyte, 0, len1);
                                            buffer += len1;
                                            // Progress is rounded up to a whole percent. For
                                            // example, with a total of 2048 bytes, the first
                                            // 1024-byte read reports 50 and the second reports
                                            // 100. With a total of -1 the value is negative.
                                            publishProgress((int) Math.ceil(100 * buffer / total_size));
                                        }
                                        // The stream is closed only after a successful read loop.
                                        // An exception goes straight to the catch blocks, which
                                        // return false.
                                        fileOutputStream.close();

                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        return false;
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        return false;
                                    }
                                    return true;
                                }

                                @Override
                                public void onPreExecute() {

                                }

                                @Override
                                protected void onProgressUpdate(final Integer... values) {
                                    super.onProgressUpdate(values);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (values[0] >= 0 && values[0] <= 100) kProgressHUD.setProgress(values[0]);
                                            else kProgressHUD.dismiss();
                                        }
                                    });

                                }

                                @Override
                                public void onPostExecute(Boolean result) {
                                    // The HUD is dismissed on every outcome. The download button
                                    // stays visible for each failure path: a failed download, a
                                    // closed database, or a failed insert.
                                    kProgressHUD.dismiss();
                                    if (result) {
                                        // The database may already have been closed and set to
                                        // null by the screen's destruction while the download was
                                        // running.
                                        if (mInternalDatabase != null) {
                                            // Only after the download is recorded are the
                                            // in-memory flag and the button visibilities switched,
                                            // so the row matches the stored state.
                                            if (mInternalDatabase.mMagazineCP.addMagazineDownload(magazine.getId())) {
                                                hideDecorView();
                                                magazine.setIsDownloaded(true);
                                                magazineViewHolder.mDownloadVg.setVisibility(View.GONE);
                                                magazineViewHolder.mReadVg.setVisibility(View.VISIBLE);

                                                //set notification
                                                int downloadableCount = mInternalDatabase.mMagazineCP.getAllDownloadableMagazinesCount();
                                                // Badge text caps at "9+": 12 downloadable magazines
                                                // show "9+", while 3 show "3". The badge is shown
                                                // only if update notifications are enabled and the
                                                // count is above zero.
                                                setMenuAlert((downloadableCount > 9 ? "9+" : (downloadableCount + "")),
                                                        new BibleSharedPreferences(SearchDetailActivity.this).getPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY") && (downloadableCount > 0));
                                                // Stores the fresh downloadable count so other
                                                // screens can read the same badge number.
                                                new BibleSharedPreferences(SearchDetailActivity.this).setPreferenceIntValue("com.bible.android.storage.UPDATE_COUNT", downloadableCount);
                                            } else magazineViewHolder.mDownloadVg.setVisibility(View.VISIBLE);
                                        } else magazineViewHolder.mDownloadVg.setVisibility(View.VISIBLE);
                                    } else magazineViewHolder.mDownloadVg.setVisibility(View.VISIBLE);
                                }
                            }.execute();
                        }
                    });

                    // Opens the reader with the local file name built exactly like the
                    // downloader's, plus the id, remote PDF path and localized title.
                    magazineViewHolder.mReadVg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundleUrl = new Bundle();
                            bundleUrl.putString("MAGAZINE_DETAIL_LIST_TAG", "bible_magazine_pdf_" + magazine.getId());
                            bundleUrl.putInt("MAGAZINE_DETAIL_ID_TAG", magazine.getId());
                            bundleUrl.putString("MAGAZINE_DETAIL_URL_TAG", magazine.getPdfUrl());
                            bundleUrl.putString("MAGAZINE_DETAIL_NAME_TAG", magazine.getTitle(Locale.getDefault()));
                            Intent intent = new Intent(SearchDetailActivity.this, MagazineDetailActivity.class);
                            intent.putExtras(bundleUrl);
                            startActivity(intent);
                        }
                    });

                    // Same bottom-anchored share dialog as for verses, also built once for each
                    // bind.
                    final BibleDialog dialog = new BibleDialog(SearchDetailActivity.this, R.style.BibleDialogTheme);
                    dialog.getWindow().setLayout((int) (0.95 * Converter.WindowWidth(SearchDetailActivity.this)), getWindow().getAttributes().height);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.setContentView(R.layout.view_share_select_dialog);

                    magazineViewHolder.mShareVg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The message combines the localized magazine title, the download
                            // label, and a fixed web address followed by the PDF path with
                            // "/uploads" removed.
                            final String content = getString(R.string.share_magazine_subtitle, magazine.getTitle(Locale.getDefault())) + " " + getString(R.string.download) + ": https://www.magazine.example" + magazine.getPdfUrl().replace("/uploads", "");
                            dialog.findViewById(R.id.share_select_fb).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShareUtil.shareFBContent(SearchDetailActivity.this, content);
                                    dialog.dismiss();
                                    hideDecorView();
                                }
                            });

                            dialog.findViewById(R.id.share_select_other).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShareUtil.shareContent(SearchDetailActivity.this,
                                            ShareUtil.getShareTitle(SearchDetailActivity.this),
                                            content);
                                    dialog.dismiss();
                                    hideDecorView();
                                }
                            });

                            dialog.show();
                        }
                    });
                    magazineViewHolder.mShareVg.setVisibility(View.VISIBLE);
                } else {
                    // Any item that is neither a Verse nor a Magazine is treated as a Video, which
                    // matches the view type chosen in getItemViewType.
                    final Video video = (Video) mList.get(position);
                    final SearchDetailActivity.UpdateCoverRecyclerAdapter.VideoViewHolder videoViewHolder = ((SearchDetailActivity.UpdateCoverRecyclerAdapter.VideoViewHolder) holder);
                    if (video != null) {

                        BibleImageFile.loadBitmapW(SearchDetailActivity.this, video.getThumbnailUrl(), videoViewHolder.mBannerIv, ((Converter.WindowWidth(SearchDetailActivity.this) / 2)) - 24);
                        videoViewHolder.mVideoTitleTFTV.setText(video.getTitle(Locale.getDefault()));
                        videoViewHolder.mVideoDescTFTV.setText(video.getDesc(Locale.getDefault()));

                        // Link labels and click handlers are bound only when the video categories
                        // were loaded. That happens in magazine mode, the only mode that yields
                        // videos.
                        if (mVideoCategoryList != null)
                        {
                            final BibleDialog dialog = new BibleDialog(SearchDetailActivity.this, R.style.BibleDialogTheme);
                            dialog.getWindow().setLayout((int) (0.95 * Converter.WindowWidth(SearchDetailActivity.this)), getWindow().getAttributes().height);
                            dialog.getWindow().setGravity(Gravity.BOTTOM);
                            dialog.setContentView(R.layout.view_video_select_dialog);

                            video.getVideo_links().get(0).getCategoryItemId();
                            // The first link always drives the first source label. Its category id
                            // is turned into a title through the loaded category list.
                            videoViewHolder.mVideoFirstTFTV.setText(getString(R.string.video_source_title, Converter.VideoCategoryTitle(mVideoCategoryList, video.getVideo_links().get(0).getCategoryItemId())));
                            videoViewHolder.mVideoFirstTFTV.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The first link opens in an external viewer only when it is
                                    // non-null and non-empty.
                                    if (video.getVideo_links().get(0).getLink() != null && !video.getVideo_links().get(0).getLink().isEmpty()) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""+ video.getVideo_links().get(0).getLink()));
                                        startActivity(intent);
                                    }
                                }
                            });

                            // The second source card appears only if there are at least two links
                            // and the second link is non-empty. Only then does the banner open a
                            // dialog to pick between the sources.
                            if (video.getVideo_links().size() > 1
                                    && video.getVideo_links().get(1).getLink() != null && !video.getVideo_links().get(1).getLink().isEmpty()) {
                                    videoViewHolder.mVideoSecondCV.setVisibility(View.VISIBLE);

                                    videoViewHolder.mVideoSecondTFTV.setText(getString(R.string.video_source_title, Converter.VideoCategoryTitle(mVideoCategoryList, video.getVideo_links().get(1).getCategoryItemId())));
                                    videoViewHolder.mVideoSecondTFTV.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""+ video.getVideo_links().get(1).getLink()));
                                            startActivity(intent);
                                        }
                                    });

                                    // dialog content
                                    videoViewHolder.mBannerIv.setOnClickListener(new View.OnClickListener() {
                                        // The dialog labels and click targets are refreshed on
                                        // each banner click. Each choice opens its link and closes
                                        // the dialog.
                                        @Override
                                        public void onClick(View v) {
                                            ((TextView)dialog.findViewById(R.id.first_video_textview)).setText(getString(R.string.video_source_title, Converter.VideoCategoryTitle(mVideoCategoryList, video.getVideo_links().get(0).getCategoryItemId())));
                                            ((TextView)dialog.findViewById(R.id.second_video_textview)).setText(getString(R.string.video_source_title, Converter.VideoCategoryTitle(mVideoCategoryList, video.getVideo_links().get(1).getCategoryItemId())));
                                            dialog.findViewById(R.id.first_video_container).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""+ video.getVideo_links().get(0).getLink()));
                                                    startActivity(intent);
                                                    dialog.dismiss();
                                                }
                                            });

                                            dialog.findViewById(R.id.second_video_container).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""+ video.getVideo_links().get(1).getLink()));
                                                    startActivity(intent);
                                                    dialog.dismiss();
                                                }
                                            });
                                            dialog.show();
                                        }
                                    });
                                } else {
                                    // With a single usable link, the banner opens the first link
                                    // directly, and the second card is hidden so a recycled holder
                                    // does not show a stale source.
                                    videoViewHolder.mBannerIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""+ video.getVideo_links().get(0).getLink()));
                                            startActivity(intent);
                                        }
                                    });
                                    videoViewHolder.mVideoSecondCV.setVisibility(View.GONE);
                                }
                        }
                    }
                }
            }
        }

        /**
         * Stays 0 while the search has not filled the list, matching the null checks in the other
         * adapter methods.
         */
        @Override
        public int getItemCount() { return mList == null? 0 : mList.size(); }

        /**
         * Holder for the shared search row layout, used for both verse results and magazines. Each
         * branch shows or hides the views it needs.
         */
        class MagazineViewHolder extends RecyclerView.ViewHolder{

            ImageView mReferenceIv;
            ImageView mBannerIv;
            TypeFaceTextView mBannerTFTV;
            ViewGroup mDownloadVg;
            ViewGroup mReadVg;
            ViewGroup mShareVg;
            ViewGroup mSpinningVg;
            ViewGroup mContainerVg;
            TypeFaceTextView mMagazineTitleTFTV;
            TypeFaceTextView mMagazineContentTFTV;
            TypeFaceTextView mContentNumTFTV;

            public MagazineViewHolder(View itemView) {
                super(itemView);

                mReferenceIv = (ImageView) itemView.findViewById(R.id.magazine_reference_fl);
                mBannerIv = (ImageView) itemView.findViewById(R.id.magazine_image_iv);
                mBannerTFTV = (TypeFaceTextView) itemView.findViewById(R.id.magazine_image_tftv);
                mDownloadVg = (ViewGroup) itemView.findViewById(R.id.magazine_download_fl);
                mReadVg = (ViewGroup) itemView.findViewById(R.id.magazine_read_fl);
                mShareVg = (ViewGroup) itemView.findViewById(R.id.magazine_share_fl);
                mSpinningVg = (ViewGroup) itemView.findViewById(R.id.magazine_spinning_fl);
                mContainerVg = (ViewGroup) itemView.findViewById(R.id.magazine_container);
                mMagazineTitleTFTV = (TypeFaceTextView)itemView.findViewById(R.id.magazine_title_tftv);
                mMagazineContentTFTV = (TypeFaceTextView)itemView.findViewById(R.id.magazine_content_tftv);
                mContentNumTFTV = (TypeFaceTextView) itemView.findViewById(R.id.magazine_content_num_tftv);
            }
        }

        /**
         * Holder for video rows: thumbnail, title, description and up to two source labels. The
         * second label sits in a card that can be hidden.
         */
        class VideoViewHolder extends RecyclerView.ViewHolder{
            ImageView mBannerIv;
            TypeFaceTextView mVideoTitleTFTV;
            TypeFaceTextView mVideoDescTFTV;
            TypeFaceTextView mVideoFirstTFTV;
            TypeFaceTextView mVideoSecondTFTV;
            CardView mVideoSecondCV;

            public VideoViewHolder(View itemView) {
                super(itemView);
                mBannerIv = (ImageView) itemView.findViewById(R.id.video_image_iv);
                mVideoTitleTFTV = (TypeFaceTextView)itemView.findViewById(R.id.video_title_tftv);
                mVideoDescTFTV = (TypeFaceTextView)itemView.findViewById(R.id.video_desc_tftv);
                mVideoFirstTFTV = (TypeFaceTextView)itemView.findViewById(R.id.video_first_tftv);
                mVideoSecondTFTV= (TypeFaceTextView)itemView.findViewById(R.id.video_second_tftv);
                mVideoSecondCV = (CardView)itemView.findViewById(R.id.video_second_cardview);
            }
        }
    }
    // endregion Adapter
}
