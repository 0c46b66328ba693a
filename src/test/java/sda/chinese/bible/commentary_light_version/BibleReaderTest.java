/*
 * Drives the app through AppRobot from the home screen into the scripture categories, a chapter of
 * a book and the verse dialog, then checks the texts, spans and pointer markers of the rendered
 * verse rows. Before each test, freshProcess puts back the static default version and clears the
 * cached category list, so what one test loads or chooses does not carry into the next. The lookup
 * helpers walk the view tree by id and by shown state, because lists hold several rows with the
 * same ids and some of those rows are off screen. The gesture helpers build MotionEvents by hand,
 * then let AppRobot rest or draw frames so the app's handlers and animations finish before the
 * assertions run.
 */
package sda.chinese.bible.commentary_light_version;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sda.chinese.bible.commentary_light_version.activity.BibleApplication;
import sda.chinese.bible.commentary_light_version.activity.BookActivity;
import sda.chinese.bible.commentary_light_version.activity.DetailActivity;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.entity.verses.Verse;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.Constant;
import sda.chinese.bible.commentary_light_version.storage.GlobalVariable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Bible categories, reading a book, the verse dialog; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class BibleReaderTest {

    /** Each test is a fresh app process: no language or books kept from an earlier test. */
    @Before
    public void freshProcess() throws Exception {
        // The default version is a static field, so it is set back to tc, the version whose texts
        // most assertions below expect.
        Constant.BIBLE_CONTENT_VERSION_DEFAULT = "tc";
        // The category cache is a private static field, so it is reached by reflection; the null
        // receiver passed to set works because the field is static.
        Field books = GlobalVariable.class.getDeclaredField("mBibleCategoryList");
        books.setAccessible(true);
        books.set(null, null);
    }

    // Bible categories
    @Test
    public void drawerScriptureShowsCategoriesAndACoverOpensTheBook() {
        // home() starts the server, launches the splash, closes any tutorial and returns the
        // screen the splash started.
        Activity home = AppRobot.home();
        Activity detail = scripture(home);
        assertTrue(detail instanceof DetailActivity);
        View root = detail.getWindow().getDecorView();
        List<String> texts = AppRobot.texts(root);
        assertTrue(texts.containsAll(Arrays.asList("全部", "摩西五經", "福音書", "創世記", "馬太福音")));

        // The tab layout's first child is the strip that holds the tab views, so child 2 of that
        // strip is the third tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.detail_tablayout)).getChildAt(0);
        AppRobot.click(tabs.getChildAt(2));
        View gospels = null;
        // Several lists share the new-testament id. The one kept is the last whose texts include
        // 約翰福音 but not 使徒行傳, which tells a list that stops with the gospels from one that runs on
        // past them.
        for (View list : all(root, R.id.bible_category_new_testament)) {
            List<String> books = AppRobot.texts(list);
            if (books.contains("約翰福音") && !books.contains("使徒行傳")) {
                gospels = list;
            }
        }
        // Tapping a book cover starts the reader for that book, which next() then launches.
        AppRobot.click(cover(gospels, "約翰福音"));
        Activity book = AppRobot.next(detail);
        assertTrue(book instanceof BookActivity);
        assertEquals("約翰福音 (和合本)", ((TextView) book.findViewById(R.id.menu_bar_title)).getText().toString());
    }

    // reading a book
    @Test
    public void chapterShowsVersesWithTheirMarksAndOverScrollGoesOn() {
        Activity home = AppRobot.home();
        // The switches are flipped from the home drawer before the chapter opens, so the first
        // render of the chapter already carries the marks.
        switches(home, R.id.menu_switch_dictionaries, R.id.menu_switch_dots, R.id.menu_switch_relevance);
        View book = chapter(home, "創世記", "1");

        // dictionary word 神 in blue, chain reference 1 after 天地, dot under 要有光
        Spanned v1 = (Spanned) verse(book, "1:1").getText();
        assertEquals("起初，神創造天地1。", v1.toString());
        // Offsets count characters of the verse string: in 起初，神創造天地1。 index 3 is 神 and index 8 is
        // the superscript 1.
        assertEquals(3, v1.getSpanStart(v1.getSpans(0, v1.length(), ForegroundColorSpan.class)[0]));
        assertEquals(8, v1.getSpanStart(v1.getSpans(0, v1.length(), SuperscriptSpan.class)[0]));
        Spanned v3 = (Spanned) verse(book, "1:3").getText();
        assertEquals(4, v3.getSpanStart(v3.getSpans(0, v3.length(), UnderlineSpan.class)[0]));

        // visible() returns the first visible view with the list id, skipping hidden copies.
        View list = AppRobot.visible(book, R.id.bible_verse_content_rv);
        // Two upward drags of 280 px scroll past the end of chapter 1, and the reader goes on into
        // chapter 2, so row 2:1 can then be found.
        dragUp(list);
        dragUp(list);
        assertEquals("天地萬物都造齊了。", verse(book, "2:1").getText().toString());
    }

    // the verse dialog
    @Test
    public void doubleTapShowsDefinitionsAndChainReferencesToGoAndBookmark() {
        Activity home = AppRobot.home();
        switches(home, R.id.menu_switch_dictionaries, R.id.menu_switch_relevance);
        View book = chapter(home, "創世記", "1");
        Activity reader = reader(book);

        // A double tap on the row of 1:1 opens the verse dialog as a DialogFragment of the reader.
        doubleTap(row(book, "1:1"));
        View dialog = dialog(reader);
        ExpandableListView groups = (ExpandableListView) dialog.findViewById(R.id.fragment_cd_elv);
        assertTrue(AppRobot.texts(dialog).containsAll(Arrays.asList("起初，神創造天地1。", "神 希伯來文 Elohim", "約 1:1")));
        // performItemClick takes flat list positions. Opening group 0 inserts its children, so
        // position 2 is counted after that expansion; the seven frames let the expand animations
        // settle before the texts are read.
        groups.performItemClick(null, 0, 0);
        groups.performItemClick(null, 2, 0);
        AppRobot.frames(reader, 7);
        List<String> texts = AppRobot.texts(dialog);
        assertTrue(texts.contains("舊約中對神最常用的稱呼，表明祂是大能的創造主。"));
        assertTrue(texts.contains("太初有道，道與神同在，道就是神。"));

        AppRobot.click(dialog.findViewById(R.id.fragment_cd_verse_bookmark_iv));
        // Bookmarks are keyed by the two numbers 1 and 1 here, and the shown verse is 1:1.
        assertTrue(BibleApplication.mDb.mBookmarkCP.hasBookmark(1, 1));

        // The goto icon id can appear in several child rows, so shown() takes the first one whose
        // view and ancestors are all visible.
        AppRobot.click(shown(dialog, R.id.bible_verse_dialog_child_goto_iv));
        Activity john = AppRobot.next(reader);
        assertEquals("約翰福音 (和合本)", ((TextView) john.findViewById(R.id.menu_bar_title)).getText().toString());
        // The new reader must both show 約翰福音 in its title and mark the chain target verse 1:1 with
        // its pointer.
        assertTrue(pointed(john.getWindow().getDecorView(), "1:1"));
    }

    // The chapter load fills the dots of its book's verses (Psalm 23:1), not those of the book
    // whose id equals the chapter id.
    @Test
    public void chapterLoadReadsTheDotsOfItsBook() {
        AppRobot.home();
        final Book[] loaded = new Book[1];
        // This calls the data layer directly, with no screen involved, and passes book 19 with
        // chapter id 501; of the four flags only the last is set. The listener stores the loaded
        // Book for the checks below.
        BibleApplication.mDb.mBibleVerseCP.readVerseByChapterId(new Book(19), 19, 501,
                new boolean[]{false, false, false, true}, "tc", "en_nasb", new InternalDataAccessListener() {
                    public boolean onSuccess(Object object) {
                        loaded[0] = (Book) object;
                        return true;
                    }

                    public boolean onError(String message) {
                        return false;
                    }

                    public void onLoad() {
                    }
                });
        // The verse map is keyed by the verse id as a string.
        Verse psalm23 = (Verse) loaded[0].getVerseMap().get("14237");
        assertNotNull(psalm23.getDotList());
        // The first dot of that verse sits at character offset 8.
        assertEquals(8, psalm23.getDotList().get(0).getPosition());
    }

    // Positions: a verse id alone (as the daily scriptures send it) and a commentary link's
    // book c:v both land on that verse.
    @Test
    public void verseIdAndCommentaryLinkLandOnTheirVerse() {
        Activity home = AppRobot.home();
        // The remark switch makes each verse row show its commentary text view, which is read
        // below.
        switches(home, R.id.menu_switch_remark);
        // Only a verse id is given in the extra; the reader must work out the book and chapter
        // from it and point at 23:2.
        Intent byVerseId = new Intent(home, BookActivity.class).putExtra("bible_verse_position", 14238);
        Activity psalms = AppRobot.launch(BookActivity.class, byVerseId);
        View root = psalms.getWindow().getDecorView();
        assertTrue(pointed(root, "23:2"));

        TextView commentary = (TextView) row(root, "23:2").findViewById(R.id.bible_commentary_tftv);
        Spanned text = (Spanned) commentary.getText();
        assertEquals("安歇的水邊是神所賜的安息，參 創1:3 神的話帶來光。", text.toString());
        // The commentary shows the reference without its @ marks, and the clickable span covers
        // exactly 創1:3.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("創1:3", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // The span is clicked directly, then the test rests so the reader can start the target
        // screen before next() picks it up.
        link.onClick(commentary);
        AppRobot.rest();
        Activity genesis = AppRobot.next(psalms);
        assertTrue(pointed(genesis.getWindow().getDecorView(), "1:3"));

        // a link to a whole chapter lands on its first verse
        ContentValues wholeChapter = new ContentValues();
        // Stored commentary marks a reference between @ signs. Row _id 7 is rewritten to a
        // reference with a chapter and no verse, and the relaunch below reads it back through the
        // 23:2 row.
        wholeChapter.put("locale_commentaries_elt", "參 @創2@。");
        BibleApplication.mDb.update("bible_verse_locale_commentaries", wholeChapter, "_id=?", new String[]{"7"});
        // A fresh launch builds the rows again from the changed table.
        psalms = AppRobot.launch(BookActivity.class, byVerseId);
        commentary = (TextView) row(psalms.getWindow().getDecorView(), "23:2").findViewById(R.id.bible_commentary_tftv);
        text = (Spanned) commentary.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(commentary);
        AppRobot.rest();
        // A reference with no verse, such as 創2, lands on 2:1.
        assertTrue(pointed(AppRobot.next(psalms).getWindow().getDecorView(), "2:1"));
    }

    // Switches: each one re-renders the open chapter; remark and translate exclude the others.
    // Under a version other than tc/cn the annotation switches stay off.
    @Test
    public void drawerSwitchesRerenderTheOpenChapter() {
        Activity home = AppRobot.home();
        switches(home, R.id.menu_switch_dictionaries);
        View book = chapter(home, "創世記", "1");
        Activity reader = reader(book);
        // A Spanned verse text means annotation marks were applied; plain text means none were.
        assertTrue(verse(book, "1:1").getText() instanceof Spanned);

        switches(reader, R.id.menu_switch_remark);
        // Turning on remark turns the dictionary marks off, so verse 1:1 goes back to plain text
        // and the commentary shows.
        assertFalse(verse(book, "1:1").getText() instanceof Spanned);
        assertTrue(AppRobot.texts(book).contains("「起初」指萬物的開端。本節宣告神是創造者，天地萬物都出於祂。"));

        // Translate likewise turns remark off: the commentary disappears and the English line
        // shows.
        switches(reader, R.id.menu_switch_translate);
        List<String> texts = AppRobot.texts(book);
        assertFalse(texts.contains("「起初」指萬物的開端。本節宣告神是創造者，天地萬物都出於祂。"));
        assertTrue(texts.contains("In the beginning God created the heaven and the earth."));

        // cn_rcuv is neither tc nor cn, so flipping the dots switch afterwards must leave no
        // MENU_DOT_KEY in the preferences.
        prefs().edit().putString("com.bible.android.storage.BIBLE_LOCALE", "cn_rcuv").commit();
        switches(reader, R.id.menu_switch_dots);
        assertFalse(prefs().contains("com.bible.android.storage.MENU_DOT_KEY"));
    }

    // Version keys: a later launch in simplified Chinese (stored "cn") reads the cn text, keeps
    // the annotation switches, and the chain target text comes in cn too.
    @Test
    public void simplifiedRelaunchReadsCnWithAnnotations() {
        AppRobot.home();
        // These preferences are what a later launch finds after the user chose simplified Chinese;
        // BIBLE_LOCALE is stored as cn.
        prefs().edit().putString("com.bible.android.storage.FONT_LOCALE_LANGUAGE", "zh-rCN")
                .putString("com.bible.android.storage.BIBLE_LOCALE", "cn").commit();
        // A second home() in the same test starts the splash again. The tutorial was closed once
        // already, so closeTutorial does nothing this time.
        Activity home = AppRobot.home();
        switches(home, R.id.menu_switch_relevance);
        View book = chapter(home, "创世记", "1");
        // Opening a chapter must leave the stored version key at cn.
        assertEquals("cn", prefs().getString("com.bible.android.storage.BIBLE_LOCALE", null));
        assertEquals("起初，神创造天地1。", verse(book, "1:1").getText().toString());

        doubleTap(row(book, "1:1"));
        // The verse dialog belongs to the reader whose window holds the row.
        View dialog = dialog(reader(book));
        ((ExpandableListView) dialog.findViewById(R.id.fragment_cd_elv)).performItemClick(null, 0, 0);
        AppRobot.frames(reader(book), 7);
        assertTrue(AppRobot.texts(dialog).contains("太初有道，道与神同在，道就是神。"));
    }

    // ---- helpers

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE. The file name must match the one the app reads, or the
        // edits above would have no effect.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.bible.android.storage.PREFERENCE_FILE_KEY", 0);
    }

    /** Flips the given drawer switches of a screen (the reader's drawer is slid open by hand). */
    private static void switches(Activity activity, int... ids) {
        // Screens other than the reader get their drawer opened with the menu button first; in the
        // reader the switches are clicked without that step.
        if (!(activity instanceof BookActivity)) {
            AppRobot.openDrawer(activity);
        }
        for (int id : ids) {
            // Each id is a switch row; the click goes to the toggle inside it, and AppRobot.click
            // rests after each one so every re-render finishes before the next switch.
            AppRobot.click(activity.findViewById(id).findViewById(R.id.menu_switch_item_csc));
        }
    }

    private static Activity scripture(Activity home) {
        return AppRobot.drawer(home, R.id.menu_item_scripture);
    }

    /** Drawer, scripture, the book's cover, then the chapter in the grid: the reader's window. */
    private static View chapter(Activity home, String bookName, String chapter) {
        Activity detail = scripture(home);
        // The book is picked by its name among the shown covers of the category screen.
        AppRobot.click(cover(detail.getWindow().getDecorView(), bookName));
        Activity book = AppRobot.next(detail);
        View root = book.getWindow().getDecorView();
        // The chapter numbers are covers too, so they are looked up only inside the visible
        // old-testament grid.
        AppRobot.click(cover(AppRobot.visible(root, R.id.bible_category_old_testament), chapter));
        return root;
    }

    private static Activity reader(View root) {
        // A view's context is the activity that inflated it, which gives back the reader for a
        // view root.
        return (Activity) root.findViewById(R.id.menu_bar_title).getContext();
    }

    private static View cover(View root, String text) {
        // isShown() is true only if the view and all its ancestors are visible, which skips covers
        // in hidden tabs.
        for (View cover : all(root, R.id.bible_ncb_fl)) {
            if (cover.isShown() && AppRobot.texts(cover).contains(text)) {
                return cover;
            }
        }
        throw new AssertionError("no cover " + text);
    }

    /** The shown verse row numbered c:v. */
    private static View row(View root, String number) {
        for (View row : all(root, R.id.bible_verse_container)) {
            TextView num = (TextView) row.findViewById(R.id.bible_verse_num_tftv);
            // Row numbers are texts in c:v form, such as "1:1", and are compared as whole strings.
            if (row.isShown() && num.getText().toString().equals(number)) {
                return row;
            }
        }
        throw new AssertionError("no verse " + number);
    }

    private static TextView verse(View root, String number) {
        return (TextView) row(root, number).findViewById(R.id.bible_verse_tftv);
    }

    /** Whether the row numbered c:v carries the verse pointer. */
    private static boolean pointed(View root, String number) {
        // The pointer image is visible only on the row the reader was asked to land on.
        return row(root, number).findViewById(R.id.bible_verse_pointer_iv).getVisibility() == View.VISIBLE;
    }

    /**
     * Depth first, with the given view itself included, and every match in tree order, hidden ones
     * too.
     */
    private static List<View> all(View view, int id) {
        List<View> out = new ArrayList<>();
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }

    private static View shown(View root, int id) {
        for (View view : all(root, id)) {
            if (view.isShown()) {
                return view;
            }
        }
        return null;
    }

    private static View dialog(Activity activity) {
        // The dialog is found as the first DialogFragment that currently has a live Dialog, and
        // its window's root view is returned.
        for (Fragment fragment : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog");
    }

    /**
     * Two down and up pairs at (5, 5), 100 ms apart, fall within the platform's double-tap
     * timeout, so a gesture detector on the row reads them as a double tap.
     */
    private static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 110, MotionEvent.ACTION_UP, 5, 5, 0));
        AppRobot.rest();
    }

    /** A finger dragged 280 px up the list and lifted. */
    private static void dragUp(View list) {
        // All the events share the downTime t. The finger moves from y 300 to 280 and then to 20,
        // 280 px in all, before it lifts at 20.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 280, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 20, 0));
        // The frames let the fling and the chapter change animate; the reader is found through the
        // title view under the list's root.
        AppRobot.frames(reader(list.getRootView()), 7);
    }
}
