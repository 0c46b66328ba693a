/*
 * A single Robolectric walk through topics, starting from the home tile. It covers expanding
 * letter rows in the topic list, the detail screen and its source link, bookmarking, the bookmark
 * list, and the search box with its recent entries and a text query. The expected titles, topic id
 * 2 and the source URL follow from the content the app holds at that point.
 */
package sda.chinese.bible.commentary_light_version;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import sda.chinese.bible.commentary_light_version.activity.BibleApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Topics from the home tile. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @Test
    public void lettersDetailSourceBookmarkRecentAndSearch() {
        Activity home = AppRobot.home();
        AppRobot.click(home.findViewById(R.id.main_bible_topic_fl));
        Activity topics = AppRobot.next(home);

        // Opening A, then B, then A again: row A lists its two topics once, and B none.
        RecyclerView letters = (RecyclerView) topics.findViewById(R.id.topic_list_rv);
        letter(letters, 0);
        letter(letters, 1);
        letter(letters, 0);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so rows 0
        // and 1 must be on screen here.
        ViewGroup a = (ViewGroup) letters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.alphabet_ll);
        assertEquals(Arrays.asList("愛", "安息日"), AppRobot.texts(a));
        assertEquals(0, ((ViewGroup) letters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.alphabet_ll)).getChildCount());

        // The detail shows the teaser, opens its source link and bookmarks the topic.
        AppRobot.click(AppRobot.visible(a.getChildAt(1), R.id.topic_title_container_ll));
        Activity detail = AppRobot.next(topics);
        View root = detail.getWindow().getDecorView();
        assertTrue(AppRobot.texts(root).toString().contains("神賜福給第七日，定為聖日（創世記 2:3）"));
        AppRobot.click(detail.findViewById(R.id.view_topic_detail_desc).findViewById(R.id.view_topic_detail_item_desc_iv));
        // Robolectric records the started intent instead of opening a browser. Reading it consumes
        // it, and its data string is the link the detail opened.
        Intent source = shadowOf(detail).getNextStartedActivity();
        assertEquals("https://www.bible-commentary.example/topic/2?lang=tc", source.getDataString());
        // The click goes to the bookmark icon's parent view, not the icon itself.
        AppRobot.click((View) AppRobot.visible(root, R.id.dictionary_header_bookmark_iv).getParent());
        assertTrue(BibleApplication.mDb.mTopicCP.hasBookmark(2));
        AppRobot.click(topics.findViewById(R.id.topic_bookmark_iv));
        // The bookmark list opened from the topic list shows only the topic just bookmarked.
        assertEquals(Arrays.asList("安息日"), AppRobot.texts(AppRobot.next(topics).findViewById(R.id.dictionary_bookmark_rv)));

        // Opened again, the search box first lists that topic as the most recent, then finds by
        // name.
        AppRobot.click(home.findViewById(R.id.main_bible_topic_fl));
        topics = AppRobot.next(home);
        AppRobot.click(topics.findViewById(R.id.topic_toolbar_searchview_fl));
        // Advances the main looper's clock by one second so work posted with a delay runs before
        // the results are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRobot.rest();
        RecyclerView list = (RecyclerView) topics.findViewById(R.id.topic_search_list_rv);
        assertEquals("安息日", AppRobot.texts(list).get(0));
        ((SearchView) topics.findViewById(R.id.topic_header_sv)).setQuery("faith", false);
        AppRobot.rest();
        assertEquals(Arrays.asList("信心"), AppRobot.texts(list));
    }

    /**
     * Clicks the header of the letter row at that adapter position, which must already be laid
     * out.
     */
    private static void letter(RecyclerView letters, int position) {
        AppRobot.click(letters.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.alphabet_parent_ll));
    }
}
