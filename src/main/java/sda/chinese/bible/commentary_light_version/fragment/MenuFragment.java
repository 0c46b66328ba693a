/*
 * Builds the app's side menu: a column of navigation rows plus five toggle switches whose on/off
 * state is kept as keys in BibleSharedPreferences. onCreate opens the preferences, and
 * onCreateView looks up, labels and sets each switch from whether its key is stored. onViewCreated
 * attaches the switch handlers, and onActivityCreated highlights the selected row and wires its
 * clicks. Switch changes are written back to preferences and forwarded to an outside
 * OnSwitchCheckedChangeListener, while row clicks are passed on to an outside
 * View.OnClickListener. The handlers keep the remark and translate switches exclusive of every
 * other switch, and the selected row id survives recreation through the saved-instance Bundle.
 */
package sda.chinese.bible.commentary_light_version.fragment;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.view.CustomSwitchCompat;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

/**
 * Implements the switch listener itself so that every switch handler below, and
 * disableContentSwitch, can route through one onCheckedChanged that saves and forwards the change.
 */
public class MenuFragment extends Fragment implements CustomSwitchCompat.OnSwitchCheckedChangeListener, View.OnClickListener {
    /**
     * Bundle key that onSaveInstanceState writes mClickedState under and onActivityCreated reads
     * it back from.
     */
    private final static String MenuStateKey = "MenuFragmentState";

    /**
     * Navigation rows, each a layout holding a menu_item_tftv label and a
     * menu_item_highlight_view. They stay null until onCreateView runs.
     */
    private ViewGroup main_ll;
    private ViewGroup scripture_ll;
    private ViewGroup bookmark_ll;
    private ViewGroup inbox_ll;
    private ViewGroup sentence_ll;
    private ViewGroup magazine_ll;
    private ViewGroup book_ll;
    private ViewGroup chum_ll;
    private ViewGroup setting_ll;
    private ViewGroup search_ll;
    private ViewGroup topic_ll;
    private ViewGroup plan_ll;
    private ViewGroup update_ll;
    private ViewGroup dictionary_ll;

    /**
     * Switch rows, each holding a menu_switch_item_tftv label and a menu_switch_item_csc switch.
     * Like the rows above, they are null before onCreateView, which is why disableContentSwitch
     * tests them.
     */
    private ViewGroup remark_switch;
    private ViewGroup relevance_switch;
    private ViewGroup dictionary_switch;
    private ViewGroup dot_switch;
    private ViewGroup translate_switch;

    /**
     * Outside receivers, either of which may stay null; then switch changes are still saved but
     * not forwarded, and row clicks go nowhere.
     */
    private CustomSwitchCompat.OnSwitchCheckedChangeListener mOnSwitchCheckedChangeListener;
    private View.OnClickListener mOnClickListener;

    private BibleSharedPreferences mBibleSharedPreferences;

    /**
     * Menu id of the highlighted row, with 0 meaning none chosen yet; set by setMenuState or
     * restored from the Bundle.
     */
    private int mClickedState;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // getInt yields 0 when the key is absent, which then falls through to the default
            // below.
            mClickedState = savedInstanceState.getInt(MenuStateKey);
        }
        // Default to the main menu entry
        if (mClickedState == 0) {
            mClickedState = 101;
        }
        // Runs after onCreateView, so every row field is set here. A row is highlighted only when
        // its id equals mClickedState, e.g. with 1094 only book_ll turns black and shows its
        // highlight view, but every row gets the click listener.
        initMenuItem(main_ll, 101);
        initMenuItem(scripture_ll, 102);
        initMenuItem(inbox_ll, 103);
        initMenuItem(bookmark_ll, 104);
        initMenuItem(sentence_ll, 105);
        initMenuItem(magazine_ll, 106);
        initMenuItem(book_ll, 1094);
        initMenuItem(chum_ll, 107);
        initMenuItem(setting_ll, 108);
        initMenuItem(search_ll, 109);
        initMenuItem(update_ll, 1091);
        initMenuItem(dictionary_ll, 1092);
        initMenuItem(topic_ll, 1093);
        initMenuItem(plan_ll, 1095);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before onCreateView, which reads it through setPreferenceState to place each
        // switch.
        mBibleSharedPreferences = new BibleSharedPreferences(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_menu, viewGroup, false);

        main_ll = (ViewGroup) view.findViewById(R.id.menu_item_main);
        scripture_ll = (ViewGroup) view.findViewById(R.id.menu_item_scripture);
        inbox_ll = (ViewGroup) view.findViewById(R.id.menu_item_inbox);
        bookmark_ll = (ViewGroup) view.findViewById(R.id.menu_item_bookmark);
        sentence_ll = (ViewGroup) view.findViewById(R.id.menu_item_sentence);
        magazine_ll = (ViewGroup) view.findViewById(R.id.menu_item_magazine);
        book_ll = (ViewGroup) view.findViewById(R.id.menu_item_book);
        chum_ll = (ViewGroup) view.findViewById(R.id.menu_item_chum);
        setting_ll = (ViewGroup) view.findViewById(R.id.menu_item_setting);
        search_ll = (ViewGroup) view.findViewById(R.id.menu_item_search);
        update_ll = (ViewGroup) view.findViewById(R.id.menu_item_update);
        dictionary_ll = (ViewGroup) view.findViewById(R.id.menu_item_dictionary);
        topic_ll = (ViewGroup) view.findViewById(R.id.menu_item_topic);
        plan_ll = (ViewGroup) view.findViewById(R.id.menu_item_plan);

        TypeFaceTextView mTv;

        // Every row reuses the same child id, so each label lookup is scoped to its own row rather
        // than to the whole view.
        mTv = (TypeFaceTextView) main_ll.findViewById(R.id.menu_item_tftv);
        mTv.setText(getString(R.string.menu_item_main_title));

        mTv = (TypeFaceTextView) scripture_ll.findViewById(R.id.menu_item_tftv);
        mTv.setText(getString(R.string.menu_item_scripture_title));

        mTv = (TypeFaceTextView) inbox_ll.findViewById(R.id.menu_item_tftv);
        mTv.setText(getString(R.string.menu_item_inbox_title));

        mTv = (TypeFaceTextView) bookmark_ll.findViewById(R.id.menu_item_tftv);
        mTv.setText(getString(R.string.menu_item_bookmark_title));

        mTv = (TypeFaceTextView) sentence_ll.findViewById(R.id.menu_item_tftv);
        mTv.setText(getString(R.string.menu_item_sentence_title));

        mTv = (TypeFaceTextView) magazine_ll.findViewById(R.id.menu_item_tftv);
        mTv.setText(getString(R.string.menu_item_magazine_title));

        mTv = (TypeFaceTextView) book_ll.findViewById(R.id.menu_item_tftv);
        mTv.setText(getString(R.string.menu_item_book_title));

        mTv = (TypeFaceTextView) chum_ll.findViewById(R.id.menu_item_tftv);
        mTv.setText(getString(R.string.menu_item_chum_title));

        mTv = (TypeFaceTextView) setting_ll.findViewById(R.id.menu_item_tftv);
        mTv.setText(getString(R.string.menu_item_setting_title));

        mTv = (TypeFaceTextView) search_ll.findViewById(R.id.menu_item_tftv);
        mTv.setText(getString(R.string.menu_item_search_title));

        mTv = (TypeFaceTextView) update_ll.findViewById(R.id.menu_item_tftv);
        mTv.setText(getString(R.string.update_page_title));

        mTv = (TypeFaceTextView) dictionary_ll.findViewById(R.id.menu_item_tftv);
        mTv.setText(getString(R.string.dictionary_page_title));

        mTv = (TypeFaceTextView) topic_ll.findViewById(R.id.menu_item_tftv);
        mTv.setText(getString(R.string.topic_page_title));

        mTv = (TypeFaceTextView) plan_ll.findViewById(R.id.menu_item_tftv);
        mTv.setText(getString(R.string.plan_page_title));

        remark_switch = (ViewGroup) view.findViewById(R.id.menu_switch_remark);
        relevance_switch = (ViewGroup) view.findViewById(R.id.menu_switch_relevance);
        dictionary_switch = (ViewGroup) view.findViewById(R.id.menu_switch_dictionaries);
        dot_switch = (ViewGroup) view.findViewById(R.id.menu_switch_dots);
        translate_switch = (ViewGroup) view.findViewById(R.id.menu_switch_translate);



        mTv = (TypeFaceTextView) remark_switch.findViewById(R.id.menu_switch_item_tftv);
        mTv.setText(getString(R.string.menu_switch_remark_title));

        mTv = (TypeFaceTextView) relevance_switch.findViewById(R.id.menu_switch_item_tftv);
        mTv.setText(getString(R.string.menu_switch_relevance_title));

        mTv = (TypeFaceTextView) dictionary_switch.findViewById(R.id.menu_switch_item_tftv);
        mTv.setText(getString(R.string.menu_switch_dictionary_title));

        mTv = (TypeFaceTextView) dot_switch.findViewById(R.id.menu_switch_item_tftv);
        mTv.setText(getString(R.string.menu_switch_dot_title));

        mTv = (TypeFaceTextView) translate_switch.findViewById(R.id.menu_switch_item_tftv);
        mTv.setText(getString(R.string.menu_switch_translate_title));


        CustomSwitchCompat customSwitchCompat;

        // Switch positions are set from stored keys before onViewCreated attaches any handler, so
        // this cannot run the handlers and rewrite or forward preferences during setup.
        customSwitchCompat = (CustomSwitchCompat) remark_switch.findViewById(R.id.menu_switch_item_csc);
        setPreferenceState("com.bible.android.storage.MENU_REMARK_KEY", customSwitchCompat);

        customSwitchCompat = (CustomSwitchCompat) relevance_switch.findViewById(R.id.menu_switch_item_csc);
        setPreferenceState("com.bible.android.storage.MENU_RELEVANCE_KEY", customSwitchCompat);

        customSwitchCompat = (CustomSwitchCompat) dictionary_switch.findViewById(R.id.menu_switch_item_csc);
        setPreferenceState("com.bible.android.storage.MENU_DICTIONARY_KEY", customSwitchCompat);

        customSwitchCompat = (CustomSwitchCompat) dot_switch.findViewById(R.id.menu_switch_item_csc);
        setPreferenceState("com.bible.android.storage.MENU_DOT_KEY", customSwitchCompat);

        customSwitchCompat = (CustomSwitchCompat) translate_switch.findViewById(R.id.menu_switch_item_csc);
        setPreferenceState("com.bible.android.storage.MENU_TRANSLATE_KEY", customSwitchCompat);

        return view;
    }

    /**
     * Accepts only the exact strings "tc" or "cn"; null or any other value returns false, which
     * stops the remark, relevance, dictionary and dot switches from being turned on.
     */
    private boolean checkLocaleCache(String locale){
        if ("tc".equals(locale)){
            return true;
        } else if ("cn".equals(locale)){
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CustomSwitchCompat customSwitchCompat;

        // Each handler follows the same steps: a locale gate, then save and forward the change,
        // then swap the track drawable and turn off the switches that conflict.
        customSwitchCompat = (CustomSwitchCompat) remark_switch.findViewById(R.id.menu_switch_item_csc);
        customSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A fresh preferences object from the button's context reads the locale on every
                // toggle, so a locale changed elsewhere takes effect at once.
                String preLocale = new BibleSharedPreferences(buttonView.getContext()).getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE");
                // If the gate fails while the user turns the switch on, setChecked(false) changes
                // the state and re-enters this handler with false. That call fails the same gate
                // and returns, so nothing is stored or forwarded.
                if (!checkLocaleCache(preLocale)){
                    buttonView.setChecked(false);
                    return;
                }

                // Saving and forwarding come before the other switches are turned off.
                MenuFragment.this.onCheckedChanged(isChecked, "com.bible.android.storage.MENU_REMARK_KEY", 110);

                // Remark is exclusive: turning it on turns off all four other switches, while
                // turning it off only swaps the track drawable.
                if (isChecked) {
                    ((SwitchCompat) buttonView).setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_on));
                    ((CustomSwitchCompat) (relevance_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
                    ((CustomSwitchCompat) (dictionary_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
                    ((CustomSwitchCompat) (dot_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
                    ((CustomSwitchCompat) (translate_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
                } else {
                    ((SwitchCompat) buttonView).setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_off));
                }
            }
        });

        customSwitchCompat = (CustomSwitchCompat) relevance_switch.findViewById(R.id.menu_switch_item_csc);
        customSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                String preLocale = new BibleSharedPreferences(buttonView.getContext()).getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE");
                if (!checkLocaleCache(preLocale)){
                    buttonView.setChecked(false);
                    return;
                }

                MenuFragment.this.onCheckedChanged(isChecked, "com.bible.android.storage.MENU_RELEVANCE_KEY", 111);

                // Relevance, dictionary and dot may be on together; each one only turns off remark
                // and translate.
                if (isChecked) {
                    ((SwitchCompat) buttonView).setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_on));
                    ((CustomSwitchCompat) (remark_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
                    ((CustomSwitchCompat) (translate_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
                } else {
                    ((SwitchCompat) buttonView).setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_off));
                }
            }
        });

        customSwitchCompat = (CustomSwitchCompat) dictionary_switch.findViewById(R.id.menu_switch_item_csc);
        customSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String preLocale = new BibleSharedPreferences(buttonView.getContext()).getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE");
                if (!checkLocaleCache(preLocale)){
                    buttonView.setChecked(false);
                    return;
                }
                MenuFragment.this.onCheckedChanged(isChecked, "com.bible.android.storage.MENU_DICTIONARY_KEY", 112);

                if (isChecked) {
                    ((SwitchCompat) buttonView).setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_on));
                    ((CustomSwitchCompat) (remark_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
                    ((CustomSwitchCompat) (translate_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
                } else {
                    ((SwitchCompat) buttonView).setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_off));
                }
            }
        });

        customSwitchCompat = (CustomSwitchCompat) dot_switch.findViewById(R.id.menu_switch_item_csc);
        customSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String preLocale = new BibleSharedPreferences(buttonView.getContext()).getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE");
                if (!checkLocaleCache(preLocale)){
                    buttonView.setChecked(false);
                    return;
                }
                MenuFragment.this.onCheckedChanged(isChecked, "com.bible.android.storage.MENU_DOT_KEY", 113);

                if (isChecked) {
                    ((SwitchCompat) buttonView).setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_on));
                    ((CustomSwitchCompat) (remark_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
                    ((CustomSwitchCompat) (translate_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
                } else {
                    ((SwitchCompat) buttonView).setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_off));
                }
            }
        });

        customSwitchCompat = (CustomSwitchCompat) translate_switch.findViewById(R.id.menu_switch_item_csc);
        customSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // This handler has no locale gate, so translate can be turned on whatever locale
                // is stored.
                MenuFragment.this.onCheckedChanged(isChecked, "com.bible.android.storage.MENU_TRANSLATE_KEY", 114);

                // Translate is exclusive like remark, turning off all four other switches when it
                // goes on.
                if (isChecked) {
                    ((SwitchCompat) buttonView).setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_on));
                    ((CustomSwitchCompat) (remark_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
                    ((CustomSwitchCompat) (relevance_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
                    ((CustomSwitchCompat) (dictionary_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
                    ((CustomSwitchCompat) (dot_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
                } else {
                    ((SwitchCompat) buttonView).setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_off));
                }
            }
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the highlighted row come back after recreation through the read in
        // onActivityCreated.
        outState.putInt(MenuStateKey, mClickedState);
    }

    /**
     * The value is only read in onActivityCreated, so a later call changes what gets saved but not
     * which row is highlighted until the fragment is rebuilt.
     */
    public void setMenuState(int mClickedState) {
        this.mClickedState = mClickedState;
    }

    /**
     * The null checks make this a no-op before onCreateView. Only remark, relevance, dictionary
     * and dot are handled here; translate is left as it is.
     */
    public void disableContentSwitch(){
        if (remark_switch != null
                        && relevance_switch != null
                        && dictionary_switch != null
                        && dot_switch != null
                ) {
            ((CustomSwitchCompat)(remark_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
            ((CustomSwitchCompat)(relevance_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
            ((CustomSwitchCompat)(dictionary_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();
            ((CustomSwitchCompat)(dot_switch.findViewById(R.id.menu_switch_item_csc))).switchOff();

            // These direct calls delete each key and notify the outside listener with false,
            // whatever switchOff itself does.
            onCheckedChanged(false, "com.bible.android.storage.MENU_REMARK_KEY", 110);
            onCheckedChanged(false, "com.bible.android.storage.MENU_RELEVANCE_KEY", 111);
            onCheckedChanged(false, "com.bible.android.storage.MENU_DICTIONARY_KEY", 112);
            onCheckedChanged(false, "com.bible.android.storage.MENU_DOT_KEY", 113);
        }
    }

    /**
     * Only the matching row is recolored; the others keep their inflated look, and the click
     * listener is set on every row either way.
     */
    private void initMenuItem(ViewGroup menu, int menuId) {
        if (mClickedState == menuId) {
            TypeFaceTextView mTv = (TypeFaceTextView) menu.findViewById(R.id.menu_item_tftv);
            mTv.setTextColor(Color.BLACK);
            menu.findViewById(R.id.menu_item_highlight_view).setVisibility(View.VISIBLE);
        }
        menu.setOnClickListener(this);
    }

    /**
     * Only the key's presence decides the position, not its stored value. If the preferences
     * object is null, the switch keeps its inflated state.
     */
    private void setPreferenceState(String preferenceKey, CustomSwitchCompat customSwitchCompat) {
        if (mBibleSharedPreferences != null) {
            if (mBibleSharedPreferences.containPreference(preferenceKey)) {
                customSwitchCompat.switchOn();
            } else {
                customSwitchCompat.switchOff();
            }
        }
    }

    /**
     * The count text is shown exactly as passed; the null check skips the call entirely before the
     * view exists.
     */
    public void checkSettingAlert(String count, boolean shouldShowAlert) {
        if (update_ll != null) {
            TypeFaceTextView mAlertTv = ((TypeFaceTextView) update_ll.findViewById(R.id.menu_item_alert));

            mAlertTv.setText(count);
            update_ll.findViewById(R.id.menu_item_alert).setVisibility(shouldShowAlert ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * onCheckedChanged stores the switch id as the key's int, so this tests one switch. For
     * example, ("com.bible.android.storage.MENU_REMARK_KEY", 110) is true while remark is on and
     * false for any other value or once the key is deleted.
     */
    public boolean getPreferenceState(String preferenceKey, int value) {
        return (mBibleSharedPreferences != null)
                && mBibleSharedPreferences.containPreference(preferenceKey)
                && (mBibleSharedPreferences.getPreferenceIntValue(preferenceKey) == value);
    }

    public void bringToFront() {
        // getView is null before onCreateView and after the view is destroyed.
        if (getView() != null) {
            getView().bringToFront();
        }
    }

    public void setOnSwitchCheckedChangeListener(CustomSwitchCompat.OnSwitchCheckedChangeListener listener) {
        mOnSwitchCheckedChangeListener = listener;
    }

    public void setOnMenuClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Turning on stores id as the key's int value, and turning off deletes the key, so presence
     * alone marks a switch as on. For example, dot on stores 113 under MENU_DOT_KEY. The same
     * three values are then forwarded.
     */
    @Override
    public void onCheckedChanged(boolean checkedState, String preferenceName, int id) {
        if (checkedState && (mBibleSharedPreferences != null)) {
            mBibleSharedPreferences.setPreferenceIntValue(preferenceName, id);
        }
        if (!checkedState && (mBibleSharedPreferences != null)) {
            mBibleSharedPreferences.deletePreference(preferenceName);
        }
        if (mOnSwitchCheckedChangeListener != null) {
            mOnSwitchCheckedChangeListener.onCheckedChanged(checkedState, preferenceName, id);
        }
    }

    @Override
    public void onClick(View v) {
        // v is the clicked row layout, so the receiver can tell entries apart by its id.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
    }
}
