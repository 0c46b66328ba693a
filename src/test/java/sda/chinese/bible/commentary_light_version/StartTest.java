/*
 * Checks the app's start from the launcher: the splash runs a sync with the content server, shows
 * the tutorial on a first launch, and then starts the home screen. Each test launches the splash
 * through AppRobot. Three of them change what the server does while the splash runs: down,
 * answering every request with an error, or left in the middle of its work. Starting home, storing
 * the synced counts and raising no uncaught exceptions on background threads are the outcomes
 * checked.
 */
package sda.chinese.bible.commentary_light_version;

import android.app.Activity;
import android.content.Intent;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import sda.chinese.bible.commentary_light_version.activity.BibleApplication;
import sda.chinese.bible.commentary_light_version.activity.MainActivity;
import sda.chinese.bible.commentary_light_version.activity.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start, from the launcher through the sync and the first-launch tutorial to home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Activity splash() {
        return AppRobot.launch(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    @Test
    public void firstLaunchShowsTutorialThenHomeAndLaterLaunchGoesStraightHome() {
        // The server must be up, and its URL set as a system property, before the splash starts
        // its sync.
        AppRobot.server();
        Activity splash = splash();
        assertNotNull("the tutorial shows on a first launch", splash.findViewById(R.id.tutorial_viewpager));
        // While the tutorial shows, the splash has started no screen yet.
        assertNull("nothing starts before the tutorial is closed", AppRobot.next(splash));
        AppRobot.closeTutorial(splash);
        Activity home = AppRobot.next(splash);
        assertTrue(home instanceof MainActivity);
        assertFalse(BibleApplication.mDb.mBasicDataCP.isFirstLaunched());
        // the sync saved the server's magazines and videos
        assertEquals(2, BibleApplication.mDb.mMagazineCP.getAllMagazineVersion().size());
        assertEquals(3, BibleApplication.mDb.mVideoCP.getAllVideoVersion().size());

        // A second launch in the same test sees the first-launch flag already cleared.
        Activity later = splash();
        assertNull("no tutorial on a later launch", later.findViewById(R.id.tutorial_viewpager));
        assertTrue(AppRobot.next(later) instanceof MainActivity);
    }

    @Test
    public void serverErrorStillReachesHome() {
        final int port = Integer.parseInt(AppRobot.server().url().replaceAll(".*:", ""));
        AppRobot.withServerDown(new Runnable() {
            @Override
            public void run() {
                HttpServer failing;
                try {
                    // Binding the same port works only because withServerDown has stopped the
                    // usual server.
                    failing = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
                // every request is answered with an error status and no body
                failing.createContext("/", new HttpHandler() {
                    @Override
                    public void handle(HttpExchange exchange) throws IOException {
                        // A length of -1 means a response with no body.
                        exchange.sendResponseHeaders(500, -1);
                        exchange.close();
                    }
                });
                failing.start();
                try {
                    Activity splash = splash();
                    AppRobot.closeTutorial(splash);
                    assertTrue(AppRobot.next(splash) instanceof MainActivity);
                } finally {
                    // The error server must release the port before withServerDown starts the
                    // usual server on it again.
                    failing.stop(0);
                }
            }
        });
    }

    @Test
    public void serverDownStillReachesHome() {
        AppRobot.withServerDown(new Runnable() {
            @Override
            public void run() {
                Activity splash = splash();
                AppRobot.closeTutorial(splash);
                assertTrue(AppRobot.next(splash) instanceof MainActivity);
                // With no server, nothing was synced, so no magazines are stored.
                assertEquals(0, BibleApplication.mDb.mMagazineCP.getAllMagazineVersion().size());
            }
        });
    }

    @Test
    public void leavingTheSplashDuringTheSyncBreaksNoBackgroundTask() {
        AppRobot.server();
        final List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Background threads that throw reach this handler. getCause() is used when present, so a
        // task's wrapped exception is what gets recorded.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                crashes.add(e.getCause() != null ? e.getCause() : e);
            }
        });
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup();
            // The splash is left and torn down while its sync may still be running; rest() then
            // lets the background work finish against the dead activity.
            splash.get().onBackPressed();
            splash.pause().stop().destroy();
            AppRobot.rest();
        } finally {
            // The previous handler is restored even if the steps fail, so other tests are not
            // affected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing the list's text makes a failure print each recorded crash.
        assertEquals("[]", crashes.toString());
    }
}
