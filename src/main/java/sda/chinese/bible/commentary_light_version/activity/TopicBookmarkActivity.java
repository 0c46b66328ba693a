/*
 * Lists the bookmarked topics, read once from the internal database when the screen is created,
 * using the same title adapter as the topic search list. Here the menu bar button navigates back
 * instead of opening the side menu.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.Topic;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.view.TopicTitleRecyclerAdapter;

public class TopicBookmarkActivity extends MenuActivity {

    private InternalDatabase mInternalDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        addMainContent(R.layout.activity_dictioanry_bookmark);
        hideMenuMoreButton();

        setMenuTitle(getString(R.string.topic_bookmark_page_title));
        setMenuButtonIcon(R.drawable.btn_meun);

        initModel();
    }

    private void initModel() {

        mInternalDatabase = new InternalDatabase(this).open();
        // Bookmarks are loaded only in onCreate; nothing in this class reloads them later.
        initView(mInternalDatabase.mTopicCP.getAllBookmarkedTopic());
    }

    private void initView(List<Topic> lBookmarkList) {

        RecyclerView lRecyclerView = (RecyclerView)findViewById(R.id.dictionary_bookmark_rv);

        LinearLayoutManager lLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        TopicTitleRecyclerAdapter adapter = new TopicTitleRecyclerAdapter(this);
        adapter.setList(lBookmarkList);
        lRecyclerView.setLayoutManager(lLinearLayoutManager);
        lRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {

        // Parent handling runs first, and then the menu bar button is mapped to back navigation.
        super.onClick(view);

        switch(view.getId()) {
            case R.id.menu_bar_button:
                onBackPressed();
                break;

            default:
                break;
        }
    }
}
