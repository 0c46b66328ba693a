/*
 * Lists saved bookmarks, each showing a background chosen from its book's sub-category, the book
 * name, a chapter:verse number and the verse text. Each row also has buttons to share the verse or
 * to open it in BookActivity. setBookmarkList supplies both the bookmarks and the full book list,
 * which must be ordered so that a bookmark's book id minus one is that book's index. Binding fills
 * a Bundle with book id, chapter and verse for the go-to button. The share button opens a bottom
 * dialog with two share targets. removeItem drops a row and reports the removed bookmark's id to
 * the listener.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.activity.BaseActivity;
import sda.chinese.bible.commentary_light_version.activity.BookActivity;
import sda.chinese.bible.commentary_light_version.entity.Bookmark;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.entity.verses.Verse;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.util.ShareUtil;

public class BookmarkItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so removeItem also removes the entry from the caller's list.
     */
    private List<Bookmark> mBookmarkList;
    /**
     * Indexed by book id minus one; bookmarks with book id 0 never read it.
     */
    private List<Book> mBookList;


    private BibleCoverClickListener mBibleCoverClickListener;

    public void setBookList() {
    }

    /**
     * The raw parameters are unchecked. Elements must be Bookmark and Book, or binding fails with
     * a ClassCastException.
     */
    public void setBookmarkList(List list, List booklist) {
        mBookmarkList = list;
        mBookList = booklist;
        notifyDataSetChanged();
    }

    public void setBibleCoverClickListener(BibleCoverClickListener bibleCoverClickListener) {
        this.mBibleCoverClickListener = bibleCoverClickListener;
    }

    /**
     * The id is read before removal so it can still be reported after the entry is gone.
     * notifyItemRemoved refreshes only this row's slot.
     */
    public void removeItem(int position) {
        int id = mBookmarkList.get(position).getId();
        mBookmarkList.remove(position);
        if (mBibleCoverClickListener != null)
            mBibleCoverClickListener.onRemove(id);
        notifyItemRemoved(position);
    }

    public static class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup mContainerFrameLayout;
        public LinearLayout mLinearLayout;
        public TypeFaceTextView mTypeFaceTextView, mBookNameTypeFaceTextView,mNumTypeFaceTextView;
        public FrameLayout mImageView;
        public View mGotoView,mShareView;


        public BookmarkViewHolder(View itemView) {
            super(itemView);
            mContainerFrameLayout = (ViewGroup) itemView.findViewById(R.id.bible_ncb_container);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.bible_verse_container_ll);
            mTypeFaceTextView = (TypeFaceTextView) itemView.findViewById(R.id.bookmark_verse_tftv);
            mNumTypeFaceTextView= (TypeFaceTextView) itemView.findViewById(R.id.bookmark_num_tftv);
            mBookNameTypeFaceTextView=(TypeFaceTextView) itemView.findViewById(R.id.bookmark_ncb_tftv);
            mImageView = (FrameLayout) itemView.findViewById(R.id.bookmark_ncb_iv);
            mGotoView = itemView.findViewById(R.id.bookmark_goto_btn);
            mShareView = itemView.findViewById(R.id.bookmark_share_btn);
        }
    }

    /**
     * Needs an Activity rather than a plain Context: binding reads its window attributes, starts
     * BookActivity with it and casts it to BaseActivity after sharing.
     */
    private Activity mContext;

    public BookmarkItemRecyclerAdapter(Activity context) {
        super();
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bookmarklist, parent, false);
        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BookmarkViewHolder holder1 = (BookmarkViewHolder) holder;
        // A drag event over the verse container moves it horizontally to the event's x position.
        holder1.mLinearLayout.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                v.setX(event.getX());
                return true;
            }
        });

        if (mBookmarkList.get(position) != null) {
            String short_book_name = "";
            final Bundle arg = new Bundle();
            // A book id of 0 is treated as no book: no book lookup happens and no book id goes
            // into the Bundle.
            if (mBookmarkList.get(position).getBookId() != 0) {
                // Stored ids are 1-based. For example, id 1 reads mBookList.get(0), and the Bundle
                // gets 1 back.
                final int book_id = mBookmarkList.get(position).getBookId() - 1;
                holder1.mImageView.setBackgroundResource(Converter.CatIdxToDraRes(mBookList.get(book_id).getSubCategoryIndex())[3]);
                holder1.mBookNameTypeFaceTextView.setText(mBookList.get(book_id).getName(Locale.getDefault()));
                short_book_name=mBookList.get(book_id).getShortName(Locale.getDefault());

                arg.putInt("bible_book_id", book_id + 1);
            }
            if (mBookmarkList.get(position).getVerse() != null) {
                final Verse verse = mBookmarkList.get(position).getVerse();
                holder1.mTypeFaceTextView.setText(verse.getContent(Locale.getDefault()));
                // Chapters are stored 0-based and shown 1-based, while the verse number is shown
                // as stored. For example, chapter 2, verse 5 displays as 3:5, and the Bundle gets
                // the same 3 and 5.
                holder1.mNumTypeFaceTextView.setText((verse.getChapter_num() + 1) + ":" + verse.getVerse_num());
                arg.putInt("bible_chapter_position", verse.getChapter_num() + 1);
                arg.putInt("bible_verse_position", verse.getVerse_num());

                // A new dialog is built on each bind that has a verse. It takes 95% of the window
                // width and the activity window's height attribute, and sits at the bottom. It is
                // shown only when share is tapped.
                final BibleDialog dialog = new BibleDialog(mContext, R.style.BibleDialogTheme);
                dialog.getWindow().setLayout((int) (Converter.WindowWidth(mContext) * 0.95), mContext.getWindow().getAttributes().height);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.setContentView(R.layout.view_share_select_dialog);
                final String finalShort_book_name = short_book_name;
                holder1.mShareView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the share text from the short book name, then chapter:verse, a
                        // space, the platform line separator and the verse content. For example,
                        // short name "X", stored chapter 0 and verse 5 give "X1:5 ", a newline,
                        // then the text.
                        final String shareContent = finalShort_book_name +
                            (verse.getChapter_num() + 1) + ":" + verse.getVerse_num() +
                            " " + System.getProperty("line.separator") + verse.getContent(Locale.getDefault());
                        // Both target listeners are set again on every share tap, each capturing
                        // this row's text.
                        dialog.findViewById(R.id.share_select_fb).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareUtil.shareFBContent(mContext,shareContent);
                                dialog.dismiss();
                                ((BaseActivity) mContext).hideDecorView();
                            }
                        });
                        dialog.findViewById(R.id.share_select_other).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareUtil.shareContent(mContext, ShareUtil.getShareTitle(mContext),shareContent);
                                dialog.dismiss();
                                ((BaseActivity) mContext).hideDecorView();
                            }
                        });
                        dialog.show();
                    }
                });
            }

            // The Bundle holds only the keys filled above, so it may lack the book id or the
            // chapter and verse when those fields were missing.
            holder1.mGotoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent goto_bookstore = new Intent(mContext, BookActivity.class);
                	goto_bookstore.putExtras(arg);
                	mContext.startActivity(goto_bookstore);
				}
			});
        }
    }


    @Override
    public int getItemViewType(int position) {
        // A single view type, so every row uses the bookmark layout.
        return 0;
    }

    @Override
    public int getItemCount() {
        return mBookmarkList == null ? 0 : mBookmarkList.size();
    }

    /**
     * onRemove receives the id of the bookmark that removeItem dropped.
     */
    public interface BibleCoverClickListener {
        void onClick(int item, RecyclerView.ViewHolder holder);

        void onRemove(int id);
    }

}
