/*
 * Lets the user build a reading plan, either by picking single chapters (page index 0) or whole
 * books (page index 1), then spreads the chosen chapters over a chosen number of days and saves
 * the result. Startup loads the book categories, possibly through a GlobalVariable callback, and
 * only then does init build the two-page pager. The pager's fragments share mSelectedChapterList,
 * mChapterFlagListMap and the full book list with the activity. popDayDialog fixes the day count
 * and plan name; popCreateDialog sorts the selection, fills mDayPlanMap day by day, previews it
 * and stores it on confirm. Chapter mode asks for the days first and previews after the chapters
 * are picked, while book mode asks for the days after the books are picked and goes straight on to
 * the preview.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.BibleCategory;
import sda.chinese.bible.commentary_light_version.entity.BiblePlan;
import sda.chinese.bible.commentary_light_version.entity.Chapter;
import sda.chinese.bible.commentary_light_version.entity.PlanDetail;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.entity.verses.Verse;
import sda.chinese.bible.commentary_light_version.fragment.BibleChapterFragment;
import sda.chinese.bible.commentary_light_version.fragment.BibleFullCategoryFragment;
import sda.chinese.bible.commentary_light_version.fragment.BibleMapFragment;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.Constant;
import sda.chinese.bible.commentary_light_version.storage.GlobalVariable;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.view.BaseCoverRecyclerAdapter;
import sda.chinese.bible.commentary_light_version.view.BibleDialog;
import sda.chinese.bible.commentary_light_version.view.BibleViewPager;
import sda.chinese.bible.commentary_light_version.view.CustomSwitchCompat;

/**
 * Builds on MenuActivity, whose drawer, option menu, title and loading view are set up in
 * onCreate, init and postLoadCatgory.
 */
public class CreatePlanActivity extends MenuActivity {

    private DetailPagerAdapter detailPagerAdapter;
    /**
     * Chooses both the pager page shown and the flow used: 0 is chapter mode and 1 is book mode,
     * read from the "pageIndex" extra and 0 when there is none.
     */
    private int mPagerIndex;
    private List<Book> fullBookList;
    /**
     * Number of days the plan spans, set from the day list in popDayDialog; it becomes 1 as soon
     * as that dialog opens, because its first item is clicked in code, and it is the divisor when
     * chapters are spread over days.
     */
    private int minDay;
    /**
     * Always 130 times minDay and only shown in the subtitle range, e.g. 7 days gives 910.
     */
    private int maxDay;
    private ViewGroup mConfirmVG;
    private TextView mConfirmView;
    private TextView mSubTitleView;
    /**
     * Book whose chapter grid page 0 shows; it starts as the book with id 1 and then follows the
     * cover taps.
     */
    private Book mBibleBook;
    private InternalDatabase mInternalDatabase;
    private List<Integer> mChapterList;
    private List<BibleCategory> mBibleCategoryList;
    /**
     * True when the looked-up book was found in the first category only; a match in the second
     * category overrides it.
     */
    private boolean isNew;
    private boolean isBookLoaded;
    private GlobalVariable mGlobalVariable;
    /**
     * Chapters chosen so far across all books, kept free of duplicates by checking book id and
     * chapter number before each add. Removal replaces it with a new list, so code must read the
     * field each time rather than keep a reference.
     */
    private List<Chapter> mSelectedChapterList;
    /**
     * Book id to one Chapter per chapter number, whose clicked flag drives the chapter grid.
     */
    private Map<Integer, List<Chapter>> mChapterFlagListMap;

    //For Create plan only
    private String mPlanName;
    /**
     * Book id to that book's per-chapter verse entries for the stored Bible version; the list
     * index is the chapter number minus one.
     */
    private Map<Integer, List<Verse>> mVerseMap;
    /**
     * Zero-based day index to the chapters to read that day; built in popCreateDialog and passed
     * whole to addPlan.
     */
    private Map<Integer, List<PlanDetail>> mDayPlanMap;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        // Sets up the menu shell with a back icon in place of the menu icon, then starts the data
        // load; views are wired only once that load has finished.
        super.onCreate(savedInstanceState);
        setMenuFragmentState(1095);
        addMainContent(R.layout.activity_create_plan);
        setDrawerScrollable();
        initOptionMenu(new boolean[] {false, true, true, true, true, true, true, true,
                false, true, true});
        setMenuButtonIcon(R.drawable.btn_back);
        initModel();
    }

    private void initModel() {
        if (getIntent() != null && getIntent().getExtras() != null)
            mPagerIndex = getIntent().getExtras().getInt("pageIndex", 0);

        // The database is opened before loadCategory because the category load may read from it.
        mInternalDatabase = new InternalDatabase(this).open();
        mGlobalVariable = new GlobalVariable();
        mSelectedChapterList = new ArrayList<>();

        // Book id 1 becomes the initial book shown on page 0, and init runs once it is found.
        loadCategory(1, new BookActivity.OnBookLoadListener() {
            @Override
            public void onLoaded() {
                init();
            }
        });
    }

    /**
     * Uses the category list cached in GlobalVariable when present and otherwise asks it to load
     * the list from the database, carrying on in the success callback. Either way postLoadCatgory
     * runs next, so the listener fires only after the list is known.
     */
    public void loadCategory(final int id, final BookActivity.OnBookLoadListener onBookLoadListener) {
        if (mGlobalVariable != null) {
            mBibleCategoryList = mGlobalVariable.getBibleCategoryList();
            if (mBibleCategoryList == null) {

                // postLoadCatgory posts its UI work through runOnUiThread, so this callback does
                // not have to run on the main thread.
                mGlobalVariable.initBibleCategory(mInternalDatabase, new InternalDataAccessListener() {
                    @Override
                    public boolean onSuccess(Object object) {
                        mBibleCategoryList = (List<BibleCategory>) object;
                        postLoadCatgory(id, onBookLoadListener);
                        return true;
                    }

                    @Override
                    public boolean onError(String error) {
                        return false;
                    }

                    @Override
                    public void onLoad() {

                    }
                });
            } else {
                postLoadCatgory(id, onBookLoadListener);
            }
        }
    }

    /**
     * Looks the id up in the first two categories and expects at least two entries; when both
     * contain it, the second wins and isNew ends false. Nothing is scheduled when neither has it,
     * so init and hideLoadingView run only for a book that was found.
     */
    private void postLoadCatgory(int bookId, final BookActivity.OnBookLoadListener onBookLoadListener) {
        if (mBibleCategoryList.get(0).getBook(bookId) != null) {
            mBibleBook = mBibleCategoryList.get(0).getBook(bookId);
            isNew = true;
        }
        if (mBibleCategoryList.get(1).getBook(bookId) != null) {
            mBibleBook = mBibleCategoryList.get(1).getBook(bookId);
            isNew = false;
        }
        if (mBibleBook != null) {
            // initDetailPagerAdapter runs here before init, while detailPagerAdapter is still
            // null, so this call only builds fullBookList and the chapter flags; init calls it
            // again once the adapter exists.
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

    /**
     * Supplies the two fixed pages: page 0 picks single chapters book by book and page 1 picks
     * whole books. Both pages edit the activity's selection state directly and repaint the confirm
     * bar after each tap.
     */
    private class DetailPagerAdapter extends FragmentPagerAdapter implements CustomSwitchCompat.OnSwitchCheckedChangeListener {
        private BibleChapterFragment fragment;
        private int mCurrentBookId;

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Raw lists set through setList; mFullBookList is cast to Book on use and is where the tap
         * handlers write their clickIdx changes.
         */
        private List mIntList, mList, mFullBookList;

        /**
         * Calls notifyDataSetChanged so the pager refreshes once the lists are swapped.
         */
        public void setList(List<Book> list, List<Integer> intList, List<Book> fullBookList) {
            mList = list;
            mIntList = intList;
            mFullBookList = fullBookList;
            notifyDataSetChanged();
        }

        /**
         * Linear search of mList by book id; returns null when the list is unset or holds no such
         * book.
         */
        private Book listedBook(int bookId) {
            if (mList != null) {
                for (Book book : (List<Book>) mList) {
                    if (book.getId() == bookId) {
                        return book;
                    }
                }
            }
            return null;
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0: {
                    // Page 0 opens on mBibleBook and draws its cover with the second drawable from
                    // CatIdxToDraRes.
                    mCurrentBookId = mBibleBook.getId();
                    int cover = Converter.CatIdxToDraRes(mBibleBook.getSubCategoryIndex())[1];
                    fragment = new BibleChapterFragment();
                    fragment.setBookList(mList, mChapterFlagListMap.get(mCurrentBookId), cover, mBibleBook.getId());
                    fragment.initBookList(mCurrentBookId);
                    // A tap on another book only moves the grid to that book; a tap on the book
                    // already shown toggles all of its chapters at once.
                    fragment.setOnBibleCoverClickListener(new BaseCoverRecyclerAdapter.BibleCoverClickListener() {
                        @Override
                        public void onClick(int position, RecyclerView.ViewHolder holder) {
                            Book book = (Book) mFullBookList.get(position);
                            if (book == null) return;
                            if (book.getId() == mBibleBook.getId()) {
                                // clickIdx 1 means fully selected, 0 none and -1 partly, so the
                                // toggle turns -1 into 1 and 1 into 0, and a partly chosen book
                                // becomes fully chosen.
                                book.setClickIdx(book.getClickIdx() > 0 ? 0 : 1);
                                mFullBookList.set(position, book);
                                List<Chapter> chapterList = mChapterFlagListMap.get(book.getId());
                                if (book.getClickIdx() == 1) {
                                    for (Chapter chapter : chapterList) {
                                        chapter.setClicked(true);
                                    }
                                    // Indexing chapterList up to getChapterNum relies on it
                                    // holding one entry per chapter, as initDetailPagerAdapter
                                    // builds it.
                                    for (int j = 0; j < book.getChapterNum(); j++) {
                                        boolean flag = true;
                                        // Skips chapters already chosen, matched on book id and
                                        // chapter number; e.g. selecting a 3-chapter book with
                                        // chapter 2 already chosen adds only chapters 1 and 3.
                                        for (Chapter chapter : mSelectedChapterList) {
                                            if (chapter.getChapterNum() == chapterList.get(j).getChapterNum() && chapter.getBookId() == chapterList.get(j).getBookId()) {
                                                flag = false;
                                            }
                                        }
                                        if (flag)
                                            mSelectedChapterList.add(chapterList.get(j));
                                    }

                                } else {
                                    for (Chapter chapter : chapterList) {
                                        chapter.setClicked(false);
                                    }
                                    // Keeps every selection from other books and drops all of this
                                    // book's chapters in one pass.
                                    List<Chapter> removedList = new ArrayList<>();
                                    for (int i = 0; i < mSelectedChapterList.size(); i++) {
                                        if (!(mSelectedChapterList.get(i).getBookId() == book.getId())) {
                                            removedList.add(mSelectedChapterList.get(i));
                                        }
                                    }
                                    mSelectedChapterList = removedList;

                                }
                                mChapterFlagListMap.put(book.getId(), chapterList);
                                // The bar takes the active colour once there are at least as many
                                // chapters as days, the same test the confirm tap applies in init.
                                if (mSelectedChapterList.size() >= minDay) {
                                    mConfirmVG.setBackgroundColor(getResources().getColor(R.color.vector_button_clicked));
                                } else {
                                    mConfirmVG.setBackgroundColor(getResources().getColor(R.color.dark_gray_text));
                                }
                                mConfirmView.setText(getString(R.string.plan_create_confirm_title, "" + mSelectedChapterList.size()));
                            }
                            // Runs on every tap, so the grid and the highlighted cover always
                            // follow the tapped book, and later chapter taps act on it through
                            // mCurrentBookId and mBibleBook.
                            List<Chapter> chapterList = mChapterFlagListMap.get(book.getId());

                            fragment.initBookList(mFullBookList, book.getId(), position);
                            fragment.initChapterFlagGrid(chapterList, Converter.CatIdxToDraRes(book.getSubCategoryIndex())[1]);
                            mCurrentBookId = book.getId();
                            mBibleBook = book;
                        }
                    });
                    fragment.setOnBibleChapterCoverClickListener(new BaseCoverRecyclerAdapter.BibleCoverClickListener() {
                        @Override
                        public void onClick(int position, RecyclerView.ViewHolder holder) {
                            // Grid positions are one ahead of chapterList indexes, so position 1
                            // toggles the first chapter.
                            List<Chapter> chapterList = mChapterFlagListMap.get(mCurrentBookId);
                            chapterList.get(position - 1).setClicked(!chapterList.get(position - 1).isClicked());
                            mChapterFlagListMap.put(mCurrentBookId, chapterList);
                            fragment.initChapterFlagGrid(chapterList);
                            // A newly clicked chapter is added only if not already present; an
                            // unclicked one is removed by rebuilding the list without it.
                            if (chapterList.get(position - 1).isClicked()) {
                                boolean flag = true;
                                for (Chapter chapter : mSelectedChapterList) {
                                    if (chapter.getChapterNum() == chapterList.get(position - 1).getChapterNum() && chapter.getBookId() == chapterList.get(position - 1).getBookId()) {
                                        flag = false;
                                    }
                                }
                                if (flag)
                                    mSelectedChapterList.add(chapterList.get(position - 1));
                            } else {
                                List<Chapter> removedList = new ArrayList<>();
                                for (int i = 0; i < mSelectedChapterList.size(); i++) {
                                    if (!(mSelectedChapterList.get(i).getChapterNum() == chapterList.get(position - 1).getChapterNum() && mSelectedChapterList.get(i).getBookId() == chapterList.get(position - 1).getBookId())) {
                                        removedList.add(mSelectedChapterList.get(i));
                                    }
                                }
                                mSelectedChapterList = removedList;
                            }
                            // Counts this book's chosen chapters to set its clickIdx: 0 when none
                            // are left, otherwise -1 as the partial marker, even when every
                            // chapter was picked one by one.
                            int clickNum = 0;
                            for (Chapter chapter : mSelectedChapterList) {
                                if (chapter.getBookId() == mCurrentBookId) clickNum++;
                            }
                            if (clickNum == 0) {
                                mBibleBook.setClickIdx(0);
                            } else {
                                mBibleBook.setClickIdx(-1);
                            }
                            // Writes the book back at its id minus one, which assumes book ids run
                            // from 1 in the order of the full list, first category then second.
                            mFullBookList.set(mCurrentBookId - 1, mBibleBook);

                            fragment.initBookList(mFullBookList, mCurrentBookId, mCurrentBookId - 1);
                            if (mSelectedChapterList.size() >= minDay) {
                                mConfirmVG.setBackgroundColor(getResources().getColor(R.color.vector_button_clicked));
                            } else {
                                mConfirmVG.setBackgroundColor(getResources().getColor(R.color.dark_gray_text));
                            }
                            mConfirmView.setText(getString(R.string.plan_create_confirm_title, "" + mSelectedChapterList.size()));
                        }
                    });
                    return fragment;
                }
                case 1: {
                    BibleFullCategoryFragment bibleCategoryFragment = new BibleFullCategoryFragment();
                    bibleCategoryFragment.initBookList(mFullBookList);
                    bibleCategoryFragment.setFlag(true);
                    // Toggles a whole book: 0 becomes 1 and any other value, -1 included, becomes
                    // 0; its chapters are then selected or cleared the same way as on page 0.
                    bibleCategoryFragment.setOnClickListener(new BaseCoverRecyclerAdapter.BibleCoverClickListener() {
                        @Override
                        public void onClick(int position, RecyclerView.ViewHolder holder) {
                            Book book = (Book) mFullBookList.get(position);
                            if (book == null) return;
                            book.setClickIdx(book.getClickIdx() == 0 ? 1 : 0);
                            mFullBookList.set(position, book);

                            List<Chapter> chapterList = mChapterFlagListMap.get(book.getId());
                            if (book.getClickIdx() == 1) {
                                for (Chapter chapter : chapterList) {
                                    chapter.setClicked(true);
                                }
                                for (int j = 0; j < book.getChapterNum(); j++) {
                                    boolean flag = true;
                                    for (Chapter chapter : mSelectedChapterList) {
                                        if (chapter.getChapterNum() == chapterList.get(j).getChapterNum() && chapter.getBookId() == chapterList.get(j).getBookId()) {
                                            flag = false;
                                        }
                                    }
                                    if (flag)
                                        mSelectedChapterList.add(chapterList.get(j));
                                }

                            } else {
                                for (Chapter chapter : chapterList) {
                                    chapter.setClicked(false);
                                }
                                List<Chapter> removedList = new ArrayList<>();
                                for (int i = 0; i < mSelectedChapterList.size(); i++) {
                                    if (!(mSelectedChapterList.get(i).getBookId() == book.getId())) {
                                        removedList.add(mSelectedChapterList.get(i));
                                    }
                                }
                                mSelectedChapterList = removedList;

                            }
                            // Adds up clickIdx over all books, which equals the number of fully
                            // chosen books while every value is 0 or 1; the bar turns active once
                            // at least one is chosen and the label shows that count.
                            int sum = 0;
                            for (Object object : mFullBookList) {
                                if (object instanceof Book) {
                                    sum += ((Book) object).getClickIdx();
                                }
                            }
                            if (sum > 0) {
                                mConfirmVG.setBackgroundColor(getResources().getColor(R.color.vector_button_clicked));
                            } else {
                                mConfirmVG.setBackgroundColor(getResources().getColor(R.color.dark_gray_text));
                            }
                            mConfirmView.setText(getString(R.string.plan_create_bible_confirm_title, "" + sum));

                            // Hands the updated list back so the tapped cover redraws its selected
                            // state.
                            bibleCategoryFragment.setBookList(mFullBookList);
                        }
                    });
                    return bibleCategoryFragment;
                }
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
                default:
                    return "";
            }
        }

        @Override
        public int getCount() {
            // Fixed at two pages; paging is also turned off in init, so the page picked by
            // mPagerIndex stays shown.
            return 2;
        }

        @Override
        public void onCheckedChanged(boolean isChecked, String tag, int position) {

        }
    }

    /**
     * Returns the chapters of a zero-based day, or null when mDayPlanMap has no such day;
     * BiblePlanRecyclerAdapter shows null as an empty list.
     */
    private List<PlanDetail> getDateVerseList(int date) {
        return mDayPlanMap.get(date);

    }

    private void createPlan() {
        if (mDayPlanMap != null) {
            mInternalDatabase.mBiblePlanCP.getAllBiblePlans();
        }
    }

    /**
     * Builds the day-by-day plan from the current selection and shows it for review with a name
     * and description form; nothing is stored until the confirm tap. Needs minDay above 0, which
     * both callers ensure, through the check in init or the preselected first day.
     */
    private void popCreateDialog() {
        final BibleDialog mBibleDialog = new BibleDialog(this);
        mBibleDialog.setContentView(R.layout.view_create_plan_dialog);
        // Widens the dialog to the window width while keeping the height attribute of the
        // activity's window.
        mBibleDialog.getWindow().setLayout(Converter.WindowWidth(this), getWindow().getAttributes().height);
        mBibleDialog.findViewById(R.id.create_plan_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBibleDialog.hide();
            }
        });
        ((EditText) mBibleDialog.findViewById(R.id.plan_detail_title_tftv)).setText(mPlanName);
        // Reads mDayPlanMap only when tapped, after it has been filled further down; an empty name
        // cancels the save without any message.
        mBibleDialog.findViewById(R.id.plan_dialog_confirm_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String registerName = ((EditText) mBibleDialog.findViewById(R.id.plan_detail_title_tftv)).getText().toString();
                Editable regDetail = ((EditText) mBibleDialog.findViewById(R.id.plan_register_tftv)).getText();
                String registerDetail = regDetail == null ? "" : regDetail.toString();
                if (registerName.isEmpty()) return;
                // The name and detail are passed twice, with minDay as the day count; the returned
                // id lets the second notification button open the new plan directly.
                final int plan_id = mInternalDatabase.mBiblePlanCP.addPlan(mDayPlanMap, new BiblePlan(0, registerName, registerDetail, registerName, registerDetail, minDay));
                final BibleDialog notificationDialog = new BibleDialog(CreatePlanActivity.this, R.style.BibleDialogTheme);
                notificationDialog.setContentView(R.layout.view_notification_dialog);
                TextView textView = notificationDialog.findViewById(R.id.notification_title_tftv);
                textView.setText("閱讀計劃已成功創建，您要立即開始閱讀計劃嗎?");

                notificationDialog.show();
                // Both buttons open BiblePlanActivity and close this activity and both dialogs;
                // this one leaves out plan_id.
                notificationDialog.findViewById(R.id.unselect_fl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        notificationDialog.hide();
                        Intent intent = new Intent(CreatePlanActivity.this, BiblePlanActivity.class);
                        CreatePlanActivity.this.startActivity(intent);
                        notificationDialog.dismiss();
                        mBibleDialog.dismiss();
                        CreatePlanActivity.this.finish();
                    }
                });
                // Passes the new plan id so BiblePlanActivity can open that plan.
                notificationDialog.findViewById(R.id.select_fl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        notificationDialog.hide();
                        Intent intent = new Intent(CreatePlanActivity.this, BiblePlanActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("plan_id", plan_id);
                        intent.putExtras(bundle);
                        CreatePlanActivity.this.startActivity(intent);
                        notificationDialog.dismiss();
                        mBibleDialog.dismiss();
                        CreatePlanActivity.this.finish();
                    }
                });
            }
        });

        RecyclerView mDayListView = mBibleDialog.findViewById(R.id.bible_plan_detail_day_list_rv);
        RecyclerView mPlanListView = mBibleDialog.findViewById(R.id.bible_plan_detail_list_rv);

        if (mInternalDatabase != null) {
            // Loads verse details for the Bible version kept in preferences, falling back to the
            // default constant when none is stored.
            mVerseMap = mInternalDatabase.mBiblePlanCP.getBookVerseDetail(new BibleSharedPreferences(this).getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE", Constant.BIBLE_CONTENT_VERSION_DEFAULT));
            mDayPlanMap = new HashMap<>();

            // Orders by book id and then chapter number, using bookId*1000 + chapterNum as the
            // key; e.g. (2,5) against (1,150) gives 2000-1000+5-150 = 855, so book 2 sorts after.
            // This order holds while chapter numbers stay below 1000.
            Collections.sort(mSelectedChapterList, new Comparator<Chapter>() {
                @Override
                public int compare(Chapter chapter0, Chapter chapter1) {
                    return chapter0.getBookId() * 1000 - chapter1.getBookId() * 1000 + chapter0.getChapterNum() - chapter1.getChapterNum();
                }
            });

            // Logs the final order for inspection.
            for (Chapter c : mSelectedChapterList) {
                Log.i("CHAPTER", c.getBookId() + ":" + c.getChapterNum());
            }
            // Spread the chapters evenly; the first days take one extra chapter each for the remainder
            int chpt_per_day = mSelectedChapterList.size() / minDay;
            // Worked: 10 chapters over 3 days gives 3 per day with remainder 1, so the days get 4,
            // 3 and 3. In book mode there can be fewer chapters than days, e.g. 2 chapters over 5
            // days puts one chapter on each of the first two days and none on the rest.
            int chpt_more = mSelectedChapterList.size() % minDay;
            // k walks the sorted selection; the per-day counts add up to exactly its size, so each
            // chapter is used once.
            int k = 0;

            for (int i = 0; i < minDay; i++) {
                List<PlanDetail> planDetails = new ArrayList<>();
                for (int j = 0; j < chpt_per_day + (i < chpt_more ? 1 : 0); j++) {
                    // The book comes from fullBookList at bookId minus one and the verse entry
                    // from that book's mVerseMap list at chapterNum minus one; the PlanDetail day
                    // is one-based while the map key below is zero-based.
                    PlanDetail verse = new PlanDetail(i + 1, fullBookList.get(mSelectedChapterList.get(k).getBookId() -1), mVerseMap.get(mSelectedChapterList.get(k).getBookId()).get(mSelectedChapterList.get(k).getChapterNum() -1));
                    planDetails.add(verse);
                    k++;
                }
                mDayPlanMap.put(i, planDetails);
            }


        }
        // Shows day 0 first; ticking an item writes the inverted read flag straight to the
        // database.
        BiblePlanRecyclerAdapter biblePlanRecyclerAdapter = new BiblePlanRecyclerAdapter(getDateVerseList(0), new BiblePlanDetailActivity.PlanDetailItemOnClickListener() {
            @Override
            public void bibleItemClicked(int position) {

            }

            @Override
            public boolean itemChecked(int verse_id, boolean read) {
                mInternalDatabase.mBiblePlanCP.updateRead(verse_id, !read);
                return true;
            }

            @Override
            public void verseItemClicked(int position, Verse verse, Book book, int indexOfBook) {

            }
        });

        // Day keys 0 to minDay minus one, matching the keys of mDayPlanMap, so a tapped position
        // maps to that day's list.
        final List<Integer> dayInt = new ArrayList<>();
        for (int i = 0; i < minDay; i++) {
            dayInt.add(i);
        }
        // Tapping a day swaps the preview list to that day's chapters.
        BibleDayPlanRecyclerAdapter dayPlanRecyclerAdapter = new BibleDayPlanRecyclerAdapter(dayInt, new BiblePlanDetailActivity.PlanDetailItemOnClickListener() {
            @Override
            public void bibleItemClicked(int item_index) {
                biblePlanRecyclerAdapter.setVerseList(getDateVerseList(dayInt.get(item_index)));
            }

            @Override
            public boolean itemChecked(int position, boolean mChecked) {
                return true;
            }

            @Override
            public void verseItemClicked(int position, Verse verse, Book book, int indexOfBook) {

            }
        });
        // Days scroll horizontally above a vertical list of chapters.
        LinearLayoutManager manager = new LinearLayoutManager(CreatePlanActivity.this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager manager_day = new LinearLayoutManager(CreatePlanActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mDayListView.setAdapter(dayPlanRecyclerAdapter);
        mDayListView.setLayoutManager(manager_day);
        mPlanListView.setAdapter(biblePlanRecyclerAdapter);
        mPlanListView.setLayoutManager(manager);
        mBibleDialog.show();
    }

    /**
     * Two-step dialog: the user first picks a length from 1 to 730 days, which sets minDay, maxDay
     * and the subtitle as soon as an item is tapped, then reaches a name step through the next
     * button. Confirming stores mPlanName; book mode then goes on to popCreateDialog, while
     * chapter mode just closes so the chapters can be picked.
     */
    private void popDayDialog() {
        final BibleDialog mBibleDialog = new BibleDialog(this);
        mBibleDialog.setContentView(R.layout.view_subscribe_plan_dialog);
        mBibleDialog.getWindow().setLayout(Converter.WindowWidth(this), getWindow().getAttributes().height);
        // Closing in chapter mode leaves the activity, since that flow cannot go on without a
        // length; in book mode the dialog is only hidden and the book selection is kept.
        mBibleDialog.findViewById(R.id.plan_dialog_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPagerIndex == 0) {
                    mBibleDialog.dismiss();
                    onBackPressed();
                } else {
                    mBibleDialog.hide();
                }
            }
        });
        // Reuses the subscription layout: shows the title field and the day list and hides the day
        // text and date picker this flow does not use.
        mBibleDialog.findViewById(R.id.plan_detail_title_et).setVisibility(View.VISIBLE);
        mBibleDialog.findViewById(R.id.plan_dialog_day_tftv).setVisibility(View.GONE);
        ((TextView) mBibleDialog.findViewById(R.id.plan_register_tftv)).setText(getString(R.string.plan_create_dialog_title));
        mBibleDialog.findViewById(R.id.plan_dialog_date_dp).setVisibility(View.GONE);
        mBibleDialog.findViewById(R.id.plan_dialog_confirm_fl).setBackgroundColor(getResources().getColor(R.color.dark_gray_text));

        final ListView listView = mBibleDialog.findViewById(R.id.plan_dialog_day_rl);
        listView.setVisibility(View.VISIBLE);
        final List<String> array = new ArrayList<>();

        // Labels for 1 to 730 days; the click handler parses the number back out of these labels.
        for (int i = 1; i <= 730; i++) {
            array.add(getString(R.string.plan_create_dialog_day, i + ""));
        }
        listView.setAdapter(new ArrayAdapter(this, R.layout.custom_spinner_item, array));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int posintion, long id) {
                // Takes the text before the separator character as the day count, so the label
                // format must begin with the number; e.g. position 6, labelled 7, sets minDay 7
                // and maxDay 910.
                String day = array.get(posintion).split("日")[0];
                minDay = Integer.parseInt(day);
                maxDay = Integer.parseInt(day) * 130;
                mSubTitleView.setText(getString(R.string.plan_create_subtitle, minDay + "~" + maxDay));
            }
        });

        // Checking and clicking item 0 runs the handler at once, so minDay is 1 and maxDay 130
        // before the user chooses, and init can show that range right after this call.
        listView.setItemChecked(0, true);

        listView.performItemClick(listView.getAdapter().getView(0, null, null), 0, listView.getAdapter().getItemId(0));

        ((EditText) mBibleDialog.findViewById(R.id.plan_detail_title_et)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only recolours the confirm bar; the empty-name check itself is made again in the
                // confirm handler.
                if (s.length() == 0) {
                    mBibleDialog.findViewById(R.id.plan_dialog_confirm_fl).setBackgroundColor(getResources().getColor(R.color.dark_gray_text));
                } else {
                    mBibleDialog.findViewById(R.id.plan_dialog_confirm_fl).setBackgroundColor(getResources().getColor(R.color.vector_button_clicked));
                }
            }
        });
        ((TextView) mBibleDialog.findViewById(R.id.plan_dialog_confirm_tftv)).setText(getString(R.string.plan_create_dialog_confirm_title));
        // Back returns to the day list step and brings the close button back.
        mBibleDialog.findViewById(R.id.plan_dialog_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBibleDialog.findViewById(R.id.plan_register_ll).setVisibility(View.VISIBLE);
                mBibleDialog.findViewById(R.id.plan_detail_title_ll).setVisibility(View.GONE);
                mBibleDialog.findViewById(R.id.plan_dialog_close_iv).setVisibility(View.VISIBLE);
                mBibleDialog.findViewById(R.id.plan_dialog_back_iv).setVisibility(View.GONE);
            }
        });
        // Next moves to the name step and swaps the close button for back.
        mBibleDialog.findViewById(R.id.plan_dialog_next_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBibleDialog.findViewById(R.id.plan_register_ll).setVisibility(View.GONE);
                mBibleDialog.findViewById(R.id.plan_detail_title_ll).setVisibility(View.VISIBLE);
                mBibleDialog.findViewById(R.id.plan_dialog_close_iv).setVisibility(View.GONE);
                mBibleDialog.findViewById(R.id.plan_dialog_back_iv).setVisibility(View.VISIBLE);

            }
        });
        mBibleDialog.findViewById(R.id.plan_dialog_confirm_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept so popCreateDialog can prefill its name field; an empty name leaves this
                // dialog open.
                mPlanName = ((EditText) mBibleDialog.findViewById(R.id.plan_detail_title_et)).getText().toString();
                if (!mPlanName.isEmpty()) {
                    // Chapter mode only dismisses here, and its preview opens later from the
                    // confirm bar in init.
                    if (mPagerIndex == 1)
                        popCreateDialog();
                    mBibleDialog.dismiss();
                }
            }
        });
        mBibleDialog.show();
    }

    /**
     * Runs once the books are loaded: binds the header views, sets up the flow for mPagerIndex and
     * builds the pager.
     */
    private void init() {
        mSubTitleView = findViewById(R.id.create_plan_subtitle_tftv);
        mConfirmView = findViewById(R.id.create_plan_confirm_tftv);
        mConfirmVG = findViewById(R.id.create_plan_confirm_fl);
        mConfirmVG.setBackgroundColor(getResources().getColor(R.color.dark_gray_text));
        setMenuTitle(getString(R.string.plan_create_title));

        if (mPagerIndex == 0) {
            // Has to run first, because its preselection sets the minDay and maxDay that the
            // subtitle below reads.
            popDayDialog();
            mSubTitleView.setVisibility(View.VISIBLE);
            mSubTitleView.setText(getString(R.string.plan_create_subtitle, minDay + "~" + maxDay));
            mConfirmView.setText(getString(R.string.plan_create_confirm_title, "" + mSelectedChapterList.size()));
        } else {
            mSubTitleView.setVisibility(View.GONE);
            mConfirmView.setText(getString(R.string.plan_create_bible_confirm_title, "" + mSelectedChapterList.size()));
        }
        mConfirmVG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Chapter mode opens the preview only when there are at least as many chapters as
                // days and minDay is set; book mode always opens the day dialog, which leads on to
                // the preview.
                if (mPagerIndex == 0) {
                    if (mSelectedChapterList.size() >= minDay && minDay > 0) {
                        popCreateDialog();
                    }
                } else
                    popDayDialog();
            }
        });
        BibleViewPager viewPager = (BibleViewPager) findMainViewById(R.id.create_plan_viewpager);
        // The adapter must exist before initDetailPagerAdapter so that call can hand it the lists;
        // it is set on the pager again once the lists are in place.
        detailPagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(detailPagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        initDetailPagerAdapter();
        // With paging off the user stays on the page that matches the chosen flow.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(detailPagerAdapter);
        viewPager.setCurrentItem(mPagerIndex);

    }

    /**
     * Builds fullBookList as every book of the first category followed by every book of the
     * second, and gives each book a fresh list of unselected Chapters numbered from 1. Each run
     * replaces mChapterFlagListMap, so chapter flags set before are lost.
     */
    private void initDetailPagerAdapter() {
        if (mBibleCategoryList != null) {
            List<Book> bookList = isNew ? mBibleCategoryList.get(0).getBookList() : mBibleCategoryList.get(1).getBookList();
            fullBookList = new ArrayList<>();
            for (Book book : mBibleCategoryList.get(0).getBookList()) {
                fullBookList.add(book);
            }
            for (Book book : mBibleCategoryList.get(1).getBookList()) {
                fullBookList.add(book);
            }
            mChapterFlagListMap = new HashMap<>();
            for (Book book : fullBookList) {
                List<Chapter> chapterList = new ArrayList<>();
                for (int j = 1; j <= book.getChapterNum(); j++) {
                    chapterList.add(new Chapter(book.getId(), j));
                }
                mChapterFlagListMap.put(book.getId(), chapterList);
            }
            // Skipped on the first call from postLoadCatgory, when no adapter exists yet.
            if (detailPagerAdapter != null) detailPagerAdapter.setList(fullBookList, mChapterList, fullBookList);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The menu bar button carries the back icon set in onCreate, so it acts as back.
        if (view.getId() == R.id.menu_bar_button) {
            this.onBackPressed();
        }
    }

    /**
     * Preview of one day's chapters in the create dialog; the list may be null, which shows
     * nothing.
     */
    private class BiblePlanRecyclerAdapter extends RecyclerView.Adapter<BiblePlanRecyclerAdapter.BiblePlanViewHolder> {
        private List<PlanDetail> mVerseList;
        private BiblePlanDetailActivity.PlanDetailItemOnClickListener mOnClickListener;

        public BiblePlanRecyclerAdapter(List<PlanDetail> verseList, BiblePlanDetailActivity.PlanDetailItemOnClickListener onClickListener) {
            mVerseList = verseList;
            mOnClickListener = onClickListener;
        }

        public void setVerseList(List<PlanDetail> verseList) {
            mVerseList = verseList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mVerseList == null ? 0 : mVerseList.size();
        }

        @Override
        public void onBindViewHolder(BiblePlanViewHolder holder, int i) {
            if (mVerseList != null && mVerseList.size() > 0) {
                String contentDetail = mVerseList.get(i).getVerse().getContent(Locale.getDefault());
                // The verse's chapter number is shown plus one.
                holder.mTitleView.setText(getString(R.string.plan_bible_item_chapter, "" + (mVerseList.get(i).getVerse().getChapter_num() + 1)));

                // Shows at most 10 characters and never the content's last character; e.g. content
                // of 6 characters shows the first 5, and content of 40 shows the first 10.
                holder.mDescView.setText(contentDetail.substring(0, contentDetail.length() - 1 < 10 ? contentDetail.length() - 1 : 10));
                // The book frame uses the first drawable from CatIdxToDraRes, while the pager
                // covers use the second.
                holder.mBookFrameViewGroup.setBackgroundResource(Converter.CatIdxToDraRes(mVerseList.get(i).getBook().getSubCategoryIndex())[0]);
                holder.mBookTitleView.setText(mVerseList.get(i).getBook().getName(Locale.getDefault()));
                // Read ticks stay hidden because the plan is not saved yet.
                holder.mUncheckView.setVisibility(View.GONE);
                holder.mCheckView.setVisibility(View.GONE);

                holder.mViewGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }

        @Override
        public BiblePlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new BiblePlanViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_plan_detail_item, null, false));
        }

        public class BiblePlanViewHolder extends RecyclerView.ViewHolder {
            private TextView mTitleView;
            private TextView mDescView;
            private ImageView mCheckView;
            private ImageView mUncheckView;
            private ViewGroup mViewGroup;
            private ViewGroup mBookFrameViewGroup;
            private TextView mBookTitleView;

            public BiblePlanViewHolder(View itemView) {
                super(itemView);
                mTitleView = itemView.findViewById(R.id.plan_item_title_tftv);
                mDescView = itemView.findViewById(R.id.plan_item_desc_tftv);
                mCheckView = itemView.findViewById(R.id.plan_item_check_iv);
                mUncheckView = itemView.findViewById(R.id.plan_item_uncheck_iv);
                mViewGroup = itemView.findViewById(R.id.plan_item_ll);
                mBookFrameViewGroup = itemView.findViewById(R.id.bible_ncb_fl);
                mBookTitleView = itemView.findViewById(R.id.bible_ncb_tftv);
            }
        }
    }

    /**
     * Row of day chips; each shows its zero-based day value plus one and reports its bound
     * position through bibleItemClicked.
     */
    private class BibleDayPlanRecyclerAdapter extends RecyclerView.Adapter<BibleDayPlanRecyclerAdapter.BibleDayPlanViewHolder>{
        private List<Integer> mList;
        private BiblePlanDetailActivity.PlanDetailItemOnClickListener mOnClickListener;

        public BibleDayPlanRecyclerAdapter(List<Integer> list, BiblePlanDetailActivity.PlanDetailItemOnClickListener onClickListener) {
            mList = list;
            mOnClickListener = onClickListener;
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public void onBindViewHolder(BibleDayPlanViewHolder holder, int position) {
            if (mList != null && mList.size() > 0) {
                holder.mTitleView.setVisibility(View.GONE);
                holder.mDescView.setText(getString(R.string.plan_create_dialog_item_day, (mList.get(position) + 1)+""));

                holder.mViewGroup.setBackgroundResource(R.drawable.gray_green_rounded_padding_corner);
                holder.mViewGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the bound position, which the listener uses as an index into the
                        // list of days.
                        mOnClickListener.bibleItemClicked(position);
                    }
                });
            }
        }

        @Override
        public BibleDayPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BibleDayPlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_plan_day_item, null, false));
        }

        public class BibleDayPlanViewHolder extends RecyclerView.ViewHolder {
            private TextView mTitleView;
            private TextView mDescView;
            private ViewGroup mViewGroup;

            public BibleDayPlanViewHolder(View itemView) {
                super(itemView);
                mTitleView = itemView.findViewById(R.id.plan_day_item_title_tftv);
                mDescView = itemView.findViewById(R.id.plan_day_item_desc_tftv);
                mViewGroup = itemView.findViewById(R.id.plan_day_item_ll);
            }
        }
    }
    private class PlanVerse {
        public Verse verse;
        public int id;
        public boolean read;

        public PlanVerse(Verse verse, int id, boolean read) {
            this.verse = verse;
            this.id = id;
            this.read = read;
        }
    }
}
