/*
 * Exercises bookmarks and collections end to end under Robolectric, with HostPdfRenderer shadows
 * standing in for the platform PDF renderer. Each test starts at home, acts through the reader,
 * the magazine and EGW pages or the drawer screens, and then reads back from the screens, from the
 * started intents and from row counts in the provider's tables. Deletion is done by real swipe or
 * tap gestures sent to the decor view. The last test calls the collection provider directly to
 * check that the second key argument keeps otherwise equal ids apart.
 */
package sda.chinese.bible.commentary_light_version;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import sda.chinese.bible.commentary_light_version.activity.BibleApplication;
import sda.chinese.bible.commentary_light_version.activity.BookActivity;
import sda.chinese.bible.commentary_light_version.activity.MagazineDetailActivity;
import sda.chinese.bible.commentary_light_version.storage.contentprovider.CollectionCP;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bookmarks and collections, from the launcher through the reader, the magazine
 * and EGW book pages, the PDF reader and the drawer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostPdfRenderer.class, HostPdfRenderer.Page.class})
public class BookmarkCollectionTest {

    // Bookmarks two verses, opens and shares one from the bookmark screen, then deletes them from
    // two tabs.
    @Test
    public void bookmarkedVersesShowOpenShareAndDeleteOnEveryTab() {
        Activity home = AppRobot.home();
        Activity book = openGenesis(home);
        View verse = AppRobot.visible(book.getWindow().getDecorView(), R.id.bible_verse_container);
        while (!(verse.getParent() instanceof RecyclerView)) verse = (View) verse.getParent();
        RecyclerView verses = (RecyclerView) verse.getParent();
        AppRobot.click(verses.getChildAt(0).findViewById(R.id.bible_verse_container));
        AppRobot.click(verses.getChildAt(1).findViewById(R.id.bible_verse_container));
        // The bookmark menu is pressed twice on the same two selected rows, and the count must
        // still be 2.
        AppRobot.click(book.findViewById(R.id.option_menu_bookmark));
        AppRobot.click(book.findViewById(R.id.option_menu_bookmark));
        assertEquals("a verse is bookmarked once", 2, count("bookmark_verse"));
        // Finishing the reader puts home back on top, so the drawer can be reached from it.
        book.finish();

        Activity marks = AppRobot.drawer(home, R.id.menu_item_bookmark);
        ViewPager pager = (ViewPager) marks.findViewById(R.id.bookmark_viewpager);
        List<String> all = AppRobot.texts(page(pager));
        assertTrue(all.toString(), all.contains("創世記") && all.contains("1:1") && all.contains("起初，神創造天地。") && all.contains("1:2"));

        View row = page(pager).findViewById(R.id.bookmark_goto_btn);
        AppRobot.click(row);
        // getNextStartedActivity returns the intent without running it; its extras carry book,
        // chapter and verse.
        Intent go = shadowOf(marks).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), go.getComponent().getClassName());
        assertEquals(1, go.getIntExtra("bible_book_id", 0));
        assertEquals(1, go.getIntExtra("bible_chapter_position", 0));
        assertEquals(1, go.getIntExtra("bible_verse_position", 0));
        AppRobot.click(page(pager).findViewById(R.id.bookmark_share_btn));
        AppRobot.click(ShadowDialog.getLatestDialog().findViewById(R.id.share_select_other));
        // The share goes through a chooser, which wraps the real intent in EXTRA_INTENT.
        Intent share = shadowOf(marks).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text starts with the short reference followed by a space.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("創1:1 "));

        // 1:1 from the all tab, then 1:2 from the Old Testament tab
        swipeAndTapStrip(marks, (RecyclerView) page(pager).findViewById(R.id.bible_category_new_testament));
        assertEquals(1, count("bookmark_verse"));
        ((TabLayout) marks.findViewById(R.id.bookmark_tablayout)).getTabAt(1).select();
        AppRobot.frames(marks, 30);
        assertTrue(AppRobot.texts(page(pager)).toString(), AppRobot.texts(page(pager)).contains("1:2"));
        swipeAndTapStrip(marks, (RecyclerView) page(pager).findViewById(R.id.bible_category_new_testament));
        assertEquals(0, count("bookmark_verse"));
        // Every verse label holds a colon, so no colon in any page means no row is left on any
        // tab.
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertFalse("gone from every tab", AppRobot.texts(pager.getChildAt(i)).toString().contains(":"));
        }
    }

    @Test
    public void collectedBookMagazineAndEgwBookShowOpenAndDelete() {
        Activity home = AppRobot.home();
        Activity book = openGenesis(home);
        AppRobot.click(book.findViewById(R.id.option_menu_collection));
        book.finish();
        AppRobot.click(home.findViewById(R.id.view_magazine_pager_container).findViewById(R.id.pager_more_tftv));
        collectFromReader(AppRobot.next(home));
        collectFromReader(AppRobot.drawer(home, R.id.menu_item_book));

        Activity collection = AppRobot.drawer(home, R.id.menu_item_inbox);
        assertTrue(AppRobot.texts(collection.findViewById(R.id.view_collection_pager_old_bible)).contains("創世記"));
        RecyclerView other = (RecyclerView) collection.findViewById(R.id.view_collection_pager_other).findViewById(R.id.pager_collection_container_rv);
        assertEquals(2, other.getAdapter().getItemCount());
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            AppRobot.click(other.getChildAt(i).findViewById(R.id.bible_ncb_fl));
            Intent intent = shadowOf(collection).getNextStartedActivity();
            assertEquals(MagazineDetailActivity.class.getName(), intent.getComponent().getClassName());
            opened.add(intent.getStringExtra("MAGAZINE_DETAIL_LIST_TAG") + " " + intent.getStringExtra("MAGAZINE_DETAIL_NAME_TAG"));
        }
        // The magazine is expected before the EGW book, each shown as its list tag and name.
        assertEquals("[bible_magazine_pdf_2 家庭園地 春季號, bible_egw_pdf1 拾級就主]", opened.toString());

        // Edit mode brings up the delete controls that the next two clicks use.
        AppRobot.click(collection.findViewById(R.id.option_menu_edit));
        AppRobot.click(AppRobot.visible(other.getChildAt(1), R.id.collection_delete_fl));
        AppRobot.click(AppRobot.visible(collection.findViewById(R.id.view_collection_pager_old_bible), R.id.collection_delete_fl));
        assertEquals(1, other.getAdapter().getItemCount());
        assertEquals("only the magazine is left", 1, count("collection_book"));
        // The magazine is still there under the second argument -1.
        assertTrue(BibleApplication.mDb.mCollectionCP.hasMagazineCollection(2, -1));
    }

    @Test
    public void magazineAndEgwBookWithTheSameIdAreCollectedApart() {
        AppRobot.home();
        CollectionCP collections = BibleApplication.mDb.mCollectionCP;
        collections.addCollection(1, -1);
        assertFalse(collections.hasMagazineCollection(1, -2));
        collections.addCollection(1, -2);
        assertEquals(1, collections.delCollectionByMid(1, -2));
        assertTrue(collections.hasMagazineCollection(1, -1));
    }

    private static Activity openGenesis(Activity home) {
        // Opens the first cover in the recommend pager's list.
        RecyclerView old = (RecyclerView) home.findViewById(R.id.view_recommend_pager_container).findViewById(R.id.pager_container_rv);
        AppRobot.click(old.getChildAt(0).findViewById(R.id.bible_ncb_fl));
        return AppRobot.next(home);
    }

    /** Downloads the first item of a magazine or EGW book page, reads it and collects it. */
    private static void collectFromReader(Activity page) {
        // The item is downloaded before its container is tapped to open the reader.
        AppRobot.click(AppRobot.visible(page.getWindow().getDecorView(), R.id.magazine_download_fl));
        AppRobot.click(AppRobot.visible(page.getWindow().getDecorView(), R.id.magazine_container));
        Activity reader = AppRobot.next(page);
        AppRobot.click(reader.findViewById(R.id.option_menu_collection));
        // The reader is finished before the page, so the caller's screen is back on top
        // afterwards.
        reader.finish();
        page.finish();
    }

    /** The page the pager shows. */
    private static View page(ViewPager pager) {
        // The shown page is the child whose left edge equals the pager's scroll offset. For
        // example, with 480 px pages on item 1, scrollX is 480 and the child at left 480 is
        // returned. If no child matches, the result is null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return null;
    }

    /** Swipes the first row left across the screen, then taps the red strip it uncovers. */
    private static void swipeAndTapStrip(Activity activity, RecyclerView list) {
        View root = activity.getWindow().getDecorView();
        View row = list.getChildAt(0);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        // The swipe starts 20 px in from the row's right edge and moves left in ten steps of
        // (width - 40) / 10, ending at at[0] + 20. For a 1080 px row each step is 104 px.
        float right = at[0] + row.getWidth() - 20;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, right, y, 0));
        for (int i = 1; i <= 10; i++) {
            // One frame runs before each move, so the moves get later timestamps and the drag has
            // a velocity.
            AppRobot.frames(activity, 1);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, right - i * (row.getWidth() - 40) / 10f, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + 20, y, 0));
        AppRobot.frames(activity, 30);
        long tap = SystemClock.uptimeMillis();
        // The tap lands 10 px left of the swipe's start, where the uncovered strip is.
        root.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, right - 10, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 50, MotionEvent.ACTION_UP, right - 10, y, 0));
        AppRobot.frames(activity, 80);
    }

    private static int count(String table) {
        // Counts the rows of a table by querying only its _id column.
        return BibleApplication.mDb.mCollectionCP.query(table, new String[]{"_id"}, null, null, null).getCount();
    }
}
