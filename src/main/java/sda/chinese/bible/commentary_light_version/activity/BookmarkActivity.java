/*
 * Lists bookmarks in a tabbed pager whose first page holds every bookmark and whose further pages
 * each hold the bookmarks of one Bible category. onCreate builds the menu, shows the loading view
 * and calls initModel, which loads bookmarks through a listener. onSuccess stores the list and, on
 * the UI thread, hides the loading view and calls init to build the pager and tabs. A delete goes
 * through onRemove, which deletes in the database and then calls removeBookmark to update
 * mBookmarkList, the list the first page also holds, before the adapter rebuilds its pages.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.BibleCategory;
import sda.chinese.bible.commentary_light_version.entity.Bookmark;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.fragment.BibleBookmarkFragment;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.GlobalVariable;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.view.BibleTabLayout;
import sda.chinese.bible.commentary_light_version.view.BookmarkItemRecyclerAdapter;
import sda.chinese.bible.commentary_light_version.view.CustomViewPager;

public class BookmarkActivity extends MenuActivity implements View.OnClickListener, BookmarkItemRecyclerAdapter.BibleCoverClickListener {
    /**
     * Opened in initModel and closed in onDestroy, so onDestroy relies on initModel having run.
     */
    private InternalDatabase mInternalDatabase;
    private BookmarkPagerAdapter mBookmarkPagerAdapter;
    private List<BibleCategory> mBibleCategoryList;
    /**
     * Null until the load succeeds; init and removeBookmark both read it.
     */
    private List<Bookmark> mBookmarkList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setMenuFragmentState(104);
        addMainContent(R.layout.activity_bookmark);

        initOptionMenu(new boolean[]{false, true, false, false, false, false, false, false, false, false});
        isOnlySearchShow(true);
        setDrawerScrollable();
        setMenuButtonIcon(R.drawable.btn_back);
        setMenuButtonText(null, true);

        setMenuTitle(getString(R.string.bookmark_page_title));

        showLoadingView();

        initModel();
    }

    @Override
    public void onDestroy() {
        mInternalDatabase.close();
        super.onDestroy();
    }

    private void initModel() {
        mInternalDatabase = new InternalDatabase(this).open();
        mBibleCategoryList = GlobalVariable.newInstance().getBibleCategoryList();

        // open database and load all bookmarks
        {
            // A second connection on the application context is opened just for this call and
            // closed in both onSuccess and onError, while mInternalDatabase is handed to
            // getAllBookmarks as an argument.
            final InternalDatabase mDb = new InternalDatabase(getApplicationContext());
            mDb.open();
            mDb.mBookmarkCP.getAllBookmarks(mInternalDatabase, getBaseContext(), new InternalDataAccessListener() {
                @Override
                public void onLoad() {
                    showLoadingView();
                }

                @Override
                public boolean onSuccess(Object object) {

                    // Unchecked cast: the listener passes an Object, which this code expects to be
                    // a List of Bookmark.
                    mBookmarkList = (List<Bookmark>) object;

                    mDb.close();

                    // Pager and tab setup touch views, so init is posted to the UI thread; it must
                    // run after mBookmarkList is set because the adapter reads it in getItem.
                    BookmarkActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingView();

                            init();
                        }
                    });
                    return true;
                }

                @Override
                public boolean onError(String error) {
                    mDb.close();
                    return false;
                }
            });
        }
    }

    private void init() {
        final BibleTabLayout bookmarkTabLayout = (BibleTabLayout) findMainViewById(R.id.bookmark_tablayout);
        final CustomViewPager customViewPager = (CustomViewPager) findMainViewById(R.id.bookmark_viewpager);

        mBookmarkPagerAdapter = new BookmarkPagerAdapter(getSupportFragmentManager());
        mBookmarkPagerAdapter.setList(mBibleCategoryList);
        mBookmarkPagerAdapter.setmBookmarks(mBookmarkList);
        customViewPager.setAdapter(mBookmarkPagerAdapter);
        // This keeps the tab indicator in step with swipes, while the tab listener below moves the
        // pager on taps.
        customViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(bookmarkTabLayout));

        bookmarkTabLayout.setupWithViewPager(customViewPager);
        bookmarkTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                customViewPager.setCurrentItem(tab.getPosition());
                // Group scrolling is turned off on every tab selection; the touch listener below
                // turns it back on when a touch ends.
                setGroupScrollable(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Touch down lets the drawer scroll and up or cancel restores it. Returning false leaves
        // the event to the pager's own touch handling, so it still swipes.
        customViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == motionEvent.ACTION_DOWN) {
                    setDrawerScrollable(true);
                    setGroupScrollable(false);
                }
                if (motionEvent.getAction() == motionEvent.ACTION_UP || motionEvent.getAction() == motionEvent.ACTION_CANCEL) {
                    setDrawerScrollable(false);
                    setGroupScrollable(true);
                }
                return false;
            }
        });
    }

    /**
     * Cover clicks from the bookmark pages are ignored here.
     */
    @Override
    public void onClick(int position, RecyclerView.ViewHolder holder) {

    }



    /**
     * Removes the bookmark with the given id from the bookmark list
     * and hands the updated list to the pager adapter.
     *
     * @param bookmarkId id of the bookmark to remove
     */
    public void removeBookmark(int bookmarkId) {
        // find bookmark by bookmark id
        for (Bookmark bookmark : mBookmarkList) {
            if (bookmark.getId() == bookmarkId) {
                // The break is required, because removing from the list inside its for-each would
                // throw ConcurrentModificationException on the next step. Only the first match is
                // removed, so other entries with the same id stay; an unknown id changes nothing.
                mBookmarkList.remove(bookmark);
                break;
            }
        }
        // The all page shares mBookmarkList and has already removed its row, so the list is handed
        // on either way. setmBookmarks calls notifyDataSetChanged, and with POSITION_NONE every
        // page is rebuilt from the new list.
        if (mBookmarkPagerAdapter != null) {
            // The adapter is built only in init, so it is still null if a removal comes before
            // bookmarks have loaded.
            mBookmarkPagerAdapter.setmBookmarks(mBookmarkList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.menu_bar_button:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRemove(int position) {
        // The value received as position is used as the bookmark id for both the database delete
        // and removeBookmark. A fresh connection is opened and closed around the delete.
        final InternalDatabase mDb = new InternalDatabase(getApplicationContext());
        mDb.open();
        mDb.mBookmarkCP.delBookmark(position);
        mDb.close();
        removeBookmark(position);

    }

    private class BookmarkPagerAdapter extends FragmentStatePagerAdapter {

        private List<Bookmark> mBookmarks;
        private List<BibleCategory> mList;

        public BookmarkPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * setList and setmBookmarks take raw Lists and store the reference itself, so later
         * changes to the caller's list show up here.
         */
        public void setList(List mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }

        public void setmBookmarks(List mBookmarks) {
            this.mBookmarks = mBookmarks;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // one bookmark page per tab
            BibleBookmarkFragment bookmarkFragment = new BibleBookmarkFragment();
            bookmarkFragment.setBibleCoverClickListener(BookmarkActivity.this);

            // top page show all bookmark
            if (position == 0) {
                // Page 0 receives mBookmarks itself, the same object as the activity's
                // mBookmarkList, not a copy.
                bookmarkFragment.setBookmarkList(mBookmarks);

            } else {
                // Page n shows category n-1: for example, page 2 filters by the book ids of
                // mBibleCategoryList.get(1), keeping bookmarks in their original order.
                List<Integer> bookIds = mBibleCategoryList.get(position - 1).getBookIdList();
                List<Bookmark> bookmarks = new ArrayList<Bookmark>();

                for (Bookmark bookmark : mBookmarks) {
                    if (bookIds.contains(bookmark.getBookId())) {
                        bookmarks.add(bookmark);
                    }
                }

                bookmarkFragment.setBookmarkList(bookmarks);

            }

            // Every page gets the books of the first two categories joined in that order, so at
            // least two categories must exist or get(1) throws.
            List<Book> mBookList = new ArrayList<Book>();

            for (Book book : mBibleCategoryList.get(0).getBookList()) {
                mBookList.add(book);

            }

            for (Book book : mBibleCategoryList.get(1).getBookList()) {
                mBookList.add(book);
            }

            bookmarkFragment.setBookList(mBookList);

            return bookmarkFragment;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) return "全部";
            // Positions run from 0 to mList.size(), since getCount returns size()+1, so
            // get(position - 1) stays in range.
            if (mList != null && position <= mList.size() + 1)
                return mList.get(position - 1).getName(Locale.getDefault());
            else return "";
        }

        @Override
        public int getCount() {
            // A null list gives no pages, an empty list only the all page, and otherwise there is
            // one extra page; for example, three categories give four pages.
            return mList == null ? 0 : mList.isEmpty() ? 1 : mList.size() + 1;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }
}
