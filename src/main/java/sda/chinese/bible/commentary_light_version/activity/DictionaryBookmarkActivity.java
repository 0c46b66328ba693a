/*
 * Shows the bookmarked dictionary entries in a vertical list, read once from the internal database
 * when the screen is created. The menu bar button acts as back navigation instead of opening the
 * menu.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.Dictionary;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.view.DictionaryTitleRecyclerAdapter;

public class DictionaryBookmarkActivity extends MenuActivity {

    /**
     * Opened in initModel and kept for the life of the activity.
     */
    private InternalDatabase mInternalDatabase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addMainContent(R.layout.activity_dictioanry_bookmark);
        hideMenuMoreButton();
        setMenuTitle(getString(R.string.dictionary_bookmark_page_title));
        setMenuButtonIcon(R.drawable.btn_meun);
        initModel();
    }

    private void initModel() {
        mInternalDatabase = new InternalDatabase(this).open();
        // Entries are read only here, so bookmarks changed elsewhere show up only when this screen
        // is created again.
        initView(mInternalDatabase.mDictionaryCP.getAllBookmarkedDictionary());
    }

    private void initView(List<Dictionary> list) {
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.dictionary_bookmark_rv);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        final DictionaryTitleRecyclerAdapter dictionaryTitleRecyclerAdapter = new DictionaryTitleRecyclerAdapter(this);
        dictionaryTitleRecyclerAdapter.setList(list);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(dictionaryTitleRecyclerAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // After the superclass handler runs, the menu bar button goes back rather than toggling
        // the menu.
        switch (v.getId()) {
            case R.id.menu_bar_button:
                onBackPressed();
                break;
        }
    }
}
