/*
 * Shows two lists from the internal database: every reading plan, where the user can register for
 * one, and the user's registered plans with their reading progress. The activity keeps the plan
 * list, the registration list, the database and the two adapters as shared state. Registering goes
 * through a shared choose-plan dialog and then a reminder dialog. It stores the registration with
 * the chosen start day and, if a reminder is chosen, posts a notification and sets a daily
 * repeating alarm. After each write, registrations are reloaded, each plan's registered flag is
 * rebuilt and both adapters get new lists. Dragging a row left shows a red delete strip, and a tap
 * on that strip deletes the row; the swipe itself never deletes.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.BiblePlan;
import sda.chinese.bible.commentary_light_version.entity.RegisteredPlan;
import sda.chinese.bible.commentary_light_version.service.PlanNotificationReceiver;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.view.BibleDialog;

/**
 * Extends MenuActivity. Its side menu is toggled both by this screen's own menu icon and by the
 * menu bar button handled in onClick.
 */
public class BiblePlanActivity extends MenuActivity
{

    /**
     * Discovery list of all plans. It is shown or hidden opposite to mRegisterRecyclerView, so
     * only one of the two is visible at a time.
     */
    private RecyclerView mRecyclerView;
    /**
     * The "my plans" list of registrations with progress.
     */
    private RecyclerView mRegisterRecyclerView;
    private BiblePlanRecyclerAdapter biblePlanRecyclerAdapter;
    private RegisteredPlanRecyclerAdapter registeredPlanRecyclerAdapter;

    /**
     * This list is replaced by a rebuilt one after each change, and the new reference is passed to
     * the plan adapter through setPlanList. Positions reported by the plan adapter index this
     * list, except the extra trailing row, whose position equals the list size.
     */
    private List<BiblePlan> biblePlanList;
    /**
     * Reloaded from the database whenever registrations change. The registered adapter starts out
     * holding this same reference and gets new lists through setList.
     */
    private List<RegisteredPlan> registeredPlanList;
    /**
     * Opened once in initModel and not closed in this class. All plan reads and writes go through
     * its mBiblePlanCP.
     */
    private InternalDatabase mInternalDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setMenuFragmentState(1095);
        // Inflates the screen into the menu activity's content area. This must happen before
        // initModel, because initView looks up views by id.
        addMainContent(R.layout.activity_bible_plan);

        hideMenuTopBar();

        initModel();

    }

    private void initModel()
    {
        // open() returns the InternalDatabase itself, so the field holds a database that is ready
        // to use.
        mInternalDatabase = new InternalDatabase(BiblePlanActivity.this).open();
        // These locals shadow the fields of the same names. The fields are assigned only inside
        // initView.
        List<BiblePlan> biblePlanList = mInternalDatabase.mBiblePlanCP.getAllBiblePlans();
        List<RegisteredPlan> registeredPlanList = mInternalDatabase.mBiblePlanCP.getAllRegisteredPlans();
        // Read progress keyed by plan id. The registered adapter shows each value as a percentage.
        Map<Integer, Integer> percentageMap = mInternalDatabase.mBiblePlanCP.getReadList();
        initView(biblePlanList, registeredPlanList, percentageMap);
    }

    /**
     * Fills the shared choose-plan dialog for the plan at position in biblePlanList, then shows
     * it. Each call replaces the confirm listener, so the handlers always use the latest position.
     * Both answers in the reminder dialog register the plan. They differ only in the reminder
     * flag, the timestamp and whether a notification and alarm are set up.
     */
    private void popRegisterDialog(final BibleDialog mBibleDialog, final int position)
    {

        final TextView dayView = (TextView) mBibleDialog.findViewById(R.id.plan_dialog_day_tftv);
        // The day badge shows the plan's day count through the plan_bible_day format string.
        dayView.setText(getString(R.string.plan_bible_day, "" + biblePlanList.get(position).getDayNo()));

        mBibleDialog.findViewById(R.id.plan_dialog_confirm_fl).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A new reminder dialog is made on each confirm click. Its select button means
                // "add a reminder" and its unselect button means "no reminder".
                final BibleDialog notificationDialog = new BibleDialog(BiblePlanActivity.this, R.style.BibleDialogTheme);
                notificationDialog.setContentView(R.layout.view_notification_dialog);
                notificationDialog.show();

                /***
                 * Disable previous date.
                 */

                Calendar c = Calendar.getInstance();
                // Clearing the time fields gives midnight today, so setMinDate keeps today
                // pickable and blocks only earlier days.
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                c.setTimeZone(TimeZone.getDefault());

                // This date picker belongs to the choose-plan dialog, not to the reminder dialog
                // just shown.
                DatePicker dpDate = (DatePicker) mBibleDialog.findViewById(R.id.plan_dialog_date_dp);
                dpDate.setMinDate(c.getTimeInMillis());

                notificationDialog.findViewById(R.id.unselect_fl).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Path for registering without a reminder.
                        notificationDialog.hide();
                        // The start day is built as year-month-day with no zero padding, and one
                        // is added to the month because DatePicker months start at zero. March 5
                        // gives a string ending in "-3-5". The false flag and the empty string
                        // record a registration with no reminder.
                        mInternalDatabase.mBiblePlanCP.addRegisteredBiblePlan(biblePlanList.get(position).getId(), ((DatePicker) mBibleDialog.findViewById(R.id.plan_dialog_date_dp)).getYear() + "-" + (((DatePicker) mBibleDialog.findViewById(R.id.plan_dialog_date_dp)).getMonth() + 1) + "-" + ((DatePicker) mBibleDialog.findViewById(R.id.plan_dialog_date_dp)).getDayOfMonth(), false, "");
                        // Reloaded so the list includes the registration just written.
                        registeredPlanList = mInternalDatabase.mBiblePlanCP.getAllRegisteredPlans();
                        registeredPlanRecyclerAdapter.setList(registeredPlanList, mInternalDatabase.mBiblePlanCP.getReadList());

                        // Rebuilds the plan list with fresh flags. This path only sets flags to
                        // true and never clears them. That is enough here, because a registration
                        // was only added.
                        List<BiblePlan> dummyPlanList = new ArrayList<>();
                        for (BiblePlan plan : biblePlanList)
                        {
                            for (RegisteredPlan regplan : registeredPlanList)
                            {
                                if (plan.getId() == regplan.getBiblePlan().getId())
                                {
                                    plan.setRegistered(true);
                                }
                            }
                            dummyPlanList.add(plan);

                        }
                        // The new list reference goes to the adapter, which redraws every row. The
                        // plan just registered now shows gray and opens the disabled dialog when
                        // clicked.
                        biblePlanList = dummyPlanList;
                        biblePlanRecyclerAdapter.setPlanList(biblePlanList);
                        // Hides rather than dismisses the shared dialog, so the next row click can
                        // show it again.
                        mBibleDialog.hide();

                    }
                });
                notificationDialog.findViewById(R.id.select_fl).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        notificationDialog.hide();
                        // Same registration as the unselect path, but with the reminder flag set
                        // to true and the current time formatted as "yyyy-MM-dd HH:mm:ss" in the
                        // default locale.
                        mInternalDatabase.mBiblePlanCP.addRegisteredBiblePlan(biblePlanList.get(position).getId(), ((DatePicker) mBibleDialog.findViewById(R.id.plan_dialog_date_dp)).getYear() + "-" + (((DatePicker) mBibleDialog.findViewById(R.id.plan_dialog_date_dp)).getMonth() + 1) + "-" + ((DatePicker) mBibleDialog.findViewById(R.id.plan_dialog_date_dp)).getDayOfMonth(), true, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                        /***
                         * Update UI.
                         */
                        registeredPlanList = mInternalDatabase.mBiblePlanCP.getAllRegisteredPlans();
                        // Progress is reloaded together with the list, so the new row's percentage
                        // comes from the same read.
                        registeredPlanRecyclerAdapter.setList(registeredPlanList, mInternalDatabase.mBiblePlanCP.getReadList());


                        List<BiblePlan> dummyPlanList = new ArrayList<>();
                        for (BiblePlan plan : biblePlanList)
                        {
                            for (RegisteredPlan regplan : registeredPlanList)
                            {
                                if (plan.getId() == regplan.getBiblePlan().getId())
                                {
                                    plan.setRegistered(true);
                                }
                            }
                            dummyPlanList.add(plan);

                        }
                        biblePlanList = dummyPlanList;
                        biblePlanRecyclerAdapter.setPlanList(biblePlanList);

                        /***
                         * Create Reminder
                         */

                        Intent myIntent = new Intent(getApplicationContext(), BiblePlanActivity.class);
                        // PendingIntent that reopens this screen when the notification is tapped.
                        // It uses request code 0 and no flags.
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                                0, myIntent, 0);

                        Intent receiverIntent = new Intent(getApplicationContext(), PlanNotificationReceiver.class);
                        // The receiver reads the plan title from the "title" extra.
                        receiverIntent.putExtra("title", biblePlanList.get(position).getTitle(Locale.getDefault()));
                        // The plan id as request code gives each plan its own PendingIntent, the
                        // same one its detail screen's reminder switch sets and cancels. An
                        // existing one takes the new title.
                        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(getApplicationContext(),
                                biblePlanList.get(position).getId(), receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        // Builds a notification that is shown right away, on channel id "10100".
                        // Auto-cancel removes it from the shade when it is tapped.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(BiblePlanActivity.this, "10100")
                                .setContentTitle(getString(R.string.app_name))
                                .setContentText("不要忘記您的閱讀計劃：" + biblePlanList.get(position).getTitle(Locale.getDefault()))
                                .setSmallIcon(R.drawable.app_icon)
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .setWhen(5 * 1000)
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .setShowWhen(true);

                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(BiblePlanActivity.this);
                        // Posted under a fixed id, so a later registration replaces the earlier
                        // notification instead of adding another.
                        notificationManager.notify(10100, builder.build());

                        // The alarm first fires one minute from now and then about once a day.
                        // ELAPSED_REALTIME counts time since boot and does not wake a sleeping
                        // device. Being inexact, the system may shift delivery. Setting an alarm
                        // again with the same PendingIntent cancels the earlier alarm for that
                        // plan first.
                        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 60 * 1000, AlarmManager.INTERVAL_DAY * 1, pendingIntent2);
                        mBibleDialog.hide();

                    }
                });
            }
        });
        // Only shows the dialog. Registration happens later, when one of the listeners set above
        // is clicked.
        mBibleDialog.show();
    }

    /**
     * Takes the lists loaded in initModel. It marks registered plans, chooses the starting tab,
     * wires the menu, tabs and dialogs, and attaches both adapters plus the swipe and animation
     * helpers. It must run after the layout is inflated.
     */
    private void initView(List<BiblePlan> allPlans, List<RegisteredPlan> registeredPlans, Map<Integer, Integer> percentMap)
    {

        /***
         * Mark registered plans.
         */

        BiblePlanActivity.this.biblePlanList = new ArrayList<>();
        // The plan field gets a new list, while the registration field keeps the list passed in.
        BiblePlanActivity.this.registeredPlanList = registeredPlans;
        // A plan is flagged when any registration points to its id. For plans 1, 2 and 3 with a
        // single registration for plan 2, only plan 2 is flagged.
        for (BiblePlan plan : allPlans)
        {
            for (RegisteredPlan regplan : BiblePlanActivity.this.registeredPlanList)
            {
                if (plan.getId() == regplan.getBiblePlan().getId())
                {
                    plan.setRegistered(true);
                }
            }
            BiblePlanActivity.this.biblePlanList.add(plan);

        }

        // setLetterSpacing exists only from API 21 (Lollipop), so older devices keep the default
        // spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ((TextView) findViewById(R.id.bible_plan_static_title_tftv)).setLetterSpacing(0.5f);
        }
        // The screen's own menu icon opens and closes the side menu, the same way the menu bar
        // button does.
        findViewById(R.id.plan_menu_iv).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                triggerOnOffMenu();
            }
        });

        final TextView myPlanView = (TextView) findViewById(R.id.plan_register_tftv);
        final TextView discoverPlanView = (TextView) findViewById(R.id.plan_discovery_tftv);
        // Each tab click shows its own list and hides the other. The active label turns white and
        // the other turns white50.
        myPlanView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mRegisterRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                myPlanView.setTextColor(getResources().getColor(android.R.color.white));
                discoverPlanView.setTextColor(getResources().getColor(R.color.white50));

            }
        });
        discoverPlanView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mRegisterRecyclerView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                discoverPlanView.setTextColor(getResources().getColor(android.R.color.white));
                myPlanView.setTextColor(getResources().getColor(R.color.white50));

            }
        });

        // The list fields are assigned after the tab listeners are set. The listeners read them
        // only when clicked, by which time the fields are set.
        mRecyclerView = (RecyclerView) findViewById(R.id.bible_plan_list_rv);
        mRegisterRecyclerView = (RecyclerView) findViewById(R.id.bible_register_plan_list_rv);

        //Defaulted to discovery tab unless the user is already registered.
        if (BiblePlanActivity.this.registeredPlanList != null && BiblePlanActivity.this.registeredPlanList.size() > 0)
        {
            mRegisterRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            myPlanView.setTextColor(getResources().getColor(android.R.color.white));
            discoverPlanView.setTextColor(getResources().getColor(R.color.white50));
        } else
        {
            mRegisterRecyclerView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            discoverPlanView.setTextColor(getResources().getColor(android.R.color.white));
            myPlanView.setTextColor(getResources().getColor(R.color.white50));
        }


        // One choose-plan dialog is shared by the plan_id deep link and every discovery row click.
        // Its width comes from Converter.WindowWidth, and its height is copied from the activity
        // window's attributes.
        final BibleDialog mBibleDialog = new BibleDialog(BiblePlanActivity.this);
        mBibleDialog.setContentView(R.layout.view_choose_plan_dialog);
        mBibleDialog.getWindow().setLayout(Converter.WindowWidth(BiblePlanActivity.this), getWindow().getAttributes().height);
        // The close icon hides the dialog so it can be reused.
        mBibleDialog.findViewById(R.id.plan_dialog_close_iv).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mBibleDialog.hide();
            }
        });
        // Positions passed to this listener index registeredPlanList.
        registeredPlanRecyclerAdapter = new RegisteredPlanRecyclerAdapter(BiblePlanActivity.this.registeredPlanList, new PlanItemOnClickListener()
        {
            @Override
            public void bibleItemRemoved(int position)
            {
                // Ignores positions past the end of the current list.
                if (BiblePlanActivity.this.registeredPlanList.size() > position)
                {
                    // Passes the registration's own id, not the id of the plan it refers to.
                    removeRegItem(registeredPlanList.get(position).getId());
                }

            }

            @Override
            public void bibleItemClicked(int position)
            {

                Intent intent = new Intent(BiblePlanActivity.this, BiblePlanDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the registration's id under the "bible_plan_id" key.
                bundle.putInt("bible_plan_id", registeredPlanList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            // Left empty; the registered adapter never calls it.
            @Override
            public void bibleItemDisabled(int position)
            {

            }
        }, percentMap);

        // Intent extras can choose the tab and open the dialog for one plan. This runs after the
        // default-tab choice above, so tab_index overrides it.
        if (getIntent() != null && getIntent().getExtras() != null)
        {
            if (getIntent().getExtras().containsKey("tab_index"))
            {
                // tab_index 0 selects "my plans"; any other value selects discovery.
                if (getIntent().getExtras().getInt("tab_index") == 0)
                {
                    mRegisterRecyclerView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    myPlanView.setTextColor(getResources().getColor(android.R.color.white));
                    discoverPlanView.setTextColor(getResources().getColor(R.color.white50));

                } else
                {
                    mRegisterRecyclerView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    discoverPlanView.setTextColor(getResources().getColor(android.R.color.white));
                    myPlanView.setTextColor(getResources().getColor(R.color.white50));
                }
            }

            // getInt returns 0 when the key is missing, so without a plan_id extra this block is
            // skipped.
            if (getIntent().getExtras().getInt("plan_id") > 0)
            {
                int planId = getIntent().getExtras().getInt("plan_id");
                // Linear search. planIndex stops at the match, or ends equal to the list size when
                // nothing matches. With ids [3, 7, 9], plan_id 7 gives 1, while plan_id 5 gives 3
                // and the size check below skips the dialog.
                int planIndex = 0;
                for (BiblePlan plan : biblePlanList)
                {
                    if (plan.getId() == planId)
                    {
                        break;
                    } else
                    {
                        planIndex++;
                    }
                }


                if (planIndex < biblePlanList.size())
                {
                    // At this point biblePlanRecyclerAdapter is not assigned yet. The dialog's
                    // handlers use it only when clicked, after initView has returned.
                    popRegisterDialog(mBibleDialog, planIndex);
                }
            }
        }

        /***
         * The history plans can be swipe to delete.
         */
        biblePlanRecyclerAdapter = new BiblePlanRecyclerAdapter(biblePlanList, new PlanItemOnClickListener()
        {
            // Called for rows of plans that are already registered. It only shows a confirmation
            // dialog, whose select button closes it, so such a plan is not registered again from
            // this list.
            @Override
            public void bibleItemDisabled(final int position)
            {
                /***
                 * Disabled state.
                 */
                BibleDialog confirmDialog = new BibleDialog(BiblePlanActivity.this, R.style.BibleDialogTheme);
                // A new dialog is built on each call, and dismiss releases it instead of keeping
                // it for reuse.
                confirmDialog.setContentView(R.layout.view_confirm_dialog);
                confirmDialog.show();

                confirmDialog.findViewById(R.id.select_fl).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        confirmDialog.dismiss();
                    }
                });
            }

            @Override
            public void bibleItemRemoved(int position)
            {
                // The plan's id and registered flag decide whether deletion asks for confirmation
                // first.
                removeItem(biblePlanList.get(position).getId(), biblePlanList.get(position).isRegistered());

            }

            @Override
            public void bibleItemClicked(int position)
            {

                // A position equal to the list size is the trailing row the adapter adds. It opens
                // a chooser for making a custom plan instead of the registration dialog.
                if (biblePlanList.size() == position)
                {
                    final BibleDialog dialog = new BibleDialog(BiblePlanActivity.this, R.style.BibleDialogTheme);
                    // Bottom-aligned at 95 percent of the window width; the layout is set before
                    // setContentView.
                    dialog.getWindow().setLayout((int) (Converter.WindowWidth(BiblePlanActivity.this) * 0.95), getWindow().getAttributes().height);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.setContentView(R.layout.view_video_select_dialog);
                    TextView firstTextview = dialog.findViewById(R.id.first_video_textview);
                    firstTextview.setText(getString(R.string.plan_create_dialog_custom_time));
                    TextView secondTextview = dialog.findViewById(R.id.second_video_textview);
                    secondTextview.setText(getString(R.string.plan_create_dialog_custom_book));
                    dialog.findViewById(R.id.first_video_container).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Intent createIntent = new Intent(BiblePlanActivity.this, CreatePlanActivity.class);
                            Bundle createBundle = new Bundle();
                            // The first option opens CreatePlanActivity with pageIndex 0 and the
                            // second with pageIndex 1. The chooser dialog stays open in both
                            // cases.
                            createBundle.putInt("pageIndex", 0);
                            createIntent.putExtras(createBundle);
                            startActivity(createIntent);
                        }
                    });
                    dialog.findViewById(R.id.second_video_container).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Intent createIntent = new Intent(BiblePlanActivity.this, CreatePlanActivity.class);
                            Bundle createBundle = new Bundle();
                            createBundle.putInt("pageIndex", 1);
                            createIntent.putExtras(createBundle);
                            startActivity(createIntent);
                        }
                    });
                    dialog.show();
                } else
                {
                    // An ordinary plan row opens the shared choose-plan dialog for that position.
                    popRegisterDialog(mBibleDialog, position);
                }


            }
        });

        // Each RecyclerView needs its own layout manager, because one instance cannot be attached
        // to two lists.
        LinearLayoutManager streamFeedLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager streamFeedLinearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);


        mRecyclerView.setAdapter(biblePlanRecyclerAdapter);
        mRecyclerView.setLayoutManager(streamFeedLinearLayoutManager);

        mRegisterRecyclerView.setAdapter(registeredPlanRecyclerAdapter);
        mRegisterRecyclerView.setLayoutManager(streamFeedLinearLayoutManager2);

        // Both lists get the same swipe-reveal, tap-to-delete and gap-fill behavior. The callback
        // chooses the delete path by adapter type.
        setItemHelper(mRecyclerView, biblePlanRecyclerAdapter, streamFeedLinearLayoutManager);
        setItemHelper(mRegisterRecyclerView, registeredPlanRecyclerAdapter, streamFeedLinearLayoutManager2);
        setUpAnimationDecoratorHelper(mRecyclerView);
        setUpAnimationDecoratorHelper(mRegisterRecyclerView);

    }

    /**
     * Reloads registrations and progress each time the screen returns to the front. It resets
     * every flag before matching, so plans without a registration lose the flag. It reuses the
     * cached biblePlanList, so only the flags change, not which plans are listed.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        // Null only if initModel has not run; in that case the refresh is skipped.
        if (mInternalDatabase != null)
        {
            registeredPlanList = mInternalDatabase.mBiblePlanCP.getAllRegisteredPlans();
            registeredPlanRecyclerAdapter.setList(registeredPlanList, mInternalDatabase.mBiblePlanCP.getReadList());
            List<BiblePlan> dummyPlanList = new ArrayList<>();
            for (BiblePlan plan : biblePlanList)
            {
                // The flag is cleared first, so a plan whose registration was removed elsewhere
                // goes back to the unregistered look.
                plan.setRegistered(false);
                for (RegisteredPlan regplan : registeredPlanList)
                {
                    if (plan.getId() == regplan.getBiblePlan().getId())
                    {
                        plan.setRegistered(true);
                    }
                }
                dummyPlanList.add(plan);

            }
            biblePlanList = dummyPlanList;
            biblePlanRecyclerAdapter.setPlanList(biblePlanList);
        }

    }

    /**
     * id is a plan id. A registered plan asks for confirmation, then deletes the plan and its
     * registrations and reloads both lists from the database. An unregistered plan is deleted at
     * once.
     */
    private void removeItem(final int id, boolean isRegistered)
    {
        // Logs the plan id under the "pid" tag.
        Log.i("pid", id + "");
        if (isRegistered)
        {
            final BibleDialog notificationDialog = new BibleDialog(BiblePlanActivity.this, R.style.BibleDialogTheme);

            notificationDialog.setContentView(R.layout.view_notification_dialog);
            notificationDialog.show();
            // The dialog reuses the reminder dialog layout, with its title and both button labels
            // replaced.
            TextView titleTv = notificationDialog.findViewById(R.id.notification_title_tftv);
            titleTv.setText("這個閱讀計劃已執行，您確定要刪除此計劃嗎？");
            TextView yesTv = notificationDialog.findViewById(R.id.select_fl_tftv);
            yesTv.setText("是");
            TextView noTv = notificationDialog.findViewById(R.id.unselect_fl_tftv);
            noTv.setText("否");
            notificationDialog.findViewById(R.id.select_fl).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The plan row and its registrations are both removed by plan id.
                    mInternalDatabase.mBiblePlanCP.removePlan(id);
                    mInternalDatabase.mBiblePlanCP.removeRegPlanbyPlanId(id);
                    registeredPlanList = mInternalDatabase.mBiblePlanCP.getAllRegisteredPlans();
                    registeredPlanRecyclerAdapter.setList(registeredPlanList, mInternalDatabase.mBiblePlanCP.getReadList());

                    List<BiblePlan> dummyPlanList = new ArrayList<>();
                    // The plan set itself changed, so plans are reloaded from the database rather
                    // than taken from biblePlanList.
                    for (BiblePlan plan : mInternalDatabase.mBiblePlanCP.getAllBiblePlans())
                    {
                        plan.setRegistered(false);
                        for (RegisteredPlan regplan : registeredPlanList)
                        {
                            if (plan.getId() == regplan.getBiblePlan().getId())
                            {
                                plan.setRegistered(true);
                            }
                        }
                        dummyPlanList.add(plan);

                    }
                    biblePlanList = dummyPlanList;
                    biblePlanRecyclerAdapter.setPlanList(biblePlanList);
                    // Hiding the dialog ends the confirmation; the unselect button below only
                    // hides it.
                    notificationDialog.hide();
                }
            });
            notificationDialog.findViewById(R.id.unselect_fl).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    notificationDialog.hide();
                }
            });

        } else
        {
            // The flag says no registration points to this plan, so only the plan row is deleted.
            // registeredPlanList is reused without reloading.
            mInternalDatabase.mBiblePlanCP.removePlan(id);

            List<BiblePlan> dummyPlanList = new ArrayList<>();
            for (BiblePlan plan : mInternalDatabase.mBiblePlanCP.getAllBiblePlans())
            {
                plan.setRegistered(false);
                for (RegisteredPlan regplan : registeredPlanList)
                {
                    if (plan.getId() == regplan.getBiblePlan().getId())
                    {
                        plan.setRegistered(true);
                    }
                }
                dummyPlanList.add(plan);

            }
            biblePlanList = dummyPlanList;
            biblePlanRecyclerAdapter.setPlanList(biblePlanList);

        }


    }

    /**
     * planIdByUser is a registration id taken from registeredPlanList. If removeRegPlan returns a
     * non-negative value, registrations are reloaded and plan flags recomputed. The new list is
     * not given to the registered adapter, which drops the row from its own list in removeItem.
     */
    private void removeRegItem(int planIdByUser)
    {

        // A negative result leaves both lists as they were.
        if (mInternalDatabase.mBiblePlanCP.removeRegPlan(planIdByUser) >= 0)
        {
            registeredPlanList = mInternalDatabase.mBiblePlanCP.getAllRegisteredPlans();

            List<BiblePlan> dummyPlanList = new ArrayList<>();
            for (BiblePlan plan : biblePlanList)
            {
                plan.setRegistered(false);
                for (RegisteredPlan regplan : registeredPlanList)
                {
                    if (plan.getId() == regplan.getBiblePlan().getId())
                    {
                        plan.setRegistered(true);
                    }
                }
                dummyPlanList.add(plan);

            }
            biblePlanList = dummyPlanList;
            biblePlanRecyclerAdapter.setPlanList(biblePlanList);

        }
    }

    /**
     * One row per plan plus a trailing row for making a custom plan. Inactive plans are still
     * counted but bound as GONE, so row positions stay equal to list indices.
     */
    private class BiblePlanRecyclerAdapter extends RecyclerView.Adapter<BiblePlanRecyclerAdapter.BiblePlanViewHolder>
    {

        private List<BiblePlan> mPlanList;
        private PlanItemOnClickListener mOnClickListener;

        public BiblePlanRecyclerAdapter(List<BiblePlan> planList, PlanItemOnClickListener listener)
        {
            mPlanList = planList;
            mOnClickListener = listener;
        }

        /**
         * Replaces the list and redraws all rows.
         */
        public void setPlanList(List<BiblePlan> planList)
        {
            mPlanList = planList;
            notifyDataSetChanged();
        }


        public List<BiblePlan> getPlanList()
        {
            return mPlanList;
        }

        /**
         * Does not change the list itself. Deletion and the refresh through setPlanList are done
         * by the activity's listener.
         */
        public void removeItem(int position)
        {
            mOnClickListener.bibleItemRemoved(position);
        }

        @Override
        public int getItemCount()
        {
            // Five plans give six rows, and row 5 is the custom-plan row. A null list gives one
            // row.
            return mPlanList != null ? 1 + mPlanList.size() : 1;
        }

        @Override
        public void onBindViewHolder(final BiblePlanViewHolder holder, final int position)
        {
            // With a null or empty list nothing is bound, so the single row keeps its inflated
            // layout.
            if (mPlanList != null && mPlanList.size() > 0)
            {
                if (mPlanList.size() != position)
                {
                    /***
                     * Show the enabled plans.
                     */

                    if (mPlanList.get(position).isActive())
                    {
                        // Unregistered plans get a white row with a green day badge and call
                        // bibleItemClicked. Registered plans get a gray row with a gray badge and
                        // call bibleItemDisabled.
                        if (!mPlanList.get(position).isRegistered())
                        {
                            holder.mViewGroup.setVisibility(View.VISIBLE);
                            holder.mViewGroup.setBackgroundColor(getResources().getColor(android.R.color.white));
                            holder.mTitleView.setText(mPlanList.get(position).getTitle(Locale.getDefault()));
                            holder.mDescView.setText(mPlanList.get(position).getDesc(Locale.getDefault()));
                            holder.mDayView.setVisibility(View.VISIBLE);
                            holder.mDayView.setBackground(getResources().getDrawable(R.drawable.green_rounded_corner));

                            holder.mDayView.setText(getString(R.string.plan_bible_day, "" + mPlanList.get(position).getDayNo()));
                            holder.mViewGroup.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    mOnClickListener.bibleItemClicked(position);
                                }
                            });
                        } else
                        {
                            holder.mViewGroup.setVisibility(View.VISIBLE);
                            holder.mViewGroup.setBackgroundColor(getResources().getColor(R.color.pale_gray_separator_25));
                            holder.mTitleView.setText(mPlanList.get(position).getTitle(Locale.getDefault()));
                            holder.mDescView.setText(mPlanList.get(position).getDesc(Locale.getDefault()));
                            holder.mDayView.setVisibility(View.VISIBLE);
                            holder.mDayView.setBackground(getResources().getDrawable(R.drawable.gray_rounded_corner));
                            holder.mDayView.setText(getString(R.string.plan_bible_day, "" + mPlanList.get(position).getDayNo()));
                            holder.mViewGroup.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    mOnClickListener.bibleItemDisabled(position);
                                }
                            });
                        }

                    } else
                    {
                        // Inactive plans take up a position with a hidden row.
                        holder.mViewGroup.setVisibility(View.GONE);
                    }

                } else
                {
                    // Trailing row: fixed custom-plan title and description, and no day badge. Its
                    // click passes a position equal to the list size, which the listener treats as
                    // a request to create a plan.
                    holder.mViewGroup.setVisibility(View.VISIBLE);
                    holder.mViewGroup.setBackgroundColor(getResources().getColor(android.R.color.white));
                    holder.mTitleView.setText(getString(R.string.plan_bible_custom_plan_title));
                    holder.mDescView.setText(getString(R.string.plan_bible_custom_plan_desc));
                    holder.mDayView.setVisibility(View.GONE);
                    holder.mViewGroup.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            mOnClickListener.bibleItemClicked(position);
                        }
                    });
                }
            }
        }

        @Override
        public BiblePlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Inflated with a null parent, so the inflater does not apply the item root's layout_
            // attributes.
            return new BiblePlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_discover_plan_item, null, false));
        }

        public class BiblePlanViewHolder extends RecyclerView.ViewHolder
        {

            private TextView mTitleView, mDescView, mDayView;
            private ViewGroup mViewGroup;

            public BiblePlanViewHolder(View view)
            {
                super(view);

                mTitleView = view.findViewById(R.id.plan_item_title_tftv);
                mDescView = view.findViewById(R.id.plan_item_desc_tftv);
                mDayView = view.findViewById(R.id.plan_item_day_tftv);
                mViewGroup = view.findViewById(R.id.plan_item_ll);


            }
        }
    }

    /**
     * One row per registration. Progress comes from mPercentMap, keyed by the registered plan's
     * id. The list has no extra trailing row.
     */
    private class RegisteredPlanRecyclerAdapter extends RecyclerView.Adapter<RegisteredPlanRecyclerAdapter.BiblePlanViewHolder>
    {

        private List<RegisteredPlan> mPlanList;
        private Map<Integer, Integer> mPercentMap;
        private PlanItemOnClickListener mOnClickListener;

        public RegisteredPlanRecyclerAdapter(List<RegisteredPlan> planList, PlanItemOnClickListener listener, Map<Integer, Integer> percentMap)
        {
            mPlanList = planList;
            mPercentMap = percentMap;
            mOnClickListener = listener;
        }

        /**
         * The list and the progress map are replaced together, so each row's percentage comes from
         * the same read as the list.
         */
        public void setList(List<RegisteredPlan> planList, Map<Integer, Integer> percentMap)
        {
            mPlanList = planList;
            mPercentMap = percentMap;
            notifyDataSetChanged();
        }

        public List<RegisteredPlan> getPlanList()
        {
            return mPlanList;
        }

        /**
         * Order: announce the removal, let the listener delete the registration and reload the
         * activity's list, then drop the row from this adapter's own list. The listener gives the
         * activity a new list, so this adapter keeps its own reference until the next setList.
         */
        public void removeItem(int position)
        {
            notifyItemRemoved(position);
            mOnClickListener.bibleItemRemoved(position);
            mPlanList.remove(position);
        }

        @Override
        public int getItemCount()
        {
            return mPlanList != null ? mPlanList.size() : 0;
        }

        @Override
        public void onBindViewHolder(final BiblePlanViewHolder holder, final int position)
        {
            if (mPlanList != null && mPlanList.size() > 0)
            {

                // A registration may have no plan. Then the text is left unchanged and the
                // progress shows 0%.
                BiblePlan plan = mPlanList.get(position).getBiblePlan();
                if (plan != null)
                {
                    holder.mTitleView.setText(plan.getTitle(Locale.getDefault()));
                    holder.mDescView.setText(plan.getDesc(Locale.getDefault()));
                    holder.mDayView.setText(getString(R.string.plan_bible_day, "" + plan.getDayNo()));
                }
                holder.mSpinViewGroup.setVisibility(View.VISIBLE);
                if (mPlanList != null && !mPlanList.isEmpty())
                {
                    if (mPlanList.get(position).getBiblePlan() != null)
                    {
                        Log.i("percentagePlan", mPercentMap.get(mPlanList.get(position).getBiblePlan().getId()) + "");
                        // Bar and label use the same map value, so a value of 40 gives a bar at 40
                        // and the label "40%".
                        holder.mSpinPBar.setProgress(mPercentMap.get(mPlanList.get(position).getBiblePlan().getId()));
                        holder.mPercentageView.setText(mPercentMap.get(mPlanList.get(position).getBiblePlan().getId()) + "%");
                    } else
                    {
                        holder.mSpinPBar.setProgress(0);
                        holder.mPercentageView.setText("0%");
                    }
                }
                // The day badge is hidden in this list even though its text was set above.
                holder.mDayView.setVisibility(View.GONE);
                holder.mViewGroup.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        mOnClickListener.bibleItemClicked(position);
                    }
                });
            }
        }

        @Override
        public RegisteredPlanRecyclerAdapter.BiblePlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Uses the same item layout as the discovery list. This adapter also binds the
            // progress views that layout contains.
            return new RegisteredPlanRecyclerAdapter.BiblePlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_discover_plan_item, null, false));
        }

        public class BiblePlanViewHolder extends RecyclerView.ViewHolder
        {

            private TextView mTitleView, mDescView, mDayView;
            private ViewGroup mViewGroup;

            private ViewGroup mSpinViewGroup;
            private ContentLoadingProgressBar mSpinPBar;
            private TextView mPercentageView;

            public BiblePlanViewHolder(View view)
            {
                super(view);

                mTitleView = view.findViewById(R.id.plan_item_title_tftv);
                mDescView = view.findViewById(R.id.plan_item_desc_tftv);
                mDayView = view.findViewById(R.id.plan_item_day_tftv);
                mViewGroup = view.findViewById(R.id.plan_item_ll);

                // Progress views of the shared item layout; only this adapter's holder looks them
                // up.
                mSpinViewGroup = view.findViewById(R.id.plan_item_spin_vg);
                mSpinPBar = view.findViewById(R.id.plan_item_spin_clpb);
                mPercentageView = view.findViewById(R.id.plan_item_spin_tftv);


            }
        }
    }

    /**
     * Attaches left-swipe drawing and tap-to-delete to the given list. A swipe only shows the red
     * strip and is then undone; a row is deleted only by a single tap on the revealed strip.
     */
    private void setItemHelper(final RecyclerView mRecyclerView, final RecyclerView.Adapter recyclerAdapter, final LinearLayoutManager layoutManager)
    {
        ItemTouchHelper.Callback callback =
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT)
                {
                    // The drawing fields are made lazily by init on the first onChildDraw.
                    Drawable background;
                    Drawable xMark;
                    int xMarkMargin;
                    boolean initiated;
                    boolean locked = false;

                    // Runs once, on the first draw. xMarkMargin is in raw pixels, and locked
                    // becomes true here.
                    private void init()
                    {
                        background = new ColorDrawable(Color.RED);
                        xMark = ContextCompat.getDrawable(BiblePlanActivity.this, R.drawable.ic_clear_white_48dp);
                        xMark.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                        xMarkMargin = 24;
                        initiated = true;
                        locked = true;
                    }

                    // The drag directions passed to SimpleCallback are 0, so a drag never starts
                    // and this move handler is not reached that way.
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
                    {
                        return locked;
                    }

                    @Override
                    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
                    {
                        return super.getSwipeDirs(recyclerView, viewHolder);
                    }

                    // Removes nothing. One second later the row is rebound, which puts it back in
                    // place after a full swipe.
                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i)
                    {
                        // The position is read now, because by the time the delayed task runs the
                        // holder may have been reused for another position.
                        final int swipedPosition = viewHolder.getAdapterPosition();
                        // The Handler binds to the looper of the thread calling onSwiped, and the
                        // delayed post runs on that looper.
                        final Handler handler = new Handler();

                        BiblePlanActivity.this.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // things to do on the main thread
                                handler.postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        recyclerAdapter.notifyItemChanged(swipedPosition);
                                    }
                                }, 1000);

                            }
                        });
                        /***
                         * DO NOT REMOVE THE ITEMS!!!
                         */
                    }

                    // Draws the red strip and the x mark behind the row, then moves the row left
                    // by at most d pixels so the strip stays uncovered.
                    @Override
                    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
                    {

                        View itemView = viewHolder.itemView;

                        // A holder with no adapter position is being removed or is unbound, so
                        // nothing is drawn.
                        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION)
                        {
                            return;
                        }

                        if (!initiated)
                        {
                            init();
                        }



                        /***
                         * Prevent users to swipe the top navigation and the last one.
                         */
                        if (recyclerAdapter instanceof BiblePlanRecyclerAdapter)
                        {
                            // In the discovery list, positions 0 to 3 and the trailing custom-plan
                            // row return early without calling super, so they never move and show
                            // no strip.
                            if (viewHolder.getAdapterPosition() < 4 || viewHolder.getAdapterPosition() == recyclerAdapter.getItemCount() - 1)
                            {
                                return;
                            }
                        }


                        // draw x mark
                        int itemHeight = itemView.getBottom() - itemView.getTop();
                        // The mark is treated as a square: its width is used for both its
                        // horizontal and its vertical size.
                        int intrinsicWidth = xMark.getIntrinsicWidth();
                        int intrinsicWidth2 = xMark.getIntrinsicWidth();
                        int xMarkLeft = itemView.getRight() - xMarkMargin - intrinsicWidth;
                        int xMarkRight = itemView.getRight() - xMarkMargin;
                        // Centers the mark vertically. With a row height of 200 and a mark width
                        // of 96, the top sits 52 pixels below the row top.
                        int xMarkTop = itemView.getTop() + (itemHeight - intrinsicWidth2) / 2;
                        int xMarkBottom = xMarkTop + intrinsicWidth2;

                        // d is the strip width: the mark plus a margin on each side. A width of 96
                        // with a margin of 24 gives 144.
                        int d = intrinsicWidth + xMarkMargin * 2;

                        // While the drag is inside plus or minus d, the strip follows the finger
                        // from the right edge. Beyond that, it stays fixed at d pixels wide.
                        if (dX <= d && dX > -d)
                        {
                            background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                        } else
                        {
                            background.setBounds(itemView.getRight() - d, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                        }
                        background.draw(c);


                        // Raises the mark by a third of its width to leave room for the label
                        // below. With a width of 96 it moves up 32, from 52 to 20 below the row
                        // top.
                        xMark.setBounds(xMarkLeft, xMarkTop - intrinsicWidth2 / 3, xMarkRight, xMarkBottom - intrinsicWidth2 / 3);

                        Paint p = new Paint();
                        p.setStyle(Paint.Style.FILL_AND_STROKE);
                        p.setStrokeWidth(1);
                        p.setColor(Color.WHITE);
                        p.setTextSize(49f);

                        // The delete label starts 24 pixels right of the mark's left edge, with
                        // its baseline one mark height below the unraised top, under the raised
                        // mark.
                        c.drawText(getString(R.string.btn_delete_text), xMarkLeft + 24, xMarkTop + xMark.getIntrinsicHeight(), p);
                        xMark.draw(c);

                        // Clamps the row's movement. With d at 144, a drag of -300 moves the row
                        // only 144 pixels left, so the strip stays visible.
                        if (dX <= d && dX > -d)
                        {
                            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                        } else
                        {
                            super.onChildDraw(c, recyclerView, viewHolder, -d, dY, actionState, isCurrentlyActive);
                        }
                    }
                };

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(callback);
        itemTouchhelper.attachToRecyclerView(mRecyclerView);


        // The detector reports only single taps. Returning true from onSingleTapUp makes
        // onTouchEvent return true for that tap.
        final GestureDetector mGestureDetector = new GestureDetector(BiblePlanActivity.this, new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onSingleTapUp(MotionEvent e)
            {
                return true;
            }

        });


        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener()
        {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e)
            {

                // Every event goes through the detector. The delete branch runs only on the up
                // event of a single tap, and only while the list has children.
                if (mGestureDetector.onTouchEvent(e) && recyclerView.getChildCount() > 0)
                {

                    // The measured height is read but not used.
                    recyclerView.getChildAt(0).getMeasuredHeight();
                    // a tap outside the item but on its row hits the delete area
                    if (recyclerView.findChildViewUnder(e.getX(), e.getY()) == null && recyclerView.findChildViewUnder(0, e.getY()) != null)
                    {

                        // No child under the tap, but a child at x = 0 on the same height, means
                        // the tap hit the strip uncovered by a shifted row. That row's position is
                        // used. For example, with a row shifted 144 pixels left, a tap in its
                        // rightmost 144 pixels finds no child there but finds the row at x = 0.
                        int reverseItem = recyclerView.getChildAdapterPosition(recyclerView.findChildViewUnder(0, e.getY()));
                        // The delete path depends on the adapter type: the plan adapter only calls
                        // its listener, while the registered adapter also updates its own list.
                        if (recyclerAdapter instanceof BiblePlanRecyclerAdapter)
                        {
                            ((BiblePlanRecyclerAdapter) recyclerAdapter).removeItem(reverseItem);
                        }
                        if (recyclerAdapter instanceof RegisteredPlanRecyclerAdapter)
                        {
                            ((RegisteredPlanRecyclerAdapter) recyclerAdapter).removeItem(reverseItem);
                        }

                    }
                }

                // Never takes over the event, so the list and its rows still handle the touch.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent e)
            {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
            {
            }
        });
    }

    /**
     * While item animations run, paints red over the gap that rows leave as they move to close a
     * removed item's space.
     */
    private void setUpAnimationDecoratorHelper(RecyclerView recyclerView)
    {

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            Drawable background;
            boolean initiated;

            // The background is made on the first draw.
            private void init()
            {
                background = new ColorDrawable(Color.RED);
                initiated = true;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
            {

                if (!initiated)
                {
                    init();
                }

                // only if animation is in progress
                if (parent.getItemAnimator().isRunning())
                {

                    // some items might be animating down and some items might be animating up to close the gap left by the removed item
                    // this is not exclusive, both movement can be happening at the same time

                    // find first child with translationY > 0
                    // and last one with translationY < 0
                    // we're after a rect that is not covered in recycler-view views at this point in time
                    View lastViewComingDown = null;
                    View firstViewComingUp = null;

                    // this is fixed
                    int left = 0;
                    int right = parent.getWidth();

                    // this we need to find out
                    int top = 0;
                    int bottom = 0;

                    // find relevant translating views
                    int childCount = parent.getLayoutManager().getChildCount();
                    // Keeps the last child moving down (negative translation) and the first child
                    // moving up (positive translation).
                    for (int i = 0; i < childCount; i++)
                    {
                        View child = parent.getLayoutManager().getChildAt(i);
                        if (child.getTranslationY() < 0)
                        {
                            // view is coming down
                            lastViewComingDown = child;
                        } else if (child.getTranslationY() > 0)
                        {
                            // view is coming up
                            if (firstViewComingUp == null)
                            {
                                firstViewComingUp = child;
                            }
                        }
                    }

                    if (lastViewComingDown != null && firstViewComingUp != null)
                    {
                        // views are coming down AND going up to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    } else if (lastViewComingDown != null)
                    {
                        // views are going down to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = lastViewComingDown.getBottom();
                    } else if (firstViewComingUp != null)
                    {
                        // views are coming up to fill the void
                        top = firstViewComingUp.getTop();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    }

                    // If no child is moving, top and bottom stay 0 and the drawn area is empty.
                    background.setBounds(left, top, right, bottom);
                    background.draw(c);

                }
                // The default decoration drawing runs after the red gap is painted.
                super.onDraw(c, parent, state);
            }

        });
    }

    /**
     * Keeps the parent's click handling and also toggles the side menu when the click comes from
     * the menu bar button.
     */
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v.getId() == R.id.menu_bar_button)
        {
            triggerOnOffMenu();
        }
    }

    /**
     * Row callbacks from both adapters. Positions are adapter positions. The discovery adapter
     * passes the list size for its trailing row, and each adapter's removeItem calls
     * bibleItemRemoved.
     */
    public interface PlanItemOnClickListener
    {

        /**
         * Comes from a tap on a row's revealed delete strip.
         */
        void bibleItemRemoved(int position);

        /**
         * A normal click on an active row, or on the trailing custom-plan row.
         */
        void bibleItemClicked(int position);

        /**
         * Comes from a click on a discovery row whose plan is already registered.
         */
        void bibleItemDisabled(int position);

    }


}
