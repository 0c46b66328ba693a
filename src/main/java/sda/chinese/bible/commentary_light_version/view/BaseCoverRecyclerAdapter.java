/*
 * Supplies a do-nothing RecyclerView adapter for book and chapter cover grids: it creates no
 * holders, reports zero items and one view type, so subclasses must override the holder and count
 * methods to show anything. It stores the click listener and night-mode flag for subclasses, and
 * defines the holder that looks up a cover's container, frame, text and tick image.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import sda.chinese.bible.commentary_light_version.R;

public class BaseCoverRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected BibleCoverClickListener mBibleCoverClickListener;
    protected boolean mIsNightMode = false;

    public BaseCoverRecyclerAdapter() {

    }

    public void setBibleCoverClickListener(BibleCoverClickListener l) {
        this.mBibleCoverClickListener = l;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returning null works only because getItemCount reports zero, so RecyclerView never asks
        // for a holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * The int is whatever the subclass chooses to report, such as a position, a book id or a
     * chapter number.
     */
    public interface BibleCoverClickListener {
        void onClick(int position, RecyclerView.ViewHolder holder);
    }

    public static class BookListViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup mContainerFrameLayout;
        public FrameLayout mFrameLayout;
        public TypeFaceTextView mTypeFaceTextView;
        public ImageView mImageView;

        public BookListViewHolder(View itemView) {
            super(itemView);
            mContainerFrameLayout = (ViewGroup) itemView.findViewById(R.id.bible_ncb_container);
            mFrameLayout = (FrameLayout) itemView.findViewById(R.id.bible_ncb_fl);
            mTypeFaceTextView = (TypeFaceTextView) itemView.findViewById(R.id.bible_ncb_tftv);
            mImageView = (ImageView) itemView.findViewById(R.id.bible_ncb_iv);
        }
    }
}
