/*
 * Checks the update centre's list of magazines, EGW books and videos: opened from the drawer,
 * opened from a push intent on the item named in the intent, and refreshed by a pull. The row
 * helper scrolls the RecyclerView and rests before asking for a view holder, because only rows
 * that are laid out have one. The refresh test places a forwarding HttpServer on the app's usual
 * port. It passes requests to a fresh content server and holds back the scripture request until a
 * latch opens, which shows that the list is rebuilt only after all the synced data has arrived.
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

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import cms.ContentServer;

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
     * scrollToPosition only takes effect at the next layout pass, so rest() runs first; without it
     * findViewHolderForAdapterPosition can return null.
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
        // This header icon toggles the layout: the first click gives 3 columns, the second goes
        // back to 1.
        AppRobot.click(update.findViewById(R.id.update_header_selectall_iv));
        assertEquals(3, ((GridLayoutManager) list(update).getLayoutManager()).getSpanCount());
        AppRobot.click(update.findViewById(R.id.update_header_selectall_iv));
        assertEquals(1, ((GridLayoutManager) list(update).getLayoutManager()).getSpanCount());

        // select mode, tick magazine 1 and EGW book 2, download both at once
        AppRobot.click(update.findViewById(R.id.update_header_grid_iv));
        AppRobot.click(row(update, 0).findViewById(R.id.magazine_image_iv));
        AppRobot.click(row(update, 3).findViewById(R.id.magazine_image_iv));
        AppRobot.click(update.findViewById(R.id.update_header_grid_iv));
        // Downloads are stored in the app's files directory under names built from the kind of
        // item and its id.
        assertTrue(new File(update.getFilesDir(), "bible_magazine_pdf_1").length() > 0);
        assertTrue(new File(update.getFilesDir(), "bible_egw_pdf2").length() > 0);
        // Downloaded items leave the list: 4 minus 2 leaves 2 rows, of which 1 is a downloadable
        // EGW book.
        assertEquals(1, BibleApplication.mDb.mEgwCP.getAllDownloadableMagazinesCount());
        assertEquals(2, list(update).getAdapter().getItemCount());

        // download one: EGW book 1, now the last row; with the server down its progress box closes
        AppRobot.withServerDown(() -> AppRobot.click(row(update, 1).findViewById(R.id.magazine_download_fl)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The same row is tried again with the server back up, and this time the download
        // succeeds.
        AppRobot.click(row(update, 1).findViewById(R.id.magazine_download_fl));
        assertTrue(new File(update.getFilesDir(), "bible_egw_pdf1").length() > 0);
        assertEquals(1, list(update).getAdapter().getItemCount());
        // After a download, the last-update label carries text after its colon rather than ending
        // with it.
        assertFalse(AppRobot.texts(update.findViewById(R.id.last_update_tftv)).get(0).endsWith("："));

        // The title opens a category dialog; choosing video swaps the list for the 3 videos.
        AppRobot.click(update.findViewById(R.id.menu_bar_title_ll));
        AppRobot.click(ShadowDialog.getLatestDialog().findViewById(R.id.category_select_video));
        assertEquals(3, list(update).getAdapter().getItemCount());
        list(update).scrollToPosition(2);
        AppRobot.rest();
        assertTrue(AppRobot.texts(list(update)).contains("創造的故事"));
    }

    /** Sends the push service's intent to the running home screen, which then resumes. */
    private static UpdateActivity notify(Activity home, String category, String id) {
        // The intent names the category and the object id, as the push service's intent does.
        Intent push = new Intent(home, home.getClass()).putExtra("category", category).putExtra("object_id", id);
        // Pause, onNewIntent and resume are called in that order, as for an activity that is
        // already running and receives a new intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, push);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        AppRobot.rest();
        Activity next;
        // Other screens the home screen started are skipped. The loop fails if it runs out of
        // started screens before an UpdateActivity appears.
        while (!((next = AppRobot.next(home)) instanceof UpdateActivity)) {
            assertTrue("no update centre opened", next != null);
        }
        return (UpdateActivity) next;
    }

    private static int background(View row, int id) {
        // Row backgrounds are plain ColorDrawables, so their colour can be compared as an int.
        return ((ColorDrawable) row.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void notificationOpensUpdateCentreOnTheItem() {
        Activity home = AppRobot.home();
        int yellow = home.getResources().getColor(R.color.highlight_yellow_color);

        // EGW book 2 sits after the two magazines, at position 3, and only that row is
        // highlighted.
        UpdateActivity book = notify(home, "BOOK", "2");
        assertEquals(yellow, background(row(book, 3), R.id.magazine_container));
        assertTrue(yellow != background(row(book, 2), R.id.magazine_container));

        // Video 2 is the second video, at position 1.
        UpdateActivity video = notify(home, "VIDEO", "2");
        assertEquals(3, list(video).getAdapter().getItemCount());
        assertEquals(yellow, background(row(video, 1), R.id.video_container));
        assertTrue(yellow != background(row(video, 0), R.id.video_container));
    }

    /**
     * The loop stops at the end of the stream; a null stream gives an empty array.
     */
    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; in != null && (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Passes each request on the app's port to the stand-in at target; the scriptures wait for release. */
    private static HttpServer holdingScriptures(int port, final String target, final CountDownLatch release) throws IOException {
        // The proxy takes the app's usual port, which withServerDown has freed.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A cached thread pool keeps a held scripture request from blocking the other forwarded
        // requests.
        proxy.setExecutor(Executors.newCachedThreadPool());
        proxy.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    // Scripture requests wait for the latch, or at most 60 seconds, before they
                    // are forwarded.
                    if (exchange.getRequestURI().getPath().endsWith("getScripture")) {
                        release.await(60, TimeUnit.SECONDS);
                    }
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                // The request is replayed on the target with the same path, query, method and
                // content type.
                HttpURLConnection server = (HttpURLConnection) new URL(target + exchange.getRequestURI()).openConnection();
                server.setRequestMethod(exchange.getRequestMethod());
                server.setRequestProperty("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
                if ("POST".equals(exchange.getRequestMethod())) {
                    server.setDoOutput(true);
                    server.getOutputStream().write(read(exchange.getRequestBody()));
                }
                int status = server.getResponseCode();
                // HttpURLConnection gives its body through getErrorStream for statuses of 400 and
                // above; getInputStream would throw there.
                byte[] body = read(status < 400 ? server.getInputStream() : server.getErrorStream());
                exchange.getResponseHeaders().set("Content-Type", server.getContentType());
                // An empty body is sent with length -1, which means no body at all; otherwise the
                // exact length is sent.
                exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        proxy.start();
        return proxy;
    }

    @Test
    public void pullToRefreshBringsBackWhatIsNewOnTheServer() throws Exception {
        Activity update = AppRobot.drawer(AppRobot.home(), R.id.menu_item_update);
        // as if the server had just published magazine 2 and EGW book 2
        BibleApplication.mDb.mMagazineCP.delMagazine(2);
        BibleApplication.mDb.mEgwCP.delMagazine(2);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) update.findViewById(R.id.update_swipe_refresh_layout);
        // the pull gesture shows the spinner and ends in the layout's refresh listener (its
        // animation needs drawn frames)
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        final SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
        // the scriptures answer last: the list is rebuilt only once they are stored too
        final RecyclerView.Adapter before = list(update).getAdapter();
        final int port = Integer.parseInt(AppRobot.server().url().replaceAll(".*:", ""));
        AppRobot.withServerDown(() -> {
            CountDownLatch release = new CountDownLatch(1);
            try {
                // A new content server on a free port serves the data; the proxy in front of it
                // takes the app's port.
                ContentServer server = ContentServer.start(0);
                HttpServer proxy = holdingScriptures(port, server.url(), release);
                try {
                    swipe.setRefreshing(true);
                    refresh.onRefresh();
                    // rest(1) treats one open OkHttp call, the held scripture request, as quiet,
                    // so it returns while that call waits.
                    AppRobot.rest(1);
                    // Until the scriptures arrive, the old adapter is still in place.
                    assertEquals(before, list(update).getAdapter());
                    release.countDown();
                    AppRobot.rest();
                    assertTrue(before != list(update).getAdapter());
                } finally {
                    // Counting down again in finally releases a held handler if an assertion above
                    // failed; a second countDown on the opened latch does nothing.
                    release.countDown();
                    proxy.stop(0);
                    server.stop();
                }
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // After the refresh the deleted items are back: 4 rows, 2 of them downloadable EGW books.
        assertEquals(4, list(update).getAdapter().getItemCount());
        assertEquals(2, BibleApplication.mDb.mEgwCP.getAllDownloadableMagazinesCount());
        // the server's scriptures for this month arrive with the same check
        assertTrue(BibleApplication.mDb.mScriptureCP.getAllVersion().contains(3));
    }
}
