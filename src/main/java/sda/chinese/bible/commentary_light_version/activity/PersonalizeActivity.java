/*
 * Shows one of several settings screens inside the menu shell, picked by the integer extra
 * "SETTING_PERSONALIZE" in initModel: a language picker, a font-size slider, a swipeable image
 * tutorial, a server-location picker or a fixed notice text. Each screen is inflated by init into
 * the one container personalize_view_container, replacing what was there. Taps on a screen's
 * buttons come back to onClick, which either stores the choice in BibleSharedPreferences (server,
 * font size) or switches the locale and relaunches DetailActivity in a fresh task (language). The
 * slider listener, the stored-preference load and the confirm button all share mFontSize.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.Constant;
import sda.chinese.bible.commentary_light_version.util.LocaleHelper;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

/**
 * Implements OnClickListener so every per-screen button and the menu bar button go through
 * onClick, where the menu shell's own handling runs first via super.onClick.
 */
public class PersonalizeActivity extends MenuActivity implements View.OnClickListener{
    private BibleSharedPreferences mBibleSharedPreferences;
    private String mLocale;
    private SeekBar seekBar;
    /**
     * Slider progress chosen by the user or loaded from preferences, stored as an offset on a base
     * size of 14 rather than as the text size itself; -1 means neither has happened yet.
     */
    private int mFontSize;
    private int mOriginFontSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMenuFragmentState(108);
        // The main content must be added before initModel, because init looks up
        // personalize_view_container inside this layout.
        addMainContent(R.layout.activity_personalize);
        initOptionMenu(new boolean[]{false, true, false, false, false, false, false, false, false, false});
        isOnlySearchShow(true);
        setMenuButtonIcon(R.drawable.btn_meun);
        showLoadingView();
        initModel();
        hideLoadingView();
    }



    private void initModel() {
        // Reset to the "nothing chosen" sentinel before any screen is built; only the font
        // screen's slider and stored-preference load overwrite it.
        mFontSize =-1;
        mBibleSharedPreferences = new BibleSharedPreferences(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // The extra chooses the screen; a value with no case, including the 0 that getInt
            // gives for a missing key, inflates nothing.
            switch (bundle.getInt("SETTING_PERSONALIZE")){
                case 1080:
                    setMenuTitle(getResources().getString(R.string.setting_personalize_language_title));
                    // Both language rows share onClick, where each one changes the locale and
                    // restarts the app flow.
                    View view = init(R.layout.view_personalize_language);
                    view.findViewById(R.id.personalize_tc_fl).setOnClickListener(this);
                    view.findViewById(R.id.personalize_cn_fl).setOnClickListener(this);
                    break;
                case 1081:
                    setMenuTitle(getResources().getString(R.string.setting_personalize_font_title));
                    view = init(R.layout.view_personalize_font);
                    view.findViewById(R.id.setting_confirm_fl).setOnClickListener(this);

                    final TypeFaceTextView fontTFTV = (TypeFaceTextView)view.findViewById(R.id.personalize_font_template_tftv);
                    seekBar = (SeekBar)view.findViewById(R.id.personalize_fontadj_sb);
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        int value = 14;
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Preview only: progress 6 shows text at size 20, and nothing is saved
                            // until the confirm button is pressed.
                            fontTFTV.setTextSize(value+(progress));
                            mFontSize = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });
                    // A saved size replaces the sentinel; setProgress fires the listener whenever
                    // the value differs from the current progress, which brings the preview in
                    // line with the saved size.
                    if(mBibleSharedPreferences.containPreference("com.bible.android.storage.FONT_SIZE_KEY")){
                        mFontSize = mBibleSharedPreferences.getPreferenceIntValue("com.bible.android.storage.FONT_SIZE_KEY");
                        seekBar.setProgress(mFontSize);
                    }
                    break;
                case 1082:
                    hideMenuTopBar();
                    final List resList = new ArrayList() ;
                    // Only an exact match with the simplified-Chinese locale selects the sc
                    // images; any other default locale, including other Chinese variants, gets the
                    // tc set.
                    if(Locale.SIMPLIFIED_CHINESE.equals(Locale.getDefault())){
                        resList.addAll(Arrays.asList(new Integer[]{R.drawable.tutorial_full_sc_1, R.drawable.tutorial_full_sc_3,R.drawable.tutorial_full_sc_4, R.drawable.tutorial_full_sc_5, R
                                .drawable.tutorial_full_sc_6, R.drawable.tutorial_full_sc_7,R.drawable.tutorial_full_sc_8, R.drawable.tutorial_full_sc_9}));
                    }else{
                        resList.addAll(Arrays.asList(new Integer[]{R.drawable.tutorial_full_tc_1, R.drawable.tutorial_full_tc_3,R.drawable.tutorial_full_tc_4, R.drawable.tutorial_full_tc_5, R
                                .drawable.tutorial_full_tc_6, R.drawable.tutorial_full_tc_7,R.drawable.tutorial_full_tc_8, R.drawable.tutorial_full_tc_9}));
                    }

                    view = init(R.layout.view_tutorial);
                    ViewPager viewPager = (ViewPager)view.findViewById(R.id.tutorial_viewpager);
                    TabLayout tabLayout = (TabLayout)view.findViewById(R.id.tutorial_tablayout);
                    // Linking before the adapter is set still works because the TabLayout listens
                    // for the pager's adapter change and rebuilds its tabs then.
                    tabLayout.setupWithViewPager(viewPager);
                    // Keeps one page on each side of the current one alive.
                    viewPager.setOffscreenPageLimit(1);
                    viewPager.setAdapter(new PagerAdapter() {
                        @Override
                        public boolean isViewFromObject(View view, Object object) {
                            return view == (View) object;
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            // Each page is inflated fresh and added to the container, and the
                            // returned view itself is the page key, which is why isViewFromObject
                            // compares by identity and destroyItem removes it as a View.
                            View view = View.inflate(PersonalizeActivity.this, R.layout.view_tutorial_pager,null);
                            ImageView iv = (ImageView) view.findViewById(R.id.pager_image);

                            // The list holds drawable resource ids, so Glide loads the resource
                            // for this position; dontAnimate shows it without a transition.
                            Glide.with(PersonalizeActivity.this).load((Integer) resList.get(position)).dontAnimate().into(iv);
                            container.addView(view);
                            return view;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            container.removeView((View) object);
                        }

                        @Override
                        public int getCount() {
                            return resList.size();
                        }
                    });
                    break;
                case 1083:
                    setMenuTitle(getResources().getString(R.string.setting_server));
                    view = init(R.layout.view_personalize_server);
                    view.findViewById(R.id.personalize_china_fl).setOnClickListener(this);
                    view.findViewById(R.id.personalize_oversea_fl).setOnClickListener(this);

                    // The stored boolean is true for the overseas choice (see onClick), so false
                    // highlights the china row; the chosen row gets the highlight colour with
                    // white text and the other row white with black text.
                    if(!new BibleSharedPreferences(this).getPreferenceBooleanValue("com.bible.android.storage.SERVER_LOCATION")){
                        view.findViewById(R.id.personalize_china_fl).setBackgroundColor(getResources().getColor(R.color.search_selected_color));
                        ((TypeFaceTextView)view.findViewById(R.id.personalize_china_tftv))
                                .setTextColor(Color.WHITE);
                        view.findViewById(R.id.personalize_oversea_fl).setBackgroundColor(Color.WHITE);
                        ((TypeFaceTextView)view.findViewById(R.id.personalize_oversea_tftv)).setTextColor(Color.BLACK);
                    }else{
                        view.findViewById(R.id.personalize_oversea_fl).setBackgroundColor(getResources().getColor(R.color.search_selected_color));
                        ((TypeFaceTextView)view.findViewById(R.id.personalize_oversea_tftv))
                                .setTextColor(Color.WHITE);
                        view.findViewById(R.id.personalize_china_fl).setBackgroundColor(Color.WHITE);
                        ((TypeFaceTextView)view.findViewById(R.id.personalize_china_tftv)).setTextColor(Color.BLACK);

                    }
                    break;
                case 1084:
                    setMenuTitle(getResources().getString(R.string.setting_tnc));
                    view = init(R.layout.view_personalize_tnc);
                    TextView tftv = (TextView)view.findViewById(R.id.personalize_tnc_tftv);
                    // A hardcoded literal rather than a string resource, so this text stays the
                    // same whatever the app locale.
                    tftv.setText("Revised Standard Version of the Bible, copyright © 1946, 1952, and 1971 National Council of the Churches of Christ in the United States of America. " +
                            "Used by permission. All rights reserved worldwide.\n\n" +

                            "和合本修訂版 (RCUV)\n" +
                            "和合本修訂版經文 © 2006, 2010香港聖經公會。蒙允使用。Scripture Text of Revised Chinese Union Version © 2006, 2010 Hong Kong Bible Society.  Used by permission.\n\n" +

                            "Revision project of the Chinese Union Version (CUV) started from 1985 by the United Bible Societies. " +
                            "In 2000, Hong Kong Bible Society took up the responsibilities in providing financial and ongoing support for the revision project. " +
                            "In 2010, Old and New Testament - Revised Chinese Union Version (RCUV) was published. " +
                            "The revision principles and characteristics include: Minimal changes; Faithfulness to the original style of CUV; Conformity to current usages and " +
                            "expressions of today's Chinese language; Chinese Bible scholars from mainland China, Hong Kong, Taiwan, " +
                            "Malaysia, Singapore, Australia, and other countries participated in the revision.\n\n" +
                            "聯合聖經公會於1985年展開《和合本》修訂事工，" +
                            "2000年由香港聖經公會接任負責及統籌，《新舊約全書－和合本修訂版》於2010年出版。" +
                            "修訂原則和特點包括：盡量少改；盡量保持《和合本》原來的風格；" +
                            "符合今天中文的用法和表達習慣；參與學者來自中國內地、香港、台灣、新加坡、澳洲、馬來西亞等地，務求各地華人都能讀得明白。");
                    break;

            }
        }

    }
    /**
     * Fills personalize_view_container with the given layout and returns the inflated root so
     * callers can find that screen's child views in it.
     */
    private View init(int layoutId){
        return initView((ViewGroup) findViewById(R.id.personalize_view_container), layoutId);
    }
    private View initView(ViewGroup viewGroup, int layoutId){
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied, and addView uses default layout params.
        View view = View.inflate(this, layoutId, null);

        // Clearing first keeps exactly one screen in the container.
        viewGroup.removeAllViews();
        viewGroup.addView(view);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Built on every click but used only by the two language cases; NEW_TASK with CLEAR_TASK
        // empties the task, so no activity created under the old locale stays on the back stack.
        Intent i= new Intent(this, DetailActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        switch (v.getId()){

            case R.id.menu_bar_button:
                onBackPressed();
                break;
            case R.id.personalize_china_fl:
                // false records the china choice, matching how initModel highlights the rows; the
                // screen then closes at once.
                new BibleSharedPreferences(this).setPreferenceBooleanValue("com.bible.android.storage.SERVER_LOCATION", false);
                finish();
                break;
            case R.id.personalize_oversea_fl:
                new BibleSharedPreferences(this).setPreferenceBooleanValue("com.bible.android.storage.SERVER_LOCATION", true);
                finish();
                break;
            case R.id.personalize_cn_fl:
                // The rows are recoloured before the restart so the tap shows feedback;
                // activity-level findViewById finds the other row because the language layout is
                // the one in the container.
                v.setBackgroundColor(getResources().getColor(R.color.setting_button_clicked));
                ((TypeFaceTextView)v.findViewById(R.id.personalize_cn_tftv)).setTextColor(Color.WHITE);
                findViewById(R.id.personalize_tc_fl).setBackgroundColor(Color.WHITE);
                ((TypeFaceTextView)findViewById(R.id.personalize_tc_fl).findViewById(R.id.personalize_tc_tftv)).setTextColor(Color.BLACK);
                // Sets both the UI locale and the static default Bible content version before
                // relaunching, so the restarted screens see both.
                mLocale = "zh-rCN";
                Constant.BIBLE_CONTENT_VERSION_DEFAULT = "cn";
                LocaleHelper.setLocale(this, mLocale);
                startActivity(i);
                finish();
                break;
            case R.id.personalize_tc_fl:
                v.setBackgroundColor(getResources().getColor(R.color.setting_button_clicked));
                ((TypeFaceTextView)v.findViewById(R.id.personalize_tc_tftv)).setTextColor(Color.WHITE);
                findViewById(R.id.personalize_cn_fl).setBackgroundColor(Color.WHITE);
                ((TypeFaceTextView)findViewById(R.id.personalize_cn_fl).findViewById(R.id.personalize_cn_tftv)).setTextColor(Color.BLACK);
                mLocale = "zh-rHK";
                Constant.BIBLE_CONTENT_VERSION_DEFAULT = "tc";
                LocaleHelper.setLocale(this, mLocale);
                startActivity(i);
                finish();
                break;
            case R.id.setting_confirm_fl:
                // Confirm is ignored while mFontSize is -1, that is when the slider was never
                // moved and no size was saved, and the screen then stays open.
                if(mFontSize!=-1){
                    mBibleSharedPreferences.setPreferenceIntValue("com.bible.android.storage.FONT_SIZE_KEY", mFontSize);
                    finish();
                }
                break;
        }
    }
}
