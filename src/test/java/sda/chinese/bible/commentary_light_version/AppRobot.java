package sda.chinese.bible.commentary_light_version;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import cms.ContentServer;
import sda.chinese.bible.commentary_light_version.activity.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would: the launcher first, then each screen the previous one starts,
 * letting the main looper and the background work run until the app rests.
 */
public final class AppRobot {
    private static ContentServer server;

    private AppRobot() {
    }

    /**
     * Starts the content-server stand-in once per Robolectric sandbox (each has its own AppRobot)
     * and points util/GeoUtils at it.
     */
    public static synchronized ContentServer server() {
        if (server == null) {
            try {
                server = ContentServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        System.setProperty("bible.cms.url", server.url());
        return server;
    }

    /** Runs the given steps while the server stand-in is down, then starts it again on its port. */
    public static synchronized void withServerDown(Runnable steps) {
        int port = Integer.parseInt(server().url().replaceAll(".*:", ""));
        server.stop();
        try {
            steps.run();
        } finally {
            try {
                server = ContentServer.start(port);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper until it, the AsyncTasks and the HTTP calls have been quiet a while. */
    public static void rest() {
        rest(0);
    }

    /** As rest(), with the given number of HTTP calls held open by a test's server. */
    public static void rest(int heldCalls) {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 60000;
        while (System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            } else if (backgroundBusy(heldCalls)) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static boolean backgroundBusy(int heldCalls) {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        if (tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()) {
            return true;
        }
        int calls = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // OkHttp names a dispatcher thread after the call it runs
            if (thread.getName().startsWith("OkHttp http")) {
                calls++;
            }
        }
        return calls > heldCalls;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        rest();
        return controller.get();
    }

    /** Opens the next app screen that the given one started, as the host would. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app from its launcher and, on a first launch, closes the tutorial: the home screen. */
    public static Activity home() {
        server();
        Activity splash = launch(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        closeTutorial(splash);
        return next(splash);
    }

    /** Closes the first-launch tutorial from its last page, as a user would, if it shows. */
    public static void closeTutorial(Activity splash) {
        ViewPager tutorial = (ViewPager) splash.findViewById(R.id.tutorial_viewpager);
        if (tutorial != null) {
            tutorial.setCurrentItem(tutorial.getAdapter().getCount() - 1);
            rest();
            click(visible(tutorial, R.id.pager_cross_btn));
        }
    }

    /** The first visible view with the given id under the given one. */
    public static View visible(View view, int id) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(View view) {
        view.performClick();
        rest();
    }

    /** Draws the window frame by frame (16 ms each), as the host does while animations and slides run. */
    public static void frames(Activity activity, int count) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
        rest();
    }

    /** Taps the menu button and lets the drawer pane slide for about a second. */
    public static void openDrawer(Activity activity) {
        click(activity.findViewById(R.id.menu_bar_button));
        frames(activity, 60);
    }

    /** Opens the drawer unless it is open, taps the item and returns the screen it starts. */
    public static Activity drawer(Activity activity, int item) {
        if (!((SlidingPaneLayout) activity.findViewById(R.id.menu_drawerlayout)).isOpen()) {
            openDrawer(activity);
        }
        click(activity.findViewById(item));
        return next(activity);
    }

    /** The texts of the visible text views under the given view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
