/*
 * Shows scriptures as a month-by-month pager with tabs. initModel opens InternalDatabase and asks
 * for all scriptures; the success callback groups them by zero-based month into a map and passes
 * it to init on the UI thread. init picks the target month and day (today, or the extras
 * SCRIPTURE_MONTH and SCRIPTURE_DAY), connects ScripturePagerAdapter, the tab layout and the
 * pager, and opens that month near the middle of a 100-page strip that repeats the 12 months. A
 * touch listener on the pager swaps drawer and group scrolling while a finger is down.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.Scripture;
import sda.chinese.bible.commentary_light_version.fragment.BibleScriptureFragment;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.view.BibleTabLayout;
import sda.chinese.bible.commentary_light_version.view.CustomViewPager;

public class ScriptureActivity extends MenuActivity implements View.OnClickListener {
    private InternalDatabase mInternalDatabase;
    private ScripturePagerAdapter mScripturePagerAdapter;
    /**
     * Zero-based month, as in Calendar.MONTH, and one-based day of the entry to open; init sets
     * them before the adapter is attached, and getItem reads them.
     */
    private int mMonth, mDay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMenuFragmentState(105);
        addMainContent(R.layout.activity_scripture);
        initOptionMenu(new boolean[]{false, true, false, false, false, false, false, false, false, false});
        isOnlySearchShow(true);
        setDrawerScrollable();
        setMenuButtonIcon(R.drawable.btn_back);
        setMenuButtonText(null, true);
        setMenuTitle(getString(R.string.scripture_page_title));
        initModel();

    }

    private void initModel() {

        mInternalDatabase = new InternalDatabase(this).open();

        // Pages are built only from the success callback; until it runs, or if it reports an
        // error, nothing is set on the pager.
        mInternalDatabase.mScriptureCP.getAllScriptures(new InternalDataAccessListener() {
            @Override
            public void onLoad() {
                showLoadingView();
            }

            @Override
            public boolean onSuccess(Object result) {
                final HashMap map = new HashMap();
                // group scriptures by zero-based month
                for(Scripture scripture : (List<Scripture>)result){
                    // Keys are Integer months 0 to 11, so a scripture whose getMonth() is 3 goes
                    // under key 2; getItem looks them up with position%12, which boxes to the same
                    // Integer key.
                    int month = scripture.getMonth()-1;
                    if(!map.containsKey(month))
                        map.put(month, new ArrayList<Scripture>());
                    ((List<Scripture>)map.get(month)).add(scripture);
                }
                // Posting to the UI thread keeps view work in init and hideLoadingView on the main
                // thread whichever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingView();
                        init(map);
                    }
                });
                return false;
            }

            @Override
            public boolean onError(String message) {
                hideLoadingView();
                return false;
            }
        });
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.menu_bar_button:
                onBackPressed();
                break;
        }

    }
    private void init(HashMap map){
        BibleTabLayout tabLayout= (BibleTabLayout)findMainViewById(R.id.scripture_tablayout);
        final CustomViewPager viewPager = (CustomViewPager) findMainViewById(R.id.scripture_viewpager);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which matches the map keys and position%12.
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Extras override today's date; SCRIPTURE_MONTH must be zero-based too, because getItem
        // compares it with position%12.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            if(bundle.containsKey("SCRIPTURE_MONTH")){
                mMonth = bundle.getInt("SCRIPTURE_MONTH");
            }

            if(bundle.containsKey("SCRIPTURE_DAY")){
                mDay = bundle.getInt("SCRIPTURE_DAY");
            }
        }

        mScripturePagerAdapter = new ScripturePagerAdapter(getSupportFragmentManager());
        mScripturePagerAdapter.setMap(map);
        viewPager.setAdapter(mScripturePagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Choosing a tab moves the pager to that page and turns group scrolling off.
                setGroupScrollable(false);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Starts on the January page near the middle plus the month offset so the user can swipe
        // both ways: with 100 pages that is page 48+mMonth, so March (2) opens page 50.
        viewPager.setCurrentItem(mScripturePagerAdapter.middleFirstMonth()+mMonth);
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("touches", ""+event.getAction());
                // While a finger is down the drawer may scroll and the group may not; lifting or
                // cancelling swaps them back.
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    setDrawerScrollable(true);
                    setGroupScrollable(false);
                }
                if (event.getAction() == MotionEvent.ACTION_UP|| event.getAction() == MotionEvent.ACTION_CANCEL) {
                    setDrawerScrollable(false);
                    setGroupScrollable(true);
                }
                // Returning false leaves the event to the pager so swiping still works.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Presents 100 pages that cycle through the months, with page p showing month p%12, so the
     * strip holds about eight rounds of the year.
     */
    private class ScripturePagerAdapter extends FragmentStatePagerAdapter {
        private List<Integer> mList;
        BibleScriptureFragment mBibleScriptureFragment;
        private Map monthScriptureMap;
        private int mSize;

        public ScripturePagerAdapter(FragmentManager fm) {
            super(fm);
            mList = new ArrayList<>();
            for(int i=1;i<=12;i++){
                mList.add(i);
            }
            mSize = 100;
            mBibleScriptureFragment = new BibleScriptureFragment();
        }

        public void setMap(Map map){
            monthScriptureMap = map;
            // Tells the pager the data changed so it asks for its pages again.
            notifyDataSetChanged();
        }
        // first page near the middle that maps to January
        public int middleFirstMonth(){
            // Subtracting the remainder rounds half the size down to a multiple of 12: with mSize
            // 100 that is 50 - 2 = 48, and 48%12 is 0.
            return mSize/2 - (mSize/2%12);
        }
        @Override
        public Fragment getItem(int position) {
            // A new fragment is made on every call; FragmentStatePagerAdapter drops pages that
            // move out of range and asks for them again when they come back.
            BibleScriptureFragment bibleScriptureFragment = new BibleScriptureFragment();
            // A month with no scriptures has no key in the map, so the fragment gets null for that
            // month.
            bibleScriptureFragment.setScriptureList((List<Scripture>)monthScriptureMap.get(position%12));
            // Every repetition of the target month in the strip opens at the target day, with day
            // 1 becoming index 0.
            if(position%12==mMonth){
                bibleScriptureFragment.setPosition(mDay-1);
            }
            return bibleScriptureFragment;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The title is the one-based month from mList followed by the localized month suffix,
            // so page 50 gives 3.
            return String.valueOf(mList.get(position%12))+getString(R.string.scripture_month);
        }

        @Override
        public int getCount() {
            return mSize;
        }
    }
}
