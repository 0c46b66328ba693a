/*
 * Drives the reader under Robolectric from the home screen and checks what each reader tool
 * produces: share and viewer intents, the clipboard, the bookmark and collection stores, verse
 * text and size, and the files handed to the PDF renderer. The fields book and root are set by
 * openGenesis, or by the test itself, and every helper after that works on them. A test must
 * therefore open a reader before it calls option, verseRow, tab, started or shared. Started
 * intents are read from the reader's shadow queue, and each read uses up every intent it passes
 * over. HostPdfRenderer is installed as a shadow through @Config and records the files it opens,
 * which opened() searches.
 */
package sda.chinese.bible.commentary_light_version;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.util.Scanner;

import sda.chinese.bible.commentary_light_version.activity.BibleApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sda.chinese.bible.commentary_light_version.AppRobot.click;
import static sda.chinese.bible.commentary_light_version.AppRobot.home;
import static sda.chinese.bible.commentary_light_version.AppRobot.next;
import static sda.chinese.bible.commentary_light_version.AppRobot.rest;
import static sda.chinese.bible.commentary_light_version.AppRobot.texts;
import static sda.chinese.bible.commentary_light_version.AppRobot.visible;

/**
 * From the home screen: the reader's option menu (select, share, copy, bookmark,
 * collection), font size and Bible version, and a book's map, summary and information tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostPdfRenderer.class, HostPdfRenderer.Page.class})
public class ReaderToolsTest {

    // The home activity, opened fresh before each test; openGenesis and the Leviticus test tap its
    // cover tiles.
    private Activity home;
    // The reader activity under test, started from home; null until a test opens one, so every
    // helper that reads it needs a reader opened first.
    private Activity book;
    // The reader's decor view, so menu items and tabs can be found wherever they sit in the
    // window.
    private View root;

    @Before
    public void openHome() {
        // HostPdfRenderer.opened is read through the class, so it outlives a single test; clearing
        // it here means opened() only finds files opened by the running test.
        HostPdfRenderer.opened.clear();
        home = home();
    }

    @Test
    public void selectShareCopyBookmarkAndCollectVerses() throws Exception {
        openGenesis(0);
        click(verseRow(0));
        option(R.id.option_menu_share);
        // Each share starts a new chooser, so shared() must be called once per share to read that
        // share's own intent from the queue.
        String shared = shared();
        // Passing the text as the message prints the full shared string if the heading check
        // fails.
        assertTrue(shared, shared.startsWith("創世記1:1\n起初，神創造天地。\n"));
        option(R.id.option_menu_fb_share);
        assertTrue(shared().contains("起初，神創造天地。"));
        option(R.id.option_menu_copy);
        ClipboardManager clipboard = (ClipboardManager) book.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("創世記1:1\n"));
        option(R.id.option_menu_bookmark);
        assertTrue(BibleApplication.mDb.mBookmarkCP.hasBookmark(1, 1));
        option(R.id.option_menu_collection);
        assertTrue(BibleApplication.mDb.mCollectionCP.hasBookCollection(1));

        // With select all, the shared heading lists every verse reference of the chapter, joined
        // by commas after the book name.
        option(R.id.option_menu_selectall);
        option(R.id.option_menu_share);
        assertTrue(shared().startsWith("創世記1:1,1:2,1:3,1:4,1:5\n"));
    }

    @Test
    public void commentaryShareCarriesTheVerseText() {
        openGenesis(0);
        // Switches the reader to its commentary view; with no verse selected yet, the share that
        // follows must not start a chooser.
        click(root.findViewById(R.id.menu_switch_remark).findViewById(R.id.menu_switch_item_csc));
        option(R.id.option_menu_share);
        assertEquals(null, started(Intent.ACTION_CHOOSER));
        click(verseRow(0));
        option(R.id.option_menu_share);
        String shared = shared();
        assertTrue(shared, shared.contains("1:1,起初，神創造天地。\n注釋: "));
        // Guards against an object's default toString form (class name, '@' and hash) appearing
        // where the verse text belongs.
        assertFalse(shared, shared.contains("Verse@"));
    }

    @Test
    public void selectAllOnAChapterWithoutVersesSharesNothing() {
        // Leviticus has no verse rows in the shipped database
        click(((RecyclerView) home.findViewById(R.id.view_recommend_pager_container)
                .findViewById(R.id.pager_container_rv)).getChildAt(2).findViewById(R.id.bible_ncb_fl));
        book = next(home);
        root = book.getWindow().getDecorView();
        // Select all followed by unselect all leaves the selection empty even on a chapter with no
        // rows.
        option(R.id.option_menu_selectall);
        option(R.id.option_menu_unselect_all);
        // TabLayout's first child holds the tab views, so this taps the second tab before sharing.
        click(((ViewGroup) ((TabLayout) root.findViewById(R.id.detail_tablayout)).getChildAt(0)).getChildAt(1));
        option(R.id.option_menu_share);
        assertEquals(null, started(Intent.ACTION_CHOOSER));
        // An empty share shows a dialog carrying the empty-share statement instead of starting a
        // chooser.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(book.getString(R.string.bible_share_empty_statement)));
    }

    @Test
    public void fontSizeAndVersionRerenderTheVerses() {
        openGenesis(0);
        click(root.findViewById(R.id.menu_more_button));
        SeekBar seekBar = (SeekBar) root.findViewById(R.id.option_menu_fontadj);
        long now = SystemClock.uptimeMillis();
        // Both events use the bar's full width as x, so the touch lands at the far end, which the
        // next assertion expects to be progress 10.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seekBar.getWidth(), 1, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, seekBar.getWidth(), 1, 0));
        // Lets the work posted by the touch and the re-render run before the size is read.
        rest();
        assertEquals(10, seekBar.getProgress());
        assertEquals(24f, ((TextView) verseRow(0).findViewById(R.id.bible_verse_tftv)).getTextSize(), 0.01f);

        pickVersion("New American Standard Bible");
        // The reader's title carries the picked version's short name in brackets.
        assertTrue(texts(root).contains("創世記 (NASB)"));
        assertEquals("In the beginning God created the heaven and the earth.", verseText(0));
        pickVersion("和合本");
        assertEquals("起初，神創造天地。", verseText(0));

        // the size is kept: the reader opened again starts with it
        book.finish();
        openGenesis(0);
        assertEquals(10, ((SeekBar) root.findViewById(R.id.option_menu_fontadj)).getProgress());
        assertEquals(24f, ((TextView) verseRow(0).findViewById(R.id.bible_verse_tftv)).getTextSize(), 0.01f);
    }

    @Test
    public void mapSummaryAndInformationTabsShowTheBooksFiles() throws Exception {
        openGenesis(0);
        View map = tab(2);
        assertTrue(texts(map).contains("伊甸園"));
        Bitmap image = ((BitmapDrawable) visible(map, R.id.map_content_iv).getBackground()).getBitmap();
        // The map tab's background is the bitmap decoded from the book's map image, checked by its
        // pixel width.
        assertEquals(96, image.getWidth());
        option(R.id.option_menu_share);
        assertTrue(shared().contains("https://www.bible-commentary.example/book/1/map_1.png"));

        View summary = tab(3);
        // getFileStreamPath gives the file under the app's private files directory, which is where
        // the summary PDF must have been opened from.
        assertTrue(opened("bible_book_summary_tc_pdf_1").contains("Genesis - summary (tc)"));
        assertTrue(((ImageView) visible(summary, R.id.map_content_iv)).getDrawable() instanceof BitmapDrawable);

        View information = tab(4);
        assertTrue(texts(information).contains("創世記簡介"));
        assertTrue(opened("bible_book_information_tc_pdf_1").contains("information (tc)"));
        // The read button hands the open PDF to an outside viewer; viewed() reads it back through
        // the intent's URI.
        click(visible(information, R.id.map_read_iv));
        assertTrue(viewed().contains("information (tc)"));
    }

    @Test
    public void informationShareAndReadFollowThePickedPdf() throws Exception {
        openGenesis(0);
        View information = tab(4);
        click(visible(information, R.id.map_header_container));
        ListView picker = ShadowDialog.getLatestDialog().findViewById(R.id.dropdownlistview);
        for (int i = 0; i < picker.getCount(); i++) {
            if ("創世記年表".equals(picker.getItemAtPosition(i))) {
                // The view argument is null; the loop does not stop at the match, so every row
                // with that title would be clicked.
                picker.performItemClick(null, i, i);
            }
        }
        // Waits for the picked PDF to load before the tab's text and the share are checked.
        rest();
        assertTrue(texts(information).contains("創世記年表"));
        option(R.id.option_menu_share);
        assertTrue(shared().contains("https://www.bible-commentary.example/book/1/info_3_tc.pdf"));
        click(visible(information, R.id.map_read_iv));
        assertTrue(viewed().contains("timeline II (tc)"));
    }

    /** Opens Genesis from its cover on home, then the given chapter tile (0 = chapter 1). */
    private void openGenesis(int chapter) {
        // The first visible tile in the recommended pager is Genesis's cover.
        click(visible(home.findViewById(R.id.view_recommend_pager_container), R.id.bible_ncb_fl));
        book = next(home);
        root = book.getWindow().getDecorView();
        RecyclerView grid = (RecyclerView) book.findViewById(R.id.bible_category_old_testament);
        // The chapter grid of the opened book; the tile at the given index opens that chapter.
        click(grid.getChildAt(chapter).findViewById(R.id.bible_ncb_fl));
    }

    private void option(int id) {
        // Every tool sits in the drop-down opened by the more button, so each option first opens
        // that menu.
        click(root.findViewById(R.id.menu_more_button));
        click(root.findViewById(id));
    }

    private View verseRow(int index) {
        RecyclerView verses = (RecyclerView) root.findViewById(R.id.bible_verse_content_rv);
        // getChildAt counts only laid-out rows, so index 0 is the first row shown, which is verse
        // 1 while the chapter is not scrolled.
        return verses.getChildAt(index).findViewById(R.id.bible_verse_container);
    }

    private String verseText(int index) {
        return ((TextView) verseRow(index).findViewById(R.id.bible_verse_tftv)).getText().toString();
    }

    private void pickVersion(String name) {
        option(R.id.option_menu_version);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) dialog.findViewById(R.id.dialog_version_single_rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(name)) {
                // Marks every row whose text holds the name; the choice only takes effect once the
                // confirm button is pressed.
                click(rows.getChildAt(i).findViewById(R.id.version_item_ll));
            }
        }
        click(dialog.findViewById(R.id.dialog_version_confirm_fl));
    }

    /** Taps a tab of the reader and returns the page it shows. */
    private View tab(int position) {
        // The tab strip is the TabLayout's first child, and its children are the tabs in order.
        click(((ViewGroup) ((TabLayout) root.findViewById(R.id.detail_tablayout)).getChildAt(0)).getChildAt(position));
        // The tag "android:switcher:<pager id>:<position>" is the one FragmentPagerAdapter gives
        // its pages, so this returns the fragment shown for that tab.
        return ((FragmentActivity) book).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.detail_viewpager + ":" + position).getView();
    }

    /** The next screen the reader started with that action (others, such as permission requests, are passed over). */
    private Intent started(String action) {
        // Each call removes one intent from the shadow's queue; any intent with another action is
        // dropped, and null is returned once the queue is empty.
        Intent intent = shadowOf(book).getNextStartedActivity();
        while (intent != null && !action.equals(intent.getAction())) {
            intent = shadowOf(book).getNextStartedActivity();
        }
        return intent;
    }

    /** The text handed to the share sheet. */
    private String shared() {
        Intent chooser = started(Intent.ACTION_CHOOSER);
        // The chooser wraps the real send intent in EXTRA_INTENT; its EXTRA_TEXT is the shared
        // text. With no chooser started this throws instead of returning.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The PDF renderer was given the app's file of that name: its content. */
    private String opened(String name) throws Exception {
        for (File file : HostPdfRenderer.opened) {
            if (file.equals(book.getFileStreamPath(name))) {
                return HostPdfRenderer.text(file);
            }
        }
        // Lists every recorded file so a wrong name or directory shows in the failure.
        throw new AssertionError(name + " not opened: " + HostPdfRenderer.opened);
    }

    /** The PDF the viewer intent hands over, read through its URI as the viewer would. */
    private String viewed() throws Exception {
        Intent view = started(Intent.ACTION_VIEW);
        // The viewer must be told the content is a PDF and be granted read access to the URI, or
        // an outside app could not open it.
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = book.getContentResolver().openInputStream(view.getData())) {
            // The "\A" delimiter makes the whole stream one token, and ISO-8859-1 maps every byte
            // to one character, so any PDF bytes decode without error.
            return new Scanner(in, "ISO-8859-1").useDelimiter("\\A").next();
        }
    }
}
