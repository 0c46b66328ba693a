/*
 * Shows one topic passed in the launching intent under the key "TOPIC": its title, its HTML
 * teaser, a button that opens its URL in another app, and a header whose two icons show and toggle
 * the topic's bookmark. onCreate sets up the menu bar, then initModel opens the database and calls
 * updateTopicWordDate for the topic before building the header and the body. With no intent extras
 * the layout stays unfilled and no header is added. The database held in mInternalDatabase is
 * shared with the header's click listener, which uses it after onCreate returns.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.Topic;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;

public class TopicDetailActivity extends MenuActivity {

    /**
     * Opened in initModel and read later by the header click listener, so it must be set before
     * any click can reach that listener.
     */
    private InternalDatabase mInternalDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addMainContent(R.layout.activity_topic_detail);

        this.hideMenuMoreButton();
        this.setMenuButtonIcon(R.drawable.btn_meun);
        this.initModel();
    }

    private void initModel() {
        // Opened before the extras check, so it exists even when no topic is passed.
        mInternalDatabase = new InternalDatabase(this).open();
        if (this.getIntent().getExtras() != null) {
            // The cast assumes the "TOPIC" extra holds a Topic; if the key is absent, topic is
            // null and the next line throws.
            Topic topic = (Topic) this.getIntent().getExtras().getSerializable("TOPIC");

            // Runs each time this screen is opened, before any view is filled.
            mInternalDatabase.mTopicCP.updateTopicWordDate(topic.getId());
            this.appendHeader(topic.getId());
            this.initView(topic);
        }
    }

    private void appendHeader(final int id) {
        View header = LayoutInflater.from(this).inflate(R.layout.view_topic_more, null, false);
        // The listener is set on the header itself, so v below is the header and both icon lookups
        // search inside it.
        header.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The visible icon holds the current state: if the plain icon is visible the topic
                // is not bookmarked, so a click adds the bookmark and swaps to the "on" icon;
                // otherwise it deletes the bookmark and swaps back. The two icons must never both
                // be visible, or this test misreads the state.
                if (v.findViewById(R.id.dictionary_header_bookmark_iv).getVisibility() == View.VISIBLE) {
                    mInternalDatabase.mTopicCP.addBookmark(id);
                    v.findViewById(R.id.dictionary_header_bookmark_on_iv).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.dictionary_header_bookmark_iv).setVisibility(View.GONE);
                } else {
                    mInternalDatabase.mTopicCP.delBookmark(id);
                    v.findViewById(R.id.dictionary_header_bookmark_on_iv).setVisibility(View.GONE);
                    v.findViewById(R.id.dictionary_header_bookmark_iv).setVisibility(View.VISIBLE);
                }
            }
        });

        // Sets the starting icons from the database; if there is no bookmark, the layout's own
        // icon visibility is kept.
        if (mInternalDatabase.mTopicCP.hasBookmark(id)) {
            header.findViewById(R.id.dictionary_header_bookmark_on_iv).setVisibility(View.VISIBLE);
            header.findViewById(R.id.dictionary_header_bookmark_iv).setVisibility(View.GONE);
        }

        this.appendMoreViewGroup(header);
    }

    /**
     * Both detail items reuse one inner layout, so each field is found by first locating its
     * container (meaning or desc) and then the shared child id.
     */
    private void initView(final Topic topic) {
        ((TextView) this.findViewById(R.id.view_topic_detail_big_title_tftv)).setText(topic.getTitle(Locale.getDefault()));

        ((TextView) this.findViewById(R.id.view_topic_detail_meaning).findViewById(R.id.view_topic_detail_item_desc_tftv))
                .setText(Html.fromHtml(topic.getTeaser(Locale.getDefault())));

        this.findViewById(R.id.view_topic_detail_desc).findViewById(R.id.view_topic_detail_item_desc_iv)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URL is read at click time using the default locale at that moment,
                        // and ACTION_VIEW hands it to whichever app handles it.
                        String url = topic.getUrl(Locale.getDefault());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                });

        ((TextView) this.findViewById(R.id.view_topic_detail_meaning).findViewById(R.id.view_topic_detail_item_title_tftv))
                .setText(R.string.topic_detail_item_meaning);
        ((TextView) this.findViewById(R.id.view_topic_detail_desc).findViewById(R.id.view_topic_detail_item_title_tftv))
                .setText(R.string.topic_detail_item_source);

        // In the source item the text view is hidden and the image button shown, so that item
        // works as a link rather than as text.
        this.findViewById(R.id.view_topic_detail_desc).findViewById(R.id.view_topic_detail_item_desc_tftv).setVisibility(View.GONE);
        this.findViewById(R.id.view_topic_detail_desc).findViewById(R.id.view_topic_detail_item_desc_iv).setVisibility(View.VISIBLE);
        this.findViewById(R.id.view_topic_detail_desc).findViewById(R.id.view_topic_detail_item_desc_iv)
                .setBackground(this.getResources().getDrawable(R.drawable.info_link_btn));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The menu bar button acts as back, after the base class has handled the click.
        if (v.getId() == R.id.menu_bar_button) {
            this.onBackPressed();
        }
    }

}
