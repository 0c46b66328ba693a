/*
 * Runs the search screen opened from home's more button and checks its rules: Bible range picks,
 * version choice, commentary matches, magazine mode, and what each result row opens or shares.
 * Each test types a query, picks options through picker dialogs, and confirms; the result activity
 * is then read through its count line and its text list. pick and items work on whichever picker
 * dialog showed last, so each must follow the tap that opened it. Result rows hand their work to
 * started intents, which are read from the result activity's shadow queue.
 */
package sda.chinese.bible.commentary_light_version;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sda.chinese.bible.commentary_light_version.activity.BookActivity;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.Constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching verses, magazines and videos, from the home search icon. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchesTheWholeBibleHighlightsAndOpensTheReader() {
        Activity home = AppRobot.home();
        Activity search = open(home, "神");
        AppRobot.click(search.findViewById(R.id.search_version));
        pick("和合本");
        Activity result = confirm(search);
        View root = result.getWindow().getDecorView();
        // The count line has the form "共N項結果", with N the number of matches.
        assertEquals("共12項結果", count(result));
        // From the third text on, a result row shows book name, chapter:verse reference and verse
        // text.
        assertEquals(Arrays.asList("創世記", "1:1", "起初，神創造天地。"), AppRobot.texts(root).subList(2, 5));
        Spanned verse = (Spanned) ((TextView) AppRobot.visible(root, R.id.magazine_content_tftv)).getText();
        BackgroundColorSpan mark = verse.getSpans(0, verse.length(), BackgroundColorSpan.class)[0];
        // The highlight starts at the matched character: in "起初，神創造天地。" the characters 起, 初 and ，
        // take indexes 0 to 2, so 神 begins at 3.
        assertEquals(3, verse.getSpanStart(mark));

        AppRobot.click(AppRobot.visible(root, R.id.magazine_share_fl));
        AppRobot.click(ShadowDialog.getLatestDialog().findViewById(R.id.share_select_other));
        Intent share = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("起初，神創造天地。"));
        AppRobot.click(AppRobot.visible(root, R.id.magazine_read_fl));
        // Peeked and not taken, so the reader intent stays queued for AppRobot.next to open it.
        Intent reader = shadowOf(result).peekNextStartedActivity();
        assertEquals(1, reader.getIntExtra("bible_book_id", 0));
        assertEquals(1, reader.getIntExtra("bible_chapter_position", 0));
        assertEquals(1, reader.getIntExtra("bible_verse_position", 0));
        assertTrue(AppRobot.next(result) instanceof BookActivity);
    }

    @Test
    public void rangeRules() {
        Activity home = AppRobot.home();
        // The end list starts at the begin book, and the range holds both ends.
        Activity search = open(home, "神");
        AppRobot.click(search.findViewById(R.id.search_version));
        pick("和合本");
        AppRobot.click(search.findViewById(R.id.search_begin_verse));
        pick("馬太福音");
        AppRobot.click(search.findViewById(R.id.search_end_verse));
        // The first item of the end-book list is the begin book picked just before.
        assertEquals("馬太福音", items().get(0));
        pick("約翰福音");
        // Each block reopens the search from home, so no range pick carries over into the next
        // block.
        assertEquals("共4項結果", count(confirm(search)));

        // An end book alone searches from the first book to it.
        search = open(home, "神");
        AppRobot.click(search.findViewById(R.id.search_version));
        pick("和合本");
        AppRobot.click(search.findViewById(R.id.search_end_verse));
        pick("出埃及記");
        assertEquals("共7項結果", count(confirm(search)));

        // One book, picked after all books, searches that book only.
        search = open(home, "神");
        AppRobot.click(search.findViewById(R.id.search_version));
        pick("和合本");
        AppRobot.click(search.findViewById(R.id.search_all_verse));
        AppRobot.click(search.findViewById(R.id.search_single_verse));
        pick("猶大書");
        assertEquals("共1項結果", count(confirm(search)));

        // One book turned off again searches every book.
        search = open(home, "神");
        AppRobot.click(search.findViewById(R.id.search_version));
        pick("和合本");
        AppRobot.click(search.findViewById(R.id.search_single_verse));
        pick("猶大書");
        AppRobot.click(search.findViewById(R.id.search_single_verse));
        assertEquals("共12項結果", count(confirm(search)));
    }

    @Test
    public void versionAndCommentaryRules() {
        Activity home = AppRobot.home();
        // Without a version the search does not start.
        Activity search = open(home, "God");
        AppRobot.click(search.findViewById(R.id.setting_confirm_fl));
        // No version was picked, so confirm starts no result screen.
        assertNull(AppRobot.next(search));

        // An English version searches English text and is kept as the second version only.
        AppRobot.click(search.findViewById(R.id.search_version));
        pick("New American Standard Bible");
        assertEquals("共12項結果", count(confirm(search)));
        BibleSharedPreferences preferences = new BibleSharedPreferences(search);
        // The English version is saved as the second locale with the English flag on, while the
        // default content version stays "tc".
        assertEquals("en_nasb", preferences.getPreferenceStringValue("com.bible.android.storage.BIBLE_SECOND_LOCALE"));
        assertTrue(preferences.getPreferenceBooleanValue("com.bible.android.storage.BIBLE_LOCALE_EN"));
        assertEquals("tc", Constant.BIBLE_CONTENT_VERSION_DEFAULT);

        // With commentary, a word found only in a commentary finds its verse.
        search = open(home, "福音的核心");
        AppRobot.click(search.findViewById(R.id.search_version));
        pick("和合本");
        // The phrase is absent from every verse, so without commentary nothing is found.
        assertEquals("共0項結果", count(confirm(search)));
        AppRobot.click(search.findViewById(R.id.search_other_resource));
        pick("注釋");
        Activity result = confirm(search);
        assertEquals(Arrays.asList("約翰福音", "3:16"), AppRobot.texts(result.getWindow().getDecorView()).subList(2, 4));
        // A match found through a commentary shows a reference button in its row.
        assertTrue(AppRobot.visible(result.getWindow().getDecorView(), R.id.magazine_reference_fl) != null);
    }

    @Test
    public void magazineModeTurnsOffAndOpensVideosAndMagazines() {
        Activity home = AppRobot.home();
        // The magazine row turns magazine mode on and off again.
        Activity search = open(home, "創造");
        AppRobot.click(search.findViewById(R.id.search_version));
        pick("和合本");
        AppRobot.click(search.findViewById(R.id.search_other));
        // A second tap turns magazine mode off again and shows the verse options once more.
        AppRobot.click(search.findViewById(R.id.search_other));
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_verse_container).getVisibility());
        assertEquals("共1項結果", count(confirm(search)));

        // In magazine mode a video's picture opens its only link.
        AppRobot.click(search.findViewById(R.id.search_other));
        Activity result = confirm(search);
        View root = result.getWindow().getDecorView();
        assertEquals(Arrays.asList("創造的故事", "創世記第一章講道。"), AppRobot.texts(root).subList(2, 4));
        AppRobot.click(AppRobot.visible(root, R.id.video_image_iv));
        // Tapping the picture starts an intent whose data is the video's single link.
        assertEquals("https://www.youtube.com/watch?v=Cr3aT10nAbC", shadowOf(result).getNextStartedActivity().getDataString());

        // A magazine downloads from the server, then opens in the reader.
        search = open(home, "晨光");
        AppRobot.click(search.findViewById(R.id.search_version));
        pick("和合本");
        AppRobot.click(search.findViewById(R.id.search_other));
        result = confirm(search);
        root = result.getWindow().getDecorView();
        // The download button fetches the magazine; once done, the row shows read and share
        // buttons.
        AppRobot.click(AppRobot.visible(root, R.id.magazine_download_fl));
        assertEquals(Arrays.asList("晨光 第一期", "每日靈修短文。", "閱讀", "分享"), AppRobot.texts(root).subList(2, 6));
        AppRobot.click(AppRobot.visible(root, R.id.magazine_read_fl));
        // The read button passes the magazine's id under MAGAZINE_DETAIL_ID_TAG.
        assertEquals(1, shadowOf(result).getNextStartedActivity().getIntExtra("MAGAZINE_DETAIL_ID_TAG", 0));
    }

    private static Activity open(Activity home, String query) {
        // The more button on home opens the search screen, which is the next activity started.
        AppRobot.click(home.findViewById(R.id.menu_more_button));
        Activity search = AppRobot.next(home);
        ((EditText) search.findViewById(R.id.search_verse_et)).setText(query);
        return search;
    }

    private static Activity confirm(Activity search) {
        AppRobot.click(search.findViewById(R.id.setting_confirm_fl));
        // Returns the result screen, or null when confirm starts nothing.
        return AppRobot.next(search);
    }

    private static String count(Activity result) {
        return ((TextView) result.findViewById(R.id.search_result_count)).getText().toString();
    }

    private static List<String> items() {
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dropdownlistview);
        List<String> out = new ArrayList<>();
        // Reads each row's item as a String, matching the picker's plain string items.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add((String) list.getAdapter().getItem(i));
        }
        return out;
    }

    /** Taps the item with the given text in the picker dialog that is showing. */
    private static void pick(String item) {
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dropdownlistview);
        // An item missing from the list gives -1 here, and getView then fails, so a wrong name
        // stops the test.
        int position = items().indexOf(item);
        // A real row view from getView is passed so the click listener gets a view like a touch
        // would give it.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Lets the pick apply and the dialog close before the next step.
        AppRobot.rest();
    }
}
