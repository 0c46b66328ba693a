/*
 * Opens the daily scriptures from the home drawer and walks one month's list through every action
 * a user can take on it. The month pager is driven both by tab selection and by synthetic swipes,
 * then January's page fragment is fetched from the adapter to reach its list. One row is expanded,
 * its text shared through the share dialog, and its verse opened in BookActivity, whose start
 * extras and saved remark preference are checked. Each step ends with AppRobot.rest so posted
 * layout and transitions finish before the next assertion.
 */
package sda.chinese.bible.commentary_light_version;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import sda.chinese.bible.commentary_light_version.activity.BookActivity;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily scriptures from the drawer, by month, expanded, shared and opened in the reader. */
@RunWith(RobolectricTestRunner.class)
public class ScriptureTest {

    @Test
    public void januaryScriptureExpandsSharesAndOpensItsVerse() {
        Activity scriptures = AppRobot.drawer(AppRobot.home(), R.id.menu_item_sentence);
        ViewPager pager = (ViewPager) scriptures.findViewById(R.id.scripture_viewpager);
        // opens on this month, then the user taps the January tab (page 48 of the cycling pager)
        assertEquals(48 + Calendar.getInstance().get(Calendar.MONTH), pager.getCurrentItem());
        ((TabLayout) scriptures.findViewById(R.id.scripture_tablayout)).getTabAt(48).select();
        AppRobot.rest();
        // The title is read for the current item, so it confirms that selecting the tab actually
        // moved the pager.
        assertEquals("1月", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        // a swipe to the left turns to February and one to the right back to January
        swipe(pager, 0.9f, 0.1f);
        assertEquals("2月", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        swipe(pager, 0.1f, 0.9f);
        assertEquals("1月", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        // Asks the adapter for the fragment at position 48, the same page the January tab showed.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 48);
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.bible_category_new_testament);
        assertEquals(3, list.getAdapter().getItemCount());   // the shipped 1/1, 1/2 and 1/3

        // findViewHolderForAdapterPosition only returns rows that are laid out, so the list is
        // scrolled and settled before row 2 is read.
        list.scrollToPosition(2);
        AppRobot.rest();
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(row.findViewById(R.id.bible_scripture_banner_iv).getBackground() instanceof BitmapDrawable);
        // Tapping the banner expands the row and shows its child section.
        AppRobot.click(row.findViewById(R.id.bible_scripture_banner_prl));
        View child = row.findViewById(R.id.bible_scripture_child_ll);
        assertEquals(View.VISIBLE, child.getVisibility());
        assertTrue(AppRobot.texts(child).contains("太初有道，道與神同在，道就是神。（約翰福音 1:1）"));

        AppRobot.click(child.findViewById(R.id.bible_scripture_child_share_fl));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        AppRobot.click(share.findViewById(R.id.share_select_other));
        // The "other" choice starts a chooser whose EXTRA_INTENT holds the text to send.
        Intent sent = shadowOf(scriptures).getNextStartedActivity();
        Intent text = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).startsWith("太初有道"));

        AppRobot.click(child.findViewById(R.id.bible_scripture_child_goto_fl));
        Activity reader = AppRobot.next(scriptures);
        assertTrue(reader instanceof BookActivity);
        // The verse position passed to the reader is a fixed number the shipped data gives for
        // this verse.
        assertEquals(26046, reader.getIntent().getIntExtra("bible_verse_position", 0));
        // Opening from a scripture also stores this fixed value under the reader's remark-menu
        // preference before the reader reads it.
        assertEquals(110, new BibleSharedPreferences(reader).getPreferenceIntValue("com.bible.android.storage.MENU_REMARK_KEY"));
        assertTrue(AppRobot.texts(reader.getWindow().getDecorView()).toString().contains("太初有道，道與神同在，道就是神。"));
    }

    /** Drags a finger across the pager from one fraction of its width to another. */
    private static void swipe(View pager, float from, float to) {
        // All events share one down time, as a single gesture needs.
        long time = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, pager.getWidth() * from, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves step evenly from start to end; for 0.9 to 0.1 on width W, step 5 gives x =
            // W * (0.9 - 0.8 * 5 / 10) = 0.5W.
            float x = pager.getWidth() * (from + (to - from) * step / 10);
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up event comes 110 ms after the down, after the last move at 100 ms.
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, pager.getWidth() * to, y, 0));
        AppRobot.rest();
    }
}
