/*
 * Drives the home screen, the side drawer, the settings screen and the personalization pickers the
 * way a user would, then checks both the views and what the app wrote to BibleSharedPreferences.
 * Each test starts from AppRobot, which opens the first screen and follows each click to the next
 * activity. The private helpers at the bottom read the intents that were started and the highlight
 * and switch state of drawer rows. GeoUtils' China flag and Constant.BIBLE_CONTENT_VERSION_DEFAULT
 * are static, so resetStatics puts them back after every test and no test leaks its choice into
 * the next.
 */
package sda.chinese.bible.commentary_light_version;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import sda.chinese.bible.commentary_light_version.activity.CreatePlanActivity;
import sda.chinese.bible.commentary_light_version.activity.DetailActivity;
import sda.chinese.bible.commentary_light_version.activity.EgwBookActivity;
import sda.chinese.bible.commentary_light_version.activity.MainActivity;
import sda.chinese.bible.commentary_light_version.activity.PersonalizeActivity;
import sda.chinese.bible.commentary_light_version.activity.SearchActivity;
import sda.chinese.bible.commentary_light_version.activity.SettingActivity;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.Constant;
import sda.chinese.bible.commentary_light_version.util.GeoUtils;
import sda.chinese.bible.commentary_light_version.view.BibleSlidingPaneLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, the drawer and its content switches, settings and personalization. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuSettingsTest {

    @After
    public void resetStatics() {
        // statics outlive a test in the shared sandbox
        GeoUtils.setLocationInChina(false);
        // The content-switch test sets this to "cn_rcuv". Under that value the commentary, dots
        // and chain switches refuse to turn on, which would break the drawer test if it ran later.
        Constant.BIBLE_CONTENT_VERSION_DEFAULT = "tc";
    }

    @Test
    public void homeShowsBannersRowsTilesAndBadgeAndExitsOnSecondBack() {
        Activity home = AppRobot.home();
        assertTrue(home instanceof MainActivity);

        ViewPager banners = (ViewPager) home.findViewById(R.id.main_scripture_vp);
        // The banner pager must hold exactly two pages for the banner data the home screen loads.
        assertEquals(2, banners.getAdapter().getCount());
        View banner = banners.getChildAt(0).findViewById(R.id.bible_banner_container);
        // A BitmapDrawable background shows that the banner image was decoded and set on the
        // container, not merely that a placeholder was laid out.
        assertTrue(banner.getBackground() instanceof BitmapDrawable);
        // A banner click starts a viewing intent whose data string is the banner's link.
        banner.performClick();
        assertEquals("https://www.example.org/events/1", started(home).getDataString());

        View oldRow = home.findViewById(R.id.view_recommend_pager_container);
        RecyclerView covers = (RecyclerView) oldRow.findViewById(R.id.pager_container_rv);
        // The second cover in the recommended row, at child index 1, must open book id 2. This
        // ties the row order to the book ids.
        covers.getChildAt(1).findViewById(R.id.bible_ncb_fl).performClick();
        assertEquals(2, started(home).getIntExtra("bible_book_id", 0));
        // "More" on the most-viewed row opens a fixed book id rather than a list screen.
        home.findViewById(R.id.view_mostview_pager_container).findViewById(R.id.pager_more_tftv).performClick();
        assertEquals(40, started(home).getIntExtra("bible_book_id", 0));
        // two downloadable magazines on the server stand-in; update notification is on by default
        assertEquals("2", ((TextView) AppRobot.visible(home.getWindow().getDecorView(),
                R.id.menu_bar_button_alert_tftt)).getText().toString());

        // a magazine cover downloads its PDF, then opens the reader on it
        RecyclerView magazines = (RecyclerView) home.findViewById(R.id.view_magazine_pager_container)
                .findViewById(R.id.pager_container_rv);
        // Clicking a cover whose PDF is not yet held first downloads it. Only after that does the
        // click start the reader.
        AppRobot.click(magazines.getChildAt(0).findViewById(R.id.bible_ncb_container));
        Intent reader = started(home);
        assertTrue(reader.getComponent().getClassName().endsWith("MagazineDetailActivity"));
        // The extra names a file in the app's private files. A non-empty file proves the download
        // finished before the reader was started.
        assertTrue(home.getFileStreamPath(reader.getStringExtra("MAGAZINE_DETAIL_LIST_TAG")).length() > 0);
        // The badge showed 2 before this. After one of the two magazines is downloaded, the stored
        // update count drops to 1.
        assertEquals(1, prefs().getPreferenceIntValue("com.bible.android.storage.UPDATE_COUNT"));
        home.findViewById(R.id.main_bible_topic_fl).performClick();
        assertTrue(started(home).getComponent().getClassName().endsWith("TopicActivity"));
        home.findViewById(R.id.menu_more_button).performClick();
        assertTrue(started(home).getComponent().getClassName().endsWith("SearchActivity"));

        // The first back press only warns with a toast. The activity must still be running after
        // it.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.back_button_exit), ShadowToast.getTextOfLatestToast());
        // A second back press finishes the activity, so the exit needs two presses in a row.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerOpensItemsHighlightedAndKeepsSwitchesExclusive() {
        Activity home = AppRobot.home();
        // The drawer is a BibleSlidingPaneLayout, so its open state is read from the pane rather
        // than from a DrawerLayout.
        BibleSlidingPaneLayout pane = (BibleSlidingPaneLayout) home.findViewById(R.id.menu_drawerlayout);
        assertFalse(pane.isOpen());
        AppRobot.openDrawer(home);
        assertTrue(pane.isOpen());
        // The drawer's scripture item leads to DetailActivity, and that screen's own drawer must
        // highlight the item that led there.
        AppRobot.click(home.findViewById(R.id.menu_item_scripture));
        Activity bible = AppRobot.next(home);
        assertTrue(bible instanceof DetailActivity);
        assertTrue(highlighted(bible, R.id.menu_item_scripture));

        // a sideways swipe opens the pane where the content scrolls vertically
        BibleSlidingPaneLayout biblePane = (BibleSlidingPaneLayout) bible.findViewById(R.id.menu_drawerlayout);
        // The swipe starts 10 px from the left edge at y = 200. It then moves right in 20 px
        // steps, 15 moves from x = 20 to x = 300, one every 20 ms, and lifts at x = 300 after 320
        // ms. That is a clear horizontal drag over vertically scrolling content.
        long t = SystemClock.uptimeMillis();
        biblePane.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        for (int x = 20; x <= 300; x += 20) {
            biblePane.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        biblePane.dispatchTouchEvent(MotionEvent.obtain(t, t + 320, MotionEvent.ACTION_UP, 300, 200, 0));
        // Sixty frames let the pane finish its slide, so isOpen is read after the animation and
        // not halfway through it.
        AppRobot.frames(bible, 60);
        assertTrue(biblePane.isOpen());
        AppRobot.click(bible.findViewById(R.id.menu_item_setting));
        Activity settings = AppRobot.next(bible);
        assertTrue(settings instanceof SettingActivity);
        // Only the current screen's item is highlighted. The main item must be off even though the
        // user started from home.
        assertTrue(highlighted(settings, R.id.menu_item_setting));
        assertFalse(highlighted(settings, R.id.menu_item_main));

        // dots and chain references may be on together; commentary and English exclude the rest
        AppRobot.click(contentSwitch(settings, R.id.menu_switch_relevance));
        AppRobot.click(contentSwitch(settings, R.id.menu_switch_dots));
        assertEquals(111, prefs().getPreferenceIntValue("com.bible.android.storage.MENU_RELEVANCE_KEY"));
        assertEquals(113, prefs().getPreferenceIntValue("com.bible.android.storage.MENU_DOT_KEY"));
        // Turning commentary on clears both dots and chain references. The dots key is removed,
        // and the chain switch's view is unchecked.
        AppRobot.click(contentSwitch(settings, R.id.menu_switch_remark));
        assertEquals(110, prefs().getPreferenceIntValue("com.bible.android.storage.MENU_REMARK_KEY"));
        // A switch that is off is removed from preferences, not stored as false, so
        // containPreference is the check for "off".
        assertFalse(prefs().containPreference("com.bible.android.storage.MENU_DOT_KEY"));
        assertFalse(contentSwitch(settings, R.id.menu_switch_relevance).isChecked());
        // Turning English on clears commentary in the same way.
        AppRobot.click(contentSwitch(settings, R.id.menu_switch_translate));
        assertFalse(prefs().containPreference("com.bible.android.storage.MENU_REMARK_KEY"));

        // the next screen's drawer shows the kept switches, with its own item highlighted
        AppRobot.openDrawer(settings);
        AppRobot.click(settings.findViewById(R.id.menu_item_search));
        Activity search = AppRobot.next(settings);
        assertTrue(search instanceof SearchActivity);
        assertTrue(highlighted(search, R.id.menu_item_search));
        // The search screen builds its drawer from the stored keys. English must show on and
        // commentary off there, which proves the choices outlive the settings screen.
        assertTrue(contentSwitch(search, R.id.menu_switch_translate).isChecked());
        assertFalse(contentSwitch(search, R.id.menu_switch_remark).isChecked());
    }

    @Test
    public void settingsKeepNightModeAndNotificationAndOpenTheirPages() {
        Activity settings = settings();
        // The night-mode switch writes its state at once, without a confirm step.
        AppRobot.click(settings.findViewById(R.id.setting_switch_mode_csc));
        assertTrue(prefs().getPreferenceBooleanValue("com.bible.android.storage.NIGHT_MODE"));
        // update notification is on until turned off
        View updateBadge = settings.findViewById(R.id.setting_update_fl).findViewById(R.id.menu_item_alert);
        // The update row's badge is visible before anything is changed, because update
        // notification starts on.
        assertEquals(View.VISIBLE, updateBadge.getVisibility());
        // Turning the notification switch off stores false and hides this row's badge straight
        // away.
        AppRobot.click(settings.findViewById(R.id.setting_switch_item_csc));
        assertFalse(prefs().getPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY"));
        assertEquals(View.GONE, settings.findViewById(R.id.setting_update_fl)
                .findViewById(R.id.menu_item_alert).getVisibility());

        // Feedback starts a SENDTO mail intent, so it is handed to a mail app rather than to a
        // screen inside the app.
        AppRobot.click(settings.findViewById(R.id.setting_feedback_fl));
        Intent mail = started(settings);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
        AppRobot.click(settings.findViewById(R.id.setting_update_fl));
        assertTrue(started(settings).getComponent().getClassName().endsWith("UpdateActivity"));
        AppRobot.click(settings.findViewById(R.id.setting_terms_and_conditions_fl));
        // The terms row is told apart only by the code it passes in the SETTING_PERSONALIZE extra.
        assertEquals(1084, started(settings).getIntExtra("SETTING_PERSONALIZE", 0));

        // the switch is applied: the home screen reached from the drawer shows no badge any more
        AppRobot.openDrawer(settings);
        AppRobot.click(settings.findViewById(R.id.menu_item_main));
        Activity home = AppRobot.next(settings);
        assertTrue(home instanceof MainActivity);
        // With notification off, the home screen hides its badge even though there are magazines
        // to download, where it showed "2" before.
        assertEquals(View.GONE, home.findViewById(R.id.menu_bar_button_alert_tftt).getVisibility());
    }

    @Test
    public void personalizeSetsServerFontAndScript() {
        Activity settings = settings();
        // Each picker is opened from its settings row through open(), which returns the activity
        // that the click started.
        Activity server = open(settings, R.id.setting_server_fl);
        AppRobot.click(server.findViewById(R.id.personalize_china_fl));
        // Picking the server finishes the picker at once, with no confirm button.
        assertTrue(server.isFinishing());
        // China is stored as false. The overseas test below shows that true means the overseas
        // server.
        assertFalse(prefs().getPreferenceBooleanValue("com.bible.android.storage.SERVER_LOCATION"));

        Activity font = open(settings, R.id.setting_font_fl);
        TextView preview = (TextView) font.findViewById(R.id.personalize_font_template_tftv);
        ((SeekBar) font.findViewById(R.id.personalize_fontadj_sb)).setProgress(4);
        // getTextSize is in pixels, so dividing by scaledDensity gives sp. At progress 4 the
        // preview must read 18 sp, within 0.01.
        assertEquals(18f, preview.getTextSize() / font.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        AppRobot.click(font.findViewById(R.id.setting_confirm_fl));
        // After confirm, the raw seek bar progress 4 is stored, not the 18 sp it stands for on
        // screen.
        assertEquals(4, prefs().getPreferenceIntValue("com.bible.android.storage.FONT_SIZE_KEY"));

        Activity language = open(settings, R.id.setting_language_fl);
        // Choosing "cn" restarts into DetailActivity. Its text must include the simplified Chinese
        // name of Genesis, proving the restart used the new locale.
        AppRobot.click(language.findViewById(R.id.personalize_cn_fl));
        Activity restarted = AppRobot.next(language);
        assertTrue(restarted instanceof DetailActivity);
        assertTrue(AppRobot.texts(restarted.getWindow().getDecorView()).contains("创世记"));
        assertEquals("cn", prefs().getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE"));

        // the home screen hands the China choice to GeoUtils: resources come without the /bible-cms path
        Activity main = AppRobot.drawer(restarted, R.id.menu_item_main);
        assertTrue(main instanceof MainActivity);
        assertTrue(AppRobot.texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("圣经辞典", "读经计划")));
        // With China chosen, the resource URL is the bare server URL, with no path added.
        assertEquals(AppRobot.server().url(), GeoUtils.getGeoResourceUrl());
    }

    /** Stored true means the overseas server; the home screen must not put GeoUtils in China for it. */
    @Test
    public void overseasServerChoiceLeavesChina() {
        // The server is set up before GeoUtils and the preference are changed, and before
        // MainActivity starts.
        AppRobot.server();
        // China is switched on first, so only the home screen can turn it off again, and the
        // assertion proves that it did.
        GeoUtils.setLocationInChina(true);
        prefs().setPreferenceBooleanValue("com.bible.android.storage.SERVER_LOCATION", true);
        AppRobot.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // For the overseas server, "/bible-cms" is added to the server URL.
        assertEquals(AppRobot.server().url() + "/bible-cms", GeoUtils.getGeoResourceUrl());
    }

    /** The drawer entries of the search, EGW book and create-plan screens. */
    @Test
    public void screensHighlightTheirOwnDrawerItem() {
        // Each screen is launched directly, not through the drawer, so the highlight must come
        // from the screen itself.
        assertTrue(highlighted(launch(SearchActivity.class), R.id.menu_item_search));
        assertTrue(highlighted(launch(EgwBookActivity.class), R.id.menu_item_book));
        assertTrue(highlighted(launch(CreatePlanActivity.class), R.id.menu_item_plan));
    }

    /** Only the English switch works under a version other than "tc"/"cn"; the others stay off. */
    @Test
    public void contentSwitchesNeedAChineseVersionExceptEnglish() {
        // The locale preference and the static default are both changed, so every path that reads
        // the version sees "cn_rcuv". resetStatics restores the static afterwards.
        prefs().setPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE", "cn_rcuv");
        Constant.BIBLE_CONTENT_VERSION_DEFAULT = "cn_rcuv";
        Activity search = launch(SearchActivity.class);
        // Under this version the commentary click is refused. The switch stays unchecked, and no
        // key is written.
        AppRobot.click(contentSwitch(search, R.id.menu_switch_remark));
        assertFalse(contentSwitch(search, R.id.menu_switch_remark).isChecked());
        assertFalse(prefs().containPreference("com.bible.android.storage.MENU_REMARK_KEY"));
        // English is the one switch allowed here, and it stores its own code.
        AppRobot.click(contentSwitch(search, R.id.menu_switch_translate));
        assertEquals(114, prefs().getPreferenceIntValue("com.bible.android.storage.MENU_TRANSLATE_KEY"));
    }

    /**
     * A new wrapper is built for each read. It goes over the application's stored preferences, so
     * it sees whatever the activities have written.
     */
    private static BibleSharedPreferences prefs() {
        return new BibleSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * The server is set up before every direct launch, so screens that load remote data find it in
     * place.
     */
    private static <T extends Activity> T launch(Class<T> type) {
        AppRobot.server();
        return AppRobot.launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Home, then the settings item of its drawer. */
    private static Activity settings() {
        return AppRobot.drawer(AppRobot.home(), R.id.menu_item_setting);
    }

    /**
     * The click must start exactly one activity, because next() returns the one that follows it.
     */
    private static Activity open(Activity from, int row) {
        AppRobot.click(from.findViewById(row));
        return AppRobot.next(from);
    }

    /**
     * getNextStartedActivity removes the intent it returns. Each call must therefore follow the
     * one click it checks, or a later call reads a stale intent, or null.
     */
    private static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Every drawer row holds a highlight view. The row counts as current when that view is
     * visible.
     */
    private static boolean highlighted(Activity screen, int item) {
        return screen.findViewById(item).findViewById(R.id.menu_item_highlight_view).getVisibility() == View.VISIBLE;
    }

    /**
     * Every switch row uses the same id for its CompoundButton, so the lookup goes through the row
     * id first.
     */
    private static CompoundButton contentSwitch(Activity screen, int item) {
        return (CompoundButton) screen.findViewById(item).findViewById(R.id.menu_switch_item_csc);
    }
}
