/*
 * Covers the reading-plan screens: registering the preset plans, the "my plans" list, the detail
 * screen with its ticks and day strip, building a custom plan, and the daily reminder with its
 * alarm and notification. The static helpers at the top open screens, press dialog buttons and
 * flatten on-screen text. registered() reads mBiblePlanCP directly, so the assertions check the
 * database as well as the views. dialog() always returns the newest dialog, so each call must
 * follow the click that opened it.
 */
package sda.chinese.bible.commentary_light_version;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import sda.chinese.bible.commentary_light_version.activity.BibleApplication;
import sda.chinese.bible.commentary_light_version.activity.BiblePlanActivity;
import sda.chinese.bible.commentary_light_version.entity.BiblePlan;
import sda.chinese.bible.commentary_light_version.entity.PlanDetail;
import sda.chinese.bible.commentary_light_version.entity.RegisteredPlan;
import sda.chinese.bible.commentary_light_version.storage.contentprovider.BiblePlanCP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading plans, plan detail, creating a plan and the daily reminder. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    /** The plans screen, opened from the home tile. */
    private static Activity plans() {
        // The plans screen is reached from the home tile, so the home screen's setup runs first.
        Activity home = AppRobot.home();
        AppRobot.click(home.findViewById(R.id.main_bible_plan_fl));
        return AppRobot.next(home);
    }

    /**
     * The index is a child position among laid-out rows, not an adapter position, so it only works
     * for rows already on screen.
     */
    private static View row(Activity activity, int list, int index) {
        return ((RecyclerView) activity.findViewById(list)).getChildAt(index).findViewById(R.id.plan_item_ll);
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The list's toString joins texts as "[a, b, c]", and the assertions match against exactly
     * that form.
     */
    private static String texts(Activity activity) {
        return AppRobot.texts(activity.getWindow().getDecorView()).toString();
    }

    private static String texts(Dialog dialog) {
        return AppRobot.texts(dialog.getWindow().getDecorView()).toString();
    }

    /** Registers a discovery plan from today, with or without the daily reminder. */
    private static void register(Activity plans, int index, boolean reminder) {
        // A plan row opens a confirm dialog, and confirm opens a reminder choice. Each click uses
        // the dialog the previous click opened.
        AppRobot.click(row(plans, R.id.bible_plan_list_rv, index));
        AppRobot.click(dialog().findViewById(R.id.plan_dialog_confirm_fl));
        AppRobot.click(dialog().findViewById(reminder ? R.id.select_fl : R.id.unselect_fl));
    }

    /** Opens the first of "my plans" in the detail screen. */
    private static Activity detail(Activity plans) {
        // The detail helper switches to the "my plans" tab first, because the registered list
        // lives there.
        AppRobot.click(plans.findViewById(R.id.plan_register_tftv));
        AppRobot.click(row(plans, R.id.bible_register_plan_list_rv, 0));
        return AppRobot.next(plans);
    }

    private static List<RegisteredPlan> registered() {
        return BibleApplication.mDb.mBiblePlanCP.getAllRegisteredPlans();
    }

    @Test
    public void plansRegisterShowPercentageAndSwipeDelete() {
        Activity plans = plans();
        assertTrue(texts(plans).contains("創世記七日讀經"));
        assertTrue(texts(plans).contains("四福音首章"));
        register(plans, 0, false);
        assertEquals(1, registered().size());
        // A plan registered without the reminder is stored as not notified.
        assertFalse(registered().get(0).isNotified());

        AppRobot.click(plans.findViewById(R.id.plan_register_tftv));
        RecyclerView mine = plans.findViewById(R.id.bible_register_plan_list_rv);
        // The row shows title, description and progress, and 0% means no chapter is ticked yet.
        assertEquals(Arrays.asList("創世記七日讀經", "七天讀創世記第一至七章，每天一章。", "0%"), AppRobot.texts(mine));

        // swipe the row open as far as the callback lets it, then tap the uncovered delete area
        View item = mine.getChildAt(0);
        // The translation is set directly to half the width, so no drag gesture is needed. x =
        // right edge - 10 falls inside the area that shift uncovered.
        item.setTranslationX(-item.getWidth() / 2f);
        float x = item.getRight() - 10;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        mine.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        mine.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRobot.rest();
        // One tap there deletes the registered plan from the database.
        assertTrue(registered().isEmpty());
    }

    @Test
    public void planDetailTicksOpensChapterAndSettings() {
        Activity plans = plans();
        register(plans, 1, false);
        Activity detail = detail(plans);
        // A new four-day plan shows 4 days left and 0%.
        assertTrue(texts(detail), texts(detail).contains("[四福音首章, 設定, 尚餘4天, 0%, "));
        assertTrue(texts(detail).endsWith("第4天, 馬太福音, 第1章, 亞伯拉罕的後裔，大衛]"));

        // Ticking the first unchecked chapter marks 1 of the 4 chapters done, and 1/4 shows as
        // 25%.
        AppRobot.click(AppRobot.visible(detail.findViewById(R.id.bible_plan_detail_list_rv), R.id.plan_item_uncheck_iv));
        assertTrue(texts(detail).contains("25%"));
        AppRobot.click(row(detail, R.id.bible_plan_detail_list_rv, 0));
        Activity book = AppRobot.next(detail);
        // The row's book id and chapter position travel as extras to the chapter screen.
        assertEquals(40, book.getIntent().getIntExtra("bible_book_id", 0));
        assertEquals(1, book.getIntent().getIntExtra("bible_chapter_position", 0));

        // settings: the reminder switch sets and clears the alarm, terminate ends the plan
        AppRobot.click(detail.findViewById(R.id.header_more_fl));
        Dialog settings = dialog();
        // The settings dialog shows the start date exactly as stored on the registration.
        assertTrue(texts(settings).contains("開始日期：" + registered().get(0).getStartDate()));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) detail.getSystemService(Context.ALARM_SERVICE));
        // Each switch click writes the flag and sets or cancels the alarm together. After on, off
        // there is no alarm left.
        AppRobot.click(settings.findViewById(R.id.switch_item_csc));
        assertTrue(registered().get(0).isNotified());
        assertEquals(1, alarms.getScheduledAlarms().size());
        AppRobot.click(settings.findViewById(R.id.switch_item_csc));
        assertFalse(registered().get(0).isNotified());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // Terminating finishes the detail screen and removes the registration.
        AppRobot.click(settings.findViewById(R.id.plan_detail_terminate_fl));
        assertTrue(detail.isFinishing());
        assertTrue(registered().isEmpty());
    }

    @Test
    public void createPlanFromChaptersSplitsThemOverDays() {
        Activity plans = plans();
        RecyclerView list = plans.findViewById(R.id.bible_plan_list_rv);
        // The last row of the discovery list is the entry for a custom plan. Its dialog offers
        // building from chapters or from whole books.
        AppRobot.click(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.plan_item_ll));
        AppRobot.click(dialog().findViewById(R.id.first_video_container));
        Activity create = AppRobot.next(plans);

        Dialog days = dialog();
        ListView dayList = days.findViewById(R.id.plan_dialog_day_rl);
        // Picking a day option and moving on without chapters makes confirm show the allowed range
        // of 2 to 260 chapters.
        dayList.performItemClick(dayList.getChildAt(1), 1, 1);
        AppRobot.click(days.findViewById(R.id.plan_dialog_next_fl));
        ((EditText) days.findViewById(R.id.plan_detail_title_et)).setText("我的計劃");
        AppRobot.click(days.findViewById(R.id.plan_dialog_confirm_fl));
        assertTrue(texts(create).contains("請選擇2~260章"));

        // Genesis 3, 1, 2 from the chapter grid: three chapters over two days
        RecyclerView grid = create.findViewById(R.id.bible_category_old_testament);
        // The grid is clicked out of order at indices 2, 0, 1, which are chapters 3, 1 and 2. The
        // count must still read 3.
        for (int i : new int[]{2, 0, 1}) {
            AppRobot.click(grid.getChildAt(i).findViewById(R.id.bible_ncb_fl));
        }
        assertTrue(texts(create).contains("確定（已選3章）"));
        AppRobot.click(create.findViewById(R.id.create_plan_confirm_fl));
        Dialog preview = dialog();
        // Three chapters over two days give 2 + 1, and day 1 holds chapters 1 and 2 in book order,
        // not in click order.
        assertTrue(texts(preview), texts(preview).contains("第1日, 第2日, 創世記, 第1章, 起初，神創造天地, 創世記, 第2章, 天地萬物都造齊了,"));
        // Tapping day 2 in the preview strip swaps the list to that day's single chapter.
        AppRobot.click(((RecyclerView) preview.findViewById(R.id.bible_plan_detail_day_list_rv)).getChildAt(1).findViewById(R.id.plan_day_item_ll));
        assertTrue(texts(preview).contains("第2日, 創世記, 第3章, 耶和華神所造的，惟有,"));

        AppRobot.click(preview.findViewById(R.id.plan_dialog_confirm_fl));
        // Choosing the reminder saves the plan and returns to a plans screen, where the start-date
        // dialog for the 2-day plan is already open.
        AppRobot.click(dialog().findViewById(R.id.select_fl));
        Activity again = AppRobot.next(create);
        assertTrue(texts(again).contains("我的計劃, 2天, 自訂計劃"));
        assertTrue(texts(dialog()).contains("選擇開始日期, 2天"));
        // Index 2 is the third plan, after the two preset plans, so it is the one just created.
        BiblePlan saved = BibleApplication.mDb.mBiblePlanCP.getAllBiblePlans().get(2);
        List<PlanDetail> stored = BibleApplication.mDb.mBiblePlanCP.getPlanDetailsById(saved.getId(), "tc");
        assertEquals(3, stored.size());
        // The third stored detail belongs to day 2, matching the preview's split.
        assertEquals(2, stored.get(2).getDayNo());
        assertEquals(2, stored.get(2).getVerse().getChapter_num());
    }

    /** Each plan has its own reminder, and its detail switch sets that same reminder again. */
    @Test
    public void eachPlanKeepsItsOwnReminder() {
        Activity plans = plans();
        // Both plans are registered with reminders on, which must give two separate scheduled
        // alarms.
        register(plans, 0, true);
        register(plans, 1, true);
        List<PendingIntent> reminders = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) plans.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            reminders.add(alarm.operation);
        }
        assertEquals(2, reminders.size());

        Activity detail = detail(plans);
        AppRobot.click(detail.findViewById(R.id.header_more_fl));
        View reminder = dialog().findViewById(R.id.switch_item_csc);
        // Turning the first plan's reminder off and on again must reuse one of the original
        // PendingIntents rather than make a new one.
        AppRobot.click(reminder);
        AppRobot.click(reminder);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) detail.getSystemService(Context.ALARM_SERVICE));
        assertTrue(reminders.contains(alarms.getScheduledAlarms().get(0).operation));
    }

    @Test
    public void reminderAlarmPostsNotificationThatOpensPlans() {
        Activity plans = plans();
        register(plans, 0, true);
        assertTrue(registered().get(0).isNotified());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) plans.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // The reminder repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

        NotificationManager notifications = (NotificationManager) plans.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing notifications first means that any notification afterwards came from firing
        // this alarm.
        notifications.cancelAll();
        alarms.fireAlarm(alarm);
        AppRobot.rest();
        Notification reminder = shadowOf(notifications).getNotification(10100);
        assertNotNull(reminder);
        // The notification uses a channel of the same name as its id, and that channel must exist
        // on the manager.
        assertEquals("10100", reminder.getChannelId());
        assertNotNull(notifications.getNotificationChannel("10100"));
        // The text names the registered plan's title.
        assertEquals("不要忘記您的閱讀計劃：創世記七日讀經", reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Launching the content intent's saved intent opens the plans screen, listing the
        // registered plan.
        Activity opened = AppRobot.launch(BiblePlanActivity.class, shadowOf(reminder.contentIntent).getSavedIntent());
        assertTrue(AppRobot.texts(opened.findViewById(R.id.bible_register_plan_list_rv)).contains("創世記七日讀經"));
    }

    /**
     * A day reading from two books shows and opens each chapter in its own book, ticks survive
     * switching days, the percentage truncates, and the strip colours past, done and future days.
     */
    @Test
    public void detailRowsKeepTheirBookAndTicksAcrossDays() {
        Activity home = AppRobot.home();
        BiblePlanCP cp = BibleApplication.mDb.mBiblePlanCP;
        List<PlanDetail> gospels = cp.getPlanDetailsById(2, "tc");
        List<PlanDetail> genesis = cp.getPlanDetailsById(1, "tc");
        Map<Integer, List<PlanDetail>> days = new HashMap<>();
        // Day 0 has two gospel chapters, day 1 has one, and day 2 has one gospel and two Genesis
        // chapters. That makes 6 chapters over 3 days, with day 0 spanning two books.
        days.put(0, Arrays.asList(gospels.get(0), gospels.get(1)));
        days.put(1, Arrays.asList(gospels.get(2)));
        days.put(2, Arrays.asList(gospels.get(3), genesis.get(0), genesis.get(1)));
        int id = cp.addPlan(days, new BiblePlan(0, "三日", "", "三日", "", 3));
        // Registering with yesterday's date makes day 0 the past, day 1 today and day 2 the
        // future.
        Date yesterday = new Date(System.currentTimeMillis() - 24 * 3600 * 1000L);
        cp.addRegisteredBiblePlan(id, new SimpleDateFormat("yyyy-M-d", Locale.US).format(yesterday), false, "");

        AppRobot.click(home.findViewById(R.id.main_bible_plan_fl));
        Activity detail = detail(AppRobot.next(home));
        RecyclerView rows = detail.findViewById(R.id.bible_plan_detail_list_rv);
        RecyclerView strip = detail.findViewById(R.id.bible_plan_detail_day_list_rv);
        assertTrue(texts(detail), texts(detail).contains("馬太福音, 第1章, 亞伯拉罕的後裔，大衛, 馬可福音, 第1章"));
        // The strip colours a missed past day red, today green and a future day gray.
        assertEquals(R.drawable.red_rounded_padding_corner, background(strip, 0));
        assertEquals("today is not missed", R.drawable.green_rounded_padding_corner, background(strip, 1));
        assertEquals(R.drawable.gray_rounded_padding_corner, background(strip, 2));

        AppRobot.click(rows.getChildAt(1).findViewById(R.id.plan_item_uncheck_iv));
        // One of 6 chapters is 16.67%, which shows as 16%, so the percentage is truncated rather
        // than rounded.
        assertTrue(texts(detail).contains("16%"));
        AppRobot.click(strip.getChildAt(1).findViewById(R.id.plan_day_item_ll));
        assertTrue(texts(detail).contains("路加福音, 第1章"));
        AppRobot.click(strip.getChildAt(2).findViewById(R.id.plan_day_item_ll));
        assertTrue(texts(detail).contains("路加福音, 第1章"));
        // Back on day 0, the tick made earlier is still shown, so ticks survive switching days.
        AppRobot.click(strip.getChildAt(0).findViewById(R.id.plan_day_item_ll));
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.plan_item_check_iv).getVisibility());
        AppRobot.click(rows.getChildAt(0).findViewById(R.id.plan_item_uncheck_iv));
        // With both day-0 chapters ticked, the past day turns green.
        assertEquals(R.drawable.green_rounded_padding_corner, background(strip, 0));

        AppRobot.click(row(detail, R.id.bible_plan_detail_list_rv, 1));
        // Row 1 of day 0 opens book 41, its own book, not the book of the first row.
        assertEquals(41, AppRobot.next(detail).getIntent().getIntExtra("bible_book_id", 0));
    }

    /**
     * getCreatedFromResId gives the drawable resource the background was inflated from, so the
     * colour is compared by resource id.
     */
    private static int background(RecyclerView strip, int day) {
        return shadowOf(strip.getChildAt(day).findViewById(R.id.plan_day_item_ll).getBackground()).getCreatedFromResId();
    }

    /** The whole-book page: a picked book goes into the plan with all its chapters. */
    @Test
    public void createPlanFromWholeBook() {
        Activity plans = plans();
        RecyclerView list = plans.findViewById(R.id.bible_plan_list_rv);
        AppRobot.click(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.plan_item_ll));
        AppRobot.click(dialog().findViewById(R.id.second_video_container));
        Activity create = AppRobot.next(plans);
        RecyclerView books = (RecyclerView) AppRobot.visible(create.findViewById(R.id.create_plan_viewpager), R.id.bible_category_new_testament);
        // A RecyclerView only holds laid-out children. Scrolling to position 64 and resting brings
        // the target book into view before the loop searches the children by text.
        books.scrollToPosition(64);
        AppRobot.rest();
        for (int i = 0; i < books.getChildCount(); i++) {
            if (AppRobot.texts(books.getChildAt(i)).contains("猶大書")) {
                AppRobot.click(books.getChildAt(i).findViewById(R.id.bible_ncb_fl));
            }
        }
        assertTrue(texts(create).contains("確定（已選1卷）"));
        AppRobot.click(create.findViewById(R.id.create_plan_confirm_fl));
        Dialog days = dialog();
        AppRobot.click(days.findViewById(R.id.plan_dialog_next_fl));
        ((EditText) days.findViewById(R.id.plan_detail_title_et)).setText("書卷");
        AppRobot.click(days.findViewById(R.id.plan_dialog_confirm_fl));
        // A one-chapter book becomes a single day holding that one chapter.
        assertEquals("[確認閱讀計劃, 書卷, 第1日, 猶大書, 第1章, 耶穌基督的僕人、雅各, 建立計劃]", texts(dialog()));
    }
}
