/*
 * Drives a strip of chapter covers: each item shows a number from mChapterList on the
 * mChapterThemeRes background, with the item at mPosition fully opaque and all others at half
 * alpha. The first item gets a left margin of mWidth and the last a right margin of mWidth. The
 * selection moves through setMovedPosition, setNewPosition or a tap, which updates mPosition,
 * rebinds and notifies the inherited mBibleCoverClickListener. The inherited mIsNightMode flag
 * picks a white-tinted background with black text, or the plain background with white text.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import sda.chinese.bible.commentary_light_version.R;

public class BibleVerseRecyclerAdapter extends BaseCoverRecyclerAdapter {

    private List<Integer> mChapterList;
    private int mChapterThemeRes, mPosition, mWidth, mDrawableWidth;

    private static final int HEAD_POSITION = 0, BODY_POSITION = 1, TAIL_POSITION = 2;

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setRawPosition(int position) {
        mPosition = position;
    }

    /**
     * Only the old and new positions are notified, so just those two rebind their alpha;
     * RecyclerView throws IllegalStateException when notified during layout or scrolling, which is
     * caught here, leaving mPosition updated without a refresh.
     */
    public void setMovedPosition(int position) {
        int temp = mPosition;
        mPosition = position;
        try{
            notifyItemChanged(temp);
            notifyItemChanged(mPosition);
        }catch (java.lang.IllegalStateException ex){
            ex.printStackTrace();
        }
    }

    /**
     * Rebinds every item, with the same exception handling as setMovedPosition.
     */
    public void setNewPosition(int position) {
        mPosition = position;
        try{
            notifyDataSetChanged();
        }catch (java.lang.IllegalStateException ex){
            ex.printStackTrace();
        }
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Sets the mode flag without notifying; items change only when next bound.
     */
    public void setNightColor(int drawableWidth) {
        mIsNightMode = true;
        this.mDrawableWidth = drawableWidth;
    }

    public void setDayColor() {
        mIsNightMode = false;
    }

    /**
     * Replacing the list and theme rebinds all items.
     */
    public void setChapterList(List<Integer> chapterList, int chapterThemeRes) {
        mChapterList = chapterList;
        mChapterThemeRes = chapterThemeRes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the head, a position equal to the list size the tail, anything else the
        // body; onCreateViewHolder inflates the same layout for every type.
        if (position == 0) {
            return HEAD_POSITION;
        } else if (mChapterList != null && position == mChapterList.size()) {
            return TAIL_POSITION;
        } else {
            return BODY_POSITION;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tabcoverlist, parent, false);
        return new BookListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final BookListViewHolder viewHolder = (BookListViewHolder) holder;

        // Every branch sets both margins because holders are recycled; with one item, position 0
        // takes the first branch and gets only the left margin.
        if (position == 0) {
            RecyclerView.LayoutParams linearLayoutParams = (RecyclerView.LayoutParams) viewHolder.mContainerFrameLayout.getLayoutParams();
            linearLayoutParams.leftMargin = mWidth;
            linearLayoutParams.rightMargin = 0;
            viewHolder.mContainerFrameLayout.setLayoutParams(linearLayoutParams);
        } else if (mChapterList != null && position == mChapterList.size() - 1) {
            RecyclerView.LayoutParams linearLayoutParams = (RecyclerView.LayoutParams) viewHolder.mContainerFrameLayout.getLayoutParams();
            linearLayoutParams.rightMargin = mWidth;
            linearLayoutParams.leftMargin = 0;
            viewHolder.mContainerFrameLayout.setLayoutParams(linearLayoutParams);
        } else {
            RecyclerView.LayoutParams linearLayoutParams = (RecyclerView.LayoutParams) viewHolder.mContainerFrameLayout.getLayoutParams();
            linearLayoutParams.rightMargin = linearLayoutParams.leftMargin = 0;
            viewHolder.mContainerFrameLayout.setLayoutParams(linearLayoutParams);
        }

        // Margins are applied before this check, so they are set even when there is no chapter
        // data.
        if (mChapterList == null || mChapterList.isEmpty()) {
            return;
        }

        viewHolder.mTypeFaceTextView.setText("" + String.valueOf(mChapterList.get(position)));
        viewHolder.mFrameLayout.setBackgroundResource(mChapterThemeRes);
        // Night mode tints the background white with SRC_IN; day mode clears any filter left on
        // the background.
        if(mIsNightMode){
            Drawable tabCoverDrawable = viewHolder.mFrameLayout.getBackground();
            tabCoverDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            viewHolder.mTypeFaceTextView.setTextColor(Color.BLACK);
        } else {
            Drawable tabCoverDrawable = viewHolder.mFrameLayout.getBackground();
            tabCoverDrawable.clearColorFilter();
            viewHolder.mTypeFaceTextView.setTextColor(Color.WHITE);
        }

        // The selected item is opaque and the rest at 0.5 alpha, refreshed on each bind.
        if (position == mPosition) {
            viewHolder.mFrameLayout.setAlpha(1f);
        } else {
            viewHolder.mFrameLayout.setAlpha(0.5f);
        }
        viewHolder.mFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the holder's position at click time, then a full rebind
                // updates every item's alpha before the callback receives the new position.
                mPosition = viewHolder.getAdapterPosition();
                notifyDataSetChanged();
                if (mBibleCoverClickListener != null) {
                    mBibleCoverClickListener.onClick(mPosition, holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise one item per chapter.
        return (mChapterList == null || mChapterList.isEmpty()) ? 0 : mChapterList.size();
    }
}
