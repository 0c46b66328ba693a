/*
 * Hosts a sliding side menu (a MenuFragment inside a BibleSlidingPaneLayout) around a content
 * frame, and gives subclasses protected helpers to fill that frame and to tailor the top bar,
 * alert badges, drop-down option menu and loading indicators. Clicks from the menu fragment, the
 * top bar and the option panel all arrive at the single onClick, which starts the matching
 * activity and then collapses an open option panel unless the click was marked consumed. Panel
 * slide callbacks drive a shadow view over the main container whose alpha follows the slide
 * offset. Most helpers check the view fields for null because onDestroy clears them, and the saved
 * language is applied both when the base context is attached and on configuration changes.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.kaopiz.kprogresshud.KProgressHUD;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.fragment.MenuFragment;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.util.BibleAnimation;
import sda.chinese.bible.commentary_light_version.util.LocaleHelper;
import sda.chinese.bible.commentary_light_version.view.BibleSlidingPaneLayout;
import sda.chinese.bible.commentary_light_version.view.CustomSwitchCompat;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

/**
 * Base for screens that show the sliding menu; subclasses must call the protected helpers only
 * after super.onCreate, because every view field they use is looked up there.
 */
public class MenuActivity extends BaseActivity
        implements View.OnClickListener, View.OnTouchListener, BibleSlidingPaneLayout.PanelSlideListener {

    /**
     * Declared in the layout and given this activity as its click listener; it is also the target
     * of the alert, state and switch helpers.
     */
    private MenuFragment mMenuFragment;
    private BibleSlidingPaneLayout mDrawerLayout;
    private FrameLayout mFrameLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Holds what inflate returns in addMainContent; because the frame is passed as parent and
     * attached, this is the frame itself, not the root of the new layout.
     */
    private View mInflatedLayout;

    /**
     * Drop-down option panel, expanded and collapsed through BibleAnimation; initOptionMenu
     * decides which of its items are visible.
     */
    private ViewGroup mOptionMenus;
    private ViewGroup mMainContainer;
    /**
     * Dimming view over the main content whose alpha tracks the pane's slide offset; tapping it
     * closes the pane.
     */
    private View mMainShadowView;
    private GestureDetector mGestureDetector;
    private ViewGroup mLoadingView;
    private ProgressDialog mProgressDialog;
    /**
     * Shared HUD reused by showLoadingView and hideLoadingView; showKProgressHub builds separate
     * instances instead.
     */
    private KProgressHUD mKProgressHUD;
    /**
     * While false, the more button no longer expands the option panel; it is set true only in
     * onCreate and false only in hideOptionMenu.
     */
    private boolean isMenuDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All view fields below are resolved from this layout, so it must be set before any
        // lookup.
        setContentView(R.layout.activity_menu);
        mDrawerLayout = (BibleSlidingPaneLayout) findViewById(R.id.menu_drawerlayout);
        // The fragment exists once setContentView returns because it is declared in the layout;
        // the menu_item ids handled in onClick are not registered anywhere in this class, so they
        // reach onClick through this listener.
        mMenuFragment = (MenuFragment) getFragmentManager().findFragmentById(R.id.menu_drawerfragment);
        mMenuFragment.setOnMenuClickListener(this);
        mFrameLayout = (FrameLayout) mDrawerLayout.findViewById(R.id.menu_content);
        mMainContainer = (ViewGroup) mDrawerLayout.findViewById(R.id.menu_main_container);
        mMainShadowView = mMainContainer.findViewById(R.id.main_container_shadow);
        mLoadingView = (ViewGroup) mMainContainer.findViewById(R.id.main_container_loading);
        mOptionMenus = (ViewGroup) mMainContainer.findViewById(R.id.menu_dialog_option_menus);
        // The panel background itself is registered so that onClick can mark taps on it consumed
        // and keep the panel open.
        mOptionMenus.setOnClickListener(this);
        findViewById(R.id.menu_bar_title_ll).setOnClickListener(this);
        mOptionMenus.findViewById(R.id.dissmiss_option_view).setOnClickListener(this);
        mMainContainer.findViewById(R.id.menu_more_button).setOnClickListener(this);
        mMainContainer.findViewById(R.id.menu_more_tftv).setOnClickListener(this);
        mProgressDialog = new ProgressDialog(this);
        // The option panel starts enabled, and the shadow starts hidden with alpha 0, which is
        // exactly the state onPanelSlide checks before showing it again.
        isMenuDisplay = true;
        hideMainContainerShadow();
        mKProgressHUD = KProgressHUD.create(this);
        // Transparent fade color for the pane; the visible dimming comes from the shadow view,
        // whose alpha is set in onPanelSlide.
        mDrawerLayout.setSliderFadeColor(getResources().getColor(R.color.transparency));
        mDrawerLayout.setPanelSlideListener(this);
        // A tap on the shadow reaches the main_container_shadow case in onClick, which closes the
        // pane.
        mMainShadowView.setOnClickListener(this);
        mGestureDetector = new GestureDetector(this, new MenuGestureListener());
        mDrawerLayout.findViewById(R.id.menu_bar_button).setOnClickListener(this);
        mDrawerLayout.findViewById(R.id.menu_more_button).setOnClickListener(this);


        /** option menu click event. **/
        mOptionMenus.findViewById(R.id.option_menu_search).setOnClickListener(this);
        // Apart from search, none of these option ids has a case in onClick, so in this class a
        // tap on them only collapses the panel.
        mOptionMenus.findViewById(R.id.option_menu_selectall).setOnClickListener(this);
        mOptionMenus.findViewById(R.id.option_menu_unselect_all).setOnClickListener(this);
        mOptionMenus.findViewById(R.id.option_menu_edit).setOnClickListener(this);
        mOptionMenus.findViewById(R.id.option_menu_share).setOnClickListener(this);
        mOptionMenus.findViewById(R.id.option_menu_fb_share).setOnClickListener(this);
        mOptionMenus.findViewById(R.id.option_menu_collection).setOnClickListener(this);
        mOptionMenus.findViewById(R.id.option_menu_bookmark).setOnClickListener(this);
        mOptionMenus.findViewById(R.id.option_menu_copy).setOnClickListener(this);
        mOptionMenus.findViewById(R.id.option_menu_version).setOnClickListener(this);
        mOptionMenus.findViewById(R.id.option_menu_export).setOnClickListener(this);
        // Raises the panel above the other children of the main container so it draws over the
        // content.
        mOptionMenus.bringToFront();

        // These items get a pressed highlight from onTouch; search is not registered here and gets
        // none.
        mOptionMenus.findViewById(R.id.option_menu_selectall).setOnTouchListener(this);
        mOptionMenus.findViewById(R.id.option_menu_unselect_all).setOnTouchListener(this);
        mOptionMenus.findViewById(R.id.option_menu_edit).setOnTouchListener(this);
        mOptionMenus.findViewById(R.id.option_menu_share).setOnTouchListener(this);
        mOptionMenus.findViewById(R.id.option_menu_fb_share).setOnTouchListener(this);
        mOptionMenus.findViewById(R.id.option_menu_collection).setOnTouchListener(this);
        mOptionMenus.findViewById(R.id.option_menu_bookmark).setOnTouchListener(this);
        mOptionMenus.findViewById(R.id.option_menu_copy).setOnTouchListener(this);
        mOptionMenus.findViewById(R.id.option_menu_version).setOnTouchListener(this);
        mOptionMenus.findViewById(R.id.option_menu_export).setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Paints a pale gray background while the finger is down and white once it lifts.
        if(event.getAction()==event.ACTION_DOWN) {
            v.setBackgroundColor(getResources().getColor(R.color.pale_gray_separator_10));

        }
        if(event.getAction()==event.ACTION_UP) {
            v.setBackgroundColor(Color.WHITE);
        }
        // Returning false leaves the event unconsumed, so the view's normal click handling still
        // runs and onClick is reached.
        return false;
    }

    @Override
    public void onDestroy() {

        // Drops the view and fragment references; helpers that check these for null then do
        // nothing instead of touching a destroyed layout.
        mFrameLayout = null;
        mDrawerLayout = null;
        mMainContainer = null;
        mMenuFragment = null;
        mMainShadowView = null;
        mDrawerToggle = null;

        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language before the activity uses it, so resources
        // are loaded in that locale from the start.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Reapplies the saved language to this activity whenever the system reports a new
        // configuration.
        LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDrawerLayout != null) {
            // Each return to this screen starts with the pane closed.
            mDrawerLayout.closePane();
        }

        BibleSharedPreferences pref = new BibleSharedPreferences(this);
        // The badge is changed only when an update count has been stored; without one, the menu
        // alert keeps whatever state it had.
        if (pref.containPreference("com.bible.android.storage.UPDATE_COUNT")) {
            int updateCount = pref.getPreferenceIntValue("com.bible.android.storage.UPDATE_COUNT");
            boolean alert = pref.getPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY");
            // Counts above 9 are shown as 9+, so 12 becomes "9+" and 3 becomes "3"; the alert is
            // shown only when notification is enabled and the count is positive, so a stored 0
            // hides it.
            setMenuAlert(updateCount > 9 ? "9+" : updateCount + "", alert && updateCount > 0);
        }
    }

    @Override
    public void onClick(View v) {

        // when consumed, an open option menu is left as it is
        boolean consumed = false ;
        // Most menu entries act only while the pane is open; search, dictionary and topic start
        // their activities regardless of the pane state.
        switch (v.getId()) {
            case R.id.menu_item_main:
                if (mDrawerLayout.isOpen()) {
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the current task before
                    // MainActivity starts, so back does not return to screens opened earlier.
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mainIntent);
                }
                break;
            case R.id.menu_item_magazine:
                if (mDrawerLayout.isOpen()) {
                    startActivity(new Intent(this, MagazineActivity.class));
                }
                break;
            case R.id.menu_item_search:
            case R.id.option_menu_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.menu_item_dictionary:
                startActivity(new Intent(this, DictionaryActivity.class));
                break;
            case R.id.menu_item_book:
                if (mDrawerLayout.isOpen()) {
                    startActivity(new Intent(this, EgwBookActivity.class));
                }
                break;
            case R.id.menu_item_sentence:
                if (mDrawerLayout.isOpen()) {
                    startActivity(new Intent(this, ScriptureActivity.class));
                }
                break;
            case R.id.menu_item_topic:
                startActivity(new Intent(this, TopicActivity.class));
                break;
            case R.id.menu_item_bookmark:
                if (mDrawerLayout.isOpen()) {
                    startActivity(new Intent(this, BookmarkActivity.class));
                }
                break;
            case R.id.menu_item_chum:
                if (mDrawerLayout.isOpen()) {
                    // Opens an external web page in whichever app handles ACTION_VIEW for that
                    // address.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.church-site.example/")));
                }
				break;
            case R.id.menu_item_plan:
                if (mDrawerLayout.isOpen()) {
                    startActivity(new Intent(this, BiblePlanActivity.class));
                }
                break;
            case R.id.menu_item_update:
                if (mDrawerLayout.isOpen()) {
                    startActivity(new Intent(this, UpdateActivity.class));
                }
                break;
            case R.id.menu_item_setting:
                if (mDrawerLayout.isOpen()) {
                    startActivity(new Intent(this, SettingActivity.class));
                }
                break;
            case R.id.menu_more_button:
                // Expands only while the panel is hidden and hideOptionMenu has not been called;
                // marking the click consumed keeps the collapse check at the end of this method
                // from closing it again.
                if (mOptionMenus!= null && isMenuDisplay && mOptionMenus.getVisibility() == View.GONE) {
                    BibleAnimation.expand(mOptionMenus, 200);
                    consumed = true;
                }
                break;
            case R.id.main_container_shadow:
                // Guards against a shadow tap arriving after onDestroy has cleared the drawer.
                if (mDrawerLayout != null) {
                    mDrawerLayout.closePane();
                }
                break;
            case R.id.menu_dialog_option_menus:
                // Taps on the panel's own background keep it open.
                consumed = true;
                break;
            case R.id.menu_item_inbox:
                if (mDrawerLayout.isOpen()) {
                    startActivity(new Intent(this, CollectionActivity.class));
                }
                break;
            case R.id.menu_item_scripture:
                if (mDrawerLayout.isOpen()) {
                    Intent intent = new Intent(this, DetailActivity.class);
                    startActivity(intent);
                }
                break;
        }

        // Any unconsumed click, including the dismiss view, the title bar and the option items,
        // collapses an open panel with the same 200 value used by expand.
        if (mOptionMenus != null && !consumed && mOptionMenus.getVisibility() == View.VISIBLE) {
            BibleAnimation.collapse(mOptionMenus, 200);
        }

    }

    ///////////////////////////////////
    // PANEL CHANGE STATE LISTENER
    ///////////////////////////////////
    @Override
    public void onPanelClosed(View panel) {
        // Once fully closed the shadow is hidden and reset to alpha 0, which lets the next slide
        // show it again.
        hideMainContainerShadow();
        // Every panel state change invalidates the options menu so onPrepareOptionsMenu runs
        // again.
        invalidateOptionsMenu();
    }

    @Override
    public void onPanelOpened(View panel) {
        invalidateOptionsMenu();
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // The shadow is re-shown only from its hidden state; showMainContainerShadow sets alpha 1,
        // which the next line immediately replaces with the slide offset.
        if (mMainShadowView.getAlpha() == 0 && mMainShadowView.getVisibility() == View.GONE) {
            showMainContainerShadow();
        }
        // Alpha follows the slide directly: an offset of 0.5 gives a half-opaque shadow.
        mMainShadowView.setAlpha(slideOffset);
        invalidateOptionsMenu();
    }

    private void showMainContainerShadow() {
        mMainShadowView.setVisibility(View.VISIBLE);
        mMainShadowView.setAlpha(1);
        // Brought to front so it lies above the content and receives the taps that close the pane.
        mMainShadowView.bringToFront();
    }

    private void hideMainContainerShadow() {
        mMainShadowView.setVisibility(View.GONE);
        mMainShadowView.setAlpha(0);
    }

    protected void addMainContent(int resourceLayout) {
        // remove all content first, then add new layout
        if (mFrameLayout != null) {
            mFrameLayout.removeAllViews();
            // The new layout is attached to the frame, and subclasses reach its views through
            // findMainViewById; nothing happens once onDestroy has cleared the frame.
            mInflatedLayout = getLayoutInflater().inflate(resourceLayout, mFrameLayout);
        }
    }

    /**
     * Searches only the content frame, not the top bar or menu; returns null when the frame is
     * gone or no view has that id.
     */
    protected View findMainViewById(int viewId) {
        if(mFrameLayout != null) {
            return mFrameLayout.findViewById(viewId);
        }
        return null;
    }

    protected void setMenuFragmentState(int state) {
        if (mMenuFragment != null) {
            mMenuFragment.setMenuState(state);
        }
    }

    protected void setMenuTopBarColor(int colorId) {
        if (mDrawerLayout != null) {
            // colorId is a color resource id that is resolved here, not a color value.
            mDrawerLayout.findViewById(R.id.main_container_topbar).setBackgroundColor(getResources().getColor(colorId));
        }
    }

    protected void hideMenuTopBar() {
        if(mDrawerLayout != null) {
            mDrawerLayout.findViewById(R.id.main_container_topbar).setVisibility(View.GONE);
        }
    }

    protected void setMenuButtonIcon(int drawableResId) {
        if(mDrawerLayout != null) {
            mDrawerLayout.findViewById(R.id.menu_bar_button_iv)
                    .setBackgroundResource(drawableResId);
        }
    }

    protected void setMenuTitle(String message) {
        if (mDrawerLayout != null) {
            ((TypeFaceTextView) mDrawerLayout.findViewById(R.id.menu_bar_title))
                    .setText(message);
        }
    }

    protected void setMenuButton(boolean visible) {
        if(mDrawerLayout != null) {
            mDrawerLayout.findViewById(R.id.menu_bar_title_btn)
                    .setVisibility(visible?View.VISIBLE:View.GONE);
        }
    }

    protected void activateMenuTitleClickable() {
        if (mDrawerLayout != null) {
            mDrawerLayout.findViewById(R.id.menu_bar_title).setOnClickListener(this);
        }
    }

    /**
     * Toggles the pane; it has no null check, so it must only be called while the activity is
     * alive.
     */
    protected void triggerOnOffMenu() {
        if (mDrawerLayout.isOpen()) {
            mDrawerLayout.closePane();
        } else {
            mDrawerLayout.openPane();
        }
    }

    /**
     * The alert text view shows only when show is true. A non-null message becomes its text and
     * is also passed to the menu fragment; a null message changes neither.
     */
    protected void setMenuAlertText(String message, boolean show) {
        if (mDrawerLayout != null) {
            if (show) {
                mDrawerLayout.findViewById(R.id.menu_bar_button_alert_tftt)
                        .setVisibility(View.VISIBLE);
            } else {
                mDrawerLayout.findViewById(R.id.menu_bar_button_alert_tftt)
                        .setVisibility(View.GONE);
            }
            if (message != null) {
                ((TypeFaceTextView) mDrawerLayout
                        .findViewById(R.id.menu_bar_button_alert_tftt))
                        .setText(message);
                setMenuAlert(message, show);
            }
        }
    }

    /**
     * Updates only the fragment's setting alert; onResume uses it directly, so the menu badge
     * changes without touching the top-bar alert view.
     */
    protected void setMenuAlert(String message, boolean show) {
        if(mMenuFragment != null) {
            mMenuFragment.checkSettingAlert(message, show);
        }
    }

    /**
     * Same visibility and text rules as setMenuAlertText for the button label, but the text stays
     * in the top bar and is not passed to the fragment.
     */
    protected void setMenuButtonText(String message, boolean show) {
        if (mDrawerLayout != null) {
            if (show) {
                mDrawerLayout.findViewById(R.id.menu_bar_button_tftt)
                        .setVisibility(View.VISIBLE);
            } else {
                mDrawerLayout.findViewById(R.id.menu_bar_button_tftt)
                        .setVisibility(View.GONE);
            }
            if (message != null) {
                ((TypeFaceTextView) mDrawerLayout
                        .findViewById(R.id.menu_bar_button_tftt))
                        .setText(message);
            }
        }
    }

    protected void hideMenuMoreButton() {
        if (mDrawerLayout != null) {
            mDrawerLayout.findViewById(R.id.menu_more_button)
                    .setVisibility(View.GONE);
        }
    }

    /**
     * Each call appends another child and makes the area visible, so two calls leave both views
     * shown side by side in the frame.
     */
    protected void appendMoreViewGroup(View v) {
        if (mDrawerLayout != null) {
            FrameLayout fl = ((FrameLayout) mDrawerLayout
                        .findViewById(R.id.menu_more_fl));
            fl.setVisibility(View.VISIBLE);
            fl.addView(v);
        }
    }

    protected void setMenuMoreButton(int drawableResId) {
        if (mDrawerLayout != null) {
            mDrawerLayout.findViewById(R.id.menu_more_button_iv)
                    .setBackgroundResource(drawableResId);
        }
    }

    /**
     * Title and icon are exclusive: showing a title hides the icon, and hideMenuMoreTitle reverses
     * both.
     */
    protected void setMenuMoreTitle(String message) {
        if (mDrawerLayout != null) {
            TypeFaceTextView tv = ((TypeFaceTextView) mDrawerLayout.findViewById(R.id.menu_more_tftv));
            tv.setText(message);
            tv.setVisibility(View.VISIBLE);
            mDrawerLayout.findViewById(R.id.menu_more_button_iv).setVisibility(View.GONE);
        }
    }

    protected void hideMenuMoreTitle() {
        if (mDrawerLayout != null) {
            ((TypeFaceTextView) mDrawerLayout.findViewById(R.id.menu_more_tftv)).setVisibility(View.GONE);
            mDrawerLayout.findViewById(R.id.menu_more_button_iv).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The starting progress is set before the new listener is attached, so that initial value is
     * not reported to it; later changes are forwarded unchanged through the wrapper.
     */
    protected void setSeekBarChangedListener(final SeekBar.OnSeekBarChangeListener onSeekBarChangeListener, int progress) {
        if (mOptionMenus != null) {
            final SeekBar seekBar = (SeekBar) mOptionMenus.findViewById(R.id.option_menu_fontadj);
            seekBar.setProgress(progress);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    onSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    onSeekBarChangeListener.onStartTrackingTouch(seekBar);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    onSeekBarChangeListener.onStopTrackingTouch(seekBar);
                }
            });
        }
    }

    /**
     * Same as calling setDrawerScrollable(true).
     */
    protected void setDrawerScrollable() {
        if (mDrawerLayout != null) {
            mDrawerLayout.setIsContentVerticallyScrolled(true);
        }
    }

    protected void disableContentSwitch() {
        if (mMenuFragment != null) {
            mMenuFragment.disableContentSwitch();
        }
    }

    public void setDrawerScrollable(boolean isScrolled) {
        if (mDrawerLayout != null) {
            mDrawerLayout.setIsContentVerticallyScrolled(isScrolled);
        }
    }

    /**
     * Set group scrollable
     */
    public void setGroupScrollable(boolean isScrolled) {
        if (mDrawerLayout != null) {
            mDrawerLayout.setIsGroupHorizontalScrolled(isScrolled);
        }
    }

    protected void setIsTabLayout(boolean enable) {
        if (mDrawerLayout != null) {
            mDrawerLayout.setIsTabLayout(enable);
        }
    }

    /**
     * Only ever hides the share separator; passing false leaves it as it is. Call it after
     * initOptionMenu, which otherwise sets that separator again from the share flag.
     */
    protected void isShareLast(boolean sharelast)
    {
        if (sharelast)
        {
            mOptionMenus.findViewById(R.id.option_menu_share_separator).setVisibility(View.GONE);
        }
    }

    /**
     * Only ever hides the search separator; like isShareLast, it must run after initOptionMenu to
     * have a lasting effect.
     */
    protected void isOnlySearchShow(boolean onlysearch)
    {
        if (onlysearch)
        {
            mOptionMenus.findViewById(R.id.option_menu_search_separator).setVisibility(View.GONE);
        }
    }

    /**
     * Later more-button clicks no longer expand the panel, but an already open panel still
     * collapses on the next unconsumed click.
     */
    protected void hideOptionMenu()
    {
        isMenuDisplay = false;
    }

    // flags: edit, search, collection, select all, unselect all, bookmark, share, font size, export, copy
    protected void initOptionMenu(boolean[] optionmenus) {
        if (mOptionMenus != null) {
            // Each flag shows or hides an item together with its separator; index 6 drives both
            // share entries, index 7 the font seek bar, and index 9 both copy and version. The
            // array needs at least ten entries or indexing throws.
            mOptionMenus.findViewById(R.id.option_menu_edit).setVisibility(optionmenus[0]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_edit_separator).setVisibility(optionmenus[0]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_search).setVisibility(optionmenus[1]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_search_separator).setVisibility(optionmenus[1]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_collection).setVisibility(optionmenus[2]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_collection_separator).setVisibility(optionmenus[2]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_selectall).setVisibility(optionmenus[3]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_selectall_separator).setVisibility(optionmenus[3]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_unselect_all).setVisibility(optionmenus[4]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_unselect_separator).setVisibility(optionmenus[4]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_bookmark).setVisibility(optionmenus[5]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_bookmark_separator).setVisibility(optionmenus[5]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_share).setVisibility(optionmenus[6]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_share_separator).setVisibility(optionmenus[6]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_fb_share).setVisibility(optionmenus[6]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_fb_share_separator).setVisibility(optionmenus[6]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_seekbar).setVisibility(optionmenus[7]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_export_separator).setVisibility(optionmenus[8]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_export).setVisibility(optionmenus[8]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_copy_separator).setVisibility(optionmenus[9]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_copy).setVisibility(optionmenus[9]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_version_separator).setVisibility(optionmenus[9]?View.VISIBLE:View.GONE);
            mOptionMenus.findViewById(R.id.option_menu_version).setVisibility(optionmenus[9]?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Returns false when the fragment is gone, whatever defaultState is.
     */
    public boolean getMenuFragmentSwitchState(String key, int defaultState) {
        if (mMenuFragment != null) {
            return mMenuFragment.getPreferenceState(key, defaultState);
        }
        return false;
    }

    /**
     * Shows the determinate bar and hides the indeterminate one inside the loading view; the
     * caller drives the returned bar, and gets null when the loading view is absent.
     */
    public ProgressBar showLoadingProgress() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            ProgressBar pb = (ProgressBar) mLoadingView.findViewById(R.id.main_container_loading_progress);
            mLoadingView.findViewById(R.id.main_container_loading_inderterminate).setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            return pb;
        }
        return null;
    }

    public KProgressHUD showKProgressHub(KProgressHUD.Style style) {
        // Builds a new HUD on every call, configured with max progress 100 but not shown; the
        // caller must show and dismiss it, and hideLoadingView does not affect it.
        return KProgressHUD.create(this)
                .setStyle(style)
                .setMaxProgress(100)
                .setLabel(getString(R.string.waiting));
    }

    public void showLoadingView() {
        if (mKProgressHUD != null) {
            // Reuses the shared HUD as an indeterminate spinner with the waiting label;
            // hideLoadingView dismisses it.
            mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setMaxProgress(100)
                    .setLabel(getString(R.string.waiting))
                    .show();
        }
    }

    public void hideLoadingView() {
        hideDecorView();
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    protected void setOnSwitchCheckedChangeListener(CustomSwitchCompat.OnSwitchCheckedChangeListener onSwitchCheckedChangeListener) {
        if(mMenuFragment != null) {
            mMenuFragment.setOnSwitchCheckedChangeListener(onSwitchCheckedChangeListener);
        }
    }

    /**
     * Logs the horizontal distance between the gesture's start point and its current point;
     * returning true reports every scroll as handled.
     */
    class MenuGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if(e2.getX() - e1.getX() > 0) {
                Log.i("dragger", ""+(e2.getX() - e1.getX()));
            }
            Log.i("dragger", ""+(e2.getX() - e1.getX()));
            return true;
        }
    }

}
