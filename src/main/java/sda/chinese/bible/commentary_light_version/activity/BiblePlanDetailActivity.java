package sda.chinese.bible.commentary_light_version.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.PlanDetail;
import sda.chinese.bible.commentary_light_version.entity.RegisteredPlan;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.entity.verses.Verse;
import sda.chinese.bible.commentary_light_version.service.PlanNotificationReceiver;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.Constant;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.view.BibleDialog;
import sda.chinese.bible.commentary_light_version.view.CustomSwitchCompat;

/**
 * This activity is to handle the activity for bible plan detail.
 */
public class BiblePlanDetailActivity extends MenuActivity implements CustomSwitchCompat.OnSwitchCheckedChangeListener {
    /**
     * The database for provider.
     */
    private InternalDatabase mInternalDatabase;

    /**
     * The plan id.
     */
    private int mPlanId;

    /**
     * The recyclerview for bible.
     */
    private RecyclerView mRecyclerView;

    /**
     * The recyclerview for the day list.
     */
    private RecyclerView mDayRecyclerView;

    /**
     * The adapter for the day plan.
     */
    private BibleDayPlanRecyclerAdapter mBibleDayPlanRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout has to be added before initModel, which looks up views inside it.
        addMainContent(R.layout.activity_bible_plan_detail);
        hideMenuTopBar();
        setMenuButtonIcon(R.drawable.btn_back);
        initModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPlanId stays 0 when no plan id extra arrived, and then nothing is refreshed. Refreshing
        // on resume picks up verses marked while BookActivity was open.
        if (mPlanId > 0) {
            setPercentage(mInternalDatabase.mBiblePlanCP.getRegisteredPlanbyId(mPlanId).getBiblePlan().getId());
        }
    }

    /**
     * This method is help to append setting to the header.
     *
     * @param registeredPlan The registered plan.
     */
    private void appendHeader(final RegisteredPlan registeredPlan) {
        // One dialog is built per header setup and reused on every tap. Each tap rewrites its
        // texts and listeners.
        final BibleDialog mBibleDialog = new BibleDialog(this);
        mBibleDialog.setContentView(R.layout.view_remove_plan_dialog);
        mBibleDialog.getWindow().setLayout(Converter.WindowWidth(this), getWindow().getAttributes().height);
        mBibleDialog.findViewById(R.id.create_plan_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide keeps the dialog instance, so the next header tap reuses it and reapplies
                // its contents.
                mBibleDialog.hide();
            }
        });
        // All dialog fields are filled on each tap, so changes to the plan show up on the next
        // opening.
        findViewById(R.id.header_more_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) mBibleDialog.findViewById(R.id.plan_detail_title_tftv)).setText(registeredPlan.getBiblePlan().getTitle(Locale.getDefault()));
                ((TextView) mBibleDialog.findViewById(R.id.plan_detail_subtitle_tftv)).setText(registeredPlan.getBiblePlan().getTitle(Locale.getDefault()));
                ((TextView) mBibleDialog.findViewById(R.id.plan_detail_desc_tftv)).setText(registeredPlan.getBiblePlan().getDesc(Locale.getDefault()));
                ((TextView) mBibleDialog.findViewById(R.id.plan_detail_sdate_tftv)).setText("開始日期：" + registeredPlan.getStartDate());
                try {
                    Calendar cal = Calendar.getInstance();
                    Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(registeredPlan.getStartDate());
                    cal.setTime(date);
                    // The end date is the start date plus the plan's day count. A 30-day plan
                    // starting on the 1st shows the 31st.
                    cal.add(Calendar.DAY_OF_MONTH, registeredPlan.getBiblePlan().getDay_no());
                    ((TextView) mBibleDialog.findViewById(R.id.plan_detail_edate_tftv)).setText("完成日期：" + cal.get(Calendar.YEAR) + '-' + (cal.get(Calendar.MONTH) + 1) + '-' + cal.get(Calendar.DAY_OF_MONTH));
                    if (registeredPlan.getNotifyDate() != null && !registeredPlan.getNotifyDate().isEmpty()) {
                        final Calendar cal1 = Calendar.getInstance();
                        Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(registeredPlan.getNotifyDate());
                        // Hours are not padded but minutes are. A reminder at 9:05 shows as
                        // "9:05".
                        cal1.setTime(date1);
                        ((TextView) mBibleDialog.findViewById(R.id.plan_detail_notify_date_tftv)).setText(cal1.get(Calendar.HOUR_OF_DAY) + ":" + (cal1.get(Calendar.MINUTE) <= 9 ? "0" + cal1.get(Calendar.MINUTE) : cal1.get(Calendar.MINUTE) + ""));
                        mBibleDialog.findViewById(R.id.plan_detail_notify_date_tftv).setVisibility(View.VISIBLE);
                    } else {
                        mBibleDialog.findViewById(R.id.plan_detail_notify_date_tftv).setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    // A failed parse leaves the end date blank and the notify time row untouched.
                    Log.e("ParseException", e.toString());
                    ((TextView) mBibleDialog.findViewById(R.id.plan_detail_edate_tftv)).setText("完成日期：");
                }
                // Only the on state is applied here. The switch is never switched off when the
                // dialog opens.
                if (registeredPlan.isNotified()) {
                    ((CustomSwitchCompat) mBibleDialog.findViewById(R.id.switch_item_csc)).switchOn();
                }
                // Extras do not take part in PendingIntent matching, so the plan id is used as the
                // request code to give each plan its own broadcast PendingIntent, the same one the
                // plan list registers. The title extra is refreshed on an existing one.
                final Intent alarmIntent = new Intent(getApplicationContext(), PlanNotificationReceiver.class);
                alarmIntent.putExtra("title", registeredPlan.getBiblePlan().getTitle(Locale.getDefault()));
                /*
                 * The broadcast fired by the daily reminder alarm.
                 */
                final PendingIntent pintent = PendingIntent.getBroadcast(getApplicationContext(), registeredPlan.getBiblePlan().getId(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                ((CustomSwitchCompat) mBibleDialog.findViewById(R.id.switch_item_csc)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // Turning the switch on saves the state, posts one notification at once,
                        // and schedules the daily alarm.
                        if (isChecked) {
                            ((CustomSwitchCompat) compoundButton).switchOn();
                            registeredPlan.setNotified(true);
                            mBibleDialog.findViewById(R.id.plan_detail_notify_date_tftv).setVisibility(View.VISIBLE);
                            ((TextView) mBibleDialog.findViewById(R.id.plan_detail_notify_date_tftv)).setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
                            // The saved time is the moment the switch was turned on. It is what
                            // the dialog shows the next time it opens.
                            mInternalDatabase.mBiblePlanCP.updateNotification(registeredPlan.getId(), true, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                            final Intent resultIntent = new Intent(getApplicationContext(), BiblePlanActivity.class);

                            final PendingIntent resultPendingIntent =
                                    PendingIntent.getActivity(getApplicationContext(), 0, resultIntent, 0);

                            NotificationCompat.Builder mBuilder =
                                    new NotificationCompat.Builder(BiblePlanDetailActivity.this, "10100")
                                            .setContentText("不要忘記您的閱讀計劃：" + registeredPlan.getBiblePlan().getTitle(Locale.getDefault()))
                                            .setContentTitle(getString(R.string.app_name))
                                            .setSmallIcon(R.drawable.app_icon)
                                            .setContentIntent(resultPendingIntent)
                                            .setAutoCancel(true)
                                            .setWhen(5000)
                                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                                            .setShowWhen(true);

                            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(BiblePlanDetailActivity.this);
                            // A fixed notification id means repeated toggles replace one
                            // notification instead of stacking.
                            notificationManager.notify(10100, mBuilder.build());

                            // Repeat the reminder daily, starting one minute from now.
                            final AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
                            // ELAPSED_REALTIME does not wake the device, and inexact repeating
                            // lets the system shift delivery. The first broadcast comes about one
                            // minute from now and then roughly every day. Like all AlarmManager
                            // alarms, it does not survive a reboot.
                            alarms.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                                    SystemClock.elapsedRealtime() +
                                            60000L,
                                    AlarmManager.INTERVAL_DAY, pintent);

                        } else {
                            ((CustomSwitchCompat) compoundButton).switchOff();
                            registeredPlan.setNotified(false);
                            mInternalDatabase.mBiblePlanCP.updateNotification(registeredPlan.getId(), false, "");
                            mBibleDialog.findViewById(R.id.plan_detail_notify_date_tftv).setVisibility(View.GONE);
                            final AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
                            // cancel matches by Intent equality and request code, not by title. It
                            // removes the alarm held by this plan's PendingIntent built above.
                            alarms.cancel(pintent);
                        }
                    }
                });
                mBibleDialog.findViewById(R.id.plan_detail_terminate_fl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The plan is removed first, then the dialog is dismissed before finish so
                        // its window does not outlive the activity.
                        mInternalDatabase.mBiblePlanCP.removeRegPlan(registeredPlan.getId());
                        mBibleDialog.dismiss();
                        finish();
                    }
                });
                mBibleDialog.show();
            }
        });
    }

    /**
     * Switch changes in the dialog are handled by its own listener, so this callback does nothing.
     */
    @Override
    public void onCheckedChanged(boolean isChecked, String text, int position) {

    }

    /**
     * This method is help to init the model for the activity.
     */
    private void initModel() {
        mInternalDatabase = new InternalDatabase(this).open();
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing extra gives 0, which onResume treats as no plan.
            mPlanId = getIntent().getExtras().getInt("bible_plan_id", 0);
            RegisteredPlan registeredPlan = mInternalDatabase.mBiblePlanCP.getRegisteredPlanbyId(mPlanId);
            appendHeader(registeredPlan);
            // The day list and the details are keyed by the bible plan id, not by the registered
            // plan id.
            List<Integer> mIntegerList = mInternalDatabase.mBiblePlanCP.getDayListByPlanId(registeredPlan.getBiblePlan().getId());
            BibleSharedPreferences mBibleSharedPreferences = new BibleSharedPreferences(this);
            // The details come in the content version stored in preferences, or the default when
            // none is set.
            List<PlanDetail> mPlanDetailList = mInternalDatabase.mBiblePlanCP.getPlanDetailsById(
                    registeredPlan.getBiblePlan().getId(),
                    mBibleSharedPreferences.getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE", Constant.BIBLE_CONTENT_VERSION_DEFAULT));
            initView(registeredPlan, mIntegerList, mPlanDetailList);
        }
    }

    /**
     * This interface is to handle the plan detail item.
     */
    public interface PlanDetailItemOnClickListener {
        /**
         * This method is to handle when the verse item is clicked.
         *
         * @param position The int for position.
         * @param verse    The verse.
         * @param book     The book for the plan.
         * @param id       The int for plan detail id.
         */
        void verseItemClicked(int position, Verse verse, Book book, int id);

        /**
         * This method is to handle when the item is checked.
         *
         * @param id      The int for plan detail id.
         * @param checked The boolean for checked or not.
         * @return The boolean for the action is successful or not.
         */
        boolean itemChecked(int id, boolean checked);

        /**
         * This method is to handle when the bible item is clicked.
         *
         * @param position The int for position.
         */
        void bibleItemClicked(int position);
    }

    /**
     * This class is to handle the plan day info.
     */
    public class DayTask {
        /**
         * The int for day.
         */
        public int day;

        /**
         * The String for the date.
         */
        public String date;

        /**
         * The state of the day: 1 for upcoming, -1 for past, 0 for today or fully read.
         */
        public int present;

        /**
         * The constructor for the class.
         *
         * @param day     The int for the day.
         * @param date    The String for date desc.
         * @param present The int for the state of the day.
         */
        public DayTask(int day, String date, int present) {
            this.day = day;
            this.date = date;
            this.present = present;
        }

        @Override
        public boolean equals(Object o) {
            return o != null
                    && (o instanceof Integer)
                    && day == 0;
        }
    }

    /**
     * This class is for converting the plan detail for the plan detail page.
     */
    private class PlanVerse {
        public Verse verse;
        public Book book;
        public int id;
        public boolean read;

        public PlanVerse(Verse verse, Book book, int id, boolean read) {
            this.verse = verse;
            this.book = book;
            this.id = id;
            this.read = read;
        }
    }

    /**
     * The adapter for the verses of a plan day.
     */
    private class BiblePlanRecyclerAdapter extends RecyclerView.Adapter<BiblePlanRecyclerAdapter.BiblePlanViewHolder> {
        /**
         * This field is to declare a list of <PlanVerse>
         */
        private List<PlanVerse> mVerseList;

        /**
         * This field is The Click Listener
         */
        private PlanDetailItemOnClickListener mOnClickListener;

        /**
         * The constructor initializes the list of plan verses and the click listener.
         */
        public BiblePlanRecyclerAdapter(List<PlanVerse> planverses, PlanDetailItemOnClickListener planDetailItemOnClickListener) {
            super();
            mVerseList = planverses;
            mOnClickListener = planDetailItemOnClickListener;
        }

        /**
         * This method is to set the list of verse.
         *
         * @param verses   The verses, each with its own book.
         */
        public void setVerseList(List<PlanVerse> verses) {
            mVerseList = verses;
            notifyDataSetChanged();
        }

        /**
         * The ViewHolder for a plan verse item.
         */
        public class BiblePlanViewHolder extends RecyclerView.ViewHolder {
            /**
             * The title
             */
            private TextView mTitleView;

            /**
             * The description view
             */
            private TextView mDescView;

            /**
             * The read view
             */
            private ImageView mCheckView;

            /**
             * The unread view
             */
            private ImageView mUncheckView;

            /**
             * The view group for it.
             */
            private ViewGroup mViewGroup;

            /**
             * The view group for book frame.
             */
            private ViewGroup mBookFrameViewGroup;

            /**
             * The book title view.
             */
            private TextView mBookTitleView;

            /**
             * This method is a constructor to set in item view.
             *
             * @param itemView This is use for assign view by the item view.
             */
            public BiblePlanViewHolder(View itemView) {
                super(itemView);
                mTitleView = (TextView) itemView.findViewById(R.id.plan_item_title_tftv);
                mDescView = (TextView) itemView.findViewById(R.id.plan_item_desc_tftv);
                mCheckView = (ImageView) itemView.findViewById(R.id.plan_item_check_iv);
                mUncheckView = (ImageView) itemView.findViewById(R.id.plan_item_uncheck_iv);
                mViewGroup = (ViewGroup) itemView.findViewById(R.id.plan_item_ll);
                mBookFrameViewGroup = (ViewGroup) itemView.findViewById(R.id.bible_ncb_fl);
                mBookTitleView = (TextView) itemView.findViewById(R.id.bible_ncb_tftv);
            }
        }

        /**
         * The getItemCount function returns the size of item in the adapter.
         *
         * @return The size of item in the adapter.
         */
        @Override
        public int getItemCount() {
            return mVerseList == null ? 0 : mVerseList.size();
        }

        /**
         * The onBindViewHolder is called by RecyclerView to display the data at the specified position.
         * This method should update the contents of the RecyclerView ViewHolder.itemView to reflect the item at the given position.
         *
         * @param holder   The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
         * @param position The position of the item within the adapter's data set.
         */
        @Override
        public void onBindViewHolder(final BiblePlanViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // The click listeners capture the bind-time position. This holds because setVerseList
            // calls notifyDataSetChanged, which rebinds every row.
            if (mVerseList != null && mVerseList.size() > 0) {
                String data = mVerseList.get(position).verse.getContent(Locale.getDefault());
                // Chapter numbers are zero-based, so the label adds one.
                holder.mTitleView.setText(getString(R.string.plan_bible_item_chapter, "" + (mVerseList.get(position).verse.getChapter_num() + 1)));
                // The preview always drops the last character and keeps at most 10. Content of 8
                // characters shows 7, and content of 20 shows 10.
                holder.mDescView.setText(data.substring(0, data.length() - 1 < 10 ? data.length() - 1 : 10));
                // Only the first drawable returned for the book's subcategory is used as the frame
                // background.
                holder.mBookFrameViewGroup.setBackgroundResource(Converter.CatIdxToDraRes(mVerseList.get(position).book.getSubCategoryIndex())[0]);
                holder.mBookTitleView.setText(mVerseList.get(position).book.getName(Locale.getDefault()));
                if (mVerseList.get(position).read) {
                    holder.mUncheckView.setVisibility(View.GONE);
                    holder.mCheckView.setVisibility(View.VISIBLE);
                } else {
                    holder.mUncheckView.setVisibility(View.VISIBLE);
                    holder.mCheckView.setVisibility(View.GONE);
                }
                // This icon is visible for a read detail, so tapping it sets the detail back to
                // unread through the inversion in itemChecked. The icons are swapped here at once
                // rather than waiting for a rebind of this list.
                holder.mCheckView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setVisibility(View.GONE);
                        holder.mUncheckView.setVisibility(View.VISIBLE);
                        mOnClickListener.itemChecked(mVerseList.get(position).id, true);
                    }
                });
                // This icon is visible for an unread detail. Passing false makes itemChecked save
                // the detail as read.
                holder.mUncheckView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setVisibility(View.GONE);
                        holder.mCheckView.setVisibility(View.VISIBLE);
                        mOnClickListener.itemChecked(mVerseList.get(position).id, false);
                    }
                });
                // A row tap first saves the detail as read, then opens the verse. The percentage
                // and the day list are refreshed before BookActivity starts.
                holder.mViewGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.mUncheckView.setVisibility(View.GONE);
                        holder.mCheckView.setVisibility(View.VISIBLE);
                        mOnClickListener.itemChecked(mVerseList.get(position).id, false);
                        mOnClickListener.verseItemClicked(position, mVerseList.get(position).verse, mVerseList.get(position).book, mVerseList.get(position).id);
                    }
                });
            }
        }

        /**
         * Called when RecyclerView needs a new RecyclerView.ViewHolder of the given type to represent an item.
         *
         * @param viewGroup The ViewGroup into which the new View will be added after it is bound to an adapter position.
         * @param viewType  The view type of the new View.
         */
        @Override
        public BiblePlanViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
            // With a null parent, the root layout parameters in the item XML are not applied.
            return new BiblePlanViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.view_plan_detail_item, null, false));
        }
    }

    /**
     * The adapter for the days of a plan.
     */
    private class BibleDayPlanRecyclerAdapter extends RecyclerView.Adapter<BibleDayPlanRecyclerAdapter.BibleDayPlanViewHolder> {
        /**
         * This field is to declare a list of <DayTask>
         */
        private List<DayTask> mList;

        /**
         * This field is The Click Listener
         */
        private PlanDetailItemOnClickListener mOnClickListener;

        /**
         * The constructor initializes the list of day tasks and the click listener.
         */
        public BibleDayPlanRecyclerAdapter(List<DayTask> list, PlanDetailItemOnClickListener onClickListener) {
            super();
            mList = list;
            mOnClickListener = onClickListener;
        }

        /**
         * This method is to set the list of day tasks.
         *
         * @param list The day tasks.
         */
        public void setList(List<DayTask> list) {
            mList = list;
            notifyDataSetChanged();
        }

        /**
         * The ViewHolder for a plan day item.
         */
        public class BibleDayPlanViewHolder extends RecyclerView.ViewHolder {
            /**
             * The title
             */
            private TextView mTitleView;

            /**
             * The description view
             */
            private TextView mDescView;

            /**
             * The view group for it.
             */
            private ViewGroup mViewGroup;


            /**
             * This method is a constructor to set in item view.
             *
             * @param itemView This is use for assign view by the item view.
             */
            public BibleDayPlanViewHolder(View itemView) {
                super(itemView);
                mTitleView = (TextView) itemView.findViewById(R.id.plan_day_item_title_tftv);
                mDescView = (TextView) itemView.findViewById(R.id.plan_day_item_desc_tftv);
                mViewGroup = (ViewGroup) itemView.findViewById(R.id.plan_day_item_ll);
            }
        }

        /**
         * The getItemCount function returns the size of item in the adapter.
         *
         * @return The size of item in the adapter.
         */
        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        /**
         * The onBindViewHolder is called by RecyclerView to display the data at the specified position.
         * This method should update the contents of the RecyclerView ViewHolder.itemView to reflect the item at the given position.
         *
         * @param holder   The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
         * @param position The position of the item within the adapter's data set.
         */
        @Override
        public void onBindViewHolder(final BibleDayPlanViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            if (mList != null && mList.size() > 0) {
                holder.mTitleView.setText(mList.get(position).date);
                // DayTask.day is zero-based, so the label adds one. Stored day 0 shows as day 1.
                holder.mDescView.setText(getString(R.string.plan_detail_item_day, "" + (mList.get(position).day + 1)));
                // Green means 0, red means -1, and any other value is gray.
                holder.mViewGroup.setBackgroundResource(mList.get(position).present == 0 ? R.drawable.green_rounded_padding_corner :
                        mList.get(position).present == -1 ? R.drawable.red_rounded_padding_corner : R.drawable.gray_rounded_padding_corner);
                holder.mViewGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only past days and days shown as done (present -1 or 0) respond. Taps on
                        // upcoming days are ignored.
                        if (mList.get(position).present <= 0) {
                            mOnClickListener.bibleItemClicked(position);
                        }
                    }
                });
            }
        }

        /**
         * Called when RecyclerView needs a new RecyclerView.ViewHolder of the given type to represent an item.
         *
         * @param viewGroup The ViewGroup into which the new View will be added after it is bound to an adapter position.
         * @param viewType  The view type of the new View.
         */
        @Override
        public BibleDayPlanViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
            // With a null parent, the root layout parameters in the item XML are not applied.
            return new BibleDayPlanViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.view_plan_day_item, null, false));
        }
    }


    /**
     * This method is to get the list with registered verses.
     *
     * @param list   The list of the verse.
     * @param tab_no The int for the day number.
     * @return The List of PlanVerse.
     */
    private List<PlanVerse> getDateVerseList(List<PlanDetail> list, int tab_no) {
        // Keeps the details whose day number equals tab_no, in list order. With no match, the
        // result is empty.
        List<PlanVerse> planVerses = new ArrayList<PlanVerse>();
        for (int i = 0; i < list.size(); i++) {
            Log.i("list.get(i).getId()", "" + list.get(i).getId());

            if (list.get(i).getDayNo() == tab_no) {
                planVerses.add(new PlanVerse(list.get(i).getVerse(), list.get(i).getBook(), list.get(i).getId(), list.get(i).isRead()));
            }
        }
        return planVerses;
    }

    /**
     * This method is to check the day task is containing or not.
     *
     * @param list The list of day task.
     * @param day  The int for the day.
     * @return The boolean for the result.
     */
    private boolean containsDay(Collection<DayTask> list, int day) {
        // The first task whose day matches returns true, and null entries are skipped.
        for (DayTask o : list) {
            if (o != null && o.day == day) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method is to get the date task list.
     *
     * @return The list of date tasks.
     */
    private List<DayTask> getDateTaskList(RegisteredPlan registeredPlan) {
        // The details are read again here, so read flags changed by updateRead are reflected on
        // each refresh.
        List<Integer> mIntegerList = mInternalDatabase.mBiblePlanCP.getDayListByPlanId(registeredPlan.getBiblePlan().getId());
        BibleSharedPreferences mBibleSharedPreferences = new BibleSharedPreferences(this);
        List<PlanDetail> mPlanDetailList = mInternalDatabase.mBiblePlanCP.getPlanDetailsById(
                registeredPlan.getBiblePlan().getId(),
                mBibleSharedPreferences.getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE", Constant.BIBLE_CONTENT_VERSION_DEFAULT));
        List<DayTask> mDayTaskList = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date now = cal.getTime();
        long currentTime = now.getTime();
        for (int i = 0; i < mIntegerList.size(); i++) {
            Date date = new Date();
            try {
                // cal is shared across iterations, so it is reset to the start date each time.
                // Without the reset, the day offsets would pile up.
                cal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(registeredPlan.getStartDate()));
                // Day numbers are one-based. Day 1 falls on the start date and day 3 falls two
                // days after it, both at midnight.
                cal.add(Calendar.DAY_OF_MONTH, mIntegerList.get(i) - 1);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                cal.setTimeZone(TimeZone.getDefault());
                long startTime = cal.getTime().getTime();
                long diff = startTime - currentTime;
                Log.i("startdate", "" + TimeUnit.MILLISECONDS.toDays(diff));
                // diff is measured against today's midnight. A later day gives 1, an earlier day
                // gives -1, and today gives 0.
                int present = diff == 0 ? 0 : diff > 0 ? 1 : -1;
                boolean hasGreen = true;
                // Details are matched by the loop index i, not by the day value taken from the
                // list. This lines up only when the day list holds 1, 2, 3, … in order.
                for (int j = 0; j < mPlanDetailList.size(); j++) {
                    if (mPlanDetailList.get(j).getDayNo() - 1 == i) {
                        Log.i("planDetail", "" + mPlanDetailList.get(j).getDayNo());
                        Log.i("planDetail", "" + mPlanDetailList.get(j).getId());
                        Log.i("planDetail", "" + mPlanDetailList.get(j).isRead());
                        if (!mPlanDetailList.get(j).isRead()) {
                            hasGreen = false;
                        }
                    }
                }
                // Once every detail of the day is read, the day shows as done whatever its date. A
                // day with no matching details also stays green.
                if (hasGreen) {
                    present = 0;
                }
                mDayTaskList.add(new DayTask(mIntegerList.get(i) - 1, new SimpleDateFormat("dd/MM", Locale.getDefault()).format(cal.getTime()), present));
            } catch (ParseException e) {
                Log.e("ParseException", e.getMessage());
            }

        }
        return mDayTaskList;
    }

    /**
     * This method is to set the percentage on the spinner.
     *
     * @param id The int for plan id.
     */
    private void setPercentage(int id) {
        // The stored value is shown directly as a 0–100 percentage on both the text and the
        // progress bar.
        final int percentage = mInternalDatabase.mBiblePlanCP.getReadListById(id);
        Log.i("setPercentage", "" + percentage);
        // Posting to the UI thread lets this run from any caller. On the UI thread it runs at
        // once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((TextView) findViewById(R.id.plan_detail_spin_tftv)).setText(percentage + "%");
                ((ContentLoadingProgressBar) findViewById(R.id.plan_detail_spin_clpb)).setProgress(percentage);
            }
        });
    }

    /**
     * This method is help to initialize the view.
     *
     * @param registeredPlan The registered plan.
     * @param integerList    The day list of the plan.
     * @param planDetailList The plan detail list.
     */
    private void initView(final RegisteredPlan registeredPlan, List<Integer> integerList, final List<PlanDetail> planDetailList) {
        // This opens the plan list on its first tab and closes this screen.
        findViewById(R.id.plan_detail_menu_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiblePlanDetailActivity.this, BiblePlanActivity.class);
                Bundle bd = new Bundle();
                bd.putInt("tab_index", 0);
                intent.putExtras(bd);
                startActivity(intent);
                finish();
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.bible_plan_detail_list_rv);
        mDayRecyclerView = (RecyclerView) findViewById(R.id.bible_plan_detail_day_list_rv);
        ((TextView) findViewById(R.id.plan_register_tftv)).setText(getString(R.string.plan_detail_title, registeredPlan.getBiblePlan().getTitle(Locale.getDefault())));
        try {
            Calendar cal = Calendar.getInstance();
            Date now = cal.getTime();
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(registeredPlan.getStartDate());
            // Whole days since the start date are counted, with toDays truncating. A 30-day plan
            // started two and a half days ago shows 28.
            long diff = now.getTime() - date.getTime();
            ((TextView) findViewById(R.id.plan_detail_title_tftv)).setText(getString(R.string.plan_detail_bible_day, "" + (registeredPlan.getBiblePlan().getDayNo() - TimeUnit.MILLISECONDS.toDays(diff))));
        } catch (ParseException e) {
            Log.e("ParseException", e.getMessage());
        }

        setPercentage(registeredPlan.getBiblePlan().getId());
        final List<DayTask> mDayTaskList = getDateTaskList(registeredPlan);
        // The verse list opens on the day of the first plan detail, so at least one detail is
        // required. Later day taps replace this list through setVerseList.
        final BiblePlanRecyclerAdapter biblePlanRecyclerAdapter = new BiblePlanRecyclerAdapter(
                getDateVerseList(planDetailList, planDetailList.get(0).getDayNo()),
                new PlanDetailItemOnClickListener() {
                    @Override
                    public void verseItemClicked(int position, Verse mCurrent, Book book, int id) {
                        /*
                         * Guide to the right activity.
                         */
                        Intent intent = new Intent(BiblePlanDetailActivity.this, BookActivity.class);
                        Bundle bd = new Bundle();
                        /*
                         * The int for book position.
                         */
                        bd.putInt("bible_book_id", book.getId());
                        /*
                         * The int for chapter position.
                         */
                        bd.putInt("bible_chapter_position", mCurrent.getChapter_num() + 1);
                        /*
                         * The int for verse position.
                         */
                        bd.putInt("bible_verse_position", 1);
                        /*
                         * The String for the page the book is requested from.
                         */
                        bd.putString("bible_book_from", getString(R.string.plan_page_title));
                        intent.putExtras(bd);
                        startActivity(intent);
                    }

                    @Override
                    public boolean itemChecked(int id, boolean isChecked) {
                        Log.i("plan_detail_id", "" + id);
                        // The stored read flag is the inverse of the isChecked argument. Tapping
                        // the check icon passes true and saves the detail as unread. Tapping the
                        // uncheck icon or the row passes false and saves it as read.
                        boolean flag = mInternalDatabase.mBiblePlanCP.updateRead(id, !isChecked);
                        // The views refresh only when the database reports the update succeeded.
                        // The method itself always returns true.
                        if (flag) {
                            setPercentage(registeredPlan.getBiblePlan().getId());
                            // The day adapter is created after this one. The null check covers any
                            // call made before it exists.
                            if (mBibleDayPlanRecyclerAdapter != null) {
                                mBibleDayPlanRecyclerAdapter.setList(getDateTaskList(registeredPlan));
                            }
                        }
                        return true;
                    }

                    @Override
                    public void bibleItemClicked(int position) {

                    }
                });
        mBibleDayPlanRecyclerAdapter = new BibleDayPlanRecyclerAdapter(mDayTaskList, new PlanDetailItemOnClickListener() {
            @Override
            public void verseItemClicked(int position, Verse mCurrent, Book book, int id) {

            }

            @Override
            public boolean itemChecked(int id, boolean isChecked) {
                return true;
            }

            @Override
            public void bibleItemClicked(int position) {
                // The adapter position plus one is taken as the plan's day number. The details are
                // read again, so chapters ticked since the screen opened stay ticked.
                biblePlanRecyclerAdapter.setVerseList(getDateVerseList(mInternalDatabase.mBiblePlanCP.getPlanDetailsById(registeredPlan.getBiblePlan().getId(),
                        new BibleSharedPreferences(BiblePlanDetailActivity.this).getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE", Constant.BIBLE_CONTENT_VERSION_DEFAULT)), position + 1));
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setAdapter(biblePlanRecyclerAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mDayRecyclerView.setAdapter(mBibleDayPlanRecyclerAdapter);
        mDayRecyclerView.setLayoutManager(linearLayoutManager1);

    }
}
