/*
 * Shows all topics grouped under the letters A to Z in an expandable list, plus a second list for
 * searching topic titles. Topics are read from the internal database once in initModel and
 * bucketed inside AlphabetRecyclerAdapter by the value of getPin_yin. The collapsing app bar
 * drives the screen: its offset sets the header background height and shows the search list only
 * while the bar is fully collapsed, and focusing the search field collapses the bar. Toolbar icons
 * open bookmarks, toggle the side menu, and swap between the letter list and the search list.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.Topic;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.util.BibleAnimation;
import sda.chinese.bible.commentary_light_version.view.TopicTitleRecyclerAdapter;

public class TopicActivity extends MenuActivity {

    /**
     * Opened once in initModel and kept so the search listener can query it on every text change.
     */
    private InternalDatabase mInternalDatabase;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        addMainContent(R.layout.activity_topic);
        hideMenuTopBar();

        initModel();
    }

    private void initModel() {

        mInternalDatabase = new InternalDatabase(this).open();
        // The full topic list is read once and feeds only the letter list, which the adapter
        // buckets when it is constructed.
        initView(mInternalDatabase.mTopicCP.getAllTopics());
    }

    private void initView(List<Topic> lList) {

        mRecyclerView = (RecyclerView)findViewById(R.id.topic_list_rv);
        final SearchView searchView = (SearchView) findViewById(R.id.topic_header_sv);    
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.topic_toolbar_searchview_fl);
        final RecyclerView searchListRecyclerView = (RecyclerView)findViewById(R.id.topic_search_list_rv);

        // Tapping anywhere in the search container opens the search field, not just tapping its
        // icon.
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.setIconified(false);
            }
        });

        findViewById(R.id.topic_bookmark_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TopicActivity.this, TopicBookmarkActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.topic_menu_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                triggerOnOffMenu();
                searchView.clearFocus();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        final AlphabetRecyclerAdapter adapter = new AlphabetRecyclerAdapter(lList);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.topic_abl);
        final ViewGroup headerBackgroundVg = (ViewGroup)findViewById(R.id.topic_header_bg_rl);
        final ViewGroup.LayoutParams layoutParams = headerBackgroundVg.getLayoutParams();
        // App bar offsets run from 0 when fully expanded down to minus the total scroll range when
        // fully collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Last handled offset, kept so the header is laid out again only when the offset
            // actually moves.
            int lastOffset = 0;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (lastOffset != offset) {
                    // header background grows from 50 to 150 units as the bar collapses
                    layoutParams.height = (int) (getResources().getDisplayMetrics().density * (50 + (100 * Math.abs(offset) / appBarLayout.getTotalScrollRange())));
                    headerBackgroundVg.setLayoutParams(layoutParams);
                    lastOffset = offset;
                }

                // The search list shows only while the bar is fully collapsed and hides at every
                // other offset; the visibility checks skip redundant set calls.
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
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
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Collapsing the bar on focus reaches the full scroll range, which makes the
                // offset listener above reveal the search list.
                if (hasFocus) appBarLayout.setExpanded(false);
            }
        });

        initSearchView(searchListRecyclerView, searchView, mRecyclerView, appBarLayout);
    }

    /**
     * Wires the search list and the controls that swap it with the letter list. The close, search
     * and sort handlers each show one list and hide the other.
     */
    private void initSearchView(final RecyclerView lSearchRecyclerView, final SearchView searchView, final RecyclerView lAlphabetRecyclerView, final AppBarLayout appBarLayout) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        TopicTitleRecyclerAdapter adapter = new TopicTitleRecyclerAdapter(this);

        lSearchRecyclerView.setLayoutManager(linearLayoutManager);
        lSearchRecyclerView.setAdapter(adapter);
        // The search list starts with topics by date, and each text change lists the topics whose
        // name holds the text. Submitting a query is consumed with no action.
        adapter.setList(mInternalDatabase.mTopicCP.getTopicsByDate());

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setIconified(false);
                appBarLayout.setExpanded(false);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke runs a fresh database query and replaces the whole adapter list;
                // returning false leaves SearchView's default handling in place.
                adapter.setList(mInternalDatabase.mTopicCP.getAllTopicByWord(newText));
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchView.clearFocus();
                lAlphabetRecyclerView.setVisibility(View.VISIBLE);
                lSearchRecyclerView.setVisibility(View.GONE);
                // Returning true tells SearchView the close was handled here, so it skips its
                // default clearing and iconifying.
                return true;
            }
        });

        findViewById(R.id.topic_search_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lAlphabetRecyclerView.setVisibility(View.GONE);
                lSearchRecyclerView.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.topic_sort_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lAlphabetRecyclerView.setVisibility(View.VISIBLE);
                lSearchRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fixed 26-row adapter with one row per letter. Each row is a header plus a child container of
     * topic titles that expands or collapses on tap, and at most one row is marked expanded.
     */
    private class AlphabetRecyclerAdapter extends RecyclerView.Adapter<AlphabetRecyclerAdapter.AlphabetViewHolder> {

        public class AlphabetViewHolder extends RecyclerView.ViewHolder {

            private LinearLayout mLinearLayout;
            private LinearLayout mParentLinearLayout;
            private TextView mTextView;

            public AlphabetViewHolder(View itemView) {

                super(itemView);

                mLinearLayout = (LinearLayout)itemView.findViewById(R.id.alphabet_ll);
                mParentLinearLayout = (LinearLayout)itemView.findViewById(R.id.alphabet_parent_ll);
                mTextView = (TextView)itemView.findViewById(R.id.alphabet_tftv);
            }
        }

        /**
         * Position of the row currently marked expanded, or -1 when none is.
         */
        private int mClickedPosition = -1;

        /**
         * Letters in row order, and each letter's topics. Both are filled once in the constructor
         * and do not change afterwards.
         */
        private List<String> mAlphabetList = new ArrayList<>();
        private Map<String, List<Topic>> mListMap = new HashMap<>();

        /**
         * For each letter from A to Z, scans the whole list and keeps, in input order, the topics
         * whose getPin_yin equals that single uppercase letter exactly. A topic whose value is
         * lowercase, longer or any other character lands in no bucket. Every letter gets a list,
         * possibly empty, so mListMap.get returns a list for every row.
         */
        public AlphabetRecyclerAdapter(List<Topic> sortedTopicList) {

            for (char i = 'A'; i <= 'Z'; i ++) {

                mAlphabetList.add(i + "");

                List<Topic> lTopicList = new ArrayList<>();
                for (Topic topic : sortedTopicList) {
                    if (topic.getPin_yin().equals(i + "")) {
                        lTopicList.add(topic);
                    }
                }

                mListMap.put(i + "", lTopicList);
            }
        }

        @Override
        public void onBindViewHolder(final AlphabetViewHolder holder, final int position) {

            final String lAlphabetName = mAlphabetList.get(position);

            // When some other row is expanded, this row is forced collapsed with a white
            // background; that is how the previously expanded row closes after the
            // notifyItemChanged call below. When no row is expanded, the holder's state is left as
            // it is.
            if (mClickedPosition != position && mClickedPosition > -1) {
                holder.mLinearLayout.setVisibility(View.GONE);
                holder.mParentLinearLayout.setBackgroundColor(holder.mParentLinearLayout.getContext().getResources().getColor(android.R.color.white));
            }

            holder.mTextView.setText(lAlphabetName);

            holder.mParentLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Saves the previously expanded position before it is overwritten, so that row
                    // can be rebound.
                    int lLastItemPosition = mClickedPosition;
                    // Tapping the expanded row collapses it and clears the marker; no other row
                    // needs rebinding, because none is open.
                    if (mClickedPosition == position) {
                        mClickedPosition = -1;
                        BibleAnimation.collapse(holder.mLinearLayout, 250L);
                        v.setBackgroundColor(v.getContext().getResources().getColor(android.R.color.white));
                    } else {
                        mClickedPosition = position;
                        // Otherwise this row becomes the marked one, and its container toggles
                        // according to its current visibility, taking a gray background when
                        // opening.
                        if (holder.mLinearLayout.getVisibility() == View.GONE) {
                            BibleAnimation.expand(holder.mLinearLayout, 250L);
                            v.setBackgroundColor(v.getContext().getResources().getColor(R.color.pale_gray_separator_25));
                        } else {
                            BibleAnimation.collapse(holder.mLinearLayout, 250L);
                            v.setBackgroundColor(v.getContext().getResources().getColor(android.R.color.white));
                        }
                        // Rebinds the formerly expanded row. For example, tapping C while A is
                        // open rebinds A, and the collapse rule at the top of this method hides
                        // it.
                        notifyItemChanged(lLastItemPosition);
                    }
                }
            });

            List<Topic> topicList = mListMap.get(lAlphabetName);
            // Child views are rebuilt on every bind because holders are recycled across letters;
            // clearing first keeps titles from another letter out of this row.
            holder.mLinearLayout.removeAllViews();
            for (final Topic topic : topicList) {

                // Each title is shown in the device's default locale.
                View lItemView = LayoutInflater.from(holder.mLinearLayout.getContext()).inflate(R.layout.view_topic_title_item, null, false);
                ((TextView)lItemView.findViewById(R.id.topic_title_item_tc_tftv)).setText(topic.getTitle(Locale.getDefault()));

                lItemView.findViewById(R.id.topic_title_container_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.mLinearLayout.getContext(), TopicDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole Topic goes to TopicDetailActivity as a Serializable extra
                        // under "TOPIC".
                        bundle.putSerializable("TOPIC", topic);
                        intent.putExtras(bundle);
                        holder.mLinearLayout.getContext().startActivity(intent);
                    }
                });

                holder.mLinearLayout.addView(lItemView);
            }
        }

        @Override
        public AlphabetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new AlphabetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_topic_alphabet, null, false));
        }

        @Override
        public int getItemCount() {

            // Matches the 26 letters that the constructor adds.
            return 26;
        }
    }
}
