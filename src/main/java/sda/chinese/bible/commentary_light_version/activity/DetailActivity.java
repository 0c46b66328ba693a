/*
 * Shows the Bible book categories as tabs over a view pager. The first page combines the first two
 * categories, and each other page shows one later category. The category list comes from a cache
 * in GlobalVariable. When that cache is empty, it is loaded from the internal database through a
 * listener, with a loading view shown meanwhile. The tabs and adapter are built in init only once
 * a list is in hand, and choosing a tab moves the pager.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.BibleCategory;
import sda.chinese.bible.commentary_light_version.fragment.BibleCategoryFragment;
import sda.chinese.bible.commentary_light_version.fragment.BibleSubCategoryFragment;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.GlobalVariable;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.view.BibleTabLayout;
import sda.chinese.bible.commentary_light_version.view.BibleViewPager;

public class DetailActivity extends MenuActivity implements View.OnClickListener {

    /**
     * Categories in display order: indices 0 and 1 feed the combined first page, and each index
     * from 2 up gets its own page. Set from the cache or by the loader's success callback.
     */
    private List<BibleCategory> mBibleCategoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMenuFragmentState(102);
        addMainContent(R.layout.activity_biblebook);
        initOptionMenu(new boolean[]{false, true, false, false, false, false, false, false, false, false});
        isOnlySearchShow(true);
        setDrawerScrollable();
        setMenuButtonText(null, true);
        initModel();
    }

    private void initModel() {
        // Opened before the cache check; on the loading path both the success and error callbacks
        // close it.
        final InternalDatabase internalDatabase = new InternalDatabase(this).open();
        mBibleCategoryList = GlobalVariable.newInstance().getBibleCategoryList();
        if (mBibleCategoryList == null) {
            // Cache miss: the listener shows a loading view in onLoad and hides it on either
            // outcome.
            GlobalVariable.newInstance().initBibleCategory(internalDatabase, new InternalDataAccessListener() {
                @Override
                public void onLoad() {
                    showLoadingView();
                }

                @Override
                public boolean onSuccess(Object object) {
                    // The result arrives as Object and is cast unchecked to the category list used
                    // by init.
                    mBibleCategoryList = (List<BibleCategory>) object;
                    internalDatabase.close();
                    // View work is posted to the main thread, so it stays valid if the loader
                    // calls back from a worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingView();
                            init();
                        }
                    });
                    return true;
                }

                @Override
                public boolean onError(String message) {
                    internalDatabase.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingView();
                        }
                    });
                    return false;
                }
            });
        } else {
            // Cached list: build the pages at once with no loading view.
            init();
        }
    }

    private void init() {
        setMenuButtonText(null, true);
        setMenuTitle(getString(R.string.detail_page_title));
        final BibleTabLayout bibleTabLayout = (BibleTabLayout) findMainViewById(R.id.detail_tablayout);
        final BibleViewPager bibleViewPager = (BibleViewPager) findMainViewById(R.id.detail_viewpager);
        final DetailPagerAdapter detailPagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        detailPagerAdapter.setList(mBibleCategoryList);
        // Paging is switched off on the pager, so page changes come from the tab listener below.
        bibleViewPager.setPagingEnabled(false);
        bibleViewPager.setAdapter(detailPagerAdapter);
        // Keeps the tab indicator in step with the pager's current page.
        bibleViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(bibleTabLayout));
        bibleTabLayout.setupWithViewPager(bibleViewPager);

        bibleTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the chosen tab, then calls setGroupScrollable(false) on every
                // selection.
                bibleViewPager.setCurrentItem(tab.getPosition());
                setGroupScrollable(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            // The menu bar button toggles the menu; the superclass handler has already run for
            // every click.
            case R.id.menu_bar_button:
                triggerOnOffMenu();
                break;
        }
    }

    /**
     * Maps a category list of size N to N-1 pages: page 0 combines indices 0 and 1, and page p
     * from 1 up shows index p+1. With five categories there are four pages, and page 3 shows index
     * 4.
     */
    private class DetailPagerAdapter extends FragmentStatePagerAdapter {

        private List<BibleCategory> mList;

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setList(List<BibleCategory> list) {
            mList = list;
            // Makes the pager re-read getCount and titles for the new list.
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // The first page shows both testaments; the others show one sub category each
            if (position == 0) {
                fragment = new BibleCategoryFragment();
                ((BibleCategoryFragment) fragment).setFlag(false);
                ((BibleCategoryFragment) fragment).setBookList(mList.get(0).getBookList(), mList.get(1).getBookList());
            } else {
                // Later pages skip past the two categories merged into page 0, hence position + 1.
                fragment = new BibleSubCategoryFragment();
                ((BibleSubCategoryFragment) fragment).setBookList(mList.get(position + 1).getBookList());
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page 0 gets a fixed title instead of a category name.
            if (position == 0)
                return "全部";
            // Other titles are the name of category position + 1 in the default locale; a null
            // list gives an empty title.
            return (mList == null|| position > mList.size() - 1) ? "" : mList.get(position + 1).getName(Locale.getDefault());
        }

        @Override
        public int getCount() {
            // A null or empty list yields no pages; otherwise there is one page fewer than
            // categories, because the first two share page 0.
            return (mList == null || mList.isEmpty()) ? 0 : mList.size() - 1;
        }
    }

}
