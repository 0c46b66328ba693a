/*
 * Shows either magazines or videos as one tab per category, each tab a BibleMagazineFragment page.
 * A chooser dialog on the menu title switches between the two sets. initModel reads intent extras
 * to choose the starting set, tab and item, then opens InternalDatabase and loads magazines,
 * videos and three category lists on a worker thread. On the UI thread, each item is attached to
 * its categories, and init hands both sets to DetailPagerAdapter. The isMagazineTab flag is shared
 * between the activity and the adapter: getItem, getPageTitle and getCount branch on it, so any
 * change to it must be followed by notifyDataSetChanged. The database is closed in onDestroy, or
 * in the task's onCancelled if loading is still running.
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
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.BibleCategory;
import sda.chinese.bible.commentary_light_version.entity.Magazine;
import sda.chinese.bible.commentary_light_version.entity.MagazineCategory;
import sda.chinese.bible.commentary_light_version.entity.Video;
import sda.chinese.bible.commentary_light_version.entity.VideoCategory;
import sda.chinese.bible.commentary_light_version.fragment.BibleMagazineFragment;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.view.BibleDialog;
import sda.chinese.bible.commentary_light_version.view.BibleTabLayout;
import sda.chinese.bible.commentary_light_version.view.BibleViewPager;

public class MagazineActivity extends MenuActivity implements View.OnClickListener {

    /**
     * Holds an item id, not a list index: getItem preselects the matching item in whichever set is
     * shown.
     */
    private int mRowIndex;
    /**
     * A category id taken from MAGAZINE_TAB_INDEX; 0 leaves the pager on its first tab.
     */
    private int mTabIndex;
    /**
     * True shows magazines and false shows videos. The adapter reads this on every page, title and
     * count request.
     */
    private boolean isMagazineTab;
    private List<BibleCategory> mBibleCategoryList;
    private DetailPagerAdapter detailPagerAdapter;
    private InternalDatabase mInternalDatabase;
    /**
     * Kept so onDestroy can tell whether loading is still running.
     */
    private AsyncTask<Void, Void, HashMap> mLoadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setMenuFragmentState(106);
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
        // initModel runs after this and may replace the title with the video title.
        setMenuTitle(getString(R.string.category_magazine_title));

        // Must follow addMainContent, because init finds the tab layout and the pager inside that
        // content.
        initModel();
    }

    @Override
    public void onDestroy() {
        if (mLoadTask != null && mLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            // The database is closed in onCancelled, once the worker thread is done with it.
            mLoadTask.cancel(false);
        } else {
            // Reached only once the task has finished, so no worker thread is still reading the
            // database.
            mInternalDatabase.close();
        }
        super.onDestroy();
    }


    /**
     * Uses the magazine provider. It needs the database opened by initModel, since
     * mInternalDatabase is not null-checked here.
     */
    public boolean addMagazineDownloaded(int id) {
        return mInternalDatabase.mMagazineCP.addMagazineDownload(id);
    }

    public void refreshMenuAlert(int size) {
        // Counts above nine collapse to "9+". A size of 0 keeps the badge hidden even when the
        // UPDATE_NOTIFY preference is on.
        String val = size > 9 ? "9+" : size + "";
        setMenuAlert(val, new BibleSharedPreferences(this)
                .getPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY")
                && size > 0);
    }

    /**
     * Returns -1 before the database is opened, which keeps it distinct from a real count of 0.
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
        if (bundle != null) {

            // Only the key's presence matters; its value is never read. The flag and the title
            // both switch before the adapter exists, so the first pages built are already videos.
            if (bundle.containsKey("MAGAZINE_VIDEO_TAB_TAG")) {
                setMenuTitle(getString(R.string.category_video_title));
                isMagazineTab = false;
            }

            // Both indexes are optional and stay 0 when their extra is absent.
            if (bundle.containsKey("MAGAZINE_TAB_INDEX")) {
                mTabIndex = bundle.getInt("MAGAZINE_TAB_INDEX");
                Log.i("TabIndex", "" + mTabIndex);
            }
            if (bundle.containsKey("MAGAZINE_ROW_INDEX")) {
                mRowIndex = bundle.getInt("MAGAZINE_ROW_INDEX");
                Log.i("RowIndex", "" + mRowIndex);
            }

        }

        mInternalDatabase = new InternalDatabase(this).open();

        // All five reads run on the worker thread. Every view change waits for onPostExecute,
        // which runs on the UI thread.
        mLoadTask = new AsyncTask<Void, Void, HashMap>() {

            @Override
            protected HashMap doInBackground(Void... voids) {
                HashMap hashMap = new HashMap();

                // These keys must match the casts in onPostExecute; a mismatch produces null lists
                // there.
                hashMap.put("magazineList", mInternalDatabase.mMagazineCP.getAllMagazinesWithCategories());
                hashMap.put("videoList", mInternalDatabase.mVideoCP.getAllVideos());
                hashMap.put("magazineCategoryList", mInternalDatabase.mBasicDataCP.getAllMagazineCategory());
                hashMap.put("videoCategoryList", mInternalDatabase.mBasicDataCP.getAllVideoCategory());
                hashMap.put("videoSourceCategoryList", mInternalDatabase.mBasicDataCP.getAllVideoSourceCategory());

                return hashMap;

            }

            @Override
            protected void onCancelled(HashMap result) {
                mInternalDatabase.close();
            }

            @Override
            public void onPostExecute(HashMap result) {

                List magazineCat = handleMagazineCategory(
                        (List<MagazineCategory>) result.get("magazineCategoryList"), (List<Magazine>) result.get("magazineList")
                );

                List videoCat = handleVideoCategory(
                        (List<VideoCategory>) result.get("videoCategoryList"), (List<Video>) result.get("videoList")
                );

                // The video source categories are passed through unchanged; only the video pages
                // receive them.
                init(magazineCat, videoCat, (List<VideoCategory>) result.get("videoSourceCategoryList"));

            }
        }.execute();


    }

    /**
     * A magazine can belong to several categories: it is appended to each category whose id
     * appears in its id list, so the same object can show on several tabs. For example, ids [1, 3]
     * against categories 1, 2 and 3 put the magazine in the first and third. Magazines with a null
     * id list, or only unknown ids, appear on no tab. The given category list is changed in place
     * and returned.
     */
    private List handleMagazineCategory(List<MagazineCategory> categoryList, List<Magazine> magazineList) {

        for (Magazine magazine : magazineList) {
            List<Integer> categoryItemIdList = magazine.getCategoryItemIdList();
            if (categoryItemIdList != null){
                for (Integer categoryItemId : categoryItemIdList) {
                    for (MagazineCategory category : categoryList) {
                        if (category.getId() == (categoryItemId)) {
                            category.appendMagazine(magazine);
                        }
                    }
                }
            }
        }

        return categoryList;
    }

    /**
     * Each video carries one category id and is appended to every category with that id. Videos
     * with no matching category are left out.
     */
    private List handleVideoCategory(List<VideoCategory> categoryList, List<Video> videoList) {

        for (Video video : videoList) {
            for (VideoCategory category : categoryList) {
                if (category.getId() == (video.getCategoryItemId())) {
                    category.appendVideo(video);
                }
            }
        }

        return categoryList;
    }

    private void init(List<MagazineCategory> magazineCat, List<VideoCategory> videoCat, List<VideoCategory> videoSourceCat) {
        BibleTabLayout tabLayout = (BibleTabLayout) findMainViewById(R.id.detail_tablayout);
        final BibleViewPager viewPager = (BibleViewPager) findMainViewById(R.id.detail_viewpager);


        // The magazine and video lists are held side by side, so the set can switch without
        // reloading.
        detailPagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        List<List<Magazine>> magazineList = new ArrayList<>();
        List<List<Video>> videoList = new ArrayList<>();

        // These loops keep the order of the category lists, so entry i of each list belongs to
        // category i of magazineCat or videoCat.
        for (MagazineCategory category : magazineCat) {
            magazineList.add(category.getMagazineList());
        }
        for (VideoCategory category : videoCat) {
            videoList.add(category.getVideoList());
        }

        // The data is set before setAdapter, so the first getCount already sees it.
        detailPagerAdapter.setList(videoList, magazineList, magazineCat, videoCat, videoSourceCat, mRowIndex);

        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(detailPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // setupWithViewPager builds the tabs from the adapter's count and page titles. The page
        // listener keeps the tab indicator in step with the pager.
        tabLayout.setupWithViewPager(viewPager);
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
        // isMagazineTab decides which category list the id is searched in, and an unknown id gives
        // page 0. For example, in the video set with video category ids 10 and 12, a tab index of
        // 12 shows page 1.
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

        // The dialog is built and sized on every click, but only the title click shows it. Its
        // width is 95% of Converter.WindowWidth, so 1080 gives 1026. Its height follows this
        // activity's window height attribute, and it sits at the bottom of the screen.
        final BibleDialog dialog = new BibleDialog(this, R.style.BibleDialogTheme);
        dialog.getWindow().setLayout((int) (Converter.WindowWidth(this) * 0.95), getWindow().getAttributes().height);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        switch (v.getId()) {
            case R.id.menu_bar_button:
                triggerOnOffMenu();
                break;
            // Clicking the title bar opens a chooser between the magazine set and the video set.
            case R.id.menu_bar_title_ll:
                dialog.setContentView(R.layout.view_category_select_dialog);
                dialog.findViewById(R.id.category_select_magazine).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setMenuTitle(getString(R.string.category_magazine_title));
                                // The flag must change before notifyDataSetChanged, because the
                                // adapter reads it during the refresh to recount pages and rebuild
                                // every fragment. The null check covers a click that arrives
                                // before loading has finished.
                                isMagazineTab = true;
                                if (detailPagerAdapter != null) {
                                    detailPagerAdapter.notifyDataSetChanged();
                                }

                                dialog.dismiss();
                                hideDecorView();
                            }
                        });
                dialog.findViewById(R.id.category_select_video).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setMenuTitle(getString(R.string.category_video_title));
                                // Same steps as the magazine choice, but the flag is cleared, so
                                // the adapter switches to the video lists.
                                isMagazineTab = false;
                                if (detailPagerAdapter != null) {
                                    detailPagerAdapter.notifyDataSetChanged();
                                }

                                dialog.dismiss();
                                hideDecorView();
                            }
                        });
                dialog.show();

                break;

        }
    }

    /**
     * Holds both data sets at once and serves one of them, chosen by isMagazineTab.
     */
    private class DetailPagerAdapter extends FragmentStatePagerAdapter {

        private List<List<Magazine>> mMagazineList;
        private List<List<Video>> mVideoList;
        private List<VideoCategory> mVideoCatList;
        private List<VideoCategory> mVideoSourceCatList;
        private List<MagazineCategory> mList;
        private int mPosition;

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The indexes line up: mMagazineList.get(i) belongs to mList.get(i), and mVideoList.get(i)
         * belongs to mVideoCatList.get(i).
         */
        public void setList(List<List<Video>> videoList, List<List<Magazine>> magazineList, List<MagazineCategory> list, List<VideoCategory> videoCatList, List<VideoCategory> videoSourceCatList, int position) {
            this.mVideoList = videoList;
            this.mMagazineList = magazineList;
            this.mVideoCatList = videoCatList;
            this.mVideoSourceCatList = videoSourceCatList;
            this.mList = list;
            this.mPosition = position;
            notifyDataSetChanged();
        }

        /**
         * The argument, not the field, chooses which list is searched. Returns the first index
         * whose category id equals id, or 0 if there is none.
         */
        public int getListPosition(boolean isMagazineTab, int id) {

            if (!isMagazineTab) {
                if (mVideoCatList != null) {
                    for (int i = 0; i < mVideoCatList.size(); i++) {

                        if (mVideoCatList.get(i).getId() == id) {
                            return i;
                        }

                    }
                }
            } else {
                if (mList != null) {
                    for (int i = 0; i < mList.size(); i++) {

                        if (mList.get(i).getId() == id) {
                            return i;
                        }

                    }
                }
            }

            return 0;
        }

        @Override
        public Fragment getItem(int position) {

            // Video pages also receive the source categories, and no read listener is set on them,
            // unlike magazine pages.
            if (!isMagazineTab) {

                BibleMagazineFragment bibleMagazineFragment = new BibleMagazineFragment();

                List<Video> viewList = mVideoList.get(position);
                bibleMagazineFragment.setList(viewList, mVideoSourceCatList, 0);

                // As in the magazine branch, the last item whose id equals mPosition becomes the
                // starting position. If none matches, the fragment keeps its default.
                if (viewList != null && !viewList.isEmpty()) {
                    for (int i = 0; i < viewList.size(); i++) {
                        if (viewList.get(i).getId() == (mPosition)) {
                            bibleMagazineFragment.setPosition(i);
                        }
                    }
                }

                return bibleMagazineFragment;
            } else {

                BibleMagazineFragment fragment = new BibleMagazineFragment();

                // position must be valid in mMagazineList; getCount counts mList, which init built
                // in the same order.
                List<Magazine> magazineList = mMagazineList.get(position);
                fragment.setList(magazineList, 1);

                if (magazineList != null && !magazineList.isEmpty()) {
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
                        bundle.putString("MAGAZINE_DETAIL_URL_TAG", url);
                        bundle.putString("MAGAZINE_DETAIL_NAME_TAG", name);

                        // No TITLE extra is added here; only the detail fields are passed on.
                        Intent intent = new Intent(MagazineActivity.this, MagazineDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onRemove(int id) {
                        // Removes through the magazine provider, using the id the fragment
                        // reports.
                        if (mInternalDatabase != null) {
                            mInternalDatabase.mMagazineCP.delIndepMagazine(id);
                        }
                    }
                });

                return fragment;
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (!isMagazineTab) {
                // The name is taken in the device's current default locale.
                return mVideoCatList.get(position).getName(Locale.getDefault());
            } else {
                return mList.get(position).getName(Locale.getDefault());
            }
        }

        @Override
        public int getCount() {
            // Returns 0 for either set until setList runs.
            return !isMagazineTab ? (mVideoCatList == null ? 0 : mVideoCatList.size()) :
                    (mList == null ? 0 : mList.size());
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes every notifyDataSetChanged, including the set switch in onClick, recreate all
            // pages. After a switch, the same positions must hold different fragments.
            return POSITION_NONE;

        }
    }
}
