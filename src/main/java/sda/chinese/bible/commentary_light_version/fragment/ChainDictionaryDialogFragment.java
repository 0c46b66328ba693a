/*
 * Shows one verse in a dialog. Dictionary terms are coloured blue, dot ranges are underlined green
 * and chain-reference numbers are set as superscripts. Below the verse, an expandable list holds
 * the dictionary entries and the verses each chain reference points to. Callers must supply the
 * verse, book list and current book id through the setters before the view is built, because
 * onCreateView reads mVerse directly; calling setFlag after setList can then blank either list.
 * initCustomChainReference turns each chain reference into rows of target verses found in the book
 * list. The bookmark store is opened during the view build, used by the bookmark buttons and
 * closed in onDestroy. onStart reads the size and title data from the arguments.
 */
package sda.chinese.bible.commentary_light_version.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.activity.BaseActivity;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.entity.verses.ChainReference;
import sda.chinese.bible.commentary_light_version.entity.verses.CustomChainReference;
import sda.chinese.bible.commentary_light_version.entity.verses.Dictionary;
import sda.chinese.bible.commentary_light_version.entity.verses.Dot;
import sda.chinese.bible.commentary_light_version.entity.verses.Verse;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.util.BibleAnimation;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.util.ShareUtil;
import sda.chinese.bible.commentary_light_version.view.BibleDialog;
import sda.chinese.bible.commentary_light_version.view.BibleVerseExpandibleListAdapter;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

public class ChainDictionaryDialogFragment extends DialogFragment {
    private List<Book> mBookList;
    private List<Dictionary> mDictionaryList;
    private List<ChainReference> mChainReferenceList;
    /**
     * Starts empty so the share loop and the adapter have a list even when the verse has no chain
     * references.
     */
    private List<CustomChainReference> customChainReferences = new ArrayList<>();
    private Verse mVerse;
    private String mBookName;
    private int mCurrentBookId;
    /**
     * Zero-based chapter index taken from the arguments in onStart. It is used only in the share
     * text.
     */
    private int mCurrentChapterPosition;
    /**
     * Set from the store each time the view is built, and forced to true after the first tap on
     * the bookmark button.
     */
    private boolean hasBookmark;
    private boolean isChainReference;
    private boolean isDictionary;
    private InternalDatabase internalDatabase;
    private BibleVerseExpandibleListAdapter mBibleVerseExpandibleListAdapter;

    /**
     * Returns a bare fragment with no arguments. All data must still be set through the setters.
     */
    public ChainDictionaryDialogFragment newInstance() {
        ChainDictionaryDialogFragment fragment = new ChainDictionaryDialogFragment();
        return fragment;
    }

    /**
     * Nulling a list drops that section from the dialog. onCreateView builds the expandable list
     * only if at least one list is non-null. setList reassigns both lists, so the flags take
     * effect only when this call comes after it.
     */
    public void setFlag(boolean isChainReference, boolean isDictionary) {
        this.isChainReference = isChainReference;
        this.isDictionary = isDictionary;
        if (!isChainReference) {
            mChainReferenceList = null;
        }

        if (!isDictionary) {
            mDictionaryList = null;
        }
    }

    /**
     * For each chain reference, it scans the books in list order and, within each book, every
     * target verse id, adding one row whenever that book's verse map holds the id. Rows keep book
     * order rather than target order. Example: targets [v1 in book B, v2 in book A] with books [A,
     * B] give v2's row first, and that row is the one marked isFirst. Every row from one reference
     * shares its 1-based listIndex.
     */
    private void initCustomChainReference() {
        // Rebuilt from scratch, so running it again (from setList and again from onCreateView)
        // does not duplicate rows.
        customChainReferences = new ArrayList<>();
        if (mChainReferenceList != null) {
            int index = 1;
            for (ChainReference chainReference : mChainReferenceList) {
                int count = 0;
                if (mBookList != null) {
                    for (Book book : mBookList) {
                        for (String verseId : chainReference.getToVerseList()) {
                            if (book.getVerseMap() == null) {
                                continue;
                            }
                            if (book.getVerseMap().containsKey(verseId)) {
                                CustomChainReference customChainReference = new CustomChainReference(chainReference.getId(),
                                        chainReference.getPosition(), chainReference.getSequenceNum(),
                                        chainReference.getToVerseList(), book.getShortName(Locale.getDefault()),
                                        book.getId());
                                customChainReference.setListIndex(index);
                                if (count == 0) {
                                    customChainReference.setIsFirst(true);
                                    count++;
                                }
                                customChainReference.setToVerse(chainReference.getToVerseById(verseId));
                                customChainReferences.add(customChainReference);
                            }
                        }
                    }
                }

                // Increments even when no target matched, so listIndex always equals the
                // reference's 1-based position in mChainReferenceList.
                index++;
            }
        }
    }

    public void setCurrentBookId(int bookId) {
        mCurrentBookId = bookId;
    }

    public void setBookList(List<Book> books) {
        mBookList = books;
    }

    /**
     * Copies the verse's dictionary entries without repeats, keeping the first entry for each id;
     * ids [4, 7, 4] give [4, 7]. If the verse has no dictionary list, the previous mDictionaryList
     * is kept. Chain references are replaced and their rows rebuilt, and any adapter already
     * created is notified.
     */
    public void setList(Verse verse) {
        mVerse = verse;
        if (mVerse != null) {
            if (mVerse.getDictionaryList() != null) {
                mDictionaryList = new ArrayList<>();
                for (Dictionary dictionary : mVerse.getDictionaryList()) {
                    boolean isAdded = true;
                    // Compares against every entry already kept. A match only clears the flag and
                    // does not end the scan.
                    for (Dictionary tmp : mDictionaryList) {
                        if (tmp.getId() == dictionary.getId()) {
                            isAdded = false;
                        }
                    }

                    if(isAdded){
                        mDictionaryList.add(dictionary);
                    }
                }

            }

            if (mVerse.getChainReferenceList() != null) {
                mChainReferenceList = mVerse.getChainReferenceList();
                initCustomChainReference();
            }

            if (mBibleVerseExpandibleListAdapter != null) {
                mBibleVerseExpandibleListAdapter.notifyDataSetChanged();
            }
        }
    }

    public List<Dictionary> getDictionaryList() {
        return mDictionaryList;
    }

    public List<ChainReference> getChainReferenceList() {
        return mChainReferenceList;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Whenever the host window's system UI visibility changes, the fullscreen flags are
        // applied again at once, so bars that were revealed get hidden.
        final View decorView = getActivity().getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the application context, so the database object holds no reference to the activity.
        internalDatabase = new InternalDatabase(getContext().getApplicationContext());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog gets any content, which is why it is done here
        // rather than after the view exists.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bible_chain_dictionary, container, false);
        final ImageView bookmarkImageView = (ImageView) rootView.findViewById(R.id.bookmark_vd_iv);
        TypeFaceTextView verseNumTftv = (TypeFaceTextView) rootView.findViewById(R.id.fragment_cd_verse_num_tftv);
        // Chapter numbers are stored zero-based and shown one-based, while verse numbers are shown
        // as stored. chapter_num 2 with verse_num 5 shows "3:5".
        verseNumTftv.setText((mVerse.getChapter_num() + 1) + ":" + mVerse.getVerse_num());
        TypeFaceTextView verseContentTftv = (TypeFaceTextView) rootView.findViewById(R.id.fragment_cd_verse_content_tftv);
        String content = mVerse.getContent(Locale.getDefault());

        boolean hasContent = false;
        // open() is called here, and the bookmark listeners below use mBookmarkCP without
        // reopening, so they rely on this having run.
        hasBookmark = internalDatabase.open().mBookmarkCP.hasBookmark(mVerse.getId(), mCurrentBookId);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // Each entry colours the characters from its position up to position plus length. All
        // spans build up on the same builder.
        if (mDictionaryList != null && !mDictionaryList.isEmpty()) {
            for (Dictionary dictionary : mDictionaryList) {
                spannableStringBuilder = Converter.appendRelativeColor(spannableStringBuilder, Color.BLUE,
                        dictionary.getPosition(), dictionary.getPosition() + dictionary.getLength());
                hasContent = true;
            }
        }

        List<Dot> dotList = mVerse.getDotList();
        if (dotList != null && !dotList.isEmpty()) {
            for (Dot dot : dotList) {
                spannableStringBuilder = Converter.appendUnderlineSpanner(spannableStringBuilder,
                        getContext().getResources().getColor(R.color.underline_green), dot.getPosition(),
                        dot.getPosition() + dot.getLength());
                hasContent = true;
            }
        }

        if (mChainReferenceList != null && !mChainReferenceList.isEmpty()) {
            for (ChainReference chainReference : mChainReferenceList) {
                // The start passed is position minus one, or 0 when position is 0, and the length
                // is the digit count. sequenceNum 12 at position 5 passes "12", start 4, length 2.
                spannableStringBuilder = Converter.appendSuperScriptSpanner(
                        spannableStringBuilder, chainReference.getSequenceNum() + "",
                        chainReference.getPosition() == 0 ? 0 : chainReference.getPosition() - 1,
                        String.valueOf(chainReference.getSequenceNum()).length());
                hasContent = true;
            }
        }

        // Uses the plain string when no span was added.
        if (!hasContent) {
            verseContentTftv.setText(content);
        } else {
            verseContentTftv.setText(spannableStringBuilder);
        }

        if (mDictionaryList != null || mChainReferenceList != null) {
            final ExpandableListView expandableListView = (ExpandableListView) rootView.findViewById(R.id.fragment_cd_elv);
            expandableListView.setGroupIndicator(null);

            // Rebuilt again so the rows reflect the current book list, even if setBookList was
            // called after setList.
            initCustomChainReference();

            mBibleVerseExpandibleListAdapter = new BibleVerseExpandibleListAdapter(
                    getActivity(), mDictionaryList, customChainReferences, new BibleVerseExpandibleListAdapter.OnChainReferenceBookmarkListener() {
                @Override
                public void onBookmark(int bookId, int verseId) {
                    if (internalDatabase != null) {
                        if(internalDatabase.mBookmarkCP.addBookmark(bookId, verseId)) {
                            BibleAnimation.instagramEffectAnimator(bookmarkImageView);
                        }
                    }
                }
            });
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                // One tracker per kind, so a dictionary group and a chain group can stay open
                // together; -1 means none is open yet.
                private int preExpandPosition = -1;
                private int preExpandChainPosition = -1;

                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    // Keep only one dictionary group and one chain group expanded at a time
                    if (!expandableListView.isGroupExpanded(i)) {
                        // Example: with dictionary group 0 open, tapping dictionary group 1
                        // collapses 0 and expands 1, while any open chain group stays open.
                        if (mBibleVerseExpandibleListAdapter.isInDictinaryList(i)) {
                            if (preExpandPosition != -1 && i != preExpandPosition) {
                                expandableListView.collapseGroup(preExpandPosition);
                            }
                            preExpandPosition = i;
                        } else {
                            if (preExpandChainPosition != -1 && i != preExpandChainPosition) {
                                expandableListView.collapseGroup(preExpandChainPosition);
                            }
                            preExpandChainPosition = i;
                        }

                        expandableListView.expandGroup(i, true);
                    } else {
                        expandableListView.collapseGroup(i);
                    }

                    // Returning true consumes the click, so the list does not apply its own toggle
                    // on top of the manual expand or collapse.
                    return true;
                }
            });
            expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int i) {
                }
            });
            expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int i) {
                }
            });
            expandableListView.setAdapter(mBibleVerseExpandibleListAdapter);
        }

        rootView.findViewById(R.id.fragment_cd_verse_bookmark_iv)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Adds a bookmark only if none existed when the view was built.
                        // hasBookmark is then set true, so later taps do nothing.
                        if (!hasBookmark) {
                            internalDatabase.mBookmarkCP.addBookmark(mVerse, mCurrentBookId);
                            BibleAnimation.instagramEffectAnimator(bookmarkImageView);
                            // view is the tapped button, and its inner icon is switched to the
                            // green drawable.
                            view.findViewById(R.id.view_btn_iv).setBackgroundResource(R.drawable.bookmark_drawable_green);
                        }

                        hasBookmark = true;

                    }
                });


        // Built once per view and shown on each share tap. Its button listeners are set again on
        // every tap so they use that tap's text.
        final BibleDialog dialog = new BibleDialog(getActivity(), R.style.BibleDialogTheme);
        // 95% of the window width, with the height taken from the host activity window's layout
        // height.
        dialog.getWindow().setLayout((int) (Converter.WindowWidth(getActivity()) * 0.95), getActivity().getWindow().getAttributes().height);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.view_share_select_dialog);

        rootView.findViewById(R.id.fragment_cd_verse_share_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String chainReferenceContent = "";
                // Appends each row as short name, one-based chapter, verse and "; ", e.g. "Gen
                // 1:3; ".
                for (CustomChainReference customChainReference : customChainReferences) {
                    chainReferenceContent = chainReferenceContent + customChainReference.getBookShortName() + " "
                            + (customChainReference.getToVerse().getChapter_num() + 1) + ":"
                            + customChainReference.getToVerse().getVerse_num() + "; ";
                }

                // Uses the book name and chapter from the arguments, not the verse's own chapter.
                // Without arguments the name is null and the chapter shows as 1.
                final String shareContent = getString(R.string.share_chain_reference) + " " + mBookName + " " + (mCurrentChapterPosition + 1)
                                    + ":" + mVerse.getVerse_num() + "; "
                                    + mVerse.getContent(Locale.getDefault()) + System.getProperty("line.separator")
                                    + chainReferenceContent;

                dialog.findViewById(R.id.share_select_fb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtil.shareFBContent(getActivity(), shareContent);
                        // Closes the picker; the host activity must be a BaseActivity for the cast
                        // that follows.
                        dialog.dismiss();
                        ((BaseActivity) getActivity()).hideDecorView();
                    }
                });
                dialog.findViewById(R.id.share_select_other).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtil.shareContent(getActivity(), ShareUtil.getShareTitle(getActivity()), shareContent);
                        dialog.dismiss();
                        ((BaseActivity) getActivity()).hideDecorView();
                    }
                });
                dialog.show();

            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fullscreen flags applied to the dialog's own window, separate from the host window
        // handled in onActivityCreated.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Without arguments the dialog keeps its default size. Missing int keys read as 0.
        if (getArguments() != null) {
            int screenWidth = getArguments().getInt("SCREEN_WIDTH");
            int screenHeight = getArguments().getInt("SCREEN_HEIGHT");
            mBookName = getArguments().getString("BOOK_NAME");
            mCurrentChapterPosition = getArguments().getInt("CHAPTER_POSITION");

            if (getDialog() != null) {
                // 95% of the width and 80% of the height given; 1080 by 1920 becomes 1026 by 1536.
                getDialog().getWindow().setLayout((int) (screenWidth * 0.95), (int) (screenHeight * 0.8));
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
                getDialog().getWindow().setBackgroundDrawableResource(R.drawable.white_rounded_corner);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        internalDatabase.close();
        // Nulled so the chain bookmark callback's null check skips any call that arrives after
        // destroy.
        internalDatabase = null;
    }
}
