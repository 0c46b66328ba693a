/*
 * Builds a Bible search form: a keyword box plus option rows that toggle on and off, several of
 * which open a list dialog for picking one book, a range of books, a text version or a reference
 * mode. onCreate opens the internal database, loads every book name into a list and a name-to-id
 * map, and then wires each row to onClick. Each row keeps its on/off state in its view tag, which
 * onClick flips before the per-row case runs. The chosen scope, version key and flags collect in
 * fields, and the confirm button hands them in a Bundle to SearchDetailActivity.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.Constant;
import sda.chinese.bible.commentary_light_version.storage.pojo.BibleVersion;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.view.BibleDialog;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

public class SearchActivity extends MenuActivity implements View.OnClickListener {

    private static final int SWITCH = 0x1f41;

    /**
     * Opened in initModel and read there once to load the book list.
     */
    private InternalDatabase mInternalDatabase;

    /**
     * Shared by every list dialog and replaced each time one opens; the item listeners read this
     * field, so they resolve positions against whichever adapter was assigned last.
     */
    private ArrayAdapter mArrayAdapter;
    /**
     * Localized book names in the order getAllBook returns them; the begin and end dialogs pick
     * names from it by position.
     */
    private List<String> mBookArray;
    /**
     * Maps a localized name shown in a dialog back to its book id; if two books had the same name,
     * the later put would keep only the second id.
     */
    private Map<String, Integer> mNameIdMap;

    private EditText mSearchInputView;

    /**
     * Book ids bounding a range search; doSearch leaves out any of these three values that is 0.
     */
    private int mBegin;
    private int mEnd;
    /**
     * Id of a single chosen book, with 0 meaning no single book is chosen.
     */
    private int mSelected;

    /**
     * Mirrors the tag of the magazine row.
     */
    private boolean mMagazine;
    /**
     * Set only through the reference dialog: false after its reset entry, true after its remark
     * entry.
     */
    private boolean mReference;

    /**
     * Key of the chosen BibleVersion; null until a version is picked, and both the confirm colour
     * and the search require it to be non-empty.
     */
    private String mLocale;

    /**
     * Shows the loading view around initModel, so loading the book list and building the rows
     * happen between show and hide.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMenuFragmentState(109);
        addMainContent(R.layout.activity_search);

        hideMenuMoreButton();
        setMenuButtonIcon(R.drawable.btn_meun);
        setMenuTitle(getString(R.string.searching_page_title));

        showLoadingView();
        initModel();
        hideLoadingView();
    }

    /**
     * Fills the book list and name map before init runs, because the dialogs opened from init's
     * rows read both.
     */
    private void initModel() {
        mInternalDatabase = new InternalDatabase(this).open();
        List<Book> books = mInternalDatabase.mBibleBookCP.getAllBook();

        mNameIdMap = new HashMap<>();
        mBookArray = new ArrayList<>();

        // One list entry and one map entry per book, both keyed by the name for the current
        // default locale.
        for (Book book : books) {
            mNameIdMap.put(book.getName(Locale.getDefault()), book.getId());
            mBookArray.add(book.getName(Locale.getDefault()));
        }
        // Start with no single book, begin 0 (left out of the search) and end 66, which also sets
        // how many names the first begin dialog offers.
        mSelected = 0;
        mBegin = 0;
        mEnd = 66;

        mReference = false;

        init();
    }

    /**
     * Sets up every option row: click listener, Boolean tag, title and hint text; it ends by
     * switching the keyword row on.
     */
    private void init() {
        mSearchInputView = (EditText) findViewById(R.id.search_verse_et);
        mSearchInputView.clearFocus();
        // Keeps the soft keyboard hidden on entry even though the layout holds an EditText.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mSearchInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The confirm colour depends on whether the text is empty, so it is recomputed
                // after every edit.
                setConfirmButtonActive();
            }
        });
        findViewById(R.id.search_verse).setOnClickListener(this);
        findViewById(R.id.search_all_verse).setOnClickListener(this);
        findViewById(R.id.search_single_verse).setOnClickListener(this);
        findViewById(R.id.search_begin_verse).setOnClickListener(this);
        findViewById(R.id.search_end_verse).setOnClickListener(this);

        findViewById(R.id.search_version).setOnClickListener(this);
        findViewById(R.id.search_other_resource).setOnClickListener(this);

        findViewById(R.id.search_other).setOnClickListener(this);

        findViewById(R.id.setting_confirm_fl).setOnClickListener(this);

        // Each option row keeps its on/off state as a Boolean tag.
        findViewById(R.id.search_verse).setTag(false);
        findViewById(R.id.search_all_verse).setTag(false);
        findViewById(R.id.search_single_verse).setTag(false);
        findViewById(R.id.search_begin_verse).setTag(false);
        findViewById(R.id.search_end_verse).setTag(false);
        findViewById(R.id.search_version).setTag(false);
        findViewById(R.id.search_other_resource).setTag(false);
        findViewById(R.id.search_other).setTag(false);

        // The keyword, all-books and magazine rows are plain toggles without a dialog, so their
        // hint text and arrow icon are hidden.
        findViewById(R.id.search_verse).findViewById(R.id.search_hint_tftv).
                setVisibility(View.GONE);
        findViewById(R.id.search_verse).findViewById(R.id.search_more_iv).
                setVisibility(View.GONE);

        findViewById(R.id.search_all_verse).findViewById(R.id.search_hint_tftv).
                setVisibility(View.GONE);
        findViewById(R.id.search_all_verse).findViewById(R.id.search_more_iv).
                setVisibility(View.GONE);

        findViewById(R.id.search_other).findViewById(R.id.search_hint_tftv).
                setVisibility(View.GONE);
        findViewById(R.id.search_other).findViewById(R.id.search_more_iv).
                setVisibility(View.GONE);

        ((TypeFaceTextView)
                findViewById(R.id.search_verse).findViewById(R.id.search_title_tftv)).
                setText(getString(R.string.searching_bible_title));
        ((TypeFaceTextView)
                findViewById(R.id.search_all_verse).findViewById(R.id.search_title_tftv)).
                setText(getString(R.string.searching_bible_all_title));
        ((TypeFaceTextView)
                findViewById(R.id.search_single_verse).findViewById(R.id.search_title_tftv)).
                setText(getString(R.string.searching_bible_single_title));
        ((TypeFaceTextView)
                findViewById(R.id.search_begin_verse).findViewById(R.id.search_title_tftv)).
                setText(getString(R.string.searching_bible_begin_title));
        ((TypeFaceTextView)
                findViewById(R.id.search_end_verse).findViewById(R.id.search_title_tftv)).
                setText(getString(R.string.searching_bible_end_title));

        ((TypeFaceTextView)
                findViewById(R.id.search_version).findViewById(R.id.search_title_tftv)).
                setText(getString(R.string.searching_bible_version_title));

        ((TypeFaceTextView)
                findViewById(R.id.search_other_resource).findViewById(R.id.search_title_tftv)).
                setText(getString(R.string.searching_bible_other_title));

        ((TypeFaceTextView)
                findViewById(R.id.search_other).findViewById(R.id.search_title_tftv)).
                setText(getString(R.string.searching_magazine_title));

        ((TypeFaceTextView)
                findViewById(R.id.search_version).findViewById(R.id.search_hint_tftv)).
                setText(getString(R.string.searching_bible_version_text));
        ((TypeFaceTextView)
                findViewById(R.id.search_other_resource).findViewById(R.id.search_hint_tftv)).
                setText(getString(R.string.searching_bible_other_text));

        // Runs onClick for the keyword row: its tag is false, so it is switched on and
        // highlighted, and its case does nothing more.
        findViewById(R.id.search_verse).performClick();
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The toggle happens before the switch, so in every case below a tag of true means the row
        // has just been switched on.
        super.onClick(v);
        if ((null != v) && (null != v.getTag())) {
            if ((boolean) v.getTag()) {
                switchOff(v);
            } else {
                switchOn(v);
            }
        }

        // A dialog is built on every click, but only the cases that fill its list call show.
        final BibleDialog mBibleDialog = new BibleDialog(this);
        mBibleDialog.setContentView(R.layout.view_spinner_dialog);
        ListView mListView = (ListView) mBibleDialog.findViewById(R.id.dropdownlistview);

        switch (v.getId()) {

            case R.id.menu_bar_button:
                this.onBackPressed();
                break;

            case R.id.search_verse:
                break;

            // Choosing all books switches the other three scope rows off; only when this row ends
            // up on does it reset the range to 1..66 and clear mSelected, while switching it off
            // leaves the values as they were.
            case R.id.search_all_verse:
                switchOff(findViewById(R.id.search_single_verse));
                switchOff(findViewById(R.id.search_begin_verse));
                switchOff(findViewById(R.id.search_end_verse));

                if ((boolean) v.getTag()) {
                    mBegin = 1;
                    mEnd = 66;
                    mSelected = 0;
                }

                setConfirmButtonActive();

                break;

            case R.id.search_single_verse:
                // When switched on, the other scope rows are switched off and the begin and end
                // hints reset; when switched off, only mSelected is cleared and no dialog opens.
                if ((boolean) v.getTag()) {
                    switchOff(findViewById(R.id.search_all_verse));
                    switchOff(findViewById(R.id.search_begin_verse));
                    switchOff(findViewById(R.id.search_end_verse));

                    ((TypeFaceTextView) findViewById(R.id.search_begin_verse).
                            findViewById(R.id.search_hint_tftv)).
                            setText(getString(R.string.searching_bible_text));
                    ((TypeFaceTextView) findViewById(R.id.search_end_verse).
                            findViewById(R.id.search_hint_tftv)).
                            setText(getString(R.string.searching_bible_text));
                } else {
                    mSelected = 0;
                    break;
                }
                // The single-book dialog always lists every loaded name.
                mArrayAdapter = new ArrayAdapter
                        (this,
                                R.layout.view_simple_list,
                                mBookArray.toArray(new String[0]));
                mArrayAdapter.
                        setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                mListView.setAdapter(mArrayAdapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        String item = (String) mArrayAdapter.getItem(position);
                        // The id comes from the name map; mBegin and mEnd go back to 0 and 66, so
                        // a later begin or end dialog offers the full list again.
                        mSelected = mNameIdMap.get(item);
                        ((TypeFaceTextView) v.findViewById(R.id.search_hint_tftv)).setText(item);
                        mBegin = 0;
                        mEnd = 66;
                        setConfirmButtonActive();
                        hideDecorView();
                        mBibleDialog.dismiss();
                    }
                });
                mBibleDialog.show();
                break;

            case R.id.search_begin_verse:
                // The begin row switches off the all-books and single-book rows but leaves the end
                // row alone, so begin and end combine into one range.
                if ((boolean) v.getTag()) {
                    switchOff(findViewById(R.id.search_all_verse));
                    switchOff(findViewById(R.id.search_single_verse));

                    ((TypeFaceTextView) findViewById(R.id.search_single_verse).
                            findViewById(R.id.search_hint_tftv)).
                            setText(getString(R.string.searching_bible_text));
                } else {
                    break;
                }
                // Offers names at positions 0 to mEnd - 1, so mEnd 66 lists 66 names and mEnd 40
                // lists the first 40; mBookArray must hold at least mEnd names.
                List<String> mTempBookArray = new ArrayList();
                for (int i = 0; i < mEnd; i++) {
                    mTempBookArray.add(mBookArray.get(i));
                }
                mArrayAdapter = new ArrayAdapter(this,
                        R.layout.view_simple_list, mTempBookArray.toArray(new String[0]));
                mArrayAdapter.
                        setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                mListView.setAdapter(mArrayAdapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        String item = (String) mArrayAdapter.getItem(position);
                        // Storing a begin id clears mSelected so no single book is sent with the
                        // range; the next end dialog starts its list from this book.
                        mBegin = mNameIdMap.get(item);
                        mSelected = 0;
                        ((TypeFaceTextView) v.findViewById(R.id.search_hint_tftv)).setText(item);
                        setConfirmButtonActive();
                        hideDecorView();
                        mBibleDialog.dismiss();
                    }
                });
                mBibleDialog.show();
                break;

            case R.id.search_end_verse:
                // The end row uses the same pairing as the begin row: all-books and single-book go
                // off, begin stays.
                if ((boolean) v.getTag()) {
                    switchOff(findViewById(R.id.search_all_verse));
                    switchOff(findViewById(R.id.search_single_verse));

                    ((TypeFaceTextView) findViewById(R.id.search_single_verse).
                            findViewById(R.id.search_hint_tftv)).
                            setText(getString(R.string.searching_bible_text));
                } else {
                    break;
                }
                mTempBookArray = new ArrayList();
                // Offers the begin book (id mBegin, position mBegin - 1) to position 65, which
                // needs mBookArray to hold at least 66 names. With mBegin = 0 all 66 show; with
                // mBegin = 10, 57 names from position 9.
                for (int i = Math.max(mBegin - 1, 0); i < 66; i++) {
                    mTempBookArray.add(mBookArray.get(i));
                }
                mArrayAdapter = new ArrayAdapter(this,
                        R.layout.view_simple_list, mTempBookArray.toArray(new String[0]));
                mArrayAdapter.
                        setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                mListView.setAdapter(mArrayAdapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        String item = (String) mArrayAdapter.getItem(position);
                        // The chosen end id caps the next begin list, which will then show only
                        // positions below it.
                        mEnd = mNameIdMap.get(item);
                        ((TypeFaceTextView) v.findViewById(R.id.search_hint_tftv)).setText(item);
                        mSelected = 0;
                        setConfirmButtonActive();
                        hideDecorView();
                        mBibleDialog.dismiss();
                    }
                });
                mBibleDialog.show();
                break;

            case R.id.search_version:
                // The version dialog opens only when the row is switched on; switching it off
                // keeps the current mLocale.
                if ((boolean) v.getTag()) {
                    List<String> mTempVersionArray = new ArrayList();
                    List<BibleVersion> mTempBibleVersionArray = new ArrayList<>();
                    // Checks whether the current default version key belongs to the CN list; that
                    // picks the CN or TC list, and the EN list is appended in both cases.
                    boolean isCN = false;
                    for (BibleVersion mBibleVersion : Constant.BIBLE_CONTENT_VERSION_CN) {
                        if (mBibleVersion.getKey().equals(Constant.BIBLE_CONTENT_VERSION_DEFAULT)) {
                            isCN = true;
                        }
                    }
                    if (isCN) {
                        mTempBibleVersionArray.addAll(Constant.BIBLE_CONTENT_VERSION_CN);
                        mTempBibleVersionArray.addAll(Constant.BIBLE_CONTENT_VERSION_EN);
                    } else {
                        mTempBibleVersionArray.addAll(Constant.BIBLE_CONTENT_VERSION_TC);
                        mTempBibleVersionArray.addAll(Constant.BIBLE_CONTENT_VERSION_EN);
                    }
                    for (BibleVersion mBibleVersion : mTempBibleVersionArray) {
                        mTempVersionArray.add(mBibleVersion.getValue());
                    }
                    mArrayAdapter = new ArrayAdapter(this,
                            R.layout.view_simple_list, mTempVersionArray.toArray(new String[0]));
                    mArrayAdapter.
                            setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    mListView.setAdapter(mArrayAdapter);
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                            String item = (String) mArrayAdapter.getItem(position);
                            // Reverse lookup from display value to key; if two versions had the
                            // same value, the last match in the list would win.
                            for (BibleVersion mBibleVersion : mTempBibleVersionArray) {
                                if (mBibleVersion.getValue().equals(item)) {
                                    mLocale = mBibleVersion.getKey();
                                }
                            }
                            ((TypeFaceTextView) v.findViewById(R.id.search_hint_tftv)).setText(item);
                            Log.i("mLocale", item);
                            Log.i("mLocale", mLocale);
                            // Detects whether the chosen key is one of the English versions.
                            boolean isEn = false;
                            for (BibleVersion mBibleEn : Constant.BIBLE_CONTENT_VERSION_EN) {
                                if (mBibleEn.getKey().equals(mLocale)) {
                                    isEn = true;
                                }
                            }

                            // For an English pick, the primary locale preference takes the current
                            // default, the English key is stored as the second locale and the
                            // English flag is set; the static default is not changed.
                            if (isEn) {
                                new BibleSharedPreferences(itemView.getContext()).setPreferenceStringValue(
                                        "com.bible.android.storage.BIBLE_LOCALE", Constant.BIBLE_CONTENT_VERSION_DEFAULT);
                                new BibleSharedPreferences(itemView.getContext()).setPreferenceStringValue(
                                        "com.bible.android.storage.BIBLE_SECOND_LOCALE", mLocale);
                                new BibleSharedPreferences(itemView.getContext()).setPreferenceBooleanValue(
                                        "com.bible.android.storage.BIBLE_LOCALE_EN", true);
                            } else {
                                // A non-English pick overwrites the static default, so the next
                                // time the version dialog opens, isCN is computed from this key.
                                Constant.BIBLE_CONTENT_VERSION_DEFAULT = mLocale;
                                new BibleSharedPreferences(itemView.getContext()).setPreferenceStringValue(
                                        "com.bible.android.storage.BIBLE_LOCALE", mLocale);
                                new BibleSharedPreferences(itemView.getContext()).setPreferenceBooleanValue(
                                        "com.bible.android.storage.BIBLE_LOCALE_EN", false);
                            }
                            setConfirmButtonActive();
                            hideDecorView();
                            mBibleDialog.dismiss();
                        }
                    });
                    mBibleDialog.show();
                }

                break;

            case R.id.search_other_resource:
                // Two entries: position 0 resets the flag and restores the default hint, and
                // position 1 turns reference search on.
                if ((boolean) v.getTag()) {
                    List<String> mTempReferenceArray = new ArrayList();
                    mTempReferenceArray.add(getString(R.string.option_reset));
                    mTempReferenceArray.add(getString(R.string.searching_remark));
                    mArrayAdapter = new ArrayAdapter(this,
                            R.layout.view_simple_list, mTempReferenceArray.toArray(new String[0]));
                    mArrayAdapter.
                            setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    mListView.setAdapter(mArrayAdapter);
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                            if(position == 0) {
                                mReference = false;
                                ((TypeFaceTextView) v.findViewById(R.id.search_hint_tftv)).setText(getString(R.string.searching_bible_other_text));
                            } else {
                                mReference = true;
                                ((TypeFaceTextView) v.findViewById(R.id.search_hint_tftv)).setText(getString(R.string.searching_remark));
                            }
                            setConfirmButtonActive();
                            hideDecorView();
                            mBibleDialog.dismiss();
                        }
                    });
                    mBibleDialog.show();
                }
                break;

            case R.id.search_other:
                if ((boolean) v.getTag()) {
                    // Turning the magazine row on hides the verse options container, and turning
                    // it off shows them again.
                    findViewById(R.id.search_verse_container).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.search_verse_container).setVisibility(View.VISIBLE);
                }
                // Read after the toggle, so the flag holds the row's new state.
                mMagazine = (boolean) v.getTag();
                setConfirmButtonActive();
                break;

            case R.id.setting_confirm_fl:
                // Confirm does nothing until a version has been chosen; doSearch also returns
                // early on empty text.
                if (mLocale != null && !mLocale.isEmpty()) {
                    doSearch();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Colours the confirm button using the same two conditions the search enforces; the colour
     * alone does not block clicks.
     */
    private void setConfirmButtonActive() {
        if ((mLocale == null) || (mLocale.isEmpty()) || (mSearchInputView.getText().toString().isEmpty())) {
            findViewById(R.id.setting_confirm_fl).setBackgroundColor(getResources().getColor(R.color.vector_button_unclicked));
        } else {
            findViewById(R.id.setting_confirm_fl).setBackgroundColor(getResources().getColor(R.color.vector_button_clicked));
        }
    }

    /**
     * Sends the form state to SearchDetailActivity; the intent starts only when the keyword text
     * is non-empty.
     */
    private void doSearch() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(SearchActivity.this, SearchDetailActivity.class);
        if ((mSearchInputView.getText() == null) || (mSearchInputView.getText().toString().isEmpty())) {
            return;
        }
        bundle.putString("search_input", mSearchInputView.getText().toString());
        // Zero values are left out, so the receiver sees missing keys. For example, with the
        // all-books row on, the bundle holds search_begin 1 and search_end 66 and has no
        // search_selected.
        if (mBegin != 0) {
            bundle.putInt("search_begin", mBegin);
        }
        if (mEnd != 0) {
            bundle.putInt("search_end", mEnd);
        }
        if (mSelected != 0) {
            bundle.putInt("search_selected", mSelected);
        }

        // The two flags and the locale key are always sent, whatever scope rows are on.
        bundle.putBoolean("search_withreference", mReference);
        bundle.putBoolean("search_magazine", mMagazine);
        bundle.putString("search_locale", mLocale);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Restores the white look and stores false in the tag, which onClick reads as the off state;
     * it can be called on a row that is already off.
     */
    private void switchOff(View v) {
        v.findViewById(R.id.search_container_ll).setBackgroundColor(Color.WHITE);
        ((TypeFaceTextView) v.findViewById(R.id.search_title_tftv)).setTextColor(Color.BLACK);
        ((TypeFaceTextView) v.findViewById(R.id.search_hint_tftv)).setTextColor(getResources().getColor(R.color.pale_gray_text));
        v.setTag(false);
    }

    /**
     * Highlights the row and stores true in the tag, so the next click on it calls switchOff.
     */
    private void switchOn(View v) {
        v.findViewById(R.id.search_container_ll).setBackgroundColor(getResources().getColor(R.color.search_selected_color));
        ((TypeFaceTextView) v.findViewById(R.id.search_title_tftv)).setTextColor(Color.WHITE);
        ((TypeFaceTextView) v.findViewById(R.id.search_hint_tftv)).setTextColor(Color.WHITE);
        v.setTag(true);
    }
}
