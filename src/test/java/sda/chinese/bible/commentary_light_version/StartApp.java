/*
 * Runs the app under Robolectric from SplashActivity, following each activity that AppRobot.next
 * returns until it gives null. For each screen it saves a PNG and prints the screen's texts. The
 * app's data directory is copied in from target/start/data when that folder exists, and copied
 * back out at the end. Each image goes to target/start/<n>-<ActivityClass>.png rather than a
 * single screen.png.
 */
package sda.chinese.bible.commentary_light_version;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import sda.chinese.bible.commentary_light_version.activity.BibleApplication;
import sda.chinese.bible.commentary_light_version.activity.SplashActivity;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;

/**
 * The README's start command: runs the app from its launcher in the real Application against the
 * content-server stand-in, lets it rest, saves the screen to target/start/screen.png and prints its
 * texts. The app's data is kept in target/start/data, so a later run starts where this one ended.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws IOException {
        AppRobot.server();
        // Setting the system property start.log to true sends the app's Android log lines to the
        // console.
        if (Boolean.getBoolean("start.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        File saved = new File("target/start/data");
        File dataDir = new File(app.getApplicationInfo().dataDir);
        // Before the saved files overwrite the data directory, the open database is closed.
        // Afterwards a fresh InternalDatabase is built and opened, so BibleApplication.mDb reads
        // the restored files rather than the ones it had opened.
        if (saved.isDirectory()) {
            BibleApplication.mDb.close();
            copy(saved.toPath(), dataDir.toPath());
            BibleApplication.mDb = new InternalDatabase(app);
            BibleApplication.mDb.initDatabase();
            BibleApplication.mDb.open();
        }

        Activity screen = AppRobot.launch(SplashActivity.class, new Intent(app, SplashActivity.class));
        // Screens are numbered from 1, so the first image is 1-SplashActivity.png. The tutorial is
        // closed before asking for the next screen; AppRobot.next returning null ends the loop.
        int shown = 0;
        while (screen != null) {
            show(screen, ++shown);
            AppRobot.closeTutorial(screen);
            screen = AppRobot.next(screen);
        }
        // The database is closed first, so the copy saved for the next run is taken from the
        // closed files.
        BibleApplication.mDb.close();
        copy(dataDir.toPath(), saved.toPath());
    }

    private static void show(Activity screen, int number) throws IOException {
        View root = screen.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the decor view must already have been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/start/" + number + "-" + screen.getClass().getSimpleName() + ".png";
        new File("target/start").mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " (" + file + ")");
        for (String text : AppRobot.texts(root)) {
            System.out.println("  " + text);
        }
    }

    /**
     * Files.walk yields the root first (resolving to `to` itself) and each directory before its
     * contents, so parents exist before files are copied in. Existing files are overwritten; files
     * found only under `to` are left in place.
     */
    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            // Casting the method reference to Iterable lets for-each run over the stream, which
            // try-with-resources closes when the walk ends.
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
