/*
 * Shows bookmarks as a vertical list and lets the user delete them with a swipe followed by a tap.
 * The bookmark list, book list and click listener must be set before onCreateView, because they
 * are handed to the adapter only there. A left swipe reveals a red strip with an icon and a delete
 * label whose width is capped. The swipe itself removes nothing, and the row is rebound after one
 * second. A single tap on the strip's part of a row calls removeItem on the adapter, and an item
 * decoration paints the gap red while the remaining rows slide to close it.
 */
package sda.chinese.bible.commentary_light_version.fragment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.Bookmark;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.util.BibleBookmarkItemAnimator;
import sda.chinese.bible.commentary_light_version.view.BookmarkItemRecyclerAdapter;

public class BibleBookmarkFragment extends Fragment {
    /**
     * Both lists are read only in onCreateView, where they go to the adapter together, so a setter
     * called after the view exists does not reach the list shown.
     */
    private List<Bookmark> mBookmarkList;
    private List<Book> mBookList;

    public void setBookmarkList(List<Bookmark> bookmarkList) {
        mBookmarkList = bookmarkList;
    }

    public void setBookList(List<Book> bookList){
        mBookList = bookList;
    }

    /**
     * Passed to the adapter in onCreateView; setting it afterwards does not change the current
     * adapter.
     */
    private BookmarkItemRecyclerAdapter.BibleCoverClickListener mBibleCoverClickListener;
    public void setBibleCoverClickListener(BookmarkItemRecyclerAdapter.BibleCoverClickListener listener) {
        this.mBibleCoverClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the bible_category_new_testament list of this layout is filled here.
        View view = inflater.inflate(R.layout.fragment_bible_sub_category, container, false);


        RecyclerView newTestamentRecycler = (RecyclerView)view.findViewById(R.id.bible_category_new_testament);
        final BookmarkItemRecyclerAdapter newBibleCoverRecyclerAdapter = new BookmarkItemRecyclerAdapter(getActivity());
        // Uses container's context, so this fragment must be added into a parent view; a null
        // container throws NullPointerException here.
        final LinearLayoutManager newLinearLayoutManager = new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false);

        newTestamentRecycler.setLayoutManager(newLinearLayoutManager);

        newTestamentRecycler.setAdapter(newBibleCoverRecyclerAdapter);

        newBibleCoverRecyclerAdapter.setBookmarkList(mBookmarkList, mBookList);
        newBibleCoverRecyclerAdapter.setBibleCoverClickListener(mBibleCoverClickListener);
        // This animator's isRunning state decides when the decoration from
        // setUpAnimationDecoratorHelper paints the red gap.
        newTestamentRecycler.setItemAnimator(new BibleBookmarkItemAnimator());

        // The touch helper and the tap listener work on the same adapter: the helper only reveals
        // the strip, and the listener performs the removal.
        setItemHelper(newTestamentRecycler, newBibleCoverRecyclerAdapter, newLinearLayoutManager);
        setUpAnimationDecoratorHelper(newTestamentRecycler);

        return view;

    }

    private void setItemHelper(RecyclerView recyclerView,
                               final BookmarkItemRecyclerAdapter bookmarkItemRecyclerAdapter,
                               final LinearLayoutManager newLinearLayoutManager) {
        // Drag flags 0 and swipe flag LEFT mean rows cannot be dragged and can only be swiped
        // toward the left.
        ItemTouchHelper.SimpleCallback touchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            // we want to cache these and not allocate anything repeatedly in the onChildDraw method
            Drawable background;
            Drawable xMark;
            int xMarkMargin;
            // initiated guards the lazy init below; locked is what onMove returns, and nothing
            // here ever sets it true.
            boolean initiated;
            boolean locked;

            private void init() {
                background = new ColorDrawable(Color.RED);
                xMark = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear_white_48dp);
                xMark.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                // A raw pixel margin, not scaled by density; it pads both sides of the icon and so
                // adds 48 to the strip width.
                xMarkMargin = 24;


                initiated = true;
                locked = false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,
                    RecyclerView.ViewHolder viewHolder,
                    RecyclerView.ViewHolder target) {
                // Always false, so a move never reports success; dragging is already off through
                // the zero drag flags.
                return locked;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView,
                    RecyclerView.ViewHolder viewHolder) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, final int i) {
                // Captured before the delay, because the holder's adapter position can change
                // before the runnable fires.
                final int swipedPosition = viewHolder.getAdapterPosition();
                // The Handler is bound to the looper of the thread that calls onSwiped.
                final Handler handler = new Handler();
                // When the fragment is detached, getActivity is null and no rebind is scheduled.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Rebinding the row makes ItemTouchHelper draw it back in
                                    // place; the bookmark stays in the list, so deletion depends
                                    // on the tap listener below.
                                    bookmarkItemRecyclerAdapter.notifyItemChanged(swipedPosition);
                                }
                            }, 1000);
                        }
                    });

                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView,
                    RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                    boolean isCurrentlyActive) {
                View itemView = viewHolder.itemView;


                int swipedPosition = viewHolder.getAdapterPosition();
                // A row that is being removed has no adapter position, so nothing is drawn for it.
                if (swipedPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                // init needs getContext, so it runs on the first draw and not when the callback is
                // built.
                if (!initiated) {
                    init();
                }

                // draw red background
                int itemHeight = itemView.getBottom() - itemView.getTop();
                // draw x mark
                int intrinsicWidth = xMark.getIntrinsicWidth();
                int intrinsicHeight = xMark.getIntrinsicWidth();
                // The icon sits flush right with xMarkMargin to its right; for example, an icon
                // width of 144 and a row ending at 1080 place the icon from 912 to 1056.
                int xMarkLeft = itemView.getRight() - xMarkMargin - intrinsicWidth;
                int xMarkRight = itemView.getRight() - xMarkMargin;
                // Centres the icon vertically in the row, before the lift applied by the setBounds
                // call below.
                int xMarkTop = itemView.getTop() + (itemHeight - intrinsicHeight)/2;
                int xMarkBottom = xMarkTop + intrinsicHeight;


                // Strip width is the icon plus a margin on each side; for example, 144 + 2*24 =
                // 192.
                int dragSizeLimit = intrinsicWidth + xMarkMargin*2;

                // With the left-only swipe, dX is negative: at dX = -100 the strip spans right-100
                // to right, and from dX = -192 onward it stays 192 wide.
                if(dX > dragSizeLimit || dX <= -dragSizeLimit){//limit the swipe size.

                    background.setBounds(itemView.getRight() - dragSizeLimit, itemView.getTop(),
                            itemView.getRight(), itemView.getBottom());
                } else {
                    background.setBounds(itemView.getRight()+(int)dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                }
                background.draw(c);

                // The icon is raised by a third of its width to leave room for the delete label
                // under it; with width 144 it moves up 48 px.
                xMark.setBounds(xMarkLeft, xMarkTop - intrinsicWidth/3, xMarkRight, xMarkBottom - intrinsicWidth/3);

                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(1);
                paint.setColor(Color.WHITE);
                paint.setTextSize(49);
                // The label starts 24 px right of the icon's left edge, with its baseline at the
                // bottom of the unraised icon; the text size and stroke are raw pixels.
                c.drawText(getString(R.string.btn_delete_text), xMarkLeft + 24, xMarkTop + xMark.getIntrinsicHeight(), paint);

                xMark.draw(c);

                // The row is clamped the same way, so it never slides further left than the strip
                // width. This leaves an empty area at the right of the row, which the tap listener
                // detects.
                if(dX > dragSizeLimit || dX <= -dragSizeLimit){
                    super.onChildDraw(c, recyclerView, viewHolder, -dragSizeLimit, dY, actionState, isCurrentlyActive);
                } else {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }
        };

        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(touchCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        // Because onSingleTapUp returns true, onTouchEvent returns true only for the up event of a
        // single tap, which is the moment removal is checked.
        final GestureDetector tapGestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });

        RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                if(tapGestureDetector.onTouchEvent(event)) {

                    int itemHeight = 0;
                    // With no rows there is nothing to delete, so the event passes on untouched.
                    if (rv.getChildCount() > 0) {
                        itemHeight = rv.getChildAt(0).getMeasuredHeight();
                    } else {
                        return false;
                    }

                    // a tap outside the row but on its line hits the revealed delete area
                    if(rv.findChildViewUnder(event.getX(),event.getY())==null && rv.findChildViewUnder(0,event.getY())!=null){
                        // findChildViewUnder uses translated bounds. With a row slid left by 192
                        // px, a tap in the rightmost 192 px finds no child at its x but finds the
                        // row at x 0, and that row's adapter position is removed.
                        int position = rv.getChildAdapterPosition(rv.findChildViewUnder(0,event.getY()));
                        bookmarkItemRecyclerAdapter.removeItem(position);
                    }
                }
                // Always false, so this listener only observes and the event continues through
                // normal RecyclerView handling.
                return false;

            }

            // Left empty because onInterceptTouchEvent never returns true, so RecyclerView never
            // routes a gesture here.
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        };


        recyclerView.addOnItemTouchListener(touchListener);
    }

    /**
     * Paints red behind rows that are moving to close a gap, so the space left by a removed row
     * does not show empty while the animation runs.
     */
    private void setUpAnimationDecoratorHelper(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // we want to cache this and not allocate anything repeatedly in the onDraw method
            Drawable background;
            boolean initiated;

            private void init() {
                background = new ColorDrawable(Color.RED);
                initiated = true;
            }

            // onDraw runs before the children are drawn, so the moving rows paint over the red
            // fill.
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

                if (!initiated) {
                    init();
                }

                // only if animation is in progress
                if (parent.getItemAnimator().isRunning()) {

                    // some items might be animating down and some items might be animating up to close the gap left by the removed item
                    // this is not exclusive, both movement can be happening at the same time

                    // find first child with translationY > 0
                    // and last one with translationY < 0
                    // we're after a rect that is not covered in recycler-view views at this point in time
                    View lastViewComingDown = null;
                    View firstViewComingUp = null;

                    // this is fixed
                    int left = 0;
                    int right = parent.getWidth();

                    // this we need to find out
                    int top = 0;
                    int bottom = 0;

                    // find relevant translating views
                    int childCount = parent.getLayoutManager().getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getLayoutManager().getChildAt(i);
                        if (child.getTranslationY() < 0) {
                            // view is coming down
                            lastViewComingDown = child;
                        } else if (child.getTranslationY() > 0) {
                            // view is coming up
                            if (firstViewComingUp == null) {
                                // Only the first upward-moving child is kept, the one just below
                                // the gap. The loop keeps overwriting lastViewComingDown, so it
                                // ends on the one just above the gap.
                                firstViewComingUp = child;
                            }
                        }
                    }

                    if (lastViewComingDown != null && firstViewComingUp != null) {
                        // views are coming down AND going up to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    } else if (lastViewComingDown != null) {
                        // views are going down to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = lastViewComingDown.getBottom();
                    } else if (firstViewComingUp != null) {
                        // views are coming up to fill the void
                        top = firstViewComingUp.getTop();
                        // For example, a row with top 500 and translationY 100 gives bounds 500 to
                        // 600, the space it has yet to cover.
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    }
                    // When no child is translating, top and bottom stay 0 and the drawable covers
                    // no area.
                    background.setBounds(left, top, right, bottom);
                    background.draw(c);
                }
                super.onDraw(c, parent, state);
            }

        });
    }

}
