/*
 * Lists dictionary entries from the internal database and loads another page each time the user
 * scrolls down to the bottom. The header collapses and holds a search view. The database handle
 * opened in initModel stays in a field and is reused by the paging and search callbacks, and
 * mOffset counts the pages requested so far. Collapsing the app bar fully reveals a separate
 * search result list, and any other offset hides it. Focusing the search view, clicking it, or
 * scrolling past a small threshold collapses the bar. A download icon sets a stored flag that the
 * detail screen checks before showing full definitions.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.Dictionary;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.view.DictionaryTitleRecyclerAdapter;

public class DictionaryActivity extends MenuActivity {

    private RecyclerView mRecyclerView;
    /**
     * Page index passed to getAllDictionaryList: it starts at 0 for the first page and grows by
     * one each time the bottom is reached.
     */
    private int mOffset;
    /**
     * Kept open while the screen lives, since the scroll and query listeners query it later.
     */
    private InternalDatabase mInternalDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addMainContent(R.layout.activity_dictionary);
        hideMenuTopBar();
        initModel();
    }

    private void initModel() {
        mInternalDatabase = new InternalDatabase(this).open();
        // Loads page 0 on the main thread before any view is built.
        initView(mInternalDatabase.mDictionaryCP.getAllDictionaryList(mOffset));
    }

    private void initView(final List<Dictionary> list) {
        mRecyclerView = (RecyclerView) findViewById(R.id.dictionary_list_rv);
        final NestedScrollView nestedScrollView = (NestedScrollView) findViewById(R.id.dictionary_list_nsv);
        final SearchView searchView = (SearchView) findViewById(R.id.dictionary_header_sv);
        final ViewGroup searchViewGroup = (ViewGroup) findViewById(R.id.dictionary_toolbar_searchview_fl);
        final RecyclerView searchListRecyclerView = (RecyclerView) findViewById(R.id.dictionary_search_list_rv);
        final View downloadView = findViewById(R.id.dictionary_download_iv);

        // The icon is hidden only when the flag is both present and true.
        if ( new BibleSharedPreferences(this).containPreference("com.bible.android.storage.KEY__DICTIONARY_DOWNLOAD") &&  new BibleSharedPreferences(this).getPreferenceBooleanValue("com.bible.android.storage.KEY__DICTIONARY_DOWNLOAD")) {
            downloadView.setVisibility(View.GONE);
        }

        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress runs from 0 to 100 over one second in 100 ms ticks: with 400 ms left,
                // the bar shows (1000-400)/10 = 60.
                final KProgressHUD progressBar = showKProgressHub(KProgressHUD.Style.PIE_DETERMINATE).show();
                new CountDownTimer(1000, 100) {
                    public void onTick(long millisUntilFinished) {
                        progressBar.setProgress((int) (1000-millisUntilFinished) / 10);
                    }

                    public void onFinish() {
                        progressBar.dismiss();
                    }

                }.start();
                // The icon is hidden and the flag stored straight after the click, without waiting
                // for the timer to finish.
                downloadView.setVisibility(View.GONE);
                new BibleSharedPreferences(DictionaryActivity.this).setPreferenceBooleanValue("com.bible.android.storage.KEY__DICTIONARY_DOWNLOAD", true);
            }
        });


        searchViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere in the search area expands the search view's field.
                searchView.setIconified(false);
            }
        });

        findViewById(R.id.dictionary_menu_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerOnOffMenu();
                searchView.clearFocus();
            }
        });
        findViewById(R.id.dictionary_bookmark_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DictionaryActivity.this, DictionaryBookmarkActivity.class);
                startActivity(intent);
            }
        });

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        final DictionaryTitleRecyclerAdapter topicTitleRecyclerAdapter = new DictionaryTitleRecyclerAdapter(this);
        // The main list starts with page 0; the scroll listener appends later pages to this same
        // adapter.
        topicTitleRecyclerAdapter.setList(list);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(topicTitleRecyclerAdapter);

        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.dictionary_abl);
        final ViewGroup headerBackgroundVg = (ViewGroup)findViewById(R.id.dictionary_header_bg_rl);
        final ViewGroup.LayoutParams layoutParams = headerBackgroundVg.getLayoutParams();

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Remembers the last offset, so the header is resized only when the offset really
            // changes.
            int lastOffset = 0;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (lastOffset != i) {
                    // Height grows from 50 to 150 units as the bar collapses, times the density
                    // cast to int. With a scroll range of 200 and offset -100, it is 50 +
                    // 100*100/200 = 100, or 300 px at density 3.
                    layoutParams.height =  (int)getResources().getDisplayMetrics().density * (50 + (Math.abs(i) * 100 / appBarLayout.getTotalScrollRange()));
                    headerBackgroundVg.setLayoutParams(layoutParams);
                    lastOffset = i;
                }

                // The search list is visible only while the bar is fully collapsed; the visibility
                // checks skip redundant set calls.
                if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
                    if (searchListRecyclerView.getVisibility() == View.GONE) {
                        searchListRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (searchListRecyclerView.getVisibility() == View.VISIBLE) {
                        searchListRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });

        mRecyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                return false;
            }
        });
        Log.i("MINIVEL", "" + ViewConfiguration.get(this).getScaledMinimumFlingVelocity());
        // Lets this scroll view pass its scrolling to nested scrolling parents.
        nestedScrollView.setNestedScrollingEnabled(true);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // True only while the page append below is running.
            private boolean isLocked = false;
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load the next page when scrolled down to the bottom
                if (v.getChildAt(v.getChildCount() - 1) != null &&
                        (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                        scrollY > oldScrollY && !isLocked) {
                    // Bottom means scrollY is at least the last child's height minus the viewport
                    // height: 2000 for a 3000 px child in a 1000 px view. The counter advances
                    // before the query, so the first bottom reach fetches page 1.
                    mOffset++;
                    isLocked = true;
                    topicTitleRecyclerAdapter.appendList(mInternalDatabase.mDictionaryCP.getAllDictionaryList(mOffset));
                    isLocked = false;
                }

                // Any scroll beyond 50 px collapses the bar, which brings the search list into
                // view through the offset listener.
                if (scrollY > 50 ) {
                    appBarLayout.setExpanded(false);
                }
                // Every scroll event also drops focus from the search field.
                searchView.clearFocus();
            }
        });

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Collapsing on focus lets the offset listener show the search results once
                    // the bar is fully collapsed.
                    appBarLayout.setExpanded(false);
                }
            }
        });

        initSearchView(searchListRecyclerView, searchView, mRecyclerView, appBarLayout);
    }

    /**
     * Search results use their own adapter, filled first from getDictionaryByIds and then, as the
     * query changes, from getAllDictionaryByWord.
     */
    private void initSearchView(final RecyclerView searchListRecyclerView, final SearchView searchView, final RecyclerView listRv, final AppBarLayout appBarLayout) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        final DictionaryTitleRecyclerAdapter topicTitleRecyclerAdapter = new DictionaryTitleRecyclerAdapter(this);

        searchListRecyclerView.setLayoutManager(linearLayoutManager);
        searchListRecyclerView.setAdapter(topicTitleRecyclerAdapter);

        topicTitleRecyclerAdapter.setList(mInternalDatabase.mDictionaryCP.getDictionaryByIds());
        // A click expands the field and collapses the bar, which shows the search list.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.setIconified(false);
                appBarLayout.setExpanded(false);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit is consumed with no action; each text change lists the matching entries.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                topicTitleRecyclerAdapter.setList(mInternalDatabase.mDictionaryCP.getAllDictionaryByWord(s));
                // Returning false leaves the default text-change handling to SearchView.
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true overrides SearchView's default close, so its text is not cleared
                // and it is not iconified. Instead the main list is shown and the results are
                // hidden.
                searchView.clearFocus();
                listRv.setVisibility(View.VISIBLE);
                searchListRecyclerView.setVisibility(View.GONE);
                return true;
            }
        });
    }


}
