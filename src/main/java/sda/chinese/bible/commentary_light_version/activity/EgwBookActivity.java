/*
 * Shows EgwBook items as one tab per category, each tab a BibleMagazineFragment page under the
 * shared menu bar. onCreate sets up the menu, then initModel opens InternalDatabase and starts an
 * AsyncTask that reads all items and all categories on a worker thread. On the UI thread, each
 * item is attached to its category and init builds the tab layout and pager from the result. The
 * load task, the adapter callbacks and the public helpers all share the one database; onDestroy
 * closes it, either directly or through the task's onCancelled. Tapping an item to read it starts
 * MagazineDetailActivity with that item's details as extras.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.BibleCategory;
import sda.chinese.bible.commentary_light_version.entity.EgwBook;
import sda.chinese.bible.commentary_light_version.entity.EgwCategory;
import sda.chinese.bible.commentary_light_version.fragment.BibleMagazineFragment;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.view.BibleTabLayout;
import sda.chinese.bible.commentary_light_version.view.BibleViewPager;

public class EgwBookActivity extends MenuActivity implements View.OnClickListener {

    /**
     * Holds an item id, not a list index: getItem compares it against each EgwBook id to pick the
     * starting item. It stays 0 when the MAGAZINE_ROW_INDEX extra is absent.
     */
    private int mRowIndex;
    /**
     * init only jumps to a category when this is above 0, and it looks the category up by id.
     */
    private int mTabIndex;
    private boolean isMagazineTab;
    private List<BibleCategory> mBibleCategoryList;
    private DetailPagerAdapter detailPagerAdapter;
    /**
     * Opened in initModel, then read by the worker thread, the adapter callbacks and the public
     * helpers. onDestroy is responsible for closing it.
     */
    private InternalDatabase mInternalDatabase;
    /**
     * Kept so onDestroy can tell whether loading is still running.
     */
    private AsyncTask<Void, Void, HashMap> mLoadTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setMenuFragmentState(1094);
        addMainContent(R.layout.activity_magazine);

        boolean[] isShow = new boolean[]{
                false,
                true,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
        };

        initOptionMenu(isShow);

        isOnlySearchShow(true);
        setMenuButtonText(null, true);
        hideMenuMoreTitle();
        setMenuButton(true);
        setDrawerScrollable();

        setMenuButtonIcon(R.drawable.btn_meun);
        setMenuButtonText(null, true);

        setMenuTitle(getString(R.string.category_book_title));

        // Must run after addMainContent, because init later finds the tab layout and the pager
        // inside that content.
        initModel();
    }

    @Override
    public void onDestroy() {
        // A running task still reads the database on its worker thread. It is therefore only asked
        // to stop, without an interrupt, and the database is closed later in onCancelled. Once the
        // task has finished, the database is closed here instead.
        if (mLoadTask != null && mLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            mLoadTask.cancel(false);
        } else {
            mInternalDatabase.close();
        }
        super.onDestroy();
    }


    /**
     * Delegates to the item provider. It needs initModel to have opened the database first, since
     * mInternalDatabase is not null-checked here.
     */
    public boolean addMagazineDownloaded(int id) {
        return mInternalDatabase.mEgwCP.addMagazineDownload(id);
    }

    /**
     * The badge text is capped at two characters: 5 gives "5" and 12 gives "9+". The badge is
     * shown only when the UPDATE_NOTIFY preference is true and size is positive, so a size of 0
     * hides it.
     */
    public void refreshMenuAlert(int size) {
        String val = size > 9 ? "9+" : size + "";
        setMenuAlert(val, new BibleSharedPreferences(this)
                .getPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY")
                && size > 0);
    }

    /**
     * Returns -1 before the database is opened, so callers can tell that apart from a real count
     * of 0.
     */
    public int getDownloadableMagazineCount() {
        if (mInternalDatabase != null) {
            return mInternalDatabase.mMagazineCP.getAllDownloadableMagazinesCount();
        }
        return -1;
    }

    private void initModel() {

        isMagazineTab = true;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("MAGAZINE_ROW_INDEX")) {
            mRowIndex = bundle.getInt("MAGAZINE_ROW_INDEX");
            Log.i("RowIndex", "" + mRowIndex);
        }

        mInternalDatabase = new InternalDatabase(this).open();

        // doInBackground only reads data. Building views waits for onPostExecute, which runs on
        // the UI thread.
        mLoadTask = new AsyncTask<Void, Void, HashMap>() {

            @Override
            protected HashMap doInBackground(Void... voids) {
                HashMap hashMap = new HashMap();

                // Results travel in a raw HashMap under fixed keys, and onPostExecute casts them
                // back using the same keys. Renaming a key on one side only gives a null list on
                // the other.
                hashMap.put("magazineList", mInternalDatabase.mEgwCP.getAllMagazines());
                hashMap.put("magazineCategoryList", mInternalDatabase.mEgwCP.getAllMagazineCategory());

                return hashMap;

            }

            @Override
            public void onPostExecute(HashMap result) {

                List<EgwCategory> magazineCat = handleMagazineCategory(
                        (List<EgwCategory>) result.get("magazineCategoryList"), (List<EgwBook>) result.get("magazineList")
                );

                init(magazineCat);
            }

            @Override
            protected void onCancelled(HashMap result) {
                mInternalDatabase.close();
            }
        }.execute();


    }

    /**
     * Appends each item to every category whose id equals the item's category item id, then
     * returns the same list. The category objects passed in are changed in place. For example, an
     * item with category item id 4, against categories with ids 2 and 4, lands only in the second.
     * Items with no matching category are left out of every tab. The cost is items times
     * categories.
     */
    private List handleMagazineCategory(List<EgwCategory> categoryList, List<EgwBook> magazineList) {

        for (EgwBook magazine : magazineList) {

            int categoryItemId = magazine.getCategoryItemId();

            for (EgwCategory category : categoryList) {
                if (category.getId() == (categoryItemId)) {
                    category.appendEgw(magazine);
                }
            }
        }

        return categoryList;
    }

    private void init(List<EgwCategory> magazineCat) {
        BibleTabLayout tabLayout = (BibleTabLayout) findMainViewById(R.id.detail_tablayout);
        final BibleViewPager viewPager = (BibleViewPager) findMainViewById(R.id.detail_viewpager);


        detailPagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        List<List<EgwBook>> magazineList = new ArrayList<>();

        for (EgwCategory category : magazineCat) {
            magazineList.add(category.getMagazineList());
        }

        // The data is set before setAdapter, so the pager's first getCount already sees the
        // category list.
        detailPagerAdapter.setList(magazineList, magazineCat, mRowIndex);

        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(detailPagerAdapter);
        // The page listener moves the tab indicator when the page changes. setupWithViewPager then
        // builds one tab per adapter page, using getPageTitle for its text.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
        // Clicking a tab switches the page and turns group scrolling off. It comes back on when
        // the touch listener below sees a finger lift.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                setGroupScrollable(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // getListPosition maps the category id to its index, or to 0 when the id is not found. For
        // example, with category ids 3, 5 and 8 and a value of 5, page 1 is shown.
        if (mTabIndex > 0) {
            viewPager.setCurrentItem(detailPagerAdapter.getListPosition(isMagazineTab, mTabIndex));
        }
        // While a finger is down, the drawer may scroll and group scrolling is off. UP or CANCEL
        // reverses both. Returning false leaves the events to the pager, so it still swipes.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("touches", "" + event.getAction());
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setDrawerScrollable(true);
                    setGroupScrollable(false);
                }

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    setDrawerScrollable(false);
                    setGroupScrollable(true);
                }
                return false;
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
            case R.id.menu_bar_button:
                triggerOnOffMenu();
                break;

        }
    }

    /**
     * Provides one page per category; each page is a new BibleMagazineFragment holding that
     * category's items.
     */
    private class DetailPagerAdapter extends FragmentStatePagerAdapter {

        private List<List<EgwBook>> mMagazineList;
        private List<EgwCategory> mList;
        private int mPosition;

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The two lists are parallel: index i of magazineList holds the items of category i in
         * list, in the order init built them.
         */
        public void setList(List<List<EgwBook>> magazineList, List<EgwCategory> list, int position) {
            this.mMagazineList = magazineList;
            this.mList = list;
            this.mPosition = position;
            notifyDataSetChanged();
        }

        public int getListPosition(boolean isMagazineTab, int id) {

            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {

                    if (mList.get(i).getId() == id) {
                        return i;
                    }

                }
            }

            return 0;
        }

        @Override
        public Fragment getItem(int position) {

            BibleMagazineFragment fragment = new BibleMagazineFragment();
            
            // position indexes both mMagazineList and mList, so the two lists must keep the same
            // order.
            List<EgwBook> magazineList = mMagazineList.get(position);
            fragment.setList(magazineList, 2);

            if (magazineList != null && !magazineList.isEmpty()) {
                // Finds the index of the item whose id equals mPosition; if several items match,
                // the last one wins. For example, ids 2, 7 and 9 with mPosition 7 give position 1.
                // With no match, setPosition is never called.
                for (int i = 0; i < magazineList.size(); i++) {
                    if (magazineList.get(i).getId() == (mPosition)) {
                        fragment.setPosition(i);
                    }
                }
            }

            fragment.setOnMagazineReadListener(new BibleMagazineFragment.OnMagazineReadClickListener() {
                @Override
                public void onRead(String magazineListTag, int pos, String url, String name) {
                    Bundle bundle = new Bundle();
                    bundle.putString("MAGAZINE_DETAIL_LIST_TAG", magazineListTag);
                    bundle.putInt("MAGAZINE_DETAIL_ID_TAG", pos);
                    // The stored url is passed on as it is, like the magazine pages do.
                    bundle.putString("MAGAZINE_DETAIL_URL_TAG", url);
                    bundle.putString("MAGAZINE_DETAIL_NAME_TAG", name);
                    // Along with the detail fields, this adds the book category title as the TITLE
                    // extra.
                    bundle.putString("TITLE", getResources().getString(R.string.category_book_title));

                    Intent intent = new Intent(EgwBookActivity.this, MagazineDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void onRemove(int id) {
                    // Deletes through the provider's delIndepMagazine, using the id the fragment
                    // reports.
                    if (mInternalDatabase != null) {
                        mInternalDatabase.mEgwCP.delIndepMagazine(id);
                    }
                }
            });

            return fragment;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The category name is taken in the device's current default locale.
            return mList.get(position).getName(Locale.getDefault());
        }

        @Override
        public int getCount() {
            // Stays 0 until setList runs, so the pager shows no pages while loading.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and recreate all pages, so the
            // data from setList always reaches fresh fragments.
            return POSITION_NONE;

        }
    }
}
