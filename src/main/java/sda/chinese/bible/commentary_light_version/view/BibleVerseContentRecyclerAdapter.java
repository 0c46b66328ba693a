/*
 * Renders a chapter's verses as RecyclerView rows and reports taps back to an
 * OnVerseContentTocuhListener. onBindViewHolder builds each row from the Verse at that position. A
 * row holds the verse text with optional spans for dots, dictionary entries and chain references,
 * an optional commentary whose '@'-wrapped references become tappable links, and an optional
 * English column. Two pieces of state shape every row: mClickedTvPositionList holds the selected
 * positions, toggled by contentTapImpl, and mPosition marks the row that shows the pointer image
 * and whose verse a double tap reports. Most setters store a value and then call
 * notifyDataSetChanged so every visible row is rebound with it.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.content.Context;
import android.graphics.Color;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.verses.ChainReference;
import sda.chinese.bible.commentary_light_version.entity.verses.Dictionary;
import sda.chinese.bible.commentary_light_version.entity.verses.Dot;
import sda.chinese.bible.commentary_light_version.entity.verses.Verse;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.util.BibleClickableSpan;
import sda.chinese.bible.commentary_light_version.util.Converter;

public class BibleVerseContentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEAD_POSITION = 0;
    private static final int BODY_POSITION = 1;
    private static final int TAIL_POSITION = 2;
    private List<Verse> mVerseList;
    private Context mContext;
    /**
     * Adapter positions of the selected rows; contentTapImpl adds and removes entries, and each
     * bind paints a listed row light gray.
     */
    private List<Integer> mClickedTvPositionList;
    private int mChapterNum;
    private Map<Integer, List> mChapterClickedListMap;
    /**
     * Row that shows the pointer image; it starts at 0, the int default, and row taps, setPosition
     * and setPositionMoved move it.
     */
    private int mPosition;

    OnVerseContentTocuhListener mOnVerseContentTocuhListener;

    BaseCoverRecyclerAdapter.BibleCoverClickListener mBibleCoverClickListener;

    GestureDetector mGestureListener;

    private boolean mIsCommentary;
    private boolean mIsChainReference;
    private boolean mIsDictionary;
    private boolean mIsDot;
    private boolean mIsEn;

    private int mTextSize;

    /**
     * Set by setFlag; the next setPosition or setPositionMoved call clears it and leaves mPosition
     * unchanged, so a flag change does not move the pointer.
     */
    private boolean mSharePreferenceObservableChanged;

    private boolean mIsNightMode;


    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Reports the verse at mPosition, which need not be the row that was touched;
            // mPosition must be a valid index into mVerseList here.
            if(mOnVerseContentTocuhListener != null && mVerseList != null && mPosition >= 0) {
                mOnVerseContentTocuhListener.onDoubleTap(mVerseList.get(mPosition).getId());
            }
            return true;
        }
    }

    /**
     * The GestureDetector is built once here and shared by the touch listener of every row.
     */
    public BibleVerseContentRecyclerAdapter(Context context, OnVerseContentTocuhListener listener, int textSize){
        mContext = context;
        mClickedTvPositionList = new ArrayList<>();
        mChapterClickedListMap = new HashMap<>();
        mOnVerseContentTocuhListener = listener;
        mGestureListener = new GestureDetector(context, new GestureListener());
        mTextSize = textSize;
        mSharePreferenceObservableChanged = false;
        mIsNightMode = false;
    }

    public void setVerseList(List<Verse> verseList){
        mVerseList = verseList;
        // Selections are positions in the old list, so they are dropped together with it.
        mClickedTvPositionList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnCoverClickListener(BaseCoverRecyclerAdapter.BibleCoverClickListener listener){
        mBibleCoverClickListener = listener;
    }

    /**
     * Moves the pointer unless a flag change is pending, in which case only the pending mark is
     * cleared; setPosition below follows the same rule but refreshes every row.
     */
    public void setPositionMoved(int position){
        if(!mSharePreferenceObservableChanged) {
            mPosition = position;
        }else{
            mSharePreferenceObservableChanged = false;
        }
        notifyItemMoved(position, position);
    }

    public void setPosition(int position){
        if(!mSharePreferenceObservableChanged) {
            mPosition = position;
        }else{
            mSharePreferenceObservableChanged = false;
        }
        notifyDataSetChanged();
    }

    public int getPosition(){
        return mPosition;
    }

    public void setNightColor(boolean isNightMode){
        mIsNightMode = isNightMode;
        notifyDataSetChanged();
    }

    public void selectAllVerses(int size){
        if(mClickedTvPositionList == null) mClickedTvPositionList = new ArrayList<>();
        // Adds each position from 0 to size-1 that is not yet selected, so earlier selections are
        // not duplicated; size comes from the caller, not from mVerseList.
        for(int i = 0; i < size; i++){
            if(!mClickedTvPositionList.contains(i)) mClickedTvPositionList.add(i);
        }
        notifyDataSetChanged();
    }

    public void unselectAllVerses(int size){
        // The size argument is not used; the whole selection is replaced by an empty list.
        mClickedTvPositionList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setTextSize(int textSize){
        mTextSize = textSize;
        notifyDataSetChanged();
    }

    public void setFlag(boolean isCommentary, boolean isCR, boolean isDic, boolean isDOT, boolean isEN){
        mIsCommentary = isCommentary;
        mIsChainReference = isCR;
        mIsDictionary = isDic;
        mIsDot = isDOT;
        mIsEn = isEN;

        // Marks the change so the next position update keeps the current pointer.
        mSharePreferenceObservableChanged = true;

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores the type, so head, body and tail rows all inflate
        // view_verselist and bind the same way.
        if(position == 0) return HEAD_POSITION;
        else if(mVerseList != null && position == mVerseList.size()){
            return TAIL_POSITION;
        }
        return BODY_POSITION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_verselist, parent, false);
        VerseListViewHolder verseListViewHolder = new VerseListViewHolder(itemView);
        return verseListViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final VerseListViewHolder verseListViewHolder = (VerseListViewHolder) holder;

        boolean isMultiLeval = new BibleSharedPreferences(mContext)
                .getPreferenceBooleanValue("com.bible.android.storage.BIBLE_LOCALE_EN", false);
        // When the stored English-locale preference is true and the side-by-side English column is
        // off, the main text shows the verse's English content; in every other case it shows the
        // content for the default locale.
        boolean isTFLegalMode = isMultiLeval && !mIsEn;

        if(mVerseList != null && !mVerseList.isEmpty()){
            String verseContent = isTFLegalMode ?
                    mVerseList.get(position).getContent(Locale.getDefault())
                    : mVerseList.get(position).getContent(Locale.getDefault());
            verseContent = isTFLegalMode ? mVerseList.get(position).getContentEn() : verseContent;
            // Null content becomes an empty string so the builder and setText always get text.
            if(verseContent == null) verseContent = "";

            SpannableStringBuilder spannedVerseStr = new SpannableStringBuilder(verseContent);

            // Each flag records that a span pass found at least one entry; together they decide
            // below whether the spanned builder or the plain string is shown.
            boolean isRDE = false, isDicE = false, isDTE = false, isCE = false;

            //Dot section
            if(mIsDot) {
                List<Dot> dots = mVerseList.get(position).getDotList();
                if (dots != null && !dots.isEmpty()) {
                    isDTE = true;
                    for (int i = 0; i < dots.size(); i++) {
                        // Each dot spans from its position to position plus length, so position 5
                        // with length 3 gives the range 5 to 8, passed with the underline_green
                        // color.
                        spannedVerseStr = Converter.appendUnderlineSpanner(
                                spannedVerseStr,
                                mContext.getResources().getColor(R.color.underline_green),
                                dots.get(i).getPosition(),
                                dots.get(i).getPosition() + dots.get(i).getLength());
                    }
                }
            }

            //Dictionary section
            if(mIsDictionary){
                List<Dictionary> dics = mVerseList.get(position).getDictionaryList();
                if(dics != null && !dics.isEmpty()){
                    isDicE = true;
                    for(int i = 0; i < dics.size(); i++){
                        // Same range rule as the dots, passed with Color.BLUE: position 10 with
                        // length 2 gives 10 to 12.
                        spannedVerseStr = Converter.appendRelativeColor(
                                spannedVerseStr,
                                Color.BLUE,
                                dics.get(i).getPosition(),
                                dics.get(i).getPosition() + dics.get(i).getLength());
                    }
                }
            }


            //Chain reference section
            if(mIsChainReference){
                List<ChainReference> chainReferenceList = mVerseList.get(position).getChainReferenceList();
                if(chainReferenceList != null && !chainReferenceList.isEmpty()) {
                    isRDE = true;
                    for (int i = 0; i < chainReferenceList.size(); i++) {
                        // Passes the sequence number as text, a start one before the recorded
                        // position (a position of 0 stays 0) and the text's length; sequence 12 at
                        // position 4 passes "12", 3 and 2.
                        spannedVerseStr = Converter.appendSuperScriptSpanner(spannedVerseStr,
                                chainReferenceList.get(i).getSequenceNum() + "",
                                chainReferenceList.get(i).getPosition() == 0 ? chainReferenceList.get(i).getPosition()
                                        : chainReferenceList.get(i).getPosition() - 1,
                                (chainReferenceList.get(i).getSequenceNum() + "").length());

                    }
                }
            }

            // Both text views are recolored on every bind because recycled rows keep the colors of
            // their last verse.
            if(mIsNightMode){
                verseListViewHolder.mVerseContentTFTV.setTextColor(Color.WHITE);
                verseListViewHolder.mVerseEnTFTV.setTextColor(Color.WHITE);
            }else{
                verseListViewHolder.mVerseContentTFTV.setTextColor(Color.BLACK);
                verseListViewHolder.mVerseEnTFTV.setTextColor(Color.BLACK);
            }

            verseListViewHolder.mVerseContentTFTV.setTextSize(mTextSize);
            // The spanned builder is used only when a span pass found entries; otherwise the plain
            // string is set.
            if(isRDE || isDicE || isDTE)verseListViewHolder.mVerseContentTFTV.setText(spannedVerseStr);
            else verseListViewHolder.mVerseContentTFTV.setText(verseContent);

            if(mIsCommentary){
                if(verseListViewHolder.mVerseCommentaryTFTV != null) {
                    verseListViewHolder.mVerseCommentaryTFTV.setTextSize(mTextSize);

                    final String verseStr = verseContent;
                    String commentaryStr = mVerseList.get(position).getCommentary(Locale.getDefault());
                    // The commentary title and body are shown only for a non-empty commentary
                    // string; otherwise both are hidden.
                    if(commentaryStr != null && !commentaryStr.isEmpty()) {
                        // Tapping the commentary toggles the row's selection like a row tap, but
                        // it neither moves the pointer nor calls the cover listener.
                        verseListViewHolder.mVerseCommentaryTFTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                contentTapImpl(position, verseListViewHolder.mLinearLayout, verseStr);
                            }
                        });
                        // Html.fromHtml strips the markup first, so link positions below are
                        // computed on the displayed text, which still holds the '@' markers.
                        SpannableStringBuilder commentarySpannedStrBuilder = new SpannableStringBuilder(Html.fromHtml(commentaryStr));
                        TextPaint textPaint = new TextPaint();
                        textPaint.setColor(Color.BLUE);
                        String spannedStr = commentarySpannedStrBuilder.toString();
                        // Linked references are wrapped in '@' markers
                        String[] linkedTagStrList = spannedStr.split("@");
                        if(linkedTagStrList.length > 1) {
                            // With markers in pairs, odd segments lie between an opening and a
                            // closing '@': "see @Gen3:16@ now" splits into "see ", "Gen3:16" and "
                            // now", so only segment 1 becomes a link. The last segment is never
                            // linked.
                            for (int tagIndex = 1; tagIndex < linkedTagStrList.length - 1; tagIndex++) {
                                if(tagIndex % 2 == 1){
                                    // A whole chapter, given without ':', opens at its first
                                    // verse.
                                    final String fLinkedTagStr = linkedTagStrList[tagIndex].contains(":") ? linkedTagStrList[tagIndex] : linkedTagStrList[tagIndex] + ":1";
                                    ClickableSpan clickableSpan = new BibleClickableSpan(Color.rgb(0, 122, 255)) {
                                        @Override
                                        public void onClick(View widget) {
                                            // Example: "Gen3:16-18" gives book "Gen", chapter 3
                                            // and verse 16; "Gen3" arrives as "Gen3:1". The text
                                            // after the first ':' is cut at a full-width '；' if
                                            // there is one, and only the first verse of a range or
                                            // list is kept. Chapter and verse must parse as
                                            // integers, or Integer.valueOf throws
                                            // NumberFormatException.
                                            final String chapterName = fLinkedTagStr.replaceAll("[0-9\\:\\-；,]", "").trim();
                                            String verseNum = fLinkedTagStr.substring(fLinkedTagStr.indexOf(":") + 1, fLinkedTagStr.length());
                                            if(fLinkedTagStr.contains("；")){
                                                verseNum = fLinkedTagStr.substring(fLinkedTagStr.indexOf(":") + 1, fLinkedTagStr.indexOf("；"));
                                                if(fLinkedTagStr.substring(fLinkedTagStr.indexOf(":") + 1, fLinkedTagStr.indexOf("；")).contains("-")){
                                                    verseNum = verseNum.split("-")[0];
                                                }else if(fLinkedTagStr.substring(fLinkedTagStr.indexOf(":") + 1, fLinkedTagStr.indexOf("；")).contains(",")){
                                                    verseNum = verseNum.split(",")[0];
                                                }
                                            }else if(verseNum.contains("-")){
                                                verseNum = verseNum.split("-")[0];
                                            }else if(verseNum.contains(",")){
                                                verseNum = verseNum.split(",")[0];
                                            }
                                            // The chapter digits are what lies between the end of
                                            // the book name and the first ':'.
                                            String chapterNum = fLinkedTagStr.substring(fLinkedTagStr.indexOf(chapterName) + chapterName.length(), fLinkedTagStr.indexOf(":"));

                                            mOnVerseContentTocuhListener.onLinkedCommentaryTap(chapterName, Integer.valueOf(chapterNum), Integer.valueOf(verseNum));
                                        }
                                    };
                                    // Spans are set while the markers are still in the text;
                                    // deleting a character from a SpannableStringBuilder shifts
                                    // later spans with it, so each link stays on its words. The
                                    // start is the first occurrence of the segment's text in
                                    // spannedStr.
                                    commentarySpannedStrBuilder.setSpan(clickableSpan, spannedStr.indexOf(linkedTagStrList[tagIndex]), spannedStr.indexOf(linkedTagStrList[tagIndex]) + linkedTagStrList[tagIndex].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }

                            // Remove the '@' markers from the displayed text
                            int offset = 0;
                            int markerIndex = -1;
                            // Each marker sits right after the previous segment, so its index in
                            // spannedStr is summed segment by segment. offset counts the characters
                            // already deleted, so the index matches the shrinking builder. Example:
                            // "a@B@c" deletes index 1, then index 3-1=2. A marker at index 0 is not
                            // deleted; that case is only logged.
                            for (int tagIndex = 1; tagIndex < linkedTagStrList.length; tagIndex++ ) {
                                markerIndex += linkedTagStrList[tagIndex - 1].length() + 1;
                                if(markerIndex - offset > 0) {
                                    commentarySpannedStrBuilder.replace(markerIndex - offset,
                                            markerIndex - offset + 1, "");
                                    offset++;
                                }else{
                                    Crashlytics.log("Commentary spannedString:" + spannedStr + "; Count: " + offset);
                                }
                            }
                        }

                        verseListViewHolder.mVerseCommentaryTFTV.setText(commentarySpannedStrBuilder);
                        // LinkMovementMethod is what lets the ClickableSpans respond to taps.
                        verseListViewHolder.mVerseCommentaryTFTV.setMovementMethod(LinkMovementMethod.getInstance());
                        verseListViewHolder.mVerseCommentaryTFTV.setVisibility(View.VISIBLE);
                        verseListViewHolder.mVerseStaticComTFTV.setVisibility(View.VISIBLE);
                    }else{
                        verseListViewHolder.mVerseCommentaryTFTV.setVisibility(View.GONE);
                        verseListViewHolder.mVerseStaticComTFTV.setVisibility(View.GONE);
                    }
                }
            }else{
                verseListViewHolder.mVerseCommentaryTFTV.setVisibility(View.GONE);
                verseListViewHolder.mVerseStaticComTFTV.setVisibility(View.GONE);
            }


            // The verse container's width percentage is changed in place on its
            // PercentRelativeLayout params, then applied by the layout pass.
            PercentRelativeLayout.LayoutParams coverLayoutParams = (PercentRelativeLayout.LayoutParams) verseListViewHolder.mCotainerLL.getLayoutParams();
            if(mIsEn){
                verseListViewHolder.mVerseEnTFTV.setTextSize(mTextSize);
                verseListViewHolder.mVerseEnTFTV.setText(mVerseList.get(position).getContentEn());
                verseListViewHolder.mVerseEnTFTV.setVisibility(View.VISIBLE);
                verseListViewHolder.mSeparator.setVisibility(View.VISIBLE);
                // Halves the verse container's width so the English column fits beside it; without
                // mIsEn the container takes the full width.
                coverLayoutParams.getPercentLayoutInfo().widthPercent = 0.5f;
                verseListViewHolder.mSeparator.requestLayout();
            }else{
                coverLayoutParams.getPercentLayoutInfo().widthPercent = 1f;
                verseListViewHolder.mVerseEnTFTV.setVisibility(View.GONE);
                verseListViewHolder.mSeparator.setVisibility(View.GONE);
            }

            // getChapter_num() + 1 is integer addition because it comes before the first string,
            // so chapter_num 2 and verse_num 5 print "3:5".
            verseListViewHolder.mVerseNumTFTV.setText(mVerseList.get(position).getChapter_num() + 1 + ":" + mVerseList.get(position).getVerse_num());


            // Passes every touch on the row to the shared GestureDetector so a double tap reaches
            // GestureListener.onDoubleTap.
            verseListViewHolder.mLinearLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return mGestureListener.onTouchEvent(event);
                }
            });

            // Only the row at mPosition shows the pointer; INVISIBLE keeps the pointer's space in
            // the other rows.
            if(position == mPosition){
                verseListViewHolder.mPointerIV.setVisibility(View.VISIBLE);
            }else{
                verseListViewHolder.mPointerIV.setVisibility(View.INVISIBLE);
            }


            // Selection is repainted on each bind because a recycled row may carry the background
            // of another verse.
            if(mClickedTvPositionList.contains(position)) verseListViewHolder.mLinearLayout.setBackgroundColor(Color.LTGRAY);
            else verseListViewHolder.mLinearLayout.setBackgroundColor(Color.TRANSPARENT);

            final String verseStr = verseContent;
            verseListViewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contentTapImpl(position, verseListViewHolder.mLinearLayout, verseStr);
                    if(mBibleCoverClickListener != null) mBibleCoverClickListener.onClick(position, verseListViewHolder);
                    // getAdapterPosition gives the row's current position at tap time; the full
                    // refresh then moves the pointer to this row and hides it elsewhere.
                    mPosition = verseListViewHolder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty or missing verse list shows no rows at all.
        if(mVerseList != null && !mVerseList.isEmpty())return mVerseList.size();
        else return 0;
    }

    /**
     * Toggles the selection of the verse at the given position.
     */
    private void contentTapImpl(int position, ViewGroup container, String verseContent){
        // remove is given the index found by indexOf, because passing position itself to
        // remove(int) would remove by index, not by value.
        if(mClickedTvPositionList.contains(position)){
            mClickedTvPositionList.remove(mClickedTvPositionList.indexOf(position));
            container.setBackgroundColor(Color.TRANSPARENT);
            mOnVerseContentTocuhListener.onSingleTapOff(mVerseList.get(position).getId());
        }else {
            Log.i("tapon", "color");
            mClickedTvPositionList.add(position);
            container.setBackgroundColor(Color.LTGRAY);
            // The commentary is passed as plain text with its HTML stripped, or as an empty string
            // when the verse has none.
            mOnVerseContentTocuhListener.onSingleTapOn(mVerseList.get(position).getId(), mVerseList.get(position),
                    mVerseList.get(position).getCommentary(Locale.getDefault()) != null
                            && !mVerseList.get(position).getCommentary(Locale.getDefault()).isEmpty()
                            ? Html.fromHtml(mVerseList.get(position).getCommentary(Locale.getDefault())).toString() : "");
        }
    }

    /**
     * Holds the row's views, looked up once from view_verselist; onBindViewHolder fills them and
     * shows or hides them for each verse.
     */
    public static class VerseListViewHolder extends RecyclerView.ViewHolder {
        public TypeFaceTextView mVerseContentTFTV;
        public TypeFaceTextView mVerseNumTFTV;
        public TypeFaceTextView mVerseCommentaryTFTV;
        public TypeFaceTextView mVerseStaticComTFTV;
        public ImageView mPointerIV;
        public LinearLayout mLinearLayout;
        public LinearLayout mCotainerLL;
        public TypeFaceTextView mVerseEnTFTV;
        public View mSeparator;

        public VerseListViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.bible_verse_container);
            mCotainerLL = (LinearLayout) itemView.findViewById(R.id.bible_verse_ch_container);
            mVerseContentTFTV = (TypeFaceTextView) itemView.findViewById(R.id.bible_verse_tftv);
            mVerseNumTFTV = (TypeFaceTextView) itemView.findViewById(R.id.bible_verse_num_tftv);
            mVerseCommentaryTFTV = (TypeFaceTextView) itemView.findViewById(R.id.bible_commentary_tftv);
            mVerseStaticComTFTV = (TypeFaceTextView) itemView.findViewById(R.id.bible_commentary_static_tftv);
            mVerseEnTFTV = (TypeFaceTextView) itemView.findViewById(R.id.bible_verse_en_tftv);
            mSeparator = itemView.findViewById(R.id.bible_verse_en_separator);
            mPointerIV = (ImageView) itemView.findViewById(R.id.bible_verse_pointer_iv);
        }
    }

    /**
     * Callbacks for the host: a selection turned on or off, a double tap on the pointed verse, and
     * a tap on a commentary link with book, chapter and first verse.
     */
    public interface OnVerseContentTocuhListener{
        public void onSingleTapOn(int verseId, Verse verse, String content);
        public void onSingleTapOff(int verseId);
        public void onDoubleTap(int verseId);
        public void onLinkedCommentaryTap(String bookName, int chapterNum, int verseNum);
    }
}
