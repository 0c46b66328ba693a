/*
 * Changes only how a tile is inflated; binding, data and tap handling are inherited unchanged from
 * BibleCoverRecyclerAdapter.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sda.chinese.bible.commentary_light_version.R;

/**
 * The chapter grid: BibleCoverRecyclerAdapter's chapter tiles drawn as squares that fill their
 * grid column. Set with setChapterList or setChapterFlagList; a tap passes the chapter number,
 * which starts at 1.
 */
public class BibleSquareCoverRecyclerAdapter extends BibleCoverRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself; parent is
        // still passed so the layout params resolve against the grid.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_square_booklist, parent, false);
        return new BookListViewHolder(view);
    }
}
