/*
 * Robolectric tests of UpdateActivity, reached from the home drawer, from a push-style intent, or
 * after a pull to refresh. The list holds magazines first and then EGW books, so positions 0–1 are
 * magazines 1–2 and positions 2–3 are EGW books 1–2. Rows are read through row(), which scrolls
 * and rests first so the holder is bound. Downloads are checked by the files they leave in the
 * app's files directory and by the counts in BibleApplication.mDb.
 */
package sda.chinese.bible.commentary_light_version;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

import sda.chinese.bible.commentary_light_version.activity.BibleApplication;
import sda.chinese.bible.commentary_light_version.activity.UpdateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update centre from the drawer, from a push notification and after a refresh. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCentreTest {

    private static RecyclerView list(Activity update) {
        return (RecyclerView) update.findViewById(R.id.update_rv);
    }

    /**
     * Scrolling and resting first makes the RecyclerView bind the row; otherwise
     * findViewHolderForAdapterPosition could give null.
     */
    private static View row(Activity update, int position) {
        list(update).scrollToPosition(position);
        AppRobot.rest();
        return list(update).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsGridSelectsAndDownloadsThenShowsVideos() {
        Activity update = AppRobot.drawer(AppRobot.home(), R.id.menu_item_update);
        // magazines 1 and 2, then EGW books 1 and 2, none downloaded yet
        assertEquals(4, list(update).getAdapter().getItemCount());
        assertTrue(AppRobot.texts(update.getWindow().getDecorView()).contains("晨光 第一期"));
        // Clicking the update_header_selectall_iv icon switches the layout to 3 columns, and a
        // second click switches back to 1.
        AppRobot.click(update.findViewById(R.id.update_header_selectall_iv));
        assertEquals(3, ((GridLayoutManager) list(update).getLayoutManager()).getSpanCount());
        AppRobot.click(update.findViewById(R.id.update_header_selectall_iv));
        assertEquals(1, ((GridLayoutManager) list(update).getLayoutManager()).getSpanCount());

        // select mode, tick magazine 1 and EGW book 2, download both at once
        AppRobot.click(update.findViewById(R.id.update_header_grid_iv));
        AppRobot.click(row(update, 0).findViewById(R.id.magazine_image_iv));
        AppRobot.click(row(update, 3).findViewById(R.id.magazine_image_iv));
        AppRobot.click(update.findViewById(R.id.update_header_grid_iv));
        assertTrue(new File(update.getFilesDir(), "bible_magazine_pdf_1").length() > 0);
        assertTrue(new File(update.getFilesDir(), "bible_egw_pdf2").length() > 0);
        // Downloaded items leave the list, so two rows remain: magazine 2 at position 0 and EGW
        // book 1 at position 1, the row used below.
        assertEquals(1, BibleApplication.mDb.mEgwCP.getAllDownloadableMagazinesCount());
        assertEquals(2, list(update).getAdapter().getItemCount());

        // download one: EGW book 1, now the last row; with the server down its progress box closes
        AppRobot.withServerDown(() -> AppRobot.click(row(update, 1).findViewById(R.id.magazine_download_fl)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The same row is clicked again once the server is back; this time the download succeeds
        // and only magazine 2 is left.
        AppRobot.click(row(update, 1).findViewById(R.id.magazine_download_fl));
        assertTrue(new File(update.getFilesDir(), "bible_egw_pdf1").length() > 0);
        assertEquals(1, list(update).getAdapter().getItemCount());
        // The last-update label must now have text after its full-width colon.
        assertFalse(AppRobot.texts(update.findViewById(R.id.last_update_tftv)).get(0).endsWith("："));

        // The title opens a category dialog, and choosing video swaps the list to the three
        // videos.
        AppRobot.click(update.findViewById(R.id.menu_bar_title_ll));
        AppRobot.click(ShadowDialog.getLatestDialog().findViewById(R.id.category_select_video));
        assertEquals(3, list(update).getAdapter().getItemCount());
        // Scrolls to the last video so its row is bound before the texts are read.
        list(update).scrollToPosition(2);
        AppRobot.rest();
        assertTrue(AppRobot.texts(list(update)).contains("創造的故事"));
    }

    /** Sends the push service's intent to the running home screen, which then resumes. */
    private static UpdateActivity notify(Activity home, String category, String id) {
        Intent push = new Intent(home, home.getClass()).putExtra("category", category).putExtra("object_id", id);
        // Pause, then new intent, then resume: the order Android uses when it delivers a new
        // intent to a running activity. Home handles the category and object_id extras in that
        // sequence.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, push);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        AppRobot.rest();
        Activity next;
        // Skips any other activities home starts along the way. A null from next means none was an
        // UpdateActivity, which fails with the message.
        while (!((next = AppRobot.next(home)) instanceof UpdateActivity)) {
            assertTrue("no update centre opened", next != null);
        }
        return (UpdateActivity) next;
    }

    private static int background(View row, int id) {
        // Throws ClassCastException if the view's background is not a plain ColorDrawable.
        return ((ColorDrawable) row.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void notificationOpensUpdateCentreOnTheItem() {
        Activity home = AppRobot.home();
        int yellow = home.getResources().getColor(R.color.highlight_yellow_color);

        UpdateActivity book = notify(home, "BOOK", "2");
        // BOOK "2" is EGW book 2, at position 3 after the two magazines. Only that row takes the
        // highlight colour; EGW book 1 at position 2 does not.
        assertEquals(yellow, background(row(book, 3), R.id.magazine_container));
        assertTrue(yellow != background(row(book, 2), R.id.magazine_container));

        UpdateActivity video = notify(home, "VIDEO", "2");
        // VIDEO "2" switches the list to the three videos and highlights position 1.
        assertEquals(3, list(video).getAdapter().getItemCount());
        assertEquals(yellow, background(row(video, 1), R.id.video_container));
        assertTrue(yellow != background(row(video, 0), R.id.video_container));
    }

    @Test
    public void pullToRefreshBringsBackWhatIsNewOnTheServer() throws Exception {
        Activity update = AppRobot.drawer(AppRobot.home(), R.id.menu_item_update);
        // as if the server had just published magazine 2 and EGW book 2
        BibleApplication.mDb.mMagazineCP.delMagazine(2);
        BibleApplication.mDb.mEgwCP.delMagazine(2);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) update.findViewById(R.id.update_swipe_refresh_layout);
        // the pull gesture ends in the layout's refresh listener (its animation needs drawn frames)
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        AppRobot.rest();
        // After the refresh the list is back to four rows, with both EGW books downloadable again.
        assertEquals(4, list(update).getAdapter().getItemCount());
        assertEquals(2, BibleApplication.mDb.mEgwCP.getAllDownloadableMagazinesCount());
        // the server's scriptures for this month arrive with the same check
        assertTrue(BibleApplication.mDb.mScriptureCP.getAllVersion().contains(3));
    }
}
