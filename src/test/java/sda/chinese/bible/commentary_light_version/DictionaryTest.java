/*
 * Walks once through the dictionary reached from the home tile. It downloads the data, pages the
 * word list, searches, opens an entry and bookmarks it, and lists bookmarks. It then reopens the
 * dictionary to check that the opened entry is listed first. Activities are reached in order
 * through AppRobot.next, and bookmarks are checked through the dictionary provider.
 */
package sda.chinese.bible.commentary_light_version;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import sda.chinese.bible.commentary_light_version.activity.BibleApplication;
import sda.chinese.bible.commentary_light_version.activity.DictionaryBookmarkActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dictionary from the home tile. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    /**
     * The three texts of one entry row, in the order they appear.
     */
    private static final List<String> JOSEPH = Arrays.asList("約瑟", "Yuese", "Joseph");

    @Test
    public void pagesSearchesOpensBookmarksAndRemembersEntries() {
        Activity home = AppRobot.home();
        AppRobot.click(home.findViewById(R.id.main_bible_dictionary_fl));
        Activity dictionary = AppRobot.next(home);
        // The word list is read only after this download tap.
        AppRobot.click(dictionary.findViewById(R.id.dictionary_download_iv));

        // The word list shows 20 entries, and scrolling to its end brings the other 8.
        RecyclerView words = (RecyclerView) dictionary.findViewById(R.id.dictionary_list_rv);
        assertEquals(20, words.getAdapter().getItemCount());
        ((NestedScrollView) dictionary.findViewById(R.id.dictionary_list_nsv)).scrollTo(0, 100000);
        AppRobot.rest();
        assertEquals(28, words.getAdapter().getItemCount());

        // The search box lists the entries matching what is typed.
        openSearch(dictionary);
        ((SearchView) dictionary.findViewById(R.id.dictionary_header_sv)).setQuery("Joseph", false);
        AppRobot.rest();
        RecyclerView found = (RecyclerView) dictionary.findViewById(R.id.dictionary_search_list_rv);
        // The whole text list must equal one row's texts, so exactly one entry matches the query.
        assertEquals(JOSEPH, AppRobot.texts(found));
        // True only if some part of the result list is on screen.
        assertTrue(found.getGlobalVisibleRect(new Rect()));
        AppRobot.click(AppRobot.visible(found, R.id.topic_title_container_ll));

        // The detail shows the entry's definition, and its header bookmarks it.
        Activity detail = AppRobot.next(dictionary);
        View root = detail.getWindow().getDecorView();
        assertTrue(AppRobot.texts(root).toString(), AppRobot.texts(root).contains("雅各與拉結的兒子，後在埃及作宰相（創世記 41:41）。"));
        AppRobot.click((View) AppRobot.visible(root, R.id.dictionary_header_bookmark_iv).getParent());
        assertTrue(BibleApplication.mDb.mDictionaryCP.hasBookmark(28));

        AppRobot.click(dictionary.findViewById(R.id.dictionary_bookmark_iv));
        Activity bookmarks = AppRobot.next(dictionary);
        assertTrue(bookmarks instanceof DictionaryBookmarkActivity);
        assertTrue(AppRobot.texts(bookmarks.getWindow().getDecorView()).contains("Joseph"));

        // Opened again, the dictionary lists the entry first among the recently opened ones.
        AppRobot.click(home.findViewById(R.id.main_bible_dictionary_fl));
        dictionary = AppRobot.next(home);
        openSearch(dictionary);
        // The first three texts, in order, are the first row of the list.
        assertEquals(JOSEPH, AppRobot.texts(dictionary.findViewById(R.id.dictionary_search_list_rv)).subList(0, 3));
    }

    /** Taps the search box, which collapses the header and shows the search list. */
    private static void openSearch(Activity dictionary) {
        AppRobot.click(dictionary.findViewById(R.id.dictionary_toolbar_searchview_fl));
        // Runs main-looper tasks posted with delays of up to one second, so the header's delayed
        // work finishes before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRobot.rest();
    }
}
