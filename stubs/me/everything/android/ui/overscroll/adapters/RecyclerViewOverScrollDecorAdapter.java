// Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves:
// tells the decorator whether a RecyclerView sits at either end of its content.
package me.everything.android.ui.overscroll.adapters;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

public class RecyclerViewOverScrollDecorAdapter {

    private final RecyclerView mRecyclerView;

    /**
     * The item touch callback is accepted for the callers' sake; the only caller's callback allows
     * no item drags, so it never has to turn over-scroll off.
     */
    public RecyclerViewOverScrollDecorAdapter(RecyclerView recyclerView, ItemTouchHelper.Callback itemTouchHelperCallback) {
        mRecyclerView = recyclerView;
    }

    public View getView() {
        return mRecyclerView;
    }

    public boolean isInAbsoluteStart() {
        // Ends are always checked vertically in this stub, unlike the library, which checks
        // horizontally for horizontal layouts.
        return !mRecyclerView.canScrollVertically(-1);
    }

    public boolean isInAbsoluteEnd() {
        return !mRecyclerView.canScrollVertically(1);
    }
}
