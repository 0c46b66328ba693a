/*
 * Shows one book as three linked lists: a horizontal chapter picker, a horizontal verse-number
 * picker and a vertical list of verse text. setBook builds the per-chapter index lists through
 * initMapModel, and onCreateView wires the adapters and scroll listeners so that moving one list
 * repositions the others. Shared fields such as mChapterPosition, verseList,
 * mVersePickerCurrentPosition and the scroll flags carry the current place from one listener to
 * the next. Tapped verses collect in two maps keyed by verse id, which the share methods turn into
 * text. A double tap loads chain references and dictionary entries in the background, and
 * overscrolling past the end of the text moves to the next chapter.
 */
package sda.chinese.bible.commentary_light_version.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollState;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.activity.BookActivity;
import sda.chinese.bible.commentary_light_version.activity.MenuActivity;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.entity.verses.ChainReference;
import sda.chinese.bible.commentary_light_version.entity.verses.Verse;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.view.BaseCoverRecyclerAdapter;
import sda.chinese.bible.commentary_light_version.view.BibleVerseContentRecyclerAdapter;
import sda.chinese.bible.commentary_light_version.view.BibleVerseRecyclerAdapter;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

public class BibleVerseFragment extends Fragment {

    /**
     * Horizontal layout manager of the verse picker; the overscroll handler resets it to position
     * 0 when it advances to the next chapter.
     */
    private LinearLayoutManager verseLLM;

    /**
     * Zero-based index of the current chapter. It is used directly as the key into
     * chapterVerseMap, and plus one as the key into chapterVerseIndexMap.
     */
    private int mChapterPosition;
    /**
     * Set by the overscroll state listener when a drag at the end side turns into a bounce back,
     * and cleared on idle or once the update listener has acted on it; together the two listeners
     * gate the move to the next chapter.
     */
    private boolean isOverScrollBounceBack = false;

    private List<Book> mFullBookList;
    /**
     * Selected verses keyed by verse id. Single taps and selectAllVerse fill it, single-tap-off
     * and unselectAllVerse empty it, and getShareContent and getSelectedVerseList read it.
     */
    private HashMap<Integer, Verse> mShareVerseContent;
    /**
     * Uses the same keys as mShareVerseContent but holds the verse text joined with its
     * commentary, built at the moment of selection.
     */
    private HashMap<Integer, String> mShareVerseContentCommentary;

    /**
     * onViewCreated reads these three flags from preferences and setVerseContentFlag overwrites
     * them; isEN adds English text to shared content, and the other two are handed to the chain
     * and dictionary dialog.
     */
    private boolean isEN = false;
    private boolean isChainReference = false;
    private boolean isDictionary = false;
    private int themeRes;
    private ViewGroup mBackgroundViewGroup;
    TypeFaceTextView mChapterTitleView;
    TypeFaceTextView mVerseTitleView;

    /**
     * chapterList holds the numbers 1 to the chapter count; verseList holds 1 to the verse count
     * of the current chapter and is the list handed to the verse picker.
     */
    private List<Integer> chapterList;
    private List<Integer> verseList;
    /**
     * Keyed by one-based chapter number, each value lists the one-based verse numbers of that
     * chapter; a chapter at index 0 with 3 verses gives key 1 mapped to [1, 2, 3].
     */
    private Map<Integer, List<Integer>> chapterVerseIndexMap;

    LinearLayoutManager verseContentLLM;

    private Book mBook;
    private RecyclerView chapterRV;
    RecyclerView verseRV;
    BibleVerseRecyclerAdapter chapterRA;
    BibleVerseContentRecyclerAdapter verseContentRA;
    BibleVerseRecyclerAdapter verseRA;
    /**
     * Last index of the verse picker, used to work out how far to scroll when a verse number is
     * clicked.
     */
    int mVersePickerCurrentPosition;

    private int mTextSize;

    /**
     * Verses of the book keyed by zero-based chapter index, taken from the book or left empty.
     */
    private Map<Integer, List<Verse>> chapterVerseMap;

    /**
     * True while the user drags the verse text, so verse picker scrolls then do not push the text
     * list back and forth.
     */
    boolean isContentVerticallyScrolling = false;

    /**
     * Set when a verse number is clicked so the text list ignores its next onScrolled; cleared
     * there or when the verse picker goes idle.
     */
    boolean isPickerClicked = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each flag is true only when the stored int equals the constant compared here.
        // onViewCreated runs after onCreateView returns, so the adapter flags set in onCreateView
        // come from the activity's switch states instead.
        isEN = new BibleSharedPreferences(view.getContext()).getPreferenceIntValue("com.bible.android.storage.MENU_TRANSLATE_KEY") == 114;
        isChainReference = new BibleSharedPreferences(view.getContext()).getPreferenceIntValue("com.bible.android.storage.MENU_RELEVANCE_KEY") == 111;
        isDictionary = new BibleSharedPreferences(view.getContext()).getPreferenceIntValue("com.bible.android.storage.MENU_DICTIONARY_KEY") == 112;
    }

    /**
     * Rebuilds the chapter and verse index lists and replaces both share maps, so any selection is
     * dropped when a new book is set. Chain references are numbered in order across a whole
     * chapter: sequenceNum restarts at 1 for each chapter, so if verse 1 has two references and
     * verse 2 has one, they get 1, 2 and 3.
     */
    private void initMapModel() {
        chapterList = new ArrayList<>();
        verseList = new ArrayList<>();
        mShareVerseContent = new HashMap<>();
        mShareVerseContentCommentary = new HashMap<>();

        if (mBook != null) {
            if (mBook.getChapterVerseMap() != null) {
                chapterVerseMap = mBook.getChapterVerseMap();
            } else {
                chapterVerseMap = new HashMap<>();
            }
        } else {
            chapterVerseMap = new HashMap<>();
        }
        chapterVerseIndexMap = new HashMap<>();
        if (chapterVerseMap != null) {
            // i is the one-based chapter number while chapterVerseMap is zero-based, hence the i -
            // 1 lookups; a chapter missing from the map still gets an entry with an empty list.
            for (int i = 1; i <= mBook.getChapterNum(); i++) {
                chapterList.add(i);

                List<Integer> integerList = new ArrayList<>();
                int sequenceNum = 1;
                if (chapterVerseMap.get(i - 1) != null) {
                    for (int j = 1; j <= chapterVerseMap.get(i - 1).size(); j++) {
                        integerList.add(j);

                        if (chapterVerseMap.get(i - 1).get(j - 1).getChainReferenceList() != null) {
                            for (ChainReference chainReference : chapterVerseMap.get(i - 1).get(j - 1).getChainReferenceList()) {
                                chainReference.setSequenceNum(sequenceNum++);
                            }
                        }

                    }
                }

                chapterVerseIndexMap.put(i, integerList);
            }
            // Converts the zero-based current chapter to the one-based key to pick the current
            // verse number list.
            verseList = chapterVerseIndexMap.get(mChapterPosition + 1);
        }
    }

    public int getChapterPosition() {
        return mChapterPosition;
    }

    boolean isVersePositionExplicit;
    boolean isVerseContentPositionExplicit;

    /**
     * Moves both pickers and the text list to a zero-based chapter and verse. The chapter picker
     * is scrolled relatively: back by the old index times the item width, then forward by the new
     * one. With an item 100 px wide, going from chapter 3 to chapter 7 scrolls -300 then +700, a
     * net 400. mChapterPosition is only assigned at the end because the first scroll needs the old
     * value.
     */
    public void setChapterPosition(int chapterPositionOfBook, int versePositionOfBook) {
        // scroll chapter's recyclerView
        if (chapterRA != null && chapterRV != null) {

            chapterRV.scrollBy(-mChapterPosition * ((BitmapDrawable) getResources().getDrawable(R.drawable.btn_note_s1)).getBitmap().getWidth(), 0);
            chapterRV.scrollBy(chapterPositionOfBook * ((BitmapDrawable) getResources().getDrawable(R.drawable.btn_note_s1)).getBitmap().getWidth(), 0);

            chapterRA.setNewPosition(chapterPositionOfBook);

            if (verseRA != null && verseContentRA != null && chapterVerseIndexMap != null && chapterVerseMap != null) {
                // Both flags start false so the text list's onScrolled, fired later by the scroll
                // below, does not overwrite the requested verse; once isVersePositionExplicit is
                // set true at the end, the first such event only arms
                // isVerseContentPositionExplicit and later events update the adapters again.
                isVersePositionExplicit = false;
                isVerseContentPositionExplicit = false;
                verseContentRA.setPosition(versePositionOfBook);

                if (verseRV != null) {
                    // Scrolls the verse picker back to its start by the current picker index times
                    // the item width before it receives the new chapter's list.
                    verseRV.scrollBy(-verseRA.getPosition() * ((BitmapDrawable) getResources().getDrawable(R.drawable.btn_note_s1)).getBitmap().getWidth(), 0);
                }
                verseRA.setNewPosition(versePositionOfBook);
                verseRA.setRawPosition(versePositionOfBook);
                // Reads the chapter back through chapterRA.getPosition(), which setNewPosition has
                // just been given, to choose the verse numbers and verses to show.
                verseList = chapterVerseIndexMap.get(chapterRA.getPosition() + 1);
                verseRA.setChapterList(verseList, themeRes);
                verseContentRA.setVerseList(chapterVerseMap.get(chapterRA.getPosition()));
                // A verse index of 0 skips the extra text and picker scrolling below.
                if (versePositionOfBook != 0 && verseRV != null) {
                    verseContentLLM.scrollToPositionWithOffset(versePositionOfBook, 0);
                    verseContentRA.setPositionMoved(versePositionOfBook);
                    verseRV.scrollBy(versePositionOfBook * ((BitmapDrawable) getResources().getDrawable(R.drawable.btn_note_s1)).getBitmap().getWidth(), 0);

                }
            }
        }
        // Stored even when the views do not exist yet, so onCreateView later builds the lists for
        // this chapter.
        isVersePositionExplicit = true;
        mChapterPosition = chapterPositionOfBook;
    }

    /**
     * Hands the verses of the chapter the picker adapter reports back to the text adapter, so it
     * shows fresh content without any scrolling.
     */
    public void notifyChapterContent() {
        if (verseContentRA != null) {
            verseContentRA.setVerseList(chapterVerseMap.get(chapterRA.getPosition()));
        }
    }

    /**
     * Kept so onCreateView can pass it to a newly built text adapter; an existing adapter gets it
     * at once.
     */
    public void setContentRATextSize(int size) {
        mTextSize = size;
        if (verseContentRA != null) {
            verseContentRA.setTextSize(size);
        }
    }


    /**
     * Passed along each time a list is handed to the chapter or verse picker adapter.
     */
    public void setThemeRes(int res) {
        themeRes = res;
    }

    /**
     * Stores three flags and forwards all five to the text adapter. Remark, chain, dictionary and
     * dot are enabled only when the BIBLE_LOCALE preference is "tc" or "cn", while the English
     * flag passes through unchanged; with any other locale value, isRemark true still reaches the
     * adapter as false.
     */
    public void setVerseContentFlag(boolean isRemark, boolean isChainReference, boolean isDictionary, boolean isDot, boolean isEN) {
        this.isEN = isEN;
        this.isChainReference = isChainReference;
        this.isDictionary = isDictionary;

        boolean isChinese = false;

        isChinese = "tc".equals(new BibleSharedPreferences(getContext()).getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE")) ||
                "cn".equals(new BibleSharedPreferences(getContext()).getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE"));
        if (verseContentRA != null)
            verseContentRA.setFlag(isRemark && isChinese, isChainReference && isChinese, isDictionary && isChinese, isDot && isChinese, isEN);
    }

    /**
     * Used to resolve book names from linked commentary taps and handed to the chain and
     * dictionary dialog.
     */
    public void setFullBookList(List<Book> list) {
        mFullBookList = list;
    }



    /**
     * Before onCreateView all adapters are null and only the model is rebuilt, since onCreateView
     * calls initMapModel itself. Afterwards only the chapter adapter receives a new list; the
     * other two adapters are only notified.
     */
    public void setBook(Book book) {
        mBook = book;
        initMapModel();
        if (chapterRA != null) {
            if (chapterList != null)
                chapterRA.setChapterList(chapterList, themeRes);
            chapterRA.notifyDataSetChanged();
        }
        if (verseRA != null) {
            verseRA.notifyDataSetChanged();
        }
        if (verseContentRA != null) {
            verseContentRA.notifyDataSetChanged();
        }
    }

    /**
     * Adds every verse of the current chapter to both share maps. The commentary is HTML converted
     * to plain text with Html.fromHtml, and a null or empty commentary becomes "". Unlike a single
     * tap, no title precedes the commentary. The adapter gets the count plus one, so a chapter of
     * 5 verses calls selectAllVerses(6).
     */
    public void selectAllVerse() {
        String commentary;
        int sequence = 0;
        // A chapter without verse rows has nothing to select.
        if (chapterVerseMap.get(mChapterPosition) == null) return;
        for (Verse verse : chapterVerseMap.get(mChapterPosition)) {
            mShareVerseContent.put(verse.getId(), verse);
            commentary = verse.getCommentary(Locale.getDefault()) != null && !verse.getCommentary(Locale.getDefault()).isEmpty() ? Html.fromHtml(verse.getCommentary(Locale.getDefault())).toString() : "";
            mShareVerseContentCommentary.put(verse.getId(), verse.getContent(Locale.getDefault()) + System.getProperty("line.separator") + commentary);
            sequence++;
        }
        verseContentRA.selectAllVerses(sequence + 1);
    }

    /**
     * Removes only the current chapter's verse ids, so selections made in other chapters stay in
     * both maps. Like selectAllVerse, it passes the verse count plus one to the adapter.
     */
    public void unselectAllVerse() {
        int sequence = 0;
        if (chapterVerseMap.get(mChapterPosition) == null) return;
        for (Verse verse : chapterVerseMap.get(mChapterPosition)) {
            if (mShareVerseContent.containsKey(verse.getId())) {
                mShareVerseContent.remove(verse.getId());
                mShareVerseContentCommentary.remove(verse.getId());
            }
            sequence++;
        }
        verseContentRA.unselectAllVerses(sequence + 1);
    }

    /**
     * Returns the selected verse ids in HashMap order, or an empty list when nothing is selected.
     */
    public List<Integer> getSelectedVerseList() {
        List<Integer> list = new ArrayList<>();
        if (mShareVerseContent != null && mShareVerseContent.keySet() != null) {
            for (int verseId : mShareVerseContent.keySet()) {
                list.add(verseId);
            }
        }
        return list;
    }

    /**
     * Builds a header of the book name followed by chapter:verse pairs, then one line of text per
     * verse, with the English text on its own line when isEN is set. Entries are sorted by
     * ascending id. For ids 1003 and 1001 in chapter index 0, with verse numbers 3 and 1, the
     * header is the name followed by "1:1,1:3", with no space after the name.
     */
    public String getShareContent() {
        StringBuilder builder = new StringBuilder(mBook.getName(Locale.getDefault()));
        String string = "";
        if (mShareVerseContent != null) {
            List<Map.Entry<Integer, Verse>> list = new LinkedList<>(mShareVerseContent.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<Integer, Verse>>() {
                @Override
                public int compare(Map.Entry<Integer, Verse> v1,
                                   Map.Entry<Integer, Verse> v2) {
                    return (v1.getKey() - v2.getKey());
                }
            });

            for (Map.Entry<Integer, Verse> verse : list) {
                int vId = verse.getKey();
                // Each verse number is looked up in the chapter that holds its id.
                int vChapter = getChapterFromId(vId);
                builder.append((vChapter + 1) + ":" + getVerseNumFromId(vId, vChapter) + ",");
                string += mShareVerseContent.get(vId).getContent(Locale.getDefault()) +
                        (isEN ? System.getProperty("line.separator") + mShareVerseContent.get(vId).getContentEn() : "")
                        + System.getProperty("line.separator");
            }
            // Drops the trailing comma of the last pair; with no selection the string stays empty
            // and the method returns "" regardless.
            builder.delete(builder.length() - 1, builder.length());
        }

        if (string.isEmpty()) {
            return "";
        } else {
            return builder + System.getProperty("line.separator") + string;
        }
    }

    public String getShareContentCommentary() {
        String string = "";
        StringBuilder builder = new StringBuilder(mBook.getName(Locale.getDefault()));
        if (mShareVerseContentCommentary != null) {
            // This walks the HashMap in its own order, keeps the trailing comma, and joins the
            // header to the text with no line break; with no selection it returns "".
            for (int vId : mShareVerseContentCommentary.keySet()) {
                builder.append((mChapterPosition + 1) + ":" + getVerseNumFromId(vId, mChapterPosition) + ",");
                string += mShareVerseContentCommentary.get(vId) + System.getProperty("line.separator");
            }
        }
        return string.isEmpty() ? "" : builder + string;
    }

    public void setNightMode() {
        if (new BibleSharedPreferences(getContext()).containPreference("com.bible.android.storage.NIGHT_MODE")) {

            boolean isNightOn = new BibleSharedPreferences(getContext()).getPreferenceBooleanValue("com.bible.android.storage.NIGHT_MODE");
            if (isNightOn) {
                if (mVerseTitleView != null && mChapterTitleView != null && mBackgroundViewGroup != null) {
                    mVerseTitleView.setTextColor(Color.WHITE);
                    mChapterTitleView.setTextColor(Color.WHITE);
                    mBackgroundViewGroup.setBackgroundColor(Color.BLACK);
                }


                if (verseContentRA != null && verseRA != null && chapterRA != null) {
                    verseContentRA.setNightColor(isNightOn);
                    verseRA.setNightColor(((BitmapDrawable) getResources().getDrawable(R.drawable.btn_note_s1)).getBitmap().getWidth());
                    chapterRA.setNightColor(((BitmapDrawable) getResources().getDrawable(R.drawable.btn_note_s1)).getBitmap().getWidth());
                }
            } else {
                setDayMode();
            }
        } else {
            setDayMode();
        }
    }

    private void setDayMode() {
        if (mVerseTitleView != null && mChapterTitleView != null && mBackgroundViewGroup != null) {
            mVerseTitleView.setTextColor(Color.BLACK);
            mChapterTitleView.setTextColor(Color.BLACK);
            mBackgroundViewGroup.setBackgroundColor(Color.WHITE);
        }


        if (verseContentRA != null && verseRA != null && chapterRA != null) {
            verseContentRA.setNightColor(false);
            verseRA.setDayColor();
            chapterRA.setDayColor();
        }
    }

    /**
     * Linear search through the given chapter for the id; returns that verse's own number, or 0
     * when the chapter is absent or holds no such id.
     */
    private int getVerseNumFromId(int vId, int chapterPosition) {
        if (chapterVerseMap != null && chapterVerseMap.get(chapterPosition) != null) {
            for (Verse verse : chapterVerseMap.get(chapterPosition)) {
                if (verse.getId() == vId) {
                    return verse.getVerse_num();
                }
            }
        }
        return 0;
    }

    /**
     * Scans every chapter and returns the zero-based key of the first one holding the id, falling
     * back to the current chapter; each call costs up to the number of verses in the book.
     */
    private int getChapterFromId(int vId) {
        for (Map.Entry<Integer, List<Verse>> entry : chapterVerseMap.entrySet()) {
            if (entry.getValue() == null) continue;
            for (Verse verse : entry.getValue()) {
                if (verse.getId() == vId) {
                    return entry.getKey();
                }
            }
        }
        return mChapterPosition;
    }

    /**
     * Runs on the AsyncTask worker thread. It lets the activity merge the verse's dictionary
     * entries, gathers the target ids of all its chain references into one list for a single
     * activity lookup, and attaches each returned verse to every reference that names its id. Ids
     * the activity does not return are skipped. The same Verse object is returned, changed in
     * place, or unchanged when the fragment has no activity.
     */
    private Verse modifiedVerse(Verse verse) {
        if (getActivity() != null) {
            boolean isAddedDic = ((BookActivity) getActivity()).appendDictionaries(verse.getDictionaryList());
            if (isAddedDic) {
                Log.d("Dictionary", "is added definitions and words.");
            }


            if (verse.getChainReferenceList() != null && !verse.getChainReferenceList().isEmpty()) {
                List<String> referleceVerseIdList = new ArrayList<>();
                for (ChainReference reference : verse.getChainReferenceList()) {
                    referleceVerseIdList.addAll(reference.getToVerseList());
                }

                HashMap<String, Verse> chainHashMap = ((BookActivity) getActivity()).appendChainedVerses(referleceVerseIdList);
                if (chainHashMap != null && !chainHashMap.isEmpty()) {
                    for (ChainReference reference : verse.getChainReferenceList()) {
                        for (String id : reference.getToVerseList()) {
                            if (chainHashMap.containsKey(id)) {
                                reference.appendToVerse(id, chainHashMap.get(id));
                            }
                        }
                    }
                }
            }
        }
        return verse;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mVerseTitleView is bound to the chapter picker's title and mChapterTitleView to the
        // verse picker's; the night and day modes color both the same.
        View view = inflater.inflate(R.layout.fragment_bible_verse, container, false);
        mBackgroundViewGroup = (ViewGroup) view.findViewById(R.id.verse_fragment_background);
        mVerseTitleView = (TypeFaceTextView) view.findViewById(R.id.bible_verse_chapter_rv_title);
        mChapterTitleView = (TypeFaceTextView) view.findViewById(R.id.bible_verse_rv_title);
        // Top container whose layout height sets the text list's top margin and the distance the
        // collapse and expand animations slide it.
        final ViewGroup sv = (ViewGroup) view.findViewById(R.id.bible_verse_top_container);

        isContentVerticallyScrolling = false;
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;
        // srcWidth is half the width of the btn_note_s1 bitmap, and srcWidth * 2 is the picker
        // step used by the listeners. A 90 px bitmap gives 45 and a step of 90; a 91 px bitmap
        // also gives a step of 90, one less than the full width used in the other scroll calls.
        final int srcWidth = ((BitmapDrawable) getResources().getDrawable(R.drawable.btn_note_s1)).getBitmap().getWidth() / 2;

        chapterRV = (RecyclerView) view.findViewById(R.id.bible_verse_chapter_rv);
        verseRV = (RecyclerView) view.findViewById(R.id.bible_verse_rv);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.bible_verse_content_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false);
        verseLLM = new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false);
        verseContentLLM = new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false);
        chapterRV.setLayoutManager(linearLayoutManager);
        verseRV.setLayoutManager(verseLLM);
        recyclerView.setLayoutManager(verseContentLLM);
        // The chapter and verse pickers share one adapter class and differ only in the list and
        // listener they get.
        chapterRA = new BibleVerseRecyclerAdapter();
        verseRA = new BibleVerseRecyclerAdapter();
        // The text adapter's listener opens the chain and dictionary dialog on a double tap, edits
        // the share maps on single taps, and opens another BookActivity for linked commentary.
        verseContentRA = new BibleVerseContentRecyclerAdapter(getContext(), new BibleVerseContentRecyclerAdapter.OnVerseContentTocuhListener() {
            @Override
            public void onDoubleTap(final int vId) {

                // The dialog's arguments are set before the background load: screen size, book
                // name in the default locale and the zero-based chapter.
                final ChainDictionaryDialogFragment chainDictionaryDialogFragment = new ChainDictionaryDialogFragment();
                Bundle args = new Bundle();
                args.putInt("SCREEN_WIDTH", width);
                args.putInt("SCREEN_HEIGHT", height);
                args.putString("BOOK_NAME", mBook.getName(Locale.getDefault()));
                args.putInt("CHAPTER_POSITION", mChapterPosition);
                chainDictionaryDialogFragment.setArguments(args);

                // Shows the loading view first, builds the full verse off the UI thread, then
                // hides the loading view and decides whether to show the dialog.
                new AsyncTask<Void, Verse, Verse>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        ((MenuActivity) getActivity()).showLoadingView();

                    }

                    @Override
                    protected Verse doInBackground(Void... voids) {
                        if (mBook.getVerseMap() != null) {
                            // The book's verse map is keyed by the id as a string, so the int is
                            // turned into text for the lookup.
                            return modifiedVerse((Verse) mBook.getVerseMap().get(vId + ""));
                        } else {
                            return null;
                        }
                    }

                    @Override
                    protected void onPostExecute(Verse verse) {
                        super.onPostExecute(verse);
                        // getActivity() is null once the fragment is detached, and nothing else
                        // runs then.
                        if (getActivity() == null) return;
                        ((MenuActivity) getActivity()).hideLoadingView();
                        if (verse != null) {
                            chainDictionaryDialogFragment.setList(verse);
                        }
                        if (mFullBookList != null) {
                            chainDictionaryDialogFragment.setBookList(mFullBookList);
                        }
                        chainDictionaryDialogFragment.setCurrentBookId(mBook.getId());
                        chainDictionaryDialogFragment.setFlag(isChainReference, isDictionary);
                        // The dialog opens only for a loaded verse when the relevance switch is on
                        // and the verse has chain references, or the dictionary switch is on and
                        // it has dictionary entries; && binds tighter than ||, so each switch is
                        // paired with its own list check.
                        if (verse != null
                                && (((BookActivity) getActivity()).getMenuFragmentSwitchState("com.bible.android.storage.MENU_RELEVANCE_KEY", 111) && verse.getChainReferenceList() != null && !verse.getChainReferenceList().isEmpty()
                                || ((BookActivity) getActivity()).getMenuFragmentSwitchState("com.bible.android.storage.MENU_DICTIONARY_KEY", 112) && verse.getDictionaryList() != null && !verse.getDictionaryList().isEmpty())) {

                            chainDictionaryDialogFragment.show(getActivity().getSupportFragmentManager(), "");
                        }

                    }
                }.execute();

            }

            @Override
            public void onSingleTapOn(int id, Verse verse, String commentaryShare) {
                if (mShareVerseContent != null) {
                    mShareVerseContent.put(id, verse);
                }
                if (mShareVerseContentCommentary != null) {
                    mShareVerseContentCommentary.put(id, verse.getContent(Locale.getDefault()) + System.getProperty("line.separator") + getString(R.string.commentart_share_title) + ": " + commentaryShare);
                }
            }

            @Override
            public void onSingleTapOff(int id) {
                if (mShareVerseContent != null) {
                    mShareVerseContent.remove(id);
                }
                if (mShareVerseContentCommentary != null) {
                    mShareVerseContentCommentary.remove(id);
                }
            }

            @Override
            public void onLinkedCommentaryTap(String bookName, int chapterPosition, int verseStartPosition) {
                for (Book book : mFullBookList) {
                    if (bookName.equals(book.getShortName(Locale.getDefault()))) {
                        Intent i = new Intent(getContext(), BookActivity.class);
                        Bundle b = new Bundle();
                        b.putInt("bible_book_id", book.getId());
                        b.putInt("bible_chapter_position", chapterPosition);
                        b.putInt("bible_verse_position", verseStartPosition);

                        i.putExtras(b);
                        getActivity().startActivity(i);
                    }
                }
            }
        }, mTextSize);
        chapterRV.setAdapter(chapterRA);
        verseRV.setAdapter(verseRA);
        recyclerView.setAdapter(verseContentRA);
        // Built here, after the adapters exist, from the book set earlier, so the lists below can
        // be handed over straight away.
        initMapModel();
        // Both pickers get half the screen width minus half of srcWidth; on a 1080 px screen with
        // srcWidth 45 that is 540 - 22 = 518.
        chapterRA.setWidth(width / 2 - srcWidth / 2);
        verseRA.setWidth(width / 2 - srcWidth / 2);
        chapterRA.setChapterList(chapterList, themeRes);
        verseRA.setChapterList(verseList, themeRes);
        verseContentRA.setVerseList(chapterVerseMap.get(mChapterPosition));

        // Clicks on the text list's covers are accepted and do nothing.
        verseContentRA.setOnCoverClickListener(new BaseCoverRecyclerAdapter.BibleCoverClickListener() {
            @Override
            public void onClick(int id, RecyclerView.ViewHolder viewHolder) {
            }
        });

        // Tracks the chapter picker by summing dx into chapteroffset. The division by the step is
        // integer division before Math.round, so the index is the count of whole steps: with a
        // step of 90, an offset of 170 gives 1.
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

            private int prePosition;
            int pos;
            private int chapteroffset;
            private boolean moved = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the picker comes to rest after the chapter changed, it loads that chapter's
                // verse numbers and verses and resets the verse picker and text list to the start;
                // moved prevents a reload when the scroll ended in the same chapter.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pos = Math.round(chapteroffset / (srcWidth * 2));
                    if (moved) {
                        verseList = chapterVerseIndexMap.get(chapterRA.getPosition() + 1);
                        verseContentRA.setVerseList(chapterVerseMap.get(chapterRA.getPosition()));
                        verseContentRA.setPosition(0);
                        verseContentLLM.scrollToPosition(0);
                        verseRV.scrollBy(-verseRA.getPosition() * ((BitmapDrawable) getResources().getDrawable(R.drawable.btn_note_s1)).getBitmap().getWidth(), 0);
                        verseRA.setChapterList(verseList, themeRes);
                        verseRA.setNewPosition(0);
                        moved = false;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i("chapterx", "dx:" + dx);

                // A change between the adapter's position and the offset-derived index updates the
                // adapter and mChapterPosition and marks the chapter as changed for the idle
                // handler.
                prePosition = chapterRA.getPosition();
                chapteroffset += dx;
                pos = Math.round(chapteroffset / (srcWidth * 2));
                if (prePosition != pos) {
                    chapterRA.setNewPosition(pos);
                    mChapterPosition = pos;
                    moved = true;
                    Log.i("chapterx", "pos:" + prePosition);
                }
            }
        };

        // A click scrolls the chapter picker by the difference in steps, for example 3 * srcWidth
        // * 2 from chapter 2 to chapter 5. runOnUiThread runs the block at once on the UI thread,
        // and scrollBy reports onScrolled before returning whenever the list moves, so chapterRA
        // already holds the new chapter when the verse lists are reloaded. mChapterPosition is set
        // afterwards, so the difference uses the old value.
        chapterRA.setBibleCoverClickListener(new BaseCoverRecyclerAdapter.BibleCoverClickListener() {
            private int currentPosition;
            @Override
            public void onClick(final int id, RecyclerView.ViewHolder viewHolder) {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chapterRV.scrollBy((id - mChapterPosition) * srcWidth * 2, 0);
                        verseList = chapterVerseIndexMap.get(chapterRA.getPosition() + 1);
                        verseContentRA.setVerseList(chapterVerseMap.get(chapterRA.getPosition()));
                        verseContentRA.setPosition(0);
                        verseContentLLM.scrollToPosition(0);
                        verseRV.scrollBy(-verseRA.getPosition() * ((BitmapDrawable) getResources().getDrawable(R.drawable.btn_note_s1)).getBitmap().getWidth(), 0);
                        verseRA.setChapterList(verseList, themeRes);
                        verseRA.setNewPosition(0);
                    }
                });

                mChapterPosition = id;
            }
        });

        // A verse number click jumps the text list to that verse and scrolls the verse picker by
        // the difference from the last picker index; isPickerClicked makes the text list skip the
        // scroll event this causes.
        verseRA.setBibleCoverClickListener(new BaseCoverRecyclerAdapter.BibleCoverClickListener() {
            @Override
            public void onClick(final int id, RecyclerView.ViewHolder viewHolder) {
                isPickerClicked = true;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("verseRAClick", id + ":" + mVersePickerCurrentPosition);
                        verseContentLLM.scrollToPositionWithOffset(id, 0);
                        verseContentRA.setPosition(id);
                        verseRV.scrollBy((id - mVersePickerCurrentPosition) * srcWidth * 2, 0);
                    }
                });
                mVersePickerCurrentPosition = id;
            }
        });


        boolean isChinese = false;

        isChinese = "tc".equals(new BibleSharedPreferences(getContext()).getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE")) ||
                "cn".equals(new BibleSharedPreferences(getContext()).getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE"));

        // The initial adapter flags come from the activity's switch states, with every flag except
        // English gated on the "tc" or "cn" locale as in setVerseContentFlag.
        verseContentRA.setFlag((((BookActivity) getActivity()).getMenuFragmentSwitchState("com.bible.android.storage.MENU_REMARK_KEY", 110)) && isChinese,
                (((BookActivity) getActivity()).getMenuFragmentSwitchState("com.bible.android.storage.MENU_RELEVANCE_KEY", 111)) && isChinese,
                (((BookActivity) getActivity()).getMenuFragmentSwitchState("com.bible.android.storage.MENU_DICTIONARY_KEY", 112)) && isChinese,
                (((BookActivity) getActivity()).getMenuFragmentSwitchState("com.bible.android.storage.MENU_DOT_KEY", 113)) && isChinese,
                (((BookActivity) getActivity()).getMenuFragmentSwitchState("com.bible.android.storage.MENU_TRANSLATE_KEY", 114)));

        chapterRV.addOnScrollListener(scrollListener);

        // Tracks the verse picker with the same whole-step arithmetic as the chapter picker. When
        // the index changes, it updates the picker and mVersePickerCurrentPosition and, unless the
        // user is dragging the text, scrolls the text list to that verse.
        verseRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Clears isPickerClicked on idle in case the click did not move the text list.
                    pos = Math.round(verseoffset / (srcWidth * 2));
                    isPickerClicked = false;
                }
            }

            private int prePosition;
            int pos;
            private int verseoffset;
            private boolean moved = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                prePosition = verseRA.getPosition();
                Log.i("prePosition", prePosition + "");


                verseoffset += dx;
                pos = Math.round(verseoffset / (srcWidth * 2));


                if (prePosition != pos) {

                    verseRA.setNewPosition(pos);
                    mVersePickerCurrentPosition = pos;
                    if (verseList != null && !verseList.isEmpty()) {
                        if (pos <= verseList.size() && !isContentVerticallyScrolling) {
                            verseContentLLM.scrollToPositionWithOffset(pos, 0);
                        }
                        moved = true;
                    }
                }
            }
        });


        // Keeps the verse picker in step with the verse text and slides the top container out of
        // view when reading forward and back in when scrolling back.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean moving = false;
            // The container height is captured once, when the listener is created, and used as the
            // slide distance.
            int height = sv.getLayoutParams().height;
            private int vrheight = recyclerView.getLayoutParams().height;

            private int prePosition;
            // Taken when the listener is created, this is -1 (RecyclerView.NO_POSITION) if nothing
            // is laid out yet; the versePosition <= 0 branches below use an absolute
            // scrollToPosition for that case.
            private int versePosition = verseContentLLM.findFirstCompletelyVisibleItemPosition();
            private int deltay = 0;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isContentVerticallyScrolling = false;
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isContentVerticallyScrolling = true;
                }

                // Starts an animation only on settling and only when none is running. Reading
                // forward with the header visible animates its top margin from 0 to -height over
                // 400 ms and then hides it; scrolling back with it hidden shows it and animates
                // from -height to 0. With a height of 200, halfway through the margin is -100.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING && !moving) {

                    if (deltay > 0 && sv.getVisibility() == View.VISIBLE) { // go down
                        moving = true;
                        Animation animation = new Animation() {
                            @Override
                            protected void applyTransformation(float interpolatedTime, Transformation t) {
                                super.applyTransformation(interpolatedTime, t);
                                int margin = (int) (height * interpolatedTime);
                                ((RelativeLayout.LayoutParams) (sv.getLayoutParams())).setMargins(0, -margin, 0, 0);
                                if (interpolatedTime == 1f) {
                                    sv.setVisibility(View.GONE); // content fixed to top
                                    moving = false;
                                }

                            }
                        };
                        animation.setDuration(400);
                        sv.startAnimation(animation);
                    }
                    if (deltay < 0 && sv.getVisibility() == View.GONE) { // content fixed to top
                        moving = true;
                        sv.setVisibility(View.VISIBLE);
                        Animation animation = new Animation() {
                            @Override
                            protected void applyTransformation(float interpolatedTime, Transformation t) {
                                super.applyTransformation(interpolatedTime, t);
                                int margin = (int) (height * (1 - interpolatedTime));
                                ((RelativeLayout.LayoutParams) (sv.getLayoutParams())).setMargins(0, -margin, 0, 0);
                                if (interpolatedTime == 1f) {

                                    moving = false;
                                }
                            }
                        };
                        animation.setDuration(400);
                        sv.startAnimation(animation);
                    }

                    // Gives the text adapter the verse index computed by the last onScrolled.
                    verseContentRA.setPosition(prePosition);
                }

            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int offsety) {
                super.onScrolled(recyclerView, dx, offsety);
                // deltay keeps the last nonzero direction, so a zero dy leaves the previous
                // direction in place.
                if (offsety > 0) {
                    deltay = 1;
                }
                if (offsety < 0) {
                    deltay = -1;
                }

                // Picks the current verse. Scrolling forward, it takes the item after the first
                // visible one, which is partly scrolled off the top. Scrolling back, it takes the
                // only visible item when one fills the screen, the item after the first visible
                // one when none is fully visible, and otherwise the first fully visible item.
                int p;

                if (deltay > 0) {
                    p = verseContentLLM.findFirstVisibleItemPosition() + 1;
                } else {
                    if (verseContentLLM.findFirstVisibleItemPosition() == verseContentLLM.findLastVisibleItemPosition()) {
                        p = verseContentLLM.findFirstVisibleItemPosition();
                    } else {
                        if (verseContentLLM.findFirstCompletelyVisibleItemPosition() == -1) {
                            p = verseContentLLM.findFirstVisibleItemPosition() + 1;
                        } else {
                            p = verseContentLLM.findFirstCompletelyVisibleItemPosition();
                        }
                    }
                }

                // skip the scroll caused by a verse picker click
                if (isPickerClicked) {
                    isPickerClicked = false;
                    return;
                }

                // isVersePositionExplicit is false until setChapterPosition is called, so until
                // then the adapters are not updated from here; after each call, one scroll event
                // is let through before updates resume.
                if (isVersePositionExplicit) {
                    if (isVerseContentPositionExplicit) {
                        verseContentRA.setPosition(p);
                        verseRA.setNewPosition(p);
                    } else {
                        isVerseContentPositionExplicit = true;
                    }
                }
                prePosition = p;
                Log.i("versecontentRA", verseRA.getPosition() + ":" + versePosition);

                // When the verse picker's index differs from versePosition, the picker is scrolled
                // by the difference in steps, or with scrollToPosition when versePosition is not
                // above zero, and versePosition is then updated to match.
                mVersePickerCurrentPosition = verseRA.getPosition();
                if (versePosition < verseRA.getPosition() && versePosition - verseRA.getPosition() < 0) {
                    if (versePosition <= 0) {
                        verseRV.scrollToPosition(verseRA.getPosition() - versePosition);
                    } else {
                        // This scrolls by one step of srcWidth * 2 per verse; for example, from
                        // verse 2 to verse 5 the picker moves 3 * srcWidth * 2.
                        verseRV.scrollBy((verseRA.getPosition() - versePosition) * srcWidth * 2, 0);
                    }
                    versePosition = verseRA.getPosition();

                }

                if (versePosition > verseRA.getPosition() && versePosition - verseRA.getPosition() > 0) {
                    if (versePosition <= 0) {
                        verseRV.scrollToPosition(verseRA.getPosition() - versePosition);
                    } else {
                        verseRV.scrollBy((verseRA.getPosition() - versePosition) * srcWidth * 2, 0);
                    }
                    versePosition = verseRA.getPosition();

                }

                if (verseRA.getPosition() == 0) {
                    verseRV.scrollBy((verseRA.getPosition() - versePosition) * srcWidth * 2, 0);

                }
            }
        });

        // Returns no movement flags, so drag and swipe stay disabled; the callback is attached to
        // the text list and also handed to the overscroll adapter.
        ItemTouchHelper.Callback _ithCallback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(_ithCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        VerticalOverScrollBounceEffectDecorator bounceEffectDecorator = new VerticalOverScrollBounceEffectDecorator(new RecyclerViewOverScrollDecorAdapter(recyclerView, _ithCallback));

        // A bounce back that follows a drag at the end side sets isOverScrollBounceBack; returning
        // to idle clears it.
        bounceEffectDecorator.setOverScrollStateListener(new IOverScrollStateListener() {
            @Override
            public void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState) {
                switch (newState) {
                    case IOverScrollState.STATE_IDLE:
                        isOverScrollBounceBack = false;
                        break;

                    case IOverScrollState.STATE_BOUNCE_BACK:
                        if (oldState == IOverScrollState.STATE_DRAG_END_SIDE)
                            isOverScrollBounceBack = true;
                        break;

                    case IOverScrollState.STATE_DRAG_START_SIDE:
                    case IOverScrollState.STATE_DRAG_END_SIDE:
                        break;
                }
            }
        });

        // Once the overscroll offset goes more than 100 below zero after such a bounce back, and
        // the chapter is not the last, this advances one chapter: it steps the chapter picker
        // forward, reloads the verse numbers and text, resets both to the start, and lets the
        // activity scroll again. isScrollingBack then keeps resetting positions and stopping the
        // scroll on further updates below that threshold until the offset returns to zero or
        // above. With 50 chapters, index 49 does not advance.
        bounceEffectDecorator.setOverScrollUpdateListener(new IOverScrollUpdateListener() {
            private boolean isScrollingBack = false;

            @Override
            public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {

                if (offset >= 0) {
                    isScrollingBack = false;
                }
                if (offset < -100) {
                    if (isOverScrollBounceBack) {
                        // move on to the next chapter after bouncing back at the end of this one
                        if (mChapterPosition < chapterList.size() - 1) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mChapterPosition = mChapterPosition + 1;
                                    chapterRA.setNewPosition(mChapterPosition);
                                    chapterRV.scrollBy(srcWidth * 2, 0);
                                    verseList = chapterVerseIndexMap.get(chapterRA.getPosition() + 1);
                                    verseContentRA.setVerseList(chapterVerseMap.get(chapterRA.getPosition()));
                                    verseContentRA.setPosition(0);
                                    verseContentLLM.scrollToPosition(0);
                                    verseRV.scrollBy(-verseRA.getPosition() * ((BitmapDrawable) getResources().getDrawable(R.drawable.btn_note_s1)).getBitmap().getWidth(), 0);
                                    verseRA.setChapterList(verseList, themeRes);
                                    verseRA.setNewPosition(0);
                                    ((BookActivity) getActivity()).setNonScrollable(false);
                                    isScrollingBack = true;
                                }
                            });
                        }
                        isOverScrollBounceBack = false;
                    }
                    if (isScrollingBack) {
                        verseRA.setNewPosition(0);
                        verseLLM.scrollToPosition(0);
                        verseContentRA.setPosition(0);
                        verseContentLLM.scrollToPosition(0);
                        recyclerView.stopScroll();
                    }
                }
            }
        });

        // Starts the chapter picker at 10 - width / srcWidth / 2; with a 720 px screen and
        // srcWidth 60 that is 10 - 6 = 4.
        linearLayoutManager.scrollToPosition(10 - width / srcWidth / 2);
        ((RelativeLayout.LayoutParams) recyclerView.getLayoutParams()).setMargins(0, sv.getLayoutParams().height, 0, 0);

        // While a finger is down on the picker, the activity is made non-scrollable so horizontal
        // drags stay with the picker; up or cancel restores it, and returning false lets the
        // picker handle the touch as usual.
        chapterRV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((BookActivity) getActivity()).setNonScrollable(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    ((BookActivity) getActivity()).setNonScrollable(false);
                }
                return false;
            }
        });

        verseRV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((BookActivity) getActivity()).setNonScrollable(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    ((BookActivity) getActivity()).setNonScrollable(false);
                }
                return false;
            }
        });

        // Every fling is consumed, so the chapter picker does not coast; the chapter current at
        // fling time has its verse numbers and text loaded, and both lists are reset to the start.
        chapterRV.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                verseList = chapterVerseIndexMap.get(chapterRA.getPosition() + 1);
                verseContentRA.setVerseList(chapterVerseMap.get(chapterRA.getPosition()));
                verseContentRA.setPosition(0);
                verseContentLLM.scrollToPosition(0);
                verseRV.scrollBy(-verseRA.getPosition() * ((BitmapDrawable) getResources().getDrawable(R.drawable.btn_note_s1)).getBitmap().getWidth(), 0);
                verseRA.setChapterList(verseList, themeRes);
                verseRA.setNewPosition(0);
                return true;
            }
        });

        // Returning true consumes every fling, so the verse picker moves only while dragged or
        // when scrolled by code.
        verseRV.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                return true;
            }
        });

        // Applies the stored night or day colors once the views and adapters exist.
        setNightMode();
        return view;
    }
}
