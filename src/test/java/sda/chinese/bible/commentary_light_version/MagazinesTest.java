/*
 * Runs the magazine list, the PDF reader, the EGW book list and the video screens, starting from
 * the home screen and the drawer. The class config installs HostPdfRenderer, so every reader
 * opened records the PDF it was given. Assertions check the downloaded files, the rows in the
 * mMagazineCP and mEgwCP tables, progress dialogs and the intents that were started. The helpers
 * at the bottom build swipe, tap and two-finger pinch gestures from raw MotionEvents, and collect
 * visible views by id.
 */
package sda.chinese.bible.commentary_light_version;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import sda.chinese.bible.commentary_light_version.activity.BibleApplication;
import sda.chinese.bible.commentary_light_version.activity.VideoActivity;
import sda.chinese.bible.commentary_light_version.entity.EgwBook;
import sda.chinese.bible.commentary_light_version.entity.Magazine;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Magazines, the PDF reader, EGW books and videos, from the launcher against the
 * content-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostPdfRenderer.class, HostPdfRenderer.Page.class})
public class MagazinesTest {

    // Download, read and delete a magazine in one flow. Each step depends on the state the one
    // before it left.
    @Test
    public void magazineDownloadsReadsAndRemoves() throws IOException {
        Activity magazines = more(AppRobot.home(), R.id.view_magazine_pager_container);
        View screen = magazines.getWindow().getDecorView();
        AppRobot.click(AppRobot.visible(screen, R.id.magazine_download_fl));

        // The downloaded file sits in the app's private files, named after the magazine id.
        File pdf = magazines.getFileStreamPath("bible_magazine_pdf_2");
        // The PDF's bytes must contain the path it was fetched from. This proves the file came
        // from that magazine's URL and is not empty.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains("(/uploads/magazine/2.pdf)"));
        assertTrue(magazine(2).isDownloaded());
        // The progress dialog must be closed once the download completes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After a download, the stored update count equals the number of magazines still
        // downloadable, so the badge and the database agree.
        assertEquals(BibleApplication.mDb.mMagazineCP.getAllDownloadableMagazinesCount(),
                new BibleSharedPreferences(magazines).getPreferenceIntValue("com.bible.android.storage.UPDATE_COUNT"));
        AppRobot.click(AppRobot.visible(screen, R.id.magazine_container));
        // Tapping a downloaded row opens the reader, with the file name as the extra.
        assertEquals("bible_magazine_pdf_2", AppRobot.next(magazines).getIntent().getStringExtra("MAGAZINE_DETAIL_LIST_TAG"));

        // Deleting removes the file's downloaded state, and the download button shows again.
        swipeAndTapDelete(magazines);
        assertFalse(magazine(2).isDownloaded());
        assertNotNull(AppRobot.visible(screen, R.id.magazine_download_fl));
    }

    @Test
    public void pdfReaderShowsTheDownloadedFileZoomsCollectsExportsShares() throws IOException {
        Activity home = AppRobot.home();
        ViewGroup row = (ViewGroup) home.findViewById(R.id.view_magazine_pager_container).findViewById(R.id.pager_container_rv);
        AppRobot.click(row.getChildAt(0));
        Activity reader = AppRobot.next(home);
        // The reader passed the renderer the file fetched for magazine 2, not some other copy.
        assertTrue(HostPdfRenderer.last().contains("(/uploads/magazine/2.pdf)"));

        View pages = reader.findViewById(R.id.bible_category_new_testament);
        // After the pinch the page view must be scaled up by more than 1.2, so the gesture's span
        // growth turned into zoom.
        pinch(pages);
        assertTrue(pages.getScaleX() > 1.2f);

        AppRobot.click(reader.findViewById(R.id.option_menu_collection));
        // Collecting stores a magazine collection for id 2, with -1 as the second argument.
        assertTrue(BibleApplication.mDb.mCollectionCP.hasMagazineCollection(2, -1));
        AppRobot.click(reader.findViewById(R.id.option_menu_export));
        // Export starts a viewing intent with the PDF type, aimed at the downloaded file's name.
        Intent view = shadowOf(reader).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().endsWith("bible_magazine_pdf_2"));
        // Sharing sends a text that holds the magazine's public PDF link, not the local file.
        assertTrue(shared(reader).contains("https://www.magazine-app.example/magazine/2.pdf"));
    }

    @Test
    public void egwBookFromTheDrawerDownloadsReadsAndRemoves() throws IOException {
        Activity home = AppRobot.home();
        Activity books = AppRobot.drawer(home, R.id.menu_item_book);
        View screen = books.getWindow().getDecorView();
        // The books screen highlights its own drawer item, so a highlight view is visible inside
        // that row.
        assertNotNull(AppRobot.visible(books.findViewById(R.id.menu_item_book), R.id.menu_item_highlight_view));

        AppRobot.click(AppRobot.visible(screen, R.id.magazine_download_fl));
        // EGW books follow the same download, progress and delete flow as magazines, and keep
        // their own downloaded flag.
        assertTrue(book(1).isDownloaded());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AppRobot.click(AppRobot.visible(screen, R.id.magazine_container));
        Activity reader = AppRobot.next(books);
        // The reader shows the EGW PDF that was fetched.
        assertTrue(HostPdfRenderer.last().contains("(/uploads/egw/1.pdf)"));
        assertTrue(shared(reader).contains("https://www.magazine-app.example/egw/1.pdf"));

        swipeAndTapDelete(books);
        assertFalse(book(1).isDownloaded());
        assertNotNull(AppRobot.visible(screen, R.id.magazine_download_fl));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videosOpenInYouTubeVimeoOrTheWebViewWithFullScreen() {
        Activity videos = more(AppRobot.home(), R.id.view_video_pager_container);
        View screen = videos.getWindow().getDecorView();
        // the first tab: video 2 (Vimeo), then video 1 (YouTube); video 3 has two links
        List<View> first = all(screen, R.id.video_first_tftv, new ArrayList<View>());
        assertEquals("https://vimeo.com/76979871", play(videos, first.get(0)).getDataString());
        assertEquals("https://www.youtube.com/watch?v=Cr3aT10nAbC", play(videos, first.get(1)).getDataString());

        View twoLinks = AppRobot.visible(screen, R.id.video_second_cardview);
        // The card with two links must still fit its text on one line at this width.
        assertEquals(1, ((TextView) twoLinks.findViewById(R.id.video_second_tftv)).getLineCount());
        AppRobot.click(twoLinks.findViewById(R.id.video_second_tftv));
        VideoActivity player = (VideoActivity) AppRobot.next(videos);
        WebView web = (WebView) player.findViewById(R.id.video_wv);
        // A link that is not an external video site loads in VideoActivity's WebView.
        assertEquals("https://media.example.org/video/hymns.mp4", shadowOf(web).getLastLoadedUrl());
        // the WebView reports its video going full screen
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // A custom view shown by the chrome client must set the full-screen window flag.
        chrome.onShowCustomView(new View(player), new WebChromeClient.CustomViewCallback() {
            @Override
            public void onCustomViewHidden() {
            }
        });
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Hiding the custom view must clear the full-screen flag again.
        chrome.onHideCustomView();
        assertEquals(0, player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void magazineDownloadFailureClosesTheProgress() {
        Activity home = AppRobot.home();
        // Pointing magazine 2 at a path that does not exist makes its download fail.
        ContentValues missing = new ContentValues();
        missing.put("pdf_url", "/missing/2.pdf");
        BibleApplication.mDb.update("magazine", missing, "_id=?", new String[]{"2"});
        Activity magazines = more(home, R.id.view_magazine_pager_container);
        AppRobot.click(AppRobot.visible(magazines.getWindow().getDecorView(), R.id.magazine_download_fl));

        // After a failure the progress dialog is closed, the magazine is not marked downloaded,
        // and the download button is still offered.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(magazine(2).isDownloaded());
        assertNotNull(AppRobot.visible(magazines.getWindow().getDecorView(), R.id.magazine_download_fl));
    }

    @Test
    public void syncSkipsOnlyMagazinesAlreadyHeldAtThatVersion() {
        AppRobot.home();
        // magazine 1 is held at version 1 after the sync
        assertTrue(BibleApplication.mDb.mMagazineCP.hasMagazine(1, 1));
        assertFalse(BibleApplication.mDb.mMagazineCP.hasMagazine(1, 2));
        assertFalse(BibleApplication.mDb.mMagazineCP.hasMagazine(99, 1));
    }

    // Opens the full list behind a home row through that row's "more" link.
    private static Activity more(Activity home, int row) {
        AppRobot.click(home.findViewById(row).findViewById(R.id.pager_more_tftv));
        return AppRobot.next(home);
    }

    // The search is linear, and it returns null when no row has the id. The assertion that follows
    // then throws NullPointerException instead of failing cleanly.
    private static Magazine magazine(int id) {
        for (Magazine m : BibleApplication.mDb.mMagazineCP.getAllMagazines()) {
            if (m.getId() == id) return m;
        }
        return null;
    }

    private static EgwBook book(int id) {
        // EGW books are read through mEgwCP, whose list method shares its name with the magazine
        // one.
        for (EgwBook b : BibleApplication.mDb.mEgwCP.getAllMagazines()) {
            if (b.getId() == id) return b;
        }
        return null;
    }

    // Share starts a chooser. The text is read from the intent wrapped in the chooser's
    // EXTRA_INTENT.
    private static String shared(Activity reader) {
        AppRobot.click(reader.findViewById(R.id.option_menu_share));
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    // A video link opens the player activity, which in turn starts the external intent. The intent
    // returned is the player's, not the list's.
    private static Intent play(Activity videos, View link) {
        AppRobot.click(link);
        Activity player = AppRobot.next(videos);
        return shadowOf(player).getNextStartedActivity();
    }

    private static List<View> all(View view, int id, List<View> out) {
        // Invisible subtrees are skipped entirely, so rows with the same id in hidden tabs are not
        // collected.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), id, out);
        }
        return out;
    }

    /** Swipes the first row of the visible list left, then taps the delete area it uncovers. */
    private static void swipeAndTapDelete(Activity activity) {
        ViewGroup list = (ViewGroup) AppRobot.visible(activity.getWindow().getDecorView(), R.id.bible_category_new_testament);
        View row = list.getChildAt(0);
        // The touch lands in the middle of the first row's height, 20 px in from the list's right
        // edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 20;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 60 px each, 10 ms apart, take the finger 600 px to the left. It lifts there
        // at 120 ms.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 60, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 600, y, 0));
        // the row stays slid open for a second
        AppRobot.frames(activity, 25);
        t = SystemClock.uptimeMillis();
        // A tap at the starting point lands on the delete area the slide uncovered.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Ninety frames let the removal finish before the list is checked.
        AppRobot.frames(activity, 90);
    }

    /** Two fingers spreading apart over the view. */
    private static void pinch(View view) {
        // The two fingers start 30 px either side of the centre, 60 px apart. Each of the 12 moves
        // spreads them by another 10 px on each side, ending at ±150, which is 300 px apart, or
        // five times the starting span.
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, cy, cx - 30));
        // The second finger's pointer index, 1, is packed into the action bits above
        // ACTION_POINTER_INDEX_SHIFT.
        view.dispatchTouchEvent(touch(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cy, cx - 30, cx + 30));
        for (int i = 1; i <= 12; i++) {
            view.dispatchTouchEvent(touch(t, t + 10 + i * 20, MotionEvent.ACTION_MOVE, cy, cx - 30 - i * 10, cx + 30 + i * 10));
        }
        view.dispatchTouchEvent(touch(t, t + 300, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cy, cx - 150, cx + 150));
        // The remaining finger lifts at x = cx - 150, where it ended, so the gesture closes
        // without a jump.
        view.dispatchTouchEvent(touch(t, t + 310, MotionEvent.ACTION_UP, cy, cx - 150));
        // rest() lets the reader apply the zoom before its scale is read.
        AppRobot.rest();
    }

    // y comes before the varargs x values. Every finger shares one y, and finger i gets pointer id
    // i.
    private static MotionEvent touch(long down, long at, int action, float y, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The metaState and buttonState are 0, x and y precision are 1, and the deviceId,
        // edgeFlags, source and flags are 0. Only the pointers and the action drive the gesture.
        return MotionEvent.obtain(down, at, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
