/*
 * Binds one grid of covers from whichever list was set: books, plain chapter numbers, or chapter
 * entries that carry a clicked flag. getItemCount prefers the chapter list, then the flagged
 * chapter list, then books. onBindViewHolder binds books, then chapters, then flagged chapters, so
 * a later list overwrites the text, background and click listener of an earlier one. Every setter
 * calls notifyDataSetChanged, and clicks go to the listener held by the base class.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.Chapter;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.util.Converter;

public class BibleCoverRecyclerAdapter extends BaseCoverRecyclerAdapter {
    private List<Book> mBookList;
    private List<Chapter> mChapterFlagList;
    private List<Integer> mChapterList;
    /**
     * Background drawable used for every chapter cell; set together with the chapter lists.
     */
    private int mChapterThemeRes;
    private int mTransparentCover;
    /**
     * When true, book clicks report the adapter position and the tick image follows each book's
     * click index; when false, clicks report the book id and the tick stays hidden.
     */
    private boolean mTickFlag = false;

    // Dims every book cover except the one whose id matches mTransparentCover (-1 means none dimmed)
    private void initFrameAlpha(BookListViewHolder holder, int position) {
        if (mTransparentCover != -1) {
            if (mBookList.get(position).getId() != mTransparentCover) {
                holder.mFrameLayout.setAlpha(0.5F);
            } else {
                holder.mFrameLayout.setAlpha(1.0F);
            }
        } else {
            holder.mFrameLayout.setAlpha(1.0F);

        }
    }

    public void setTickFlag(boolean tickFlag) {
        mTickFlag = tickFlag;
    }

    public void setBookList(List<Book> bookList) {
        mBookList = bookList;
        // Plain setBookList undoes any dimming from the two-argument overload.
        mTransparentCover = -1;
        notifyDataSetChanged();
    }

    /**
     * Example: ids 3, 5 and 7 with transparentCover 5 give alphas 0.5, 1.0 and 0.5.
     */
    public void setBookList(List<Book> bookList, int transparentCover) {
        mBookList = bookList;
        mTransparentCover = transparentCover;
        notifyDataSetChanged();
    }

    public void setChapterList(List<Integer> list, int theme) {
        mChapterList = list;
        mChapterThemeRes = theme;
        notifyDataSetChanged();
    }

    public void setChapterFlagList(List<Chapter> chapters) {
        mChapterFlagList = chapters;
        notifyDataSetChanged();
    }

    public void setChapterFlagList(List<Chapter> chapters, int theme) {
        mChapterFlagList = chapters;
        mChapterThemeRes = theme;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_booklist, parent, false);
        BookListViewHolder viewHolder = new BookListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BookListViewHolder holder2 = (BookListViewHolder) holder;
        // The position check skips book binding when a chapter list makes the item count larger
        // than the book list.
        if (mBookList != null && !mBookList.isEmpty() && position < mBookList.size()) {
            holder2.mTypeFaceTextView.setText(mBookList.get(position).getName(Locale.getDefault()));
            // Only the first drawable of the array that the converter returns for the book's
            // sub-category is used as the background.
            holder2.mFrameLayout.setBackgroundResource(Converter.CatIdxToDraRes(mBookList.get(position).getSubCategoryIndex())[0]);
            initFrameAlpha(holder2, position);
            // Non-clickable books get their text, background and alpha, but no listener or tick.
            if (mBookList.get(position).isClickableFlag()) {
                holder2.mFrameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBibleCoverClickListener != null) {
                            if (mTickFlag) {
                                mBibleCoverClickListener.onClick(position, holder);
                            } else {
                                mBibleCoverClickListener.onClick(mBookList.get(position).getId(), holder);
                            }
                        }
                    }
                });
                if (mTickFlag) {
                    // A click index of 0 hides the tick; any other value shows it.
                    if (mBookList.get(position).getClickIdx() == 0) {
                        holder2.mImageView.setVisibility(View.GONE);
                    } else {
                        holder2.mImageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder2.mImageView.setVisibility(View.GONE);
                }
            } else {
                // Holders are recycled, so the listener and tick left by a book bound earlier must
                // be cleared here.
                holder2.mFrameLayout.setOnClickListener(null);
                holder2.mImageView.setVisibility(View.GONE);
            }
        }

        // Chapter binding has no position check; it relies on getItemCount taking this list's
        // size.
        if (mChapterList != null && !mChapterList.isEmpty()) {
            holder2.mTypeFaceTextView.setText("" + mChapterList.get(position));
            holder2.mFrameLayout.setBackgroundResource(mChapterThemeRes);
            holder2.mFrameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBibleCoverClickListener != null) {
                        // Reports the chapter number held at the position, not the position
                        // itself.
                        mBibleCoverClickListener.onClick(mChapterList.get(position), holder);
                    }
                }
            });
        }
        if (mChapterFlagList != null && !mChapterFlagList.isEmpty()) {
            holder2.mTypeFaceTextView.setText("" + mChapterFlagList.get(position).getChapterNum());
            holder2.mFrameLayout.setBackgroundResource(mChapterThemeRes);
            holder2.mFrameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBibleCoverClickListener != null) {
                        mBibleCoverClickListener.onClick(mChapterFlagList.get(position).getChapterNum(), holder);
                    }
                }
            });
            // Flagged chapters show the tick from their own clicked flag and ignore mTickFlag.
            holder2.mImageView.setVisibility(mChapterFlagList.get(position).isClicked() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Example: with 66 books and a 50-number chapter list, the count is 50, and chapter text
        // replaces book text in all 50 cells.
        if (mChapterList != null && !mChapterList.isEmpty()) count = mChapterList.size();
        else if (mChapterFlagList != null && !mChapterFlagList.isEmpty())
            count = mChapterFlagList.size();
        else if (mBookList != null && !mBookList.isEmpty()) count = mBookList.size();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // All cells share one layout, so a single view type is enough.
        return 0;
    }
}
